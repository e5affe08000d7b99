/*
 * Three Robolectric tests drive NFC enrolment from the home screen through Enrolment.fromHome
 * against the driver's test cloud, each registering an appliance code first so the cloud answers
 * the code screen. The dual-tech test gives the phone NFC hardware, passes the congratulations,
 * SSID, reset-steps and send screens, touches an ApplianceNfcTag and checks both what the tag
 * recorded and the appliance the cloud created. The two NFC-only tests give the cloud a program
 * list instead and expect fromHome's confirmation to create the appliance and land on home.
 * onHomeWith is the shared last check that home's list shows the expected card.
 */
package it.pelralix.core.activities.enrollment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.widget.EditText;
import android.widget.RadioButton;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNfcAdapter;

import it.candy.nfclibrary.ShadowApplianceIsoDep;
import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.activities.enrollment.dualtech.NRLM_NFC_04_SSIDPhoneActivity;
import it.pelralix.core.activities.enrollment.dualtech.NRLM_NFC_05_SendSSIDFiPlusActivity;
import it.pelralix.core.activities.enrollment.dualtech.NRLM_NFC_06_ResetDTActivity;
import it.pelralix.core.activities.enrollment.nfc.NRLM_CompletedCanUseAppActivity;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.home.ui.HomeActivity;
import it.pelralix.core.nfc.NfcHome;
import standin.nfc.ApplianceNfcTag;

