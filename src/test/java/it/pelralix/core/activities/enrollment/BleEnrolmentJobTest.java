package it.pelralix.core.activities.enrollment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.datamanager.CandyDataManager;
import standin.ble.ApplianceBleDevice;
import standin.lan.LanApplianceStandIn;

/**
 * J22: a "wifible" washer from the congratulations screen, enrolled over Bluetooth LE: its BLE
 * module gets the home network from the SSID screen, the washer then shows up on the home LAN and
 * is created in the cloud.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowApplianceBluetoothGatt.class)
public class BleEnrolmentJobTest {

    private final AppDriver driver = new AppDriver();
    private LanApplianceStandIn onLan;

    @After
    public void tearDown() throws Exception {
        ApplianceBleDevice.putOnAir(null);
        driver.stop();
        if (onLan != null) onLan.stop();
        Enrolment.holdLanSweep(false);
    }

    @Test
    public void wifiBleWasherGetsTheHomeNetworkOverBluetoothAndIsCreatedInTheCloud() throws Exception {
        driver.startCloud();
        driver.cloud.addUser("marco@home.test", "secret3", "Marco", "Neri", "IT");
        driver.home("marco@home.test", "secret3");
        ApplianceBleDevice ble = new ApplianceBleDevice("C4:4F:33:10:20:30", 1349, new byte[]{(byte) 0xC4, 0x4F, 0x33, 0x10, 0x20, 0x31});
        ShadowApplianceBluetoothGatt.putOnAir(ble);
        Enrolment.holdLanSweep(true);

        Activity a = Enrolment.atCongrats(driver, "3100123418011234", "RO4 1076", "washer", "wm_14", "wifible");
        a.findViewById(R.id.activity_nrlm_05_congrats_imagebutton_next).performClick();
        a = driver.runUntil(x -> x instanceof NRLM_02_01_MakeSureBLEOnActivity, 5000);
        Enrolment.stepThroughInstructions(driver, a);

        a = driver.runUntil(x -> x instanceof NRLM_BLE_SettingsSSID, 10000);
        assertTrue(AppDriver.describe(a), a instanceof NRLM_BLE_SettingsSSID);
        ((EditText) a.findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_txt_ntwpass)).setText("garden42");
        ((RadioButton) a.findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_wpa_option)).setChecked(true);
        a.findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_imagebutton_next).performClick();
        driver.runUntil(x -> ble.ssid != null, 10000);
        assertEquals("HomeNet", ble.ssid);
        assertEquals("garden42", ble.password);
        assertEquals(3, ble.mode);
        // the washer joins the home network
        onLan = new LanApplianceStandIn("statusLavatrice", null, LanApplianceStandIn.COPY_BOARD).start().announce("C44F33102031", "WM1076");

        a = driver.runUntil(x -> x instanceof NRLM_04_01_CheckNetworkHomeActivity, 12000);
        Activity found = a;
        driver.runUntil(x -> found.findViewById(R.id.activity_nrlm_03_01_checknetwork_startbutton_container).isShown(), 8000);
        a.findViewById(R.id.activity_nrlm_03_01_checknetwork_yesstart).performClick();
        a = driver.runUntil(x -> !(x instanceof NRLM_04_01_CheckNetworkHomeActivity), 20000);

        JSONObject enrolled = driver.cloud.user("marco@home.test").appliances.values().iterator().next();
        assertEquals("3100123418011234", enrolled.optString("sixteen_digits_code"));
        assertEquals("C44F33102031", enrolled.optString("mac_address"));
        assertEquals(ble.key, CandyDataManager.getExtractAppliance("washer").getEncryptionKey());
    }
}
