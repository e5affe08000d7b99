package it.pelralix.core.washer.axibianca.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the app rating calls (api/v1/app_ratings): the stars the user gave and the washer it
 * was given from.
 */
public class RatingApp {

    @SerializedName("rating")
    private float rating;
    @SerializedName("appliance_id")
    private String applianceId;

    public RatingApp(float rating, String applianceId) {
        this.rating = rating;
        this.applianceId = applianceId;
    }

    public float getRating() {
        return rating;
    }

    public String getApplianceId() {
        return applianceId;
    }
}
