/*
 * Static helpers that read, schedule and delete washer reminder push events through the shared
 * PushScheduler singleton, always tagged with the NfcWasherReminder feature, no recipient type and
 * the Appliance target. Events are found by appliance id and program name; their scheduling rules
 * and "HH:mm" UTC times are turned into PushSchedulerRules and Calendar objects. Scheduling and
 * single deletes report to a Listener, then request a reload of scheduled events with ignored
 * results. The delete and reload requests are issued back to back, and nothing here waits for one
 * to finish before starting the other.
 */
package it.pelralix.core.newnfc.models;

import it.pelralix.core.shared.scheduler.EventFeature;
import it.pelralix.core.shared.scheduler.PushScheduler;
import it.pelralix.core.shared.scheduler.PushSchedulerCache;
import it.pelralix.core.shared.scheduler.PushSchedulerEvent;
import it.pelralix.core.shared.scheduler.PushSchedulerRecipientType;
import it.pelralix.core.shared.scheduler.PushSchedulerRules;
import it.pelralix.core.shared.scheduler.PushSchedulerTargetType;
import it.pelralix.core.shared.scheduler.ScheduledEventModelServer;
import it.pelralix.core.washer.axibianca.services.reminder.WasherReminderService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import kotlin.Unit;

public class NFCWasherReminderService
{


    /**
     * Callbacks return kotlin Unit so the lambdas passed to PushScheduler can return the
     * listener's result directly.
     */
    public interface Listener {
        Unit success();
        Unit error();
    }

    /**
     * Fetched once when the class loads and shared by every static method.
     */
    private static PushScheduler base = PushScheduler.getInstance();
    private WasherReminderService.Listener mListener;

    public static ScheduledEventModelServer getNotification (String id, String program) {
        return base.getNotification(id,EventFeature.NfcWasherReminder,program, PushSchedulerRecipientType.None, PushSchedulerTargetType.Appliance);
    }

    public static List<ScheduledEventModelServer> getNotifications (String id) {
        return base.getNotifications(id,EventFeature.NfcWasherReminder,PushSchedulerRecipientType.None,PushSchedulerTargetType.Appliance);
    }

    /**
     * Returns null when no reminder exists for this appliance and program.
     */
    private static PushSchedulerRules getRules (String id, String program) {
        ScheduledEventModelServer notification = getNotification(id,program);
        if (notification != null) {
            return new PushSchedulerRules(notification.getScheduling_rules());
        }
        return null;
    }

    /**
     * Null-safe variant: returns null when the event or its rule string is missing instead of
     * wrapping a null string.
     */
    public static PushSchedulerRules getRules (ScheduledEventModelServer notification) {
        if (notification != null && notification.getScheduling_rules() != null) {
            return new PushSchedulerRules(notification.getScheduling_rules());
        }
        return null;
    }

    /**
     * Without an event, the current time is returned rather than null.
     */
    public static Calendar getTime (ScheduledEventModelServer notification) {
        Calendar calendario = Calendar.getInstance();
        if (notification!=null) {
            return getTime(notification.getScheduled_time());
        }
        return calendario;
    }

    /**
     * Expects "HH:mm"; "07:30" sets 07:30:00.000 UTC on the current day. The zone is set before
     * the fields, so the hour and minute are read as UTC. A string without a colon or with
     * non-numeric parts throws. A null string returns the current time.
     */
    public static Calendar getTime (String data) {
        Calendar calendario = Calendar.getInstance();

        if (data!=null) {
            String[] items = data.split(":");
            calendario.setTimeZone(TimeZone.getTimeZone("UTC"));
            calendario.set(Calendar.HOUR_OF_DAY,Integer.valueOf(items[0]));
            calendario.set(Calendar.MINUTE,Integer.valueOf(items[1]));
            calendario.set(Calendar.SECOND,0);
            calendario.set(Calendar.MILLISECOND,0);
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
            // The format uses the device's default zone, so "07:30" UTC prints as 09:30 on a UTC+2
            // device.
            System.out.println(dateFormat.format(calendario.getTime()));
        }
        return calendario;
    }

    public static void deleteNofication (String id, String program, final Listener listener) {
        PushSchedulerCache cache = base.getCache();
        System.out.println(cache);

        ScheduledEventModelServer ns = base.getNotification(id,EventFeature.NfcWasherReminder,program, PushSchedulerRecipientType.None, PushSchedulerTargetType.Appliance);

        // A missing reminder counts as already deleted and reports success without calling the
        // scheduler.
        if (ns!=null) {
            base.delete(ns, () -> listener.success(),(e) -> listener.error());
            base.loadScheduledEvents(() -> null,(e) -> null);
        } else {
            listener.success();
        }
    }

    /**
     * Deletes every event in the scheduler cache, not only washer reminders, ignores each result
     * and requests no reload afterwards.
     */
    public static void deleteAllNofication () {
        List<ScheduledEventModelServer> notifications = base.getCache().getScheduled();
        if (notifications!=null){
            for (ScheduledEventModelServer notification : notifications) {
                base.delete(notification, () -> null, (e) -> null);
            }
        }
    }

    /**
     * A positive cadency frequency creates a recurring event from the rules; otherwise it falls
     * back to the one-off overload, which requests its own reload, so that path reloads twice. A
     * null rules object throws before anything is scheduled.
     */
    public static void scheduleNotification (String message, PushSchedulerRules rules, Date date, String program, String applianceId, String appInfo, final Listener listener) {
        if (rules.getCadencyFrequency()>0) {
            PushSchedulerEvent event = base.generateEventModel(message, date, rules,  applianceId, EventFeature.NfcWasherReminder, program, PushSchedulerRecipientType.None, PushSchedulerTargetType.Appliance, appInfo);
            base.createOrUpdate(event, () -> listener.success(), () -> null, (e) -> listener.error());
        } else {
            scheduleNotification(message,date,program,applianceId,appInfo,listener);
        }
        base.loadScheduledEvents(() -> null,(e) -> null);
    }

    public static void scheduleNotification (String message, Date date, String program, String applianceId, String appInfo, final Listener listener) {
        PushSchedulerEvent event = base.generateEventModel(message, date, applianceId, EventFeature.NfcWasherReminder, program, PushSchedulerRecipientType.None, PushSchedulerTargetType.Appliance, appInfo);
        // The middle callback of createOrUpdate is ignored; only success and error reach the
        // listener.
        base.createOrUpdate(event, () -> listener.success(), () -> null, (e) -> listener.error());
        base.loadScheduledEvents(() -> null,(e) -> null);
    }

}
