/*
 * Keeps the caller's clusters array by reference in a final field and reports type code 14.
 */
package it.pelralix.core.nfc.models;

public class StatsDoubleModelJLSuggestionGraph extends StatsAbstractModel {

    public final int [] clusters;

    public StatsDoubleModelJLSuggestionGraph(int [] clusters) {

        this.clusters = clusters;
    }

    @Override
    public int getType() {
        return 14;
    }
}
