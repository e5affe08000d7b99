/*
 * Base class for stats entries; each subclass reports its kind through getType as one of the four
 * STATS constants.
 */
package it.pelralix.core.vacuumcleaner.models;

public abstract class VacuumStatsAbstractModel {

    public static final int STATS_SINGLE = 0;
    public static final int STATS_SINGLE_WITH_MEASUREMENT = 1;
    public static final int STATS_DOUBLE_GRAPH = 2;
    public static final int STATS_BATTERY_STATUS = 3;

    /**
     * Set separately from getType; the measurement subclass sets it to
     * STATS_SINGLE_WITH_MEASUREMENT.
     */
    public int interactionType = 0;


    public String title;
    public String subtitle;

    public int type;


    public abstract int getType();
}
