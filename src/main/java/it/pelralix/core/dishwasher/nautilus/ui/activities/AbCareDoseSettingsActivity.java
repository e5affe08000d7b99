/*
 * Shows the care dose settings fragment inside the layout's container and closes the screen when
 * the close view is tapped; washer loading and the orientation lock come from NautilusActivity.
 */
package it.pelralix.core.dishwasher.nautilus.ui.activities;

import android.os.Bundle;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.ui.fragments.NautilusCareDoseSettingsFragment;

public class AbCareDoseSettingsActivity extends NautilusActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bianca_chatbot_hardness);

        addFragment(new NautilusCareDoseSettingsFragment(), R.id.water_hardness_container);

        this.findViewById(R.id.close).setOnClickListener(view -> this.finish());
    }
}
