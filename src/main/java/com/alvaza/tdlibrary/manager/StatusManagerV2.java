/*
 * Runs the library's startup and holds its shared connection state. initialize stores credentials
 * and starts the message listener, the one-time background requests and the polling thread, then
 * records the current Wi-Fi SSID. The send and start methods wrap an action name and an optional
 * payload into a Bundle and queue it. One listener thread takes each message and runs the Callback
 * registered for its action, which stores or clears tdBaseInfo, starts a UDP scan or opens
 * MainActivityV2. ApplianceStatusThread requests status and statistics after each sleep while
 * enabled, and puts true into every live registered queue.
 */
package com.alvaza.tdlibrary.manager;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvaza.tdlibrary.models.ApplianceStatus;
import com.alvaza.tdlibrary.models.TDBaseInfo;
import com.alvaza.tdlibrary.netowrkingv2.APIAccessor;
import com.alvaza.tdlibrary.netowrkingv2.LocalNetworkApplianceScanner;
import com.alvaza.tdlibrary.realm.DryerProgram;
import com.alvaza.tdlibrary.realm.RealmHelpers;
import com.alvaza.tdlibrary.uiv2.MainActivityV2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingDeque;

public class StatusManagerV2 {

    private static final String TAG = StatusManagerV2.class.getName();

    /**
     * Each action name doubles as a key in handlers, and initializeHandlers registers a Callback
     * for every one of them.
     */
    private static final String APPLIANCE_FOUND = "APPLIANCE_FOUND";
    private static final String APPLIANCE_FOUND_KEY_BASE_INFO = "APPLIANCE_FOUND_KEY_BASE_INFO";

    private static final String APPLIANCE_COULD_NOT_BE_FOUND = "APPLIANCE_COULD_NOT_BE_FOUND";

    private static final String APPLIANCE_NETWORK_CHANGED = "APPLIANCE_NETWORK_CHANGED";
    private static final String APPLIANCE_NETWORK_CHANGED_KEY_INDOOR = "APPLIANCE_NETWORK_CHANGED_KEY_INDOOR";

    private static final String START_ACTIVITY_ALL_IS_READY = "START_ACTIVITY_ALL_IS_READY";

    /**
     * Every queued message is an outer Bundle holding the action under MESSAGE_ACTION and the
     * payload Bundle, which may be null, under MESSAGE_PAYLOAD.
     */
    private static final String MESSAGE_ACTION = "MESSAGE_ACTION";
    private static final String MESSAGE_PAYLOAD = "MESSAGE_PAYLOAD";

    /**
     * Returns as soon as the message is queued; tdBaseInfo changes later on the listener thread,
     * and from then on useIndoorAPI returns true.
     */
    public static void sendApplianceFound(TDBaseInfo baseInfo) {
        Bundle payload = new Bundle();
        payload.putSerializable(APPLIANCE_FOUND_KEY_BASE_INFO, baseInfo);

        dispatchMessage(APPLIANCE_FOUND, payload);
    }

    public static void sendApplianceCouldNOtBeFound() {
        dispatchMessage(APPLIANCE_COULD_NOT_BE_FOUND, null);
    }

    /**
     * With true the handler starts a UDP scan using the stored MAC and key; with false it clears
     * tdBaseInfo, so useIndoorAPI returns false.
     */
    public static void sendApplianceNetworkChanged(boolean isIndoor) {
        Bundle payload = new Bundle();
        payload.putBoolean(APPLIANCE_NETWORK_CHANGED_KEY_INDOOR, isIndoor);

        dispatchMessage(APPLIANCE_NETWORK_CHANGED, payload);
    }

    public static void startActivityAllIsReady() {
        dispatchMessage(START_ACTIVITY_ALL_IS_READY, null);
    }

