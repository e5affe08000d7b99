/*
 * Draws a pie chart of how wash cycles split across three temperature buckets from the temperature
 * part of the statistics, with a legend row for each slice. updateStatistics extracts that part
 * and, outside demo mode, calls updateUI. updateUI shows a "not enough data" message when the
 * three counts sum to under 3 or when no statistics exist; otherwise it draws the chart and
 * decides whether to show the note. In demo mode with no statistics, it draws fixed 60/30/10
 * slices instead. Building a slice also appends its legend key, so each rebuild first clears the
 * key container.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.dishwasher.nautilus.model.statistics.Statistics;
import it.pelralix.core.dishwasher.nautilus.model.statistics.TemperatureStatistics;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusStatsInfoActivity;
import it.pelralix.core.dishwasher.nautilus.ui.dialog.NautilusStatsInfoDialogFragment;
import it.pelralix.core.dishwasher.nautilus.ui.widget.AbChartKeyView;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class NautilusStatsTemperatureFragment extends NautilusStatisticsBaseFragment {

    private View mView;
    /**
     * Holds only the temperature part extracted in updateStatistics, or a placeholder created by
     * fillWithDemoData.
     */
    private TemperatureStatistics mStatistics;
    /**
     * Legend container that getUpdatedSliceValue appends to; it must be bound in onViewCreated
     * before any chart is built.
     */
    private LinearLayout mKeysContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_bianca_stats_temperature, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mKeysContainer = (LinearLayout) mView.findViewById(R.id.chart_keys_container);

        mView.findViewById(R.id.stats_temperature_i_imageView).setOnClickListener(v -> showInfo());
    }

    @Override
    protected void updateUI() {
        if(mStatistics != null) {
            // Skips drawing while the fragment is detached, because the colors and legend views
            // need the activity.
            if(getActivity() != null) {
                // Minimum sample check on the summed counts. For example, counts 1, 1 and 0 sum to
                // 2, so the chart is hidden and the message is shown.
                if (mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_40) + mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_60_TO_90) + mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_0_TO_30) < 3) {
                    mView.findViewById(R.id.temperatures_chart).setVisibility(View.GONE);
                    mView.findViewById(R.id.not_enough_data_message).setVisibility(View.VISIBLE);
                } else {
                    updateChart();
                    updateNotes();
                }
            }
        } else if (CandyApplication.isDemo(getActivity())){
            fillWithDemoData();
        } else {
            mView.findViewById(R.id.temperatures_chart).setVisibility(View.GONE);
            mView.findViewById(R.id.not_enough_data_message).setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void fillWithDemoData() {
        // Clears existing keys so that repeated calls do not stack duplicate legend rows.
        mKeysContainer.removeAllViews();
        if(mStatistics ==null) {
            // After this, mStatistics is no longer null, so a later updateUI takes the data branch
            // instead of the demo branch.
            mStatistics = new Statistics().getTemperatureStatistics();
        }
        PieChartView pieChart = (PieChartView) mView.findViewById(R.id.temperatures_chart);
        PieChartData pieChartData = new PieChartData();

        List<SliceValue> sliceValues = new ArrayList<SliceValue>();

        String description1 = "60%";
        String description2 = "30%";
        String description3 = "10%";


        // The slice values 60, 30 and 10 sum to 100, so each slice's share matches its hard-coded
        // percentage label.
        sliceValues.add(getUpdatedSliceValue(60d, description1, "45-55C°", ContextCompat.getColor(getActivity(), R.color.candy_color9)));
        sliceValues.add(getUpdatedSliceValue(30d, description2,  "60-65C°", ContextCompat.getColor(getActivity(), R.color.candy_color7)));
        sliceValues.add(getUpdatedSliceValue(10d, description3, "70-75C°", ContextCompat.getColor(getActivity(), R.color.candy_color8)));
        pieChartData.setValues(sliceValues);
       // The center hole takes 40% of the pie radius, and the pie fills 70% of the view. Labels
       // are drawn outside the slices.
       pieChartData.setCenterCircleScale(.4f);
        pieChart.setCircleFillRatio(0.7F);
        pieChart.setChartRotation(270, false);
        pieChartData.setHasCenterCircle(true);
        pieChartData.setSlicesSpacing(1);
        pieChartData.setHasLabels(true);
        pieChartData.setHasLabelsOutside(true);
        pieChart.setPieChartData(pieChartData);
        pieChart.setOnValueTouchListener(new PieChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int arcIndex, SliceValue value) {

            }

            @Override
            public void onValueDeselected() {

            }
        });
        // In demo mode the note is always shown, unlike updateNotes, which applies a condition.
        mView.findViewById(R.id.notes_container).setVisibility(View.VISIBLE);
        ((TextView)mView.findViewById(R.id.notes)).setText(getString(R.string.CNY_STATISTICS_TEMPERATURE_CELL_NOTE_DETAIL));

    }

    @Override
    public void updateStatistics(Statistics statistics) {
        // The statistics argument must be non-null, because it is dereferenced before any check.
        mStatistics = statistics.getTemperatureStatistics();
        if(!CandyApplication.isDemo(getActivity())){
        updateUI();
    }
    }

    private void updateNotes() {
        // The note appears only when the TEMPERATURE_0_TO_30 count is positive and strictly
        // greater than both other counts. Counts of 5, 5 and 2 hide it because of the tie.
        boolean showNotes = mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_0_TO_30) > 0 &&
                mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_0_TO_30) > mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_40) &&
                mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_0_TO_30) > mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_60_TO_90);
        if (mView != null) {
            mView.findViewById(R.id.notes_container).setVisibility(showNotes ? View.VISIBLE : View.GONE);
        }
    }


    private void updateChart() {
        if(mKeysContainer != null) {
            mKeysContainer.removeAllViews();
        }
        if(mView != null) {
            PieChartView pieChart = (PieChartView) mView.findViewById(R.id.temperatures_chart);
            TextView textView = (TextView) mView.findViewById(R.id.not_enough_data_message);

            // A second threshold owned by TemperatureStatistics, checked in addition to the sum
            // test in updateUI.
            if (mStatistics.isDataEnough()) {
                textView.setVisibility(View.GONE);
                PieChartData pieChartData = new PieChartData();

                List<SliceValue> sliceValues = new ArrayList<SliceValue>();
                // Each slice's size is the raw count, while its label is the percentage string
                // from the statistics. Legend rows follow the order of these calls.
                sliceValues.add(getUpdatedSliceValue(mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_0_TO_30), mStatistics.calculateUpTo30Percentage(), "45-55°", ContextCompat.getColor(getActivity(), R.color.candy_color9)));
                sliceValues.add(getUpdatedSliceValue(mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_40), mStatistics.calculateUpTo40Percentage(), "60-65°", ContextCompat.getColor(getActivity(), R.color.candy_color7)));
                sliceValues.add(getUpdatedSliceValue(mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_60_TO_90), mStatistics.calculateUpTo90Percentage(), "70-75°", ContextCompat.getColor(getActivity(), R.color.candy_color8)));
                pieChartData.setValues(sliceValues);
                pieChartData.setCenterCircleScale(.4f);
                pieChart.setCircleFillRatio(0.7F);
                pieChart.setChartRotation(270, false);
                pieChartData.setHasCenterCircle(true);
                pieChartData.setSlicesSpacing(1);
                pieChartData.setHasLabels(true);
                pieChartData.setHasLabelsOutside(true);
                pieChart.setPieChartData(pieChartData);
                pieChart.setOnValueTouchListener(new PieChartOnValueSelectListener() {
                    @Override
                    public void onValueSelected(int arcIndex, SliceValue value) {

                    }

                    @Override
                    public void onValueDeselected() {

                    }
                });
            } else {
                pieChart.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Besides returning the slice, this adds a legend key with the same color to mKeysContainer,
     * so it must not run before that container is bound.
     */
    private SliceValue getUpdatedSliceValue(double value, String valueDescription, String description, int color) {
        SliceValue sliceValue = new SliceValue();
        // The double count is narrowed to float, which is what SliceValue stores.
        sliceValue.setValue((float)value);
        sliceValue.setLabel(valueDescription);
        sliceValue.setColor(color);


        AbChartKeyView chartKey = new AbChartKeyView(getActivity());
        chartKey.setKey(description);
        chartKey.setKeyIndicator(color);
        chartKey.setBottom(100);

        mKeysContainer.addView(chartKey);
        return sliceValue;
    }

    /**
     * Show the statistics description fullscreen or as modal dialog, depending on the screen size
     */
    private void showInfo() {
        // The info screen or dialog reads these argument keys.
        Bundle bundle = new Bundle();
        bundle.putInt("title_extra", R.string.GEN_BACK);
        bundle.putInt("image_res_id_extra", R.drawable.dw_temperature);
        bundle.putInt("content_extra", R.string.DW_INFO_DETAIL_TEMPERATURE);

        if (Utility.isPhone(getActivity())) {
            Intent intent = new Intent(getActivity(), NautilusStatsInfoActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        } else {
            NautilusStatsInfoDialogFragment dialogFragment = new NautilusStatsInfoDialogFragment();
            dialogFragment.setArguments(bundle);
            dialogFragment.show(getChildFragmentManager(), "stats_info");
            // Completes the show transaction immediately so that getDialog returns the created
            // dialog.
            getChildFragmentManager().executePendingTransactions();
            dialogFragment.getDialog().setOnDismissListener(dialog -> {
            });
        }
    }
}
