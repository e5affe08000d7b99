package it.pelralix.core.activities.appliances.hood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;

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
 * J18: a user signs in, taps the hood on home, opens its fan screen and confirms the first fan speed: it reaches the
 * hood on the LAN; the running hood's home sets speed 2 and shows which speeds are on.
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

        // an idle hood shows its menu (the speeds on home are for a running fan): the fan screen
        // takes a speed, then confirm
        driver.runUntil(a -> a == hood && a.findViewById(R.id.activity_show_selected_hood_imagebutton_air).isShown(), 30000);
        assertFalse(hood.findViewById(R.id.activity_hood_00_active_imagebutton_stop).isShown());
        // settings open from their image button: no text button that phones leave without a listener
        assertFalse(hood.findViewById(R.id.activity_show_selected_hood_button_settings).isShown());
        hood.findViewById(R.id.activity_show_selected_hood_imagebutton_air).performClick();
        Activity air = driver.runUntil(a -> a instanceof HOOD_01_AirHood, 30000);
        air.findViewById(R.id.activity_hood_01_air_imagebutton_pow1).performClick();
        driver.runUntil(a -> false, 200);
        // the speeds lie below the fold: scrolled to, each shows on or off above its name
        View speeds = air.findViewById(R.id.activity_hood_01_air_power_intensive_container);
        ((View) speeds.getParent().getParent()).scrollTo(0, speeds.getTop());
        AppDriver.picture(air, "speed 1");
        assertTrue(air.findViewById(R.id.activity_hood_01_air_imagebutton_confirm).isShown());
        air.findViewById(R.id.activity_hood_01_air_imagebutton_confirm).performClick();

        P2Appliances.await(() -> "1".equals(lan.state().get("Fan")));

        // back home the running fan shows its speeds: speed 2 reaches the hood, speeds 1-2 say "on", 3-4 "off"
        driver.runUntil(a -> a == hood && a.findViewById(R.id.activity_hood_01_air_imagebutton_pow2).isShown(), 30000);
        hood.findViewById(R.id.activity_hood_01_air_imagebutton_pow2).performClick();
        P2Appliances.await(() -> "2".equals(lan.state().get("Fan")));
        driver.runUntil(a -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 30000);
        View bubble = hood.findViewById(R.id.activity_hood_00_status_active_bubble_container);
        ((View) bubble.getParent().getParent()).scrollTo(0, bubble.getTop());
        AppDriver.picture(hood, "speed 2");
        int[] pow = {R.id.activity_hood_01_air_imagebutton_pow1, R.id.activity_hood_01_air_imagebutton_pow2, R.id.activity_hood_01_air_imagebutton_pow3, R.id.activity_hood_01_air_imagebutton_pow4};
        for (int i = 0; i < 4; i++) {
            int art = hood.getDrawable(i < 2 ? R.drawable.detail_button_square_on : R.drawable.detail_button_square_off).getIntrinsicWidth();
            assertEquals("speed " + (i + 1), art, ((ImageButton) hood.findViewById(pow[i])).getDrawable().getIntrinsicWidth());
        }
    }
}
