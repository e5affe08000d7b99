/*
 * Keeps the library's appliance state in static fields and controls how that state is refreshed.
 * initialize copies the appliance details into the ApplianceStatus singleton, stores the
 * credentials and token callback, and sets up WCLibraryEvents. It then either fills fixed demo
 * values or starts a single background thread that polls the status API, and finally broadcasts
 * that initialization is complete. Afterwards the polling can be paused and resumed through
 * stopApplianceStatusThread and startApplianceStatusThread. Token calls are forwarded to the
 * OnTokenCallback that the host supplies.
 */
package com.example.wclibrary.manager;

import android.content.Context;
import android.util.Log;

import com.example.wclibrary.models.ApplianceStatus;
import com.example.wclibrary.networking.APIAccessor;
import com.example.wclibrary.ui.MainActivityWC;
import com.example.wclibrary.utils.Utilities;

public class StatusManager {
    private static  final String TAG = StatusManager.class.getCanonicalName();

    public static final String WC_CONNECTIVITY = "connectivity";
    public static final String WC_INTERFACE_TYPE = "interface_type";

    public static Boolean isWifiEnabled;
    public static Boolean isTwoZone = false;
    /**
     * Polling period in seconds; it is read when the thread is created and again on each
     * startApplianceStatusThread.
     */
    private static int refreshInterval;

    private static String ssidName;

    private static String username;
    private static String password;
    private static String clientId;
    private static String clientSecret;

    private static OnTokenCallback tokenRefreshCallback;

    // Refreshes wine cooler status by API
    private static ApplianceStatusThread applianceStatusThread;

    public static class ApplianceStatusThread extends Thread {
        private int sleepIntervalMillis;
        private boolean canContinue = true;
        private final Object lock = new Object();

        ApplianceStatusThread(int sleepIntervalSec) {
            setSleepIntervalMillis(sleepIntervalSec);
        }

        private void setSleepIntervalMillis(int sleepIntervalSec) {
            // Converts seconds to milliseconds, so 30 becomes 30000.
            this.sleepIntervalMillis = sleepIntervalSec * 1000;
        }

        private void stopStatusUpdate() {
            synchronized (lock) {
                canContinue = false;
            }
        }

        private void startStatusUpdate(int sleepIntervalSec) {
            synchronized (lock) {
                setSleepIntervalMillis(sleepIntervalSec);
                canContinue = true;
            }
        }

