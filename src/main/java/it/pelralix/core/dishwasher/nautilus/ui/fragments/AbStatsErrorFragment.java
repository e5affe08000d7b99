/*
 * Shows one appliance warning: its event date-time, the claim text of its error-code entry, and a
 * title taken from the fragment arguments. The warning has to be handed over through
 * setErrorWarning before the view is built, because initUI reads it only once, from onViewCreated,
 * and a later call does not refresh the labels. Tapping the info view opens the troubleshooting
 * activity with the current warning attached as an extra.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusTroubleShootingActivity;
import it.pelralix.core.models.CandyErrorCodeEntry;
import it.pelralix.core.models.appliances.CandyWarning;

public class AbStatsErrorFragment extends Fragment
{

	private View mView;

	private TextView mErrorLabel;
	private TextView mErrorDate;
	/**
	 * Only ever holds a warning whose error-code entry is non-null, so initUI can read entry.claim
	 * without a further check.
	 */
	private CandyWarning mErrorWarning;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		mView = inflater.inflate(R.layout.fragment_bianca_stats_error, container, false);

		return mView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// Both calls read mView, which onCreateView has already assigned by the time onViewCreated
		// runs.
		getTitle();
		initUI();
	}

	private void initUI()
	{
		mErrorLabel = mView.findViewById(R.id.error_label);
		mErrorDate = mView.findViewById(R.id.error_date);
		TextView info = mView.findViewById(R.id.error_info);

		// With no accepted warning the date and label keep whatever the layout defines, and only
		// the info click stays active.
		if(mErrorWarning != null)
		{
			CandyErrorCodeEntry entry = mErrorWarning.errorCodeEntry;
			mErrorDate.setText(mErrorWarning.getEventDateTime());
			mErrorLabel.setText(entry.claim);
		}

		info.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				Intent intent = new Intent(getActivity(), NautilusTroubleShootingActivity.class);
				// Sent as it stands, so the extra is null when no warning was accepted.
				intent.putExtra("CandyWarningExtra", mErrorWarning);
				startActivity(intent);
			}
		});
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

	/**
	 * Null input, or a warning without an error-code entry, is ignored and any earlier warning is
	 * kept.
	 */
	public void setErrorWarning(CandyWarning errorWarning)
	{
		if(errorWarning != null && errorWarning.errorCodeEntry != null)
		{
			mErrorWarning = errorWarning;
		}
	}
}
