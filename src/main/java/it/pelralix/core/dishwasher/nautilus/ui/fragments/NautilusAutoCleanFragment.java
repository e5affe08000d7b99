/*
 * Maintenance screen offering to start an auto-clean cycle on the dishwasher held by the shared
 * data manager. While resumed, the fragment is registered as the washer's status delegate and
 * reloads Statistics from Preferences. The start button is disabled while the washer status is 3
 * or 4. Pressing it stores the current total program count via setLastLimestoneCycles and returns
 * the chosen MaintenanceAction to the calling activity as its result before finishing it.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.dishwasher.nautilus.manager.Preferences;
import it.pelralix.core.dishwasher.nautilus.model.statistics.Statistics;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.appliances.CandyDishWasher;

public class NautilusAutoCleanFragment extends NautilusStatisticsBaseFragment implements CandyApplianceStatusUpdateInterface {

    /**
     * Key of the result extra that carries the serialized MaintenanceAction.
     */
    public static final String AUTO_CLEAN = "AUTO_CLEAN";

    /**
     * This fragment's button only sends AUTOCLEAN; returnMaintenanceAction also records CHECKUP
     * when called with it.
     */
    public enum MaintenanceAction {
        AUTOCLEAN,
        CHECKUP;
    }

    private View mView;

    private Statistics mStatistics;

    private CandyDishWasher mWasher;

    private Button mStartAutocleanButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_nautilus_autoclean, container, false);
        // The washer is fetched once per view creation and used for both status checks and
        // delegate registration.
        mWasher = Utility.getSharedDataManager(getActivity()).getNautilusDishwasher();


        mStartAutocleanButton = (Button) mView.findViewById(R.id.start_autoclean);
        mStartAutocleanButton.setVisibility(View.VISIBLE);

        ((TextView) mView.findViewById(R.id.description)).setText(CandyStringUtility.internationalize(getActivity(), R.string.DW_STATISTICS_AUTO_CLEAN_DESCRIPTION));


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
        // Pairs with the registration in onResume, so status callbacks only arrive while the
        // fragment is resumed.
        mWasher.deregisterStatusDelegate(this);
    }

    private void getTitle(){

        if (getArguments() != null){
            String title = getArguments().getString("EXTRA_TITLE");


            ((TextView) mView.findViewById(R.id.title)).setText(title);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mWasher.registerStatusDelegate(this);

        // Statistics are only stored here; they are read later when the user presses the start
        // button.
        updateStatistics(Preferences.getInstance(getActivity()).getStatistics(getActivity()));
    }

    @Override
    protected void updateUI() {

        // The click listener is reattached on every call, while the enabled state follows the
        // current status.
        boolean isDishwasherRunning = mWasher.getStatus() == 3 || mWasher.getStatus() == 4;

        mStartAutocleanButton.setEnabled(!isDishwasherRunning); // disable this Button when needed

        mStartAutocleanButton.setOnClickListener(view -> {
            returnMaintenanceAction(MaintenanceAction.AUTOCLEAN);
        });
    }

    @Override
    public void updateStatistics(Statistics statistics) {
        mStatistics = statistics;
    }

    @Override
    public void onStatusUpdated() {
        // Same rule as updateUI, applied on each status push from the washer.
        boolean isDishwasherRunning = mWasher.getStatus() == 3 || mWasher.getStatus() == 4;

        mStartAutocleanButton.setEnabled(!isDishwasherRunning); // disable this Button when needed
    }

    @Override
    public void onStatusUpdateFailed(Throwable e) {

    }

    /**
     * Without statistics, no cycle count is stored, but the result is still set and the activity
     * still finishes.
     */
    protected void returnMaintenanceAction(MaintenanceAction action) {

        if(mStatistics != null) {
            if (action.equals(MaintenanceAction.AUTOCLEAN)) {
                Preferences.getInstance(getActivity()).setLastLimestoneCycles(mStatistics.getProgramCountTotal());
            } else if (action.equals(MaintenanceAction.CHECKUP)) {
                Preferences.getInstance(getActivity()).setLastCheckupCycles(mStatistics.getProgramCountTotal());
            }
        }

        Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable(AUTO_CLEAN, action);
		intent.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
