/*
 * Runs the Wi-Fi enrolment of a washer under Robolectric, against the cloud from AppDriver and a
 * LAN washer that announces its MAC. A system property gives the app the washer's address as the
 * access point. enrolToRegistration walks both tests along the shared path: over the washer's
 * network, through the password form, back to the home network, up to the product-registration
 * screen it returns. One test then checks what the washer received and what the cloud and data
 * manager hold, and ends on home. The other takes the promotion branch through confirmation,
 * privacy consents and activation.
 */
package it.pelralix.core.activities.enrollment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.RadioButton;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_04_AskForRegisterPhoneActivity;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_07_PromoChooserPhoneActivity;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_08_ConfirmDataPhoneActivity;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_08_DNGPrivacyPhoneActivity;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_08_PromoActivatedPhoneActivity;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_08_PromoAdvantagePhoneActivity;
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
    /**
     * Assigned inside enrolToRegistration, so it is still null if a test fails earlier; tearDown
     * checks for null before stopping it.
     */
    private LanApplianceStandIn washer;

    @After
    public void tearDown() throws Exception {
        driver.stop();
        if (washer != null) washer.stop();
        // System properties are JVM-wide, so the access-point address is cleared here and does not
        // carry into later tests; the LAN sweep hold set during setup is released in the same way.
        System.clearProperty("appliance.ap.address");
        Enrolment.holdLanSweep(false);
    }

    /** Home's add appliance, the washer's access point, the home network: the product registration that follows. */
    private Activity enrolToRegistration() throws Exception {
        driver.startCloud();
        driver.cloud.addUser("anna@home.test", "secret", "Anna", "Rossi", "IT");
        driver.cloud.addApplianceCode("3100123456789012", "CSO 1410", "washer", "wm_14", "candy", "wifi");
        Activity home = driver.home("anna@home.test", "secret");
        // The MAC announced here, 00AABBCC1122, is the value the first test later expects both on
        // the cloud appliance and in the data manager.
        washer = new LanApplianceStandIn("statusLavatrice", null, LanApplianceStandIn.COPY_BOARD).start().announce("00AABBCC1122", "WM1410");
        System.setProperty("appliance.ap.address", washer.address());
        Enrolment.holdLanSweep(true);

        Activity a = Enrolment.fromHome(driver, home, "Gen washer", "3100123456789012");
        a.findViewById(R.id.activity_nrlm_05_congrats_imagebutton_next).performClick();
        a = driver.runUntil(x -> x instanceof NRLM_02_01_MakeSureWifiOnActivity, 5000);
        // After the instruction screens, the app must reach the switch-Wi-Fi screen within 5
        // seconds.
        Enrolment.stepThroughInstructions(driver, a);

        a = driver.runUntil(x -> x instanceof NRLM_02_02_WillSwitchWifiActivity, 5000);
        // The phone joins the washer's own network here; the network check screen must follow
        // within 6 seconds.
        Enrolment.joinWifi(driver.app(), "WIFIWASH-AB12CD34");
        a = driver.runUntil(x -> x instanceof NRLM_03_01_CheckNetwork, 6000);
        // The lambda needs an effectively final reference, so the current activity is copied
        // before waiting for its next-button container to show.
        Activity check = a;
        driver.runUntil(x -> check.findViewById(R.id.activity_nrlm_03_01_checknetwork_container_button_next).isShown(), 8000);
        a.findViewById(R.id.activity_nrlm_03_01_checknetwork_imagebutton_next).performClick();

        a = driver.runUntil(x -> x instanceof NRLM_03_02_WifiSettingsSSID, 5000);
        // The SSID field must already hold HomeNet before anything is typed into the form.
        assertEquals("HomeNet", ((EditText) a.findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_txt_ntwssid)).getText().toString());
        // the appliance takes no '&' in a password: the form says so and sends nothing
        EditText password = a.findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_txt_ntwpass);
        password.setText("tramonto #2026 & co");
        ((RadioButton) a.findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_wpa_option)).setChecked(true);
        // With '&' in the field this click must set the field's error to
        // ERROR_PASSWORD_INVALID_CHARACTER. The WPA option checked just before is what the first
        // test later sees as security "3".
        a.findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_imagebutton_next).performClick();
        AppDriver.picture(a, "password refused");
        assertEquals(a.getString(R.string.ERROR_PASSWORD_INVALID_CHARACTER), String.valueOf(password.getError()));
        // A condition that is never true turns runUntil into a plain half-second wait, so any
        // request has time to reach the washer before its writes are checked to be empty.
        driver.runUntil(x -> false, 500);
        assertTrue(washer.writes().isEmpty());
        // Dropping only the '&' and one space leaves a password the form accepts; the test then
        // waits up to 5 seconds for the washer's first write.
        password.setText("tramonto #2026 co");
        a.findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_imagebutton_next).performClick();
        driver.runUntil(x -> !washer.writes().isEmpty(), 5000);
        // the phone stays on the appliance's network: after its checks the app asks the user to join the home network, by name
        Activity toHome = driver.runUntil(x -> x instanceof NRLM_03_05_WillSwitchWifiToHomeActivity, 20000);
        AppDriver.picture(toHome, "back to the home network");
        assertTrue(AppDriver.describe(toHome), toHome instanceof NRLM_03_05_WillSwitchWifiToHomeActivity);
        assertEquals("Connect the phone to the network HomeNet",
                ((TextView) toHome.findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_lbl_appliance_connection_istru)).getText().toString());
        // Only after the phone joins HomeNet does the test wait for the home-network check screen.
        Enrolment.joinWifi(driver.app(), "HomeNet");

        a = driver.runUntil(x -> x instanceof NRLM_04_01_CheckNetworkHomeActivity, 12000);
        // Copied for the same lambda reason as check; the wait is for the start-button container,
        // which shows once the washer is found on the LAN.
        Activity found = a;
        driver.runUntil(x -> found.findViewById(R.id.activity_nrlm_03_01_checknetwork_startbutton_container).isShown(), 8000);
        AppDriver.picture(a, "found on the LAN");
        a.findViewById(R.id.activity_nrlm_03_01_checknetwork_yesstart).performClick();
        // Waits for any screen to replace the check, then asserts which one it is, so a wrong
        // screen fails with its description rather than with a timeout.
        a = driver.runUntil(x -> !(x instanceof NRLM_04_01_CheckNetworkHomeActivity), 20000);

        assertTrue(AppDriver.describe(a), a instanceof NRLM_NFC_04_AskForRegisterPhoneActivity);
        return a;
    }

    @Test
    public void washerGetsTheHomeNetworkThroughItsAccessPointAndIsCreatedInTheCloud() throws Exception {
        Activity a = enrolToRegistration();
        // The washer's first write holds the network settings the form sent.
        Map<String, String> sent = washer.writes().get(0);
        assertEquals("HomeNet", sent.get("ssid"));
        // whole, '#' included, the spaces as '$' (the appliance's own form, CandyStringUtility.cleanPassword)
        assertEquals("tramonto$#2026$co", sent.get("pwd"));
        assertEquals("3", sent.get("security"));
        // The user's first cloud appliance is the one just enrolled: its code must match the one
        // entered and its MAC the one the washer announced.
        JSONObject enrolled = driver.cloud.user("anna@home.test").appliances.values().iterator().next();
        assertEquals("3100123456789012", enrolled.optString("sixteen_digits_code"));
        assertEquals("00AABBCC1122", enrolled.optString("mac_address"));
        // The same MAC in the data manager's washer shows the app also stored the enrolled
        // appliance locally.
        assertEquals("00AABBCC1122", CandyDataManager.getExtractAppliance("washer").getMacAddress());

        // J25: the user registers the product; a washer bought in 2024 has no promotion, and home
        // shows the washer the cloud now holds
        AppDriver.picture(a, "ask to register");
        // For this purchase, proceeding from the registration question leads to the no-promotion
        // screen rather than to the promotion chooser.
        a.findViewById(R.id.nrlm_nfc_04_askregister_proceed).performClick();
        a = driver.runUntil(x -> x instanceof NRLM_NFC_09_NoPromoTabletActivity, 10000);
        AppDriver.picture(a, "no promotion");
        // its header names the appliance being registered
        assertEquals("Gen washer", ((TextView) a.findViewById(R.id.nrlm_nfc_01_01_appliance_label)).getText().toString());
        a.findViewById(R.id.nopromo_gohome).performClick();
        a = driver.runUntil(x -> x instanceof HomeActivity, 10000);
        // A one-second wait lets home fill its appliance list before its texts are read.
        driver.runUntil(x -> false, 1000);
        AppDriver.picture(a, "home with the washer");
        assertTrue(AppDriver.describe(a), AppDriver.texts(a).contains("Gen washer"));
    }

    @Test
    public void aPromotionChosenIsConfirmedAcceptedAndAskedOfTheCloud() throws Exception {
        // the purchase falls outside the promotion's window: the registration offers the promotions as its presenter does when it is open
        NRLM_NFC_04_AskForRegisterPhoneActivity ask = (NRLM_NFC_04_AskForRegisterPhoneActivity) enrolToRegistration();
        // goCheckDNG is called on the activity directly rather than through a view, which starts
        // the promotion path.
        ask.goCheckDNG();
        Activity a = driver.runUntil(x -> x instanceof NRLM_NFC_07_PromoChooserPhoneActivity, 5000);
        AppDriver.picture(a, "promotions");
        AppDriver.tap(a.findViewById(R.id.proceed_with_promo));
        a = driver.runUntil(x -> x instanceof NRLM_NFC_08_ConfirmDataPhoneActivity, 5000);
        AppDriver.picture(a, "confirm data");
        // The confirmation repeats the code, model and email that the cloud was given in
        // enrolToRegistration.
        assertEquals("3100123456789012", ((TextView) a.findViewById(R.id.serial_value)).getText().toString());
        assertEquals("CSO 1410", ((TextView) a.findViewById(R.id.model_value)).getText().toString());
        assertEquals("anna@home.test", ((TextView) a.findViewById(R.id.mail_value)).getText().toString());
        AppDriver.tap(a.findViewById(R.id.confirmdata_proceed_button));
        a = driver.runUntil(x -> x instanceof NRLM_NFC_08_DNGPrivacyPhoneActivity, 5000);
        AppDriver.picture(a, "privacy");
        // the notice fills its box, which lies above the three consents, each saying what it is
        View box = a.findViewById(R.id.privacy_scrollview);
        // The WebView's direct parent must be the scroll view, so the notice scrolls inside its
        // own box.
        assertEquals(box, a.findViewById(R.id.privacy_web).getParent());
        // The shadow records the last loadDataWithBaseURL call, and its data must contain the
        // notice's heading.
        assertTrue(shadowOf((WebView) a.findViewById(R.id.privacy_web)).getLastLoadDataWithBaseURL().data.contains("Promotion privacy notice"));
        // The box must be visible, have a height, and end at or above the first checkbox's top, so
        // the notice does not overlap the consents.
        assertTrue(box.isShown() && box.getHeight() > 0 && box.getBottom() <= a.findViewById(R.id.checkbox_1).getTop());
        // views collects the checkboxes in layout order; their labels must be exactly these three,
        // the required one first.
        assertEquals(Arrays.asList("I accept the use of my data to run the promotion (required)", "I agree to receive news and offers", "I agree to my data being used to tailor offers to me"),
                AppDriver.views(a, CheckBox.class).stream().map(c -> c.getText().toString()).collect(Collectors.toList()));
        // proceed stays hidden until box 1 is ticked: a finger at its place sends nothing
        View proceed = a.findViewById(R.id.simply_green_button);
        // The button is scrolled into view and its window position read. A tap is then sent to the
        // root view at the button's centre, so the touch goes wherever the view tree dispatches it
        // instead of straight to the hidden button.
        proceed.requestRectangleOnScreen(new Rect(0, 0, proceed.getWidth(), proceed.getHeight()), true);
        int[] at = new int[2];
        proceed.getLocationInWindow(at);
        AppDriver.tap(proceed.getRootView(), at[0] + proceed.getWidth() / 2f, at[1] + proceed.getHeight() / 2f);
        // Waits up to a second for a screen change that should not happen; then no promos.json
        // request may have reached the cloud.
        driver.runUntil(x -> !(x instanceof NRLM_NFC_08_DNGPrivacyPhoneActivity), 1000);
        assertTrue(driver.cloud.requests().toString(), driver.cloud.requests().stream().noneMatch(r -> r.endsWith("/promos.json")));
        AppDriver.tap(a.findViewById(R.id.checkbox_1));
        AppDriver.picture(a, "privacy accepted");
        // Once box 1 is ticked the same button proceeds, and the activated screen must appear
        // within 10 seconds.
        AppDriver.tap(proceed);
        a = driver.runUntil(x -> x instanceof NRLM_NFC_08_PromoActivatedPhoneActivity, 10000);
        AppDriver.picture(a, "activated");
        // Only a POST ending in /promos.json counts as the promotion being asked of the cloud.
        assertTrue(driver.cloud.requests().toString(), driver.cloud.requests().stream().anyMatch(r -> r.startsWith("POST") && r.endsWith("/promos.json")));
        assertTrue(AppDriver.texts(a).containsAll(Arrays.asList("Promotion activated", "Your appliance's warranty is extended")));
        // the advantages screen, as the activated screen's extend starts it, shows
        Activity activated = a;
        activated.startActivity(new android.content.Intent(activated, NRLM_NFC_08_PromoAdvantagePhoneActivity.class));
        a = driver.runUntil(x -> x instanceof NRLM_NFC_08_PromoAdvantagePhoneActivity, 5000);
        AppDriver.picture(a, "advantages");
        assertTrue(AppDriver.describe(a), AppDriver.texts(a).containsAll(Arrays.asList("Extended warranty advantages", "Your appliance is covered for longer")));
        // Finishing the advantages screen must bring back the very same activated instance,
        // compared by identity.
        a.finish();
        driver.runUntil(x -> x == activated, 5000);
        // home page ends the registration on home
        AppDriver.tap(activated.findViewById(R.id.activated_homepage));
        a = driver.runUntil(x -> x instanceof HomeActivity, 10000);
        assertTrue(AppDriver.describe(a), a instanceof HomeActivity);
    }
}
