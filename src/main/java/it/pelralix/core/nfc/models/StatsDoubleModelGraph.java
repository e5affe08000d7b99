package it.pelralix.core.nfc.models;

/**
 * Type code 1: pie of the low, mid and high temperature counters.
 */
public class StatsDoubleModelGraph extends StatsAbstractModel {
    public final int[] tempCounter;

    public StatsDoubleModelGraph(int[] tempCounter) {
        this.tempCounter = tempCounter;
    }

    @Override
    public int getType() {
        return 1;
    }
}
