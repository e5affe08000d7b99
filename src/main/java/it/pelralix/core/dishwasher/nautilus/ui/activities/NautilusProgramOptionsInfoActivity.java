package it.pelralix.core.dishwasher.nautilus.ui.activities;

import android.os.Bundle;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.ui.fragments.NautilusOptionsInfoFragment;

/**
 * Phone screen that lists the washer's options (name, icon, description); on tablets the same
 * list is shown by NautilusOptionsInfoDialogFragment.
 */
public class NautilusProgramOptionsInfoActivity extends NautilusActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nautilus_activity_options_info);

        findViewById(R.id.close).setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        });

        addFragment(new NautilusOptionsInfoFragment(), R.id.container);
    }
}
