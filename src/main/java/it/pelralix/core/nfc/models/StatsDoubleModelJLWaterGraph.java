package it.pelralix.core.nfc.models;

/**
 * Type code 15: cycles per water level, five levels from 1-2 up to 9-10.
 */
public class StatsDoubleModelJLWaterGraph extends StatsAbstractModel {
    public final int[] waterlevel;

    public StatsDoubleModelJLWaterGraph(int[] waterlevel) {
        this.waterlevel = waterlevel;
    }

    @Override
    public int getType() {
        return 15;
    }
}
