package it.pelralix.core.dishwasher.nautilus.model.weather;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One 3-hour slot of the forecast: its local time text ("yyyy-MM-dd HH:mm:ss") and its weather.
 * A slot made with the plain constructor has no weather, which the manager reads as "none found".
 */
public class WeatherSlot {

    @SerializedName("dt_txt")
    private String mDtTxt;

    @SerializedName("weather")
    private List<Weather> mWeather;

    public String getDtTxt() {
        return mDtTxt;
    }

    public List<Weather> getWeather() {
        return mWeather;
    }
}
