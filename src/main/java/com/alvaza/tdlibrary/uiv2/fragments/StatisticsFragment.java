/*
 * Shows usage statistics: a pie chart splitting the dryer's cycles into high, medium and low
 * energy-impact shares, a legend of colour keys and the total cycle count, all read from the
 * ApplianceStatus singleton. onCreateView inflates the layout, keeps it in mView and sets the
 * fixed labels, then setStatisticsUI builds the chart. Each slice is made by getUpdatedSliceValue,
 * which also appends that slice's legend entry to mKeysContainer.
 */
package com.alvaza.tdlibrary.uiv2.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alvaza.tdlibrary.R;
import com.alvaza.tdlibrary.databinding.V3FragmentStatisticsBinding;
import com.alvaza.tdlibrary.models.ApplianceStatus;
import com.alvaza.tdlibrary.uiv2.components.FontTextView;
import com.alvaza.tdlibrary.utils.AbChartKeyFrame;
import com.alvaza.tdlibrary.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class StatisticsFragment extends Fragment
{
    /**
     * Kept so setStatisticsUI can look up its views; that public method must not run before
     * onCreateView has set this field and mKeysContainer.
     */
    private View mView;
    private LinearLayout mKeysContainer;
    private V3FragmentStatisticsBinding binding;

    public static StatisticsFragment newInstance()
    {
        StatisticsFragment fragment = new StatisticsFragment();
        return fragment;
    }

    public StatisticsFragment()
    {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mView = inflater.inflate(R.layout.v3_fragment_statistics, container, false);

        mKeysContainer = (LinearLayout) mView.findViewById(R.id.chart_keys_container);

        ((FontTextView) mView.findViewById(R.id.pie_label)).setText(StringUtils.getResourceStringByName("STATISTICS_PROGRAMS_USAGE"));
        ((FontTextView) mView.findViewById(R.id.total_cycles_label)).setText(StringUtils.getResourceStringByName("STATISTICS_TOTAL_PROGRAMS_DESCRIPTION"));

        setStatisticsUI();

        return mView;
    }

    public void setStatisticsUI()
    {
        PieChartView pieChartView = mView.findViewById(R.id.pie_chart);
        FontTextView totalCyclesTextView = mView.findViewById(R.id.total_cycles_text_view);
        LinearLayout noChart = mView.findViewById(R.id.noChartAvailable);

        // With zero cycles there is nothing to split, so the chart is hidden and the no-chart
        // placeholder is shown instead; any nonzero count swaps both.
        pieChartView.setVisibility(ApplianceStatus.instance().totalCycles == 0 ? View.GONE : View.VISIBLE);
        noChart.setVisibility(ApplianceStatus.instance().totalCycles == 0 ? View.VISIBLE : View.GONE);

        PieChartData data = new PieChartData();
        List<SliceValue> values = new ArrayList<>();

        // Each slice's size is the raw cycle count, while its label is the percentage from
        // ApplianceStatus.getPercentValue; the colour pair is chosen by dryerModel.isCandy().
        SliceValue sliceValue = getUpdatedSliceValue(ApplianceStatus.instance().highEnergyImpactCycles, ApplianceStatus.getPercentValue(ApplianceStatus.instance().highEnergyImpactCycles) + "%", StringUtils.getResourceStringByName("STATISTICS_HIGH_EFFICIENCY"), ContextCompat.getColor(getActivity(), ApplianceStatus.instance().dryerModel.isCandy() ? R.color.reply_td_candy_stats_high : R.color.reply_td_hoover_stats_low));
        values.add(sliceValue);

        sliceValue = getUpdatedSliceValue(ApplianceStatus.instance().midEnergyImpactCycles, ApplianceStatus.getPercentValue(ApplianceStatus.instance().midEnergyImpactCycles) + "%", StringUtils.getResourceStringByName("STATISTICS_MEDIUM_EFFICIENCY"), ContextCompat.getColor(getActivity(), ApplianceStatus.instance().dryerModel.isCandy() ? R.color.reply_td_candy_stats_mid : R.color.reply_td_hoover_stats_mid));
        values.add(sliceValue);

        // The low slice's legend key gets a leading ">" before its resource text.
        sliceValue = getUpdatedSliceValue(ApplianceStatus.instance().lowEnergyImpactCycles, ApplianceStatus.getPercentValue(ApplianceStatus.instance().lowEnergyImpactCycles) + "%", ">" + StringUtils.getResourceStringByName("STATISTICS_LOW_EFFICIENCY"), ContextCompat.getColor(getActivity(), ApplianceStatus.instance().dryerModel.isCandy() ? R.color.reply_td_candy_stats_low : R.color.reply_td_hoover_stats_high));
        values.add(sliceValue);

        data.setValues(values);

        // A centre circle at 0.4 of the radius turns the pie into a ring, with a spacing of 1
        // between slices.
        data.setCenterCircleScale(0.4f);

        pieChartView.setCircleFillRatio(0.8f);
        // The chart is fixed at 97 degrees of rotation and user rotation is turned off, so the
        // slice layout does not move when touched.
        pieChartView.setChartRotation(97, false);
        pieChartView.setChartRotationEnabled(false);

        data.setHasCenterCircle(true);
        data.setSlicesSpacing(1);

        data.setHasLabels(true);
        // Labels are drawn outside the slices, so each percentage sits beside its ring segment.
        data.setHasLabelsOutside(true);

        pieChartView.setPieChartData(data);
        pieChartView.setOnValueTouchListener(new PieChartOnValueSelectListener()
        {
            @Override
            public void onValueSelected(int i, SliceValue sliceValue)
            {

            }

            @Override
            public void onValueDeselected()
            {

            }
        });

        // The total is shown as a plain integer, including zero when the chart is hidden.
        totalCyclesTextView.setText(Integer.toString(ApplianceStatus.instance().totalCycles));
    }


    /**
     * Builds one slice and also adds a legend row in the same colour to mKeysContainer. Because
     * nothing here clears the container, each further call of setStatisticsUI appends three more
     * rows.
     */
    private SliceValue getUpdatedSliceValue(double newValue, String newLabel, String newKey, int color)
    {
        SliceValue newSliceValue = new SliceValue();
        newSliceValue.setValue((float) newValue);
        newSliceValue.setLabel(newLabel);
        newSliceValue.setColor(color);
        AbChartKeyFrame chartKeyFrame = new AbChartKeyFrame(getActivity());
        chartKeyFrame.setKey(newKey);
        chartKeyFrame.setKeyIndicator(color);
        chartKeyFrame.setBottom(100);
        mKeysContainer.addView(chartKeyFrame);

        return newSliceValue;
    }


    @Override
    public void onDetach()
    {
        super.onDetach();

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}
