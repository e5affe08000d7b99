/*
 * Shows the washer's total number of program runs and their total running time, formatted from
 * minutes. updateStatistics stores the statistics it is given and redraws at once. Missing
 * statistics show "0" for both values. Every redraw checks that the view exists, because
 * statistics can arrive before the view is inflated.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.washer.axibianca.helper.StatisticsHelper;
import it.pelralix.core.washer.axibianca.model.statistics.Statistics;

public class AbStatsGeneralFragment extends AbStatisticsBaseFragment {
    private View mView;
    /**
     * Last statistics passed to updateStatistics; null until the first call.
     */
    private Statistics mStatistics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_bianca_stats_general, container, false);

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getTitle();
    }

    private void getTitle() {
        if (getArguments() != null) {
            String title = getArguments().getString("EXTRA_TITLE");
            ((TextView) mView.findViewById(R.id.title)).setText(title);
        }
    }

    @Override
    protected void updateUI() {
        // Skipping the update when the view is null relies on a later updateUI call, once the view
        // exists, to draw the stored statistics.
        if (mView != null) {
            TextView totalCyclesText = (TextView) mView.findViewById(R.id.total_cycles);
            TextView totalTimeText = (TextView) mView.findViewById(R.id.total_time);

            if (mStatistics != null) {
                totalCyclesText.setText(mStatistics.getProgramCountTotal().toString());
                // The total is taken as minutes and narrowed to int for the formatter; the second
                // argument to getProgramsTotalTime is passed as false here and in demo mode.
                long totalTime = StatisticsHelper.getProgramsTotalTime(mStatistics, false, getActivity());
                totalTimeText.setText(DateTimeUtility.formatProgramTimeFromMinutes(getActivity(), (int) totalTime));
            } else {
                totalCyclesText.setText("0");
                totalTimeText.setText("0");
            }

        }
    }

    @Override
    public void fillWithDemoData() {
        if (mView != null) {
            TextView totalCyclesText = (TextView) mView.findViewById(R.id.total_cycles);
            TextView totalTimeText = (TextView) mView.findViewById(R.id.total_time);

            totalCyclesText.setText("45");
            // Demo mode fixes the cycle count at 45, but the time still comes from whatever
            // statistics are stored in mStatistics.
            long totalTime = StatisticsHelper.getProgramsTotalTime(mStatistics, false, getActivity());
            totalTimeText.setText(DateTimeUtility.formatProgramTimeFromMinutes(getActivity(), (int) totalTime));
        }
    }

    @Override
    public void updateStatistics(Statistics statistics) {
        // Stores the statistics first so that updateUI, now or later, draws the latest values.
        mStatistics = statistics;
        updateUI();
    }
}
