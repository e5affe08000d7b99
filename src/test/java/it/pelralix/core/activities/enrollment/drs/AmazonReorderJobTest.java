package it.pelralix.core.activities.enrollment.drs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.activities.enrollment.Enrolment;
import it.pelralix.core.classes.utilities.CandySecurityUtility;
import it.pelralix.core.washer.axibianca.ui.activities.AbSettingsActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbWasherHomeActivity;
import standin.cloud.CloudStandIn;
import standin.lan.LanApplianceStandIn;

/**
 * J27: from home, the Wi-Fi/BLE washer's settings offer the detergent reorder; Login with Amazon (its
 * stand-in) refuses the sign-in, and the teaser stays with its start and skip buttons, so the user
 * can try again or leave; nothing is subscribed.
 */
@RunWith(RobolectricTestRunner.class)
public class AmazonReorderJobTest {

    private static final String KEY = "0123456789ABCDEF";
    private final AppDriver driver = new AppDriver();
    private LanApplianceStandIn washer;

    @After
    public void tearDown() throws Exception {
        driver.stop();
        if (washer != null) washer.stop();
        Enrolment.holdLanSweep(false);
    }

    @Test
    public void amazonRefusesTheSignInAndTheTeaserStays() throws Exception {
        driver.startCloud();
        CloudStandIn.User u = driver.cloud.addUser("sara@home.test", "secret8", "Sara", "Galli", "IT");
        JSONObject w = driver.cloud.addAppliance(u, "washer", "wifible", "RO4 1076", "BIANCA", "3100123418011234");
        w.put("mac_address", "C44F33102031").put("encryption_key", KEY).put("programs", new JSONArray().put(new JSONObject().put("program",
                new JSONObject().put("id", "11").put("name", "WM_PROGRAM_COTTON").put("description", "WM_PROGRAM_COTTON_DESCRIPTION")
                        .put("position", 1).put("icon", "icon").put("command_parameters", new JSONArray()))));
        washer = new LanApplianceStandIn("statusLavatrice", Map.of("MachMd", "1", "Pr", "1"), LanApplianceStandIn.WASHER_BOARD)
                .withDecoder(data -> CandySecurityUtility.xorDecrypt(data, KEY))
                .withEncoder(body -> CandySecurityUtility.xorEncrypt(body, KEY)).start().announce("C44F33102031", "WM1076");
        Enrolment.holdLanSweep(true);
        Enrolment.onHomeWifi(driver.app());
        Activity home = driver.home("sara@home.test", "secret8");
        driver.runUntil(x -> AppDriver.texts(home).contains("Gen washer") && !AppDriver.texts(home).contains("Gen offline"), 20000);
        AppDriver.picture(home, "home");

        AppDriver.tapItem(home, R.id.rv_appliances, "Gen washer");
        Activity a = driver.runUntil(x -> x instanceof AbWasherHomeActivity, 15000);
        assertTrue(AppDriver.describe(a), a instanceof AbWasherHomeActivity);
        shadowOf(a).clickMenuItem(R.id.action_info);
        AppDriver.picture(a, "info menu");
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        a = driver.runUntil(x -> x instanceof AbSettingsActivity, 5000);
        Activity settings = a;
        driver.runUntil(x -> settings.findViewById(R.id.select_product_container).isShown(), 5000);
        AppDriver.picture(a, "settings");
        a.findViewById(R.id.select_product_container).performClick();

        a = driver.runUntil(x -> x instanceof DRSActivity, 5000);
        Activity drs = a;
        driver.runUntil(x -> drs.findViewById(R.id.amazon_container_button) != null && drs.findViewById(R.id.amazon_container_button).isShown(), 5000);
        AppDriver.picture(a, "teaser");
        a.findViewById(R.id.amazon_container_button).performClick();
        driver.runUntil(x -> false, 1000);

        AppDriver.picture(a, "sign-in refused");
        assertTrue(AppDriver.describe(driver.current()), driver.current() == drs && !drs.isFinishing());
        assertEquals(View.VISIBLE, drs.findViewById(R.id.amazon_container_button).getVisibility());
        assertEquals(View.VISIBLE, drs.findViewById(R.id.amazon_container_button_skip).getVisibility());
        assertEquals("", w.optString("lwa_access_token"));
    }
}
