package it.pelralix.core.nfc.dialogs;

import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyWasherNFC;

/**
 * Start dialog for washer-dryer programs: icons and durations come from the washer-dryer.
 */
public class NFCStartProgramWDActivity extends NFCStartProgramActivity {

    @Override
    protected CandyWasherNFC getWasher() {
        return Utility.getSharedDataManager(this).getWasherDryerNFC();
    }
}
