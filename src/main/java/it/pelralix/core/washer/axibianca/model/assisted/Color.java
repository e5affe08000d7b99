/*
 * A color choice whose name, priority and image name map to the JSON keys "name", "priority" and
 * "image" through Gson, plus selected and disabled flags that only the setters change. All five
 * fields are non-transient, so Java serialization carries the flags as well.
 */
package it.pelralix.core.washer.axibianca.model.assisted;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Color implements Serializable {
    /**
     * The JSON key is fixed by the annotation, so renaming the field leaves the wire format
     * unchanged.
     */
    @SerializedName("name")
    @Expose
    private String mName;

    @SerializedName("priority")
    @Expose
    private int mPriority;

    @SerializedName("image")
    @Expose
    private String mImageName;

    /**
     * These two flags carry no Gson annotations and start false until a setter runs.
     */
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
