/*
 * Draws a hellocharts column chart that compares the user's eco index with the index of others,
 * against a left axis labelled low, medium and high. updateUI and fillWithDemoData both go through
 * fillData, which rebuilds columns, axes and viewport on every call. The live path takes both
 * values from EcoIndexHelper; the demo path uses 40 and 60. The viewport is set by hand and zoom
 * is disabled, so the chart always shows the same fixed frame. The info icon opens the eco index
 * info page, as an activity on phones or as a dialog elsewhere.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.washer.axibianca.helper.EcoIndexHelper;
import it.pelralix.core.washer.axibianca.ui.activities.AbStatsInfoActivity;
import it.pelralix.core.washer.axibianca.ui.dialog.AbStatsInfoDialogFragment;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;

public class AbStatsEcoIndexFragment extends AbStatisticsBaseFragment {

    //#region Declaration
    public static final int WASHINGS = 5;

    private View mView;
    /**
     * Chart view found in onViewCreated; fillData dereferences it, so updates must not run before
     * the view exists.
     */
    private ColumnChartView mChart;
    /**
     * Holds the most recent chart data; each fillData call replaces it instead of adding to it.
     */
    private ColumnChartData mData;
    //#endregion

    public AbStatsEcoIndexFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_bianca_stats_eco_index, container, false);

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTitle();
        // Must be assigned before any updateUI or demo fill, because fillData uses it without a
        // null check.
        mChart = (ColumnChartView) mView.findViewById(R.id.column_chart_view);

        ((TextView)mView.findViewById(R.id.legend_text)).setText(R.string.WM_STATS_ECO_INDEX_DESCRIPTION);

        mView.findViewById(R.id.stats_eco_index_i_imageView).setOnClickListener(e -> showInfo());
    }

    @Override
    protected void updateUI() {
        fillData(false);
    }

    @Override
    public void fillWithDemoData() {
        fillData(true);
    }

    private void getTitle() {
        if (getArguments() != null) {
            String title = getArguments().getString("EXTRA_TITLE");
            ((TextView) mView.findViewById(R.id.title)).setText(title);
        }
    }

    /**
     * Builds everything from scratch on each call, so repeated updates replace the chart rather
     * than stacking columns.
     */
    private void fillData(boolean isDemo){
        ArrayList<Column> columns = new ArrayList<>();
        List<AxisValue> bottomAxisValues = new ArrayList<>();
        List<AxisValue> leftAxisValues = new ArrayList<>();

        List<SubcolumnValue> values = new ArrayList<>();
        // First column, at x = 0, is the user's own index in color 7; it lines up with the bottom
        // label at 0f.
        values.add(new SubcolumnValue(isDemo ? 40 : EcoIndexHelper.getEcoIndex(getActivity()), ContextCompat.getColor(getActivity(), R.color.candy_color7)));
        columns.add(new Column(values));

        values = new ArrayList<>();
        // Second column, at x = 1, is the others' index in color 8, matching the bottom label at
        // 1f.
        values.add(new SubcolumnValue(isDemo ? 60 : EcoIndexHelper.getOthersEcoIndex(getActivity()), ContextCompat.getColor(getActivity(), R.color.candy_color8)));
        columns.add(new Column(values));

        // Third column is built but not shown in the chart
        values = new ArrayList<>();
        values.add(new SubcolumnValue(30, ContextCompat.getColor(getActivity(), R.color.candy_color9)));
        new Column(values);

        // Labels sit at 0, 50 and 100 on the value scale, so an index of 50 reaches exactly the
        // "medium" line.
        leftAxisValues.add(new AxisValue(0f).setLabel(getString(R.string.WM_STATS_ECO_INDEX_LOW)));
        leftAxisValues.add(new AxisValue(50f).setLabel(getString(R.string.WM_STATS_ECO_INDEX_MEDIUM)));
        leftAxisValues.add(new AxisValue(100f).setLabel(getString(R.string.WM_STATS_ECO_INDEX_HIGH)));

        // One label per shown column, placed at the column indices 0 and 1.
        bottomAxisValues.add(new AxisValue(0f).setLabel(getString(R.string.WM_STATS_ECO_INDEX_BAR_0_SUBTITLE)));
        bottomAxisValues.add(new AxisValue(1f).setLabel(getString(R.string.WM_STATS_ECO_INDEX_BAR_1_SUBTITLE)));

        Axis bottomAxis = new Axis();
        bottomAxis.setValues(bottomAxisValues);
        // Text size 6 is smaller than the left axis's 10, presumably so the two subtitles fit
        // under narrow columns.
        bottomAxis.setTextSize(6);

        Axis leftAxis = new Axis().setHasLines(true);
        leftAxis.setValues(leftAxisValues);
        // Limits the label width to 7 characters, which bounds the space reserved for the left
        // axis labels.
        leftAxis.setMaxLabelChars(7);
        leftAxis.setTextSize(10);

        // Starts from a copy of the maximum viewport and then overrides all four sides, so the
        // copied values themselves do not matter.
        Viewport currentViewport = new Viewport(mChart.getMaximumViewport());
        currentViewport.bottom = 0;
        // 60 * 1.8 gives a top of 108, which leaves headroom above the 100 "high" label and above
        // a full-height bar.
        float top = 60 * 1.8f;
        currentViewport.top = top;
        // The left edge at -0.5 keeps half a column of margin before the bar at 0; the right edge
        // at 3 leaves empty space after the bar at 1.
        currentViewport.left = -0.5f;
        currentViewport.right = 3;

        mData = new ColumnChartData(columns);

        mData.setAxisXBottom(bottomAxis);
        mData.setAxisYLeft(leftAxis);

        mChart.setColumnChartData(mData);
        // The manual viewport is applied after the data and with automatic calculation off, so the
        // frame computed from the data does not replace it.
        mChart.setViewportCalculationEnabled(false);
        mChart.setMaximumViewport(currentViewport);
        mChart.setCurrentViewport(currentViewport);
        mChart.setZoomEnabled(false);
    }

    /**
     * Unlike the other stats screens, this path logs no analytics before opening the info page.
     */
    private void showInfo() {
        Bundle args = new Bundle();
        args.putInt(AbStatsInfoFragment.TITLE_RES_ID_EXTRA, R.string.GEN_BACK);
        args.putInt(AbStatsInfoFragment.IMAGE_RES_ID_EXTRA, R.drawable.eco_index);
        args.putInt(AbStatsInfoFragment.CONTENT_RES_ID_EXTRA, R.string.CNY_INFO_DETAIL_ECO_INDEX);

        if (Utility.isPhone(getActivity())){
            Intent intent = new Intent(getActivity(), AbStatsInfoActivity.class);
            intent.putExtras(args);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }else {
            AbStatsInfoDialogFragment  dialog = new AbStatsInfoDialogFragment();
            dialog.setArguments(args);
            dialog.show(getChildFragmentManager(), "stats_info");
            // Runs the show transaction now so getDialog() on the next line returns the created
            // dialog rather than null.
            getChildFragmentManager().executePendingTransactions();
            dialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
        }

    }

}
