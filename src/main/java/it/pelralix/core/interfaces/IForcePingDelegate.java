package it.pelralix.core.interfaces;

/**
 * Result of one cloud ping.
 */
public interface IForcePingDelegate {
    void pingSucceded();

    void pingFailed();
}
