/*
 * Tells the enable-NFC activity whether the phone's NFC is both present and switched on, so it can
 * decide whether to continue.
 */
package it.pelralix.core.presenters.enrollment.nfc;

import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_02_PleaseEnableNFCPhoneActivity;
import it.pelralix.core.classes.nfc.NFCUtility;

public class NRLM_NFC_02_PleaseEnablelNFCPresenter {

    private NRLM_NFC_02_PleaseEnableNFCPhoneActivity view;

    public static NRLM_NFC_02_PleaseEnablelNFCPresenter getInstance(NRLM_NFC_02_PleaseEnableNFCPhoneActivity __activity) {

        NRLM_NFC_02_PleaseEnablelNFCPresenter toReturn = new NRLM_NFC_02_PleaseEnablelNFCPresenter();
        toReturn.view = __activity;
        return toReturn;
    }

    /**
     * Returns true only when both checks pass. Both checks always run, so a phone without NFC
     * gives false.
     */
    public boolean checkNFC(){
        boolean available = NFCUtility.isNFCPresent(view);

        boolean enabled = NFCUtility.isNFCEnable(view);
        if(!(enabled && available))
            return false;
        return true;
    }

    /**
     * Releases the activity reference held since getInstance.
     */
    public void onDestroy() {
        this.view = null;
    }

}
