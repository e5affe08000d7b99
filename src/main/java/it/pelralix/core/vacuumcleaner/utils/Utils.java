package it.pelralix.core.vacuumcleaner.utils;

import android.content.Context;

/**
 * Resource look-ups by name, for the keys that the JSON files (vacuum maintenance and support,
 * ClickWash helper and results) give instead of resource ids.
 */
public class Utils {

    /**
     * The id of the resource named name of the given type ("string", "drawable", ...) in the app
     * package, or 0 when there is none.
     */
    public static int getResourceId(Context context, String name, String type) {
        if (name == null || name.isEmpty()) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * The text of the string resource named key; a key with no such resource is returned as it
     * is, so plain texts in the files show unchanged.
     */
    public static String getString(Context context, String key) {
        int id = getResourceId(context, key, "string");
        return id != 0 ? context.getString(id) : key;
    }
}
