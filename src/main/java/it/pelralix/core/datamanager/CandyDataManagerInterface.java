package it.pelralix.core.datamanager;

/**
 * Listener of CandyDataManager: the configured appliances are loaded, or a refresh finished.
 */
public interface CandyDataManagerInterface {
    void dataReady();

    void onRefreshCompleted();
}
