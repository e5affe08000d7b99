/*
 * Settings screen where the user picks the water hardness of the stored washer and, for washers
 * that support it, toggles automatic detergent and softener dosing. The hardness rows come from
 * resource arrays and strings chosen by whether the washer supports autodose. An adapter renders
 * them into a plain LinearLayout, and they are re-rendered whenever a row is tapped. Confirming
 * sends an autodose command with the two switch states and, on success or after a demo delay,
 * finishes the hosting activity.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.washer.axi.model.command.AxiAutodoseWasherCommand;
import it.pelralix.core.washer.axibianca.adapter.AbHardnessAdapter;
import it.pelralix.core.washer.axibianca.manager.Preferences;
import it.pelralix.core.washer.axibianca.model.ConsumableLevel;
import it.pelralix.core.washer.axibianca.model.HardnessItem;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.ui.activities.AbActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AbAutodoseSettingsFragment extends AbStatisticsBaseFragment {

    protected Washer mWasher;
    protected ConsumableLevel mConsumableLevel;
    protected View mView;
    protected Preferences mPreferences;
    private AbHardnessAdapter mAdapter;

    /**
     * Set only when a row is tapped; until then it keeps its default of 0.
     */
    protected int mSelectedPosition;

    public AbAutodoseSettingsFragment() {
        FLURRY_PAGE_NAME = "V09_02_Autodose";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWasher = CandyDataManager.getInstance(getContext()).getAxiBiancaWasher();
        // Requires a washer to be stored already; its consumable level gives the initial switch
        // states and hardness level.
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

        List<HardnessItem> list = new ArrayList<>();

        ((SwitchCompat) mView.findViewById(R.id.detergent_autodose_switch)).setChecked(mConsumableLevel.isDetergentOn());
        ((SwitchCompat) mView.findViewById(R.id.softener_autodose_switch)).setChecked(mConsumableLevel.isSoftenerOn());

        // The four arrays are indexed together below using only the length of values, so each
        // string array needs at least that many entries.
        int[] values = mWasher.supportsAutodose() ? getResources().getIntArray(R.array.hardness_values_autodose) : getResources().getIntArray(R.array.hardness_values);
        String[] frenchDegrees = mWasher.supportsAutodose() ? CandyStringUtility.getHardnessFrenchDegreesForAutoDose(getActivity()) : CandyStringUtility.getHardnessFrenchDegrees(getActivity());
        String[] deutchDegrees = mWasher.supportsAutodose() ? CandyStringUtility.getHardnessDeutchDegreesForAutoDose(getActivity()) : CandyStringUtility.getHardnessDeutchDegrees(getActivity());
        String[] evaluations = mWasher.supportsAutodose() ? CandyStringUtility.getHardnessDegreesEvaluationForAutoDose(getActivity()) : CandyStringUtility.getHardnessDegreesEvaluation(getActivity());

        // The level is 1-based. A real washer reports it through its consumable level, while demo
        // mode adds one to the stored preference.
        int level = !CandyApplication.isDemo(getActivity()) ? mConsumableLevel.getWaterHardness() : (mPreferences.getHardness() + 1);

        for (int i=0; i<values.length; i++) {
            // Row i is selected when i equals level minus 1. For example, level 3 selects the
            // third row, and level 0 selects none.
            HardnessItem item = new HardnessItem(frenchDegrees[i],
                    deutchDegrees[i],
                    evaluations[i], i == level-1);
            list.add(item);
        }

        mAdapter = new AbHardnessAdapter(getActivity(), list, (position, item) -> {
            updateHardnessItems(position);
        }, mWasher.supportsAutodose());

        mView.findViewById(R.id.confirm_hardness).setOnClickListener(v -> { confirmSelection(); });

        // The dosing container is hidden for washers without autodose, but the switch states are
        // still read and sent on confirm.
        mView.findViewById(R.id.care_dose_container).setVisibility(mWasher.supportsAutodose() ? View.VISIBLE : View.GONE);

        fillList();
    }

    protected void confirmSelection() {

        // confirmSelectionn shows the same progress bar again.
        mView.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);

        confirmSelectionn();
    }

    private void updateHardnessItems(int selectedPosition) {

        List<HardnessItem> list = mAdapter.getItems();
        for (int i=0; i<list.size(); i++) {
            // Every other row is cleared, so only the tapped row stays selected.
            list.get(i).setSelected(selectedPosition == i);
        }

        mAdapter.setItems(list);

        fillList();
        mSelectedPosition = selectedPosition;
    }

    private void fillList() {

        LinearLayout container = (LinearLayout) mView.findViewById(R.id.hardness_container);
        // Rows are rebuilt from scratch with no view recycling, because the container is a
        // LinearLayout and not a list view.
        container.removeAllViews();

        for (int i=0; i<mAdapter.getCount(); i++) {
            container.addView(mAdapter.getView(i, null, container));
        }
    }

    protected void confirmSelectionn() {

        mView.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);

        AxiAutodoseWasherCommand command = new AxiAutodoseWasherCommand(getActivity(),
                ((SwitchCompat) mView.findViewById(R.id.detergent_autodose_switch)).isChecked(),
                ((SwitchCompat) mView.findViewById(R.id.softener_autodose_switch)).isChecked(), mWasher);

        // In demo mode nothing is sent, and the activity finishes after 3000 ms.
        if (CandyApplication.isDemo(getActivity())) {
            (new Handler()).postDelayed( () -> {
                closefragment();
            }, 3000);

        } else {
            command.failureListener = new CandyCommand.OnFailureListener() {
                @Override
                public void onError(boolean offline, Throwable e) {
                    // The failure can arrive after the fragment is detached, with no activity left
                    // for the dialog.
                    if (getActivity() == null)
                        return;
                    ((AbActivity) getActivity()).showErrorDialog(R.string.CNY_BOT_ERROR_REQUEST);

                }
            };

            command.completeListener = new CandyCommand.OnCompleteListener() {
                @Override
                public void onComplete(boolean offline, JSONObject response) {
                    closefragment();
                }
            };

            mWasher.sendAutodose(command);
        }
    }

    /**
     * Ends the hosting activity, not only this fragment, and plays a slide-back animation.
     */
    void closefragment() {
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
}
