/*
 * Builds the dishwasher maintenance screen from six child cards and keeps them supplied with
 * washer status and statistics. onViewCreated places the cards and subscribes to statistics.
 * onResume subscribes to status updates, shows the newest undismissed error, loads the statistics
 * stored in Preferences and refreshes the tabs card. onPause unsubscribes from both and passes the
 * self check-up result to its card. Status callbacks re-run the error check, statistics callbacks
 * go to the maintenance card, and demo mode hides errors and ignores statistics.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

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
import it.pelralix.core.dishwasher.nautilus.interfaces.StatisticsListener;
import it.pelralix.core.dishwasher.nautilus.manager.Preferences;
import it.pelralix.core.dishwasher.nautilus.model.statistics.Statistics;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusActivity;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusStatisticsActivity;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.appliances.CandyWarning;

import java.util.ArrayList;

public class NautilusMaintenanceFragment extends Fragment implements StatisticsListener, CandyApplianceStatusUpdateInterface {

    public static final String EXTRA_TITLE = "EXTRA_TITLE";
    private AbStatsErrorFragment mErrorFragment;
    private AbStatsCheckupFragment mCheckupFragment;
    private NautilusStatsMaintenanceFragment mStatsMaintenanceFragment;
    private NautilusAutoCleanFragment mNautilusAutoCleanFragment;
    private NautilusStatsLevelsFragment mLevelsFragment;
    private NautilusTabsProgressBarFragment mTabsFragment;
    private FrameLayout mErrorFragmentContainer;
    public final String TAG = getClass().getSimpleName();
    private NautilusActivity mActivity;
    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_nautilus_maintenance, container, false);

        // The hosting activity must be a NautilusStatisticsActivity, or this cast throws
        // ClassCastException; it is kept as a NautilusActivity for the washer accessors.
        mActivity = (NautilusStatisticsActivity) getActivity();

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();

        // When the activity has no washer yet, the shared dishwasher is set on it instead, and in
        // that case no statistics listener is registered here.
        if (mActivity.getWasher() != null) {
            mActivity.getWasher().registerStatisticsListener(this);
        } else {
            mActivity.setWasher(CandyDataManager.getInstance(mActivity.getApplicationContext()).getNautilusDishwasher());
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registered on each resume and removed on each pause, so status callbacks arrive only
        // while the screen is in the foreground.
        mActivity.getWasher().registerStatusDelegate(this);

        updateErrorFragment();

        // Stored statistics are shown at once, without waiting for a fresh statistics callback.
        Statistics storedStatistics =  Preferences.getInstance(mActivity).getStatistics(mActivity);
        updateStatistics(storedStatistics);

        mTabsFragment.updateUI(true);

        FirebaseAnalyticsManager.INSTANCE.logPage(this, "dw_maintenance", mActivity.getWasher().serialNumber);
    }

    @Override
    public void onPause() {
        super.onPause();
        mActivity.getWasher().deregisterStatusDelegate(this);
        mActivity.getWasher().deregisterStatisticsListener();
        // Runs after deregistering, so the check-up card gets the last self check-up result the
        // washer holds.
        updateCheckupFragment();
    }


    /**
     * Passes the washer's self check-up result to the check-up card.
     */
    public void updateCheckupFragment(){
        // Returns without effect before the cards are built or when the washer is missing.
        if(mCheckupFragment == null || mActivity.getWasher() == null)
            return;

        mCheckupFragment.readSelfCheckUp(mActivity.getWasher().getSelfCheckupResult());
    }

    private void updateErrorFragment() {
        //because this method is called when the status change we can stop this operation
        // by checking is app is demo. If is true this maintenance feature is disabled.
        if (mActivity.getWasher() == null)
            mActivity.setWasher(CandyDataManager.getInstance(mActivity.getApplicationContext()).getNautilusDishwasher());

        ArrayList<CandyWarning> warnings = mActivity.getWasher().getUndismissedError();
        // The newest warning is the last one in the list, so with three undismissed warnings index
        // 2 is shown. An empty list or demo mode hides the container.
        if (warnings.size() > 0 && !CandyApplication.isDemo(mActivity.getBaseContext())) {
            mErrorFragmentContainer.setVisibility(View.VISIBLE);
            int last = warnings.size() - 1;
            mErrorFragment.setErrorWarning(warnings.get(last));
        } else {
            mErrorFragmentContainer.setVisibility(View.GONE);
        }
    }

    private void initUI() {
        mErrorFragment = new AbStatsErrorFragment();
        mCheckupFragment = new AbStatsCheckupFragment();
        mStatsMaintenanceFragment = new NautilusStatsMaintenanceFragment();
        mNautilusAutoCleanFragment = new NautilusAutoCleanFragment();
        mLevelsFragment = new NautilusStatsLevelsFragment();
        mTabsFragment = new NautilusTabsProgressBarFragment();

        // Looked up through the activity, not through this fragment's view.
        mErrorFragmentContainer = (FrameLayout) mActivity.findViewById(R.id.error_container);

        addFragment(mErrorFragment, R.id.error_container, getString(R.string.GEN_ERROR).toUpperCase());
        addFragment(mCheckupFragment, R.id.self_checkup_container, getString(R.string.CNY_STATISTICS_MAINTENANCE_CELL_CHECKUP_TITLE).toUpperCase());
        addFragment(mStatsMaintenanceFragment, R.id.maintenance_container, getString(R.string.CNY_STATISTICS_MAINTENANCE_CELL_TITLE).toUpperCase());
        addFragment(mNautilusAutoCleanFragment, R.id.autclean_container, getString(R.string.DW_STATISTICS_AUTO_CLEAN));
        addFragment(mLevelsFragment, R.id.levels_container, getString(R.string.WM_CONSUMABLE_LEVELS_TITLE).toUpperCase());
        addFragment(mTabsFragment, R.id.tabs_container, getString(R.string.WM_CONSUMABLE_LEVELS_TITLE).toUpperCase());
    }

    private void addFragment(Fragment fragment, int containerId, String title) {
        // Uses the activity's fragment manager, not a child manager, so each card replaces
        // whatever already sits in its container.
        FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
        // A null title leaves the fragment's arguments untouched; otherwise the title is passed
        // under EXTRA_TITLE.
        if (title != null) {
            Bundle args = new Bundle();
            args.putString(EXTRA_TITLE, title);
            fragment.setArguments(args);
        }
        transaction.replace(containerId, fragment);
        // commit is asynchronous, so the card is not yet attached when this method returns.
        transaction.commit();
        Log.d(TAG, "Fragment " + fragment.getClass().getSimpleName() + " added successfully");

    }

    @Override
    public void onStatisticsUpdate(Statistics statistics) {
        updateStatistics(statistics);
    }

    /**
     * Failures are ignored, and the maintenance card keeps the last statistics it received.
     */
    @Override
    public void onStatisticsUpdateFailed(String cause) {
    }


    public void updateStatistics(Statistics statistics) {

        if (CandyApplication.isDemo(mActivity))
            return;

        // Null statistics are ignored, and updates are dropped unless the maintenance card is
        // resumed.
        if (statistics != null && mStatsMaintenanceFragment.isResumed()) {
            mStatsMaintenanceFragment.updateStatistics(statistics);
        }
    }

    @Override
    public void onStatusUpdated() {
        updateErrorFragment();
    }

    @Override
    public void onStatusUpdateFailed(Throwable throwable) {

    }
}
