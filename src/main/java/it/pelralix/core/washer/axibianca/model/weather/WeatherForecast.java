package it.pelralix.core.washer.axibianca.model.weather;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A weather forecast as the forecast service returns it: a list of 3-hour slots.
 */
public class WeatherForecast {

    @SerializedName("list")
    private List<WeatherSlot> weatherSlot;

    public List<WeatherSlot> getWeatherSlot() {
        return weatherSlot;
    }
}
