/*
 * Carries the list of most-used cycle entries, kept as given in a final field, and reports type
 * code 2.
 */
package it.pelralix.core.nfc.models;

import java.util.ArrayList;

public class StatsDoubleModelTable extends StatsAbstractModel {

    public final ArrayList<MostUsedInfo> usedCycles;

    public StatsDoubleModelTable (ArrayList<MostUsedInfo> usedCycles)
    {
        this.usedCycles = usedCycles;
    }

    @Override
    public int getType() {
        return 2;
    }
}
