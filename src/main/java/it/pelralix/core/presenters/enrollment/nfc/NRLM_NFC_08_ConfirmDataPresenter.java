/*
 * Keeps a reference to the confirm-data activity and drops it in onDestroy; it holds no other
 * state and offers nothing beyond creation and release.
 */
package it.pelralix.core.presenters.enrollment.nfc;

import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_08_ConfirmDataPhoneActivity;

public class NRLM_NFC_08_ConfirmDataPresenter
{
    private NRLM_NFC_08_ConfirmDataPhoneActivity view;

    public static NRLM_NFC_08_ConfirmDataPresenter getInstance(NRLM_NFC_08_ConfirmDataPhoneActivity view)
    {
        NRLM_NFC_08_ConfirmDataPresenter p = new NRLM_NFC_08_ConfirmDataPresenter();
        p.view = view;
        return p;
    }

    public void onDestroy()
    {
        view = null;
    }
}
