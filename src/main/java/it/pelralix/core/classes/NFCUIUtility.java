/*
 * Static helpers for the appliance enrollment screens. They fill a header with the localized name
 * and picture of the stored enrollment type, map type strings to drawables, leave enrollment for
 * the home screen, and localize NFC download menu titles. initApplianceNFCHeader reads the stored
 * type and passes it to getApplianceImage. goHome and editPersonalData both mark enrollment
 * completed and clear the enrolling status before starting the home activity. The class keeps no
 * state of its own; it only touches the shared flag on CandyApplication and the status kept
 * through CandyDataManager.
 */
package it.pelralix.core.classes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.home.ui.HomeActivity;
import it.pelralix.core.models.appliances.CandyAppliance;

public class NFCUIUtility {

    public static void initApplianceNFCHeader(Activity __activity)
    {
        try {
            // initialize header
            String at = CandyDataManager.getEnrollmentTempType(__activity);
            // TextUtils.isEmpty covers both null and "", and either falls back to "washer-nfc".
            // The label and image then show the washer entry, and getApplianceImage never receives
            // null, which its string switch would throw on.
            if (TextUtils.isEmpty(at))
            {
                at = "washer-nfc";
            }
            String appliance_name = CandyStringUtility.localizeAppliance(at, __activity);

            TextView applianceLabel = WidgetLib.getAsTextView(R.id.nrlm_nfc_01_01_appliance_label, __activity);
            applianceLabel.setText(appliance_name);
            ImageView iv = (ImageView) __activity.findViewById(R.id.nrlm_nfc_01_01_appliance_image);

            int img = getApplianceImage(at);
            // Picasso loads the drawable resource id into the image view, and noFade skips the
            // fade-in so the icon appears at once.
            Picasso.with(__activity.getApplicationContext())
                    .load(img)
                    .noFade()
                    .into(iv);
            CandyUIUtility.setFont(applianceLabel, __activity);

        }
        catch (Exception exc)
        {
            // Any failure while filling the header is only printed, so the screen keeps whatever
            // was set before the exception.
            exc.printStackTrace();
        }

    }

    /**
     * Matching is exact and case-sensitive. "washer-nfc" and "washer" share one image, and any
     * unlisted type, for example "Fridge", keeps the washer icon set as the default. A null
     * applType throws a NullPointerException from the switch.
     */
    public static int getApplianceImage(String applType)
    {
        int imgResource = R.drawable.icon_washer_phone;
        switch (applType)
        {
            case "washer-nfc":
            case "washer":
                imgResource = R.drawable.icon_washer_phone;
                break;
            case "fridge":
                imgResource = R.drawable.icon_fridge_phone;
                break;
            case "hood":
                imgResource = R.drawable.icon_hood_phone;
                break;
            case "hob":
                imgResource = R.drawable.icon_stove_phone;
                break;
            case "oven" :
                imgResource = R.drawable.icon_oven_phone;
                break;
            case "chest_freezer" :
                imgResource = R.drawable.icon_chestfreezer;
                break;
            case "dishwasher":
                imgResource = R.drawable.icon_dishwasher_phone;
                break;
            case "winecool":
                imgResource = R.drawable.icon_winecooler;
                break;
            case "microwave":
                imgResource = R.drawable.icon_mwoven;
                break;
            case "sous_vide":
                imgResource = R.drawable.icon_sous_vide;
                break;
            case "smart_steam":
                imgResource = R.drawable.icon_smart_steam;
                break;
            case "tumble_dryer":
                imgResource = R.drawable.icon_tumbledryer_phone;
                break;
            case "vacuum_cleaner":
                imgResource = R.drawable.icon_aspirapolvere;
                break;
        }
        return imgResource;
    }



    /**
     * Sets the shared completedEnrollment flag and removes the enrolling.appliance status before
     * leaving. It then starts HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, so activities above an
     * existing HomeActivity in the task are closed, and finishes this activity.
     */
    public static void goHome(Activity __activity)
    {
        CandyApplication.completedEnrollment = true;
        // now do go to home activity and drop all previous activities
        CandyDataManager.removeStatus("enrolling.appliance", __activity);
        Intent i = new Intent(__activity.getApplicationContext(), HomeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        __activity.startActivity(i);
        __activity.finish();
        // Called after finish with zero animations so the switch to the home screen has no
        // transition.
        __activity.overridePendingTransition(0, 0);
    }

    /**
     * Same steps as goHome, plus an "edit.personal" extra. The extra is the String "true" rather
     * than a boolean, so it must be read as a string extra.
     */
    public static void editPersonalData(Activity __activity)
    {
        CandyApplication.completedEnrollment = true;
        // now do go to home activity and drop all previous activities
        CandyDataManager.removeStatus("enrolling.appliance", __activity);
        Intent i = new Intent(__activity.getApplicationContext(), HomeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("edit.personal", "true");
        __activity.startActivity(i);
        __activity.finish();
        __activity.overridePendingTransition(0, 0);
    }

    /**
     * Brings the appliance shelf in front of its siblings so it draws on top. It then has
     * CandyUIUtility.prepareEnrollingShelf fill the insert point layout for the stored enrollment
     * type. Any exception, such as a null view returned by findViewById, is swallowed without a
     * log.
     */
    public static void initTabletEnrollAppliances(Activity __activity) {
        try {
            View theShelf = __activity.findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_scroll_appliances);
            theShelf.bringToFront();

            LinearLayout insertPoint = (LinearLayout) __activity.findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_scroll_appliances_insertpoint);
            String et = CandyDataManager.getEnrollmentTempType(__activity);

            CandyUIUtility.prepareEnrollingShelf(__activity, et, insertPoint );
        } catch (Exception ex) {

        }
    }

    /**
     * Returns false only when the appliance has plusPromo set, and true otherwise; a null
     * appliance throws.
     */
    public static boolean canEnrollDNG(CandyAppliance appliance)
    {
        boolean retValue = true;
        if (appliance.plusPromo)
        {
            retValue = false;
        }
        return retValue;
    }

    /**
     * Builds a lookup key by upper-casing the title and turning spaces into underscores. For
     * example, "Bread baking" becomes NFC_PROGRAMS_MENU_BREAD_BAKING before going to
     * localizedPrograName. A null title returns an empty string, and if the lookup throws, the raw
     * title is returned unchanged.
     */
    public static String translateNFCDownloadMenu(String __menuTitle, android.content.Context ctx)
    {
        String retValue = "";
        if (__menuTitle == null) return retValue;
        try {
            String menukey = "NFC_PROGRAMS_MENU_" + __menuTitle.toUpperCase().replace(" ", "_");
            retValue = CandyStringUtility.localizedPrograName(menukey, ctx);
        } catch (Exception exc) {
            retValue = __menuTitle;
        }
        return retValue;
    }
}
