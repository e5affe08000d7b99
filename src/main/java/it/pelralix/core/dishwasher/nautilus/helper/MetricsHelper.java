/*
 * Reports a view's measured height and width once, after its first global layout pass.
 */
package it.pelralix.core.dishwasher.nautilus.helper;

import android.view.View;
import android.view.ViewTreeObserver;

public class MetricsHelper {

    public interface OnMetricsListener {
        void onMeasured(View v, int height, int width);
    }

    /**
     * The layout listener removes itself after the first callback, even when the caller's listener
     * is null, so later layouts trigger nothing.
     */
    public static void setMetricsListener(final View v, final OnMetricsListener listener) {
        v.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        if (listener != null){

                            listener.onMeasured(v, v.getHeight(), v.getWidth());
                        }

                        v.getViewTreeObserver().removeOnGlobalLayoutListener(this); //Wait until height measured
                        //at least once, then remove
                        //listener
                    }

                });
    }
}
