package it.pelralix.core.activities.appliances.washer;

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
 * J13: the Wi-Fi washer screen (as HomeNavigator opens it) repeats the last wash from its quick
 * start, and the program reaches the washer on the LAN.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiWasherJobTest {

    private LanApplianceStandIn lan;

    @After
    public void tearDown() {
        P2Appliances.reset();
        if (lan != null) lan.stop();
    }

    @Test
    public void quickStartSendsTheLastProgramToTheWasher() throws Exception {
        lan = P2Appliances.lan("statusLavatrice", LanApplianceStandIn.WASHER_BOARD, "MachMd", "1", "Pr", "0");
        Context app = ApplicationProvider.getApplicationContext();
        CandyAppliance washer = P2Appliances.enrolled(app, "washer", "wifi", "", lan.address(),
                P2Appliances.programJson("11", "WA_PROGRAM_COTTON", 1, "selector_position", "3",
                        "default_temperature", "40", "maximum_temperature", "90", "default_spin_speed", "1200",
                        "maximum_spin_speed", "1400", "default_soil_level", "2", "minimum_soil_level", "1",
                        "maximum_soil_level", "3"));
        P2Appliances.lastProgram(app, washer, 1);

        Activity home = Robolectric.buildActivity(WSHR_00_ShowSelectedWasherPhone.class, new Intent(app, WSHR_00_ShowSelectedWasherPhone.class)).setup().get();
        home.findViewById(R.id.activity_show_selected_appliance_imagebutton_quickstart).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WSHR_02_QuickStartWasherPhone.class.getName(), next.getComponent().getClassName());
        Activity quick = Robolectric.buildActivity(WSHR_02_QuickStartWasherPhone.class, next).setup().get();
        quick.findViewById(R.id.activity_washer_02_quickstart_startbutton).performClick();

        P2Appliances.await(() -> "2".equals(lan.state().get("MachMd")));
        assertEquals("3", lan.state().get("Pr"));
    }
}
