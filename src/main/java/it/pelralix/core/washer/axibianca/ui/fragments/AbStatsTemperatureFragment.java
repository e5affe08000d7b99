/*
 * Shows how the washer's wash cycles split across three temperature bands as a pie chart, with a
 * colour key and a suggestion note. Data arrives through updateStatistics, which keeps the
 * temperature part and redraws through updateUI, except in demo mode. In demo mode,
 * fillWithDemoData draws fixed sample numbers instead. Every slice is built by
 * getUpdatedSliceValue, which also appends a key view, so the key container is cleared before each
 * chart rebuild. The info icon opens an explanation as a full-screen activity on phones and as a
 * dialog otherwise.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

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
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.model.statistics.Statistics;
import it.pelralix.core.washer.axibianca.model.statistics.TemperatureStatistics;
import it.pelralix.core.washer.axibianca.ui.activities.AbStatisticsActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbStatsInfoActivity;
import it.pelralix.core.washer.axibianca.ui.dialog.AbStatsInfoDialogFragment;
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

public class AbStatsTemperatureFragment extends AbStatisticsBaseFragment {

    /**
     * Text shown in place of the chart when there is nothing to plot.
     */
    private TextView mMessage;
    private PieChartView pieChart;

    private View mView;
    /**
     * Latest temperature statistics. It is null until updateStatistics or fillWithDemoData sets
     * it, and updateUI does nothing while it is null.
     */
    private TemperatureStatistics mStatistics;
    private LinearLayout mKeysContainer, notesContainer;

    public static AbStatsTemperatureFragment getInstance() {
        return new AbStatsTemperatureFragment();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_bianca_stats_temperature, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These views exist only after inflation. fillWithDemoData and getUpdatedSliceValue use
        // mKeysContainer and notesContainer without null checks, so they need this method to have
        // run first.
        mKeysContainer = mView.findViewById(R.id.chart_keys_container);
        notesContainer = mView.findViewById(R.id.notes_container);

        mMessage = mView.findViewById(R.id.not_enough_data_message);
        pieChart = mView.findViewById(R.id.temperatures_chart);

        View temperatureInfo = mView.findViewById(R.id.stats_temperature_i_imageView);

        temperatureInfo.setOnClickListener(v -> showInfo());
    }

    @Override
    protected void updateUI() {
        // Statistics may arrive before any are set or while detached, and colour lookups below
        // need a live activity.
        if (mStatistics == null || getActivity() == null) {
            return;
        }
        // When all three band counts are zero, the chart is hidden and the message is shown;
        // updateChart makes its own separate isDataEnough check.
        if ((mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_40) == 0
                && mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_60_TO_90) == 0
                && mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_0_TO_30) == 0)) {
            pieChart.setVisibility(View.GONE);
            mMessage.setVisibility(View.VISIBLE);
        } else {
            mMessage.setVisibility(View.GONE);
            updateChart();
            updateNotes();
            // The outer chart container is made visible only on the non-empty path.
            mView.findViewById(R.id.temperatures_chart_container_linearLayout).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void fillWithDemoData() {

        // Each slice added below appends a key view, so old keys are removed first to avoid
        // duplicates.
        mKeysContainer.removeAllViews();

        // If no statistics were received yet, they are built from the washer's stored data so
        // getStringForNotes has counts to read. The slices themselves use the fixed numbers below.
        if (mStatistics == null) {
            Washer washer = ((AbStatisticsActivity) getActivity()).getWasher();
            Statistics statistics = new Statistics(washer.getStoredStatistics(), false);
            mStatistics = statistics.getTemperatureStatistics();
        }
        PieChartData mPieChartData = new PieChartData();

        List<SliceValue> values = new ArrayList<>();

        // Sample values 60, 39 and 1 sum to 100, so each one serves as both the slice size and its
        // percent label.
        values.add(getUpdatedSliceValue(60, "60%", "0-30C°", ContextCompat.getColor(getActivity(), R.color.candy_color9)));
        values.add(getUpdatedSliceValue(39, "39%", "40C°", ContextCompat.getColor(getActivity(), R.color.candy_color7)));
        values.add(getUpdatedSliceValue(1, "1%", "60-90C°", ContextCompat.getColor(getActivity(), R.color.candy_color8)));

        mPieChartData.setValues(values);
        mPieChartData.setCenterCircleScale(0.4f);

        pieChart.setCircleFillRatio(0.8f);

        // Fixed rotation for the sample chart; updateChart derives the rotation from the data
        // instead.
        pieChart.setChartRotation(97, false);

        pieChart.setChartRotationEnabled(false);
        mPieChartData.setHasCenterCircle(true);
        mPieChartData.setSlicesSpacing(1);

        mPieChartData.setHasLabels(true);
        mPieChartData.setHasLabelsOutside(true);
        pieChart.setPieChartData(mPieChartData);

        pieChart.setOnValueTouchListener(new PieChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int i, SliceValue sliceValue) {

            }

            @Override
            public void onValueDeselected() {

            }
        });
        // The notes are shown first, but getStringForNotes hides them again and returns empty text
        // when all three counts are zero.
        notesContainer.setVisibility(View.VISIBLE);
        TextView notes = mView.findViewById(R.id.notes);
        notes.setText(getStringForNotes());

    }

    @Override
    public void updateStatistics(Statistics statistics) {
        mStatistics = statistics.getTemperatureStatistics();
        // In demo mode the statistics are only stored; drawing happens through fillWithDemoData.
        if (!CandyApplication.isDemo(getActivity()))
            updateUI();

    }

    private void updateNotes() {
        int temp1 = mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_0_TO_30);
        // Notes are shown only when the 0–30 count is strictly larger than both other counts. For
        // example, 10/4/4 shows them and 4/4/1 hides them. This method only toggles the container
        // and sets no text.
        boolean showNotes = temp1 > 0 &&
                mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_0_TO_30) > mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_40) &&
                mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_0_TO_30) > mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_60_TO_90);

        if (mView != null) {
            LinearLayout container = (LinearLayout) mView.findViewById(R.id.notes_container);
            container.setVisibility(showNotes ? View.VISIBLE : View.GONE);
        }
    }

    private void updateChart() {
        // Removes the keys from a previous draw, since every getUpdatedSliceValue call adds one.
        if (mKeysContainer != null) {
            mKeysContainer.removeAllViews();
        }

        if (mView != null) {
            PieChartView mChart = (PieChartView) mView.findViewById(R.id.temperatures_chart);
            mMessage = mView.findViewById(R.id.not_enough_data_message);
            if (mStatistics.isDataEnough()) {
                mMessage.setVisibility(View.GONE);
                mChart.setVisibility(View.VISIBLE);
                PieChartData mPieChartData = new PieChartData();

                List<SliceValue> values = new ArrayList<>();
                // The percent entries are read in the same band order as the slices below: 0–30,
                // then 40, then 60–90. Slice sizes use raw counts and labels use percents, so
                // counts 6/3/1 draw the same proportions labelled with their percentages.
                int[] percentValues = mStatistics.getPercentValues();

                values.add(getUpdatedSliceValue(mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_0_TO_30), percentValues[0] + "%", "0-30°", ContextCompat.getColor(getActivity(), R.color.candy_color9)));
                values.add(getUpdatedSliceValue(mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_40), percentValues[1] + "%", "40-60°", ContextCompat.getColor(getActivity(), R.color.candy_color7)));
                values.add(getUpdatedSliceValue(mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_60_TO_90), percentValues[2] + "%", "90°", ContextCompat.getColor(getActivity(), R.color.candy_color8)));

                mPieChartData.setValues(values);
                mPieChartData.setCenterCircleScale(0.4f);

                mChart.setCircleFillRatio(0.8f);

                // Rotation in degrees equals the largest percentage, so 60/30/10 rotates by 60.
                // ArrayUtils.toObject boxes the int[] so that Collections.max can compare the
                // entries.
                mChart.setChartRotation(Collections.max(Arrays.asList(ArrayUtils.toObject(percentValues))), false);

                mChart.setChartRotationEnabled(false);
                mPieChartData.setHasCenterCircle(true);
                mPieChartData.setSlicesSpacing(1);

                mPieChartData.setHasLabels(true);
                mPieChartData.setHasLabelsOutside(true);
                mChart.setPieChartData(mPieChartData);

                mChart.setOnValueTouchListener(new PieChartOnValueSelectListener() {
                    @Override
                    public void onValueSelected(int i, SliceValue sliceValue) {

                    }

                    @Override
                    public void onValueDeselected() {

                    }
                });

            } else {
                mChart.setVisibility(View.GONE);
                mMessage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns the slice and, as a side effect, appends a matching colour key, so keys appear in
     * the same order as the calls. The double value is narrowed to float for the chart.
     */
    private SliceValue getUpdatedSliceValue(double value, String displayedValue, String keyName, int color) {
        SliceValue sliceValue = new SliceValue();
        sliceValue.setValue((float) value);
        sliceValue.setLabel(displayedValue);
        sliceValue.setColor(color);
        AbChartKeyView chartKeyView = new AbChartKeyView(getActivity());
        chartKeyView.setKey(keyName);
        chartKeyView.setKeyIndicator(color);
        chartKeyView.setBottom(100);
        mKeysContainer.addView(chartKeyView);
        return sliceValue;
    }

    /**
     * Green when the 0–30 count is strictly largest. Yellow when 40 beats 60–90. Red for
     * everything else, including ties. For example, 5/5/1 gives yellow because 0–30 is not greater
     * than 40, and 2/5/5 gives red.
     */
    private String getStringForNotes() {

        int t1 = mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_0_TO_30);
        int t2 = mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_40);
        int t3 = mStatistics.getParameter(TemperatureStatistics.Param.TEMPERATURE_60_TO_90);

        // Besides returning empty text, this also hides the notes container.
        if (t1 == 0 && t2 == 0 && t3 == 0) {
            notesContainer.setVisibility(View.GONE);
            return "";
        }
        if (t1 > t2 && t1 > t3) {
            return getString(R.string.NFC_STATS_SUGGESTION_GREEN);
        }
        if (t2 > t3) {
            return getString(R.string.NFC_STATS_SUGGESTION_YELLOW);
        }
        return getString(R.string.NFC_STATS_SUGGESTION_RED);

    }

    private void showInfo() {
        // The same extras bundle goes to either the info activity or the dialog.
        Bundle extras = new Bundle();
        extras.putInt("title_extra", R.string.GEN_BACK);
        extras.putInt("image_res_id_extra", R.drawable.dw_temperature);
        extras.putInt("content_extra", R.string.CNY_INFO_DETAIL_TEMPERATURE);

        // The cast assumes the host activity is an AbStatisticsActivity; the washer serial number
        // is logged with the page name.
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "washer_info_temperature", ((AbStatisticsActivity) getActivity()).getWasher().serialNumber);

        if (Utility.isPhone(getActivity())) {
            Intent mIntent = new Intent(getActivity(), AbStatsInfoActivity.class);
            mIntent.putExtras(extras);
            startActivity(mIntent);
            getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        } else {
            AbStatsInfoDialogFragment df = new AbStatsInfoDialogFragment();
            df.setArguments(extras);
            df.show(getChildFragmentManager(), "stats_info");
            // Running pending transactions creates the dialog now, so getDialog() on the next line
            // is not null.
            getChildFragmentManager().executePendingTransactions();
            df.getDialog().setOnDismissListener(di -> {
            });
        }
    }
}
