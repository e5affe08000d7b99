/*
 * Draws a column chart of how full the washer was on recent washes, as percentages, or a "not
 * enough data" message. The base class calls updateUI or fillWithDemoData, and both lead to
 * fillData. fillData reads the washer's fill ratios, pads or trims them to WASHINGS columns,
 * colours each column by pickColor, and fixes the y range. The view fields bound in onViewCreated
 * must be set before fillData runs. The info icon either opens an info activity or shows a dialog,
 * and it logs an analytics page view.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.washer.axibianca.ui.activities.AbStatisticsActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbStatsInfoActivity;
import it.pelralix.core.washer.axibianca.ui.dialog.AbStatsInfoDialogFragment;

import java.util.Arrays;
import java.util.LinkedList;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;

public class AbStatsLoadFragment extends AbStatisticsBaseFragment {
    /**
     * Number of columns drawn. The fill-ratio array is always copied to this length.
     */
    public static final int WASHINGS = 5;

    private View mView;
    private ColumnChartView mChart;
    private ColumnChartData mData;
    private TextView legendText;
    private TextView messageText;
    private TextView loadInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mView = inflater.inflate(R.layout.fragment_bianca_stats_load, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the header from the "EXTRA_TITLE" argument and leaves it untouched when there are
        // no arguments.
        getTitle();
        mChart = (ColumnChartView) mView.findViewById(R.id.column_chart_view);
        legendText = ((TextView) mView.findViewById(R.id.legend_text));
        legendText.setText(R.string.CNY_LEGEND_SYMBOLS_CHART);
        messageText = ((TextView) mView.findViewById(R.id.not_enough_data_message));
        loadInfo = (TextView) mView.findViewById(R.id.load_info);
        loadInfo.setText(R.string.CNY_STATISTICS_CHART_CELL_SUBTITLE);

        mView.findViewById(R.id.stats_load_i_imageView).setOnClickListener(this::showInfo);
    }

    @Override
    public void fillWithDemoData() {
        fillData(true);
    }

    @Override
    protected void updateUI(){
        // Outside demo mode, real fill ratios are drawn. In demo mode, fixed percentages are
        // drawn.
        fillData(CandyApplication.isDemo(getActivity()));
    }

    private void getTitle(){
        if(getArguments() != null){
            String title = getArguments().getString("EXTRA_TITLE");
            TextView tv = (TextView) mView.findViewById(R.id.title);
            tv.setText(title);
        }
    }

    private void fillData(boolean demo) {
        LinkedList<Column> columns = new LinkedList<>();
        LinkedList<AxisValue> xLabels = new LinkedList<>();
        LinkedList<AxisValue> yLabels = new LinkedList<>();
        CandyWasher washer = Utility.getSharedDataManager(getActivity()).getAxiBiancaWasher();
        int[] fillRatioList = null;
        if(washer != null)
            fillRatioList = washer.getFillRatio();

        // Demo mode still needs a non-null array from the washer. Real data needs at least two
        // entries: a single wash, or an empty array, shows the message instead.
        if(fillRatioList != null && (demo || fillRatioList.length > 1)){
            // Arrays.copyOf trims the array to 5 entries or pads it with zeros. For example, [40,
            // 120] becomes [40, 120, 0, 0, 0].
            int[] fakeFillRatioList = Arrays.copyOf(fillRatioList,WASHINGS);

            mChart.setVisibility(View.VISIBLE);
            legendText.setVisibility(View.VISIBLE);
            loadInfo.setVisibility(View.VISIBLE);
            messageText.setVisibility(View.GONE);

            // Both branches of this bound come to WASHINGS, because the copied array always has
            // length 5, so five columns are always built.
            for(int i = 0; i < (demo ? WASHINGS : (fakeFillRatioList.length > WASHINGS ? WASHINGS : fakeFillRatioList.length)); i++) {
                LinkedList<SubcolumnValue> subvalues = new LinkedList<>();
                if(demo) {
                    // Demo values are 5, 20, 40, 60 and 80 for i = 0 to 4.
                    int fakePerc = i == 0 ? 5 : 20*i;
                    subvalues.add(new SubcolumnValue(fakePerc, pickColor(fakePerc)));
                }
                else {
                    // Values above 100 are capped. In the example [40, 120, 0, 0, 0], the columns
                    // become 40, 100, 0, 0, 0.
                    float perc = fakeFillRatioList[i] > 100 ? 100 : fakeFillRatioList[i];
                    subvalues.add(new SubcolumnValue(perc, pickColor((int) perc)));
                }

                Column c = new Column(subvalues);
                c.setHasLabels(true);
                columns.add(c);
                // Column index i is labelled i + 1, so the axis reads 1 to 5.
                xLabels.add(new AxisValue(i).setLabel((i + 1) + ""));
            }

            // Eleven y labels, from 0% to 100% in steps of 10.
            for (int i = 0; i <= 100; i += 10)
                yLabels.add(new AxisValue(i).setLabel(i + "%"));

            mData = new ColumnChartData(columns);

            Axis axisX = new Axis();
            axisX.setValues(xLabels);

            Axis axisY = new Axis().setHasLines(true);

            axisY.setValues(yLabels);
            // Four characters fit the widest label, "100%".
            axisY.setMaxLabelChars(4);
            mData.setAxisXBottom(axisX);
            mData.setAxisYLeft(axisY);

            mChart.setColumnChartData(mData);


            // The y range is fixed at 0 to 108, leaving a margin above a 100% column. Viewport
            // calculation is turned off so the chart does not rescale to the data, and zoom is
            // turned off so the range stays fixed.
            final Viewport v = new Viewport(mChart.getMaximumViewport());
            v.bottom = 0;
            v.top = 108;
            mChart.setViewportCalculationEnabled(false);
            mChart.setMaximumViewport(v);
            mChart.setCurrentViewport(v);
            mChart.setZoomEnabled(false);
        }
        else{
            // With no usable data, the chart, legend and load caption are hidden, and only the
            // message is shown.
            mChart.setVisibility(View.GONE);
            legendText.setVisibility(View.GONE);
            loadInfo.setVisibility(View.GONE);
            messageText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Values of 33 or less use candy_color9, values of 66 or more use candy_color8, and values in
     * between use candy_color7. For the demo data, 5 and 20 get color9, 40 and 60 get color7, and
     * 80 gets color8.
     */
    private int pickColor(int perc) {
        if(perc <= 33)
            return ContextCompat.getColor(getActivity(), R.color.candy_color9);
        else if(perc >= 66)
            return ContextCompat.getColor(getActivity(), R.color.candy_color8);
        else
            return ContextCompat.getColor(getActivity(), R.color.candy_color7);
    }

    /**
     * Turns fractional minutes into "m:ss" by converting to whole seconds first. For example, 2.5
     * becomes 150 seconds, which gives 2 and 30, so "2:30". Seconds below 10 get a leading zero.
     */
    private String formatMinutes(float minutes){
        StringBuilder sb = new StringBuilder();
        int sec = (int) (minutes * 60);
        int format =  (int) Math.floor(sec / 60);
        int secInt = (int)sec%60;

        sb.append(String.valueOf(format));
        sb.append(':');
        if(secInt < 10)
            sb.append('0');
        sb.append(String.valueOf(secInt));
        return sb.toString();
    }

    private void showInfo(View v){
        Bundle bundle = new Bundle();
        bundle.putInt("title_extra", R.string.GEN_BACK);
        bundle.putInt("image_res_id_extra", R.drawable.percentuale_carico);
        bundle.putInt("content_extra", R.string.CNY_INFO_DETAIL_LOADING);

        // The host activity must be an AbStatisticsActivity, because the cast supplies the washer
        // serial number for the analytics log.
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "washer_info_consumption_fillr",((AbStatisticsActivity) getActivity()).getWasher().serialNumber);

        if(Utility.isPhone(getActivity())) {
            Intent i = new Intent(getActivity(), AbStatsInfoActivity.class);
            i.putExtras(bundle);
            startActivity(i);
            getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
        else {
            AbStatsInfoDialogFragment frag = new AbStatsInfoDialogFragment();
            frag.setArguments(bundle);
            frag.show(getChildFragmentManager(), "stats_info");
            // Running the pending transaction now creates the dialog, so the getDialog call that
            // follows finds it.
            getChildFragmentManager().executePendingTransactions();
            frag.getDialog().setOnDismissListener(dialogInterface -> {
            });
        }
    }

}
