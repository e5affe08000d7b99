/*
 * Helpers for the app: load the bundled Roboto fonts from assets, tint a drawable, and read or
 * write string settings in one private preferences file.
 */
package it.pelralix.core.microwave.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class SystemUtils {

    /**
     * Creates a new Typeface from the asset file on every call, so callers that reuse it must
     * cache it themselves.
     */
    public static Typeface getFontTypeface(Context context, boolean bold) {

        if (bold == true) {
            return Typeface.createFromAsset(context.getAssets(), "fonts/roboto_bold.ttf");
        } else {
            return Typeface.createFromAsset(context.getAssets(), "fonts/roboto_regular.ttf");
        }
    }

    public static Drawable tintMyDrawable(Drawable drawable, int color) {
        // wrap may return a different object, so callers must use the returned drawable. SRC_IN
        // keeps the drawable's alpha and replaces its colors with the tint.
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, color);
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);

        return drawable;
    }

    /**
     * Read and save both use this name, so they work on the same store.
     */
    private static final String PREFERENCES_FILE = "microwave_settings";

    public static String readSharedSetting(Context ctx, String settingName,
                                           String defaultValue) {
        SharedPreferences sharedPref = ctx.getSharedPreferences(
                PREFERENCES_FILE, Context.MODE_PRIVATE);
        return sharedPref.getString(settingName, defaultValue);
    }

    public static void saveSharedSetting(Context ctx, String settingName,
                                         String settingValue) {
        SharedPreferences sharedPref = ctx.getSharedPreferences(
                PREFERENCES_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(settingName, settingValue);
        // apply writes to disk in the background. A later readSharedSetting already sees the new
        // value.
        editor.apply();
    }
}
