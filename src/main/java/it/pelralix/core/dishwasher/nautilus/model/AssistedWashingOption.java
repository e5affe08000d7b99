/*
 * Mutable holder for one washing option: a display name, a key string, an image resource ID and
 * two flags for selected and disabled state. Nothing ties the flags together, so an option can be
 * both selected and disabled. A new instance starts with null strings, ID 0 and both flags false.
 */
package it.pelralix.core.dishwasher.nautilus.model;

public class AssistedWashingOption {

    private String mName;
    private String mKey;
    private int mImageResId;
    private boolean mSelected;
    private boolean mDisabled;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public int getImageResId() {
        return mImageResId;
    }

    public void setImageResId(int imageResId) {
        mImageResId = imageResId;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    public boolean isDisabled() {
        return mDisabled;
    }

    public void setDisabled(boolean disabled) {
        mDisabled = disabled;
    }
}
