package it.pelralix.core.interfaces;

/**
 * Result of the download of energy statistics.
 */
public interface CandyEnergyDataFetchInterface {
    void onDataFetched(int[] resultData);

    void onDataNotFetched(Exception error);
}
