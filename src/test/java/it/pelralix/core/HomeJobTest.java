package it.pelralix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.activities.appliances.washer.WSHR_00_ShowSelectedWasherPhone;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.appliances.CandyAppliance;
import standin.cloud.CloudStandIn;

/**
 * J04: the home screen shows a card for each appliance the cloud holds for the user, and a tap on
 * a card opens the screen of that appliance (HomeNavigator).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void applianceCardOpensItsScreen() throws Exception {
        driver.startCloud();
        CloudStandIn.User u = driver.cloud.addUser("dario@home.test", "secret3", "Dario", "Neri", "IT");
        driver.cloud.addAppliance(u, "washer", "wifi", "CWASH2", "", "SN-WASH-2");
        Activity home = driver.home("dario@home.test", "secret3");
        String washer = home.getString(R.string.GEN_WASHER);
        driver.runUntil(a -> AppDriver.texts(a).contains(washer)
                && !CandyAppliance.APPLIANCE_STATUS_UKNOWN.equals(CandyDataManager.appliances.get(0).getApplianceStatus()), 10000);

        AppDriver.tapItem(home, R.id.rv_appliances, washer);

        Intent next = shadowOf(driver.app()).peekNextStartedActivity();
        assertTrue("no screen started from " + AppDriver.describe(home), next != null);
        assertEquals(WSHR_00_ShowSelectedWasherPhone.class.getName(), next.getComponent().getClassName());
    }
}
