/*
 * Shows how many washing programs remain before three maintenance tasks (limestone cleaning,
 * checkup, filter cleaning) are due, as progress bars and text. The counts come from the washer's
 * total program count together with the start counts saved in Preferences. updateStatistics stores
 * the latest Statistics and redraws through updateUI unless the app is in demo mode, where
 * fillWithDemoData supplies fixed values. The fragment is a status delegate of the washer between
 * onResume and onPause, and it disables both action buttons while the status is 2 or 3. Choosing
 * an action saves the current program count as the new start for that counter, returns the action
 * to the hosting activity and finishes that activity.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.washer.axibianca.helper.ApplianceHelper;
import it.pelralix.core.washer.axibianca.helper.DialogHelper;
import it.pelralix.core.washer.axibianca.manager.Preferences;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.model.WasherInterfaceType;
import it.pelralix.core.washer.axibianca.model.statistics.Statistics;
import it.pelralix.core.washer.axibianca.ui.widget.AbProgressBar;

public class AbStatsMaintenanceFragment extends AbStatisticsBaseFragment implements CandyApplianceStatusUpdateInterface {

    /**
     * Key under which returnMaintenanceAction puts the chosen MaintenanceAction in the result
     * Intent.
     */
    public static final String EXTRA_MAINTENANCE_ACTION = "EXTRA_MAINTENANCE_ACTION";
    private View mView;
    private Washer mWasher;
    private View mStartCheckupButton;
    private View mStartMaintenanceButton;
    /**
     * Latest statistics passed to updateStatistics; while it is null, updateUI draws no counters
     * and returnMaintenanceAction saves no start counts.
     */
    private Statistics mStatistics;

    /**
     * The action sent back to the hosting activity: CHECKUP restarts the checkup counter, and
     * MAINTENANCE restarts the limestone counter.
     */
    public enum MaintenanceAction {
        CHECKUP,
        MAINTENANCE,
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_bianca_stats_maintenance, container, false);
        // Later methods use this washer without a null check, so the shared data manager must
        // already hold it when the view is created.
        mWasher = Utility.getSharedDataManager(getActivity()).getAxiBiancaWasher();

        // The minimum serial year and week come from resources; the checkup views below are shown
        // only in demo mode or when the serial is past this barrier.
        int displayYear = getActivity().getResources().getInteger(R.integer.checkup_show_button_min_year);
        int displayWeek = getActivity().getResources().getInteger(R.integer.checkup_show_button_min_week);

        mStartMaintenanceButton = mView.findViewById(R.id.start_maintenance);
        mStartCheckupButton = mView.findViewById(R.id.start_checkup);

        mStartCheckupButton.setVisibility(CandyApplication.isDemo(getActivity()) || ApplianceHelper.isSerialAfterTimeBarrier(mWasher.serialNumber, displayYear, displayWeek) ? View.VISIBLE : View.GONE);//checkup

        mView.findViewById(R.id.checkup_maintenance).setVisibility(CandyApplication.isDemo(getActivity()) || ApplianceHelper.isSerialAfterTimeBarrier(mWasher.serialNumber, displayYear, displayWeek) ? View.VISIBLE : View.GONE);//checkup
        mView.findViewById(R.id.checkup_maintenance_text).setVisibility(CandyApplication.isDemo(getActivity()) || ApplianceHelper.isSerialAfterTimeBarrier(mWasher.serialNumber, displayYear, displayWeek) ? View.VISIBLE : View.GONE);//checkup

        LinearLayout filterCleanLayout = (LinearLayout) mView.findViewById(R.id.filterCleanTop);
        LinearLayout limstoneLayout = (LinearLayout) mView.findViewById(R.id.limestoneTop);
        LinearLayout checkupLayout = (LinearLayout) mView.findViewById(R.id.checkup_maintenance_text);
        AbProgressBar filterProgressBar = (AbProgressBar) mView.findViewById(R.id.filter_maintenance);
        AbProgressBar limenstoneProgressBar = (AbProgressBar) mView.findViewById(R.id.limestone_maintenance);
        AbProgressBar checkupProgressBar = (AbProgressBar) mView.findViewById(R.id.checkup_maintenance);

        // Maintenance info is hidden for new-statistics washers manufactured before the date barrier
        if (WasherInterfaceType.Companion.supportsNewStatistics(mWasher.interfaceType) && (!CandyAppliance.isManufacturingDateEqualOrGreater(mWasher.serialNumber, 20, 10))) {
            // checkupLayout and checkupProgressBar are the same checkup_maintenance_text and
            // checkup_maintenance views set just above, so this if/else sets their final
            // visibility.
            filterCleanLayout.setVisibility(View.GONE);
            limstoneLayout.setVisibility(View.GONE);
            checkupLayout.setVisibility(View.GONE);
            filterProgressBar.setVisibility(View.GONE);
            limenstoneProgressBar.setVisibility(View.GONE);
            checkupProgressBar.setVisibility(View.GONE);
        } else {
            filterCleanLayout.setVisibility(View.VISIBLE);
            limstoneLayout.setVisibility(View.VISIBLE);
            checkupLayout.setVisibility(View.VISIBLE);
            filterProgressBar.setVisibility(View.VISIBLE);
            limenstoneProgressBar.setVisibility(View.VISIBLE);
            checkupProgressBar.setVisibility(View.VISIBLE);
        }

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTitle();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so onStatusUpdated is not called while the
        // fragment is paused.
        mWasher.deregisterStatusDelegate(this);
    }

    /**
     * Copies the "EXTRA_TITLE" argument into the title view; with no arguments the title keeps the
     * text from the layout.
     */
    private void getTitle() {
        if (getArguments() != null) {
            String title = getArguments().getString("EXTRA_TITLE");
            TextView statsTitle = (TextView) mView.findViewById(R.id.title);
            statsTitle.setText(title);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mWasher.registerStatusDelegate(this);
        // Statistics are read again on every resume, because onStatusUpdated only toggles the
        // buttons and never updates the counters.
        updateStatistics(mWasher.getStatistics());
    }

    @Override
    protected void updateUI() {
        if (mStatistics != null) {
            AbProgressBar limenstoneProgressBar = (AbProgressBar) mView.findViewById(R.id.limestone_maintenance);
            AbProgressBar checkupProgressBar = (AbProgressBar) mView.findViewById(R.id.checkup_maintenance);
            AbProgressBar filterProgressBar = (AbProgressBar) mView.findViewById(R.id.filter_maintenance);
            TextView resistanceInfo = (TextView) mView.findViewById(R.id.resistance_cleaning_info);
            TextView checkupInfo = (TextView) mView.findViewById(R.id.checkup_info);
            TextView filterInfo = (TextView) mView.findViewById(R.id.filter_cleaning_info);
            int programsCount = mStatistics.getProgramCountTotal();
            // The hardness index saved in Preferences picks the limestone cycle limit from one of
            // two arrays, chosen by autodose support; the index must be inside that array's
            // bounds.
            int[] hardnessValues = mWasher.supportsAutodose() ? getResources().getIntArray(R.array.hardness_values_autodose) : getResources().getIntArray(R.array.hardness_values);
            int hardness = Preferences.getInstance(getActivity()).getHardness();
            int lastCleaningStartCycles = Preferences.getInstance(getActivity()).getLastLimestoneCycles(0);
            int lastCheckupStartCycles = Preferences.getInstance(getActivity()).getLastCheckupCycles(0);
            int hardnessMax = hardnessValues[hardness];
            int filterMax = getContext().getResources().getInteger(R.integer.filter_maintenance_cycle_limit);
            int checkupMax = getContext().getResources().getInteger(R.integer.checkup_maintenance_cycle_limit);
            // The filter counter has no saved start count and restarts every filterMax programs.
            // For example, with a limit of 30 and 65 programs, 65 % 30 = 5, so 25 cycles remain;
            // at exactly 60 programs the remainder is 0 and the bar shows the full 30.
            int filterProgress = filterMax - programsCount % filterMax;
            // Counts only programs run since the last recorded checkup. For example, with a limit
            // of 100, a total of 250 and a saved start of 200, (250 - 200) % 100 = 50, so 50
            // cycles remain.
            int checkupProgress = checkupMax - (programsCount - lastCheckupStartCycles) %
                    checkupMax;
            // Same calculation for limestone, using the saved limestone start count and the cycle
            // limit chosen by hardness.
            int limestoneProcess = hardnessMax - (programsCount - lastCleaningStartCycles) % hardnessMax;
            limenstoneProgressBar.setMax(hardnessMax);
            checkupProgressBar.setMax(checkupMax);
            filterProgressBar.setMax(filterMax);
            limenstoneProgressBar.setProgress(limestoneProcess);
            checkupProgressBar.setProgress(checkupProgress);
            filterProgressBar.setProgress(filterProgress);
            // One format string is used for all three labels, each filled with its own remaining
            // cycle count.
            String cyclesBeforeTpExpired = CandyStringUtility.internationalize(getActivity(), R.string.WM_SELECTED_CONTROLLER_CYCLES_BEFORE_TO_EXPIRE, new String[]{String.valueOf(limestoneProcess)});

            String checkupcyclesBeforeTpExpired = CandyStringUtility.internationalize(getActivity(), R.string.WM_SELECTED_CONTROLLER_CYCLES_BEFORE_TO_EXPIRE, new String[]{String.valueOf(checkupProgress)});

            String filterBeforeTpExpired = CandyStringUtility.internationalize(getActivity(), R.string.WM_SELECTED_CONTROLLER_CYCLES_BEFORE_TO_EXPIRE, new String[]{String.valueOf(filterProgress)});

            resistanceInfo.setText(cyclesBeforeTpExpired);
            checkupInfo.setText(checkupcyclesBeforeTpExpired);
            filterInfo.setText(filterBeforeTpExpired);
        }

        // status 2 and 3: a cycle is running or the washer needs assistance
        boolean isCycleStarted = mWasher.getStatus() == 2 ||
                mWasher.getStatus() == 3;
        // Listeners are set again on each updateUI and replace the previous ones, so repeated
        // updates do not stack click handlers.
        mStartCheckupButton.setEnabled(!isCycleStarted);

        mStartCheckupButton.setOnClickListener(v -> {
            returnMaintenanceAction(MaintenanceAction.CHECKUP);
        });

        mStartMaintenanceButton.setEnabled(!isCycleStarted);
        mStartMaintenanceButton.setOnClickListener(v -> {
            // Maintenance first asks for confirmation, while checkup returns its action at once.
            showMaintenanceConfirmationDialog();
        });
    }

    @Override
    public void fillWithDemoData() {
        AbProgressBar limenstoneProgressBar = (AbProgressBar) mView.findViewById(R.id.limestone_maintenance);
        AbProgressBar checkupProgressBar = (AbProgressBar) mView.findViewById(R.id.checkup_maintenance);
        AbProgressBar filterProgressBar = (AbProgressBar) mView.findViewById(R.id.filter_maintenance);
        TextView resistanceInfo = (TextView) mView.findViewById(R.id.resistance_cleaning_info);
        TextView checkupInfo = (TextView) mView.findViewById(R.id.checkup_info);
        TextView filterInfo = (TextView) mView.findViewById(R.id.filter_cleaning_info);
        limenstoneProgressBar.setProgress(60);
        checkupProgressBar.setProgress(97);
        filterProgressBar.setProgress(45);
        String cyclesBeforeTpExpired = CandyStringUtility.internationalize(getActivity(), R.string.CNY_SELECTED_CONTROLLER_CYCLES_TO_EXPIRE, new String[]{String.valueOf(3)});

        String checkupcyclesBeforeTpExpired = CandyStringUtility.internationalize(getActivity(), R.string.CNY_SELECTED_CONTROLLER_CYCLES_TO_EXPIRE, new String[]{String.valueOf(3)});

        String filterBeforeTpExpired = CandyStringUtility.internationalize(getActivity(), R.string.CNY_SELECTED_CONTROLLER_CYCLES_TO_EXPIRE, new String[]{String.valueOf(3)});

        resistanceInfo.setText(cyclesBeforeTpExpired);
        checkupInfo.setText(checkupcyclesBeforeTpExpired);
        filterInfo.setText(filterBeforeTpExpired);

        boolean isCycleStarted = mWasher.getStatus() == 2 ||
                mWasher.getStatus() == 3;
        mStartCheckupButton.setEnabled(!isCycleStarted);

        mStartCheckupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnMaintenanceAction(MaintenanceAction.CHECKUP);
            }
        });

        mStartMaintenanceButton.setEnabled(!isCycleStarted);
        mStartMaintenanceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMaintenanceConfirmationDialog();
            }
        });
    }

    @Override
    public void updateStatistics(Statistics statistics) {
        mStatistics = statistics;
        if (!CandyApplication.isDemo(getActivity())) {
            updateUI();
        }
    }


    private void showMaintenanceConfirmationDialog() {
        // The "washer_clean" event is logged when the dialog opens, before the user confirms; only
        // the dialog's action returns MAINTENANCE.
        FirebaseAnalyticsManager.INSTANCE.logEvent("washer_clean", mWasher.serialNumber, null, null);
        DialogHelper.showSingleActionCustomDialog(getActivity(), R.layout.custom_dialog,
                getString(R.string.CNY_STATISTICS_MAINTENANCE_CELL_TITLE),
                getString(R.string.DUAL_WM_WD_PROGRAM_NAME_MAINTENANCE_BIANCA_DESCRIPTION),
                getString(R.string.NFC_GEN_START_NOW),
                v -> {
                    returnMaintenanceAction(MaintenanceAction.MAINTENANCE);
                }, true
        );
    }

    @Override
    public void onStatusUpdated() {
        boolean isCycleStarted = mWasher.getStatus() == 2 ||
                mWasher.getStatus() == 3;
        mStartCheckupButton.setEnabled(!isCycleStarted);
        mStartMaintenanceButton.setEnabled(!isCycleStarted);
    }

    @Override
    public void onStatusUpdateFailed(Throwable error) {
    }

    /**
     * Saving the current total as the new start count makes the next updateUI show the full limit
     * for that counter. For example, saving 250 gives (250 - 250) % max = 0, so the remaining
     * count equals max. With null statistics nothing is saved and the checkup event is not logged,
     * but the result is still returned.
     */
    protected void returnMaintenanceAction(MaintenanceAction maintenanceAction) {
        if (mStatistics != null) {
            if (maintenanceAction.equals(MaintenanceAction.MAINTENANCE)) {
                Preferences.getInstance(getActivity()).setLastLimestoneCycles(mStatistics.getProgramCountTotal());
            } else if (maintenanceAction.equals(MaintenanceAction.CHECKUP)) {
                FirebaseAnalyticsManager.INSTANCE.logEvent("washer_check_up", mWasher.serialNumber, null, null);
                Preferences.getInstance(getActivity()).setLastCheckupCycles(mStatistics.getProgramCountTotal());
            }
        }

        Intent returnIntent = new Intent();
        Bundle returnBundle = new Bundle();
        returnBundle.putSerializable(EXTRA_MAINTENANCE_ACTION, maintenanceAction);
        returnIntent.putExtras(returnBundle);
        // The hosting activity receives RESULT_OK with the action serialized under
        // EXTRA_MAINTENANCE_ACTION and is finished right away.
        getActivity().setResult(Activity.RESULT_OK, returnIntent);
        getActivity().finish();
    }
}
