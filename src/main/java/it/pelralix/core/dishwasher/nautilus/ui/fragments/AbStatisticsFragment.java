/*
 * Statistics screen that embeds five child panels (temperature, most used programs, consumption,
 * eco index, general) and pushes each Statistics object to all of them. The panels are added when
 * the view is created. Data arrives from preferences on every resume and from the washer's
 * statistics listener callbacks. The fragment registers as the washer's status delegate on resume
 * and, on pause, removes both the status delegate and the statistics listener. In demo mode no
 * statistics reach the panels.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.dishwasher.nautilus.interfaces.StatisticsListener;
import it.pelralix.core.dishwasher.nautilus.manager.Preferences;
import it.pelralix.core.dishwasher.nautilus.model.statistics.Statistics;
import it.pelralix.core.dishwasher.nautilus.model.statistics.TemperatureStatistics;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusActivity;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusStatisticsActivity;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;

public class AbStatisticsFragment extends Fragment implements StatisticsListener, CandyApplianceStatusUpdateInterface{

    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    /**
     * Log tag taken from the runtime class name.
     */
    public final String TAG = getClass().getSimpleName();

    private View mView;
    /**
     * Declared as NautilusActivity but filled by a cast to NautilusStatisticsActivity, so the host
     * must be that activity.
     */
    private NautilusActivity mActivity;

    private NautilusStatsConsumptionFragment mConsumptionFragment;
    private NautilusStatsEcoIndexFragment mEcoIndexFragment;
    private AbStatsProgramsFragment mProgramsFragment;
    private NautilusStatsTemperatureFragment mTemperatureFragment;
    private AbStatsGeneralFragment mGeneralFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_nautilus_statistics, container, false);
        // A host of any other activity type throws a ClassCastException at this cast.
        mActivity = (NautilusStatisticsActivity)getActivity();
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initUI();
        // When the activity already has a washer, this fragment registers for statistics updates.
        // Otherwise the shared dishwasher is only handed to the activity, and no listener is
        // registered in that branch.
        if (mActivity.getWasher() != null) mActivity.getWasher().registerStatisticsListener(this);
        else mActivity.setWasher(CandyDataManager.getInstance(mActivity.getApplicationContext()).getNautilusDishwasher());
    }

    @Override
    public void onResume() {
        super.onResume();
        mActivity.getWasher().registerStatusDelegate(this);
        // Shows the stored statistics right away instead of waiting for a live update from the
        // washer.
        Statistics stats = Preferences.getInstance(mActivity).getStatistics(mActivity);
        updateStatistics(stats);
        FirebaseAnalyticsManager.INSTANCE.logPage(this,
                "dw_statistics",
                mActivity.getWasher().serialNumber);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes both registrations, so the washer no longer calls this fragment while it is
        // paused.
        mActivity.getWasher().deregisterStatusDelegate(this);
        mActivity.getWasher().deregisterStatisticsListener();
    }

    private void initUI(){
        mTemperatureFragment = new NautilusStatsTemperatureFragment();
        mProgramsFragment = new AbStatsProgramsFragment();
        mConsumptionFragment = new NautilusStatsConsumptionFragment();
        mGeneralFragment = new AbStatsGeneralFragment();
        mEcoIndexFragment = new NautilusStatsEcoIndexFragment();
        addFragment(mTemperatureFragment, R.id.temperature_usage_container, getString(R.string.CNY_SELECTED_CONTROLLER_TEMPERATURE_TITLE_SCROLLER));
        addFragment(mProgramsFragment, R.id.most_used_programs_container, getString(R.string.CNY_STATISTICS_TOP_CYCLES_CELL_TITLE));
        addFragment(mConsumptionFragment, R.id.consumption_container, getString(R.string.CNY_STATISTICS_CONSUMPTION_CELL_TITLE));
        addFragment(mEcoIndexFragment, R.id.eco_index_container, getString(R.string.CNY_STATISTICS_ECO_INDEX_CELL_TITLE));
        addFragment(mGeneralFragment, R.id.general_stats_container, null);
    }

    /**
     * Uses the activity's fragment manager, so container ids are looked up in the activity's
     * layout and the panels belong to the activity. A null title leaves the panel without
     * arguments, as happens for the general panel. commit schedules the transaction rather than
     * running it at once.
     */
    private void addFragment(Fragment fragment, int container, String title) {
        FragmentManager fragmentManager = mActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (title != null) {
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_TITLE, title);
            fragment.setArguments(bundle);
        }
        fragmentTransaction.replace(container, fragment);
        fragmentTransaction.commit();

        Log.d(TAG, "Fragment " + fragment.getClass().getSimpleName() + " added successfully");
    }

    @Override
    public void onStatisticsUpdate(Statistics statistics) {
        updateStatistics(statistics);
    }

    @Override
    public void onStatisticsUpdateFailed(String s) {

    }

    /**
     * The demo check comes first, so demo mode ignores even valid data. A null object, or a
     * fragment being removed, also stops the update. Otherwise every panel receives the same
     * Statistics instance.
     */
    private void updateStatistics(Statistics statistics){
        if (CandyApplication.isDemo(mActivity))
            return;
        if (statistics == null || isRemoving()) return;

        mTemperatureFragment.updateStatistics(statistics);
        mGeneralFragment.updateStatistics(statistics);
        mConsumptionFragment.updateStatistics(statistics);
        mProgramsFragment.updateStatistics(statistics);
        mEcoIndexFragment.updateStatistics(statistics);
    }

    /**
     * Shows the temperature container only when temperature statistics exist and report available
     * data. A null statistics object leaves the visibility unchanged.
     */
    private void checkTemperatureStatsAvailability(Statistics statistics) {
        if (statistics != null){
            TemperatureStatistics temperatureStatistics = statistics.getTemperatureStatistics();
            boolean tempAvailable = temperatureStatistics != null && temperatureStatistics.isDataAvailable();
            mActivity.findViewById(R.id.temperature_usage_container).setVisibility(tempAvailable ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onStatusUpdated() {

    }

    @Override
    public void onStatusUpdateFailed(Throwable throwable) {

    }
}
