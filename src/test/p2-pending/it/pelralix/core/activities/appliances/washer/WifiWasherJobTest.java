package it.pelralix.core.activities.appliances.washer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandySecurityUtility;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.p2.P2Appliances;
import standin.lan.LanApplianceStandIn;

/**
 * J13: the Wi-Fi washer screen's quick start repeats the last wash, and the program reaches the
 * washer on the LAN.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class WifiWasherJobTest {

    private LanApplianceStandIn lan;

    @After
    public void tearDown() {
        if (lan != null) lan.stop();
    }

    @Test
    public void quickStartSendsTheLastProgramToTheWasher() throws Exception {
        Map<String, String> idle = new LinkedHashMap<>();
        idle.put("MachMd", "1");
        idle.put("Pr", "0");
        lan = new LanApplianceStandIn("statusLavatrice", idle, LanApplianceStandIn.WASHER_BOARD)
                .withDecoder(data -> CandySecurityUtility.xorDecrypt(data, "0123456789ABCDEF")).start();
        Application app = ApplicationProvider.getApplicationContext();
        CandyWasher washer = (CandyWasher) P2Appliances.enrolled(app, "washer", "wifi", "", lan.address(),
                P2Appliances.programJson("11", "WA_PROGRAM_COTTON", 1, "selector_position", "3",
                        "default_temperature", "40", "maximum_temperature", "90", "default_spin_speed", "1200",
                        "maximum_spin_speed", "1400", "default_soil_level", "2", "minimum_soil_level", "1",
                        "maximum_soil_level", "3"));
        washer.last_program = 1;

        // The washer screen, as HomeNavigator opens it, sends its quick start button to WSHR_02.
        WSHR_00_ShowSelectedWasher home = Robolectric.buildActivity(WSHR_00_ShowSelectedWasherPhone.class).setup().get();
        home.findViewById(R.id.activity_show_selected_appliance_imagebutton_quickstart).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().startsWith(WSHR_02_QuickStartWasher.class.getName()));

        WSHR_02_QuickStartWasher quick = (WSHR_02_QuickStartWasher) Robolectric.buildActivity(
                (Class<? extends WSHR_02_QuickStartWasher>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        quick.findViewById(R.id.activity_washer_02_quickstart_startbutton).performClick();

        P2Appliances.await(() -> "2".equals(lan.state().get("MachMd")));
        assertEquals("3", lan.state().get("Pr"));
    }
}
