/*
 * Lists water hardness levels as rows and keeps exactly one row selected, then closes the activity
 * a few seconds after confirm. Washers that support autodose get their own value, degree and
 * evaluation arrays and an extra care-dose section. initUi builds HardnessItem rows from those
 * arrays, pre-selects the level read from Preferences, and hands them to AbHardnessAdapter. A row
 * tap goes through updateHardnessItems, which moves the selection, records the index and redraws
 * every row through fillList.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import it.pelralix.core.R;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.washer.axibianca.adapter.AbHardnessAdapter;
import it.pelralix.core.washer.axibianca.manager.Preferences;
import it.pelralix.core.washer.axibianca.model.ConsumableLevel;
import it.pelralix.core.washer.axibianca.model.HardnessItem;
import it.pelralix.core.washer.axibianca.model.Washer;

import java.util.ArrayList;
import java.util.List;

public class AbCareDoseSettingsFragment extends AbStatisticsBaseFragment {
	
	
	protected View mView;
	protected Preferences mPreferences;
    protected ConsumableLevel mConsumableLevel;
    protected Washer mWasher;
	/**
	 * Zero-based index of the last row tapped; stays at its default 0 until the user taps a row.
	 */
	protected int mSelectedPosition;
	
	private AbHardnessAdapter mAdapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mWasher = CandyDataManager.getInstance(getContext()).getAxiBiancaWasher();
        mConsumableLevel = mWasher.getConsumableLevel();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.bianca_water_hardness_fragment, container, false);
		mPreferences = Preferences.getInstance(getActivity());
		return mView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initUi();
	}

	@Override
	public void onResume() {
		super.onResume();
		FirebaseAnalyticsManager.INSTANCE.logPage(this, "washer_settings_set_hardness", mWasher.serialNumber);
	}
	
	protected void initUi() {

        List<HardnessItem> hardness = new ArrayList<>();
        // getHardnessLevel is one-based, hence the i == hardnessLevel - 1 test below: a stored
        // hardness of 2 gives level 3, which selects the row at index 2.
        int hardnessLevel = getHardnessLevel();

        // Only the length of this array sets the row count; the French, German and evaluation
        // arrays must each have at least as many entries.
        int[] values = mWasher.supportsAutodose()?getResources().getIntArray(R.array.hardness_values_autodose):getResources().getIntArray(R.array.hardness_values);
        String[] french = mWasher.supportsAutodose()?CandyStringUtility.getHardnessFrenchDegreesForAutoDose(getActivity()):CandyStringUtility.getHardnessFrenchDegrees(getActivity());
        String[] german = mWasher.supportsAutodose()?CandyStringUtility.getHardnessDeutchDegreesForAutoDose(getActivity()):CandyStringUtility.getHardnessDeutchDegrees(getActivity());
        String[] evaluation = mWasher.supportsAutodose()?CandyStringUtility.getHardnessDegreesEvaluationForAutoDose(getActivity()):CandyStringUtility.getHardnessDegreesEvaluation(getActivity());
        for (int i = 0; i < values.length; i ++) {
            hardness.add(new HardnessItem(french[i], german[i], evaluation[i], i == hardnessLevel - 1));
        }

        // The adapter's callback passes the tapped row index on to updateHardnessItems.
        mAdapter = new AbHardnessAdapter(getActivity(), hardness, (i, hardnessItem) -> updateHardnessItems(i), mWasher.supportsAutodose());

		mView.findViewById(R.id.confirm_hardness).setOnClickListener(v -> {
			confirmSelection();
		});

        // The care-dose section is shown only on washers that support autodose.
        mView.findViewById(R.id.care_dose_container).setVisibility(mWasher.supportsAutodose()?View.VISIBLE:View.GONE);

		// Must run after mAdapter is assigned, because fillList reads its rows.
		fillList();
		
	}
	
	
	protected void confirmSelection() {
		
		// The progress bar stays visible during the fixed 3000 ms wait, after which the activity
		// closes with a slide-out animation.
		mView.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
		
		final Handler handler = new Handler();
		
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				
				getActivity().finish();
				getActivity().overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
				
			}
		}, 3000);
		
	}
	
	
	/**
	 * Clears every item's flag except the one at position, so exactly one row stays selected, then
	 * rebuilds the rows so the change is drawn.
	 */
	private void updateHardnessItems(int position) {
		
		List<HardnessItem> list = mAdapter.getItems();
		
		for (int i = 0; i < list.size(); i ++) {
			
			list.get(i).setSelected(position == i);
			
		}
		
		mAdapter.setItems(list);
		
		fillList();
		
		mSelectedPosition = position;
		
	}

	
	/**
	 * Empties the container and inflates every row again with no recycled view, so each call fully
	 * redraws the list from the adapter's items.
	 */
	private void fillList() {

        final LinearLayout hardnessList = (LinearLayout) mView.findViewById(R.id.hardness_container);
		
		hardnessList.removeAllViews();
		
		for (int i = 0; i < mAdapter.getCount(); i ++) {
			
			hardnessList.addView(mAdapter.getView(i, null, hardnessList));
			
		}
		
	}

    /**
     * Preferences stores hardness zero-based, so the stored value plus one gives the one-based
     * level used in initUi.
     */
    protected int getHardnessLevel(){
        return mPreferences.getHardness() + 1;
    }
}
