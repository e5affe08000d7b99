package it.pelralix.core.dishwasher.nautilus.ui.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.dishwasher.nautilus.ui.fragments.WashingLabelsLandingPageFragment;

/**
 * Hosts the washing labels pages in R.id.fragment_container. The pages set the toolbar title and
 * choose between the back arrow and the close item.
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

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        findViewById(R.id.close_button).setOnClickListener(view -> onBackPressed());

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, WashingLabelsLandingPageFragment.getInstance())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setActionBarTitle(String title) {
        TextView tvTitle = (TextView) findViewById(R.id.toolbar_title_textView);
        tvTitle.setText(title);
    }

    /**
     * The toolbar of this screen has no back view of its own; the action bar's up arrow is used.
     */
    public void showActionbarBackArrow(boolean show) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(show);
    }

    public void showCloseItemInActionbar(boolean show) {
        // INVISIBLE rather than GONE keeps the toolbar layout from shifting.
        findViewById(R.id.close_button).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.slide_to_right);
    }
}
