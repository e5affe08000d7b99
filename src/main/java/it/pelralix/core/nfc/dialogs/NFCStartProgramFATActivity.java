package it.pelralix.core.nfc.dialogs;

import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyWasherNFC;

/**
 * Start dialog for FAT washer programs: icons and durations come from the FAT washer.
 */
public class NFCStartProgramFATActivity extends NFCStartProgramActivity {

    @Override
    protected CandyWasherNFC getWasher() {
        return Utility.getSharedDataManager(this).getWasherNFCFAT();
    }
}
