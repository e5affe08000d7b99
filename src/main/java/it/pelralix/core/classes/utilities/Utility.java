package it.pelralix.core.classes.utilities;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.outofthebox.landing.OOTB_LandingActivity;
import it.pelralix.core.activities.outofthebox.landing.OOTB_LandingActivityPhone;
import it.pelralix.core.classes.EnrollmentTaskTimer;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.dishwasher.nautilus.model.DishWasher;
import it.pelralix.core.home.ui.HomeActivity;
import it.pelralix.core.interfaces.CandyEnrollmentInterface;
import it.pelralix.core.models.appliances.ApplianceUrlManager;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.shared.utils.CNYLog;

/**
 * Static helpers shared by the whole app: phone/tablet detection, the app-status based choice of
 * the next screen, demo mode, enrollment timer, resource lookups by name and small parsers.
 */
public class Utility {

    private static final String LOG_SOURCE = "[utility]";
    private static final String PREFS = "candy.utility";
    private static final String PREF_IS_PHONE = "is.phone";
    private static final String PREF_MUST_REBOOT = "must.reboot";
    private static final String ENROLLMENT_TS_FILE = "enrollment.ts";
    private static final String LOG_FILE_PREFIX = "log_";

    /** Smallest screen width (dp) from which a device counts as a tablet. */
    private static final int TABLET_MIN_WIDTH_DP = 600;

    // ------------------------------------------------------------------ device

