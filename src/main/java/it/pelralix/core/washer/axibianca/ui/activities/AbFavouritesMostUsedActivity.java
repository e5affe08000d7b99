package it.pelralix.core.washer.axibianca.ui.activities;

import android.os.Bundle;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.ui.fragments.AbFavouritesMostUsedFragment;

/**
 * Phone screen of the favourite and most used programs of the washer (two tabs). Picking a
 * program sets it as the next washing cycle and closes the screen.
 */
public class AbFavouritesMostUsedActivity extends AbActivity {

    public static final int REQUEST_CODE = 201;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ab_favourite_most_used);
        addFragment(new AbFavouritesMostUsedFragment(), R.id.container);
        // Closes with a downward slide and no entry animation.
        findViewById(R.id.close_button).setOnClickListener(view -> {
            finish();
            overridePendingTransition(0, R.anim.slide_to_down);
        });
    }
}
