package it.pelralix.core.washer.axibianca.helper;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ConverterHelper {

    /**
     * This method converts dp unit to equivalent pixels, depending on device density.
     *
     * @param context Context to get resources and device specific display metrics
     * @param dp      A value in dp (density independent pixels) unit. Which we need to convert into pixels
     * @return An int value to represent px equivalent to dp depending on device density
     */
    public static int convertDpToPixel(Context context, float dp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        // The density ratio is divided as int before scaling, e.g. 480 dpi / 160 = 3, so 10 dp
        // gives 30 px. The result is truncated.
        return (int) (dp * (metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * This method converts device specific pixels to density independent pixels.
     *
     * @param context Context to get resources and device specific display metrics
     * @param px      A value in px (pixels) unit. Which we need to convert into dp
     * @return An int value to represent dp equivalent to px value
     */
    public static int convertPixelsToDp(Context context, float px) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // When densityDpi / DENSITY_DEFAULT is 1 as an int (160–319 dpi), dp comes out equal to
        // px. The next step then divides by the float density instead, e.g. 300 px at density
        // 2.625 gives 114 dp.
        float dp = px / (metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);

        // if conversion fails, use metrics.density as a safety net
        dp = dp == px ? px / metrics.density : dp;

        return (int) dp;
    }
}
