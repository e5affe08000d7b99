/*
 * The dialog sets its own title and close button. It then puts a new AbStatsInfoFragment into
 * fragment_container with the same arguments Bundle it received. The title key and anything the
 * inner fragment reads therefore come from one Bundle.
 */
package it.pelralix.core.washer.axibianca.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.ui.fragments.AbDialogFragment;
import it.pelralix.core.washer.axibianca.ui.fragments.AbStatsInfoFragment;

/**
 * Tablet form of AbStatsInfoActivity: the same AbStatsInfoFragment in a dialog, with the title
 * given under AbStatsInfoFragment.TITLE_RES_ID_EXTRA and a close button.
 */
public class AbStatsInfoDialogFragment extends AbDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_ab_stats_info, container, false);

        Bundle args = getArguments();
        // Without the key the layout's own title text stays. getInt yields a string resource id,
        // which setText(int) resolves.
        if (args != null && args.containsKey(AbStatsInfoFragment.TITLE_RES_ID_EXTRA)) {
            ((TextView) view.findViewById(R.id.stats_info_title)).setText(args.getInt(AbStatsInfoFragment.TITLE_RES_ID_EXTRA));
        }
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());

        AbStatsInfoFragment fragment = new AbStatsInfoFragment();
        // args may be null and is passed on unchanged.
        fragment.setArguments(args);
        // replace, not add, so a recreated view gets one child instead of a stacked copy.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();

        return view;
    }
}
