/*
 * Binds a responder whose interface declares no methods and releases it in onDestroy; the
 * presenter stores the reference but never calls it.
 */
package it.pelralix.core.presenters.enrollment.nfc;

public class NRLM_NFC_PhoneNeededPresenter
{
    public interface NRLM_NFC_PhoneNeededPresenterResponder
    {

    }

    private NRLM_NFC_PhoneNeededPresenterResponder view;

    public static NRLM_NFC_PhoneNeededPresenter getInstance(NRLM_NFC_PhoneNeededPresenterResponder view)
    {
        NRLM_NFC_PhoneNeededPresenter p = new NRLM_NFC_PhoneNeededPresenter();
        p.view = view;
        return p;
    }

    public void onDestroy()
    {
        view = null;
    }

}
