/*
 * Wraps the PushScheduler singleton for washer reminders. Each lookup, schedule and delete is
 * keyed by type and programID, with feature WasherReminder, recipient None and target Appliance
 * fixed. Scheduling picks a recurring or a one-off event from the rules' cadency frequency,
 * submits it with createOrUpdate and then asks the scheduler to reload its events. The getTime
 * helpers turn a stored "HH:mm" time into a Calendar on today's date in UTC.
 */
package it.pelralix.core.washer.axibianca.services.reminder;

import it.pelralix.core.shared.scheduler.EventFeature;
import it.pelralix.core.shared.scheduler.PushScheduler;
import it.pelralix.core.shared.scheduler.PushSchedulerCache;
import it.pelralix.core.shared.scheduler.PushSchedulerEvent;
import it.pelralix.core.shared.scheduler.PushSchedulerRecipientType;
import it.pelralix.core.shared.scheduler.PushSchedulerRules;
import it.pelralix.core.shared.scheduler.PushSchedulerTargetType;
import it.pelralix.core.shared.scheduler.ScheduledEventModelServer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import kotlin.Unit;

public class WasherReminderService {

    private Listener mListener;
    private static PushScheduler pushScheduler = PushScheduler.getInstance();

    public interface Listener { Unit success(); Unit error(); }

    public static ScheduledEventModelServer getNotification(String type, String programID){
        return pushScheduler.getNotification(type, EventFeature.WasherReminder, programID, PushSchedulerRecipientType.None, PushSchedulerTargetType.Appliance);
    }

    private static PushSchedulerRules getRules(String type, String programID){
        // Returns the stored event's scheduling rules, or null when no reminder exists for this
        // type and program.
        ScheduledEventModelServer scheduledEventModelServer = getNotification(type, programID);
        if(scheduledEventModelServer != null){
            PushSchedulerRules pushSchedulerRules = new PushSchedulerRules(scheduledEventModelServer.getScheduling_rules());
            return pushSchedulerRules;
        }
        return null;
    }

    public static PushSchedulerRules getRules(ScheduledEventModelServer scheduledEventModelServer){

        // Null is returned both when the event is missing and when it has no scheduling rules.
        if(scheduledEventModelServer != null){
            if(scheduledEventModelServer.getScheduling_rules() != null)
            {
                PushSchedulerRules pushSchedulerRules = new PushSchedulerRules(scheduledEventModelServer.getScheduling_rules());
                return pushSchedulerRules;
            }
        }
        return null;
    }

    public static Calendar getTime(ScheduledEventModelServer scheduledEventModelServer){
        Calendar curDate = Calendar.getInstance();
        // With no event, the caller gets the current time unchanged.
        if(scheduledEventModelServer != null){
            return getTime(scheduledEventModelServer.getScheduled_time());

        }
        return curDate;
    }

    public static Calendar getTime(String scheduledEventModelServer){
        Calendar curDate = Calendar.getInstance();
        if(scheduledEventModelServer != null){
            // The time zone is set before the fields, so "07:30" becomes 07:30:00.000 UTC today.
            // An input without a colon throws ArrayIndexOutOfBoundsException, and non-digits throw
            // NumberFormatException.
            String[] strings = scheduledEventModelServer.split(":");
            curDate.setTimeZone(TimeZone.getTimeZone("UTC"));
            curDate.set(Calendar.HOUR_OF_DAY, Integer.valueOf(strings[0]));
            curDate.set(Calendar.MINUTE, Integer.valueOf(strings[1]));
            curDate.set(Calendar.SECOND, 0);
            curDate.set(Calendar.MILLISECOND, 0);

            // The formatter uses the device's default time zone, so on a UTC+2 device "07:30"
            // prints as 09:30.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            System.out.println(sdf.format(curDate.getTime()));
        }
        return curDate;
    }

    public static void deleteNofication(String type, String programID, Listener listener){
        PushSchedulerCache cache = pushScheduler.getCache();
        System.out.println(cache);

        ScheduledEventModelServer notification = pushScheduler.getNotification(type, EventFeature.WasherReminder, programID, PushSchedulerRecipientType.None, PushSchedulerTargetType.Appliance);
        // When no reminder exists, success is reported at once. Otherwise the listener is told by
        // the delete callbacks, and the reload is started right after the delete request, not from
        // its callback.
        if(notification!=null){
            pushScheduler.delete(notification, () -> listener.success(), error -> listener.error());
            pushScheduler.loadScheduledEvents(() -> null, error -> null);
        }else {
            listener.success();
        }
    }

    public static void deleteAllNofication(){
        // Each event in the cache's scheduled list is deleted, with no filtering by feature or
        // program, and results are ignored. A null list does nothing.
        ArrayList<ScheduledEventModelServer> scheduledArray = pushScheduler.getCache().getScheduled();
        if(scheduledArray != null){
            for(ScheduledEventModelServer mItem : scheduledArray){
                pushScheduler.delete(mItem, ()-> null, error -> null);
            }
        }
    }

    public static void scheduleNotification(String message, PushSchedulerRules pushSchedulerRules, Date date, String programID, String type, Listener listener){
        // A frequency above zero gives a recurring event built from the rules. Zero or less falls
        // back to the one-off overload, which starts its own reload, so that path requests two
        // reloads.
        if(pushSchedulerRules.getCadencyFrequency() > 0){
            PushSchedulerEvent event = pushScheduler.generateEventModel(message, date, pushSchedulerRules, type, EventFeature.WasherReminder, programID, PushSchedulerRecipientType.None, PushSchedulerTargetType.Appliance,"");

            pushScheduler.createOrUpdate(event, () -> listener.success(), () -> null, error -> listener.error());
        }else{
            scheduleNotification(message, date, programID, type, listener);
        }
        pushScheduler.loadScheduledEvents(() -> null, error -> null);
    }

    public static void scheduleNotification(String message, Date date, String programID, String type, Listener listener){
        // Builds a one-off event at the given date with no recurrence rules.
        PushSchedulerEvent event = pushScheduler.generateEventModel(message, date, type, EventFeature.WasherReminder, programID, PushSchedulerRecipientType.None, PushSchedulerTargetType.Appliance,"");
        pushScheduler.createOrUpdate(event, () -> listener.success(), () -> null, error -> listener.error());
        pushScheduler.loadScheduledEvents(() -> null, error -> null);
    }

}
