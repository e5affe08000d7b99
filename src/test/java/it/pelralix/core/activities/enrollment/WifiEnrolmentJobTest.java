package it.pelralix.core.activities.enrollment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.RadioButton;

import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_04_AskForRegisterPhoneActivity;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_09_NoPromoTabletActivity;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.home.ui.HomeActivity;
import standin.lan.LanApplianceStandIn;

/**
 * J21 and J25: from home's add-appliance item, over the washer's access point, to the cloud; then
 * the product registration, and home with the washer.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiEnrolmentJobTest {

    private final AppDriver driver = new AppDriver();
    private LanApplianceStandIn washer;

    @After
    public void tearDown() throws Exception {
        driver.stop();
        if (washer != null) washer.stop();
        System.clearProperty("appliance.ap.address");
        Enrolment.holdLanSweep(false);
    }

    @Test
    public void washerGetsTheHomeNetworkThroughItsAccessPointAndIsCreatedInTheCloud() throws Exception {
        driver.startCloud();
        driver.cloud.addUser("anna@home.test", "secret", "Anna", "Rossi", "IT");
        driver.cloud.addApplianceCode("3100123456789012", "CSO 1410", "washer", "wm_14", "candy", "wifi");
        Activity home = driver.home("anna@home.test", "secret");
        washer = new LanApplianceStandIn("statusLavatrice", null, LanApplianceStandIn.COPY_BOARD).start().announce("00AABBCC1122", "WM1410");
        System.setProperty("appliance.ap.address", washer.address());
        Enrolment.holdLanSweep(true);

        Activity a = Enrolment.fromHome(driver, home, "Gen washer", "3100123456789012");
        a.findViewById(R.id.activity_nrlm_05_congrats_imagebutton_next).performClick();
        a = driver.runUntil(x -> x instanceof NRLM_02_01_MakeSureWifiOnActivity, 5000);
        Enrolment.stepThroughInstructions(driver, a);

        a = driver.runUntil(x -> x instanceof NRLM_02_02_WillSwitchWifiActivity, 5000);
        Enrolment.joinWifi(driver.app(), "WIFIWASH-AB12CD34");
        a = driver.runUntil(x -> x instanceof NRLM_03_01_CheckNetwork, 6000);
        Activity check = a;
        driver.runUntil(x -> check.findViewById(R.id.activity_nrlm_03_01_checknetwork_container_button_next).isShown(), 8000);
        a.findViewById(R.id.activity_nrlm_03_01_checknetwork_imagebutton_next).performClick();

        a = driver.runUntil(x -> x instanceof NRLM_03_02_WifiSettingsSSID, 5000);
        assertEquals("HomeNet", ((EditText) a.findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_txt_ntwssid)).getText().toString());
        // the appliance takes no '&' in a password: the form says so and sends nothing
        EditText password = a.findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_txt_ntwpass);
        password.setText("tramonto #2026 & co");
        ((RadioButton) a.findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_wpa_option)).setChecked(true);
        a.findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_imagebutton_next).performClick();
        AppDriver.picture(a, "password refused");
        assertEquals(a.getString(R.string.ERROR_PASSWORD_INVALID_CHARACTER), String.valueOf(password.getError()));
        driver.runUntil(x -> false, 500);
        assertTrue(washer.writes().isEmpty());
        password.setText("tramonto #2026 co");
        a.findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_imagebutton_next).performClick();
        driver.runUntil(x -> !washer.writes().isEmpty(), 5000);
        Enrolment.joinWifi(driver.app(), "HomeNet");

        a = driver.runUntil(x -> x instanceof NRLM_04_01_CheckNetworkHomeActivity, 12000);
        Activity found = a;
        driver.runUntil(x -> found.findViewById(R.id.activity_nrlm_03_01_checknetwork_startbutton_container).isShown(), 8000);
        AppDriver.picture(a, "found on the LAN");
        a.findViewById(R.id.activity_nrlm_03_01_checknetwork_yesstart).performClick();
        a = driver.runUntil(x -> !(x instanceof NRLM_04_01_CheckNetworkHomeActivity), 20000);

        Map<String, String> sent = washer.writes().get(0);
        assertEquals("HomeNet", sent.get("ssid"));
        // whole, '#' included, the spaces as '$' (the appliance's own form, CandyStringUtility.cleanPassword)
        assertEquals("tramonto$#2026$co", sent.get("pwd"));
        assertEquals("3", sent.get("security"));
        JSONObject enrolled = driver.cloud.user("anna@home.test").appliances.values().iterator().next();
        assertEquals("3100123456789012", enrolled.optString("sixteen_digits_code"));
        assertEquals("00AABBCC1122", enrolled.optString("mac_address"));
        assertTrue(AppDriver.describe(a), a instanceof NRLM_NFC_04_AskForRegisterPhoneActivity);
        assertEquals("00AABBCC1122", CandyDataManager.getExtractAppliance("washer").getMacAddress());

        // J25: the user registers the product; a washer bought in 2024 has no promotion, and home
        // shows the washer the cloud now holds
        AppDriver.picture(a, "ask to register");
        a.findViewById(R.id.nrlm_nfc_04_askregister_proceed).performClick();
        a = driver.runUntil(x -> x instanceof NRLM_NFC_09_NoPromoTabletActivity, 10000);
        AppDriver.picture(a, "no promotion");
        // its header names the appliance being registered
        assertEquals("Gen washer", ((TextView) a.findViewById(R.id.nrlm_nfc_01_01_appliance_label)).getText().toString());
        a.findViewById(R.id.nopromo_gohome).performClick();
        a = driver.runUntil(x -> x instanceof HomeActivity, 10000);
        driver.runUntil(x -> false, 1000);
        AppDriver.picture(a, "home with the washer");
        assertTrue(AppDriver.describe(a), AppDriver.texts(a).contains("Gen washer"));
    }
}