    /**
     * eventQueue is created by startEventQueueListener, so messages can be queued only after that
     * has run; the deque is unbounded, so put does not wait for space.
     */
    private static void dispatchMessage(String action, Bundle payload) {
        Bundle message = new Bundle();
        message.putString(MESSAGE_ACTION, action);
        message.putBundle(MESSAGE_PAYLOAD, payload);
        try {
            eventQueue.put(message);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private interface Callback {
        void run(Bundle payload);
    }

    /**
     * Filled once by initializeHandlers and read by the listener thread; an action only has a
     * handler if it was registered here.
     */
    public static Map<String, Callback> handlers = new HashMap<>();

    /**
     * Every handler captures this context, and this runs only on the first startEventQueueListener
     * call, so contexts passed later are not used.
     */
    private static void initializeHandlers(@NonNull final Context context) {
        handlers.put(APPLIANCE_FOUND, new Callback() {
            @Override
            public void run(Bundle payload) {
                // Written on the listener thread; other threads read it through useIndoorAPI and
                // getTdBaseInfo.
                tdBaseInfo = (TDBaseInfo) payload.getSerializable(APPLIANCE_FOUND_KEY_BASE_INFO);
                String log = String.format("Appliance found in local network [%s]: '%s'",
                        tdBaseInfo.getIp(),
                        tdBaseInfo.getMac());
                Log.d(TAG, log);
            }
        });

        handlers.put(APPLIANCE_COULD_NOT_BE_FOUND, new Callback() {
            @Override
            public void run(Bundle payload) {
                String log = String.format("Could not find appliance with mac '%s' in local network",
                        ApplianceStatus.instance().macAddress.replace(":", ""));
                Log.e(TAG,log);
            }
        });

        handlers.put(APPLIANCE_NETWORK_CHANGED, new Callback() {
            @Override
            public void run(Bundle payload) {
                boolean isIndoor = payload.getBoolean(APPLIANCE_NETWORK_CHANGED_KEY_INDOOR);
                if (isIndoor) {
                    String mac = ApplianceStatus.instance().macAddress.replace(":", "");
                    LocalNetworkApplianceScanner.share().startUDP(context,
                            mac,
                            ApplianceStatus.instance().encryptionKey);
                } else {
                    // Leaving the local network drops the found appliance, so useIndoorAPI falls
                    // back to false until a new APPLIANCE_FOUND arrives.
                    tdBaseInfo = null;
                }
            }
        });

        handlers.put(START_ACTIVITY_ALL_IS_READY, new Callback() {
            @Override
            public void run(Bundle payload) {
                Log.e(TAG, "GOING TO START ACTIVITY");
                if (TumbleDryerManager.isPhone()) {}
                Intent i = new Intent(context, MainActivityV2.class);
                // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that
                // is not an Activity.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        });
    }

    /**
     * Null until the first startEventQueueListener call; being non-null is also what marks the
     * listener as started.
     */
    private static LinkedBlockingDeque<Bundle> eventQueue = null;
    /**
     * The method is synchronized and checks for null, so only the first call registers handlers
     * and starts the thread; any later call returns at once.
     */
    public synchronized static void startEventQueueListener(@NonNull final Context context) {
        if (eventQueue != null) {
            return;
        }

        initializeHandlers(context);

        eventQueue = new LinkedBlockingDeque<>();
        // Processes queued messages one by one on a background thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop never exits. take blocks while the queue is empty, and messages are
                // handled one at a time in FIFO order, so a slow handler delays every message
                // behind it.
                while (true) {
                    try {
                        Bundle message = eventQueue.take();
                        Log.e(TAG, "Received message to process: " + message);
                        String action = message.getString(MESSAGE_ACTION);
                        // Null for actions queued without a payload; the handlers for those
                        // actions do not read it.
                        Bundle payload = message.getBundle(MESSAGE_PAYLOAD);
                        handlers.get(action).run(payload);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Non-null from the moment an APPLIANCE_FOUND message is handled until an outdoor
     * APPLIANCE_NETWORK_CHANGED clears it.
     */
    private static TDBaseInfo tdBaseInfo = null;

    public static boolean useIndoorAPI() {
        return tdBaseInfo != null;
    }

    public static TDBaseInfo getTdBaseInfo() {
        return tdBaseInfo;
    }

    /**
     * The flag is set right away, before the queued message is handled, so getIsIndoor can report
     * true while tdBaseInfo is still null.
     */
    public static void setApplianceIsIndoor(final boolean isIndoor) {
        sendApplianceNetworkChanged(isIndoor);
        setIsIndoor(isIndoor);
    }

    private static boolean isIndoor = false;

    public static Boolean getIsIndoor() {
        return isIndoor;
    }

    public static void setIsIndoor(boolean indoor) {
        isIndoor = indoor;
    }

    public static boolean isDemo = false;

    /**
     * Always true in demo mode. Otherwise the appliance's configured SSID is compared with the one
     * recorded by initialize, and Objects.equals also counts two nulls as a match.
     */
    public static boolean isConnectionIndoor() {
        if (!isDemo) {
            return Objects.equals(ApplianceStatus.instance().ssidName, getSsid());
        }
        return true;
    }

    private static String ssid;

    public static String getSsid() {
        return ssid;
    }

    public static void setSsid(String ssid) {
        StatusManagerV2.ssid = ssid;
    }

    /**
     * The thread copies this value when it is created and again in startApplianceStatusThread, so
     * changing the field alone does not change the polling rate.
     */
    private static int sleepIntervalSeconds = 0;

    private static OnTokenCallback candyCallBack;

    /**
     * Realm is initialized before programs are stored. The listener is started before anything can
     * queue a message. Credentials, the interval and isDemo are set before the one-time requests
     * and the polling thread are started.
     */
    public static void initialize(@NonNull Context context,
                                  String candyId,
                                  String macAddress,
                                  @NonNull OnTokenCallback tokenCallback,
                                  String encryptionKey,
                                  boolean isDemo,
                                  int thread_interval_sec,
                                  @Nullable List<DryerProgram> programList
    ) {
        RealmHelpers.initializeRealm(context);

        startEventQueueListener(context);

        setAuthenticationCredentials(macAddress, candyId, tokenCallback, encryptionKey);

        DryerProgram.storePrograms(programList);

        TDLibraryEvents.initialize(context);
        sleepIntervalSeconds = thread_interval_sec;
        StatusManagerV2.isDemo = isDemo;
        candyCallBack = tokenCallback;

        initializeApplianceStatusThread();
        startOneTimeRequests();

        // A known SSID comes back in double quotes, which are stripped so it can match ssidName;
        // for example "\"Home\"" becomes Home.
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        // Without a known Wi-Fi network the connection is treated as mobile data
        if (wifiInfo.getSSID().equals("<unknown ssid>")) {
            setSsid("3G");
        } else {
            setSsid(wifiInfo.getSSID().replace("\"", ""));
        }
    }

    /**
     * Writes straight into the shared ApplianceStatus singleton, so calling it again replaces the
     * credentials for every later request.
     */
    public static void setAuthenticationCredentials(final String macAddress,
                                                    final String id,
                                                    @NonNull OnTokenCallback tokenCallback,
                                                    final String encryptionKey) {
        ApplianceStatus.instance().macAddress = macAddress;
        ApplianceStatus.instance().id = id;
        ApplianceStatus.instance().encryptionKey = encryptionKey;
        candyCallBack = tokenCallback;
    }

    /**
     * The delegates from here on fall back when no callback is set: invalid token, empty token, no
     * refresh, isSalesfoce true and no chatbot report.
     */
    public static boolean isAuthTokenValid() {
        if (candyCallBack == null) {
            return false;
        }
        return candyCallBack.isAuthTokenValid();
    }

    public static String getAuthToken() {
        if (candyCallBack == null) {
            return "";
        }
        return candyCallBack.getToken();
    }

    public static void refreshToken() {
        if (candyCallBack == null) {
            return;
        }
        candyCallBack.refreshToken();
    }

    public static boolean isSalesfoce() {
        if (candyCallBack == null) {
            return true;
        }
        return candyCallBack.isSalesForce();
    }

    public static void didQueryChatbot(final boolean isChatbotTyping) {
        if (candyCallBack == null) {
            return;
        }
        candyCallBack.chatbotDidType(isChatbotTyping);
    }

    /**
     * Runs in an AsyncTask. Outside demo mode it fetches programs first, then sets up status and
     * observers, requests one status update and emits initialization completed. Only then does it
     * decide indoor or outdoor, so in demo mode isIndoor stays false and no network message is
     * queued.
     */
    private static void startOneTimeRequests() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                if (!isDemo) {
                    APIAccessor.requestProgramsAndUpdateDatabase();
                }
                ApplianceStatus.instance().initializeStatusAndObservers();
                APIAccessor.requestStatusUpdate();
                TDLibraryEvents.emitInitializationCompleted();

                if(!isDemo){
                    // Same test as isConnectionIndoor with isDemo false; the result queues
                    // APPLIANCE_NETWORK_CHANGED, either starting a scan or clearing tdBaseInfo.
                    if (Objects.equals(ApplianceStatus.instance().ssidName, getSsid())) {
                        StatusManagerV2.setApplianceIsIndoor(true);
                    }else{
                        StatusManagerV2.setApplianceIsIndoor(false);
                    }
                }

                return null;
            }
        }.execute();
    }

    /**
     * Created once by initialize; the two methods below do nothing while it is still null.
     */
    private static ApplianceStatusThread applianceStatusThread = null;

    private static void initializeApplianceStatusThread() {
        if (applianceStatusThread == null) {
            applianceStatusThread = new ApplianceStatusThread(sleepIntervalSeconds);
            applianceStatusThread.start();
        }
    }

    public static void startApplianceStatusThread(){
        if(applianceStatusThread == null){
            return;
        }
        applianceStatusThread.startStatusUpdate(sleepIntervalSeconds);
    }

    /**
     * Only clears the flag; the thread keeps looping and waking after each sleep, but it skips the
     * requests.
     */
    public static void stopApplianceStatusThread(){
        if(applianceStatusThread == null){
            return;
        }
        applianceStatusThread.stopStatusUpdate();
    }

    public static class ApplianceStatusThread extends Thread {

        private int sleepIntervalMillis;

        private boolean canContinue = true;

        private Object lock = new Object();

        /**
         * Listener queues are held weakly, so a queue that is dropped without being removed can
         * still be garbage collected.
         */
        private static List<WeakReference<LinkedBlockingDeque<Boolean>>> eventQueues = new LinkedList<>();

        public static void addEventQueue(LinkedBlockingDeque<Boolean> queue) {
            eventQueues.add(new WeakReference<>(queue));
        }

        /**
         * Walks by index and steps back after each removal, so the element that shifts into the
         * freed slot is checked too. References already cleared are pruned along the way; for
         * [cleared, q, other], removing q leaves [other].
         */
        public static void removeEventQueue(LinkedBlockingDeque<Boolean> queue) {
            for (int i = 0; i < eventQueues.size(); i++) {
                WeakReference<LinkedBlockingDeque<Boolean>> listener = eventQueues.get(i);
                if (listener.get() == null) {
                    eventQueues.remove(i);
                    i--;
                } else if (listener.get() == queue) {
                    eventQueues.remove(i);
                    i--;
                }
            }
        }

        /**
         * True carries no data and only marks a finished poll cycle; cleared references are
         * skipped here, not removed.
         */
        private static void publishStatusUpdateDoneMessage() {
            for (WeakReference<LinkedBlockingDeque<Boolean>> ref : eventQueues) {
                LinkedBlockingDeque<Boolean> eventQueue = ref.get();
                if (eventQueue == null) {
                    continue;
                }

                try {
                    eventQueue.put(true);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        ApplianceStatusThread(int sleepIntervalSeconds) {
            setSleepIntervalMillis(sleepIntervalSeconds);
        }

        private void setSleepIntervalMillis(int sleepIntervalSeconds) {
            // For example, 30 seconds becomes 30000 ms, and 0 makes the thread poll back to back.
            // The product is an int, so any input above 2147483 wraps.
            this.sleepIntervalMillis = sleepIntervalSeconds * 1000;
        }

        public void stopStatusUpdate() {
            synchronized (lock) {
                canContinue = false;
            }
        }

        /**
         * The new interval takes effect at the next sleep, and polling resumes after that sleep
         * ends.
         */
        public void startStatusUpdate(int sleepIntervalSeconds) {
            synchronized (lock) {
                setSleepIntervalMillis(sleepIntervalSeconds);
                canContinue = true;
            }
        }

        /**
         * Each cycle runs the requests and the listener notification inside the lock, then sleeps
         * outside it. As a result, stop and start wait only for a cycle that is already running.
         */
        @Override
        public void run() {
            while (true) {
                synchronized (lock) {
                    if (canContinue) {
                        APIAccessor.requestStatusUpdate();
                        APIAccessor.getStatistics();
                        publishStatusUpdateDoneMessage();
                    }
                }
                try {
                    Thread.sleep(sleepIntervalMillis);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
