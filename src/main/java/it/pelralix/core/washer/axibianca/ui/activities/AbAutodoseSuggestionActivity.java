/*
 * Passes the liquid and solid dose suggestions from the intent extras to the suggestion fragment,
 * and finishes with a slide-right animation when it asks to close.
 */
package it.pelralix.core.washer.axibianca.ui.activities;

import android.os.Bundle;

import it.pelralix.core.R;
import it.pelralix.core.washer.axibianca.ui.fragments.AbAutodoseSuggestionFragment;

public class AbAutodoseSuggestionActivity extends AbActivity {


    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autodose_suggestion_wm);

        // getInt returns 0 for a missing key, but getExtras() is null when the intent carries no
        // extras at all, and this chain then throws.
        addFragment(AbAutodoseSuggestionFragment.newInstance(
                getIntent().getExtras().getInt("DOSE_SUGGESTION_LIQUID_VALUE"),
                getIntent().getExtras().getInt("DOSE_SUGGESTION_SOLID_VALUE"),
                () -> {
                    finish();
                    overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
                }), R.id.water_hardness_container);

    }
}
