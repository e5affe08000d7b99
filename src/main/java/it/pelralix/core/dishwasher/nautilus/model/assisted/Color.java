/*
 * Describes one selectable color choice. Gson fills name, priority and image from the JSON keys of
 * the same names, and the selected and disabled flags are runtime state that start false and
 * change only through their setters.
 */
package it.pelralix.core.dishwasher.nautilus.model.assisted;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Color implements Serializable {

    @SerializedName("name")
    @Expose
    private String mName;
    /**
     * Priority is a primitive int, so a JSON entry without a priority key leaves it at 0.
     */
    @SerializedName("priority")
    @Expose
    private int mPriority;
    @SerializedName("image")
    @Expose
    private String mImageName;

    private boolean mSelected;
    private boolean mDisabled;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public int getPriority() {
        return mPriority;
    }

    public void setPriority(int priority) {
        this.mPriority = priority;
    }

    public String getImageName() {
        return mImageName;
    }

    public void setImageName(String imageName) {
        this.mImageName = imageName;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        this.mSelected = selected;
    }

    public boolean isDisabled() {
        return mDisabled;
    }

    public void setDisabled(boolean disabled) {
        this.mDisabled = disabled;
    }
}
