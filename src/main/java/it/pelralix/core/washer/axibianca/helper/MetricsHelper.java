package it.pelralix.core.washer.axibianca.helper;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

public class MetricsHelper {

    /**
     * Ottiene altezza e larghezza di una View non prima che essa sia stata disegnata
     *
     * @param v il riferimento alla View di cui si vogliono conoscere dimensioni
     * @param l il listener che permette di conoscere i valori una volta misurati.
     *          Può essere null, in tal caso non fa nulla
     */
    public static void setMetricsListener(final View v, final OnMetricsListener l) {

        // Fires on the first global layout after the call, once the size is known. It then removes
        // itself, so the callback runs only once. A null listener still unregisters.
        v.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (l != null) {
                    // Height is passed before width, matching onMeasured's parameter order.
                    l.onMeasured(v, v.getHeight(), v.getWidth());
                }

                // Remove this listener
                v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public static int dpToPx(final float dp, final Context context) {
        return dpToPx(dp, context.getResources());
    }

    public static int dpToPx(final float dp, final Resources resources) {
        // The cast truncates toward zero, e.g. 10.5 px becomes 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static float pxToDp(final float px, final Context context) {
        return pxToDp(px, context.getResources());
    }

    public static float pxToDp(final float px, final Resources resources) {
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        // At density 3, 90 px becomes 30 dp. The result is not rounded.
        return px / metrics.density;
    }

    public static float pxToSp(final float px, final Context context) {
        return pxToSp(px, context.getResources());
    }

    public static float pxToSp(final float px, final Resources resources) {
        final DisplayMetrics metrics = resources.getDisplayMetrics();
        // scaledDensity includes the user's font scale, so the same px gives fewer sp with a
        // larger font setting.
        return px / metrics.scaledDensity;
    }

    public interface OnMetricsListener {
        void onMeasured(View v, int height, int width);
    }
}
