package it.pelralix.core.activities.appliances.fridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.R;
import it.pelralix.core.p2.P2Appliances;
import standin.lan.LanApplianceStandIn;

/**
 * J19: the dual fridge screen opens the temperature screen; the fridge temperature raised one
 * step and confirmed reaches the fridge on the LAN (the freezer value sent without its sign).
 */
@RunWith(RobolectricTestRunner.class)
public class DualFridgeJobTest {

    private LanApplianceStandIn lan;

    @After
    public void tearDown() {
        P2Appliances.reset();
        if (lan != null) lan.stop();
    }

    @Test
    public void aRaisedFridgeTemperatureReachesTheFridge() throws Exception {
        lan = P2Appliances.lan("statusRefrigerator", LanApplianceStandIn.COPY_BOARD, "FrSet", "5", "FzSet", "18");
        Context app = ApplicationProvider.getApplicationContext();
        P2Appliances.enrolled(app, "fridge", "dual", "", lan.address());

        Activity fridge = Robolectric.buildActivity(FRDG_00_ShowSelectedFridge.class, new Intent(app, FRDG_00_ShowSelectedFridge.class)).setup().get();
        P2Appliances.await(() -> "5".equals(((android.widget.TextView) fridge.findViewById(R.id.activity_fridge_00_status_label_fridge_temp)).getText().toString().replaceAll("[^0-9]", "")));
        fridge.findViewById(R.id.activity_show_selected_appliance_imagebutton_temperature).performClick();
        Intent next = shadowOf(fridge).getNextStartedActivity();
        assertEquals(FRDG_02_ShowTemperatureFridge.class.getName(), next.getComponent().getClassName());
        Activity temps = Robolectric.buildActivity(FRDG_02_ShowTemperatureFridge.class, next).setup().get();
        // a tap on the upper half of the stepper raises it one step
        long t = SystemClock.uptimeMillis();
        temps.findViewById(R.id.activity_fridge_02_favorites_step_fridge).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, -1, 0));
        temps.findViewById(R.id.confirm_button).performClick();

        P2Appliances.await(() -> lan.writes().size() > 0);
        assertEquals("6", lan.state().get("FrSet"));
        assertEquals("18", lan.state().get("FzSet"));
    }
}
