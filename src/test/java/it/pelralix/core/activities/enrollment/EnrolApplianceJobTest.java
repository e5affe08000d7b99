package it.pelralix.core.activities.enrollment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_06_EnterPurchaseDateActivity;
import it.pelralix.core.home.ui.HomeActivity;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.persistence.Persistence;

/** J20: from the drawer's add-appliance item, through purchase date and serial code, to the cloud. */
@RunWith(RobolectricTestRunner.class)
public class EnrolApplianceJobTest {

    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void drawerAddApplianceEnrolsTheWasherWithItsCodeAndPurchaseDate() throws Exception {
        driver.startCloud();
        driver.cloud.addUser("anna@home.test", "secret", "Anna", "Rossi", "IT");
        driver.cloud.addApplianceCode("3100123456789012", "CSO 1410", "washer", "wm_14", "candy", "wifi");
        Activity home = driver.home("anna@home.test", "secret");

        home.findViewById(R.id.item_add_appliance).performClick();
        Activity a = driver.runUntil(x -> x instanceof AddApplianceActivity, 5000);
        // The predicate is never true, so this just runs the app for the whole 300 ms before the
        // type grid is pictured and tapped.
        driver.runUntil(x -> false, 300);
        AppDriver.picture(a, "type grid");
        AppDriver.tapItem(a, R.id.list_appliance, "Gen washer");

        a = driver.runUntil(x -> x instanceof NRLM_NFC_06_EnterPurchaseDateActivity, 5000);
        ((NRLM_NFC_06_EnterPurchaseDateActivity) a).onDateSelected(5, 2, 2024);
        a.findViewById(R.id.proceed_button_text).performClick();

        // a slip in the last block first: the cloud knows no such code
        a = driver.runUntil(x -> x instanceof NRLM_01_03_RegisterApplianceCodeActivity, 5000);
        // The last block ends in 3 instead of 2, a code the cloud does not know, so the error text
        // shows and Next stays hidden.
        Enrolment.typeCode(driver, a, "3100123456789013");
        AppDriver.picture(a, "wrong code");
        assertTrue(AppDriver.texts(a).contains("Enr 1 03 code error"));
        assertFalse(a.findViewById(R.id.activity_nrlm_03_register_appliancecode_button_next_container).isShown());
        Activity code = a;
        ((EditText) a.findViewById(R.id.activity_nrlm_03_register_appliancecode_txt_insert_code3)).setText("9012");
        driver.runUntil(x -> code.findViewById(R.id.activity_nrlm_03_register_appliancecode_button_next_container).isShown(), 5000);
        AppDriver.picture(a, "right code");
        a.findViewById(R.id.activity_nrlm_03_register_appliancecode_imagebutton_next).performClick();

        a = driver.runUntil(x -> x instanceof NRLM_01_04_RegisterApplianceConfirmActivity, 5000);
        // The confirmation shows the 16 digits split 8-4-4, 31001234-5678-9012.
        assertTrue(AppDriver.texts(a).contains("31001234-5678-9012"));
        // The app is put on the home Wi-Fi before confirming.
        Enrolment.onHomeWifi(driver.app());
        a.findViewById(R.id.activity_nrlm_04_register_applianceconfirm_imagebutton_confirm).performClick();

        a = driver.runUntil(x -> x instanceof NRLM_01_05_Congrats, 5000);
        assertTrue(AppDriver.describe(a), a instanceof NRLM_01_05_Congrats);
        // The code was checked against the cloud's validate endpoint, not only by its form.
        assertTrue(driver.cloud.requests().contains("GET /api/v1/appliance_codes/validate.json"));
        assertEquals("3100123456789012", CandyDataManager.getEnrollmentTempSerial(a));
        assertEquals("CSO 1410", CandyDataManager.getEnrollmentTempModel(a));
        // Stored as year, month and day from the date chosen above.
        assertEquals("20240305", Persistence.getNFCExtraInfo("enroll.dg.date", a));
    }

