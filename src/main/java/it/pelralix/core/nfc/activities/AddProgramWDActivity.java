package it.pelralix.core.nfc.activities;

import it.pelralix.core.nfc.adapters.NFCProgramsAvailableAdapter;
import it.pelralix.core.nfc.adapters.NFCProgramsWDAvailableAdapter;

/**
 * Add-program screen of a washer-dryer: the rows also tell wash, dry or wash and dry.
 */
public class AddProgramWDActivity extends AddProgramActivity {

    @Override
    protected NFCProgramsAvailableAdapter getProgramsAvailableDatapter() {
        return new NFCProgramsWDAvailableAdapter(getApplicationContext(), 0, model);
    }
}
