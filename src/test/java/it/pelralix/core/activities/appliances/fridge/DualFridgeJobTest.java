package it.pelralix.core.activities.appliances.fridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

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
 * J19: a user signs in; the dual fridge screen, with the cloud's fridge, opens the temperature
 * screen; the fridge temperature raised one step and confirmed reaches the fridge on the LAN (the
 * freezer value sent without its sign).
 */
@RunWith(RobolectricTestRunner.class)
public class DualFridgeJobTest {

    private final AppDriver driver = new AppDriver();
    private LanApplianceStandIn lan;

    @After
    public void tearDown() {
        driver.stop();
        P2Appliances.reset();
        if (lan != null) lan.stop();
    }

    @Test
    public void aRaisedFridgeTemperatureReachesTheFridge() throws Exception {
        P2Launcher.inCloud(driver, "fridge", "dual", "");
        lan = P2Appliances.lan("statusRefrigerator", LanApplianceStandIn.COPY_BOARD, "FrSet", "5", "FzSet", "18");
        Activity home = P2Launcher.home(driver, lan, R.string.GEN_FRIDGE);
        // nothing in the app starts the dual fridge screen: it is opened as its own
        Activity fridge = driver.open(new Intent(home, FRDG_00_ShowSelectedFridge.class));
        TextView fridgeTemp = fridge.findViewById(R.id.activity_fridge_00_status_label_fridge_temp);
        P2Appliances.await(() -> "5".equals(fridgeTemp.getText().toString().replaceAll("[^0-9]", "")));
        AppDriver.picture(fridge, "status");
        fridge.findViewById(R.id.activity_show_selected_appliance_imagebutton_temperature).performClick();
        Activity temps = driver.runUntil(a -> a instanceof FRDG_02_ShowTemperatureFridge, 30000);
        assertTrue(AppDriver.describe(temps), temps instanceof FRDG_02_ShowTemperatureFridge);
        // a tap on the upper half of the stepper raises it one step
        long t = SystemClock.uptimeMillis();
        temps.findViewById(R.id.activity_fridge_02_favorites_step_fridge).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, -1, 0));
        AppDriver.picture(temps, "raised");
        temps.findViewById(R.id.confirm_button).performClick();

        P2Appliances.await(() -> lan.writes().size() > 0);
        assertEquals("6", lan.state().get("FrSet"));
        assertEquals("18", lan.state().get("FzSet"));
    }
}
