/*
 * Drives the privacy-consent step of promo enrollment: it loads the policy HTML, gates the proceed
 * action on the first checkbox, and registers the promo through ConnectionManager. registerPromo
 * picks a month count from NRLM_NFC_04_AskRegisterPresenter.durations() by the user's country. The
 * presenter itself receives the outcome as the RegisterPromoInterface callback and stores the
 * returned code before notifying the view. The view is cast to Activity throughout, so it must be
 * an Activity.
 */
package it.pelralix.core.presenters.enrollment.nfc;

import android.app.Activity;

import it.pelralix.core.R;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.interfaces.RegisterPromoInterface;
import it.pelralix.core.persistence.Persistence;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class NRLM_NFC_PrivacyPresenter implements RegisterPromoInterface
{
    public interface NRLM_NFC_PrivacyPresenterInterface
    {
        void canProceed(boolean canProceed);

        void promoRegistered();

        void promoNotRegistered(Throwable error);
    }

    /**
     * A value of 1 means ticked and -1 means unticked; all three start unticked.
     */
    private int vCheck1 = -1;
    private int vCheck2 = -1;
    private int vCheck3 = -1;

    private NRLM_NFC_PrivacyPresenterInterface view;

    public static NRLM_NFC_PrivacyPresenter getInstance(NRLM_NFC_PrivacyPresenterInterface view)
    {
        NRLM_NFC_PrivacyPresenter p = new NRLM_NFC_PrivacyPresenter();
        p.view = view;
        return p;
    }

    public void onDestroy()
    {
        view = null;
    }

    public String getHtml()
    {
        // Reads the raw resource one byte at a time; if an exception occurs, the text read so far
        // is returned, and toString decodes it with the platform default charset.
        InputStream inputStream = ((Activity)view).getResources().openRawResource(R.raw.privacy_promo_p1);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            int i = inputStream.read();
            while (i != -1) {
                byteArrayOutputStream.write(i);
                i = inputStream.read();
            }
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return byteArrayOutputStream.toString();
    }

    /**
     * An unknown id changes no field but still refreshes the proceed state.
     */
    public void changedCheck(int checkId, boolean value)
    {
        switch (checkId)
        {
            case 1:
                vCheck1 = value ? 1 : -1;
            break;
            case 2:
                vCheck2 = value ? 1 : -1;
            break;
            case 3:
                vCheck3 = value ? 1 : -1;
            break;
        }

        checkboxChanged();
    }

    private void checkboxChanged()
    {
        // Only check 1 decides whether the user can proceed; checks 2 and 3 are stored but not
        // consulted here.
        if (vCheck1 == 1)
        {
            view.canProceed(true);
        }
        else
        {
            view.canProceed(false);
        }
    }

    public void registerPromo()
    {
        String country = CandyDataManager.loadUserData((Activity)view).getCountry();

        // A null country defaults to IT before the lookup.
        int duration = getDuration(country != null ? country : "IT");

        ConnectionManager.registerPromo(CandyDataManager.getEnrollmentTempUID((Activity)view), duration, (Activity)view, this);
    }

    /**
     * Scans the keys so the country matches case-insensitively, for example "it" finds "IT" and
     * returns 10 for the first brand; a country absent from the map, or any country when the
     * brand's map is empty, yields 2.
     */
    private int getDuration(String country)
    {
        Integer duration = NRLM_NFC_04_AskRegisterPresenter.durations().get(country);

        for(String k : NRLM_NFC_04_AskRegisterPresenter.durations().keySet())
        {
            if(k.equalsIgnoreCase(country))
                return NRLM_NFC_04_AskRegisterPresenter.durations().get(k);
        }

        return 2;
    }

    @Override
    public void onPromoRegistered(String createdPromoCode)
    {
        // Stores the created code, flagged true, before notifying the view.
        Persistence.updateConfiguredAppliancePromo(createdPromoCode,true,(Activity)view);
        view.promoRegistered();
    }

    @Override
    public void onPromoFailed(Throwable error)
    {
        view.promoNotRegistered(error);
    }
}
