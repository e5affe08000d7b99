/*
 * A statistics screen that shows how a washer's cycles split into three temperature bands (0-30,
 * 40, 60-90) as a donut chart, with a colour key and a suggestion note. Data arrives through
 * updateStatistics, which stores the band counts and redraws via updateUI unless the app is in
 * demo mode; demo mode instead calls fillWithDemoData, which draws fixed percentages. Both drawing
 * paths build slices through getUpdatedSliceValue, which also appends one key view per slice, so
 * the key container is cleared before each redraw. The views looked up in onViewCreated must exist
 * before any drawing method runs.
 */
package it.pelralix.core.newnfc.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.newnfc.activities.NFCStatisticsActivity;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.model.statistics.Statistics;
import it.pelralix.core.washer.axibianca.model.statistics.TemperatureStatistics;
import it.pelralix.core.washer.axibianca.ui.fragments.AbStatisticsBaseFragment;
import it.pelralix.core.washer.axibianca.ui.widget.AbChartKeyView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import org.apache.commons.lang3.ArrayUtils;

public class NFCStatisticsTemperature extends AbStatisticsBaseFragment {

    /**
     * Inflated root layout; every later view lookup goes through it.
     */
    private View mView;
    /**
     * Null until updateStatistics or fillWithDemoData sets it; updateUI does nothing while it is
     * null.
     */
    private TemperatureStatistics mStatistics;
    /**
     * Holds the colour key rows, one per slice added by getUpdatedSliceValue.
     */
    private LinearLayout mKeysContainer;
    private LinearLayout notesContainer;
    private TextView textView;

