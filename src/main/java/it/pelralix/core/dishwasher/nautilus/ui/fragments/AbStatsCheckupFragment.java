/*
 * Self-checkup panel of the statistics screen. In onCreateView it reads the checkup result code
 * from the shared dishwasher, and in onViewCreated it sets the title from the arguments and
 * formats the last checkup time stored in preferences. updateUI maps the code to a result text and
 * shows that time. fillWithDemoData shows fixed resource strings for both fields instead.
 */
package it.pelralix.core.dishwasher.nautilus.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.dishwasher.nautilus.manager.Preferences;
import it.pelralix.core.dishwasher.nautilus.model.DishWasher;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AbStatsCheckupFragment extends NautilusStatisticsBaseFragment {

    private View mView;
    /**
     * Stays 0 when no washer is available.
     */
    private int mSelfCheckupState = 0;
    private String mSelfCheckupLastUpdate = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_bianca_stats_checkup, container, false);
        DishWasher washer = CandyDataManager.getInstance(getActivity().getApplicationContext()).getNautilusDishwasher();
        if (washer != null)
            mSelfCheckupState = washer.getSelfCheckupResult();

        return mView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The title comes from the EXTRA_TITLE key that AbStatisticsFragment sets. Without
        // arguments, the title view keeps its layout text.
        getTitle();
        readSelfCheckUp(mSelfCheckupState);
    }

    private void getTitle() {
        if (getArguments() != null) {
            String title = getArguments().getString(AbStatisticsFragment.EXTRA_TITLE);
            TextView titleTextView = mView.findViewById(R.id.title);
            titleTextView.setText(title);
        }
    }

    public void readSelfCheckUp(int state){
        // The stored value is passed to Date as milliseconds since the epoch and formatted with
        // the default locale as day, short month, year and 24-hour time.
        mSelfCheckupLastUpdate = new SimpleDateFormat("dd MMM yyyy, HH:mm:ss").format(new Date(Preferences.getInstance(getContext()).getLastSelfCheckUp()) );
        mSelfCheckupState = state;
    }

    @Override
    protected void updateUI() {
        TextView result = mView.findViewById(R.id.checkup_result);
        TextView lastUpdate = mView.findViewById(R.id.checkup_last_update);
        // Only code 2 shows the not-optimal text. Code 1 and every other value, including the
        // default 0, show the same state text.
        if (mSelfCheckupState == 1)
            result.setText(getString(R.string.CNY_STATISTICS_MAINTENANCE_CELL_CHECKUP_STATE));
        else if (mSelfCheckupState == 2)
            result.setText(getString(R.string.CNY_STATISTICS_MAINTENANCE_CELL_CHECKUP_STATE_NOT_OPTIMAL));
        else result.setText(getString(R.string.CNY_STATISTICS_MAINTENANCE_CELL_CHECKUP_STATE));

        lastUpdate.setText(mSelfCheckupLastUpdate);
    }

    @Override
    public void fillWithDemoData() {
        TextView result = mView.findViewById(R.id.checkup_result);
        TextView lastUpdate = mView.findViewById(R.id.checkup_last_update);
        result.setText(getString(R.string.CNY_STATISTICS_MAINTENANCE_CELL_CHECKUP_STATE));
        lastUpdate.setText(getString(R.string.CNY_STATISTICS_MAINTENANCE_CELL_CHECKUP_DATE));
    }
}