        @Override
        public void run() {
            // Runs for the life of the process: while paused it still wakes every interval and
            // simply skips the request.
            while (true) {
                // The request runs while lock is held, so stopStatusUpdate and startStatusUpdate
                // wait for a request in progress to finish.
                synchronized (lock) {
                    if (canContinue) {
                        okhttp3.Response result;
                        // A known IP address selects the indoor request; otherwise the outdoor one
                        // is used.
                        if (ApplianceStatus.instance().ipAddress != null) {
                            result = APIAccessor.requestStatusUpdateIndoor();
                        } else {
                            result = APIAccessor.requestStatusUpdateOutdoor();
                        }

                        // Listeners are notified only when a response object came back; a null
                        // result sends nothing.
                        if (result != null) {
                            WCLibraryEvents.emitApplianceStatusUpdated();
                        }
                    }
                }

                // Sleeping outside the lock lets pause and resume calls get in between polls. An
                // interrupt only cuts the current sleep short, and the loop goes on.
                try {
                    Thread.sleep(sleepIntervalMillis);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    static void initialize(Context context, boolean isWifi,  String id,  String macAddress, String ssidName,
                           String username, String password, String clientId, String clientSecret,
                           OnTokenCallback accessTokenCallback, String encryptionKey, boolean isDemoCooler,int ApplianceStatusRefreshIntervalInSeconds,
                           String applianceModel, String productId, String purchaseDate){

        // Stored before the thread is created so that initializeApplianceStatusThread uses this
        // interval.
        StatusManager.refreshInterval = ApplianceStatusRefreshIntervalInSeconds;

        ApplianceStatus.instance().ssidName = ssidName;
        ApplianceStatus.instance().sixteen_digits_code = productId;
        ApplianceStatus.instance().appliance_model = applianceModel;
        ApplianceStatus.instance().purchase_date = purchaseDate;

        setAuthenticationCredentials(macAddress, id, username, password, clientId, clientSecret, encryptionKey);
        setAuthToken(accessTokenCallback);

        // Must come before emitInitializationCompleted, because WCLibraryEvents sends its
        // broadcasts through the context saved here.
        WCLibraryEvents.initialize(context);
        isWifiEnabled = isWifi;

        // The demo path starts no polling thread, so later start and stop calls do nothing unless
        // an earlier initialize created one.
        if (isDemoCooler) {
            ApplianceStatus.instance().currentStatusParameters_StatoWiFi = "1";
            ApplianceStatus.instance().currentStatusParameters_WCState = "2";
            ApplianceStatus.instance().currentStatusParameters_Light = "0";
            ApplianceStatus.instance().currentStatusParameters_ProgramZoneUp = "2";
            ApplianceStatus.instance().currentStatusParameters_TemperatureZoneUp = "12";
            StatusManager.isTwoZone = false;
            ApplianceStatus.instance().sixteen_digits_code = "123456789";
            ApplianceStatus.instance().appliance_model = "Demo Wine Cooler";
            ApplianceStatus.instance().purchase_date = "2019-03-24";
        } else {
            initializeApplianceStatusThread();
        }

        WCLibraryEvents.emitInitializationCompleted();
    }

  /**
   * Stores a value separate from ApplianceStatus.instance().ssidName, which only initialize sets.
   */
  public static void setSsid(String ssidName){StatusManager.ssidName = ssidName;}

  public static String getSsid(){return StatusManager.ssidName;}

  private static void setAuthenticationCredentials(String macAddress, String id, String username, String password, String clientId, String clientSecret, String encryptionKey) {
        ApplianceStatus.instance().macAddress = macAddress;
        ApplianceStatus.instance().id = id;
        ApplianceStatus.instance().encryptionKey = encryptionKey;
        StatusManager.username = username;
        StatusManager.password = password;
        StatusManager.clientId = clientId;
        StatusManager.clientSecret = clientSecret;

    }

    public static void setAuthToken(OnTokenCallback accessTokenCallback){
        tokenRefreshCallback = accessTokenCallback;
    }

    public static String getToken(){
        // Without a callback, each token helper falls back to a fixed answer: an empty token, no
        // refresh, invalid, and isSalesForce true.
        if (tokenRefreshCallback == null) return "";
        return tokenRefreshCallback.getToken();
    }

    public static void refreshToken(){
        if (tokenRefreshCallback == null) return;
        tokenRefreshCallback.refreshToken();
    }

    public static boolean isAuthTokenValid(){
        if (tokenRefreshCallback == null) return false;
        return tokenRefreshCallback.isAuthTokenValid();
    }

    public static boolean isSalesForce() {
        if (tokenRefreshCallback == null) return true;
        return tokenRefreshCallback.isSalesForce();
    }

  private static void initializeApplianceStatusThread() {
        // Creates and starts the thread only once; a repeated initialize keeps the running thread
        // and its interval.
        if (applianceStatusThread == null) {
            applianceStatusThread = new ApplianceStatusThread(refreshInterval);
            applianceStatusThread.start();
        }
    }

    public static void startApplianceStatusThread() {
        if (applianceStatusThread == null) return;
        // Resumes polling with the current refreshInterval, which may differ from the interval the
        // thread started with.
        applianceStatusThread.startStatusUpdate(refreshInterval);
    }

    public static void stopApplianceStatusThread() {
        if (applianceStatusThread == null) return;
        applianceStatusThread.stopStatusUpdate();
    }

    // Starts first activity to be used
    static void startActivityAllIsReady(Context context) {
        // Reached from WCLibraryEvents when its start-main-activity broadcast is received.
        Log.e(TAG, "All set, going to start MainActivity");
        Utilities.safeStartNewActivity(context, MainActivityWC.class);
    }

}
