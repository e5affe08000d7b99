package it.pelralix.core.activities.appliances.dishwasher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.R;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.p2.P2Appliances;
import standin.lan.LanApplianceStandIn;

/**
 * J16: the Wi-Fi dishwasher's quick start repeats the last program on the dishwasher on the LAN.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiDishwasherJobTest {

    private LanApplianceStandIn lan;

    @After
    public void tearDown() {
        P2Appliances.reset();
        if (lan != null) lan.stop();
    }

    @Test
    public void quickStartSendsTheLastProgram() throws Exception {
        lan = P2Appliances.lan("statusDWash", LanApplianceStandIn.COPY_BOARD, "StatoWiFi", "0");
        Context app = ApplicationProvider.getApplicationContext();
        CandyAppliance dw = P2Appliances.enrolled(app, "dishwasher", "wifi", "", lan.address(),
                P2Appliances.programJson("21", "DW_PROGRAM_ECO", 1, "selector_position", "3", "default_soil_level", "0"));
        P2Appliances.lastProgram(app, dw, 3); // the dishwasher keeps its last program by selector

        Activity home = Robolectric.buildActivity(DISH_00_ShowSelectedDishWasherPhone.class, new Intent(app, DISH_00_ShowSelectedDishWasherPhone.class)).setup().get();
        home.findViewById(R.id.activity_show_selected_appliance_imagebutton_quickstart).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(DISH_02_QuickStartDishWasherPhone.class.getName(), next.getComponent().getClassName());
        Activity quick = Robolectric.buildActivity(DISH_02_QuickStartDishWasherPhone.class, next).setup().get();
        quick.findViewById(R.id.activity_dishwasher_02_quickstart_startbutton).performClick();

        P2Appliances.await(() -> "1".equals(lan.state().get("StartStop")));
        assertEquals("P3", lan.state().get("Program"));
    }
}
