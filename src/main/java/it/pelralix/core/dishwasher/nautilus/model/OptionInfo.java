package it.pelralix.core.dishwasher.nautilus.model;

/**
 * One row of the options info list: the option's name, description and icon.
 */
public class OptionInfo {

    private String mName;
    private String mDescription;
    private int mIconRes;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public int getIconRes() {
        return mIconRes;
    }

    public void setIconRes(int iconRes) {
        this.mIconRes = iconRes;
    }
}
