package it.pelralix.core.activities.appliances.dualtech.washer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.R;
import it.pelralix.core.p2.P2Appliances;
import standin.lan.LanApplianceStandIn;
import it.pelralix.core.models.commands.CandyWasherDTCommand;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.persistence.PersistenceDT;

/**
 * J14: the dual-tech washer's quick start sends the last program to the washer on the LAN.
 */
@RunWith(RobolectricTestRunner.class)
public class DualTechWasherJobTest {

    private LanApplianceStandIn lan;

    @After
    public void tearDown() {
        P2Appliances.reset();
        if (lan != null) lan.stop();
    }

    @Test
    public void quickStartSendsTheLastProgram() throws Exception {
        lan = P2Appliances.lan("statusLavatrice", LanApplianceStandIn.WASHER_BOARD, "MachMd", "1");
        Application app = ApplicationProvider.getApplicationContext();
        it.pelralix.core.models.appliances.CandyAppliance washer = P2Appliances.enrolled(app,
                "washer", "dual", "dual", lan.address(),
                P2Appliances.programJson("31", "WA_PROGRAM_MIX", 1, "selector_position", "6", "default_temperature", "40",
                        "default_spin_speed", "1000", "maximum_spin_speed", "1400"));
        // the last wash, kept as the dual-tech washer keeps it after a start
        PersistenceDT.updateLastProgramWasherDT(new CandyWasherDTCommand((CandyWasherProgram) washer.programs.get(0)), null, washer.uid, washer.productType, app);

        Activity home = Robolectric.buildActivity(WSHR_00_ShowSelectedWasherDualTechPhone.class).setup().get();
        home.findViewById(R.id.quickstart_button).findViewById(R.id.imagebutton).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        Activity quick = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        quick.findViewById(R.id.start_button).findViewById(R.id.start_imagebutton).performClick();

        P2Appliances.await(() -> "2".equals(lan.state().get("MachMd")));
        assertEquals("6", lan.state().get("Pr"));
    }
}
