package it.pelralix.core.activities.appliances.dualtech.washer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import it.pelralix.core.R;
import it.pelralix.core.p2.P2Appliances;
import standin.lan.LanApplianceStandIn;

import it.pelralix.core.classes.utilities.CandySecurityUtility;

/**
 * J14: the dual-tech washer's quick start sends the last program to the washer on the LAN.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class DualTechWasherJobTest {

    private LanApplianceStandIn lan;

    @After
    public void tearDown() {
        if (lan != null) lan.stop();
    }

    @Test
    public void quickStartSendsTheLastProgram() throws Exception {
        Map<String, String> idle = new LinkedHashMap<>();
        idle.put("MachMd", "1");
        lan = new LanApplianceStandIn("statusLavatrice", idle, LanApplianceStandIn.WASHER_BOARD)
                .withDecoder(data -> CandySecurityUtility.xorDecrypt(data, "0123456789ABCDEF")).start();
        it.pelralix.core.models.appliances.CandyAppliance washer = P2Appliances.enrolled(ApplicationProvider.getApplicationContext(),
                "washer", "dual", "dual", lan.address(),
                P2Appliances.programJson("31", "WA_PROGRAM_MIX", 1, "selector_position", "6", "default_temperature", "40",
                        "default_spin_speed", "1000", "maximum_spin_speed", "1400"));
        washer.last_program = 1;

        Activity home = Robolectric.buildActivity(WSHR_00_ShowSelectedWasherDualTechPhone.class).setup().get();
        home.findViewById(R.id.activity_show_selected_appliance_imagebutton_quickstart).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        Activity quick = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        quick.findViewById(R.id.start_button).performClick();

        P2Appliances.await(() -> "2".equals(lan.state().get("MachMd")));
        assertEquals("6", lan.state().get("Pr"));
    }
}
