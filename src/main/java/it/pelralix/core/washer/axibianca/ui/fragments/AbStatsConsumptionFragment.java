/*
 * Shows the washer's current energy level on a progress bar and keeps it live while the fragment
 * is resumed. onResume reads the current level and registers this fragment for energy updates, and
 * onPause deregisters it. Each onEnergyLevelChanged callback stores the new level and redraws the
 * bar. Tapping the info icon logs an analytics page view and opens the consumption info page, as
 * an activity on phones or as a dialog elsewhere.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.interfaces.CandyApplianceEnergyInterface;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.ui.activities.AbStatsInfoActivity;
import it.pelralix.core.washer.axibianca.ui.dialog.AbStatsInfoDialogFragment;
import it.pelralix.core.washer.axibianca.ui.widget.AbProgressBar;

public class AbStatsConsumptionFragment extends AbStatisticsBaseFragment implements CandyApplianceEnergyInterface {
    private View mView;
    /**
     * Latest energy level, set from the washer in onResume and from each energy callback; updateUI
     * only reads it.
     */
    private int mEnergyLevel;

    public AbStatsConsumptionFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_bianca_stats_consumption, container, false);

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getTitle();

        // The listener is attached once per created view and survives pause and resume.
        mView.findViewById(R.id.stats_consumption_i_imageView).setOnClickListener(e -> showInfo());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume so no callbacks reach this fragment between
        // pause and the next resume.
        Utility.getSharedDataManager(getActivity()).getAxiBiancaWasher().deregisterForEnergyUpdate(this);
    }

    @Override
    public void onResume() {
        // The shared data manager must hold a washer here; the calls below dereference it without
        // a null check.
        Washer axiBiancaWasher = Utility.getSharedDataManager(getActivity()).getAxiBiancaWasher();

        //region Energy level
        mEnergyLevel = axiBiancaWasher.getEnergyLevel();
        // The level is read before registering, so the bar shows the current value until the first
        // callback arrives.
        axiBiancaWasher.registerForEnergyUpdate(this);
        //endregion

        super.onResume();
    }

    /**
     * The level is passed to AbProgressBar unchanged, so whatever scale it uses applies directly
     * to the washer's value.
     */
    @Override
    protected void updateUI() {
        ((AbProgressBar)mView.findViewById(R.id.consumption_progressBar)).setProgress(mEnergyLevel);
    }

    /**
     * A fixed 90 stands in for the live level; it is overwritten at the next updateUI.
     */
    @Override
    public void fillWithDemoData() {
        //region Consumption
        ((AbProgressBar)mView.findViewById(R.id.consumption_progressBar)).setProgress(90);
        //endregion
    }

    private void getTitle() {
        if (getArguments() != null) {
            String title = getArguments().getString("EXTRA_TITLE");
            ((TextView) mView.findViewById(R.id.title)).setText(title);
        }
    }

    @Override
    public void onEnergyLevelChanged(String applianceSerialNumber, String energyCycleSerialNumber, int energyLevel) {
        // Both serial numbers are ignored, so any callback on this registration replaces the level
        // and triggers an immediate redraw.
        mEnergyLevel = energyLevel;
        updateUI();
    }

    private void showInfo() {
        Bundle args = new Bundle();
        args.putInt(AbStatsInfoFragment.TITLE_RES_ID_EXTRA, R.string.GEN_BACK);
        args.putInt(AbStatsInfoFragment.IMAGE_RES_ID_EXTRA, R.drawable.consumo_istantaneo);
        args.putInt(AbStatsInfoFragment.CONTENT_RES_ID_EXTRA, R.string.CNY_INFO_DETAIL_CONSUME);

        // Unlike the check-up screen, the serial number comes from the shared data manager's
        // washer rather than from the host activity.
        Washer washer = Utility.getSharedDataManager(getActivity()).getAxiBiancaWasher();
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "washer_info_consumption_cycles", washer.serialNumber);

        if (Utility.isPhone(getActivity())){
            Intent intent = new Intent(getActivity(), AbStatsInfoActivity.class);
            intent.putExtras(args);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }else {
            AbStatsInfoDialogFragment  dialog = new AbStatsInfoDialogFragment();
            dialog.setArguments(args);
            dialog.show(getChildFragmentManager(), "stats_info");
            // Runs the show transaction now so getDialog() on the next line returns the created
            // dialog rather than null.
            getChildFragmentManager().executePendingTransactions();
            dialog.getDialog().setOnDismissListener(dialog1 -> {

            });
        }

    }
}
