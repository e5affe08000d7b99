package it.pelralix.core.washer.axibianca.ui.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.washer.axibianca.ui.fragments.WashingLabelsLandingPageFragment;

/**
 * The washing labels guide: the label groups with their symbols (WashingLabelsLandingPageFragment).
 * Its fragments set the toolbar title and which of back/close it shows.
 */
public class WashingLabelsActivity extends CandyCompactActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.washing_labels_activity);

        // Phones are locked to portrait and all other devices to landscape.
        if (Utility.isPhone(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.findViewById(R.id.close_button).setOnClickListener(view -> onBackPressed());

        FragmentTransaction tr = getSupportFragmentManager().beginTransaction();
        tr.replace(R.id.fragment_container, WashingLabelsLandingPageFragment.getInstance());
        tr.commit();
    }

    public void setActionBarTitle(String title) {
        ((TextView) findViewById(R.id.toolbar_title_textView)).setText(title);
    }

    /**
     * The toolbar of this screen has no back arrow: back is the close button or the system back.
     */
    public void showActionbarBackArrow(boolean show) {
    }

    public void showCloseItemInActionbar(boolean show) {
        // INVISIBLE rather than GONE keeps the toolbar layout from shifting.
        findViewById(R.id.close_button).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.slide_to_right);
    }
}
