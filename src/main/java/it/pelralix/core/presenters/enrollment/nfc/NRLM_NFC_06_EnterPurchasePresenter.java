/*
 * Holds the purchase date the user picks and, on saveDate, either stores it under the key that
 * NRLM_NFC_04_AskRegisterPresenter later reads or reports it as invalid. selectedDate must be
 * called before saveDate, because a null or empty value is rejected.
 */
package it.pelralix.core.presenters.enrollment.nfc;

import android.app.Activity;

import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.shared.utils.CNYLog;

import java.util.Date;

public class NRLM_NFC_06_EnterPurchasePresenter
{
    public interface EnterPurchaseDateInferface
    {
        void OnDateInvalid();
        void OnSavedDate();
    }

    private EnterPurchaseDateInferface view;
    private String selectedDate;

    /**
     * The view is cast to Activity for persistence and logging, so it must be an Activity that
     * implements the interface.
     */
    public static NRLM_NFC_06_EnterPurchasePresenter getInstance(EnterPurchaseDateInferface v)
    {
        NRLM_NFC_06_EnterPurchasePresenter p = new NRLM_NFC_06_EnterPurchasePresenter();
        p.view = v;
        return p;
    }

    public void onDestroy()
    {
        view = null;
    }

    public void selectedDate(String date)
    {
        selectedDate = date;
    }

    public void saveDate()
    {
        if (isValidDate(selectedDate))
        {
            Persistence.setNFCExtraInfo("enroll.dg.date",selectedDate,(Activity)view);
            view.OnSavedDate();
            CNYLog.d("[enrollment]","Enrolling With Date: "+selectedDate,(Activity)view);
        }
        else
        {
            view.OnDateInvalid();
        }
    }

    private boolean isValidDate(String date)
    {
        if (date != null && !date.isEmpty())
        {
            Date enteredDate = DateTimeUtility.getDateYYYYMMDD(date);
            Date today = new Date();

            // Parses the date as YYYYMMDD and accepts today or any earlier date; a date after the
            // current moment is rejected.
            return !today.before(enteredDate);
        }
        return false;
    }
}
