/*
 * Lets the user pick a water-hardness level from a list built from parallel value and label sets.
 * A separate set is used for washers that support autodose. The washer and its consumable level
 * are loaded in onCreate, onCreateView inflates the layout and gets Preferences, and onViewCreated
 * builds the list through initUi. The selection lives in the adapter's items and in
 * mSelectedPosition, and fillList re-renders every row after each change. Confirm shows a progress
 * bar and closes the activity three seconds later.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import it.pelralix.core.CandyApplication;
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

public class AbWaterHardnessSettingsFragment extends AbStatisticsBaseFragment {
    protected View mView;
    private AbHardnessAdapter mAdapter;
    protected Preferences mPreferences;
    /**
     * Index of the last tapped row. It stays 0 until a tap and is not set from the initial
     * selection.
     */
    protected int mSelectedPosition;
    protected Washer mWasher;
    protected ConsumableLevel mConsumableLevel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWasher = CandyDataManager.getInstance(getContext()).getAxiBiancaWasher();
        mConsumableLevel = mWasher.getConsumableLevel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.bianca_water_hardness_fragment, container, false);
        mPreferences = Preferences.getInstance(getActivity());
        return mView;
    }

    public AbWaterHardnessSettingsFragment() {
        // Page name stored in the inherited FLURRY_PAGE_NAME field.
        FLURRY_PAGE_NAME = "V09_02_Autodose";
    }

    protected void initUi() {

        List<HardnessItem> items = new ArrayList<>();
        // Only the length of this array is used. The three string arrays are indexed with the same
        // i, so each needs at least this many entries.
        int hardnessValues[] = mWasher.supportsAutodose() ? getResources().getIntArray(R.array.hardness_values_autodose) : getResources().getIntArray(R.array.hardness_values);
        String frenchValues[] = mWasher.supportsAutodose() ? CandyStringUtility.getHardnessFrenchDegreesForAutoDose(getActivity()) : CandyStringUtility.getHardnessFrenchDegrees(getActivity());

        String deutchValues[] = mWasher.supportsAutodose() ? CandyStringUtility.getHardnessDeutchDegreesForAutoDose(getActivity()) : CandyStringUtility.getHardnessDeutchDegrees(getActivity());
        String descriptionValues[] = mWasher.supportsAutodose() ? CandyStringUtility.getHardnessDegreesEvaluationForAutoDose(getActivity()) : CandyStringUtility.getHardnessDegreesEvaluation(getActivity());

        // curValue is 1-based. On a real washer it comes from the consumable level; in demo mode
        // it is the stored preference plus one. For example, a stored 2 gives 3, which selects row
        // index 2. A value of 0 selects no row.
        int curValue = (!CandyApplication.isDemo(getActivity())) ? mConsumableLevel.getWaterHardness() : mPreferences.getHardness() + 1;

        for (int i = 0; i < hardnessValues.length; i++) {
            HardnessItem item = new HardnessItem(frenchValues[i], deutchValues[i], descriptionValues[i], i == curValue - 1);
            items.add(item);
        }
        // The adapter reports the tapped row's index, which updateHardnessItems turns into the new
        // selection.
        mAdapter = new AbHardnessAdapter(getActivity(), items, (index, item) -> updateHardnessItems(index), mWasher.supportsAutodose());

        View confirm = mView.findViewById(R.id.confirm_hardness);
        confirm.setOnClickListener(v -> confirmSelection());

        mView.findViewById(R.id.care_dose_container).setVisibility(mWasher.supportsAutodose() ? View.VISIBLE : View.GONE);
        fillList();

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

    protected void confirmSelection() {
        mView.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
        // Nothing is saved in this method; it only waits 3000 ms on the current thread's looper,
        // then closes the activity with a slide-back animation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            }
        }, 3000);
    }

    private void updateHardnessItems(int index) {
        List<HardnessItem> items = mAdapter.getItems();
        // Exactly one row ends up selected, the tapped one, before the list is pushed back and
        // redrawn.
        for (int i = 0; i < items.size(); i++)
            items.get(i).setSelected(index == i);
        mAdapter.setItems(items);
        fillList();
        mSelectedPosition = index;
    }

    private void fillList() {
        LinearLayout container = (LinearLayout) mView.findViewById(R.id.hardness_container);
        // Rows are rebuilt from scratch on every call; getView gets no view to reuse, so each row
        // is freshly created.
        container.removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++)
            container.addView(mAdapter.getView(i, null, container));

    }


}
