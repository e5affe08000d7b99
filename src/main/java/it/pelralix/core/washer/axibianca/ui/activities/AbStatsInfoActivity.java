/*
 * Shows a single stats-info fragment in a container and passes it the launching intent's extras as
 * arguments. The close button finishes the activity with a slide-out animation.
 */
package it.pelralix.core.washer.axibianca.ui.activities;

import android.os.Bundle;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.ui.fragments.AbStatsInfoFragment;

public class AbStatsInfoActivity extends AbActivity {

    private Bundle mExtras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ab_stats_info);

        // Read before addFragment runs, because addFragment passes this bundle to the fragment.
        mExtras = getIntent().getExtras();

        findViewById(R.id.close).setOnClickListener(v -> {
            finish();
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        });

        addFragment();

    }

    protected void addFragment() {
        AbStatsInfoFragment fragment = new AbStatsInfoFragment();
        // When the intent carried no extras the fragment is added with no arguments.
        if (mExtras != null) fragment.setArguments(mExtras);
        addFragment(fragment, R.id.fragment_container);
    }
}
