/*
 * Hands out asset typefaces through one synchronized static map, keyed by the name as the caller
 * passed it, so each font that loads is read from the assets once.
 */
package it.pelralix.core.classes.utilities;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;

/**
 * Loads typefaces from the assets once (by file name, "fonts/" + name tried too) and keeps them.
 */
public class FontCache {

    private static final HashMap<String, Typeface> fontCache = new HashMap<>();

    public static synchronized Typeface getTypeface(String fontName, Context context) {
        if (fontName == null || context == null) return null;
        Typeface tf = fontCache.get(fontName);
        if (tf != null) return tf;
        // A name with a slash is used as given; a bare name such as "a.ttf" tries "fonts/a.ttf"
        // first, then "a.ttf".
        String[] paths = fontName.contains("/") ? new String[]{fontName} : new String[]{"fonts/" + fontName, fontName};
        for (String path : paths) {
            try {
                tf = Typeface.createFromAsset(context.getAssets(), path);
                break;
            } catch (Exception e) {
                Log.d("FontCache", "no font at " + path);
            }
        }
        // Failures are not stored, so a missing font is looked up again on every call and null
        // comes back.
        if (tf != null) fontCache.put(fontName, tf);
        return tf;
    }
}
