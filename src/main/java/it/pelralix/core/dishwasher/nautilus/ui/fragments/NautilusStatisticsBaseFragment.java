/*
 * Base for the statistics and settings fragments: onResume always calls updateUI, and all three
 * hooks do nothing unless a subclass overrides them.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import androidx.fragment.app.Fragment;

import it.pelralix.core.dishwasher.nautilus.model.statistics.Statistics;

public class NautilusStatisticsBaseFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        updateUI();
    }

    protected void updateUI() {

    }

    public void updateStatistics(Statistics statistics) {

    }

    protected void fillWithDemoData() {

    }
}
