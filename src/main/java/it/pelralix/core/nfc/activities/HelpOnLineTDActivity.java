package it.pelralix.core.nfc.activities;

import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyAppliance;

/**
 * Help online for the NFC tumble dryer.
 */
public class HelpOnLineTDActivity extends HelpOnLineActivity {

    @Override
    protected CandyAppliance getAppliance() {
        return Utility.getSharedDataManager(this).getTumbleDryerNFC();
    }

    @Override
    protected String getLastErrorKey() {
        return "LAST_ERROR_FOR_HEALT_TD";
    }
}
