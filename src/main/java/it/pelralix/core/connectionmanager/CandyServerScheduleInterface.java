package it.pelralix.core.connectionmanager;

/**
 * Result of scheduling a command sequence on the cloud.
 */
public interface CandyServerScheduleInterface {
    void onScheduleSuccessfull();

    void onScheduleFail(Exception e);
}
