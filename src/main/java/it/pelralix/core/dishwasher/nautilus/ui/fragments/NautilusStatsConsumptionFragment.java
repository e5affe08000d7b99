/*
 * Shows the dishwasher's current energy level on a NautilusProgressBar and keeps it current while
 * the fragment is resumed. onResume reads the level and registers this fragment for energy
 * updates, and onPause deregisters it. Each onEnergyLevelChanged call stores the new level and
 * redraws. The info icon opens an explanation screen built from the NautilusStatsInfoFragment
 * argument keys.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.dishwasher.nautilus.model.DishWasher;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusStatsInfoActivity;
import it.pelralix.core.dishwasher.nautilus.ui.dialog.NautilusStatsInfoDialogFragment;
import it.pelralix.core.dishwasher.nautilus.ui.widget.NautilusProgressBar;
import it.pelralix.core.interfaces.CandyApplianceEnergyInterface;

public class NautilusStatsConsumptionFragment extends NautilusStatisticsBaseFragment implements CandyApplianceEnergyInterface {

    private View mView;
    private int mEnergyLevel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_nautilus_stats_consumption, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTitle();
        mView.findViewById(R.id.stats_consumption_i_imageView).setOnClickListener(v -> showInfo());
    }

    @Override
    public void onPause() {
        super.onPause();
        Utility.getSharedDataManager(getActivity()).getNautilusDishwasher().deregisterForEnergyUpdate(this);
    }

    @Override
    public void onResume() {
        // The level is read and the listener registered before super.onResume because the base
        // class calls updateUI from there, and updateUI must draw the fresh value.
        DishWasher dishWasher = Utility.getSharedDataManager(getActivity()).getNautilusDishwasher();
        mEnergyLevel = dishWasher.getEnergyLevel();
        dishWasher.registerForEnergyUpdate(this);
        super.onResume();
    }

    @Override
    protected void updateUI() {
        ((NautilusProgressBar) mView.findViewById(R.id.consumption_progressBar)).setProgress(mEnergyLevel);
    }

    /**
     * Demo mode shows a fixed level of 90 instead of the washer's value.
     */
    @Override
    public void fillWithDemoData() {
        ((NautilusProgressBar) mView.findViewById(R.id.consumption_progressBar)).setProgress(90);
    }

    private void getTitle() {
        if (getArguments() != null) {
            // The title comes from the EXTRA_TITLE argument; without arguments the layout's own
            // title text stays.
            String title = getArguments().getString("EXTRA_TITLE");
            ((TextView) mView.findViewById(R.id.title)).setText(title);
        }
    }

    @Override
    public void onEnergyLevelChanged(String type, String uid, int energyLevel) {
        // The type and uid parameters are not checked, so every update received is shown.
        mEnergyLevel = energyLevel;
        updateUI();
    }

    private void showInfo() {
        Bundle args = new Bundle();
        args.putInt(NautilusStatsInfoFragment.TITLE_RES_ID_EXTRA, R.string.GEN_BACK);
        args.putInt(NautilusStatsInfoFragment.IMAGE_RES_ID_EXTRA, R.drawable.consumo_istantaneo);
        args.putInt(NautilusStatsInfoFragment.CONTENT_RES_ID_EXTRA, R.string.CNY_INFO_DETAIL_CONSUME);
        // Phones get a full activity with a slide transition; other devices get the same arguments
        // in a dialog fragment.
        if(Utility.isPhone(getActivity())) {
            Intent intent = new Intent(getActivity(), NautilusStatsInfoActivity.class);
            intent.putExtras(args);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        } else{
            NautilusStatsInfoDialogFragment newFragment = new NautilusStatsInfoDialogFragment();
            newFragment.setArguments(args);
            newFragment.show(getChildFragmentManager(), "stats_info");
            // Running the pending transactions creates the dialog at once, so getDialog can be
            // used on the next line.
            getChildFragmentManager().executePendingTransactions();
            newFragment.getDialog().setOnDismissListener(dialog -> {});
        }
    }
}
