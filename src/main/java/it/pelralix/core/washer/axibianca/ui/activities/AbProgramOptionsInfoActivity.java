package it.pelralix.core.washer.axibianca.ui.activities;

import android.os.Bundle;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.ui.fragments.AbOptionsInfoFragment;

/**
 * Phone screen of the options help: every option of the washer with its description.
 */
public class AbProgramOptionsInfoActivity extends AbActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ab_stats_info);

        findViewById(R.id.close).setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        });

        addFragment(new AbOptionsInfoFragment(), R.id.fragment_container);
    }
}
