/*
 * Keeps a reference to the promo-chooser activity and drops it in onDestroy; it holds no other
 * state and offers nothing beyond creation and release.
 */
package it.pelralix.core.presenters.enrollment.nfc;

import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_07_PromoChooserPhoneActivity;

public class NRLM_NFC_07_PromoChooserPresenter
{
    private NRLM_NFC_07_PromoChooserPhoneActivity view;

    public static NRLM_NFC_07_PromoChooserPresenter getInstance(NRLM_NFC_07_PromoChooserPhoneActivity view)
    {
        NRLM_NFC_07_PromoChooserPresenter p = new NRLM_NFC_07_PromoChooserPresenter();
        p.view = view;
        return p;
    }

    public void onDestroy()
    {
        view = null;
    }
}
