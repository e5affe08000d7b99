/*
 * Reads and writes string and boolean values in one app-private SharedPreferences file named
 * SHARED_PREFERENCES, which every call opens again by that name.
 */
package com.alvaza.tdlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    private static final String SHARED_PREFERENCES = "SHARED_PREFERENCES";
    public static SharedPreferences getSharedpref(Context context) {
        return context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
    }
    public static String getString(Context context, String key, String defaultValue) {
        return getSharedpref(context).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates the in-memory value at once and writes to disk in the background without
        // reporting failure, so a following get already sees the new value.
        getSharedpref(context).edit().putString(key, value).apply();
    }
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getSharedpref(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSharedpref(context).edit().putBoolean(key, value).apply();
    }
}
