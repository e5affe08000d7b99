/*
 * Holds the decision logic for the enrollment step that checks the phone's NFC hardware. The view
 * must be an Activity implementing the responder interface, because it is cast to Activity for
 * NFCUtility.
 */
package it.pelralix.core.presenters.enrollment.nfc;

import android.app.Activity;

import it.pelralix.core.classes.nfc.NFCUtility;

public class NRLM_NFC_01_CheckLabelNFCPresenter {

    public interface CheckLabelNFCPPresenterResponder{
        public void moveToNextStep();
        public void willQuit();
        public void NoNFCFound();
        public void NFCNotEnabled();
    }

    private CheckLabelNFCPPresenterResponder view;

    public static NRLM_NFC_01_CheckLabelNFCPresenter getInstance(CheckLabelNFCPPresenterResponder __view) {
        NRLM_NFC_01_CheckLabelNFCPresenter toReturn = new NRLM_NFC_01_CheckLabelNFCPresenter();
        toReturn.view = __view;
        return toReturn;
    }

    /**
     * Missing NFC reports NoNFCFound and stops. Otherwise NFCNotEnabled is reported when NFC is
     * off, and moveToNextStep is called in both cases.
     */
    public void proceedNRLMNFC()
    {
        boolean available = NFCUtility.isNFCPresent((Activity) view);
        if(!available) {
            view.NoNFCFound();
            return;
        }
        boolean enabled = NFCUtility.isNFCEnable((Activity) view);
        if(!enabled)
            view.NFCNotEnabled();
        view.moveToNextStep();
    }

    public void willQuitNRLMNFC() {
        view.willQuit();
    }




    /**
     * Clears the responder when the screen is destroyed.
     */
    public void onDestroy() {
        this.view = null;
    }

}
