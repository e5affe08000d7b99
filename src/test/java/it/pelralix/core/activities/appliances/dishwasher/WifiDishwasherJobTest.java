package it.pelralix.core.activities.appliances.dishwasher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.p2.P2Appliances;
import it.pelralix.core.p2.P2Launcher;
import standin.lan.LanApplianceStandIn;

/**
 * J16: a user signs in, taps the Wi-Fi dishwasher on home and quick-starts the last program: it
 * reaches the dishwasher on the LAN.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiDishwasherJobTest {

    private final AppDriver driver = new AppDriver();
    private LanApplianceStandIn lan;

    @After
    public void tearDown() {
        driver.stop();
        P2Appliances.reset();
        if (lan != null) lan.stop();
    }

    @Test
    public void quickStartSendsTheLastProgram() throws Exception {
        P2Launcher.inCloud(driver, "dishwasher", "wifi", "",
                P2Appliances.programJson("21", "DW_PROGRAM_ECO", 1, "selector_position", "3", "default_soil_level", "0"));
        lan = P2Appliances.lan("statusDWash", LanApplianceStandIn.COPY_BOARD, "StatoWiFi", "0");
        Activity home = P2Launcher.home(driver, lan, R.string.NFC_DW_GEN_DISHWASHERNFC);
        // the last program started from this phone, kept by selector as the app keeps it after a start
        P2Appliances.lastProgram(home, CandyDataManager.appliances.get(0), 3);
        Activity dw = P2Launcher.card(driver, home, R.string.NFC_DW_GEN_DISHWASHERNFC);
        assertTrue(AppDriver.describe(dw), dw instanceof DISH_00_ShowSelectedDishWasherPhone);

        dw.findViewById(R.id.activity_show_selected_appliance_imagebutton_quickstart).performClick();
        Activity quick = driver.runUntil(a -> a instanceof DISH_02_QuickStartDishWasherPhone, 30000);
        assertTrue(AppDriver.describe(quick), quick instanceof DISH_02_QuickStartDishWasherPhone);
        quick.findViewById(R.id.activity_dishwasher_02_quickstart_startbutton).performClick();

        P2Appliances.await(() -> "1".equals(lan.state().get("StartStop")));
        assertEquals("P3", lan.state().get("Program"));
    }
}
