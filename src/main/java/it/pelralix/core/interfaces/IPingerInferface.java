package it.pelralix.core.interfaces;

/**
 * Told when PelraLixPinger has finished (cloud answered, or time out).
 */
public interface IPingerInferface {
    void onPingerComplete();
}
