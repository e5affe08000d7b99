/*
 * Every accessor fetches the SharedPreferences file anew from the application context and reads or
 * writes one key. Writes use commit, which blocks until the file is written. putLong is the
 * exception: it uses apply, which writes in the background while the new value is readable at
 * once. The constants at the end name the keys callers store.
 */
package it.pelralix.core.managers;

import android.content.Context;
import android.content.SharedPreferences;

import it.pelralix.core.CandyApplication;

/**
 * Static wrapper over the private "pelralix.prefs" file. Requires CandyApplication's app
 * context to be available.
 */
public class CandyPreferencesManager {

    private static SharedPreferences sharedPref() {
        Context ctx = CandyApplication.getAppContext();
        return ctx.getSharedPreferences("pelralix.prefs", Context.MODE_PRIVATE);
    }

    public static void putString(String var, String val) {
        SharedPreferences.Editor editor = sharedPref().edit();
        editor.putString(var, val);
        editor.commit();
    }

    /**
     * Returns null for a missing key, which callers such as isUpdatedVersion treat as never
     * stored.
     */
    public static String getString(String var) {
        SharedPreferences pref = sharedPref();
        return pref.getString(var, null);
    }

    /**
     * Getters return the given default for a missing key; a key stored under another type makes
     * the platform throw ClassCastException.
     */
    public static float getFloat(String var, float _default) {
        SharedPreferences pref = sharedPref();
        return pref.getFloat(var, _default);
    }

    public static void putFloat(String var, float val) {
        SharedPreferences.Editor editor = sharedPref().edit();
        editor.putFloat(var, val);
        editor.commit();
    }

    public static void putBoolean(String var, boolean val) {
        SharedPreferences.Editor editor = sharedPref().edit();
        editor.putBoolean(var, val);
        editor.commit();
    }

    public static boolean getBoolean(String var, boolean _default) {
        SharedPreferences pref = sharedPref();
        return pref.getBoolean(var, _default);
    }

    public static int getInt(String var, int _default) {
        SharedPreferences pref = sharedPref();
        return pref.getInt(var, _default);
    }

    public static long getLong(String var, long _default) {
        SharedPreferences pref = sharedPref();
        return pref.getLong(var, _default);
    }

    public static void putInt(String var, int val) {
        SharedPreferences.Editor editor = sharedPref().edit();
        editor.putInt(var, val);
        editor.commit();
    }

    /**
     * apply instead of commit: the call returns before the write reaches storage.
     */
    public static void putLong(String var, long val) {
        SharedPreferences.Editor editor = sharedPref().edit();
        editor.putLong(var, val);
        editor.apply();
    }

    /**
     * Removal is committed synchronously like the other writes.
     */
    public static void remove(String var) {
        SharedPreferences.Editor editor = sharedPref().edit();
        editor.remove(var);
        editor.commit();
    }


    public static final String ONESIGNAL_KEY = "one.signal";
    public static final String ONESIGNAL_PLAYERID = "one.signal.playerid";

    public static final String TABS_DISCLAIMER = "dw.tabs.disclaimer";

    public static final String NFC_STATS_JOB = "nfc.stats.job";

    public static final String DELAYED_START_TIME = "delayed.start.time";

    public static final String ONBOARDING_VERSION = "onboarding.version";

    public static final String OREEGANO_ONBOARDING_VERSION = "oreegano.onboarding.version";

    /**
     * Key under which CandyAppUpdateManager reads and saves the last version that ran its update
     * actions.
     */
    public static final String APP_VERSION = "preference.app.version";
}
