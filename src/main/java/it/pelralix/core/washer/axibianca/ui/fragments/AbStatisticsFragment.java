/*
 * Hosts the statistics screen: it places sub-fragments into containers of its layout and forwards
 * each Statistics object to all of them. The host must be an AbStatisticsActivity, whose washer
 * supplies the interface type, serial number and statistics. onViewCreated builds the
 * sub-fragments and registers this class as statistics listener; onResume registers it as status
 * delegate and pushes the current statistics, and onPause removes both registrations. In demo mode
 * no statistics are forwarded.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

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
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.washer.axibianca.interfaces.StatisticsListener;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.model.WasherInterfaceType;
import it.pelralix.core.washer.axibianca.model.statistics.Statistics;
import it.pelralix.core.washer.axibianca.ui.activities.AbActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbStatisticsActivity;

/**
 * Axi Bianca StatisticsFragment, contains the sub fragments of the statistics
 */
public class AbStatisticsFragment extends AbFragment implements StatisticsListener, CandyApplianceStatusUpdateInterface {
    /**
     * Argument key under which addFragment passes a sub-fragment its title.
     */
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    public final String TAG = this.getClass().getSimpleName();
    private View mView;
    private AbActivity mActivity;

    private AbStatsTemperatureFragment mTemperatureFragment;
    private AbStatsProgramsFragment mProgramsFragment;
    private AbStatsConsumptionFragment mConsumptionFragment;
    private AbStatsLoadFragment mLoadFragment;
    private AbStatsGeneralFragment mGeneralFragment;
    private AbStatsEcoIndexFragment mEcoIndexFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_bianca_statistics, container, false);
        // Cast to AbStatisticsActivity, so any other host fails here, but stored as AbActivity
        // since only its washer methods are used.
        mActivity = (AbStatisticsActivity) getActivity();
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUI runs before the listener is registered, so the sub-fragments exist when the first
        // statistics callback arrives.
        initUI();

        if (mActivity.getWasher() != null) {
            mActivity.getWasher().registerStatisticsListener(this);
        } else {
            mActivity.setWasher(CandyDataManager.getInstance(mActivity.getApplicationContext()).getAxiBiancaWasher());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mActivity.getWasher().registerStatusDelegate(this);
        // Pushes the statistics the washer already holds right away instead of waiting for the
        // next listener callback.
        updateStatistics(mActivity.getWasher().getStatistics());

        FirebaseAnalyticsManager.INSTANCE.logPage(this, "washer_statistics", mActivity.getWasher().serialNumber);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both registrations are removed while paused, so no update reaches the sub-fragments off
        // screen.
        mActivity.getWasher().deregisterStatusDelegate(this);
        mActivity.getWasher().deregisterStatisticsListener();
    }

    /**
     * Initialize UI and add every Statistics fragment if the interface supports it
     */
    private void initUI() {
        Washer appliance = mActivity.getWasher();
        //It intializes every fragment, but add them only if the appliance needs it
        mTemperatureFragment = new AbStatsTemperatureFragment();
        mProgramsFragment = new AbStatsProgramsFragment();
        mConsumptionFragment = new AbStatsConsumptionFragment();
        mLoadFragment = new AbStatsLoadFragment();
        mGeneralFragment = new AbStatsGeneralFragment();
        // All six are created even when not added, so updateStatistics can call each one without a
        // null check.
        mEcoIndexFragment = new AbStatsEcoIndexFragment();
        // Temperature, programs, load and general are added when the interface lacks new
        // statistics, or when isManufacturingDateEqualOrGreater accepts the serial number with 20
        // and 10; consumption is added in every case.
        if (WasherInterfaceType.Companion.supportsNewStatistics(appliance.interfaceType) == false
                ||
                CandyAppliance.isManufacturingDateEqualOrGreater(appliance.serialNumber, 20, 10)) {
            addFragment(mTemperatureFragment, R.id.temperature_usage_container, getString(R.string.CNY_SELECTED_CONTROLLER_TEMPERATURE_TITLE_SCROLLER));
            addFragment(mProgramsFragment, R.id.most_used_programs_container, getString(R.string.CNY_STATISTICS_TOP_CYCLES_CELL_TITLE));
            addFragment(mLoadFragment, R.id.load_percentage_container, getString(R.string.CNY_STATISTICS_CHART_CELL_TITLE));
            addFragment(mGeneralFragment, R.id.general_stats_container, null);
        }
        addFragment(mConsumptionFragment, R.id.consumption_container, getString(R.string.CNY_STATISTICS_CONSUMPTION_CELL_TITLE));

        //Adds eco index fragment if it supports it
        if (Washer.isAxiAppliance(appliance.interfaceType)) {
            addFragment(mEcoIndexFragment, R.id.eco_index_container, getString(R.string.CNY_STATISTICS_ECO_INDEX_CELL_TITLE));
        }


    }

    /**
     * Add a sub page fragment to the statistics container
     *
     * @param fragment the fragment to show
     * @param viewId   id of the container view
     * @param title    title passed to the fragment, or null for none
     */
    private void addFragment(Fragment fragment, int viewId, String title) {
        // Uses the activity's fragment manager with replace, so a second call for the same
        // container swaps out the fragment already there.
        FragmentManager fragmentManager =
                mActivity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // A null title leaves the fragment's arguments untouched; the general stats fragment is
        // added this way.
        if (title != null) {
            Bundle b = new Bundle();
            b.putString(EXTRA_TITLE, title);
            fragment.setArguments(b);
        }
        transaction.replace(viewId, fragment);
        // commit schedules the transaction, so the sub-fragment's views are created later, not
        // before this method returns.
        transaction.commit();
        Log.d(TAG, "Fragment " + fragment.getClass().getSimpleName() + " added successfully");
    }

    @Override
    public void onStatisticsUpdate(Statistics statistics) {
        updateStatistics(statistics);
    }

    @Override
    public void onStatisticsUpdateFailed(final String error) {


    }

    private void updateStatistics(Statistics statistics) {

        // In demo mode statistics are never forwarded to the sub-fragments.
        if (CandyApplication.isDemo(mActivity)) {
            return;
        }
        // Null statistics are ignored and none are pushed while this fragment is being removed;
        // every sub-fragment is called, whether or not initUI added it.
        if (statistics != null && !isRemoving()) {
            mTemperatureFragment.updateStatistics(statistics);
            mGeneralFragment.updateStatistics(statistics);
            mConsumptionFragment.updateStatistics(statistics);
            mLoadFragment.updateStatistics(statistics);
            mProgramsFragment.updateStatistics(statistics);
            mEcoIndexFragment.updateStatistics(statistics);
        }
    }


    @Override
    public void onStatusUpdated() {


    }

    @Override
    public void onStatusUpdateFailed(Throwable throwable) {

    }


}
