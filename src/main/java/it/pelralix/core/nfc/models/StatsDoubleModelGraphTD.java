/*
 * Graph model that hands temps to its parent and reports type code 9.
 */
package it.pelralix.core.nfc.models;

public class StatsDoubleModelGraphTD extends StatsDoubleModelGraph {
    public StatsDoubleModelGraphTD(int[] temps) {
        super(temps);
    }

    @Override
    public int getType() {
        return 9;
    }
}
