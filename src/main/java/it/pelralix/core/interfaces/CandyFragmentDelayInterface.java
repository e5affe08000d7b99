package it.pelralix.core.interfaces;

/**
 * Host of the delay-start picker.
 */
public interface CandyFragmentDelayInterface {
    void onStartedWithDelay(int hours, int minutes);

    void onDelayStartCancel();
}
