/*
 * Runs the detergent reorder of a Wi-Fi/BLE washer under Robolectric, against the cloud from
 * AppDriver and the amazon server. The amazon server's base URL fills all three Amazon URL
 * properties. A LAN washer encrypts its traffic by XOR with the same key the cloud appliance
 * carries. The single test runs the stages in a fixed order, because each one starts from the
 * state the last one left. Helpers open a DRS screen from a settings row, read a view's text or
 * visibility, and look up one cloud slot.
 */
package it.pelralix.core.activities.enrollment.drs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.activities.enrollment.Enrolment;
import it.pelralix.core.classes.utilities.CandySecurityUtility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.washer.axibianca.ui.activities.AbSettingsActivity;
import it.pelralix.core.washer.axibianca.ui.activities.AbWasherHomeActivity;
import standin.amazon.AmazonStandIn;
import standin.cloud.CloudStandIn;
import standin.lan.LanApplianceStandIn;

/**
 * J27: from home, the Wi-Fi/BLE washer's settings offer the detergent reorder: Login with Amazon (its
 * stand-in) grants the sign-in, the cloud keeps the washer's tokens, quick settings shows the slots
 * Amazon reports subscribed, consumption and a slot's detail change them on the cloud, products opens
 * Amazon's settings page, unsubscribe removes the registration, and the teaser's skip leaves DRS off.
 */
@RunWith(RobolectricTestRunner.class)
public class AmazonReorderJobTest {

    /**
     * Stored on the cloud appliance as encryption_key and also used by the washer's decoder and
     * encoder, so the app and the washer share it.
     */
    private static final String KEY = "0123456789ABCDEF";
    /**
     * All three are set to the one amazon server when the test starts and cleared again in
     * tearDown.
     */
    private static final String[] AMAZON_URLS = {"amazon.api.base.url", "amazon.drs.base.url", "amazon.drs.web.base.url"};
    private final AppDriver driver = new AppDriver();
    private final AmazonStandIn amazon = new AmazonStandIn();
    private LanApplianceStandIn washer;

    @After
    public void tearDown() throws Exception {
        driver.stop();
        amazon.stop();
        for (String k : AMAZON_URLS) System.clearProperty(k);
        if (washer != null) washer.stop();
        Enrolment.holdLanSweep(false);
    }

