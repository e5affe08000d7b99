package it.pelralix.core.washer.axibianca.model.weather;

/**
 * The weather of a forecast slot: its condition code and the name of its icon.
 */
public class Weather {

    private int id;
    private String icon;

    public int getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }
}
