/*
 * Holds at most one listener for each of three maintenance reminders (full checkup, filter
 * cleaning, limestone cleaning) and decides from a washing cycle count whether to fire it. Callers
 * register a Notification with an add method, then call the matching notify method with the
 * current count and a Context. Each notify method reads a limit and stored counts, checks a
 * per-reminder permission flag kept in Preferences, and either calls onNotify and clears the flag
 * or sets it again. Any exception inside a notify method is caught and only logged.
 */
package it.pelralix.core.dishwasher.nautilus.manager;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.R;

/**
 * used to notify/warn our users when some actions are needed.
 */
public class NotificationManager {

    /**
     * Created on the first call to get() and reused by every later call.
     */
    private static NotificationManager mInstance;

    public static NotificationManager get() {
        if (mInstance == null) mInstance = new NotificationManager();
        return mInstance;
    }

    private NotificationManager() {
    }

    /**
     * A null listener makes the matching notify method skip all work, including the flag update in
     * Preferences.
     */
    private Notification mFullCheckupNotification;
    private Notification mFilterCleaningNotification;
    private Notification mLimestoneCleaningNotification;

    /**
     * In order to listen to notifications, subscribe using the belows methods.
     */

    public void addFullCheckupNotification(Notification notification) {
        mFullCheckupNotification = notification;
    }

    public void addFilterCleaningNotification(Notification notification) {
        mFilterCleaningNotification = notification;
    }

    public void addLimestoneCleaningNotification(Notification notification) {
        mLimestoneCleaningNotification = notification;
    }

    public void removeFullCheckupNotification() {
        mFullCheckupNotification = null;
    }

    public void removeFilterCleaningNotification() {
        mFilterCleaningNotification = null;
    }

    public void removeLimestoneCleaningNotification() {
        mLimestoneCleaningNotification = null;
    }


    public interface Notification {

        /**
         * Receives the cycle count that passed the check in the notify method.
         */
        void onNotify(int cycles);

    }

    /**
     * notifications that can be used by implementing the above interface
     */

    public void notifyFullCheckup(Integer cycles, Context context) {
        // A null cycles (unboxing), a missing integer resource or a zero limit (modulo by zero)
        // all throw inside this block and end in the catch below.
        try {
            if (mFullCheckupNotification != null) {
                int maintenanceLimit = context.getResources().getInteger(R.integer.checkup_maintenance_cycle_limit);
                // Without a stored last-checkup count the default 0 is used, so the remainder is
                // taken on the raw count.
                int lastCheckupCycle = Preferences.getInstance(context).getLastCheckupCycles(0);
                int rest = (cycles - lastCheckupCycle) % maintenanceLimit;
                // only once per cycle
                if (maintenanceLimit - rest == 0 && Preferences.getInstance(context).getCanNotifyFullCheckup(false)) {
                    mFullCheckupNotification.onNotify(cycles);
                    Preferences.getInstance(context).setCanNotifyFullCheckup(false);
                } else {
                    // enable notification sending again
                    Preferences.getInstance(context).setCanNotifyFullCheckup(true);
                }
            }
        } catch (Exception e) {
            // Only a debug log is written, so callers get no signal that the check failed.
            Log.d(this.getClass().getSimpleName(), "FullCheckup Notification failed");
        }
    }

    public void notifyFilterCleaning(Integer cycles, Context context) {
        try {
            if (mFilterCleaningNotification != null) {
                int maintenanceCycleLimit = context.getResources().getInteger(R.integer.filter_maintenance_cycle_limit);
                int lastFilterCleaningCycles = it.pelralix.core.washer.axibianca.manager.Preferences.getInstance(context).getLastFilterCycles(0);
                int rest = cycles % maintenanceCycleLimit;
                // Returning here leaves the permission flag unchanged when the count equals the
                // last stored filter-cleaning count.
                if (cycles == lastFilterCleaningCycles) {
                    return;
                }
                // only once per cycle
                if (rest == 0 && Preferences.getInstance(context).getCanNotifyFilterCleaning(false)) {
                    // The flag defaults to false, so a call with a count that is not a multiple of
                    // the limit must come first to set it true before any notification can fire.
                    mFilterCleaningNotification.onNotify(cycles);
                    Preferences.getInstance(context).setCanNotifyFilterCleaning(false);
                } else {
                    // enable notification sending again
                    Preferences.getInstance(context).setCanNotifyFilterCleaning(true);
                }
            }
        } catch (Exception e) {
            Log.d(this.getClass().getSimpleName(), "Filter Cleaning Notification failed");
        }
    }

    public void notifyLimestoneCleaning(Integer cycles, Context context) {
        try {
            if (mLimestoneCleaningNotification != null) {
                // The limit is fixed at 100 here. Example: counts 199, 200, 201 in turn set the
                // flag true, then notify with 200 and clear it, then set it true again.
                int maintenanceCycleLimit = 100;
                int lastLimestoneCycles = Preferences.getInstance(context).getLastLimestoneCycles(0);
                int rest = cycles % maintenanceCycleLimit;
                if (cycles == lastLimestoneCycles) {
                    return;
                }
                // only once per cycle
                if (rest == 0 && Preferences.getInstance(context).getCanNotifyLimestone(false)) {
                    mLimestoneCleaningNotification.onNotify(cycles);
                    Preferences.getInstance(context).setCanNotifyLimestone(false);
                } else {
                    // enable notification sending again
                    Preferences.getInstance(context).setCanNotifyLimestone(true);
                }
            }
        } catch (Exception e) {
            Log.d(this.getClass().getSimpleName(), "Filter Limestone Notification failed");
        }
    }


}
