/*
 * Shows a stats information screen. It sets the toolbar title from an optional string resource id
 * in the intent extras and wires the close button. It hosts a NautilusStatsInfoFragment that
 * receives the same extras as its arguments.
 */
package it.pelralix.core.dishwasher.nautilus.ui.activities;

import android.os.Bundle;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.dishwasher.nautilus.ui.fragments.NautilusStatsInfoFragment;

public class NautilusStatsInfoActivity extends NautilusActivity {

    private Bundle mExtras;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ab_stats_info);

        mExtras = getIntent().getExtras();

        if(mExtras != null && mExtras.containsKey("title_extra")){
            TextView titleTextView = (TextView) findViewById(R.id.toolbar_title_textView);
            // The extra holds a string resource id, so setText(int) resolves it to text.
            titleTextView.setText(mExtras.getInt("title_extra"));
        }

        findViewById(R.id.close).setOnClickListener(view->{
            finish();
            // Exits with the left-to-right slide animation.
            overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        });

        addFragment();
    }

    protected void addFragment(){
        NautilusStatsInfoFragment fragment = new NautilusStatsInfoFragment();
        // Without extras the fragment is added with no arguments.
        if(mExtras != null) {
            fragment.setArguments(mExtras);
        }

        addFragment(fragment, R.id.fragment_container);
    }
}
