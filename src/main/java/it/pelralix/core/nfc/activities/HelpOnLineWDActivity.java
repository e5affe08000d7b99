package it.pelralix.core.nfc.activities;

import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyAppliance;

/**
 * Help online for the NFC washer-dryer.
 */
public class HelpOnLineWDActivity extends HelpOnLineActivity {

    @Override
    protected CandyAppliance getAppliance() {
        return Utility.getSharedDataManager(this).getWasherDryerNFC();
    }
}
