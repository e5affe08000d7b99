/*
 * Wraps one private SharedPreferences file for reading and writing settings strings. The store
 * sits in a static field that every constructor call sets, so the static saveString and getString
 * work only after getInstance or the constructor has run once.
 */
package com.example.wclibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Template for saving/retrieving Settings in app
 */
public class BasePreferences {
    private static SharedPreferences sharedPreferences;
    private static final String SHARED_PREFERENCES = "shared_preferences";
    private static BasePreferences basePreference;

    private Object list;

    public static BasePreferences getInstance(Context ctx) {
        if (basePreference == null) {
            basePreference = new BasePreferences(ctx);
        }
        return basePreference;
    }
    public BasePreferences(Context context) {
        sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
    }

    protected static void saveString(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getString(String key) {
        if (sharedPreferences != null) {
            // A missing key and any read before an instance exists both give an empty string.
            return sharedPreferences.getString(key, "");
        } else
            return "";
    }

}
