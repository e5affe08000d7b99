/*
 * Hosts the care dose settings fragment in a layout shared with the chatbot hardness screen. Its
 * close button finishes the activity with a slide-right animation.
 */
package it.pelralix.core.washer.axibianca.ui.activities;

import android.os.Bundle;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.ui.fragments.AbCareDoseSettingsFragment;

public class AbCareDoseSettingsActivity extends AbActivity {


    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bianca_chatbot_hardness);

        // A new fragment instance is added on every onCreate, and replace drops any fragment
        // already in the container.
        addFragment(new AbCareDoseSettingsFragment(), R.id.water_hardness_container);

        findViewById(R.id.close).setOnClickListener(view -> {
            finish();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        });
    }

}
