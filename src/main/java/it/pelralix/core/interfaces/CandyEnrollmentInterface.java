package it.pelralix.core.interfaces;

/**
 * Screen of the enrollment, told when the enrollment time runs out.
 */
public interface CandyEnrollmentInterface {
    void onTimerExpired();
}
