/*
 * Every broadcast goes through LocalBroadcastManager with the context saved by initialize, so
 * initialize must run before any emit method. Only INTENT_START_MAIN_ACTIVITY is registered for
 * receipt here. The receiver looks that action up in callbackMapping and runs the mapped Command,
 * which calls StatusManager.startActivityAllIsReady. The other actions are only sent from here.
 */
package com.example.wclibrary.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.example.wclibrary.models.ApplianceStatus;

import java.util.HashMap;
import java.util.Map;

/**
 * Emits the library's events as local broadcasts and dispatches the ones it handles itself.
 */
public class WCLibraryEvents {

    private static final String TAG = WCLibraryEvents.class.getCanonicalName();

    private interface Command {
        void runCommand(Intent i);
    }
    /**
     * Produces "com.example.wclibrary.", so every action and extra name below starts with the
     * package name and a dot.
     */
    private static final String BASE = String.format("%s.", "com.example.wclibrary");
    public static final String INTENT_APPLIANCE_REMOVED_BY_USER = BASE + "INTENT_APPLIANCE_REMOVED_BY_USER";
    public static final String INTENT_APPLIANCE_STATUS = BASE + "INTENT_APPLIANCE_STATUS";
    public static final String INTENT_INITIALIZATION_COMPLETED = BASE + "INTENT_INITIALIZATION_COMPLETED";
    public static final String PARAM_APPLIANCE_STATUS_STRING_STATO_WC = BASE + "PARAM_APPLIANCE_STATUS_STRING_STATO_WC";
    private static final String INTENT_START_MAIN_ACTIVITY = BASE + "INTENT_START_MAIN_ACTIVITY";
    public static final String INTENT_APPLIANCE_STATUS_UPDATED = BASE + "INTENT_APPLIANCE_STATUS_UPDATED";
    public static final String INTENT_APPLIANCE_ONLINE = BASE + "INTENT_APPLIANCE_ONLINE";
    public static final String PARAM_APPLIANCE_ONLINE = BASE + "PARAM_APPLIANCE_ONLINE";
    private static Context context;

    private static Map<String,Command> callbackMapping = new HashMap<>();
    private static boolean wasInitialized = false;

    static void initialize(Context c) {
        // Later calls are ignored, so the first context passed stays in use and the receiver is
        // registered only once.
        if (wasInitialized) return;

        wasInitialized = true;
        context = c;

        IntentFilter filter = new IntentFilter();
        filter.addAction(INTENT_START_MAIN_ACTIVITY);
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, filter);
    }

    static void emitInitializationCompleted() {
        emitLocalBroadcast(new Intent(INTENT_INITIALIZATION_COMPLETED));
    }

    static void emitStartMainActivity() {
        emitLocalBroadcast(new Intent(INTENT_START_MAIN_ACTIVITY));
    }

    private static void emitLocalBroadcast(Intent i) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(i);
    }

    public static void emitApplianceRemovedByUser() {
        emitLocalBroadcast(new Intent(INTENT_APPLIANCE_REMOVED_BY_USER));
    }

    public static void emitApplianceStatusUpdated() {
        emitLocalBroadcast(new Intent(INTENT_APPLIANCE_STATUS_UPDATED));
    }

    public static void emitApplianceStatus(String stato_wc_channels) {
        // Any exception in this method is caught and ignored; a null WCState, for instance, ends
        // the method after the status broadcast and before the online one.
        try {
            Intent applianceStatusIntent = new Intent(INTENT_APPLIANCE_STATUS);
            applianceStatusIntent.putExtra(PARAM_APPLIANCE_STATUS_STRING_STATO_WC, stato_wc_channels);
            emitLocalBroadcast(applianceStatusIntent);

            Intent applianceConnectivityIntent = new Intent(INTENT_APPLIANCE_ONLINE);
            int onlineStatus;
            // Online status is 0 when WCState is "0"; otherwise it is 1 when isInRemoteControl()
            // is true and 2 when it is false. For example, WCState "2" with remote control off
            // gives 2.
            if (ApplianceStatus.instance().currentStatusParameters_WCState.equals("0")) {
                onlineStatus = 0;
            }
            else
            {
                if (!ApplianceStatus.instance().isInRemoteControl()) {
                    // not in remote control
                    onlineStatus = 2;
                }
                else{
                    onlineStatus = 1;
                }
            }

            applianceConnectivityIntent.putExtra(PARAM_APPLIANCE_ONLINE, onlineStatus);

            emitLocalBroadcast(applianceConnectivityIntent);
        } catch (Exception e) {}
    }

    private static BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Only actions in the filter reach this point, and each must have an entry in
            // callbackMapping; an unmapped action throws a RuntimeException.
            if (callbackMapping.containsKey(action)) {
                Log.d(TAG, "Received event: " + intent);
                callbackMapping.get(action).runCommand(intent);
            } else {
                String errorMessage = String.format("Could not find a register handler for action: '%s'", action);
                Log.e(TAG, errorMessage);
                throw new RuntimeException(errorMessage);
            }
        }
    };

    private static Command handleStartMainActivity = new Command() {
        @Override
        public void runCommand(Intent i) {
            // Uses the context saved by initialize, not the one onReceive received.
            StatusManager.startActivityAllIsReady(context);
        }
    };
    static {
        // Runs after the field initializers above it in textual order, so callbackMapping and
        // handleStartMainActivity both exist when the entry is added; moving this block earlier
        // would store null or fail.
        callbackMapping.put(INTENT_START_MAIN_ACTIVITY, handleStartMainActivity);
    }
}
