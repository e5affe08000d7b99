package it.pelralix.core.nfc.activities;

import android.os.Bundle;

import it.pelralix.core.appliances.APP_02_SettingsActivity;
import it.pelralix.core.appliances.APP_02_SettingsActivityPhone;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyNFCDishWasher;

/**
 * Settings of the NFC dishwasher, opened from its care tab: the appliance settings screen filled
 * with the dishwasher's settings info.
 */
public class DWSettingsActivity extends APP_02_SettingsActivityPhone {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CandyNFCDishWasher dishwasher = Utility.getSharedDataManager(this).getDishWasherNFC();
        if (dishwasher != null && !getIntent().hasExtra(APP_02_SettingsActivity.SETTINGS_APPLIANCE_KEY)) {
            getIntent().putExtra(APP_02_SettingsActivity.SETTINGS_APPLIANCE_KEY, dishwasher.getSettingsInfo());
        }
        super.onCreate(savedInstanceState);
    }
}
