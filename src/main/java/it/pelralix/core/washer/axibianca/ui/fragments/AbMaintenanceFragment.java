/*
 * Maintenance screen for the washer, hosted by the statistics activity. When its view is created,
 * it builds the child cards (error, self-checkup, maintenance statistics, optional consumable
 * levels and two optional cards for the washer's Zelig support) and places each in its container
 * through addFragment. addFragment passes each card its title. While resumed, the fragment is the
 * washer's status delegate, so status changes refresh the error card. Statistics callbacks and
 * onResume forward data to the maintenance card. onPause removes both registrations and pushes the
 * latest self-checkup result into the checkup card. It never sets the base page name, so the base
 * class logs nothing and page logging happens in onResume here.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.appliances.CandyWarning;
import it.pelralix.core.washer.axibianca.interfaces.StatisticsListener;
import it.pelralix.core.washer.axibianca.model.statistics.Statistics;
import it.pelralix.core.washer.axibianca.ui.activities.AbActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbStatisticsActivity;
import it.pelralix.core.washer.zelig.ui.maintenance.ZeligMaintenanceFragment;
import it.pelralix.core.washer.zelig.ui.maintenance.ZeligSubscriptionFragment;

import java.util.ArrayList;

public class AbMaintenanceFragment extends AbFragment implements StatisticsListener, CandyApplianceStatusUpdateInterface {
    /**
     * The concrete class's simple name, used only as the log tag in addFragment.
     */
    public final String TAG = this.getClass().getSimpleName();
    /**
     * Argument key under which addFragment stores the upper-cased title in each child fragment's
     * arguments.
     */
    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    /**
     * Set in onCreateView before any other callback uses it; every washer access goes through this
     * host activity.
     */
    private AbActivity mActivity;
    private View     mView;
    private AbStatsErrorFragment mErrorFragment;
    private AbStatsCheckupFragment mCheckupFragment;
    private AbStatsMaintenanceFragment mStatsMaintenanceFragment;
    private AbStatsLevelsFragment mLevelsFragment;
    /**
     * Looked up on the activity's view hierarchy rather than this fragment's view;
     * updateErrorFragment toggles its visibility.
     */
    private FrameLayout mErrorFragmentContainer;

    private ZeligMaintenanceFragment zeligMaintenanceFragment;
    private ZeligSubscriptionFragment zeligSubscriptionFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_ab_maintenance, container, false);
        // The host must be an AbStatisticsActivity, otherwise this cast throws ClassCastException.
        mActivity = (AbStatisticsActivity) getActivity();
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUI runs here, not in onCreateView, because it needs getView() to be non-null to show
        // or hide the Zelig containers.
        initUI();

        // With a washer already on the activity, the fragment starts receiving statistics
        // callbacks; otherwise it only loads the washer from the data manager.
        if (mActivity.getWasher() != null) {
            mActivity.getWasher().registerStatisticsListener(this);
        } else {
            mActivity.setWasher(CandyDataManager.getInstance(mActivity.getApplicationContext()).getAxiBiancaWasher());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The delegate is registered on every resume and removed in onPause, so onStatusUpdated
        // only refreshes the error card while the screen is visible.
        mActivity.getWasher().registerStatusDelegate(this);
        updateErrorFragment();
        // Pushes the statistics the washer already holds, so the card is filled without waiting
        // for the next callback.
        updateStatistics(mActivity.getWasher().getStatistics());
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "washer_maintenence", mActivity.getWasher().serialNumber);
    }

    @Override
    public void onPause() {
        super.onPause();

        mActivity.getWasher().deregisterStatusDelegate(this);
        mActivity.getWasher().deregisterStatisticsListener();
        // The checkup card is refreshed on pause, using whatever self-checkup result the washer
        // holds at that moment.
        updateCheckupFragment();
    }

    /**
     * Does nothing until initUI has created the checkup card and while the activity has no washer.
     */
    public void updateCheckupFragment() {
        if ( mCheckupFragment != null && mActivity.getWasher() != null)
            mCheckupFragment.readSelfCheckUp(mActivity.getWasher().getSelfCheckupResult());
    }
    private void updateErrorFragment() {
        // If the activity has no washer, it is reloaded from the data manager so the error lookup
        // below can run.
        if (mActivity.getWasher() == null)
        {
            mActivity.setWasher(CandyDataManager.getInstance(mActivity.getApplicationContext()).getAxiBiancaWasher());
        }

        ArrayList<CandyWarning> errors = mActivity.getWasher().getUndismissedError();
        // In demo mode the container is always hidden. Otherwise the last undismissed error is
        // shown: with three errors, index 2 is displayed.
        if (errors.size() > 0 && !CandyApplication.isDemo(mActivity.getBaseContext())) {
            // Show the latest error
            mErrorFragmentContainer.setVisibility(View.VISIBLE);
            int index = errors.size()-1;
            mErrorFragment.setErrorWarning(errors.get(index));
        } else {
            mErrorFragmentContainer.setVisibility(View.GONE);
        }
    }
    /**
     * Creates fresh child fragments on each call; because addFragment uses replace, any earlier
     * instances in the same containers are swapped out.
     */
    private void initUI() {
        zeligMaintenanceFragment = ZeligMaintenanceFragment.Companion.newInstance(mActivity.getWasher().uid);
        zeligSubscriptionFragment = ZeligSubscriptionFragment.Companion.newInstance(mActivity.getWasher());
        mErrorFragment = new AbStatsErrorFragment();
        mCheckupFragment = new AbStatsCheckupFragment();
        mStatsMaintenanceFragment = new AbStatsMaintenanceFragment();
        mLevelsFragment = new AbStatsLevelsFragment();
        mErrorFragmentContainer = (FrameLayout)mActivity.findViewById(R.id.error_container);

        // Zelig
        if(mActivity.getWasher().supportsZelig()) {
            View view = getView();
            if ( view != null) {
                View zeligMaintenanceContainer = view.findViewById(R.id.zeligMaintenanceContainer);
                View zeligSubscriptionContainer = view.findViewById(R.id.zeligSubscriptionContainer);
                if ( zeligMaintenanceContainer != null )
                    zeligMaintenanceContainer.setVisibility(View.VISIBLE);
                if ( zeligSubscriptionContainer != null )
                    zeligSubscriptionContainer.setVisibility(View.VISIBLE);
            }
            addFragment(zeligMaintenanceFragment, R.id.zeligMaintenanceContainer, getString(R.string.ZELIG_BLOCKED).toUpperCase());
            addFragment(zeligSubscriptionFragment, R.id.zeligSubscriptionContainer, getString(R.string.CNY_ZELIG_MAINTENANCE_SUBSCRIPTION).toUpperCase());
        } else {
            View view = getView();
            if ( view != null) {
                View zeligMaintenanceContainer = view.findViewById(R.id.zeligMaintenanceContainer);
                View zeligSubscriptionContainer = view.findViewById(R.id.zeligSubscriptionContainer);
                if ( zeligMaintenanceContainer != null )
                    zeligMaintenanceContainer.setVisibility(View.GONE);
                if ( zeligSubscriptionContainer != null )
                    zeligSubscriptionContainer.setVisibility(View.GONE);
            }
        }
        // The error card is always added; whether its container is visible is decided later by
        // updateErrorFragment.
        addFragment(mErrorFragment, R.id.error_container, getString(R.string.GEN_ERROR).toUpperCase());

        addFragment(mCheckupFragment, R.id.self_checkup_container, getString(R.string.CNY_STATISTICS_MAINTENANCE_CELL_CHECKUP_TITLE).toUpperCase());
        addFragment(mStatsMaintenanceFragment, R.id.maintenance_container, getString(R.string.CNY_STATISTICS_MAINTENANCE_CELL_TITLE).toUpperCase());
        // The consumable levels card is added only for washers that support autodose; otherwise
        // its container stays empty.
        if (mActivity.getWasher().supportsAutodose()) {
            addFragment(mLevelsFragment, R.id.levels_container, getString(R.string.WM_CONSUMABLE_LEVELS_TITLE).toUpperCase());
        }
    }
    /**
     * Adds the title to the fragment's existing arguments instead of replacing them, so values set
     * by the newInstance factories survive. A null title leaves the arguments untouched.
     */
    private void addFragment(Fragment fragment, int resId, String title) {
        FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
        if ( title != null ) {
            Bundle bundle = fragment.getArguments();
            if ( bundle == null )
                bundle = new Bundle();
            bundle.putString(EXTRA_TITLE, title);
            fragment.setArguments(bundle);
        }
        // The transaction uses the activity's fragment manager, and commit is asynchronous, so the
        // child is not attached when this method returns.
        transaction.replace(resId, fragment);
        transaction.commit();
        Log.d(TAG, "Fragment " + fragment.getClass().getSimpleName() + " added successfully");
    }

    @Override
    public void onStatisticsUpdateFailed(String message) { }

    @Override
    public void onStatisticsUpdate(Statistics statistics) {
        updateStatistics(statistics);
    }
    /**
     * Ignored in demo mode and for null statistics. If the maintenance card is not resumed yet,
     * the update is dropped rather than queued.
     */
    public void updateStatistics(Statistics statistics) {
        if(CandyApplication.isDemo(mActivity)) return;
        if (statistics != null) {
            if ( mStatsMaintenanceFragment.isResumed())
                mStatsMaintenanceFragment.updateStatistics(statistics);
        }
    }

    @Override
    public void onStatusUpdateFailed(Throwable error) { }

    @Override
    public void onStatusUpdated() {
        updateErrorFragment();
    }
}
