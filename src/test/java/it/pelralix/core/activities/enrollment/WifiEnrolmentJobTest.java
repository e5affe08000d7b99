package it.pelralix.core.activities.enrollment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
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
import it.pelralix.core.datamanager.CandyDataManager;
import standin.lan.LanApplianceStandIn;

/** J21: from the congratulations screen, over the washer's access point, to the cloud. */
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
        driver.home("anna@home.test", "secret");
        washer = new LanApplianceStandIn("statusLavatrice", null, LanApplianceStandIn.COPY_BOARD).start().announce("00AABBCC1122", "WM1410");
        System.setProperty("appliance.ap.address", washer.address());
        Enrolment.holdLanSweep(true);

        Activity a = Enrolment.atCongrats(driver, "3100123456789012", "CSO 1410", "washer", "wm_14", "wifi");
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
        ((EditText) a.findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_txt_ntwpass)).setText("home-pass-1");
        ((RadioButton) a.findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_wpa_option)).setChecked(true);
        a.findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_imagebutton_next).performClick();
        driver.runUntil(x -> !washer.writes().isEmpty(), 5000);
        Enrolment.joinWifi(driver.app(), "HomeNet");

        a = driver.runUntil(x -> x instanceof NRLM_04_01_CheckNetworkHomeActivity, 12000);
        Activity found = a;
        driver.runUntil(x -> found.findViewById(R.id.activity_nrlm_03_01_checknetwork_startbutton_container).isShown(), 8000);
        a.findViewById(R.id.activity_nrlm_03_01_checknetwork_yesstart).performClick();
        a = driver.runUntil(x -> !(x instanceof NRLM_04_01_CheckNetworkHomeActivity), 20000);

        Map<String, String> sent = washer.writes().get(0);
        assertEquals("HomeNet", sent.get("ssid"));
        assertEquals("home-pass-1", sent.get("pwd"));
        assertEquals("3", sent.get("security"));
        JSONObject enrolled = driver.cloud.user("anna@home.test").appliances.values().iterator().next();
        assertEquals("3100123456789012", enrolled.optString("sixteen_digits_code"));
        assertEquals("00AABBCC1122", enrolled.optString("mac_address"));
        assertTrue(AppDriver.describe(a), a instanceof NRLM_NFC_04_AskForRegisterPhoneActivity);
        assertEquals("00AABBCC1122", CandyDataManager.getExtractAppliance("washer").getMacAddress());
    }
}
