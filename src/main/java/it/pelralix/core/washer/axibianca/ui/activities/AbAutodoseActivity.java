package it.pelralix.core.washer.axibianca.ui.activities;

import android.os.Bundle;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.ui.fragments.AbAutodoseFragment;

/**
 * Shows the autodose fragment in the container and closes the screen when the fragment's listener
 * calls close, sliding out to the right.
 */
public class AbAutodoseActivity extends AbActivity {


    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autodose_wm);

        addFragment(AbAutodoseFragment.newInstance(new AbAutodoseFragment.AutodoseListener() {
            @Override
            public void close() {
                finish();
                // The transition is overridden right after finish so the exit animation replaces
                // the default one.
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            }
        }), R.id.water_hardness_container);
    }
}