    @Test
    public void activateSetUpChangeAndUnsubscribeTheReorder() throws Exception {
        driver.startCloud();
        String amazonUrl = amazon.start();
        for (String k : AMAZON_URLS) System.setProperty(k, amazonUrl);
        // Only these two slots are subscribed on Amazon; quick settings later shows the liquid
        // first and then the softener.
        amazon.subscribe("washer_liquid", "washer_softener");
        CloudStandIn.User u = driver.cloud.addUser("sara@home.test", "secret8", "Sara", "Galli", "IT");
        JSONObject w = driver.cloud.addAppliance(u, "washer", "wifible", "RO4 1076", "BIANCA", "3100123418011234");
        // The cloud appliance gets the MAC the LAN washer announces, the shared key and a single
        // cotton program.
        w.put("mac_address", "C44F33102031").put("encryption_key", KEY).put("programs", new JSONArray().put(new JSONObject().put("program",
                new JSONObject().put("id", "11").put("name", "WM_PROGRAM_COTTON").put("description", "WM_PROGRAM_COTTON_DESCRIPTION")
                        .put("position", 1).put("icon", "icon").put("command_parameters", new JSONArray()))));
        // The washer reports MachMd 1 and Pr 1, decodes what it receives and encodes what it
        // sends, both with KEY.
        washer = new LanApplianceStandIn("statusLavatrice", Map.of("MachMd", "1", "Pr", "1"), LanApplianceStandIn.WASHER_BOARD)
                .withDecoder(data -> CandySecurityUtility.xorDecrypt(data, KEY))
                .withEncoder(body -> CandySecurityUtility.xorEncrypt(body, KEY)).start().announce("C44F33102031", "WM1076");
        Enrolment.holdLanSweep(true);
        Enrolment.onHomeWifi(driver.app());
        Activity home = driver.home("sara@home.test", "secret8");
        // Home must list the washer and must not show it offline before the test goes on; the LAN
        // has up to 20 seconds to find it.
        driver.runUntil(x -> AppDriver.texts(home).contains("Gen washer") && !AppDriver.texts(home).contains("Gen offline"), 20000);

        AppDriver.tapItem(home, R.id.rv_appliances, "Gen washer");
        Activity a = driver.runUntil(x -> x instanceof AbWasherHomeActivity, 15000);
        assertTrue(AppDriver.describe(a), a instanceof AbWasherHomeActivity);
        shadowOf(a).clickMenuItem(R.id.action_info);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        Activity settings = driver.runUntil(x -> x instanceof AbSettingsActivity, 5000);
        driver.runUntil(x -> settings.findViewById(R.id.select_product_container).isShown(), 5000);
        AppDriver.picture(settings, "settings");
        assertEquals(settings.getString(R.string.DRS_DO_ACTIVATE), text(settings, R.id.select_product_textview));

        // activate, the teaser's start: Amazon grants the sign-in, the cloud keeps the tokens
        DRSActivity drs = openDrs(settings, R.id.select_product_container);
        driver.runUntil(x -> drs.findViewById(R.id.amazon_container_button).isShown(), 5000);
        AppDriver.picture(drs, "teaser");
        AppDriver.tap(drs.findViewById(R.id.amazon_container_button));
        // The button may not be in the layout yet, so findViewById can return null; that is why it
        // is null-checked before isShown.
        driver.runUntil(x -> drs.findViewById(R.id.button) != null && drs.findViewById(R.id.button).isShown(), 10000);
        AppDriver.picture(drs, "congratulation");
        // The tokens are read from w, the appliance object the cloud returned; the test relies on
        // the cloud filling it in when the app stores the tokens.
        String lwaToken = w.optString("lwa_access_token");
        assertTrue(w.toString(), amazon.registered(lwaToken) && !w.optString("lwa_refresh_token").isEmpty());

        // quick settings: the two slots subscribed on Amazon, a bottle filled, a box size changed
        AppDriver.tap(drs.findViewById(R.id.button));
        driver.runUntil(x -> shown(drs, R.id.next_button), 10000);
        AppDriver.picture(drs, "quick settings");
        // The cloud holds four slots for the washer, although only two were subscribed.
        assertEquals(4, driver.cloud.drsSlots(w.optString("id")).size());
        assertEquals("DRS SLOT WM LIQUID DETERGENT", text(drs, R.id.name_label));
        View bottle = drs.findViewById(R.id.box_control);
        // A tap at a quarter of the bottle's height sets the amount left, and plus raises the box
        // size. Together they give the 15 remaining and box size 21 checked on the cloud below.
        AppDriver.tap(bottle, bottle.getHeight() * 0.25f);
        AppDriver.tap(drs.findViewById(R.id.box_size_button_plus));
        assertEquals("21 washes", text(drs, R.id.box_size_value));
        AppDriver.picture(drs, "liquid set");
        AppDriver.tap(drs.findViewById(R.id.next_button));
        driver.runUntil(x -> "DRS SLOT WM SOFTENER".equals(text(drs, R.id.name_label)) && shown(drs, R.id.save_button), 5000);
        AppDriver.picture(drs, "softener");
        // The liquid slot already holds 15 and 21 on the cloud before save is pressed, so pressing
        // next sent that slot's settings.
        JSONObject liquid = slot(w, "washer_liquid");
        assertEquals("15", liquid.getJSONObject("config").getString("remaining_items"));
        assertEquals("21", liquid.getJSONObject("config").getString("box_size"));
        AppDriver.tap(drs.findViewById(R.id.save_button));
        driver.runUntil(x -> x == settings, 5000);
        assertEquals(settings.getString(R.string.DRS_SETTINGS_SET_PRODUCTS), text(settings, R.id.select_product_textview));
        assertTrue(shown(settings, R.id.consumable_usage_container) && shown(settings, R.id.unsubscrive_amazon_container));
        AppDriver.picture(settings, "settings enabled");

        // consumption: each slot's remaining washes, then the liquid's detail changed and saved
        DRSActivity advanced = openDrs(settings, R.id.consumable_usage_container);
        RecyclerView slots = advanced.findViewById(R.id.recyclerView);
        // The list is read once it has children. It is then scrolled to position 3 and read again,
        // so that rows not yet laid out are included; both reads are combined.
        driver.runUntil(x -> slots.getChildCount() > 0, 5000);
        AppDriver.picture(advanced, "consumption");
        List<String> rows = AppDriver.texts(advanced);
        slots.scrollToPosition(3);
        driver.runUntil(x -> false, 200);
        AppDriver.picture(advanced, "consumption end");
        rows.addAll(AppDriver.texts(advanced));
        assertTrue(rows.toString(), rows.contains("15 washes left") && rows.contains("0 wash left") && rows.contains("Drs not used"));
        // Scrolls back to the top and scans the laid-out children for the liquid row by its label;
        // if no row matches, liquidRow stays null and the tap fails.
        slots.scrollToPosition(0);
        driver.runUntil(x -> false, 200);
        View liquidRow = null;
        for (int i = 0; i < slots.getChildCount(); i++) {
            View row = slots.getChildAt(i);
            if ("Drs slot wm liquid detergent".contentEquals(((TextView) row.findViewById(R.id.idLabel)).getText())) liquidRow = row;
        }
        AppDriver.tap(liquidRow.findViewById(R.id.editButton));
        // A condition that is never true makes runUntil wait one second and return the activity on
        // top, the DRS screen, whose list now shows the detail.
        RecyclerView detail = driver.runUntil(x -> false, 1000).findViewById(R.id.recyclerView);
        AppDriver.picture(advanced, "detail");
        // These four presses give the values checked below: fabric types 1 to 5, threshold 11, one
        // box, and 14 remaining, one less than the 15 set in quick settings.
        AppDriver.tap(detail.findViewById(R.id.button5));
        AppDriver.tap(detail.findViewById(R.id.thresholdButton_plus));
        detail.scrollToPosition(3);
        driver.runUntil(x -> false, 200);
        AppDriver.tap(detail.findViewById(R.id.boxes_count_button_plus));
        AppDriver.tap(detail.findViewById(R.id.remaining_button_minus));
        AppDriver.picture(advanced, "detail inventory");
        detail.scrollToPosition(4);
        driver.runUntil(x -> false, 200);
        AppDriver.tap(detail.findViewById(R.id.save_button));
        driver.runUntil(x -> false, 1000);
        // Saving the detail raises a dialog, which is dismissed with OK.
        AppDriver.pressDialogButton(advanced.getString(R.string.GEN_OK));
        // back on the list, the fabric no slot serves any more is told
        AppDriver.tap(advanced.findViewById(R.id.back_button_nav));
        driver.runUntil(x -> false, 1000);
        AppDriver.picture(advanced, "consumption after");
        // Going back raises another dialog about the fabric, also dismissed with OK before the
        // cloud config is read again.
        AppDriver.pressDialogButton(advanced.getString(R.string.GEN_OK));
        liquid = slot(w, "washer_liquid").getJSONObject("config");
        assertEquals("1,2,3,4,5", liquid.getString("fabric_types"));
        assertEquals("11", liquid.getString("threshold"));
        assertEquals("14", liquid.getString("remaining_items"));
        assertEquals("1", liquid.getString("boxes_count"));
        AppDriver.tap(advanced.findViewById(R.id.close_button_nav));
        driver.runUntil(x -> x == settings, 5000);

        // products: Amazon's settings page with the token the cloud refreshes
        DRSActivity products = openDrs(settings, R.id.select_product_container);
        WebView page = products.findViewById(R.id.webview);
        driver.runUntil(x -> shadowOf(page).getLastLoadedUrl() != null, 5000);
        AppDriver.picture(products, "products");
        // The expected URL is the amazon base, then settings, then the access token granted at
        // activation, URL-encoded as UTF-8.
        assertEquals(amazonUrl + "settings?access_token=" + URLEncoder.encode(lwaToken, "utf-8"), shadowOf(page).getLastLoadedUrl());
        AppDriver.tap(products.findViewById(R.id.close_button_nav));
        driver.runUntil(x -> x == settings, 5000);

        // unsubscribe, OK: Amazon no longer holds the registration and the rows read "activate"
        AppDriver.tap(settings.findViewById(R.id.unsubscrive_amazon_container));
        AppDriver.pressDialogButton(settings.getString(R.string.GEN_OK));
        driver.runUntil(x -> !amazon.registered(lwaToken) && shown(settings, R.id.select_product_container)
                && settings.getString(R.string.DRS_DO_ACTIVATE).equals(text(settings, R.id.select_product_textview)), 5000);
        AppDriver.picture(settings, "unsubscribed");
        assertTrue(!amazon.registered(lwaToken) && !shown(settings, R.id.consumable_usage_container));
        assertEquals(settings.getString(R.string.DRS_DO_ACTIVATE), text(settings, R.id.select_product_textview));

        // the teaser's skip leaves DRS off
        AppDriver.pressDialogButton(settings.getString(R.string.GEN_OK));
        DRSActivity teaser = openDrs(settings, R.id.select_product_container);
        driver.runUntil(x -> teaser.findViewById(R.id.amazon_container_button_skip).isShown(), 5000);
        AppDriver.tap(teaser.findViewById(R.id.amazon_container_button_skip));
        driver.runUntil(x -> x == settings, 5000);
        assertEquals(settings.getString(R.string.DRS_DO_ACTIVATE), text(settings, R.id.select_product_textview));
        // Besides the row text, the data manager's washer must report DRS as not enabled, and the
        // consumption row must stay hidden.
        assertTrue(!CandyDataManager.getInstance().getAxiBiancaWasher().hasEnabledAmazonDRS() && !shown(settings, R.id.consumable_usage_container));
    }

    /** Taps the settings row and returns the DRS screen it opens. */
    private DRSActivity openDrs(Activity settings, int row) throws InterruptedException {
        AppDriver.tap(settings.findViewById(row));
        Activity a = driver.runUntil(x -> x instanceof DRSActivity, 5000);
        // If no DRSActivity opens within 5 seconds, the assertion fails with the description of
        // whatever screen is on top.
        assertTrue(AppDriver.describe(a), a instanceof DRSActivity);
        return (DRSActivity) a;
    }

    /**
     * A view missing from the current layout counts as not shown, so callers need no null check of
     * their own.
     */
    private static boolean shown(Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.isShown();
    }

    /**
     * The view must exist and be a TextView; otherwise the cast or getText fails the test.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The cloud's slot of slotId for the appliance w. */
    private JSONObject slot(JSONObject w, String slotId) {
        // Scans the cloud's slots for the appliance id of w and returns the first whose slot_id
        // matches; if none matches, the test fails naming the slot.
        for (JSONObject o : driver.cloud.drsSlots(w.optString("id"))) if (slotId.equals(o.optString("slot_id"))) return o;
        throw new AssertionError("no slot " + slotId);
    }
}
