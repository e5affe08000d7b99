package it.pelralix.core.interfaces;

/**
 * Listener of an appliance's status updates.
 */
public interface CandyApplianceStatusUpdateInterface {
    void onStatusUpdated();

    void onStatusUpdateFailed(Throwable error);
}
