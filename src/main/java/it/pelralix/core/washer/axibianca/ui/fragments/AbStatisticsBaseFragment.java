/*
 * Runs fillWithDemoData on each resume in demo mode and updateUI otherwise; both hooks and
 * updateStatistics are empty here, so behaviour comes only from subclasses that override them.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.washer.axibianca.model.statistics.Statistics;

public class AbStatisticsBaseFragment extends AbFragment {

    @Override
    public void onResume() {
        super.onResume();

        if (CandyApplication.isDemo(getActivity())) {
            fillWithDemoData();
        } else {
            updateUI();
        }
    }

    protected void fillWithDemoData() {

    }

    protected void updateUI() {

    }

    public void updateStatistics(Statistics statistics) {

    }

}
