/*
 * Shows whether the dishwasher's salt and rinse-aid supplies are exhausted or available, read from
 * the shared dishwasher model each time the fragment resumes. While resumed, the fragment is
 * registered as a status delegate on that model, and it deregisters on pause. Statistics passed to
 * updateStatistics are only stored, and updateUI is skipped in demo mode. The info icon opens a
 * description screen: a full activity on phones and a child dialog on larger screens.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.dishwasher.nautilus.model.ConsumableLevel;
import it.pelralix.core.dishwasher.nautilus.model.DishWasher;
import it.pelralix.core.dishwasher.nautilus.model.statistics.Statistics;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusStatsInfoActivity;
import it.pelralix.core.dishwasher.nautilus.ui.dialog.NautilusStatsInfoDialogFragment;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;

public class NautilusStatsLevelsFragment extends NautilusStatisticsBaseFragment implements CandyApplianceStatusUpdateInterface {

    private Statistics mStatistics;
    /**
     * Shared dishwasher model fetched in onCreateView; onResume and onPause depend on it being set
     * there before they run.
     */
    private DishWasher mWasher;
    private View mView;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView =  inflater.inflate(R.layout.fragment_nautilus_stats_levels, container, false);
        mWasher = Utility.getSharedDataManager(getActivity()).getNautilusDishwasher();

        mView.findViewById(R.id.stats_level_i_imageView).setOnClickListener(v -> showInfo());

        return mView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so status callbacks reach this fragment only
        // while it is in the resumed state.
        mWasher.deregisterStatusDelegate(this);
    }

    @Override
    public void onResume(){
        super.onResume();
        mWasher.registerStatusDelegate(this);
        TextView saltStatus = (TextView) mView.findViewById(R.id.salt_status_textView);
        TextView rinsingStatus = (TextView) mView.findViewById(R.id.rinse_status_textView);
        // Levels are read once per resume, so the two labels show the state from the last time the
        // fragment came to the foreground.
        ConsumableLevel level = mWasher.getConsumableLevel();
        // A warning picks candy_color1, the "exhausted" text and a warning icon; no warning picks
        // candy_color2 and the "available" text. The null theme resolves the color without theme
        // attributes.
        int saltColor =  ResourcesCompat.getColor(getResources(), level.isSaltWarning() ? R.color.candy_color1: R.color.candy_color2,  null);
        saltStatus.setText(level.isSaltWarning() ? R.string.WM_CONSUMABLE_LEVELS_EXHAUST: R.string.WM_CONSUMABLE_LEVELS_AVAILABLE);
        saltStatus.setTextColor(saltColor);
        // A drawable id of 0 means no drawable for that side, so this clears an icon left over
        // from an earlier resume once the warning has gone.
        saltStatus.setCompoundDrawablesWithIntrinsicBounds(level.isSaltWarning() ? R.drawable.ic_warning_24dp : 0, 0, 0, 0);
        int rinseColor =  ResourcesCompat.getColor(getResources(), level.isRinseWarning() ? R.color.candy_color1: R.color.candy_color2,  null);
        rinsingStatus.setText(level.isRinseWarning() ? R.string.WM_CONSUMABLE_LEVELS_EXHAUST: R.string.WM_CONSUMABLE_LEVELS_AVAILABLE);
        rinsingStatus.setTextColor(rinseColor);
        rinsingStatus.setCompoundDrawablesWithIntrinsicBounds(level.isRinseWarning() ? R.drawable.ic_warning_24dp : 0, 0, 0, 0);

    }

    @Override
    protected void updateUI() {

    }

    @Override
    public void fillWithDemoData() {

    }

    /**
     * Demo mode keeps the statistics but does not redraw.
     */
    @Override
    public void updateStatistics(Statistics statistics) {
        mStatistics = statistics;
        if(!CandyApplication.isDemo(getActivity())){
            updateUI();
        }
    }

    /**
     * Show the statistics description fullscreen or as modal dialog, depending on the screen size
     */
    private void showInfo() {
        // These keys are what the info activity or dialog reads; the title slot carries the "back"
        // label string.
        Bundle bundle = new Bundle();
        bundle.putInt("title_extra", R.string.GEN_BACK);
        bundle.putInt("image_res_id_extra", R.drawable.livelli_consumabili_dw);
        bundle.putInt("content_extra", R.string.DW_INFO_DETAIL_CONSUMABLE_CELLS);

        if (Utility.isPhone(getActivity())) {
            Intent intent = new Intent(getActivity(), NautilusStatsInfoActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            // The transition override must follow startActivity directly to apply to this launch.
            getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        } else {
            NautilusStatsInfoDialogFragment dialogFragment = new NautilusStatsInfoDialogFragment();
            dialogFragment.setArguments(bundle);
            dialogFragment.show(getChildFragmentManager(), "stats_info");
            // Runs the pending show transaction at once so that the dialog exists and getDialog
            // does not return null on the next line.
            getChildFragmentManager().executePendingTransactions();
            dialogFragment.getDialog().setOnDismissListener(dialog -> {
            });
        }
    }

    @Override
    public void onStatusUpdated() {

    }

    @Override
    public void onStatusUpdateFailed(Throwable exception) {

    }
}
