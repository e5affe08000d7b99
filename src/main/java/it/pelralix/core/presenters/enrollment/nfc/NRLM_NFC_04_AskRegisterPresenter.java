/*
 * Decides whether an enrolled appliance qualifies for a brand-specific promotion and tells the
 * view which screen comes next. checkForPromo takes the appliance serial and the stored purchase
 * date, then requires four things: the serial's first eight characters in the brand's serial list,
 * a purchase on or before the brand's limit date, the 30-day check passing (or the hardcoded
 * January window applying), and the user's stored country in the brand's country list. Success
 * calls goCheckDNG, and any failure, including a null serial or date, goes through
 * checkOnExpiration to onNoPromo. The static tables are also read by the privacy presenter to pick
 * the promo duration.
 */
package it.pelralix.core.presenters.enrollment.nfc;

import android.content.Context;
import android.text.TextUtils;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.persistence.Persistence;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class NRLM_NFC_04_AskRegisterPresenter {

    /**
     * Returns the eight-character serial prefixes that are eligible for the promo; a brand that is
     * neither of the two gets an empty array, so applianceValidForPromo is false for every serial.
     */
    public static String[] biancaPromoSerials()
    {
        //lista seriali promozione Bianca
        if (CandyApplication.isCandy()) {
            String[] collection = {"31008084", "31008082", "31008091", "31008083", "31008081", "31008088", "31008090", "31008087"};
            return collection;
        } else if (CandyApplication.isHoover()){
            String[] collection = {"31008464", "31008465", "31008466", "31008467", "31008468", "31008469", "31008471", "31008470", "31008472", "31008474", "31008475", "31008473", "31008476", "31008477" };
            return collection;
        }else {
            String[] collection = {};
            return collection;
        }
    }

    /**
     * Latest purchase date accepted, as a YYYYMMDD string parsed in checkForPromo; the fallback
     * branch reuses the first brand's value.
     */
    public static String sDatelimit()
    {
        //data limite di acquisto
        if (CandyApplication.isCandy()) {
            return "20180930";
        } else if (CandyApplication.isHoover()){
            return "20190630";
        }else {
            return "20180930";
        }
    }

    /**
     * Countries whose users qualify, matched case-insensitively against the stored user country in
     * countryAdheres.
     */
    public static String[] countries()
    {
        //paesi di emittenza
        if (CandyApplication.isCandy()) {
            String[] collection = {"IT", "ES", "HR", "DE", "AT", "PT", "RO", "SI"};
            return collection;
        } else if  (CandyApplication.isHoover()){
            String[] collection = {"IT", "ES", "PL"};
            return collection;
        }else {
            String[] collection = {};
            return collection;
        }
    }

    /**
     * Promo length in months by country code, read by NRLM_NFC_PrivacyPresenter.getDuration; each
     * call builds a new map as an anonymous HashMap subclass, and the unknown-brand map is empty,
     * so that caller falls back to its default.
     */
    public static HashMap<String,Integer> durations()
    {
        //mesi estensione
        if (CandyApplication.isCandy()) {
            return new HashMap<String, Integer>()
            {{
                    put( "GB", 2 );
                    put( "IT", 10 );
                    put( "DE", 3 );
                    put( "AT", 3 );
                    put( "ES", 10 );
                    put( "PL", 3 );
                    put( "PT", 3 );
                    put( "FI", 3 );
                    put( "DK", 3 );
                    put( "NO", 6 );
                    put( "SE", 4 );
                    put( "UA", 2 );
                    put( "RO", 3 );
                    put( "HR", 10 );
                    put( "RS", 3 );
                    put( "SI", 3 );
                    put( "HU", 3 );
                    put( "IL", 3 );
                    put( "TR", 4 );
                    put( "MA", 3 );
                }};
        } else if  (CandyApplication.isHoover()){
            return new HashMap<String, Integer>()
            {{
                    put( "IT", 10 );
                    put( "DE", 10 );
                    put( "AT", 10 );
                    put( "ES", 10 );
                    put( "PL", 10 );
                    put( "HR", 10 );
                    put( "TR", 10 );
                }};
    }else {
        return new HashMap<String, Integer>()
        {{

        }};
       }
    }



    /**
     * Device-locale countries treated as panel users; only isPanel reads this, and it never
     * affects the promo decision itself.
     */
    public static final String[] PANELS_COUNTRY = {"GB","IT","FR","DE","AT","ES","PL","PT","BE"};

    protected AskForRegisterPresenterInterface view;


    /**
     * checkForPromo and countryAdheres read the context from this view, so it must stay non-null
     * until onDestroy.
     */
    public static NRLM_NFC_04_AskRegisterPresenter getInstance(AskForRegisterPresenterInterface view)
    {
        NRLM_NFC_04_AskRegisterPresenter instance = new NRLM_NFC_04_AskRegisterPresenter();
        instance.view = view;
        return instance;
    }

    public void onDestroy()
    {
        // Releases the view; any promo check after this throws NullPointerException when it
        // dereferences the view.
        view = null;
    }


    /**
     * True only for a purchase on days 1 to 15 of January (MONTH is zero-based, DAY_OF_MONTH
     * starts at 1) in the hardcoded year, and only while the utility reports that 60 days have not
     * passed; checkForPromo then ignores the 30-day result.
     */
    private boolean canApplyTemporaryPatchForBianca(Date date)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH); // Note: zero based!
        int day = cal.get(Calendar.DAY_OF_MONTH);

        if(year == 2018 && month == 0 && day>=0 && day<=15)
        {
            boolean hasDatePassed = DateTimeUtility.arePassedTotDaysFromDate(60,date);
            return !hasDatePassed;
        }
        return false;
    }

    public void checkForPromo(String serial)
    {

        // Reads the purchase date that NRLM_NFC_06_EnterPurchasePresenter.saveDate stored under
        // the same key.
        checkForPromo(serial,Persistence.getNFCExtraInfo("enroll.dg.date",view.interfaceContext()));
    }



    public void checkForPromo(String serial, String tDate)
    {

        if(serial == null)
        {
            checkOnExpiration();
            return;
        }

        if(tDate == null)
        {
            checkOnExpiration();
            return;
        }



        // The serial is checked before any date parsing, so an ineligible serial never reaches the
        // date code.
        boolean validAppliance = applianceValidForPromo(serial);


        if(!validAppliance)
        {
            checkOnExpiration();
            return;
        }

        // Strips hyphens so YYYY-MM-DD input fits the YYYYMMDD parser; input that is already
        // compact passes unchanged.
        tDate = tDate.replace("-","");

        Date dateLimit = DateTimeUtility.getDateYYYYMMDD(sDatelimit());

        Date date = DateTimeUtility.getDateYYYYMMDD(tDate);

        // Inclusive: a purchase made exactly on the limit date still counts as early.
        boolean hasBoughtEarly = date.before(dateLimit) || date.equals(dateLimit);


        //Date check
        boolean hasDatePassed = DateTimeUtility.arePassedTotDaysFromDate(30,date);

        //Bianca temporary fix
        boolean shouldExtend = canApplyTemporaryPatchForBianca(date);
        // Overrides the 30-day rule for the January window; the serial, limit-date and country
        // conditions still apply.
        if(shouldExtend)
        {
            hasDatePassed = false;
        }

        //Country check
        boolean correctCountry = countryAdheres();

        // All three must hold; for example, an eligible serial and date with a user country
        // outside countries() still ends in onNoPromo.
        if(hasBoughtEarly && !hasDatePassed && correctCountry)
        {
            view.goCheckDNG();
        }
        else {
            checkOnExpiration();
        }
    }

    public static boolean applianceValidForPromo(String serial)
    {
        boolean validAppliance = false;

        //Appliance check
        if(!TextUtils.isEmpty(serial)) {
            // Only the first eight characters are compared against biancaPromoSerials(); a
            // non-empty serial shorter than eight characters makes substring throw
            // StringIndexOutOfBoundsException.
            String key = serial.substring(0, 8);

            validAppliance = Utility.arrayContains(key, biancaPromoSerials());
        }
        return validAppliance;
    }

    /**
     * Shared exit for every failed check; it passes the panel result taken from the device locale,
     * not from the stored user country.
     */
    protected void checkOnExpiration()
    {
        boolean isPanelUser = isPanel();
        view.onNoPromo(isPanelUser);
    }



    private boolean isPanel()
    {

        try
        {
            // Uses the device default locale; an empty country code matches nothing, and any
            // exception is swallowed, so the result falls through to false.
            String currentCountry = Locale.getDefault().getCountry();

            for(String c : PANELS_COUNTRY)
            {
                if(currentCountry != null && currentCountry.equalsIgnoreCase(c))
                    return true;
            }

        }catch (Exception e)
        {

        }
        return false;
    }

    protected boolean countryAdheres()
    {
        boolean isCandy = CandyApplication.isCandy(CandyApplication.getBrand(view.interfaceContext()));

        // Unlike isPanel, this compares the country loaded from stored user data; a null country
        // gives false.
        String currentCountry = CandyDataManager.loadUserData(view.interfaceContext()).getCountry();


        for(String c : countries())
        {
            if(currentCountry != null && currentCountry.equalsIgnoreCase(c))
                return true;
        }
        return false;
    }


    /**
     * Implemented by the screen: goCheckDNG is the success route, and onNoPromo receives the
     * result of isPanel.
     */
    public interface AskForRegisterPresenterInterface
    {
        void onNoPromo(boolean notInPromo);

        void goCheckDNG();

        Context interfaceContext();
    }

}
