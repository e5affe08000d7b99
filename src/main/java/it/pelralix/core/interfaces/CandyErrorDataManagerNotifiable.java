package it.pelralix.core.interfaces;

/**
 * Listener of CandyErrorDataManager while it parses the error codes.
 */
public interface CandyErrorDataManagerNotifiable {
    void onParsed(int done, int total);

    void onErrorReady();
}
