/*
 * Opens the tab settings screen: the "tabs" extra from the launching intent goes to a
 * NautilusTabSettingsFragment placed in set_tabs_container, and the close button finishes the
 * activity.
 */
package it.pelralix.core.dishwasher.nautilus.ui.activities;

import android.os.Bundle;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.ui.fragments.NautilusTabSettingsFragment;

public class NautilusTabSettingsActivity extends NautilusActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nautilus_set_tabs);

        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras; a missing "tabs" key passes null to the
        // fragment.
        Integer lastTab = (Integer)bundle.get("tabs");

        addFragment(new NautilusTabSettingsFragment(lastTab),
                R.id.set_tabs_container);

        findViewById(R.id.close_button).setOnClickListener(v -> finish());
    }
}
