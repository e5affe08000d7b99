/*
 * Holds one maintenance item's display data and computes how worn it is. setDuration takes hours
 * of use and derives duration and percent against threshold. getDurationString reports the share
 * that remains.
 */
package it.pelralix.core.vacuumcleaner.models;

import android.util.Log;

import it.pelralix.core.models.appliances.CandyVacuumCleaner;

import java.util.List;

public class VacuumMaintenanceAbstractModel {

    public boolean notificationIsActive = true;
    public boolean showReset = true;

    public String maxLabel;
    public String minLabel;
    public String title;

    public String remaining;

    public int duration;
    public int percent;
    public int threshold;
    public int demoValue;
    public int moreInfoJsonKey;

    public int dialogImageRes;
    public String dialogText;

    public boolean showInfo;

    public List<String> notificationsKey;
    public List<String> remoteResetKeys;

    public CandyVacuumCleaner.InterfaceType vacuumType = CandyVacuumCleaner.InterfaceType.OneFi;
    public CandyVacuumCleaner.MaintenanceField type = CandyVacuumCleaner.MaintenanceField.BIN_STATUS;

    public VacuumMaintenanceAbstractModel(CandyVacuumCleaner.InterfaceType vacuumType) {
        this.vacuumType = vacuumType;
    }

    public String getDurationString () {
        // Reports the remaining share, not the used share: for example percent 30 gives "70% ",
        // with a trailing space.
        return String.valueOf(100 - percent) + "% ";
    }

    public void setDuration(float hours) {
        updateValues(hours);
    }

    /**
     * The float is compared with threshold before being truncated. With threshold 200, 199.5 hours
     * gives duration 199 and percent 99, and 50.7 hours gives 50 and 25. Any positive input with
     * threshold 0 takes the >= branch and gives 100, so the division is never reached. Zero or
     * negative input resets both fields to 0.
     */
    private void updateValues (float duration){
        if (duration > 0) {

            Log.d("VacuumMaintenanceModel", "" + threshold);
            this.duration = (int) duration;
            if (duration >= threshold)
                percent = 100;
            else
                percent = this.duration * 100 / threshold;
        }else {
            this.duration = 0;
            this.percent = 0;
        }
    }

}
