package it.pelralix.core.dg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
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
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        driver.cloud.putDGState(u, "SN-DG-1", 0, f.format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(40))));

        Activity home = driver.home("elena@home.test", "secret4");
        String washer = home.getString(R.string.GEN_WASHER);
        driver.runUntil(a -> AppDriver.texts(a).contains(washer) && !DGService.gatDateFromDevice("SN-DG-1", a).isEmpty()
                && new File(a.getFilesDir(), "gd_list.txt").exists() && new File(a.getFilesDir(), "gd_list_fallback_keys.txt").exists(), 10000);

        AppDriver.tapItem(home, R.id.rv_appliances, washer);
        Activity dg = driver.runUntil(x -> x instanceof DGActivity, 5000);
        assertTrue(AppDriver.describe(dg), AppDriver.texts(dg).contains("Ten more years of care"));
        assertTrue(AppDriver.texts(dg).contains("10 YEARS"));
        driver.runUntil(x -> "recallViewShown".equals(driver.cloud.dgStatus("SN-DG-1")), 5000);
        assertEquals("recallViewShown", driver.cloud.dgStatus("SN-DG-1"));

        dg.findViewById(R.id.already_done_button).performClick();
        driver.runUntil(x -> "alreadyDone".equals(driver.cloud.dgStatus("SN-DG-1")), 5000);
        assertEquals("alreadyDone", driver.cloud.dgStatus("SN-DG-1"));
        assertTrue(dg.isFinishing() || dg.isDestroyed());
    }
}