/**
 * J23: a dual-tech (Wi-Fi + NFC) washer from the congratulations screen: the home network typed
 * on the SSID screen goes to the washer through its NFC tag, then the washer is created in the
 * cloud with the MAC address the tag gave.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowApplianceIsoDep.class)
public class NfcEnrolmentJobTest {

    @Rule
    public final NfcHome.Driver driver = new NfcHome.Driver();

    @Test
    public void dualTechWasherGetsTheHomeNetworkOverNfcAndIsCreatedInTheCloud() throws Exception {
        driver.startCloud();
        driver.cloud.addUser("lucia@home.test", "secret7", "Lucia", "Bianchi", "IT");
        Application app = driver.app();
        // Feature flag, hardware and enabled adapter are all set, so the app sees a working NFC
        // adapter.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        // The last argument, "dual", is the connectivity that sends fromHome to the
        // congratulations screen.
        driver.cloud.addApplianceCode("3110099217411111", "GVS 1410", "washer", "wm_dt", "candy", "dual");
        Activity home = driver.home("lucia@home.test", "secret7");
        // The tag is built with the same code typed below; its six bytes are the MAC the cloud
        // must end up with.
        ApplianceNfcTag washer = new ApplianceNfcTag("3110099217411111", new byte[]{0x00, 0x1E, (byte) 0xC0, 0x11, 0x22, 0x33});
        // For this appliance fromHome returns the congratulations screen.
        Activity a = Enrolment.fromHome(driver, home, "Gen washer", "3110099217411111");

        a.findViewById(R.id.activity_nrlm_05_congrats_imagebutton_next).performClick();
        a = driver.runUntil(x -> x instanceof NRLM_NFC_04_SSIDPhoneActivity, 5000);
        // The SSID field is already filled from the HomeNet connection that fromHome set up.
        assertEquals("HomeNet", ((EditText) a.findViewById(R.id.txt_network_ssid)).getText().toString());
        ((EditText) a.findViewById(R.id.txt_network_password)).setText("orchard-9");
        ((RadioButton) a.findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_wpa_option)).setChecked(true);
        a.findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_imagebutton_next).performClick();

        // The reset-steps screen shows a pager before its final button.
        a = driver.runUntil(x -> x instanceof NRLM_NFC_06_ResetDTActivity, 5000);
        // a is reassigned later, so the lambdas read this effectively final copy instead.
        Activity steps = a;
        // Waits until either the final button or the pager's next arrow is visible, so the loop
        // below has something to click.
        driver.runUntil(x -> steps.findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_button_next).isShown()
                || steps.findViewById(R.id.next_image_button).isShown(), 5000);
        AppDriver.picture(a, "reset steps");
        while (!a.findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_button_next).isShown()) a.findViewById(R.id.next_image_button).performClick();
        a.findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_button_next).performClick();

        // The send screen waits for a tag touch.
        a = driver.runUntil(x -> x instanceof NRLM_NFC_05_SendSSIDFiPlusActivity, 5000);
        AppDriver.picture(a, "touch the washer");
        NfcHome.touch(driver, washer);
        // Another effectively final copy for the lambda below.
        Activity send = a;
        // The ready-to-create panel shows once the tag exchange has finished; up to 20000 ms.
        driver.runUntil(x -> send.findViewById(R.id.readytocreate_container).isShown(), 20000);
        // The tag recorded the SSID, password, security value and key that were sent.
        assertEquals("HomeNet", washer.enrolledSsid);
        assertEquals("orchard-9", washer.enrolledPassword);
        assertEquals(3, washer.enrolledSecurity);
        // The key must equal the encryption key the app keeps for this enrolment.
        assertEquals(CandyDataManager.getEnrollmentEncriptionKey(app), washer.enrolledKey);
        AppDriver.picture(a, "ready to create");
        a.findViewById(R.id.readytocreatebutton_proceed_container).performClick();

        a = driver.runUntil(x -> x instanceof NRLM_CompletedCanUseAppActivity, 20000);
        assertTrue(AppDriver.describe(a), a instanceof NRLM_CompletedCanUseAppActivity);
        // The test user starts with no appliances, so the first one is the appliance just created.
        JSONObject enrolled = driver.cloud.user("lucia@home.test").appliances.values().iterator().next();
        assertEquals("3110099217411111", enrolled.optString("sixteen_digits_code"));
        // The MAC sent to the cloud is the tag's six bytes as colon-separated hex.
        assertEquals("00:1E:C0:11:22:33", enrolled.optString("mac_address"));
        a.findViewById(R.id.nrlm_nfc_05_gohome_button).performClick();
        // Home must show the appliance's card under the grid's label.
        onHomeWith(driver.runUntil(x -> x instanceof HomeActivity, 10000), "Gen washer");
    }

    /** Home, once its list is drawn, shows the appliance's card. */
    private void onHomeWith(Activity home, String card) throws InterruptedException {
        // Home's list is drawn asynchronously, so this waits for the text before asserting.
        driver.runUntil(x -> AppDriver.texts(home).contains(card), 5000);
        AppDriver.picture(home, "home");
        assertTrue(AppDriver.describe(home), AppDriver.texts(home).contains(card));
    }

    /** An NFC-only washer needs no network setting: the confirmation creates it in the cloud and goes home. */
    @Test
    public void nfcWasherIsCreatedInTheCloudStraightFromTheConfirmation() throws Exception {
        // The tests repeat their own setup, so each runs on its own.
        driver.startCloud();
        driver.cloud.addUser("lucia@home.test", "secret7", "Lucia", "Bianchi", "IT");
        // Connectivity "nfc" makes fromHome end on home instead of congratulations.
        driver.cloud.addApplianceCode("3100505512345678", "CS 1272", "washer", "wm_nfc", "candy", "nfc");
        // A single Wool program is the washer's NFC program list.
        driver.cloud.addNfcPrograms("candy", "wm_nfc", "washer", new JSONArray().put(new JSONObject().put("nfc_program", new JSONObject()
                .put("id", "7").put("name", "Wool").put("description", "Wool 30").put("area", "wool").put("icon", "wool")
                .put("command_parameters", new JSONArray()))));
        Enrolment.fromHome(driver, driver.home("lucia@home.test", "secret7"), "Gen washer", "3100505512345678");
        // Both conditions must hold: the cloud has the appliance and home is the current screen.
        driver.runUntil(x -> !driver.cloud.user("lucia@home.test").appliances.isEmpty() && x instanceof HomeActivity, 20000);
        JSONObject enrolled = driver.cloud.user("lucia@home.test").appliances.values().iterator().next();
        assertEquals("3100505512345678", enrolled.optString("sixteen_digits_code"));
        // The cloud stores the appliance's connectivity as "nfc".
        assertEquals("nfc", enrolled.optString("connectivity"));
        // The card's label on home is not the grid's "Gen washer".
        onHomeWith(driver.current(), "Nfc gen washer");
    }

    /** An NFC-only dishwasher takes its programs from the cloud's dishwasher list (dw_nfc_programs.json) on the way home. */
    @Test
    public void nfcDishwasherIsCreatedInTheCloudWithItsProgramsAndGoesHome() throws Exception {
        driver.startCloud();
        driver.cloud.addUser("lucia@home.test", "secret7", "Lucia", "Bianchi", "IT");
        // A dishwasher code, also with connectivity "nfc".
        driver.cloud.addApplianceCode("3290043914050008", "CDI 1L949", "dishwasher", "dw_nfc", "candy", "nfc");
        // A single Glass program is the dishwasher's list.
        driver.cloud.addDishwasherNfcPrograms("candy", "nfc", new JSONArray().put(new JSONObject().put("dw_nfc_download_program", new JSONObject()
                .put("id", "12").put("name", "Glass").put("description", "Glass 45").put("area", "glass")
                .put("command_parameters", new JSONObject().put("cycle_name", "12").put("duration", "75")))));
        Enrolment.fromHome(driver, driver.home("lucia@home.test", "secret7"), "Gen dishwasher", "3290043914050008");
        driver.runUntil(x -> !driver.cloud.user("lucia@home.test").appliances.isEmpty() && x instanceof HomeActivity, 20000);
        // The dishwasher's programs were fetched from dw_nfc_programs.json.
        assertTrue(driver.cloud.requests().contains("GET /api/v1/dw_nfc_programs.json"));
        JSONObject enrolled = driver.cloud.user("lucia@home.test").appliances.values().iterator().next();
        assertEquals("dishwasher", enrolled.optString("appliance_type"));
        // The card is checked under the label home shows for this dishwasher.
        onHomeWith(driver.current(), "Nfc dw gen dishwashernfc");
    }
}
