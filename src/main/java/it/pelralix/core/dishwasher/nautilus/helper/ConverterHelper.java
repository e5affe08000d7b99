/*
 * Converts dp to pixels and back using the density factor densityDpi / 160.
 */
package it.pelralix.core.dishwasher.nautilus.helper;

import android.content.Context;
import android.util.DisplayMetrics;

public class ConverterHelper {

    public static int convertDpToPixel(Context context, float dp){
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The factor uses integer division, so 480 dpi multiplies by 3 and 320 dpi multiplies by
        // 2.
        int px = (int) (dp * (metrics.densityDpi / 160));
        return px;
    }

    public static int convertPixelsToDp(Context context, float px){
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float dp = px / (Math.round(metrics.densityDpi / 160));
        // When the factor is 1, dividing leaves px unchanged, so the float density is used
        // instead.
        dp = dp == px ? px / metrics.density : dp;

        return (int) dp;
    }

}
