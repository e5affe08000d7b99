package it.pelralix.core.activities.appliances.dualtech.tumbledryer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.R;
import it.pelralix.core.alacarte.ALCGenericInputFragment;
import it.pelralix.core.alacarte.ALCGenericRecapFragment;
import it.pelralix.core.p2.P2Appliances;
import standin.lan.LanApplianceStandIn;

/**
 * J15: the dual-tech dryer's a la carte flow (fabric, dry level, options, recap) finds the
 * program in the dryer choices data file and starts it on the dryer on the LAN.
 */
@RunWith(RobolectricTestRunner.class)
public class DualTechDryerJobTest {

    private LanApplianceStandIn lan;

    @After
    public void tearDown() {
        P2Appliances.reset();
        if (lan != null) lan.stop();
    }

    @Test
    public void aLaCarteCottonIronDryStartsOnTheDryer() throws Exception {
        lan = P2Appliances.lan("statusTD", LanApplianceStandIn.COPY_BOARD, "MachMd", "1");
        P2Appliances.enrolled(ApplicationProvider.getApplicationContext(), "tumble_dryer", "dual", "dual", lan.address(),
                P2Appliances.programJson("5", "TD_COTTON", 1, "selector_position", "4", "program_type", "0", "mask1", "128",
                        "set_dry_level", "1", "default_drying_level", "3"));
        Activity dryer = Robolectric.buildActivity(TMBL_00_ShowSelectedTumbleDryerDualTechPhone.class).setup().get();
        dryer.findViewById(R.id.alacarte_button).findViewById(R.id.imagebutton).performClick();
        Intent next = shadowOf(dryer).getNextStartedActivity();
        TMBL_01_ALaCarteTumbleDryerDualTech alc = (TMBL_01_ALaCarteTumbleDryerDualTech) Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();

        // fabric: cotton (first cell), then dry level: iron dry (first cell)
        for (int i = 0; i < 2; i++) {
            Fragment step = step(alc);
            assertTrue(step instanceof ALCGenericInputFragment);
            GridView grid = step.getView().findViewById(R.id.grid);
            grid.performItemClick(null, 0, 0);
            step.getView().findViewById(R.id.next_imagebutton).performClick();
        }
        // options (if the program offers any), then the recap with its start
        if (!(step(alc) instanceof ALCGenericRecapFragment)) step(alc).getView().findViewById(R.id.next_imagebutton).performClick();
        View recap = step(alc).getView();
        assertTrue(step(alc) instanceof ALCGenericRecapFragment);
        recap.findViewById(R.id.start_imagebutton).performClick();

        // the data file's cotton cycle is the dryer's TD_COTTON program (selector 4), at iron dry
        P2Appliances.await(() -> "1".equals(lan.state().get("StSt")));
        assertEquals("4", lan.state().get("PrNm"));
        assertEquals("1", lan.state().get("DryLev"));
    }

    /** The step the flow shows now (its fragment transactions run first). */
    private static Fragment step(TMBL_01_ALaCarteTumbleDryerDualTech alc) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        P2Appliances.await(() -> alc.getSupportFragmentManager().findFragmentById(R.id.content) != null);
        return alc.getSupportFragmentManager().findFragmentById(R.id.content);
    }
}
