/*
 * Shows the favourites and most-used fragment in its container, and its close button finishes with
 * a slide-down exit. The two public constants are not read here; they are available to code that
 * starts this screen or handles its result.
 */
package it.pelralix.core.dishwasher.nautilus.ui.activities;

import android.os.Bundle;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.ui.fragments.AbFavouritesMostUsedFragment;

public class NautilusFavouritesMostUsedActivity extends NautilusActivity {
    public static final String RESULT_SELECTION = "result_selection";
    public static final int REQUEST_CODE = 201;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ab_favourite_most_used);
        addFragment(new AbFavouritesMostUsedFragment(), R.id.container);
        findViewById(R.id.close_button).setOnClickListener(view -> {
            finish();
            overridePendingTransition(0, R.anim.slide_to_down);
        });
    }
}
