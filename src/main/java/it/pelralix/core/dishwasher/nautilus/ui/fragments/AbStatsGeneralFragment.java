/*
 * Shows the total number of programs run and the average program time. New statistics arrive
 * through updateStatistics, which stores them and redraws at once. updateUI does nothing until the
 * view exists. Without statistics it shows fixed sample numbers in demo mode and zeros otherwise.
 * The title comes from the "EXTRA_TITLE" argument.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.dishwasher.nautilus.helper.StatisticsHelper;
import it.pelralix.core.dishwasher.nautilus.model.statistics.Statistics;

public class AbStatsGeneralFragment extends NautilusStatisticsBaseFragment
{
	private Statistics mStatistics;
	private View mView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		mView = inflater.inflate(R.layout.fragment_bianca_stats_general, container, false);

		return mView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		getTitle();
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

	@Override
	protected void updateUI()
	{
		// updateStatistics can be called before onCreateView; this guard skips drawing then, and
		// the stored statistics are used on the next updateUI.
		if (mView != null)
		{
			TextView cycles = (TextView) mView.findViewById(R.id.total_cycles);
			TextView time = (TextView) mView.findViewById(R.id.total_time);

			if (mStatistics != null)
			{
				cycles.setText(mStatistics.getProgramCountTotal().toString());
				// The cast applies to durationTime before the division, so the average is whole
				// minutes truncated: 2460 minutes over 82 cycles shows 30, and 100 over 3 shows
				// 33. A zero count shows 0 rather than dividing by zero.
				long durationTime = StatisticsHelper.getProgramsTotalTime(mStatistics, false, getActivity());
				// in questo caso il tempo totale in minuti va diviso per il numero di cicli totali ottenendo cosi il tempo medio espresso in minuti
				time.setText(DateTimeUtility.formatProgramTimeFromMinutes(getActivity(), mStatistics.getProgramCountTotal() == 0 ? 0 : (int) durationTime/mStatistics.getProgramCountTotal().intValue()));
			}
			else
			{
				// The demo check runs only when no statistics have arrived, so real statistics win
				// even in demo mode.
				if (CandyApplication.isDemo(getActivity()))
				{
					fillWithDemoData();
				}
				else
				{
					cycles.setText("0");
					time.setText("0");
				}
			}
		}
	}

	@Override
	public void fillWithDemoData()
	{
		if (mView != null)
		{
			TextView cycles = (TextView) mView.findViewById(R.id.total_cycles);
			TextView time = (TextView) mView.findViewById(R.id.total_time);

			cycles.setText("82");
			// The sample 2330 minutes is shown as the time as it stands, without dividing by the
			// 82 sample cycles.
			time.setText(DateTimeUtility.formatProgramTimeFromMinutes(getActivity(), (int) 2330));
		}
	}

	@Override
	public void updateStatistics(Statistics statistics)
	{
		// Stored before the redraw because updateUI reads the field, not the argument.
		mStatistics = statistics;
		updateUI();
	}
}
