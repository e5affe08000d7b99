package it.pelralix.core.connectionmanager;

/**
 * Told when reachability has finished starting.
 */
public interface CandyReachabilityDelegateInterface {
    void reachabilityStarted();
}
