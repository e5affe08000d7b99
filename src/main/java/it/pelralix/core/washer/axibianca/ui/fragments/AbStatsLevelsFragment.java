/*
 * Shows whether the washer's detergent and softener are running low and opens an explanatory info
 * screen from the info icon. The washer comes from the shared data manager when the view is
 * created. The fragment registers with the washer for status updates while resumed and stops
 * listening on pause. Each onResume reads the consumable levels once and styles both labels. The
 * status and statistics callbacks store data or do nothing, so the labels only change on the next
 * resume.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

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
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.washer.axibianca.model.ConsumableLevel;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.model.statistics.Statistics;
import it.pelralix.core.washer.axibianca.ui.activities.AbStatsInfoActivity;
import it.pelralix.core.washer.axibianca.ui.dialog.AbStatsInfoDialogFragment;

public class AbStatsLevelsFragment extends AbStatisticsBaseFragment implements CandyApplianceStatusUpdateInterface {

    private View mView;
    private Statistics mStatistics;
    private Washer mWasher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_bianca_stats_levels, container, false);
        // The washer is looked up only here, so onResume and onPause work on the same washer
        // object for the life of this view.
        mWasher = Utility.getSharedDataManager(getActivity()).getAxiBiancaWasher();

        mView.findViewById(R.id.stats_level_i_imageView).setOnClickListener(view -> showInfo());
        return mView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Balances the registration made in onResume, so the washer never holds this fragment as a
        // delegate while it is paused.
        mWasher.deregisterStatusDelegate(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mWasher.registerStatusDelegate(this);
        TextView detergentText = ((TextView) mView.findViewById(R.id.detergent_status_textView));
        TextView softenerText = ((TextView) mView.findViewById(R.id.softener_status_textView));
        // The levels are read once per resume and are not refreshed from onStatusUpdated.
        ConsumableLevel consumableLevel = mWasher.getConsumableLevel();
        // A warning picks candy_color1 and the exhausted text; no warning picks candy_color2 and
        // the available text. The softener below follows the same rule.
        int detergentColor = ResourcesCompat.getColor(getResources(), consumableLevel.isDetergentWarning() ? R.color.candy_color1 : R.color.candy_color2, null);
        detergentText.setText(consumableLevel.isDetergentWarning() ? R.string.WM_CONSUMABLE_LEVELS_EXHAUST : R.string.WM_CONSUMABLE_LEVELS_AVAILABLE);
        detergentText.setTextColor(detergentColor);
        // A resource id of 0 leaves that side empty, so only the left side shows the warning icon,
        // and only when the level is low.
        detergentText.setCompoundDrawablesWithIntrinsicBounds(consumableLevel.isDetergentWarning() ? R.drawable.ic_warning_24dp : 0, 0, 0, 0);

        int softenerColor = ResourcesCompat.getColor(getResources(), consumableLevel.isSoftenerWarning() ? R.color.candy_color1 : R.color.candy_color2, null);
        softenerText.setText(consumableLevel.isSoftenerWarning() ? R.string.WM_CONSUMABLE_LEVELS_EXHAUST : R.string.WM_CONSUMABLE_LEVELS_AVAILABLE);
        softenerText.setTextColor(softenerColor);
        softenerText.setCompoundDrawablesWithIntrinsicBounds(consumableLevel.isSoftenerWarning() ? R.drawable.ic_warning_24dp : 0, 0, 0, 0);
    }

    @Override
    public void onStatusUpdated() {

    }

    @Override
    public void onStatusUpdateFailed(Throwable error) {

    }

    @Override
    public void updateStatistics(Statistics statistics) {
        // The statistics are stored but not shown here, because updateUI is empty. In demo mode
        // updateUI is not called at all.
        mStatistics = statistics;

        if(!CandyApplication.isDemo(getActivity()))
            updateUI();
    }

    @Override
    protected void updateUI() {

    }

    @Override
    public void fillWithDemoData() {
    }

    private void showInfo(){
        Bundle bundle = new Bundle();
        bundle.putInt("title_extra", R.string.GEN_BACK);
        bundle.putInt("image_res_id_extra", R.drawable.livelli_consumabili);
        bundle.putInt("content_extra", R.string.CNY_INFO_DETAIL_CONSUMABLE_LEVELS);

        // Phones open a full activity with a slide animation. Other devices show a dialog over
        // this fragment, using the same bundle.
        if(Utility.isPhone(getActivity())) {
            Intent i = new Intent(getActivity(), AbStatsInfoActivity.class);
            i.putExtras(bundle);
            startActivity(i);
            getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
        else {
            AbStatsInfoDialogFragment frag = new AbStatsInfoDialogFragment();
            frag.setArguments(bundle);
            frag.show(getChildFragmentManager(), "stats_info");
            // Running the pending transaction now makes the dialog exist, so getDialog on the next
            // line can return it rather than null.
            getChildFragmentManager().executePendingTransactions();
            frag.getDialog().setOnDismissListener(dialogInterface -> {
            });
        }
    }


}
