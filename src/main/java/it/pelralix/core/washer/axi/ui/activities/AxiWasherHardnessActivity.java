/*
 * Full-screen host for the water hardness and autodose settings. It places the care-dose fragment
 * in its container, and that fragment casts its activity to this class to reach the washer.
 */
package it.pelralix.core.washer.axi.ui.activities;

import android.os.Bundle;
import android.view.View;

import it.pelralix.core.R;
import it.pelralix.core.washer.axi.ui.fragments.AxiCareDoseSettingsFragment;
import it.pelralix.core.washer.axibianca.ui.activities.AbActivity;

public class AxiWasherHardnessActivity extends AbActivity {

    /* ACTIVITY METHODS */


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bianca_chatbot_hardness);

        addFragment(new AxiCareDoseSettingsFragment(), R.id.water_hardness_container);

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing first and then overriding the transition plays the slide-out animation
                // as this screen closes.
                finish();
                overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            }
        });
    }
}
