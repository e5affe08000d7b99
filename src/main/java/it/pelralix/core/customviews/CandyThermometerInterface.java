package it.pelralix.core.customviews;

/**
 * Told the temperature chosen on a CandyThermometerView.
 */
public interface CandyThermometerInterface {
    void setTemperature(int temperature);
}
