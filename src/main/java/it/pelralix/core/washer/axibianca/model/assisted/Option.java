/*
 * A Serializable bean for one selectable choice: its name, cluster name, program code, image name,
 * drying level as text, and flags for steam, selection and disabled state. Every getter and setter
 * is a plain field access with no checks, so any value, null included, is stored as given, and the
 * flags start false.
 */
package it.pelralix.core.washer.axibianca.model.assisted;

import java.io.Serializable;

public class Option implements Serializable {
    private String mName;
    private String mClusterName;
    private String mProgramCode;
    private String mImageName;
    /**
     * Drying level is text here but an Integer in Program, so moving a value between the two needs
     * a conversion.
     */
    private String mDryingLevel;
    private boolean mSteamSelected;
    /**
     * Selected and disabled are separate flags, and neither setter touches the other.
     */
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
        mClusterName = clusterName;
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

    public String getDryingLevel() {
        return mDryingLevel;
    }

    public void setDryingLevel(String dryingLevel) {
        this.mDryingLevel = dryingLevel;
    }

    public boolean isSteamSelected() {
        return mSteamSelected;
    }

    public void setSteamSelected(boolean steamSelected) {
        this.mSteamSelected = steamSelected;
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
