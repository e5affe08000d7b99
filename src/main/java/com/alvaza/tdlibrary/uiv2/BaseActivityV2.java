/*
 * Base for the v2 screens: it applies the theme chosen by TumbleDryerManager before the activity
 * is created and offers helpers that start other activities through Utilities.
 */
package com.alvaza.tdlibrary.uiv2;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alvaza.tdlibrary.manager.TumbleDryerManager;
import com.alvaza.tdlibrary.utils.Utilities;

public class BaseActivityV2 extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and before subclasses inflate their layouts,
        // or it would not apply to their views.
        setTheme(TumbleDryerManager.getInstance().getTheme());
        super.onCreate(savedInstanceState);
    }

    /**
     * Passes the base context, not the activity itself, on to Utilities.
     */
    public void startNewActivity(Class activity) {
        Utilities.safeStartNewActivity(getBaseContext(), activity);
    }

    public void startNewActivityWithBundle(Class activity, Bundle bundle) {
        Utilities.safeStartNewActivityWithBundle(getBaseContext(), activity, bundle);
    }
}
