/*
 * Carries one assisted-washing option as plain state with no JSON mapping: its name, the name of
 * the cluster it belongs to, the program code it selects, an image name, and flags for extra dry,
 * half load, selection and disabled state. Every field is set only through setters, so the strings
 * start null and the flags start false.
 */
package it.pelralix.core.dishwasher.nautilus.model.assisted;

import java.io.Serializable;

public class Option implements Serializable {

    private String  mName;
    /**
     * Refers to its cluster by a name string rather than by holding a Cluster object.
     */
    private String  mClusterName;
    private String  mProgramCode;
    private String  mImageName;
    private boolean mExtraDry;
    private boolean mHalfLoad;
    private boolean mSelected;
    private boolean mDisabled;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getClusterName() {
        return mClusterName;
    }

    public void setClusterName(String clusterName) {
        this.mClusterName = clusterName;
    }

    public String getProgramCode() {
        return mProgramCode;
    }

    public void setProgramCode(String programCode) {
        this.mProgramCode = programCode;
    }

    public String getImageName() {
        return mImageName;
    }

    public void setImageName(String imageName) {
        this.mImageName = imageName;
    }

    public boolean isExtraDry() {
        return mExtraDry;
    }

    public void setExtraDry(boolean extraDry) {
        this.mExtraDry = extraDry;
    }

    public boolean isHalfLoad() {
        return mHalfLoad;
    }

    public void setHalfLoad(boolean halfLoad) {
        this.mHalfLoad = halfLoad;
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
