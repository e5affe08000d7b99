/*
 * Plain mutable holder for one assisted-washing choice: a name, an image resource id and three
 * independent flags that callers set and read. Nothing here keeps the flags consistent with each
 * other.
 */
package it.pelralix.core.washer.axibianca.model;

public class AssistedWashingOption {

    private String mName = null;
    private int mImageResId = 0;
    /**
     * Selected, disabled and not-recommended all start false, so a new option is unselected and
     * usable until a caller says otherwise.
     */
    private boolean mSelected = false;
    private boolean mDisabled = false;
    private boolean mNotRecommended = false;

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public int getImageResId() {
        return mImageResId;
    }

    public void setImageResId(int mImageResId) {
        this.mImageResId = mImageResId;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean mSelected) {
        this.mSelected = mSelected;
    }

    public boolean isDisabled() {
        return mDisabled;
    }

    public void setDisabled(boolean isDisabled) {
        this.mDisabled = isDisabled;
    }

    public boolean isNotRecommended() {
        return mNotRecommended;
    }

    public void setNotRecommended(boolean isNotRecommended) {
        this.mNotRecommended = isNotRecommended;
    }

}
