package it.pelralix.core.dishwasher.nautilus.model.weather;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The forecast answer of the weather service (read and stored with Gson): its 3-hour slots under
 * "list".
 */
public class WeatherForecast {

    @SerializedName("list")
    private List<WeatherSlot> mWeatherSlot;

    public List<WeatherSlot> getWeatherSlot() {
        return mWeatherSlot;
    }
}
