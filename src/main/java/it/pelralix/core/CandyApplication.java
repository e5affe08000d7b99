/*
 * Process-wide application object. onCreate stores itself and the application context in statics
 * and installs a global RxJava error handler. It then starts analytics and crash reporting,
 * initialises the API helpers and the Salesforce SDK, and aborts if a debug override is set. It
 * also seeds a persistent player id and requests a messaging token when Play Services are present.
 * After startup, it observes the process lifecycle to upload logs when the app enters the
 * foreground or background. Static helpers answer demo-mode and brand questions. The brand checks
 * read the "appSignature" property through getBrand, and their no-argument forms depend on
 * onCreate having set the app context.
 */
package it.pelralix.core;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.salesforce.androidsdk.accounts.UserAccount;
import com.salesforce.androidsdk.accounts.UserAccountManager;
import com.salesforce.androidsdk.analytics.SalesforceAnalyticsManager;

import io.reactivex.plugins.RxJavaPlugins;

import it.pelralix.clickwash.helpers.ApiConnectionHelper;
import it.pelralix.clickwash.helpers.ResultComputationHelper;
import it.pelralix.core.activities.outofthebox.landing.OOTB_LandingActivity;
import it.pelralix.core.activities.outofthebox.landing.OOTB_LandingActivityPhone;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.utilities.CandySecurityUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.S3Log;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.CandyReachability;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.datamanager.CandyErrorDataManager;
import it.pelralix.core.datamanager.CandyPropertiesManager;
import it.pelralix.core.datamanager.CandyUpdateManager;
import it.pelralix.core.datamanager.CandyUserSynchManager;
import it.pelralix.core.energy.datamanager.CandyEnergyDataManager;
import it.pelralix.core.managers.CandyPreferencesManager;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.salesforce.SalesforceHelper;
import it.pelralix.core.shared.utils.CNYLog;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class CandyApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public static final String SINATRA_URL                      = "10.35.0.179:9393";
    /**
     * The request code passed by loadNotifications, so that the activity's permission result
     * callback can recognise the answer.
     */
    public static final int    PERMISSION_REQUEST_CODE          = 112;

    public        Long        startedEnrollment                 = null;

    /**
     * These are compile-time constants, so any class that reads them inlines their values.
     * Changing one means recompiling those readers as well.
     */
    public
    static final boolean
            USE_SINATRA                 = false,
            VOICE_COMMAND_ENABLED       = false,
            USE_GLOBAL_SETTINGS         = true,
            ENCRYPTED_CONFIGURATION     = true,
            NO_SYNCH                    = false,
            emulate                     = false,
            simulateEnergy              = false,
            HOOD_MAKER                  = false,
            KIOSK                       = false,
            DONT_CHECK_NETWORK          = false,
            SEND_COMMAND                = true,
            USE_GIAS                    = true,
            USE_CRASHLYTICS             = true,
            USE_FABRIC                  = true,
            SHOW_LOG = false,
            DEBUG = false,
            USE_CUSTOM_LOCATION         = false,
            LOGIN_WITH_SALESFORCE       = true,
            USE_FAKE_BOOSTER            = true
            ;
    /**
     * Runtime switches that any code may change. isKiosk starts from KIOSK. isDemo reads forceDemo
     * and forceNoDemo. checkFlags aborts startup if forceDemo, forceLocal or forceRemote is true,
     * or if USE_ENCRYPTION is false.
     */
    public  static boolean
            USE_ENCRYPTION              = true,
            isKiosk                     = KIOSK,
            isPhone                     = false,
            checkForNewProgram          = false,
            forceDemo                   = false,
            forceNoDemo                 = false,
            completedEnrollment         = false,
            gpsDisclaimerShown          = false,
            forceLocal                  = false,
            forceRemote                 = false,
            passedBySplash              = true
            ;
    public static String customLocation = null;

    /**
     * Fixed at 1 and only exposed through getOnBoardingVersion.
     */
    private int onBoardingVersion = 1;
    private static boolean unauthorized = false;
    /**
     * Set in onCreate. getAppContext returns null before that point.
     */
    private static Context mContext;
    private static CandyApplication sApplication;

    public boolean  homeShouldUpdateShelf = false;
    public String applianceTypeDemo = "";
    public String   connTypeDemo = "";

    /**
     * Held weakly so that this long-lived object does not keep a finished activity in memory.
     */
    private WeakReference<Activity> mCurrentActivity = null;

    public static Context getAppContext() {
        return mContext;
    }

    public static CandyApplication getInstance() {
        return sApplication;
    }

    public Activity getCurrentActivity() {
        // Returns null both when no activity was ever set and when the one that was set has since
        // been garbage-collected.
        return mCurrentActivity == null ?null:mCurrentActivity.get();
    }

    public void setCurrentActivity(Activity mCurrentActivity) {
        this.mCurrentActivity = new WeakReference<Activity>(mCurrentActivity);
    }

    /**
     * Going from activity A to activity B, A's pause sets this to false and B's resume sets it
     * back to true.
     */
    private static boolean isActive = false ;

    private CandyErrorDataManager errorManager;

    /**
     * Only the first override set in this order is reported: forceDemo, forceLocal, forceRemote,
     * then missing encryption. For example, with both forceLocal and forceRemote set, the crash
     * names only "FORCE LOCAL".
     */
    private void checkFlags() {
        if ( forceDemo )
            generateError("FORCE DEMO");
        else if ( forceLocal)
            generateError("FORCE LOCAL");
        else if ( forceRemote)
            generateError("FORCE REMOTE");
        else if ( ! USE_ENCRYPTION)
            generateError("NOT USE_ENCRYPTION");
    }

    private void generateError(String description){
        // The banner of asterisks sets the description apart at the top of the crash message.
        throw new RuntimeException("\n\n**************************\n\n" + description);
    }

    /**
     * Only logs whether the two static singletons are null at this moment; it changes no state.
     */
    public void willRestart() {
        CNYLog.d("[force]", "willRestart@ datamanager " + ( dataManager == null ? "= null" : "NOT null"));
        CNYLog.d("[force]", "willRestart@ reachability " + ( reachability == null ? "= null" : "NOT null"));
    }

    /**
     * Runs r synchronously on the calling thread, and only in demo mode. It returns the demo flag,
     * so the caller knows whether r ran.
     */
    public static boolean runIfDemo(final Runnable r, Context ctx){
        boolean demo = isDemo(ctx);
        if(demo) r.run();
        return demo;
    }

    /**
     * A public static that is created on first use. If anything sets it back to null, the next
     * getSharedDataManager call creates it again from the application context.
     */
    public static CandyDataManager dataManager;
    public CandyDataManager getSharedDataManager() {
        if ( dataManager == null )
            dataManager = CandyDataManager.getInstance(getApplicationContext());
        return dataManager;
    }

    public static CandyEnergyDataManager energyDataManager;
    /**
     * ctx only matters on the first call. Later calls return the cached instance whatever context
     * they pass.
     */
    public CandyEnergyDataManager getEnergyConsumptionData(Context ctx) {
        if ( energyDataManager == null )
            energyDataManager = CandyEnergyDataManager.getInstance(ctx);
        return energyDataManager;
    }
    public static CandyReachability reachability;
    public CandyReachability getCandyReachability(Context ctx) {
        if ( reachability == null )
            reachability = CandyReachability.getInstance(ctx);
        return reachability;
    }

    /**
     * Unlike the managers above, this cache is an instance field.
     */
    public CandyErrorDataManager getSharedErrorManager(Context ctx) {
        if (errorManager == null)
            errorManager = CandyErrorDataManager.getInstance(ctx);
        return errorManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // These assignments come first because later steps depend on them.
        // isPlayServicesInstalled, called below, reads getAppContext().
        sApplication = this;
        mContext = getApplicationContext();

        // With this handler installed, errors that RxJava cannot deliver to any subscriber are
        // logged instead of being rethrown on the current thread.
        RxJavaPlugins.setErrorHandler(e -> {
            CNYLog.e("RX", "No ONError");
            CNYLog.d("[app]", "RX Error");
            CNYLog.d("[app]", e.getMessage());
        });

        CandyAnalyticsManager.getInstance().startFlurrySession(this);
        // Reset on every process start, so it is true only if something sets it again during this
        // process.
        passedBySplash = false;

        // Firebase is initialised explicitly, before the analytics and crash-reporting instances
        // are fetched.
        FirebaseApp.initializeApp(this);
        FirebaseAnalytics.getInstance(this);
        FirebaseCrashlytics.getInstance();

        ApiConnectionHelper.initialize(this);
        ResultComputationHelper.createInstance(this);

        CNYLog.d("[app]", "----==== APPLICATION STARTED ====----");
        CNYLog.d("[app]", Utility.getEnvironmentInfo(null));
        try {
            // If the package info cannot be read, the stack trace is printed and startup goes on
            // without the version line.
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
            String appName = pInfo.versionName;
            int appNumber = pInfo.versionCode;
            CNYLog.d("[app]", getBrand(this) + " " + appName + "-" + appNumber);
        } catch (Exception e){ e.printStackTrace();}

        CNYLog.d("[app]", "----=============================----");
        // Runs after the banner and version lines, so those lines are logged even when a flag
        // aborts startup.
        checkFlags();

        // Activity callbacks drive isActive through onActivityResumed and onActivityPaused.
        registerActivityLifecycleCallbacks(this);

        //////// GENERATE UNIQUE PLAYER ID...
        String str = CandyPreferencesManager.getString("one.signal.playerid");
        // A player id is generated only when none is stored or the stored one is empty, so it
        // stays the same across launches.
        if (str == null || str.equals(""))
            CandyPreferencesManager.putString("one.signal.playerid", UUID.randomUUID().toString());

        // The method returns a Boolean that can be null, so the null check guards against a crash
        // on unboxing.
        if (isPlayServicesInstalled() != null && isPlayServicesInstalled()) {
            // The token is fetched asynchronously. The listeners here only log the outcome and do
            // not store the token.
            FirebaseMessaging.getInstance().getToken()
                    .addOnSuccessListener(token -> {

                        if (!TextUtils.isEmpty(token)) {
                            Log.d("", "retrieve token successful");
                        } else {
                            Log.w("TAG", "token should not be null...");
                        }
                    }).addOnFailureListener(e -> {
                        e.printStackTrace();
                    }).addOnCanceledListener(() -> {
                        Log.w("TAG", "token should not be null...");
                    }).addOnCompleteListener(task -> {
                        // the result is only available when the task succeeded
                        if (task.isSuccessful()) {
                            Log.v("TAG", "This is the token : retrieved");
                        }
                    });
        }

        // The SDK has to be initialised before the cached user is read. If there is no cached
        // user, Salesforce analytics logging is left as it is.
        SalesforceHelper.initSDK();
        UserAccount userAccount = UserAccountManager.getInstance().getCachedCurrentUser();
        if (userAccount != null)
            SalesforceAnalyticsManager.getInstance(userAccount).enableLogging(false);

        // After this, process-wide ON_START and ON_STOP events call onAppForegrounded and
        // onAppBackgrounded.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

    }

    /**
     * Returns one of three results. It is true when Play Services report SUCCESS, and false when
     * they do not and the manufacturer or brand string contains the vendor name checked below. On
     * any other device without them, it returns null. It reads getAppContext, so it needs onCreate
     * to have run first.
     */
    public static Boolean isPlayServicesInstalled(){
        int queryResult = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(getAppContext());
        String manufacturer = Build.MANUFACTURER;
        String brand = Build.BRAND;
        boolean isHuawei = manufacturer.toLowerCase().contains("huawei") || brand.toLowerCase().contains("huawei");
        if(queryResult == ConnectionResult.SUCCESS){
            // Google play service installed on the device. OK to use service.
            return true;
        } else if(isHuawei) {
            // Google play service not installed. Won't work well or can't be used at all.
            return false;
        }

        return null;
    }

    /**
     * isHoover is checked before isRosieres, and any other brand gets the default id.
     */
    public static String appIdForHmsToken(){
        String appID = "YOUR_HMS_APP_ID_DEFAULT";
        if(isHoover())
            appID = "YOUR_HMS_APP_ID_HOOVER";
        else if(isRosieres())
            appID = "YOUR_HMS_APP_ID_ROSIERES";
        return appID;
    }

    @Override
    public void onTerminate() {
        CNYLog.d("[app]", "----==== App Terminate ====----");
        super.onTerminate();
    }

    /**
     * ON_STOP comes once for the whole process, when its last activity stops, not for each
     * activity. The blank lines separate sessions in the log.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        CNYLog.d("[app]", "     ");
        CNYLog.d("[app]", "     ");
        CNYLog.d("[app]", "     ");
        CNYLog.d("[app]", "     ");
        CNYLog.d("[app]", "----==== App Backgrounded ====----");
        CNYLog.d("[app]", "ID CRM: " + SalesforceHelper.pesonAccountId());
        S3Log.Companion.uploadLogs(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded(){
        CNYLog.d("[app]", "----==== App Foregrounded ====----", this);
        CNYLog.d("[app]", "ID CRM: " + SalesforceHelper.pesonAccountId(), this);
        S3Log.Companion.uploadLogs(this);
    }

    /**
     * A process counts as in the foreground when its lifecycle is STARTED or RESUMED.
     */
    public static boolean isAppOnForeground() {
        return ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    /**
     * A process-wide flag held only in memory, so it is lost when the process restarts.
     */
    public static void setUnauth(boolean unauthorized) {
        CandyApplication.unauthorized = unauthorized;
    }

    public static boolean getUnauth() {
        return unauthorized;
    }

    public  static CandyUpdateManager updateChecker(Context ctx) {
        return CandyUpdateManager.getInstance();
    }

    public  static CandyUserSynchManager userUpdater(Context ctx) {
        return CandyUserSynchManager.getInstance(ctx);
    }

    /**
     * forceDemo wins over forceNoDemo, and both win over the stored flag. For example, with both
     * set to true, the result is true.
     */
    public static boolean isDemo(Context ctx) {
        if ( forceDemo)
            return true;
        else if ( forceNoDemo)
            return false;

        return Persistence.isDemo(ctx);
    }

    /**
     * Same rule as isDemo(Context), but it uses the app context, which is null until onCreate has
     * run.
     */
    public static boolean isDemo() {
        if ( forceDemo)
            return true;
        else if ( forceNoDemo)
            return false;

        return Persistence.isDemo(getAppContext());
    }

    public static String getBrand(Context ctx) {
        // The result of getInstance is dropped. The call is made before the static getProperty
        // lookup so that the manager has been obtained with ctx.
        CandyPropertiesManager.getInstance(ctx);
        return CandyPropertiesManager.getProperty("appSignature");
    }

    /**
     * ctx is cast to Activity, so it must be one. A wait dialog is shown. After 1000 ms on a Timer
     * thread, the demo data is cleared. Then, on the UI thread, the landing activity (phone or
     * tablet variant) is started and ctx is finished with no transition animation.
     */
    public static void quitDemo(final Context ctx) {
        ProgressDialog alert = CandyUIUtility.showWaitProgress(ctx, R.string.GEN_WAIT);
        if (alert != null)
            alert.show();

        Timer T=new Timer();
        T.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, not on the UI thread.
                quitDemoData(ctx);
                ((Activity)ctx).runOnUiThread(() -> {
                    Intent intent = new Intent(ctx, Utility.detectPhone(OOTB_LandingActivity.class, OOTB_LandingActivityPhone.class, ctx));
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ctx.startActivity(intent);
                    ((Activity)ctx).finish();
                    ((Activity)ctx).overridePendingTransition( 0, 0 );
                });
            }}, 1000);
    }

    public static void quitDemoData(final Context ctx) {
        // Steps in order: log out, clear the demo marker, reset the database, then delete the
        // demo.version file.
        CandySecurityUtility.theLogout(ctx);
        Utility.markAsDemo(false, ctx);
        CandyDataManager.resetDatabaseForDemo(ctx);
        CandyStringUtility.deleteFileWithName("demo.version", ctx);
    }

    public static boolean isCandy(String brand) {
        // A case-insensitive comparison with the constant on the left. A null brand gives false,
        // and "CANDY_SIMPLYFI" gives true.
        return "candy_simplyfi".equalsIgnoreCase(brand);
    }

    public static boolean isCandy() {
        return isCandy( getBrand ( getAppContext()));
    }

    public static boolean isCandy(Context ctx) {
        return isCandy( getBrand (ctx));
    }

    public static boolean isHoover(String brand) {
        return "hoover_wizard".equalsIgnoreCase(brand);
    }

    public static boolean isHoover() {
        return isHoover( getBrand ( getAppContext()));
    }

    public static boolean isHoover(Context ctx) {
        return isHoover( getBrand ( ctx));
    }

    /**
     * The first match wins, in the order hoover, candy, jinling, rosieres. A signature that
     * matches none of them falls back to "candy". Each check calls getBrand again, so an unknown
     * brand costs four property lookups.
     */
    public static String jwtBrand(){
        return  isHoover() ? "hoover" :
                isCandy() ? "candy" :
                isJinling() ? "jinling" :
                isRosieres() ? "rosieres" :
                "candy" ;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        CNYLog.d("[app]", "----==== !!! LOW MEMORY !!! ====----");
    }

    public static boolean isJinling(String brand) {
        return "jinling_wizard".equalsIgnoreCase(brand);
    }

    public static boolean isJinling() {
        return isJinling( getBrand ( getAppContext()));
    }

    public static boolean isJinling(Context ctx) {
        return isJinling( getBrand (ctx));
    }

    public static boolean isRosieres(String brand) {
        return "rosieres_app".equalsIgnoreCase(brand);
    }

    public static boolean isRosieres(Context ctx) {
        return isRosieres( getBrand (ctx));
    }

    public static boolean isRosieres() {
        return isRosieres( getBrand ( getAppContext()));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Secondary dex files have to be installed here, before any class in them is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        isActive = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        isActive = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onTrimMemory(int level) {
        // Sent when all of the app's UI is hidden. Backgrounding can therefore upload logs both
        // here and in onAppBackgrounded.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            gpsDisclaimerShown = false;
            CNYLog.d("[app]", "ID CRM: " + SalesforceHelper.pesonAccountId());
            S3Log.Companion.uploadLogs(this);
        }
    }

    public int getOnBoardingVersion() {
        return onBoardingVersion;
    }

    /**
     * Does nothing when isJinling is true. Otherwise, the notification permission is requested
     * only when notifications are disabled, and the answer goes to act with
     * PERMISSION_REQUEST_CODE. Any exception is printed and swallowed.
     */
    public static void loadNotifications(Activity act){
        if(isJinling()) return;
        try {
            boolean notificationEnabled = NotificationManagerCompat.from(getAppContext()).areNotificationsEnabled();
            if(!notificationEnabled) {
                ActivityCompat.requestPermissions(act,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS},
                        PERMISSION_REQUEST_CODE);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

}
