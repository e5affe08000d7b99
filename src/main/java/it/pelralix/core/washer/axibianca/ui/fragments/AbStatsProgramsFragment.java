/*
 * Shows the washer's most used programs, up to five rows, from a list that StatisticsHelper builds
 * and AbStatsProgramAdapter turns into row views. updateStatistics stores the statistics and
 * redraws unless the app is in demo mode, where fillWithDemoData shows a demo list instead. When
 * fewer than three programs are available, a "not enough data" message replaces the list. The info
 * icon opens an explanation, as an activity on phones and as a dialog on other devices.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.washer.axibianca.adapter.AbStatsProgramAdapter;
import it.pelralix.core.washer.axibianca.helper.StatisticsHelper;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.model.statistics.Statistics;
import it.pelralix.core.washer.axibianca.ui.activities.AbStatisticsActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbStatsInfoActivity;
import it.pelralix.core.washer.axibianca.ui.dialog.AbStatsInfoDialogFragment;

public class AbStatsProgramsFragment extends AbStatisticsBaseFragment  {

    /**
     * The most rows ever added to the programs container.
     */
    public static final int SHOWED_PROGRAMS = 5;
    private Statistics mStatistics;
    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_bianca_stats_programs, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTitle();
        mView.findViewById(R.id.stats_programs_i_imageView).setOnClickListener(view1 -> showInfo());
    }

    @Override
    protected void updateUI() {
        // Nothing is drawn until statistics have arrived, or while the fragment has no activity.
        if (mStatistics != null && getActivity() != null) {
            TextView textViewNotEnoughData = (TextView) mView.findViewById(R.id.not_enough_data_message);

            LinearLayout headersView = (LinearLayout) mView.findViewById(R.id.headers_container);
            LinearLayout programsView = (LinearLayout) mView.findViewById(R.id.programs_container);


            // The host must be an AbStatisticsActivity; any other activity makes this cast throw.
            AbStatisticsActivity activity = (AbStatisticsActivity) getActivity();
            Washer washer = activity.getWasher();


            // The third argument is true for BIANCA washers, or when the upper-cased type name
            // starts with RAPIDO, XCARE, HWASH300 or SMARTPRO. For example, a type "xcare_1"
            // becomes "XCARE_1" and passes.
            AbStatsProgramAdapter statsProgramAdapter = new AbStatsProgramAdapter(
                    getActivity(),
                    StatisticsHelper.getStatisticPrograms(
                            mStatistics,
                            false,
                            (Washer.getType(washer.interfaceType, washer.connectivity).equals(Washer.WasherType.BIANCA) || (Washer.getType(washer.interfaceType, washer.connectivity).type.toUpperCase().startsWith("RAPIDO") ||
                                    (Washer.getType(washer.interfaceType, washer.connectivity).type.toUpperCase().startsWith("XCARE"))) || (Washer.getType(washer.interfaceType, washer.connectivity).type.toUpperCase().startsWith("HWASH300")) || (Washer.getType(washer.interfaceType, washer.connectivity).type.toUpperCase().startsWith("SMARTPRO"))),
                            getActivity()));


            LinearLayout itemsLL = (LinearLayout) mView.findViewById(R.id.programs_container);
            // Clears earlier rows so repeated updates do not add duplicates.
            itemsLL.removeAllViews();
            // Adds the smaller of the adapter count and SHOWED_PROGRAMS: 8 programs give 5 rows,
            // and 2 programs give 2 rows.
            for (int i = 0; i < (statsProgramAdapter.getCount() < SHOWED_PROGRAMS ? statsProgramAdapter.getCount() : SHOWED_PROGRAMS); i++) {
                itemsLL.addView(statsProgramAdapter.getView(i, null, itemsLL));
            }
            /**
             * not enough data if less than 3 programs
             */
            headersView.setVisibility(statsProgramAdapter.getCount() < 3 ? View.GONE : View.VISIBLE);
            // With fewer than three programs the rows are still built but hidden behind the
            // message; for example, 2 programs give a hidden container and a visible message.
            programsView.setVisibility(statsProgramAdapter.getCount() < 3 ? View.GONE : View.VISIBLE);
            textViewNotEnoughData.setVisibility(statsProgramAdapter.getCount() < 3 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void fillWithDemoData() {
        AbStatsProgramAdapter statsProgramAdapter = new AbStatsProgramAdapter(
                getActivity(),
                StatisticsHelper.getStatisticPrograms(mStatistics, true, true, getActivity()));

        LinearLayout itemsLL = (LinearLayout) mView.findViewById(R.id.programs_container);
        itemsLL.removeAllViews();

        for (int i = 0; i < SHOWED_PROGRAMS; i++) {
            itemsLL.addView(statsProgramAdapter.getView(i, null, itemsLL));
        }
    }

    @Override
    public void updateStatistics(Statistics statistics) {
        // In demo mode the statistics are only stored, and the screen is redrawn only outside demo
        // mode.
        mStatistics = statistics;
        if (!CandyApplication.isDemo(getActivity())) {
            updateUI();
        }
    }

    /**
     * Copies the "EXTRA_TITLE" argument into the title view when arguments are present.
     */
    private void getTitle() {
        if (getArguments() != null) {
            String title = getArguments().getString("EXTRA_TITLE");

            TextView statsTitle = (TextView) mView.findViewById(R.id.title);
            statsTitle.setText(title);
        }
    }


    /**
     * The same extras bundle goes to the activity on phones and to the dialog fragment on other
     * devices.
     */
    private void showInfo() {
        Bundle extras = new Bundle();
        extras.putInt("title_extra", R.string.GEN_BACK);
        extras.putInt("image_res_id_extra", R.drawable.livelli_consumabili);
        extras.putInt("content_extra", R.string.CNY_INFO_DETAIL_TOP_PROGRAMS);

        if (Utility.isPhone(getActivity())) {
            Intent i = new Intent(getActivity(), AbStatsInfoActivity.class);
            i.putExtras(extras);
            startActivity(i);
            // Replaces the default activity transition with a slide animation.
            getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        } else {
            AbStatsInfoDialogFragment asif = new AbStatsInfoDialogFragment();
            asif.setArguments(extras);
            asif.show(getChildFragmentManager(), "stats_info");
            // DialogFragment.show only schedules a transaction, so it is run here so that
            // getDialog() returns the created dialog before the listener is set on it.
            getChildFragmentManager().executePendingTransactions();
            asif.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {

                }
            });
        }
    }
}
