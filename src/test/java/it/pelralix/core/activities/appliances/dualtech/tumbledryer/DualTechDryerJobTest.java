package it.pelralix.core.activities.appliances.dualtech.tumbledryer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.alacarte.ALCGenericInputFragment;
import it.pelralix.core.alacarte.ALCGenericRecapFragment;
import it.pelralix.core.p2.P2Appliances;
import it.pelralix.core.p2.P2Launcher;
import standin.lan.LanApplianceStandIn;

/**
 * J15: a user signs in and taps the dual-tech dryer on home; its a la carte flow (fabric, dry
 * level, options, recap) finds the program in the dryer choices data file and starts it on the
 * dryer on the LAN; its quick start opens.
 */
@RunWith(RobolectricTestRunner.class)
public class DualTechDryerJobTest {

    private final AppDriver driver = new AppDriver();
    private LanApplianceStandIn lan;

    @After
    public void tearDown() {
        driver.stop();
        P2Appliances.reset();
        if (lan != null) lan.stop();
    }

    @Test
    public void aLaCarteCottonIronDryStartsOnTheDryer() throws Exception {
        P2Launcher.inCloud(driver, "tumble_dryer", "dual", "dual",
                P2Appliances.programJson("5", "TD_COTTON", 1, "selector_position", "4", "program_type", "0", "mask1", "128",
                        "set_dry_level", "1", "default_drying_level", "3"));
        lan = P2Appliances.lan("statusTD", LanApplianceStandIn.COPY_BOARD, "MachMd", "1");
        Activity dryer = P2Launcher.open(driver, lan, R.string.NFC_TD_GEN_TUMBLER_NFC);
        assertTrue(AppDriver.describe(dryer), dryer instanceof TMBL_00_ShowSelectedTumbleDryerDualTechPhone);
        dryer.findViewById(R.id.alacarte_button).findViewById(R.id.imagebutton).performClick();
        TMBL_01_ALaCarteTumbleDryerDualTech alc = (TMBL_01_ALaCarteTumbleDryerDualTech) driver.runUntil(
                a -> a instanceof TMBL_01_ALaCarteTumbleDryerDualTech, 30000);

        // fabric: cotton (first cell), then dry level: iron dry (first cell)
        for (int i = 0; i < 2; i++) {
            Fragment step = step(alc);
            assertTrue(step instanceof ALCGenericInputFragment);
            GridView grid = step.getView().findViewById(R.id.grid);
            AppDriver.picture(alc, "step");
            grid.performItemClick(null, 0, 0);
            step.getView().findViewById(R.id.next_imagebutton).performClick();
        }
        // options (if the program offers any), then the recap with its start
        if (!(step(alc) instanceof ALCGenericRecapFragment)) step(alc).getView().findViewById(R.id.next_imagebutton).performClick();
        View recap = step(alc).getView();
        assertTrue(step(alc) instanceof ALCGenericRecapFragment);
        AppDriver.picture(alc, "recap");
        recap.findViewById(R.id.start_imagebutton).performClick();

        // the data file's cotton cycle is the dryer's TD_COTTON program (selector 4), at iron dry
        P2Appliances.await(() -> "1".equals(lan.state().get("StSt")));
        assertEquals("4", lan.state().get("PrNm"));
        assertEquals("1", lan.state().get("DryLev"));

        // quick start opens from the dryer's home: the a la carte run is not one it keeps (only
        // favourites and quick start runs are), so it says there is no last program yet
        driver.runUntil(a -> a == dryer && a.findViewById(R.id.quickstart_button).isShown(), 30000);
        dryer.findViewById(R.id.quickstart_button).findViewById(R.id.imagebutton).performClick();
        Activity quick = driver.runUntil(a -> a instanceof TMBL_02_QuickStartTumbleDryerDualTech, 30000);
        assertTrue(AppDriver.describe(quick), quick instanceof TMBL_02_QuickStartTumbleDryerDualTech);
        AppDriver.picture(quick, "none");
        assertTrue(quick.findViewById(R.id.quickstart_noprog_container).isShown());
    }

    /** The step the flow shows now (its fragment transactions run first). */
    private static Fragment step(TMBL_01_ALaCarteTumbleDryerDualTech alc) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        P2Appliances.await(() -> alc.getSupportFragmentManager().findFragmentById(R.id.content) != null);
        return alc.getSupportFragmentManager().findFragmentById(R.id.content);
    }
}
