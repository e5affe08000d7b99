/*
 * Water-hardness settings screen for the NautilusActivity's washer. It lists the hardness levels,
 * lets the user mark one and, on confirm, sends a hardness command and closes the activity. initUi
 * builds one HardnessItem per level from four parallel arrays and pre-selects the washer's current
 * hardnessLevel. A tap in the adapter re-marks the items and redraws them through fillList, which
 * inflates every row into a LinearLayout. The value sent comes from Preferences, and both success
 * and error close the screen.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.dishwasher.hnautilus.model.AxiDishwasher;
import it.pelralix.core.dishwasher.hnautilus.model.command.NautilusSetHardnessWasherCommand;
import it.pelralix.core.dishwasher.nautilus.adapter.NautilusHardnessAdapter;
import it.pelralix.core.dishwasher.nautilus.manager.Preferences;
import it.pelralix.core.dishwasher.nautilus.model.DishWasher;
import it.pelralix.core.dishwasher.nautilus.model.HardnessItem;
import it.pelralix.core.dishwasher.nautilus.services.ServiceListener;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

public class NautilusCareDoseSettingsFragment extends NautilusStatisticsBaseFragment{

	protected View mView;
	protected Preferences mPreferences;

	private NautilusHardnessAdapter mAdapter;

	private HardnessItem mSelectedItem;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.nautilus_water_hardness_fragment, container, false);
		mPreferences = Preferences.getInstance(getActivity());
		return mView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		initUi();
	}

	protected void initUi(){

		List<HardnessItem> items = new ArrayList<>();
		// The four arrays are indexed together up to the French array's length, so the others must
		// be at least that long.
		String[] degreesFrench = ((NautilusActivity) getActivity()).getWasher().getFrenchHardnessDegrees();
		String[] degreesDeutch = ((NautilusActivity) getActivity()).getWasher().getDeutchHardnessDegrees();
		String[] salts = ((NautilusActivity) getActivity()).getWasher().getUseSalt(getActivity());
		String[] evaluations = ((NautilusActivity) getActivity()).getWasher().getHardnessDegreesEvaluation(getActivity());
		// The item whose index equals hardnessLevel starts selected; a value outside the array
		// range leaves none selected.
		int selectedPosition = ((NautilusActivity) getActivity()).getWasher().hardnessLevel;

		for (int i = 0; i < degreesFrench.length; i++){
			HardnessItem item = new HardnessItem(degreesFrench[i], degreesDeutch[i], salts[i], evaluations[i], i == selectedPosition);
			items.add(item);
		}

		// Needs at least one hardness level, since get(0) throws on an empty list; it then follows
		// each tap.
		mSelectedItem = (HardnessItem) items.get(0);

		mAdapter = new NautilusHardnessAdapter(getActivity(), items, (position, item) -> {
			updateHardnessItems(position);
			mSelectedItem = item;
		});

		mView.findViewById(R.id.confirm_hardness).setOnClickListener(v -> NautilusCareDoseSettingsFragment.this.confirmSelection());

		fillList();
	}

	/**
	 * getActivity returns null once the fragment is detached, and the service callbacks can arrive
	 * after that, so close does nothing then.
	 */
	protected void close(){
		Activity activity = getActivity();

		if (activity == null)
			return;

		activity.finish();
		activity.overridePendingTransition(0, R.anim.slide_to_down);
	}

	protected void confirmSelection(){

		// The progress bar stays visible until a service callback closes the activity.
		mView.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);

		sendWaterHardness();
	}

	private void sendWaterHardness(){

		int hardness = mPreferences.getHardness();

		DishWasher axiDishwasher;

		if (Utility.isPhone(getActivity())){
			axiDishwasher = ((NautilusActivity) getActivity()).getWasher();
		} else {
			axiDishwasher = ((NautilusActivity) getActivity()).getWasher();
		}

		// The command takes its hardness from Preferences, and the cast below requires the washer
		// to be an AxiDishwasher, or a ClassCastException is thrown.
		NautilusSetHardnessWasherCommand command = new NautilusSetHardnessWasherCommand(getActivity(), hardness, axiDishwasher);

		((AxiDishwasher) axiDishwasher).sendWaterHardness(command, new ServiceListener<ResponseBody>() {
			@Override
			public void onSuccess(ResponseBody body, boolean isLocal) {
				NautilusCareDoseSettingsFragment.this.close();
			}

			// An error closes the screen just like a success, without showing any message.
			@Override
			public void onError(String errorMessage, Integer errorCode, boolean isLocal) {
				NautilusCareDoseSettingsFragment.this.close();
			}
		});
	}

	/**
	 * Marks only the tapped position as selected, writes the items back and redraws every row.
	 */
	private void updateHardnessItems(int position){

		List<HardnessItem> items = mAdapter.getItems();

		for (int i = 0; i < items.size(); i++){
			items.get(i).setSelected(position == i);
		}

		mAdapter.setItems(items);

		fillList();
	}

	/**
	 * All rows are removed and re-created through getView with no recycled view, so each redraw
	 * inflates the full list again.
	 */
	private void fillList(){

		LinearLayout list = (LinearLayout) mView.findViewById(R.id.hardness_container);

		list.removeAllViews();

		for (int i = 0; i < mAdapter.getCount(); i++){
			list.addView(mAdapter.getView(i, null, list));
		}
	}
}
