/*
 * Draws a two-column chart comparing the current program's water efficiency with a reference of
 * 100, plus a text giving the percentage difference. Each onResume reaches fillData through
 * updateUI, and fillWithDemoData takes the same path; whether demo values are used is decided
 * inside fillData. The program comes from the host NautilusActivity's washer, and if it cannot be
 * resolved the whole eco index container is hidden. The info icon opens the same kind of
 * explanation screen as the consumption fragment, with its own image and text.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.dishwasher.nautilus.model.DishWasher;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusActivity;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusStatsInfoActivity;
import it.pelralix.core.dishwasher.nautilus.ui.dialog.NautilusStatsInfoDialogFragment;
import it.pelralix.core.models.programs.CandyDishWasherProgram;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;

public class NautilusStatsEcoIndexFragment extends NautilusStatisticsBaseFragment {

    public final static int WASHINGS = 5;

    private View mView;

    /**
     * Found once in onViewCreated; mData is rebuilt on every fill.
     */
    private ColumnChartView mChart;
    private ColumnChartData mData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_nautilus_stats_eco_index, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mChart = (ColumnChartView) mView.findViewById(R.id.column_chart_view);
        ((TextView)mView.findViewById(R.id.legend_text)).setText(R.string.WM_STATS_ECO_INDEX_DESCRIPTION);
        mView.findViewById(R.id.stats_eco_index_i_imageView).setOnClickListener(v -> showInfo());
    }

    @Override
    protected void updateUI() {
        fillData();
    }

    @Override
    public void fillWithDemoData() {
        fillData();
    }

    private void fillData() {
        // Requires the host to be NautilusActivity.
        DishWasher dishWasher = ((NautilusActivity) getActivity()).getWasher();
        if (dishWasher.program != null || CandyApplication.isDemo(getActivity())) {
            // Demo mode uses cycle id 10. Otherwise program must be "P" followed by digits: "P7"
            // becomes 7, and any other character makes Integer.valueOf throw
            // NumberFormatException.
            CandyDishWasherProgram program = dishWasher.getProgramByCycleId(
                    Integer.valueOf(CandyApplication.isDemo(getActivity()) ? "10" : dishWasher.program.replace("P", "")));
            // The description uses the absolute value of delta, so a delta of -20 and a delta of
            // 20 both read "20%".
            if (program != null) {
                ((TextView) mView.findViewById(R.id.description)).setText(
                        CandyStringUtility.internationalize(getActivity(),
                                R.string.DW_STATISTICS_WATER_EFFICIENCY_CELL_DESCRIPTION_FORMAT,
                                new String[]{String.valueOf(Math.abs(program.delta)) + "%"}));
                List<Column> allColumns = new ArrayList<>();
                List<AxisValue> xAxisValues = new ArrayList<>();
                List<AxisValue> yAxisValues = new ArrayList<>();
                List<SubcolumnValue> subcolumnValues = new ArrayList<>();
                // The first column is a fixed reference at 100.
                subcolumnValues.add(new SubcolumnValue(100, ContextCompat.getColor(getActivity(), R.color.candy_color8)));
                Column column = new Column(subcolumnValues);
                allColumns.add(column);
                List<SubcolumnValue> subcolumnValues2 = new ArrayList<>();
                // The second column is 100 plus delta, so a delta of -20 gives 80 and a delta of
                // 15 gives 115; only this column shows its value label.
                subcolumnValues2.add(new SubcolumnValue(100 + program.delta, ContextCompat.getColor(getActivity(), R.color.candy_color7)));
                Column column2 = new Column(subcolumnValues2);
                column2.setHasLabels(true);
                allColumns.add(column2);
                // The Y axis is labelled only at 0 and 100, with low and high texts rather than
                // numbers.
                yAxisValues.add(new AxisValue(0).setLabel(getString(R.string.WM_STATS_WATER_EFFICIENCY_LOW)));
                yAxisValues.add(new AxisValue(100).setLabel(getString(R.string.WM_STATS_WATER_EFFICIENCY_HIGH)));
                xAxisValues.add(new AxisValue(0).setLabel(getString(R.string.WM_STATS_WATER_EFFICIENCY_BAR_0_SUBTITLE)));
                xAxisValues.add(new AxisValue(1).setLabel(getString(R.string.WM_STATS_WATER_EFFICIENCY_BAR_1_SUBTITLE)));
                Axis axisX = new Axis();
                axisX.setValues(xAxisValues);
                axisX.setTextSize(6);
                Axis axisYLeft = new Axis().setHasLines(true);
                axisYLeft.setValues(yAxisValues);
                axisYLeft.setMaxLabelChars(22);
                axisYLeft.setTextSize(8);
                axisYLeft.setHasSeparationLine(true);
                // The fixed viewport runs from 0 to 108 vertically, leaving 8 units above the
                // reference bar for the label. Horizontally it runs from -0.5 to 3, so the columns
                // at x 0 and 1 sit in the left part with empty space to the right.
                Viewport viewport = new Viewport(mChart.getMaximumViewport());
                viewport.bottom = 0;
                viewport.top = 100 + 8;
                viewport.left = -0.5f;
                viewport.right = 3;
                mData = new ColumnChartData(allColumns);
                mData.setAxisXBottom(axisX);
                mData.setAxisYLeft(axisYLeft);
                // Automatic viewport calculation is turned off so the chart keeps the viewport set
                // here instead of fitting it to the data.
                mChart.setViewportCalculationEnabled(false);
                mChart.setMaximumViewport(viewport);
                mChart.setCurrentViewport(viewport);
                mChart.setZoomEnabled(false);
                mChart.setValueSelectionEnabled(true);
                mChart.setColumnChartData(mData);
            } else {
                // A program id that matches no known program hides the section, just as a missing
                // program does below.
                mView.findViewById(R.id.eco_index_container).setVisibility(View.GONE);
            }
        } else {
            mView.findViewById(R.id.eco_index_container).setVisibility(View.GONE);
        }
    }

    private void showInfo() {
        Bundle args = new Bundle();
        args.putInt(NautilusStatsInfoFragment.TITLE_RES_ID_EXTRA, R.string.GEN_BACK);
        args.putInt(NautilusStatsInfoFragment.IMAGE_RES_ID_EXTRA, R.drawable.efficienza_idrica);
        args.putInt(NautilusStatsInfoFragment.CONTENT_RES_ID_EXTRA, R.string.DW_INFO_DETAIL_WATER_EFFICIENCY);
        // Phones open an activity with a slide transition; other devices show a dialog whose
        // pending transaction is run at once, so getDialog is ready.
        if (Utility.isPhone(getActivity())) {
            Intent intent = new Intent(getActivity(), NautilusStatsInfoActivity.class);
            intent.putExtras(args);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        } else {
            NautilusStatsInfoDialogFragment newFragment = new NautilusStatsInfoDialogFragment();
            newFragment.setArguments(args);
            newFragment.show(getChildFragmentManager(), "stats_info");
            getChildFragmentManager().executePendingTransactions();
            newFragment.getDialog().setOnDismissListener(dialog -> {});
        }
    }
}
