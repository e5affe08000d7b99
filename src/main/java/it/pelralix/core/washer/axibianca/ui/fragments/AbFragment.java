/*
 * Base fragment that, each time it resumes, logs a page view with the analytics manager, but only
 * if a subclass has set a non-empty page name.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import it.pelralix.core.classes.CandyAnalyticsManager;

public class AbFragment extends Fragment {
    protected String FLURRY_PAGE_NAME = null;

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(FLURRY_PAGE_NAME))
        {
            CandyAnalyticsManager.getInstance().logPage(FLURRY_PAGE_NAME);
        }
    }
}
