package it.pelralix.core.dishwasher.nautilus.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.ui.fragments.NautilusDialogFragment;
import it.pelralix.core.dishwasher.nautilus.ui.fragments.NautilusOptionsInfoFragment;

/**
 * Tablet form of NautilusProgramOptionsInfoActivity: the list of the washer's options in a dialog.
 * It must be shown from a NautilusActivity, whose washer the info fragment reads.
 */
public class NautilusOptionsInfoDialogFragment extends NautilusDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nautilus_activity_options_info, container, false);
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.container, new NautilusOptionsInfoFragment()).commitNow();
        }
    }
}
