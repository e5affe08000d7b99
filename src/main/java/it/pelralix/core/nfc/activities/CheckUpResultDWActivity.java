/*
 * Reuses the check-up result screen with its own layout and components text, and keeps the last
 * error under LAST_ERROR_FOR_HEALT_DW, so storing or clearing it here never touches the key used
 * by the parent screen.
 */
package it.pelralix.core.nfc.activities;

import it.pelralix.core.R;
import it.pelralix.core.persistence.Persistence;

public class CheckUpResultDWActivity extends CheckUpResultActivity {

    public static final String LAST_ERROR_FOR_HEALT_DW = "LAST_ERROR_FOR_HEALT_DW";

    protected  int getLayout(){
        return R.layout.activity_nfc_checkdw_result;
    }

    protected int getChecukComponents(){
        return R.string.NFC_DW_CARE_CHECK_UP_COMPONENTS;
    }


    protected void memorizeError(String error){

        if (!useLastError) {
            Persistence.setNFCExtraInfo(LAST_ERROR_FOR_HEALT_DW, error, getApplicationContext());
        }

    }

    protected void clearLastError() {
        if (!useLastError) {
            Persistence.removeNFCExtraInfo(LAST_ERROR_FOR_HEALT_DW, getApplicationContext());
        }
    }


}
