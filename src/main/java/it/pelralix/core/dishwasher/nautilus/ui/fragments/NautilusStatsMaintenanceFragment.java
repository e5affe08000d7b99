/*
 * Shows how many wash cycles remain before descaling and before filter cleaning, derived from the
 * total program count in the statistics stored in Preferences. onResume registers a status
 * delegate and reloads those stored statistics; outside demo mode this triggers updateUI, which
 * computes both countdowns, updates the progress bars and texts, and may show warning dialogs.
 * Demo mode replaces the statistics with a fixed count. The checkup button records the current
 * total as the last checkup, returns a CHECKUP result to the calling activity and closes it.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.dishwasher.nautilus.helper.DialogHelper;
import it.pelralix.core.dishwasher.nautilus.manager.Preferences;
import it.pelralix.core.dishwasher.nautilus.model.statistics.Statistics;
import it.pelralix.core.dishwasher.nautilus.ui.widget.NautilusProgressBar;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.appliances.CandyDishWasher;

public class NautilusStatsMaintenanceFragment extends NautilusStatisticsBaseFragment  implements CandyApplianceStatusUpdateInterface {


    private View mView;
    private Statistics mStatistics;
    private CandyDishWasher mWasher;
    private Preferences mPreferences;
    private View mStartCheckupButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView =  inflater.inflate(R.layout.fragment_nautilus_stats_maintenance, container, false);
        mWasher = Utility.getSharedDataManager(getActivity()).getNautilusDishwasher();
        mPreferences = Preferences.getInstance(getActivity());
      mStartCheckupButton = mView.findViewById(R.id.start_checkup);

        // The button is made visible and clickable only when the washer enables checkup or in demo
        // mode; otherwise the layout's own visibility stays and no listener is attached.
        if(mWasher.isCheckupEnabled() || CandyApplication.isDemo(getActivity())) {
            mView.findViewById(R.id.start_checkup).setVisibility(View.VISIBLE);
            mStartCheckupButton.setOnClickListener(v -> returnMaintenanceAction());

        }

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so mView is already inflated when the title is set.
        getTitle();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWasher.deregisterStatusDelegate(this);
    }

    private void getTitle(){
        // With no arguments, the title view keeps its layout text.
        if(getArguments() != null) {
            String title = getArguments().getString("EXTRA_TITLE");
            TextView maintenanceTitle = (TextView) mView.findViewById(R.id.title);
            maintenanceTitle.setText(title);
        }

    }


    @Override
    public void onResume(){
      super.onResume();
        mWasher.registerStatusDelegate(this);
        // The stored statistics may be null; updateUI checks for null before drawing anything.
        updateStatistics(mPreferences.getStatistics(getActivity()));
    }

    @Override
    protected void updateUI() {
        // Demo mode always overwrites the statistics with a fixed total of 898 cycles.
        if(CandyApplication.isDemo(getActivity())){
            mStatistics = new Statistics(898);
        }
        if( mStatistics != null){
            NautilusProgressBar limestoneProgressBar = (NautilusProgressBar)mView.findViewById(R.id.limestone_maintenance);
            NautilusProgressBar filterProgressBar = (NautilusProgressBar)mView.findViewById(R.id.filter_maintenance);
            TextView resistanceInfo = (TextView)mView.findViewById(R.id.resistance_cleaning_info);
            TextView filterInfo = (TextView)mView.findViewById(R.id.filter_cleaning_info);
            int totalNumberOfCycle = mStatistics.getProgramCountTotal();
            int totalNumberOfLastLimestoneCycles  = Preferences.getInstance(getActivity()).getLastLimestoneCycles(0);
            // The descaling interval is looked up by the washer's hardness level, which must be a
            // valid index into the array. A zero entry would make the modulo below throw
            // ArithmeticException.
            int weShouldDecalcify = mWasher.getCyclesPerHardness(getActivity())[ mWasher.hardnessLevel];
            int cycleNumberThatShouldClenFilter = getContext().getResources().getInteger(R.integer.filter_maintenance_cycle_limit);
            // Remaining cycles in the current filter interval. With a limit of 50 and a total of
            // 120: 120 % 50 = 20, giving 30. At an exact multiple, such as 100, the result is the
            // full 50.
            int filterTimeToClean = cycleNumberThatShouldClenFilter - totalNumberOfCycle % cycleNumberThatShouldClenFilter;
            // Counts from the stored cycle count rather than from zero. With an interval of 40, a
            // total of 898 and a stored value of 850: (48 % 40) = 8, giving 32 cycles left.
            int timeTonDecalcify = weShouldDecalcify - ((totalNumberOfCycle - totalNumberOfLastLimestoneCycles ) % weShouldDecalcify);

            if(filterTimeToClean < 1){
                DialogHelper.showSingleActionCustomDialog(getActivity(), R.layout.custom_dialog, getString(R.string.GEN_WARNING), CandyStringUtility.internationalize(getActivity(),  R.string.DW_FILTER_CLEANING_NOTIFICATION, new String[]{""}), getString(R.string.GEN_OK), v -> {
                    // Confirming the filter warning stores the current total under
                    // NAUTILUS_TOTAL_CYCLE_FILTER.
                    mPreferences.set("NAUTILUS_TOTAL_CYCLE_FILTER", totalNumberOfCycle);
                }, false);
            }

            if(timeTonDecalcify < 1){
             DialogHelper.showSingleActionCustomDialog(getActivity(), R.layout.custom_dialog, getString(R.string.GEN_WARNING), CandyStringUtility.internationalize(getActivity(),  R.string.DW_LIMESTONE_CLEANING_NOTIFICATION, new String[]{""}), getString(R.string.GEN_OK), null, false);
            }

            // The bars receive raw remaining-cycle counts, not percentages.
            limestoneProgressBar.setProgress(timeTonDecalcify);
            filterProgressBar.setProgress(filterTimeToClean);

            // Both texts use the same template, with only the cycle count substituted.
            String limestoneTitleMaintenance = CandyStringUtility.internationalize(getActivity(), R.string.WM_SELECTED_CONTROLLER_CYCLES_BEFORE_TO_EXPIRE, new String[]{String.valueOf(timeTonDecalcify)});
            String filterTitleMaintenance = CandyStringUtility.internationalize(getActivity(), R.string.WM_SELECTED_CONTROLLER_CYCLES_BEFORE_TO_EXPIRE, new String[]{String.valueOf(filterTimeToClean)});
            resistanceInfo.setText(limestoneTitleMaintenance);
           filterInfo.setText(filterTitleMaintenance);
        }
    }

    @Override
    public void updateStatistics(Statistics statistics) {
        mStatistics = statistics;
        if(!CandyApplication.isDemo(getActivity())){
            updateUI();
        }
    }

    @Override
    public void onStatusUpdated() {

    }

    @Override
    public void onStatusUpdateFailed(Throwable exception) {

    }


    /**
     * No checkup count is stored if no statistics have been loaded. The caller reads the CHECKUP
     * action from the AUTO_CLEAN extra of a RESULT_OK result.
     */
    protected void returnMaintenanceAction() {
        if (mStatistics != null) {
            Preferences.getInstance(getActivity()).setLastCheckupCycles(mStatistics.getProgramCountTotal());
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("AUTO_CLEAN", NautilusAutoCleanFragment.MaintenanceAction.CHECKUP);
        intent.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

}
