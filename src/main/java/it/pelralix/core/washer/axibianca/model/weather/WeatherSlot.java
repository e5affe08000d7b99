package it.pelralix.core.washer.axibianca.model.weather;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One slot of a forecast: its time (seconds and "yyyy-MM-dd HH:mm:ss" UTC text) and the weather
 * expected in it.
 */
public class WeatherSlot {

    private int dt;
    @SerializedName("dt_txt")
    private String dtTxt;
    private List<Weather> weather;

    public int getDt() {
        return dt;
    }

    public void setDt(int dt) {
        this.dt = dt;
    }

    public String getDtTxt() {
        return dtTxt;
    }

    public void setDtTxt(String dtTxt) {
        this.dtTxt = dtTxt;
    }

    public List<Weather> getWeather() {
        return weather;
    }
}
