/*
 * Carries the list of most-used cycle entries, kept as given in a final field, and reports type
 * code 10.
 */
package it.pelralix.core.nfc.models;

import java.util.ArrayList;

public class StatsDoubleModelTDTable extends StatsAbstractModel {

    public final ArrayList<MostUsedInfo> usedCycles;

    public StatsDoubleModelTDTable (ArrayList<MostUsedInfo> usedCycles)
    {
        this.usedCycles = usedCycles;
    }

    @Override
    public int getType() {
        return 10;
    }
}
