/*
 * Checks the ways out of the home screen. The first test taps the washer card and inspects the
 * next started intent instead of running it, expecting the washer screen as its target. The second
 * clicks the toolbar's energy usage text, waits for the energy screen to list the washer with its
 * bar visible, and closes it back to home. It then opens the info screen from the drawer and looks
 * for the FAQ entry.
 */
package it.pelralix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.activities.appliances.washer.WSHR_00_ShowSelectedWasherPhone;
import it.pelralix.core.home.ui.energyusage.EnergyUsageActivity;
import it.pelralix.core.home.ui.info.InfoActivity;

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
        Activity home = driver.homeWith("washer", "SN-WASH-2", R.string.GEN_WASHER);
        String washer = home.getString(R.string.GEN_WASHER);

        AppDriver.tapItem(home, R.id.rv_appliances, washer);

        // peekNextStartedActivity reads the queued intent without removing it or launching the
        // screen, so only the target class is checked.
        Intent next = shadowOf(driver.app()).peekNextStartedActivity();
        assertTrue("no screen started from " + AppDriver.describe(home), next != null);
        assertEquals(WSHR_00_ShowSelectedWasherPhone.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void energyOverviewFromTheBarAndAppInfoFromTheDrawer() throws Exception {
        Activity home = driver.homeWith("washer", "SN-WASH-4", R.string.GEN_WASHER);
        String washer = home.getString(R.string.GEN_WASHER);

        // the bar's energy usage item: a row per appliance, with its energy bar
        String energyUsage = home.getString(R.string.AS_ENERGY_USAGE);
        // Looks through every TextView in the toolbar and ignores case, since a bar item may show
        // its title in capitals; every match is clicked.
        for (TextView t : AppDriver.views(home.findViewById(R.id.toolbar), TextView.class)) {
            if (energyUsage.equalsIgnoreCase(t.getText().toString())) t.performClick();
        }
        // The wait ends only once the energy screen has also loaded the washer's row, not merely
        // when it opens.
        Activity energy = driver.runUntil(a -> a instanceof EnergyUsageActivity && AppDriver.texts(a).contains(washer), 10000);
        assertTrue(AppDriver.describe(energy), energy instanceof EnergyUsageActivity && AppDriver.texts(energy).contains(washer));
        assertEquals(View.VISIBLE, energy.findViewById(R.id.progress_Energy).getVisibility());
        AppDriver.picture(energy, "rows");
        energy.findViewById(R.id.close_button_nav).performClick();
        // Waiting for home to be current again keeps the drawer steps below from acting on the
        // closing energy screen.
        driver.runUntil(a -> a == home, 5000);

        driver.openDrawer(home, false);
        home.findViewById(R.id.item_info).performClick();
        Activity info = driver.runUntil(a -> a instanceof InfoActivity, 5000);
        assertTrue(AppDriver.describe(info), AppDriver.texts(info).contains(info.getString(R.string.AS_FAQ)));
    }
}
