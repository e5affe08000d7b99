package it.pelralix.core.activities.enrollment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_04_AskForRegisterActivity;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_06_EnterPurchaseDateActivity;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_06_EnterPurchaseDatePhoneActivity;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_07_PromoChooserActivity;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_08_ConfirmDataActivity;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_09_NoPromoTabletActivity;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.salesforce.ui.SFProfileActivity;

/**
 * J25's promotion rule (its user's way: WifiEnrolmentJobTest): the washer's settings restart product
 * registration at the purchase date (emergency extra);
 * the promotion's purchase window has closed, so registering a washer of a promoted series bought
 * today ends on the no-promo screen and asks the cloud for no promotion. Started as the presenter
 * starts them inside the window, the promotions say what they are, and the data confirmation's
 * edit opens the profile.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoRegistrationJobTest {

    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.stop();
    }

    /** Home, the registration restarted at the purchase date, bought today: the ask-to-register screen. */
    private Activity askToRegister() throws Exception {
        driver.startCloud();
        driver.cloud.addUser("fabio@home.test", "secret5", "Fabio", "Verdi", "IT");
        Activity home = driver.home("fabio@home.test", "secret5");
        CandyDataManager.setEnrollmentTempType("washer", home);
        CandyDataManager.setEnrollmentTempSerial("3100808412345678", home);
        home.startActivity(new Intent(home, NRLM_NFC_06_EnterPurchaseDatePhoneActivity.class)
                .putExtra(NRLM_NFC_06_EnterPurchaseDateActivity.EMERGENCY, "true"));

        Activity a = driver.runUntil(x -> x instanceof NRLM_NFC_06_EnterPurchaseDateActivity, 5000);
        Calendar today = Calendar.getInstance();
        ((NRLM_NFC_06_EnterPurchaseDateActivity) a).onDateSelected(today.get(Calendar.DAY_OF_MONTH), today.get(Calendar.MONTH), today.get(Calendar.YEAR));
        a.findViewById(R.id.proceed_button_text).performClick();

        a = driver.runUntil(x -> x instanceof NRLM_NFC_04_AskForRegisterActivity, 5000);
        assertTrue(AppDriver.describe(a), a instanceof NRLM_NFC_04_AskForRegisterActivity);
        assertTrue(Persistence.getNFCExtraInfo("enroll.dg.date", a) != null);
        AppDriver.picture(a, "ask to register");
        return a;
    }

    @Test
    public void registrationAfterThePromotionWindowEndsOnNoPromo() throws Exception {
        Activity a = askToRegister();
        a.findViewById(R.id.nrlm_nfc_04_askregister_proceed).performClick();

        a = driver.runUntil(x -> x instanceof NRLM_NFC_09_NoPromoTabletActivity, 5000);
        assertTrue(AppDriver.describe(a), a instanceof NRLM_NFC_09_NoPromoTabletActivity);
        assertEquals(View.VISIBLE, a.findViewById(R.id.nopromo_gohome).getVisibility());
        for (String r : driver.cloud.requests()) assertTrue(r, !r.contains("/promos.json"));
    }

    @Test
    public void aPromotionSaysWhatItIsAndItsDataAreEditedFromTheirConfirmation() throws Exception {
        // the purchase falls outside the promotion's window: the promotions open as the registration's presenter opens them when it is open
        NRLM_NFC_04_AskForRegisterActivity ask = (NRLM_NFC_04_AskForRegisterActivity) askToRegister();
        ask.goCheckDNG();
        Activity a = driver.runUntil(x -> x instanceof NRLM_NFC_07_PromoChooserActivity, 5000);
        AppDriver.picture(a, "promotions");
        assertTrue(AppDriver.describe(a), AppDriver.texts(a).containsAll(Arrays.asList("Extended warranty promotion",
                "Register your appliance and its warranty is extended for free", "Confirm your data and accept the privacy notice to activate the promotion")));
        AppDriver.tap(a.findViewById(R.id.proceed_with_promo));
        a = driver.runUntil(x -> x instanceof NRLM_NFC_08_ConfirmDataActivity, 5000);
        AppDriver.picture(a, "confirm data");
        // the second button says it edits the data; confirmed, the profile opens
        assertEquals(a.getString(R.string.PRO_EDIT), ((TextView) a.findViewById(R.id.confirmdata_home_button_text)).getText().toString());
        AppDriver.tap(a.findViewById(R.id.confirmdata_home_button));
        AppDriver.pressDialogButton(a.getString(R.string.GEN_OK));
        a = driver.runUntil(x -> x instanceof SFProfileActivity, 10000);
        assertTrue(AppDriver.describe(a), a instanceof SFProfileActivity);
    }
}
