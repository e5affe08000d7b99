/*
 * Holds up to three maintenance listeners, for a full checkup, filter cleaning and limestone
 * cleaning, and decides from the washer's overall cycle count whether to call each one. Adding a
 * listener replaces the one in its slot and removing it clears the slot, so a notify call on an
 * empty slot does nothing. Each notify method derives a value from the cycle count and a cycle
 * limit. It calls the listener only when that value is zero and a flag saved in Preferences allows
 * it, and then clears the flag. Any later call that does not fire sets the flag again, so one
 * alert is given per arming.
 */
package it.pelralix.core.washer.axibianca.manager;

import android.content.Context;
import android.util.Log;

import it.pelralix.core.R;

public class NotificationManager {

    private static NotificationManager mInstance;

    private Notification mFullCheckupNotification;
    private Notification mFilterCleaningNotification;
    private Notification mLimestoneCleaningNotification;

    private NotificationManager() { }

    public static NotificationManager get() {

        if (mInstance == null)
            mInstance = new NotificationManager();

        return mInstance;
    }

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

    public void notifyFullCheckup(Integer overallCycleCount, Context context) {
        try {
            if (mFullCheckupNotification != null) {

                int washingLimit = context.getResources().getInteger(R.integer.checkup_maintenance_cycle_limit);
                int previousCount =  Preferences.getInstance(context).getLastCheckupCycles(0);
                // The condition is the limit minus the cycles since the last recorded checkup,
                // taken modulo the limit; with a limit of 30, a previous count of 10 and 55
                // overall cycles, the remainder is 15 and the condition is 15.
                int condition = (washingLimit - ((overallCycleCount - previousCount) % washingLimit));
                if (condition == 0 && Preferences.getInstance(context).getCanNotifyFullCheckup(false)) {
                    mFullCheckupNotification.onNotify(overallCycleCount);
                    Preferences.getInstance(context).setCanNotifyFullCheckup(false);
                } else
                    Preferences.getInstance(context).setCanNotifyFullCheckup(true);
            }
        }
        catch (Exception e) {
            // Any exception, such as an ArithmeticException from a zero limit or a null cycle
            // count being unboxed, is only logged at debug level.
            Log.d(this.getClass().getSimpleName(), "FullCheckup Notification failed");
        }
    }

    public void notifyFilterCleaning(Integer overallCycleCount, Context context) {
        try {
            if (mFilterCleaningNotification != null) {

                int washingLimit = context.getResources().getInteger(R.integer.filter_maintenance_cycle_limit);
                // Unlike the other two checks, the filter check counts from zero rather than from
                // a saved previous cycle count.
                int condition = (washingLimit - ((0 + overallCycleCount) % washingLimit));
                if (condition == 0 && Preferences.getInstance(context).getCanNotifyFilterCleaning(false)) {
                    mFilterCleaningNotification.onNotify(overallCycleCount);
                    Preferences.getInstance(context).setCanNotifyFilterCleaning(false);
                } else
                    Preferences.getInstance(context).setCanNotifyFilterCleaning(true);
            }
        }
        catch (Exception e) {
            Log.d(this.getClass().getSimpleName(), "Filter Cleaning Notification failed");
        }
    }

    public void notifyLimestoneCleaning(Integer overallCycleCount, Context context) {
        try {
            if (mLimestoneCleaningNotification != null) {

                int[] hardness = context.getResources().getIntArray(R.array.hardness_values);
                int defaultHardnessIndex = Preferences.getInstance(context).getHardness();
                int previousHardCount = Preferences.getInstance(context).getLastLimestoneCycles(0);
                // The hardness index saved in Preferences picks the cycle interval from the
                // hardness_values array; an index outside the array throws and ends in the log
                // line below.
                int checkupValue = hardness[defaultHardnessIndex];
                int condition = (checkupValue - ((overallCycleCount - previousHardCount) % checkupValue));
                if (condition == 0 && Preferences.getInstance(context).getCanNotifyLimestone(false)) {
                    mLimestoneCleaningNotification.onNotify(overallCycleCount);
                    Preferences.getInstance(context).setCanNotifyLimestone(false);
                } else
                    Preferences.getInstance(context).setCanNotifyLimestone(true);
            }
        }
        catch (Exception e) {
            Log.d(this.getClass().getSimpleName(), "Filter Limestone Notification failed");
        }
    }

    public interface Notification {

        void onNotify(int overallCycles);
    }
}
