/*
 * Hosts the settings fragment, and its close button finishes with a slide-to-right exit. Each
 * resume logs the dw_settings page with the washer's serial number, so mWasher must be set by
 * then.
 */
package it.pelralix.core.dishwasher.nautilus.ui.activities;

import android.os.Bundle;

import it.pelralix.core.R;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.dishwasher.nautilus.ui.fragments.NautilusSettingsFragment;

public class NautilusSettingsActivity extends NautilusActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bianca_settings);
        addFragment(new NautilusSettingsFragment(),R.id.settings_container);
        findViewById(R.id.close).setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalyticsManager.INSTANCE.logPage(this,"dw_settings", mWasher.serialNumber);
    }
}
