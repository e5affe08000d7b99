package it.pelralix.core.activities.appliances.dualtech.washer;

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
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.commands.CandyWasherDTCommand;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.p2.P2Appliances;
import it.pelralix.core.p2.P2Launcher;
import it.pelralix.core.persistence.PersistenceDT;
import standin.lan.LanApplianceStandIn;

/**
 * J14: a user signs in, taps the dual-tech washer on home and quick-starts the last wash: it
 * reaches the washer on the LAN.
 */
@RunWith(RobolectricTestRunner.class)
public class DualTechWasherJobTest {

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
        P2Launcher.inCloud(driver, "washer", "dual", "dual",
                P2Appliances.programJson("31", "WA_PROGRAM_MIX", 1, "selector_position", "6", "default_temperature", "40",
                        "default_spin_speed", "1000", "maximum_spin_speed", "1400"));
        lan = P2Appliances.lan("statusLavatrice", LanApplianceStandIn.WASHER_BOARD, "MachMd", "1");
        Activity home = P2Launcher.home(driver, lan, R.string.GEN_WASHER);
        // the last wash started from this phone, kept as the washer's screens keep it after a start
        CandyAppliance washer = CandyDataManager.appliances.get(0);
        PersistenceDT.updateLastProgramWasherDT(new CandyWasherDTCommand((CandyWasherProgram) washer.programs.get(0)), null, washer.uid, washer.productType, home);
        Activity screen = P2Launcher.card(driver, home, R.string.GEN_WASHER);
        assertTrue(AppDriver.describe(screen), screen instanceof WSHR_00_ShowSelectedWasherDualTechPhone);

        screen.findViewById(R.id.quickstart_button).findViewById(R.id.imagebutton).performClick();
        Activity quick = driver.runUntil(a -> a instanceof WSHR_02_QuickStartWasherDualTech, 30000);
        assertTrue(AppDriver.describe(quick), quick instanceof WSHR_02_QuickStartWasherDualTech);
        quick.findViewById(R.id.start_button).findViewById(R.id.start_imagebutton).performClick();

        P2Appliances.await(() -> "2".equals(lan.state().get("MachMd")));
        assertEquals("6", lan.state().get("Pr"));
    }
}
