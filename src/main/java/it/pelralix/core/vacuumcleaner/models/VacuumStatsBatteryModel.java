/*
 * Battery stats entry that keeps a battery level and machine mode and picks the matching battery
 * icon from them.
 */
package it.pelralix.core.vacuumcleaner.models;

import it.pelralix.core.R;
import it.pelralix.core.models.appliances.CandyVacuumCleaner;

public class VacuumStatsBatteryModel extends VacuumStatsAbstractModel {

    public float batteryValue;

    public CandyVacuumCleaner.MachineMode machineMode;

    public VacuumStatsBatteryModel(String title, float batteryValue, CandyVacuumCleaner.MachineMode machineMode) {
        this.title = title;
        this.batteryValue = batteryValue;
        this.machineMode = machineMode;
    }

    /**
     * machineMode must not be null, because a switch on a null enum throws NullPointerException.
     * CHARGING always gives the charging icon whatever the level. Otherwise a level above 30 gives
     * the full icon, so 30.5 is full and 30 is empty.
     */
    public int getImgForBatteryStatus() {
        switch(machineMode) {
            case CHARGING:
                return R.drawable.rhapsody_battery_charging;
            default:
                if (batteryValue > 30)
                    return R.drawable.rhapsody_battery_full;

                return R.drawable.rhapsody_battery_empty;
        }
    }

    @Override
    public int getType() {
        return STATS_BATTERY_STATUS;
    }
}
