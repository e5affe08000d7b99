/*
 * Carries library events over LocalBroadcastManager. The emit methods build Intents with prefixed
 * action and extra names and send them through the context saved by initialize, so initialize must
 * run first. One receiver is registered for the start-main-activity and display-notification
 * actions and runs the Command that callbackMapping holds for each. The first Command forwards to
 * StatusManagerV2.startActivityAllIsReady, and the second passes the type and message to
 * NotificationsManager. The other public actions are sent but not received here.
 */
package com.alvaza.tdlibrary.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alvaza.tdlibrary.models.NotificationType;

import java.util.HashMap;
import java.util.Map;

public class TDLibraryEvents {

    private static final String TAG = TDLibraryEvents.class.getName();

    /**
     * This gives the prefix "com.alvaza.tdlibrary." for every action and extra name.
     */
    private static final String BASE = String.format("%s.", "com.alvaza.tdlibrary");

    private static final String INTENT_START_MAIN_ACTIVITY = BASE + "INTENT_START_MAIN_ACTIVITY";
    /**
     * Public so the host app can register for these actions and read these extras.
     */
    public static final String INTENT_INITIALIZATION_COMPLETED = BASE + "INTENT_INITIALIZATION_COMPLETED";
    public static final String INTENT_APPLIANCE_REMOVED_BY_USER = BASE + "INTENT_APPLIANCE_REMOVED_BY_USER";
    public static final String INTENT_APPLIANCE_STATUS = BASE + "INTENT_APPLIANCE_STATUS";
    public static final String PARAM_APPLIANCE_STATUS_STRING_STATO_TD = BASE + "PARAM_APPLIANCE_STATUS_STRING_STATO_TD";
    public static final String INTENT_APPLIANCE_DELAY_STRING_TD = BASE + "INTENT_APPLIANCE_DELAY_STRING_TD";
    public static final String PARAM_APPLIANCE_DELAY_STRING_TD = BASE + "PARAM_APPLIANCE_DELAY_STRING_TD";
    public static final String PARAM_APPLIANCE_REMEAINING_TIME_STRING_TD = BASE + "PARAM_APPLIANCE_REMEAINING_TIME_STRING_TD";
    public static final String PARAM_APPLIANCE_OFFLINE_STRING_TD = BASE + "PARAM_APPLIANCE_OFFLINE_STRING_TD";
    public static final String PARAM_APPLIANCE_READ_ONLY_TIME_STRING_TD = BASE + "PARAM_APPLIANCE_READ_ONLY_TIME_STRING_TD";
    public static final String INTENT_DISPLAY_NOTIFICATION = BASE + "INTENT_DISPLAY_NOTIFICATION";
    private static final String PARAM_DISPLAY_NOTIFICATION_TYPE = BASE + "PARAM_DISPLAY_NOTIFICATION_TYPE";
    private static final String PARAM_DISPLAY_NOTIFICATION_MESSAGE = BASE + "PARAM_DISPLAY_NOTIFICATION_MESSAGE";

    private interface Command {
        void runCommand(Intent thisIntent);
    }

    /**
     * Filled by the static block and only read afterwards.
     */
    private static Map<String, Command> callbackMapping = new HashMap<>();

    /**
     * Ensures the receiver is registered at most once; contexts passed to later calls are ignored.
     */
    private static boolean wasInitialized = false;

    /**
     * The first context given to initialize; every broadcast is sent through it.
     */
    private static Context context;

    private static BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // With the current filter both received actions have a mapping, so this throws only if
            // the filter gains an action that callbackMapping lacks.
            if (!callbackMapping.containsKey(action)) {
                String message = String.format("Could not find a register handler for action: '%s'", action);
                Log.e(TAG, message);
                throw new RuntimeException(message);
            }
            Log.d(TAG, "Received event: " + intent);
            callbackMapping.get(action).runCommand(intent);
        }
    };

    public static void initialize(@NonNull Context context) {
        if (wasInitialized) {
            return;
        }

        wasInitialized = true;

        TDLibraryEvents.context = context;

        // Any action added here also needs a callbackMapping entry, or onReceive throws when it
        // arrives.
        IntentFilter filter = new IntentFilter();
        filter.addAction(INTENT_START_MAIN_ACTIVITY);
        filter.addAction(INTENT_DISPLAY_NOTIFICATION);
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, filter);
    }

    /**
     * The start goes through StatusManagerV2's queue, so the activity is launched on its listener
     * thread with the context saved there.
     */
    private static Command handleStartMainActivity = new Command() {
        @Override
        public void runCommand(Intent thisIntent) {
            StatusManagerV2.startActivityAllIsReady();
        }
    };

    private static void emitLocalBroadcast(Intent intent){
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void emitStartMainActivity() {
        emitLocalBroadcast(new Intent(INTENT_START_MAIN_ACTIVITY));
    }

    public static void emitApplianceRemovedByUser() {
        emitLocalBroadcast(new Intent(INTENT_APPLIANCE_REMOVED_BY_USER));
    }

    /**
     * Java picks putExtra(String, Serializable) for Boolean arguments without unboxing, so a null
     * offline or endPhase is stored as null rather than failing.
     */
    public static void emitApplianceStatus(@NonNull final String StatoTD,
                                       @NonNull final String DelayStringTD,
                                       @NonNull final String remainingTime,
                                       final Boolean offline,
                                       final Boolean endPhase) {
        Intent statusDataUpdate = new Intent(INTENT_APPLIANCE_STATUS);
        statusDataUpdate.putExtra(PARAM_APPLIANCE_STATUS_STRING_STATO_TD, StatoTD);
        statusDataUpdate.putExtra(PARAM_APPLIANCE_DELAY_STRING_TD, DelayStringTD);
        statusDataUpdate.putExtra(PARAM_APPLIANCE_REMEAINING_TIME_STRING_TD, remainingTime);
        statusDataUpdate.putExtra(PARAM_APPLIANCE_OFFLINE_STRING_TD, offline);
        statusDataUpdate.putExtra(PARAM_APPLIANCE_READ_ONLY_TIME_STRING_TD, endPhase);
        emitLocalBroadcast(statusDataUpdate);
    }

    public static void emitDisplayNotification(@NonNull NotificationType type, @NonNull String message){
        Intent intent = new Intent(INTENT_DISPLAY_NOTIFICATION);
        // Stored as a Serializable, which handleDisplayNotification casts back to
        // NotificationType.
        intent.putExtra(PARAM_DISPLAY_NOTIFICATION_TYPE, type);
        intent.putExtra(PARAM_DISPLAY_NOTIFICATION_MESSAGE, message);
        emitLocalBroadcast(intent);
    }

    private static Command handleDisplayNotification = new Command() {
        @Override
        public void runCommand(Intent thisIntent) {
            NotificationType type = (NotificationType) thisIntent.getSerializableExtra(PARAM_DISPLAY_NOTIFICATION_TYPE);
            String message = thisIntent.getStringExtra(PARAM_DISPLAY_NOTIFICATION_MESSAGE);
            NotificationsManager.displayNotification(type, message);
        }
    };

    /**
     * Package-private; StatusManagerV2's one-time requests call it once their startup work is
     * done.
     */
    static void emitInitializationCompleted() {
        emitLocalBroadcast(new Intent(INTENT_INITIALIZATION_COMPLETED));
    }

    static {
        callbackMapping.put(INTENT_START_MAIN_ACTIVITY, handleStartMainActivity);
        callbackMapping.put(INTENT_DISPLAY_NOTIFICATION, handleDisplayNotification);
    }
}
