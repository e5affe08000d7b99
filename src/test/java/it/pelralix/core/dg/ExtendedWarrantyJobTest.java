package it.pelralix.core.dg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.activities.enrollment.Enrolment;
import it.pelralix.core.home.ui.HomeActivity;
import it.pelralix.core.washer.axibianca.manager.Preferences;
import it.pelralix.core.dg.service.DGService;
import it.pelralix.core.dg.ui.DGActivity;
import standin.cloud.CloudStandIn;

/**
 * J26: a month after the offer was first shown, a tap on the washer at home recalls the extended
 * warranty offer in the user's country (the recall is kept by the cloud for that serial), and
 * "already done" replaces it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtendedWarrantyJobTest {

    private final AppDriver driver = new AppDriver();

    /**
     * The washer's Preferences singleton, where the offer's texts keep their version, outlives an
     * earlier test's app in this JVM: with it, a new app would take the texts as already fetched.
     */
    @Before
    public void freshPreferences() throws Exception {
        // Reflection reaches the static field by name, and setAccessible lets the write go through
        // whatever the field's access; the null target works because the field is static.
        Field instance = Preferences.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void homeRecallsTheOfferAndAlreadyDoneIsKeptForTheSerial() throws Exception {
        driver.startCloud();
        CloudStandIn.User u = driver.cloud.addUser("elena@home.test", "secret4", "Elena", "Bianchi", "IT");
        driver.cloud.addAppliance(u, "washer", "wifi", "CWASH4", "", "SN-DG-1");
        driver.cloud.addDGOffer("IT", "candy", "DW|WM", "800100200", "http://127.0.0.1/dg");
        driver.cloud.putDGStrings("en", new JSONObject().put("TITLE", "Ten more years of care")
                .put("WARRANTY_YEAR", "%{value} years").put("BUTTON_UNDERLINED_PAGE", "Already done"));
        // The timestamp is written in UTC with no zone suffix, so the app reads the same instant
        // whatever the JVM's default zone.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Forty days back is past the month after which the class comment says the offer is
        // recalled.
        driver.cloud.putDGState(u, "SN-DG-1", 0, f.format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(40))));

        Activity home = driver.home("elena@home.test", "secret4");
        String washer = home.getString(R.string.GEN_WASHER);
        // The tap waits until all four hold: the washer is listed, the service has a date for the
        // serial, and both offer files are on disk.
        driver.runUntil(a -> AppDriver.texts(a).contains(washer) && !DGService.gatDateFromDevice("SN-DG-1", a).isEmpty()
                && new File(a.getFilesDir(), "gd_list.txt").exists() && new File(a.getFilesDir(), "gd_list_fallback_keys.txt").exists(), 10000);

        AppDriver.tapItem(home, R.id.rv_appliances, washer);
        Activity dg = driver.runUntil(x -> x instanceof DGActivity, 5000);
        assertTrue(AppDriver.describe(dg), AppDriver.texts(dg).contains("Ten more years of care"));
        // The WARRANTY_YEAR template "%{value} years" is expected filled with 10 and shown in
        // capitals.
        assertTrue(AppDriver.texts(dg).contains("10 YEARS"));
        driver.runUntil(x -> "recallViewShown".equals(driver.cloud.dgStatus("SN-DG-1")), 5000);
        // Repeats the wait's condition, so a wait that ran out without the status fails here.
        assertEquals("recallViewShown", driver.cloud.dgStatus("SN-DG-1"));

        dg.findViewById(R.id.already_done_button).performClick();
        driver.runUntil(x -> "alreadyDone".equals(driver.cloud.dgStatus("SN-DG-1")), 5000);
        assertEquals("alreadyDone", driver.cloud.dgStatus("SN-DG-1"));
        // Either state counts, depending on how far the activity's lifecycle has run by now.
        assertTrue(dg.isFinishing() || dg.isDestroyed());
    }

    /** J26 at the end of an NFC washer's enrolment: the offer shows; closed, home holds the washer. */
    @Test
    public void enrolmentEndsOnTheOfferThenHome() throws Exception {
        driver.startCloud();
        driver.cloud.addUser("elena@home.test", "secret4", "Elena", "Bianchi", "IT");
        // The code registered here is the one the enrolment below enters.
        driver.cloud.addApplianceCode("3100505512345678", "CS 1272", "washer", "wm_nfc", "candy", "nfc");
        driver.cloud.addDGOffer("IT", "candy", "DW|WM", "800100200", "http://127.0.0.1/dg");
        driver.cloud.putDGStrings("en", new JSONObject().put("TITLE", "Ten more years of care")
                .put("WARRANTY_YEAR", "%{value} years").put("BUTTON_UNDERLINED_PAGE", "Already done")
                .put("BUTTON_CARD", "Call us free").put("BUTTON_PAGE", "Visit the site"));

        Activity start = driver.home("elena@home.test", "secret4");
        // home has fetched the offers and their texts
        driver.runUntil(x -> new File(x.getFilesDir(), "gd_list.txt").exists() && new File(x.getFilesDir(), "gd_list_fallback_keys.txt").exists(), 10000);
        // Enrolment starts only after home has stored the offer files, so the offer is ready when
        // enrolment ends.
        Enrolment.fromHome(driver, start, "Gen washer", "3100505512345678");
        Activity dg = driver.runUntil(x -> x instanceof DGActivity && AppDriver.texts(x).contains("Ten more years of care"), 20000);
        AppDriver.picture(dg, "offer");
        assertTrue(AppDriver.describe(dg), AppDriver.texts(dg).contains("Ten more years of care"));
        dg.findViewById(R.id.close_button).performClick();
        Activity home = driver.runUntil(x -> x instanceof HomeActivity, 5000);
        // Waits for the enrolled washer's label, which may appear after home first opens.
        driver.runUntil(x -> AppDriver.texts(home).contains("Nfc gen washer"), 5000);
        AppDriver.picture(home, "home");
        assertTrue(AppDriver.describe(home), AppDriver.texts(home).contains("Nfc gen washer"));
    }
}
