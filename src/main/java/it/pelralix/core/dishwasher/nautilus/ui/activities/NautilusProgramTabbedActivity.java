/*
 * Hosts the programme tab fragment, with orientation fixed to portrait on phones and landscape
 * elsewhere. The local named mBackButton holds close_button, and the one named mCloseButton holds
 * back_button. close_button is hidden, while back_button is shown and goes back with a
 * slide-to-right animation.
 */
package it.pelralix.core.dishwasher.nautilus.ui.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.dishwasher.nautilus.ui.fragments.AbProgramTabbedFragment;

public class NautilusProgramTabbedActivity extends NautilusActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Utility.isPhone(this)) {
            //only vertical
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_bianca_programme_list);
        addFragment(new AbProgramTabbedFragment(), R.id.container);
        View mBackButton = findViewById(R.id.close_button);
        View mCloseButton = findViewById(R.id.back_button);
        mBackButton.setVisibility(View.GONE);
        mCloseButton.setVisibility(View.VISIBLE);
        findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NautilusProgramTabbedActivity.this.onBackPressed();
                NautilusProgramTabbedActivity.this.overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
            }
        });
    }
}
