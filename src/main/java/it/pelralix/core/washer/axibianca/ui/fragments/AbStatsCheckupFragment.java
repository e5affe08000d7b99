/*
 * Reads the washer's self check-up result when the view is inflated, formats the stored time of
 * the last check-up, and shows both in updateUI. If the statistics report no program run at all,
 * it shows the "not executed" message and hides the date row. Tapping the info icon logs an
 * analytics page view and opens the check-up info page. On phones that page is a separate
 * activity; on other devices it is a dialog built from the same arguments.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.washer.axibianca.manager.Preferences;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.model.statistics.Statistics;
import it.pelralix.core.washer.axibianca.ui.activities.AbActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbStatsInfoActivity;
import it.pelralix.core.washer.axibianca.ui.dialog.AbStatsInfoDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AbStatsCheckupFragment extends AbStatisticsBaseFragment {
    private View mView;
    /**
     * Raw check-up code from the washer: 1 is shown as no error and 2 as not optimal; any other
     * value, including the initial 0, is shown as no error.
     */
    private int mSelfCheckupState = 0;
    /**
     * Formatted last check-up time, written by readSelfCheckUp and only displayed by updateUI.
     */
    private String mSelfCheckupLastUpdate = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_bianca_stats_checkup, container, false);

        //region Get self check-up state
        Washer axiBiancaWasher = CandyDataManager.getInstance(getActivity().getApplicationContext()).getAxiBiancaWasher();
        // With no washer in the data manager the state keeps its current value, 0 on first
        // creation, which updateUI renders as no error.
        if (axiBiancaWasher != null) {
            mSelfCheckupState = axiBiancaWasher.getSelfCheckupResult();
        }
        //endregion

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getTitle();

        // Passing the field back in keeps the state unchanged; the effect of this call is to
        // format the last check-up date from Preferences before any update runs.
        readSelfCheckUp(mSelfCheckupState);
    }

    /**
     * Sets the title from the "EXTRA_TITLE" argument, leaving the layout's own text when there are
     * no arguments, and also wires the info icon to showInfo.
     */
    private void getTitle() {
        if (getArguments() != null) {
            String title = getArguments().getString("EXTRA_TITLE");
            ((TextView) mView.findViewById(R.id.title)).setText(title);
        }

        mView.findViewById(R.id.checkup_i_imageView).setOnClickListener(e -> showInfo());
    }

    /**
     * Refresh self check-up information to be displayed
     *
     */
    public void readSelfCheckUp(int result) {
        // The single-argument constructor uses the default locale, so the month appears as that
        // locale's short month name.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy, HH:mm:ss");
        // The stored value is treated as milliseconds since the epoch, as the Date constructor
        // expects.
        mSelfCheckupLastUpdate = sdf.format(new Date(Preferences.getInstance(getContext()).getLastSelfCheckUp()));

        mSelfCheckupState = result;
    }

    @Override
    protected void updateUI() {
        TextView checkUpStateText = (TextView) mView.findViewById(R.id.checkup_result);

        // The cast requires the host activity to be an AbActivity; any other host throws
        // ClassCastException here.
        Statistics statistics = ((AbActivity)getActivity()).getWasher().getStatistics();
        // Starting at 0 means missing statistics fall into the "not executed" branch below.
        Integer totalProgramRun = 0;
        if (statistics != null) {
            totalProgramRun = statistics.getProgramCountTotal();
        }

        //region Update state
        if (totalProgramRun > 0) {
            // For example, state 2 with 12 programs run shows the not-optimal text; state 2 with 0
            // programs shows "not executed" instead, because the program count is checked first.
            if (mSelfCheckupState == 1) {
                //region No error
                checkUpStateText.setText(getString(R.string.CNY_STATISTICS_MAINTENANCE_CELL_CHECKUP_STATE));
                //endregion
            } else if (mSelfCheckupState == 2) {
                //region Error detected
                checkUpStateText.setText(getString(R.string.CNY_STATISTICS_MAINTENANCE_CELL_CHECKUP_STATE_NOT_OPTIMAL));
                //endregion
            } else {
                //region Error parameter
                // Default as no error
                checkUpStateText.setText(getString(R.string.CNY_STATISTICS_MAINTENANCE_CELL_CHECKUP_STATE));
                //endregion
            }
            //endregion

            //region Update date
            TextView checkUpDateText = (TextView) mView.findViewById(R.id.checkup_last_update);
            // Shows the text formatted in readSelfCheckUp rather than reading Preferences again.
            checkUpDateText.setText(mSelfCheckupLastUpdate);
            //endregion
        } else {
            // The program count overrides the check-up state: with no runs the state is not shown
            // at all.
            checkUpStateText.setText(R.string.CNY_STATISTICS_MAINTENANCE_CELL_CHECKUP_STATE_NOT_EXECUTED);
            // No code in this class makes the container visible again, so once hidden it stays
            // hidden for the life of this view.
            mView.findViewById(R.id.last_update_container).setVisibility(View.GONE);
        }

    }

    @Override
    public void fillWithDemoData() {
        // Demo mode shows the no-error text and a fixed date string resource, ignoring the washer
        // and Preferences entirely.
        TextView checkUpStateText = (TextView) mView.findViewById(R.id.checkup_result);
        TextView checkUpDateText = (TextView) mView.findViewById(R.id.checkup_last_update);

        //region Self Check Up State
        // Default as no error
        checkUpStateText.setText(getString(R.string.CNY_STATISTICS_MAINTENANCE_CELL_CHECKUP_STATE));
        //endregion

        //region Self Check Up Date
        checkUpDateText.setText(getString(R.string.CNY_STATISTICS_MAINTENANCE_CELL_CHECKUP_DATE));
        //endregion
    }

    /**
     * Builds arguments under the keys that AbStatsInfoFragment reads; the title slot carries the
     * "back" label resource.
     */
    private void showInfo() {
        Bundle args = new Bundle();
        args.putInt(AbStatsInfoFragment.TITLE_RES_ID_EXTRA, R.string.GEN_BACK);
        args.putInt(AbStatsInfoFragment.IMAGE_RES_ID_EXTRA, R.drawable.check_up);
        args.putInt(AbStatsInfoFragment.CONTENT_RES_ID_EXTRA, R.string.CNY_STATISTICS_MAINTENANCE_CELL_CHECKUP_STATE_NOT_EXECUTED_TEXT);

        // The page view is tagged with the serial number of the host activity's washer, which
        // again requires an AbActivity host.
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "washer_info_checkup", ((AbActivity)getActivity()).getWasher().serialNumber);

        // Phones get a full-screen activity, and other devices get a dialog over the current
        // screen.
        if (Utility.isPhone(getActivity())){
            Intent intent = new Intent(getActivity(), AbStatsInfoActivity.class);
            intent.putExtras(args);
            startActivity(intent);
            // Must run right after startActivity so the slide animation applies to this
            // transition.
            getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }else {
            AbStatsInfoDialogFragment  dialog = new AbStatsInfoDialogFragment();
            dialog.setArguments(args);
            dialog.show(getChildFragmentManager(), "stats_info");
            // Forces the show transaction to run now; without it getDialog() on the next line
            // would still return null.
            getChildFragmentManager().executePendingTransactions();
            dialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
        }
    }

}
