package it.pelralix.core.customviews;

/**
 * Told the value the knob of a CandyOvenAlacarteHorizontalScrollView was moved to.
 */
public interface ICandyHorizontalScrollbar {
    void setValue(float value);
}
