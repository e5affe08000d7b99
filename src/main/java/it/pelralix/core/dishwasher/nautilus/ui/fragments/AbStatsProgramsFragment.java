/*
 * Lists per-program usage rows built by AbStatsProgramAdapter from the list that StatisticsHelper
 * derives from the stored statistics, or from demo data. The rows are added straight into a
 * LinearLayout. updateStatistics stores new statistics but redraws only outside demo mode. If the
 * adapter holds fewer than three entries, the headers and rows are hidden and a not-enough-data
 * message appears. The title comes from the "EXTRA_TITLE" argument.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.adapter.AbStatsProgramAdapter;
import it.pelralix.core.dishwasher.nautilus.helper.StatisticsHelper;
import it.pelralix.core.dishwasher.nautilus.model.statistics.Statistics;

/*
* Fragment con la grafica della statistiche sull'utilizzo dei programmi.
* Mostra al massimo SHOWED_PROGRAMS programmi.
*/
public class AbStatsProgramsFragment extends NautilusStatisticsBaseFragment
{
	private Statistics mStatistics;
	private View mView;
	public static final int SHOWED_PROGRAMS = 5;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		mView = inflater.inflate(R.layout.fragment_nautilus_stats_programs, container, false);

		return mView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		getTitle();
	}

	@Override
	protected void updateUI()
	{
		// Since && binds tighter than ||, this reads as demo, or statistics present with an
		// attached activity; in demo mode mStatistics may be null and the helper gets the demo
		// flag.
		if (CandyApplication.isDemo(getActivity()) || mStatistics != null && getActivity() != null)
		{
			TextView messageText = (TextView) mView.findViewById(R.id.not_enough_data_message);
			LinearLayout headersContainer = (LinearLayout) mView.findViewById(R.id.headers_container);
			LinearLayout programsContainer = (LinearLayout) mView.findViewById(R.id.programs_container);

			AbStatsProgramAdapter statsProgramAdapter = new AbStatsProgramAdapter(getActivity(), StatisticsHelper.getStatisticPrograms(mStatistics, CandyApplication.isDemo(getActivity()), getActivity()));
			programsContainer = (LinearLayout) mView.findViewById(R.id.programs_container);
			// Cleared first so a redraw replaces the rows instead of appending to them.
			programsContainer.removeAllViews();

			// The bound is the smaller of the count and SHOWED_PROGRAMS: 3 programs give 3 rows, 8
			// give 5.
			for (int i = 0; i < (statsProgramAdapter.getCount() < SHOWED_PROGRAMS ? statsProgramAdapter.getCount() : SHOWED_PROGRAMS); i++)
			{
				// A null convertView makes each row a new view, which is then added directly to
				// the container.
				View view = statsProgramAdapter.getView(i, null, programsContainer);
				programsContainer.addView(view);
			}
			// The threshold is 3, so with 2 entries the rows are still built but hidden behind the
			// message.
			headersContainer.setVisibility(statsProgramAdapter.getCount() < 3 ? View.GONE : View.VISIBLE);
			programsContainer.setVisibility(statsProgramAdapter.getCount() < 3 ? View.GONE : View.VISIBLE);
			messageText.setVisibility(statsProgramAdapter.getCount() < 3 ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void fillWithDemoData()
	{
		AbStatsProgramAdapter statsProgramAdapter = new AbStatsProgramAdapter(getActivity(), StatisticsHelper.getStatisticPrograms(mStatistics, true, getActivity()));
		LinearLayout programsContainer = (LinearLayout) mView.findViewById(R.id.programs_container);
		programsContainer.removeAllViews();
		// The loop does not check getCount, so the demo list must hold at least SHOWED_PROGRAMS
		// entries.
		for (int i = 0; i < SHOWED_PROGRAMS; i++)
		{
			View view = statsProgramAdapter.getView(i, null, programsContainer);
			programsContainer.addView(view);
		}
	}

	@Override
	public void updateStatistics(Statistics statistics)
	{
		mStatistics = statistics;
		// In demo mode the new statistics are stored but not drawn.
		if (!CandyApplication.isDemo(getActivity()))
		{
			updateUI();
		}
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
}
