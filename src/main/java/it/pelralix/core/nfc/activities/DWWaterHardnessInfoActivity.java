/*
 * Static screen explaining dishwasher water hardness levels, with an up arrow that closes it.
 */
package it.pelralix.core.nfc.activities;

import android.os.Bundle;
import android.view.MenuItem;

import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.databinding.ActivityNfcCareDwWaterhardnessinfoBinding;

/**
 * Explains the dishwasher water hardness levels; opened from the water hardness screen.
 */
public class DWWaterHardnessInfoActivity extends CandyCompactActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNfcCareDwWaterhardnessinfoBinding binding = ActivityNfcCareDwWaterhardnessinfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The binding's toolbar becomes the action bar, so its home item arrives in
        // onOptionsItemSelected.
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Only the explanation text gets the NFC font.
        CandyUIUtility.setFontNFC(binding.explanation, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Called right after finish, this closes the screen without a transition animation.
            overridePendingTransition(0, 0);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
