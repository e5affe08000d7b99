/*
 * Two Robolectric tests drive enrolment screens through AppDriver and check what happens when
 * something is missing. The first starts a LanApplianceStandIn only to learn its address, puts
 * that address in the system property appliance.ap.address and stops it, so the Wi-Fi settings
 * screen sends to an address where nothing answers; it expects the screen to stay open with an
 * error dialog. The second signs in against the test cloud, opens the congratulations screen for a
 * smart_steam appliance and expects home with nothing enrolled or stored. tearDown clears the
 * property because system properties are shared by every test in the JVM.
 */
package it.pelralix.core.activities.enrollment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.datamanager.room.AppDatabase;
import it.pelralix.core.home.ui.HomeActivity;
import standin.lan.LanApplianceStandIn;

/** What enrolment does when the appliance's access point or the appliance's content is not there. */
@RunWith(RobolectricTestRunner.class)
public class EnrolmentErrorPathsTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own driver.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        // Stopping the driver here runs even when a test's assertion fails.
        driver.stop();
        System.clearProperty("appliance.ap.address");
    }

    @Test
    public void accessPointNotAnsweringLeavesTheSettingsFormWithTheCause() throws Exception {
        // Start, read the address, then stop: the address is real but no longer listening, so
        // sending the settings fails.
        LanApplianceStandIn gone = new LanApplianceStandIn("statusLavatrice", null, LanApplianceStandIn.COPY_BOARD).start();
        System.setProperty("appliance.ap.address", gone.address());
        gone.stop();
        // Enrolment.enrolling also puts the phone on HomeNet; the joinWifi call below then
        // replaces only the SSID.
        Enrolment.enrolling(driver.app(), "3100123456789012", "CSO 1410", "washer", "wm_14", "wifi");
        // HomeNet is the network whose settings the screen sends.
        CandyDataManager.setEnrollmentSSID("HomeNet", driver.app());
        // The phone is now on the appliance's access point, as the settings screen expects.
        Enrolment.joinWifi(driver.app(), "WIFIWASH-AB12CD34");

        // The screen is opened directly with an Intent rather than reached through the earlier
        // enrolment screens.
        Activity a = driver.open(new Intent(driver.app(), NRLM_03_02_WifiSettingsSSID.class));
        ((EditText) a.findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_txt_ntwpass)).setText("home-pass-1");
        a.findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_imagebutton_next).performClick();
        // Waits up to 8000 ms for the latest dialog to hold a TextView whose text starts with the
        // failure message.
        driver.runUntil(x -> ShadowDialog.getLatestDialog() != null
                && AppDriver.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class).stream()
                .anyMatch(t -> t.getText().toString().startsWith("Could not complete sending settings")), 8000);

        // The describe text is the failure message, so a wrong screen is reported by what it
        // shows.
        assertTrue(AppDriver.describe(driver.current()), driver.current() instanceof NRLM_03_02_WifiSettingsSSID);
        // The wait's condition is checked again as an assertion.
        assertTrue(AppDriver.views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class).stream()
                .anyMatch(t -> t.getText().toString().startsWith("Could not complete sending settings")));
    }

    @Test
    public void steamContentMissingGoesHomeWithoutEnrolling() throws Exception {
        // The cloud gets a user but no steam content, so the download that follows finds none.
        driver.startCloud();
        driver.cloud.addUser("anna@home.test", "secret", "Anna", "Rossi", "IT");
        driver.home("anna@home.test", "secret");

        // Connection "none" and type smart_steam lead past the congratulations screen to the
        // content download.
        Activity a = Enrolment.atCongrats(driver, "3300123456789012", "CS 45", "smart_steam", "ss_45", "none");
        a.findViewById(R.id.activity_nrlm_05_congrats_imagebutton_next).performClick();
        // The download screen must appear before the test waits up to 15000 ms for home.
        driver.runUntil(x -> x instanceof NRLM_MW_DownloadMWData, 5000);
        a = driver.runUntil(x -> x instanceof HomeActivity, 15000);

        assertTrue(AppDriver.describe(a), a instanceof HomeActivity);
        // The content was asked for.
        assertTrue(driver.cloud.requests().contains("GET /api/v1/static/ss_recipes.json"));
        // No appliance was created for the user in the cloud.
        assertTrue(driver.cloud.user("anna@home.test").appliances.isEmpty());
        // No smart_steam recipes were stored in the local database.
        assertTrue(AppDatabase.getInstance().stRecipeDao().getAll("smart_steam").isEmpty());
    }
}
