package it.pelralix.core.dishwasher.nautilus.model.weather;

import com.google.gson.annotations.SerializedName;

/**
 * The weather of a forecast slot: its condition code and its icon name.
 */
public class Weather {

    @SerializedName("id")
    private int mId;

    @SerializedName("icon")
    private String mIcon;

    public int getId() {
        return mId;
    }

    public String getIcon() {
        return mIcon;
    }
}
