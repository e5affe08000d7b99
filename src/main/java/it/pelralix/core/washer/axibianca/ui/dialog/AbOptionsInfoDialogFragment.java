/*
 * Shows the options help in a dialog. onCreateView inflates a layout with a close button and a
 * container, then puts a new AbOptionsInfoFragment into that container.
 */
package it.pelralix.core.washer.axibianca.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.ui.fragments.AbDialogFragment;
import it.pelralix.core.washer.axibianca.ui.fragments.AbOptionsInfoFragment;

/**
 * Tablet form of AbProgramOptionsInfoActivity: the options help (AbOptionsInfoFragment) in a
 * dialog with a close button.
 */
public class AbOptionsInfoDialogFragment extends AbDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_ab_stats_info, container, false);

        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        // Using the child fragment manager ties the inner fragment to this dialog, so it is
        // removed along with the dialog.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, new AbOptionsInfoFragment()).commit();

        return view;
    }
}