    public static NFCStatisticsTemperature newInstance() {
        return new NFCStatisticsTemperature();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_bianca_stats_temperature, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mKeysContainer = (LinearLayout) mView.findViewById(R.id.chart_keys_container);
        notesContainer = (LinearLayout) mView.findViewById(R.id.notes_container);
        View hint = mView.findViewById(R.id.stats_temperature_i_imageView);
        // The info hint icon from the shared layout is hidden on this screen.
        hint.setVisibility(View.GONE);
        textView = (TextView) mView.findViewById(R.id.not_enough_data_message);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.candy_color1));
    }

    @Override
    protected void updateUI() {
        // Redraws only once statistics exist and the fragment is still attached, because the chart
        // and key code need an activity for colours and views.
        if (mStatistics == null)
            return;
        if (getActivity() == null) return;
        // When all three band counts are zero, the chart is replaced by the "not enough data"
        // message; otherwise the chart and notes are rebuilt and their container shown.
        if (mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_40) == 0 &&
                mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_60_TO_90) == 0 &&
                mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_0_TO_30) == 0) {

            PieChartView chart = (PieChartView) mView.findViewById(R.id.temperatures_chart);
            TextView textView = (TextView) mView.findViewById(R.id.not_enough_data_message);
            chart.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        } else {
            updateChart();
            updateNotes();
            (mView.findViewById(R.id.temperatures_chart_container_linearLayout)).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void fillWithDemoData() {
        // Cleared first because each getUpdatedSliceValue call appends a key row; redrawing
        // without this would duplicate the key.
        mKeysContainer.removeAllViews();
        if (mStatistics == null) {
            Washer washer = (Washer) ((NFCStatisticsActivity)getActivity()).getWasher();
            mStatistics = new Statistics(washer.getStoredStatistics(), false).getTemperatureStatistics();
        }
        PieChartView chart = (PieChartView) mView.findViewById(R.id.temperatures_chart);

        PieChartData data = new PieChartData();
        List<SliceValue> values = new ArrayList<SliceValue>();
        values.add(getUpdatedSliceValue(60f, "60%", "0-30C°",
                ContextCompat.getColor(getActivity(), R.color.candy_color9)));
        values.add(getUpdatedSliceValue(39f, "39%", "40C°",
                ContextCompat.getColor(getActivity(), R.color.candy_color7)));
        values.add(getUpdatedSliceValue(1f, "1%", "60-90C°",
                ContextCompat.getColor(getActivity(), R.color.candy_color8)));
        data.setValues(values);

        data.setCenterCircleScale(0.4f);
        chart.setCircleFillRatio(0.8f);
        // Fixed start angle of 97 degrees for the demo chart; updateChart derives its angle from
        // the data instead.
        chart.setChartRotation(97, false);
        chart.setChartRotationEnabled(false);

        data.setHasCenterCircle(true);
        data.setSlicesSpacing(1);
        data.setHasLabels(true);
        data.setHasLabelsOutside(true);

        chart.setPieChartData(data);
        chart.setOnValueTouchListener(new PieChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int arcIndex, SliceValue value) {
            }

            @Override
            public void onValueDeselected() {
            }
        });

        notesContainer.setVisibility(View.VISIBLE);
        TextView textView = (TextView) mView.findViewById(R.id.notes);
        textView.setText(getStringForNotes());
    }

    @Override
    public void updateStatistics(Statistics statistics) {
        mStatistics = statistics.getTemperatureStatistics();
        // In demo mode the statistics are stored but not drawn, so the demo chart stays on screen.
        if(!CandyApplication.isDemo(getActivity())) updateUI();
    }

    /**
     * Shows the notes container only when the three band counts sum to more than two cycles; for
     * example 1 + 1 + 0 = 2 keeps it hidden, 2 + 1 + 0 = 3 shows it.
     */
    private void  updateNotes () {
        int numberOfCycles = mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_0_TO_30)
                + mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_40)
                + mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_60_TO_90);
        boolean hasEnoughData = numberOfCycles > 2;
        if (mView != null) {
            LinearLayout container = (LinearLayout) mView.findViewById(R.id.notes_container);
            container.setVisibility(hasEnoughData ? View.VISIBLE : View.GONE);
        }
    }
    private void updateChart() {
        if (mKeysContainer != null) {
            mKeysContainer.removeAllViews();
        }
        if (mView != null) {
            PieChartView chart = (PieChartView) mView.findViewById(R.id.temperatures_chart);
            TextView textView = (TextView) mView.findViewById(R.id.not_enough_data_message);
            // Whether enough data exists is decided by the statistics object itself, separately
            // from the all-zero check in updateUI.
            if (mStatistics.isDataEnough()) {
                textView.setVisibility(View.GONE);
                PieChartData data = new PieChartData();
                List<SliceValue> values = new ArrayList<SliceValue>();
                // Index 0, 1 and 2 are taken as the 0-30, 40 and 60-90 percentages, matching the
                // order the slices are added below; slice sizes use the raw counts while labels
                // show these percentages.
                int[] percentValues = mStatistics.getPercentValues();
                values.add(getUpdatedSliceValue(
                        mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_0_TO_30),
                        percentValues[0] + "%",
                        "0-30°",
                        ContextCompat.getColor(getActivity(), R.color.candy_color9)));
                values.add(getUpdatedSliceValue(
                        mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_40),
                        percentValues[1] + "%",
                        "40°",
                        ContextCompat.getColor(getActivity(), R.color.candy_color7)));
                values.add(getUpdatedSliceValue(
                        mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_60_TO_90),
                        percentValues[2] + "%",
                        "60-90°",
                        ContextCompat.getColor(getActivity(), R.color.candy_color8)));
                data.setValues(values);

                data.setCenterCircleScale(0.4f);
                chart.setCircleFillRatio(0.8f);
                // The largest percentage is used directly as the rotation angle in degrees; for
                // percentages 50, 30 and 20 the chart starts rotated by 50.
                int rotationIndex = Collections.max(Arrays.asList(ArrayUtils.toObject(percentValues)));
                chart.setChartRotation(rotationIndex, false);
                chart.setChartRotationEnabled(false);

                data.setHasCenterCircle(true);
                data.setSlicesSpacing(1);
                data.setHasLabels(true);
                data.setHasLabelsOutside(true);

                chart.setPieChartData(data);
                chart.setOnValueTouchListener(new PieChartOnValueSelectListener() {
                    @Override
                    public void onValueSelected(int arcIndex, SliceValue value) {
                    }

                    @Override
                    public void onValueDeselected() {
                    }
                });
            } else {
                chart.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds one slice and, as a side effect, appends a matching key row with the same colour to
     * mKeysContainer, so keys appear in slice order; mKeysContainer must already be bound by
     * onViewCreated.
     */
    private SliceValue getUpdatedSliceValue(double value, String label, String keyLabel, int color) {
        SliceValue sliceValue = new SliceValue();
        sliceValue.setValue((float) value);
        sliceValue.setLabel(label);
        sliceValue.setColor(color);

        AbChartKeyView keyView = new AbChartKeyView(getActivity());
        keyView.setKey(keyLabel);
        keyView.setKeyIndicator(color);
        keyView.setBottom(100);
        mKeysContainer.addView(keyView);
        return sliceValue;
    }

    /**
     * Picks the suggestion text from the band counts: green when the 0-30 count is strictly
     * greater than both others, yellow when the 40 count beats the 60-90 count, red otherwise.
     * Ties fall through, so counts 5, 5, 2 give yellow and 3, 2, 2 give red. All zero hides the
     * notes and returns an empty string.
     */
    private String getStringForNotes() {
        int high = mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_0_TO_30);
        int medium = mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_40);
        int low = mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_60_TO_90);

        if (high == 0 && medium == 0 && low == 0) {
            notesContainer.setVisibility(View.GONE);
            return "";
        } else if (high > medium && high > low) {
            return getString(R.string.NFC_STATS_SUGGESTION_GREEN);
        } else if (medium > low) {
            return getString(R.string.NFC_STATS_SUGGESTION_YELLOW);
        } else {
            return getString(R.string.NFC_STATS_SUGGESTION_RED);
        }
    }
}
