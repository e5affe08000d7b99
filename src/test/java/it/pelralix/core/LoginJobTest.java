package it.pelralix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.activities.outofthebox.login.OOTB_01_LoginActivity;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.home.ui.HomeActivity;
import standin.cloud.CloudStandIn;

/**
 * J02: from the landing screen the user signs in (the Salesforce community login of the cloud)
 * and the app brings the user's profile and enrolled appliances from the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void signInBringsTheUsersAppliancesHome() throws Exception {
        Activity home = driver.homeWith("washer", "SN-WASH-1", R.string.GEN_WASHER);

        assertTrue("home expected, got " + home + "\n" + driver.report(), home instanceof HomeActivity);
        assertTrue(driver.cloud.requests().contains("GET /api/v1/users/me.json"));
        assertTrue(driver.cloud.requests().contains("GET /api/v1/appliances.json"));
        assertEquals(1, CandyDataManager.appliances.size());
        assertEquals("SN-WASH-1", CandyDataManager.appliances.get(0).serialNumber);
        assertTrue(AppDriver.describe(home), AppDriver.texts(home).contains(home.getString(R.string.GEN_WASHER)));
        assertEquals(HomeActivity.class, Utility.getActivityToSwitchTo(home));
    }

    @Test
    public void emailLogInWithTheRightPasswordBringsTheAppliancesHome() throws Exception {
        driver.startCloud();
        CloudStandIn.User u = driver.cloud.addUser("marta@home.test", "secret-7", "Marta", "Bassi", "IT");
        driver.cloud.user("marta@home.test").privacyUpdated = true;
        driver.cloud.addAppliance(u, "washer", "wifi", "CWASH3", "", "SN-WASH-3");
        Activity landing = driver.launchToLanding();
        landing.findViewById(R.id.bt_sign_in).performClick();
        driver.runUntil(a -> false, 200);
        AppDriver.picture(landing, "sign-in");
        landing.findViewById(R.id.bt_sign_in_email).performClick();
        Activity login = driver.runUntil(a -> a instanceof OOTB_01_LoginActivity, 5000);
        ((EditText) login.findViewById(R.id.tiet_email)).setText("marta@home.test");
        ((EditText) login.findViewById(R.id.tiet_password)).setText("secret-7");
        login.findViewById(R.id.bt_next).performClick();

        // the token of the e-mail log-in takes the user's appliances (the cloud refused them with the
        // community token, which an e-mail user has not), then home opens (whose privacy check, made
        // through the Salesforce account that this path never signs in, then logs the user out)
        driver.runUntil(a -> driver.opened(HomeActivity.class) != null, 20000);
        assertTrue("home expected\n" + driver.report(), driver.opened(HomeActivity.class) != null);
        assertTrue(driver.report().contains("Hello Marta"));
        assertTrue(driver.cloud.requests().contains("GET /api/v1/appliances.json"));
    }
}
