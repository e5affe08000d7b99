/*
 * Base dialog fragment that logs a page view on each resume when a subclass sets FLURRY_PAGE_NAME,
 * and that resizes its window on start on non-phone devices.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.utilities.Utility;

public class NautilusDialogFragment extends DialogFragment {

    /**
     * While this is null or empty, nothing is logged.
     */
    protected String FLURRY_PAGE_NAME = null;

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(FLURRY_PAGE_NAME)) {
            CandyAnalyticsManager.getInstance().logPage(FLURRY_PAGE_NAME);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(!Utility.isPhone(getActivity())){

            // Half the screen width and nine tenths of its height, so a 1600 by 1000 pixel display
            // gives an 800 by 900 window.
            double width = getResources().getDisplayMetrics().widthPixels * 0.50;
            double height = getResources().getDisplayMetrics().heightPixels * 0.90;

            getDialog().getWindow().setLayout((int) width, (int) height);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
