/*
 * Base dialog fragment that logs an analytics page on resume when a subclass sets
 * FLURRY_PAGE_NAME, and on non-phone devices sizes the dialog window to half the screen width and
 * nine-tenths of its height over a transparent background.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.utilities.Utility;

public class AbDialogFragment extends DialogFragment{

    /**
     * Left null or empty, no page is logged on resume.
     */
    protected String FLURRY_PAGE_NAME = null;

    @Override
    public void onResume() {
        super.onResume();
        if(!TextUtils.isEmpty(FLURRY_PAGE_NAME)){
            CandyAnalyticsManager.getInstance().logPage(FLURRY_PAGE_NAME);
        }
    }
    
    @Override
    public void onStart() {
        super.onStart();
        if (!Utility.isPhone(getActivity())) {
    	    
    	    // On a screen 1600 pixels wide by 1000 high, the window becomes 800 by 900; the
    	    // fractions are truncated to whole pixels.
    	    double width = getResources().getDisplayMetrics().widthPixels * 0.5;
    	    double height = getResources().getDisplayMetrics().heightPixels * 0.9;
    	    
    	    getDialog().getWindow().setLayout((int) width, (int)height);
    	    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    	}
    }
    
    
}