    /**
     * A device is a phone when its smallest screen width is below 600dp.
     */
    public static boolean isPhone(Context ctx) {
        if (ctx == null) {
            ctx = CandyApplication.getAppContext();
        }
        if (ctx == null) return true;
        Configuration conf = ctx.getResources().getConfiguration();
        if (conf.smallestScreenWidthDp != Configuration.SMALLEST_SCREEN_WIDTH_DP_UNDEFINED) {
            return conf.smallestScreenWidthDp < TABLET_MIN_WIDTH_DP;
        }
        int size = conf.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size < Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Picks the tablet class or its phone variant for the current device.
     */
    public static <T> Class<? extends T> detectPhone(Class<? extends T> tabletClass, Class<? extends T> phoneClass, Context ctx) {
        return isPhone(ctx) ? phoneClass : tabletClass;
    }

    /** Stores the phone/tablet decision taken by Splash. */
    public static void writeIsPhone(boolean isPhone, Context ctx) {
        prefs(ctx).edit().putBoolean(PREF_IS_PHONE, isPhone).apply();
    }

    public static boolean hasNFC() {
        Context ctx = CandyApplication.getAppContext();
        return ctx != null && NfcAdapter.getDefaultAdapter(ctx) != null;
    }

    public static boolean isNFCEnabled() {
        Context ctx = CandyApplication.getAppContext();
        if (ctx == null) return false;
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(ctx);
        return adapter != null && adapter.isEnabled();
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Runs r on the main thread: through the activity when view is one, else posted to the main
     * looper (or run at once when already there).
     */
    public static void runOnMainThread(Object view, Runnable r) {
        if (view instanceof Activity) {
            ((Activity) view).runOnUiThread(r);
        } else if (isMainThread()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static boolean isChinese() {
        Locale l = Locale.getDefault();
        return "zh".equalsIgnoreCase(l.getLanguage());
    }

    /** The two letter language of the app's current configuration. */
    public static String getLang(Context ctx) {
        Locale l = ctx.getResources().getConfiguration().locale;
        if (l == null) l = Locale.getDefault();
        return l.getLanguage();
    }

    // ------------------------------------------------------------------ application

    public static CandyApplication getApplication(Context ctx) {
        if (ctx != null && ctx.getApplicationContext() instanceof CandyApplication) {
            return (CandyApplication) ctx.getApplicationContext();
        }
        return CandyApplication.getInstance();
    }

    public static CandyDataManager getSharedDataManager(Context ctx) {
        CandyApplication app = getApplication(ctx);
        if (app != null) return app.getSharedDataManager();
        return CandyDataManager.getInstance(ctx);
    }

    public static void getEnergyConsumptionData(Context ctx) {
        CandyApplication app = getApplication(ctx);
        if (app != null) app.getEnergyConsumptionData(ctx);
    }

    public static String getVersion(Context ctx) {
        try {
            PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** Version name without any build suffix ("1.2.3 (45)" or "1.2.3-beta" give "1.2.3"). */
    public static String _getVersion(Context ctx) {
        String v = getVersion(ctx);
        if (v == null) return "";
        v = v.trim();
        int cut = v.length();
        for (char c : new char[]{' ', '-', '('}) {
            int i = v.indexOf(c);
            if (i >= 0 && i < cut) cut = i;
        }
        return v.substring(0, cut);
    }

    public static String getEnvironmentInfo(Context ctx) {
        if (ctx == null) ctx = CandyApplication.getAppContext();
        StringBuilder sb = new StringBuilder();
        sb.append("device ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL)
                .append(", android ").append(Build.VERSION.RELEASE).append(" (").append(Build.VERSION.SDK_INT).append(")");
        if (ctx != null) {
            sb.append(", app ").append(getVersion(ctx)).append(", brand ").append(CandyApplication.getBrand(ctx));
        }
        sb.append(", locale ").append(Locale.getDefault());
        return sb.toString();
    }

    public static void printMemory(Context ctx) {
        Runtime rt = Runtime.getRuntime();
        CNYLog.d("[memory]", ctx.getClass().getSimpleName() + " used " + (rt.totalMemory() - rt.freeMemory()) / 1024 + "KB of " + rt.maxMemory() / 1024 + "KB");
    }

    public static void printMemory2(Context ctx) {
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return;
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        CNYLog.d("[memory]", "available " + mi.availMem / 1024 + "KB, low " + mi.lowMemory + ", class " + am.getMemoryClass() + "MB");
    }

    /** Logs the message and appends it to today's log file, which S3Log uploads. */
    public static void logMessage(String tag, String message, Context ctx) {
        CNYLog.d(tag, message);
        if (ctx == null) return;
        try {
            String name = logName(DateTimeUtility.getNowYYYYMMDD(new java.util.Date()));
            File f = new File(ctx.getFilesDir(), name);
            FileOutputStream out = new FileOutputStream(f, true);
            out.write((System.currentTimeMillis() + " " + tag + " " + message + "\n").getBytes("UTF-8"));
            out.close();
        } catch (Exception e) {
            Log.e(LOG_SOURCE, "log write failed", e);
        }
    }

    /** Name of the log file kept for one day (date as yyyyMMdd). */
    public static String logName(String date) {
        return LOG_FILE_PREFIX + date + ".txt";
    }

    /**
     * When a restart was requested (flag "must.reboot"), the flag is cleared, the app is started
     * again from its launcher and true is returned.
     */
    public static boolean checkIfMustReboot(Activity act) {
        SharedPreferences p = prefs(act);
        if (!p.getBoolean(PREF_MUST_REBOOT, false)) return false;
        p.edit().putBoolean(PREF_MUST_REBOOT, false).apply();
        getApplication(act).willRestart();
        Intent i = act.getPackageManager().getLaunchIntentForPackage(act.getPackageName());
        if (i != null) {
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            act.startActivity(i);
        }
        act.finish();
        return true;
    }

    /** Forgets act as the current activity of the application. */
    public static void clearReferences(Activity act) {
        CandyApplication app = getApplication(act);
        if (app != null && act.equals(app.getCurrentActivity())) {
            app.setCurrentActivity(null);
        }
    }

    /** True when no activity of this app is in the foreground. */
    public static boolean isApplicationBroughtToBackground(Activity act) {
        return !CandyApplication.isAppOnForeground();
    }

    // ------------------------------------------------------------------ next screen

    /**
     * The screen to show after the splash, from the app status flags: logged in or demo gives the
     * home, otherwise the landing screen (login / sign up / demo).
     */
    public static Class<?> getActivityToSwitchTo(Context ctx) {
        if (CandyApplication.isDemo(ctx)
                || CandyDataManager.checkAppStatus(CandyDataManager.APP_STATUS_USER_LOGGED, ctx)
                || CandyDataManager.checkAppStatus(CandyDataManager.APP_STATUS_ALREADY_ENROLLED_SOMETHING, ctx)) {
            return HomeActivity.class;
        }
        return detectPhone(OOTB_LandingActivity.class, OOTB_LandingActivityPhone.class, ctx);
    }

    public static Intent getIntentToSwitchTo(Context ctx) {
        Intent i = new Intent(ctx, getActivityToSwitchTo(ctx));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return i;
    }

    /**
     * Turns demo mode on: the demo database shipped in the assets (its demo table carries
     * is_demo = 1) replaces the user's. Turning it off drops that database, so the next access
     * creates an empty one without the demo flag.
     */
    public static void markAsDemo(boolean demo, Context ctx) {
        if (demo) {
            Persistence.copyDemoDB(ctx);
        } else if (Persistence.isDemo(ctx)) {
            Persistence.resetDatabase(ctx);
        }
    }

    // ------------------------------------------------------------------ enrollment

    public static boolean isEnrolling(Context ctx) {
        return CandyDataManager.checkAppStatus(CandyDataManager.APP_STATUS_ENROLLING_APPLIANCE, ctx)
                || CandyDataManager.checkAppStatus(CandyDataManager.APP_STATUS_WAIT_FOR_APPLIANCE, ctx)
                || CandyDataManager.checkAppStatus(CandyDataManager.APP_STATUS_WAIT_FOR_HOMEINTERNET, ctx);
    }

    /** True when the user already has an enrolled appliance. */
    public static boolean ifNotFirstEnrollment(Context ctx) {
        return CandyDataManager.checkAppStatus(CandyDataManager.APP_STATUS_ALREADY_ENROLLED_SOMETHING, ctx)
                || (CandyDataManager.appliances != null && !CandyDataManager.appliances.isEmpty());
    }

    /** Stores now as the enrollment start (file "enrollment.ts") and returns it. */
    public static Long initEnrollmentTimer(Context ctx, CandyApplication app) {
        long now = System.currentTimeMillis();
        CandyStringUtility.writeToFile(String.valueOf(now), ENROLLMENT_TS_FILE, ctx);
        if (app != null) app.startedEnrollment = now;
        return now;
    }

    /** Ticks an EnrollmentTaskTimer every second, updating txtTimer. */
    public static Timer startEnrollmentTimer(Context ctx, CandyEnrollmentInterface delegate, TextView txtTimer) {
        Timer t = new Timer();
        t.schedule(new EnrollmentTaskTimer(getApplication(ctx), delegate, txtTimer), 0, 1000);
        return t;
    }

    public static void stopEnrollmentTimer(Timer timer) {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    /** Clears the enrollment start and the enrollment status flags. */
    public static void resetEnrollment(Context ctx) {
        CandyStringUtility.deleteFile(ENROLLMENT_TS_FILE, ctx);
        CandyApplication app = getApplication(ctx);
        if (app != null) app.startedEnrollment = null;
        CandyDataManager.removeStatus(CandyDataManager.APP_STATUS_ENROLLING_APPLIANCE, ctx);
        CandyDataManager.removeStatus(CandyDataManager.APP_STATUS_WAIT_FOR_APPLIANCE, ctx);
        CandyDataManager.removeStatus(CandyDataManager.APP_STATUS_WAIT_FOR_HOMEINTERNET, ctx);
        CandyDataManager.removeStatus(CandyDataManager.APP_STATUS_WILL_DIRECT_CONNECT, ctx);
    }

    /** Leaves enrollment: state and temp data cleared, back to the screen chosen by status. */
    public static void quitEnrollment(Context ctx) {
        resetEnrollment(ctx);
        CandyDataManager.clearEnrollmentTempData(ctx);
        Intent i = getIntentToSwitchTo(ctx);
        ctx.startActivity(i);
        if (ctx instanceof Activity) {
            ((Activity) ctx).finish();
            ((Activity) ctx).overridePendingTransition(0, 0);
        }
    }

    /** Tells the user the enrollment time ran out, then leaves the enrollment. */
    public static void showExpiredEnrollment(final Activity act) {
        CandyUIUtility.showNaivePopup(act.getString(R.string.GEN_WARNING),
                act.getString(R.string.GEN_EXPIRED), act.getString(R.string.GEN_OK), null, act,
                () -> quitEnrollment(act), null);
    }

    public static void saveDefaultValues(String ssid, String password, int security, Context ctx) {
        Persistence.setExtraInfo("app.net.default.ssid", ssid, ctx);
        Persistence.setExtraInfo("app.net.default.password", password, ctx);
        Persistence.setExtraInfo("app.net.default.security", String.valueOf(security), ctx);
    }

    public static void saveEnrollmentValues(String ssid, String password, int security, String enrollmentKey, Context ctx) {
        CandyDataManager.setEnrollmentSSID(ssid, ctx);
        CandyDataManager.setEnrollmentPassword(password, ctx);
        CandyDataManager.setEnrollmentSecurity(security, ctx);
        CandyDataManager.setEnrollmentEncriptionKey(enrollmentKey, ctx);
    }

    public static void setApplaincePassword(String uid, String password, Context ctx) {
        Persistence.setPreferanceInfo(uid, "appliance.password", password, ctx);
    }

    /**
     * A made-up MAC address for an appliance enrolled without one (debug builds, direct
     * connection): stable for the type/connection/brand triple.
     */
    public static String getDebugMac(String type, String connection, String brand) {
        int h = (String.valueOf(type) + "|" + connection + "|" + brand).hashCode();
        StringBuilder sb = new StringBuilder("02");
        for (int i = 0; i < 5; i++) {
            sb.append(':').append(String.format(Locale.US, "%02X", (h >> (i * 6)) & 0xFF));
        }
        return sb.toString();
    }

    /** True when the appliance's brand is the brand of this app. */
    public static boolean sameBrand(String brand, Context ctx) {
        if (brand == null) return false;
        String app = CandyApplication.getBrand(ctx);
        if (CandyApplication.isCandy(app)) return brand.toLowerCase(Locale.ROOT).startsWith("candy");
        if (CandyApplication.isHoover(app)) return brand.toLowerCase(Locale.ROOT).startsWith("hoover");
        if (CandyApplication.isRosieres(app)) return brand.toLowerCase(Locale.ROOT).startsWith("rosieres");
        if (CandyApplication.isJinling(app)) return brand.toLowerCase(Locale.ROOT).startsWith("jinling");
        return brand.equalsIgnoreCase(app);
    }

    /** Keeps the last status read from an appliance, for the logs. */
    public static void storeStatus(String productType, String uid, String status, Context ctx) {
        logMessage("[status]", productType + " " + uid + " " + status, ctx);
    }

    // ------------------------------------------------------------------ browser / phone

    public static void showOnBrowser(String url, Context ctx) {
        if (url == null || url.isEmpty()) return;
        if (!url.startsWith("http://") && !url.startsWith("https://")) url = "http://" + url;
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(ctx instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            ctx.startActivity(i);
        } catch (Exception e) {
            Log.e(LOG_SOURCE, "no browser for " + url, e);
        }
    }

    /** Dials number (the call permission is asked first with requestCode). */
    public static void call(String number, Activity act, int requestCode) {
        if (number == null || number.isEmpty()) return;
        if (androidx.core.content.ContextCompat.checkSelfPermission(act, android.Manifest.permission.CALL_PHONE)
                != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(act, new String[]{android.Manifest.permission.CALL_PHONE}, requestCode);
            return;
        }
        Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.replace(" ", "")));
        try {
            act.startActivity(i);
        } catch (Exception e) {
            Log.e(LOG_SOURCE, "no dialer", e);
        }
    }

    /** The brand's support page for productType; https turns the address into https. */
    public static String supportHowToSite(String brand, boolean https, String productType) {
        String url = ApplianceUrlManager.Companion.getAppHelpUrl(productType);
        if (url == null) return null;
        if (https && url.startsWith("http://")) url = "https://" + url.substring("http://".length());
        return url;
    }

    public static String supportDishwasherHowToSite(String brand, boolean https, DishWasher washer) {
        return supportHowToSite(brand, https, "dishwasher");
    }

    public static String getManualUrl(String interfaceType, String connectivity, String productType) {
        return ApplianceUrlManager.Companion.getManualUrl(String.valueOf(interfaceType), String.valueOf(connectivity), String.valueOf(productType));
    }

    /** The brand's tips page. */
    public static String getTipsUrl() {
        String url = ApplianceUrlManager.Companion.getAppHelpUrl("washer");
        return url == null ? "" : url;
    }

    // ------------------------------------------------------------------ resources by name

    /**
     * Id of the string resource named key, 0 when there is none (as Resources.getIdentifier): the
     * callers that go on with it fall back to the key itself when getString(0) throws.
     */
    public static int getResourceWithString(String key, Context ctx) {
        int id = resourceId(key, "string", ctx);
        return id == -1 ? 0 : id;
    }

    public static String getStringResourceWithString(String key, Context ctx) {
        int id = getResourceWithString(key, ctx);
        return id == 0 ? key : ctx.getString(id);
    }

    /** Id of the drawable named key, -1 when there is none. */
    public static int getImageWithString(String key, Context ctx) {
        return resourceId(key, "drawable", ctx);
    }

    private static int resourceId(String key, String type, Context ctx) {
        if (key == null || key.isEmpty()) return -1;
        String name = CandyStringUtility.makeAndroidCompatibleResName(key);
        try {
            Class<?> c = Class.forName(R.class.getName() + "$" + type);
            return c.getField(name).getInt(null);
        } catch (Exception ignored) {
        }
        int id = ctx == null ? 0 : ctx.getResources().getIdentifier(name, type, ctx.getPackageName());
        return id == 0 ? -1 : id;
    }

    /** Suggestion texts may name string resources as {key}: they are replaced by their text. */
    public static String adjustSuggestion(String text, Context ctx) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            int open = text.indexOf('{', i);
            int close = open < 0 ? -1 : text.indexOf('}', open);
            if (open < 0 || close < 0) {
                sb.append(text.substring(i));
                break;
            }
            sb.append(text, i, open);
            String key = text.substring(open + 1, close);
            int id = getResourceWithString(key, ctx);
            sb.append(id == -1 ? key : ctx.getString(id));
            i = close + 1;
        }
        return sb.toString().replace("\\n", "\n");
    }

    public static String getFullDayName(int day) {
        // day 0 is Monday
        String[] names = new DateFormatSymbols(Locale.getDefault()).getWeekdays();
        int calDay = ((day + 1) % 7) + 1; // Calendar.MONDAY == 2
        return names[calDay];
    }

    // ------------------------------------------------------------------ numbers and arrays

    /** The integer in s (spaces trimmed, a leading '+' allowed), 0 when s is not one. */
    public static int parseInt(String s) {
        if (s == null) return 0;
        s = s.trim();
        if (s.startsWith("+")) s = s.substring(1);
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(s);
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    public static boolean arrayContains(String value, String[] array) {
        if (value == null || array == null) return false;
        for (String s : array) {
            if (value.equals(s)) return true;
        }
        return false;
    }

    public static boolean arrayContains(int value, int[] array) {
        if (array == null) return false;
        for (int s : array) {
            if (s == value) return true;
        }
        return false;
    }

    public static int[] stringArrayToIntArray(String[] values) {
        if (values == null) return new int[0];
        int[] res = new int[values.length];
        for (int i = 0; i < values.length; i++) res[i] = parseInt(values[i]);
        return res;
    }

    /** The element of steps nearest to value (the lower one on a tie); value when steps is empty. */
    public static int closest(int value, int[] steps) {
        if (steps == null || steps.length == 0) return value;
        int best = steps[0];
        for (int s : steps) {
            int d = Math.abs(s - value), bd = Math.abs(best - value);
            if (d < bd || (d == bd && s < best)) best = s;
        }
        return best;
    }

    public static int closest(Integer value, int[] steps) {
        return closest(value == null ? 0 : value.intValue(), steps);
    }

    public static String debugArray(byte[] array) {
        if (array == null) return "null";
        StringBuilder sb = new StringBuilder();
        for (byte b : array) sb.append(String.format(Locale.US, "%02X ", b));
        return sb.toString().trim();
    }

    /**
     * Fridge and freezer of a combined appliance are coupled: the freezer must stay at least
     * FRIDGE_FREEZER_GAP degrees colder than the fridge. Given the new fridge temperature and the
     * current freezer temperature (negative), returns the freezer temperature to set.
     */
    public static int getTempFreezerOnTempFridgeChange(int fridge, int freezer) {
        if (freezer > fridge - FRIDGE_FREEZER_GAP) return fridge - FRIDGE_FREEZER_GAP;
        return freezer;
    }

    /** Given the new freezer temperature (negative) and the current fridge one, the fridge to set. */
    public static int getTempFridgeOnTempFreezerChange(int freezer, int fridge) {
        if (fridge < freezer + FRIDGE_FREEZER_GAP) return freezer + FRIDGE_FREEZER_GAP;
        return fridge;
    }

    private static final int FRIDGE_FREEZER_GAP = 20;

    // ------------------------------------------------------------------ files

    public static void createPathIfNeeded(String path, Context ctx) {
        if (path == null) return;
        File f = new File(path);
        if (!f.exists() && !f.mkdirs()) {
            Log.e(LOG_SOURCE, "cannot create " + path);
        }
    }

    /** The text of the first entry of a zip archive. */
    public static String unzip(byte[] data) {
        if (data == null) return null;
        try (ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(data))) {
            ZipEntry e = zis.getNextEntry();
            if (e == null) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = zis.read(buf)) > 0) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } catch (Exception e) {
            Log.e(LOG_SOURCE, "unzip failed", e);
            return null;
        }
    }

    /** Unpacks the zip file into path; false on any error. */
    public static boolean unpackZip(File file, String path) {
        if (file == null || path == null) return false;
        File dir = new File(path);
        if (!dir.exists() && !dir.mkdirs()) return false;
        try (ZipInputStream zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            ZipEntry e;
            byte[] buf = new byte[8192];
            String root = dir.getCanonicalPath() + File.separator;
            while ((e = zis.getNextEntry()) != null) {
                File out = new File(dir, e.getName());
                if (!out.getCanonicalPath().startsWith(root)) continue;
                if (e.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null) parent.mkdirs();
                try (FileOutputStream fos = new FileOutputStream(out)) {
                    int n;
                    while ((n = zis.read(buf)) > 0) fos.write(buf, 0, n);
                }
            }
            return true;
        } catch (Exception e) {
            Log.e(LOG_SOURCE, "unpack failed", e);
            return false;
        }
    }

    /** Loads an image (file path or URL) off the main thread and shows it in imageView. */
    public static void imageAsyncToImageView(final Context ctx, final String path, final ImageView imageView) {
        if (path == null || imageView == null) return;
        new Thread(() -> {
            Bitmap bmp = null;
            try {
                if (path.startsWith("http://") || path.startsWith("https://")) {
                    try (InputStream in = new URL(path).openStream()) {
                        bmp = BitmapFactory.decodeStream(in);
                    }
                } else {
                    bmp = BitmapFactory.decodeFile(path);
                }
            } catch (Exception e) {
                Log.e(LOG_SOURCE, "image not loaded " + path, e);
            }
            final Bitmap result = bmp;
            if (result != null) {
                new Handler(Looper.getMainLooper()).post(() -> imageView.setImageBitmap(result));
            }
        }).start();
    }

    private static SharedPreferences prefs(Context ctx) {
        return ctx.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
