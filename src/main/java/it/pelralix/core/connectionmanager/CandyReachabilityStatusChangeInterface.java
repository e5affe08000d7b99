package it.pelralix.core.connectionmanager;

/**
 * Listener of CandyReachability: connection type, cloud reachability and user location changes.
 */
public interface CandyReachabilityStatusChangeInterface {
    void onConnectionTypeChangedTo(String connectionType);

    void onConnectionStatusChangedTo(boolean reachable);

    void onLocationChanged(String location);
}
