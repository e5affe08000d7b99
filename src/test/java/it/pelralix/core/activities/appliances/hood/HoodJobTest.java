package it.pelralix.core.activities.appliances.hood;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.p2.P2Appliances;
import it.pelralix.core.p2.P2Launcher;
import standin.lan.LanApplianceStandIn;

/**
 * J18: a user signs in, taps the hood on home and chooses the first fan speed: it reaches the
 * hood on the LAN.
 */
@RunWith(RobolectricTestRunner.class)
public class HoodJobTest {

    private final AppDriver driver = new AppDriver();
    private LanApplianceStandIn lan;

    @After
    public void tearDown() {
        driver.stop();
        P2Appliances.reset();
        if (lan != null) lan.stop();
    }

    @Test
    public void fanSpeedReachesTheHood() throws Exception {
        P2Launcher.inCloud(driver, "hood", "wifi", "");
        lan = P2Appliances.lan("StatusHood", LanApplianceStandIn.COPY_BOARD, "Fan", "0", "Light", "0");
        Activity hood = P2Launcher.open(driver, lan, R.string.GEN_HOOD);
        assertTrue(AppDriver.describe(hood), hood instanceof HOOD_00_ShowSelectedHoodPhone);

        hood.findViewById(R.id.activity_hood_01_air_imagebutton_pow1).performClick();

        P2Appliances.await(() -> "1".equals(lan.state().get("Fan")));
    }
}