    @Test
    public void aTankWasherWithNoSubscriptionSaysWhyAndLetsTheUserLeave() throws Exception {
        driver.startCloud();
        driver.cloud.addUser("anna@home.test", "secret", "Anna", "Rossi", "IT");
        driver.cloud.addApplianceCode("3100123456789012", "CSO 1410 Z", "washer", "wm_zelig", "candy", "wifi");
        Activity home = driver.home("anna@home.test", "secret");
        Activity none = notFound(home);
        AppDriver.picture(none, "no subscription");
        assertTrue(AppDriver.texts(none).containsAll(java.util.Arrays.asList(none.getString(R.string.UNRECOGNIZED_PROFILE_ENROLLMENT),
                none.getString(R.string.UNRECOGNIZED_PROFILE_MESSAGE_ENROLLMENT), none.getString(R.string.UNRECOGNIZED_PROFILE_MESSAGE2_ENROLLMENT))));
        // close asks to quit the enrolment, and quitting goes home
        AppDriver.tap(none.findViewById(R.id.close_button));
        // Close opens a quit confirmation; pressing the button with the quit text is what returns
        // home.
        AppDriver.pressDialogButton(none.getString(R.string.ENR_QUIT_CONFIRM_TEXT));
        assertTrue(driver.runUntil(x -> x instanceof HomeActivity, 10000) instanceof HomeActivity);
        // the same washer again: log out signs the user out
        Activity again = notFound(driver.current());
        AppDriver.tap(again.findViewById(R.id.logout));
        Activity landing = driver.runUntil(x -> x instanceof it.pelralix.core.activities.outofthebox.landing.OOTB_LandingActivity, 10000);
        assertTrue(AppDriver.describe(landing), landing instanceof it.pelralix.core.activities.outofthebox.landing.OOTB_LandingActivity);
    }

    /** From home's add appliance, the washer's date and code: the screen the subscription check opens. */
    private Activity notFound(Activity home) throws Exception {
        home.findViewById(R.id.item_add_appliance).performClick();
        Activity a = driver.runUntil(x -> x instanceof AddApplianceActivity, 5000);
        driver.runUntil(x -> false, 300);
        // Chooses the washer type; the purchase date and code steps follow in the same order as in
        // the first test.
        AppDriver.tapItem(a, R.id.list_appliance, "Gen washer");
        a = driver.runUntil(x -> x instanceof NRLM_NFC_06_EnterPurchaseDateActivity, 5000);
        ((NRLM_NFC_06_EnterPurchaseDateActivity) a).onDateSelected(5, 2, 2024);
        a.findViewById(R.id.proceed_button_text).performClick();
        a = driver.runUntil(x -> x instanceof NRLM_01_03_RegisterApplianceCodeActivity, 5000);
        Enrolment.typeCode(driver, a, "3100123456789012");
        Activity code = a;
        driver.runUntil(x -> code.findViewById(R.id.activity_nrlm_03_register_appliancecode_button_next_container).isShown(), 5000);
        // Next is tapped only after its container shows, which needs the code to have been
        // accepted.
        a.findViewById(R.id.activity_nrlm_03_register_appliancecode_imagebutton_next).performClick();
        a = driver.runUntil(x -> x instanceof NRLM_01_04_RegisterApplianceConfirmActivity, 5000);
        Enrolment.onHomeWifi(driver.app());
        a.findViewById(R.id.activity_nrlm_04_register_applianceconfirm_imagebutton_confirm).performClick();
        // With this cloud setup the confirm step opens the profile-not-found screen instead of the
        // congratulations screen.
        Activity none = driver.runUntil(x -> x instanceof EnrollmentProfileNotFoundActivity, 10000);
        assertTrue(AppDriver.describe(none), none instanceof EnrollmentProfileNotFoundActivity);
        return none;
    }
}
