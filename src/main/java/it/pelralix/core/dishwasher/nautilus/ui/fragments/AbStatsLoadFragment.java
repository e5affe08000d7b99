/*
 * Draws a column chart of the filling-ratio values kept in Preferences, one column per value up to
 * WASHINGS, on a fixed 0 to 100 percent axis. When demo mode is on or too few cycles are recorded,
 * it hides the chart, legend and load label and shows a not-enough-data message instead.
 * onViewCreated binds the chart, legend and message views, while updateUI binds loadInfo and then
 * calls fillData, so updateUI must run after onViewCreated. The info icon shows the same
 * explanation bundle as a full activity on phones and as a dialog elsewhere.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.dishwasher.nautilus.manager.Preferences;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusStatsInfoActivity;
import it.pelralix.core.dishwasher.nautilus.ui.dialog.NautilusStatsInfoDialogFragment;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.ColumnChartView;

public class AbStatsLoadFragment extends NautilusStatisticsBaseFragment
{
	/**
	 * Upper bound on the number of columns drawn.
	 */
	public static final int WASHINGS = 5;

	private ColumnChartData mData;
	private View mView;

	private TextView loadInfo;
	private ColumnChartView mChart;
	private TextView legendText;
	private TextView messageText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		mView = inflater.inflate(R.layout.fragment_bianca_stats_load, container, false);

		return mView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		getTitle();

		mChart = (ColumnChartView) mView.findViewById(R.id.column_chart_view);

		legendText = (TextView) mView.findViewById(R.id.legend_text);
		legendText.setText(R.string.CNY_LEGEND_SYMBOLS_CHART);

		messageText = (TextView) mView.findViewById(R.id.not_enough_data_message);

		View info_i_imageView = mView.findViewById(R.id.stats_load_i_imageView);
		info_i_imageView.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				showInfo();
			}
		});
	}

	@Override
	protected void updateUI()
	{
		// loadInfo is bound here, not in onViewCreated, and fillData changes its visibility, so
		// this lookup has to come first.
		loadInfo = (TextView) mView.findViewById(R.id.load_info);
		loadInfo.setText(R.string.CNY_STATISTICS_TOP_CYCLES_CELL_TITLE);
		// demoMode is tested first in fillData, so demo mode always ends in the not-enough-data
		// message.
		fillData(CandyApplication.isDemo(getActivity()));
	}

	@Override
	public void fillWithDemoData()
	{
		// Gives the same result as the demo branch of updateUI: chart hidden, message shown.
		fillData(true);
	}

	private void getTitle()
	{
		if (getArguments() != null)
		{
			String title = getArguments().getString("EXTRA_TITLE");
			TextView titleTV = (TextView)mView.findViewById(R.id.title);
			titleTV.setText(title);
		}
	}

	private void fillData(boolean demoMode)
	{
		int numSubcolumns = 1;
		int numColumns = WASHINGS;

		List<Column> columns = new ArrayList<>();
		List<AxisValue> axisValues = new ArrayList<>();
		List<AxisValue> yaxisValues = new ArrayList<>();

		// Recupera il dato grezzo del caricamento e calcola il numero di cicli che hanno contribuito
		// a generare questo valore e quindi il numero di cicli su cui si basa la percentuale calcolata
		int[] fillingRatio = Preferences.getInstance(getActivity()).getFillingRatio();
		// The sum of the stored values is taken as the number of cycles behind the chart.
		int totalWashings = 0;

		for (int i = 0; i < fillingRatio.length; i++)
		{
			totalWashings += fillingRatio[i];
		}

		// The chart appears only when the sum is above 2. For example, {1, 1, 0} sums to 2 and
		// shows the message, while {1, 2} sums to 3 and draws.
		if (demoMode || fillingRatio == null || fillingRatio.length <= 0 || totalWashings <= 2)
		{
			mChart.setVisibility(View.GONE);
			legendText.setVisibility(View.GONE);
			loadInfo.setVisibility(View.GONE);
			messageText.setVisibility(View.VISIBLE);
		}
		else
		{
			mChart.setVisibility(View.VISIBLE);
			legendText.setVisibility(View.VISIBLE);
			loadInfo.setVisibility(View.VISIBLE);
			messageText.setVisibility(View.GONE);

			// The column count is the smaller of the array length and WASHINGS: 3 stored values
			// give 3 columns, and 7 give 5.
			for (int i = 0; i < (demoMode || fillingRatio.length >= numColumns ? numColumns : fillingRatio.length); ++i)
			{
				List<SubcolumnValue> values = new ArrayList<>();
				for (int j = 0; j < numSubcolumns; ++j)
				{
					if (demoMode)
					{
						float demoValue = i == 0 ? 5 : i * 20;
						values.add(new SubcolumnValue(demoValue, ChartUtils.pickColor()));
					}
					else values.add(new SubcolumnValue(fillingRatio[i], ChartUtils.pickColor()));
				}

				Column column = new Column(values);
				// Prints each column's raw value above it.
				column.setHasLabels(true);
				columns.add(column);

				// X labels are 1-based: column index 0 is labelled "1".
				axisValues.add(new AxisValue(i).setLabel("" + (i + 1)));
			}

			// Eleven Y ticks, 0, 10 and so on up to 100, each with a percent sign.
			for (int i = 0; i <= 100; i = i + 10)
			{
				yaxisValues.add(new AxisValue(i).setLabel(i + "%"));
			}

			mData = new ColumnChartData(columns);

			Axis axisX = new Axis();
			axisX.setValues(axisValues);

			Axis axisY = new Axis().setHasLines(true);
			axisY.setValues(yaxisValues);
			// Four characters fit the widest label, "100%".
			axisY.setMaxLabelChars(4);

			mData.setAxisXBottom(axisX);
			mData.setAxisYLeft(axisY);

			// Copies the maximum viewport, then pins the bottom at 0 and the top at 108, leaving 8
			// units above the 100% tick.
			Viewport v = new Viewport(mChart.getMaximumViewport());
			v.bottom = 0F;
			v.top = 108F;

			// The data is set first; the viewport set afterwards, with automatic calculation
			// switched off, is the one that remains.
			mChart.setColumnChartData(mData);

			//Disattivo l'auto-adattamento della View del grafico
			//in modo da forzarlo al 100%
			mChart.setViewportCalculationEnabled(false);
			mChart.setMaximumViewport(v);
			mChart.setCurrentViewport(v);

			//disattivo lo zoom
			mChart.setZoomEnabled(false);
		}
	}

	private String formatMinutes(float minutes)
	{
		StringBuilder sb = new StringBuilder();
		int intteroMinutes = (int) (minutes * 60);
		int hours = (int) Math.floor((intteroMinutes / 60));
		int mins = intteroMinutes % 60;
		sb.append(String.valueOf(hours)).append(':');
		if(mins<10)
		{
			sb.append('0');
		}
		sb.append(String.valueOf(mins));
		return sb.toString();
	}

	private void showInfo()
	{
		Bundle data = new Bundle();
		// These three keys are what the info activity or dialog reads from the bundle.
		data.putInt("title_extra", R.string.GEN_BACK);
		data.putInt("image_res_id_extra", R.drawable.percentuale_carico);
		data.putInt("content_extra", R.string.CNY_INFO_DETAIL_LOADING);

		if(Utility.isPhone(getActivity()))
		{
			Intent intent = new Intent(getActivity(), NautilusStatsInfoActivity.class);
			intent.putExtras(data);
			startActivity(intent);
		}
		else
		{
			NautilusStatsInfoDialogFragment newFragment = new NautilusStatsInfoDialogFragment();
			newFragment.setArguments(data);
			newFragment.show(getChildFragmentManager(), "stats_info");
			// Forces the show transaction to commit now, so getDialog on the next line returns the
			// created dialog.
			getChildFragmentManager().executePendingTransactions();
			newFragment.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener()
			{
				@Override
				public void onDismiss(DialogInterface dialog)
				{

				}
			});
		}

	}
}
