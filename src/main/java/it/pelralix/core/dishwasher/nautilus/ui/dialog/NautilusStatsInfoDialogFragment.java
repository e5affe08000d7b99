package it.pelralix.core.dishwasher.nautilus.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.ui.fragments.NautilusDialogFragment;
import it.pelralix.core.dishwasher.nautilus.ui.fragments.NautilusStatsInfoFragment;

/**
 * Tablet form of NautilusStatsInfoActivity: the same info screen in a dialog. The arguments are the
 * same extras the activity reads ("title_extra" for the title, the rest for the info fragment).
 */
public class NautilusStatsInfoDialogFragment extends NautilusDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_ab_stats_info, container, false);

        Bundle extras = getArguments();
        if (extras != null && extras.containsKey(NautilusStatsInfoFragment.TITLE_RES_ID_EXTRA)) {
            TextView titleTextView = (TextView) view.findViewById(R.id.toolbar_title_textView);
            titleTextView.setText(extras.getInt(NautilusStatsInfoFragment.TITLE_RES_ID_EXTRA));
        }

        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            NautilusStatsInfoFragment fragment = new NautilusStatsInfoFragment();
            if (getArguments() != null) {
                fragment.setArguments(getArguments());
            }
            getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
        }
    }
}
