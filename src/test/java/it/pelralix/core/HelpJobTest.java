package it.pelralix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.shared.ui.activities.HelpOnlineActivity;
import standin.cloud.CloudStandIn;

/**
 * J08: an appliance home opens the online help of its appliance (HelpOnlineActivity with the
 * appliance's uid), which shows the appliance's serial number and the brand's support contacts.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpJobTest {

    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void onlineHelpShowsTheAppliancesSupport() throws Exception {
        driver.startCloud();
        CloudStandIn.User u = driver.cloud.addUser("gina@home.test", "secret6", "Gina", "Ferri", "IT");
        driver.cloud.addAppliance(u, "oven", "wifi", "COVEN1", "", "SN-OVEN-1");
        Activity home = driver.home("gina@home.test", "secret6");
        CandyAppliance oven = CandyDataManager.appliances.get(0);

        // as the oven home does from its menu
        Intent intent = new Intent(home, HelpOnlineActivity.class);
        intent.putExtra(HelpOnlineActivity.Companion.getAPPLIANCE_HELP_ONLINE(), oven.uid);
        Activity help = driver.open(intent);

        assertFalse(help.isFinishing());
        assertEquals("SN-OVEN-1", ((TextView) help.findViewById(R.id.serial_number)).getText().toString());
        assertEquals(View.VISIBLE, help.findViewById(R.id.normalContent).getVisibility());
        assertEquals(View.GONE, help.findViewById(R.id.noSupport).getVisibility());
    }
}
