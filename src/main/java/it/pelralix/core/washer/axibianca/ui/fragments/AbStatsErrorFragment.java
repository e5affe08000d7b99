/*
 * Shows one warning's claim text and event date, and opens AbTroubleShootingActivity with that
 * warning when the info view is tapped. The warning can arrive before or after the view exists.
 * setErrorWarning always stores it, but reruns initUI only once a view is inflated, and
 * onViewCreated calls initUI for a warning set earlier. It extends Fragment directly and so takes
 * no part in the statistics update calls used by the other stats fragments.
 */
package it.pelralix.core.washer.axibianca.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import it.pelralix.core.R;
import it.pelralix.core.models.CandyErrorCodeEntry;
import it.pelralix.core.models.appliances.CandyWarning;
import it.pelralix.core.washer.axibianca.ui.activities.AbTroubleShootingActivity;

public class AbStatsErrorFragment extends Fragment {
    private View mView;
    private TextView mErrorLabel;
    private TextView mErrorDate;
    private CandyWarning mErrorWarning;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_bianca_stats_error, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getTitle();
        initUI();
    }

    public void initUI(){
        mErrorLabel = (TextView)mView.findViewById(R.id.error_label);
        mErrorDate = (TextView)mView.findViewById(R.id.error_date);
        TextView errorInfo = (TextView)mView.findViewById(R.id.error_info);

        // Without a warning both labels keep their layout text, but the click listener below is
        // still attached.
        if (mErrorWarning != null) {
            CandyErrorCodeEntry errorCodeEntry = mErrorWarning.errorCodeEntry;
            mErrorDate.setText(mErrorWarning.getEventDateTime());
            // Assumes every warning carries an error code entry; the claim field is read without a
            // null check.
            mErrorLabel.setText(errorCodeEntry.claim);
        }

        // initUI can run more than once, and each run replaces this listener rather than adding
        // another.
        errorInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getActivity(), AbTroubleShootingActivity.class);
                // The field is read at click time, so the most recently set warning is sent, or
                // null if none was set.
                intent.putExtra("CandyWarningExtra", mErrorWarning);
                startActivity(intent);
            }
        });
    }

    private void getTitle() {
        if (getArguments() != null) {
            String title = getArguments().getString("EXTRA_TITLE");

            ((TextView) mView.findViewById(R.id.title)).setText(title);
        }
    }

    public void setErrorWarning(CandyWarning errorWarning) {
        mErrorWarning = errorWarning;
        // Before onCreateView the view is null, so the warning is only stored here and is drawn
        // later by onViewCreated.
        if (mView != null) {
            initUI();
        }
    }
}
