package it.pelralix.core.activities.appliances.dualtech.tumbledryer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.R;
import it.pelralix.core.p2.P2Appliances;

import it.pelralix.core.alacarte.ALCGenericInputFragment;

/**
 * J15: the dual-tech dryer screen opens its a la carte flow, which starts with the fabric step.
 */
@RunWith(RobolectricTestRunner.class)
public class DualTechDryerJobTest {

    @org.junit.After
    public void tearDown() {
        P2Appliances.reset();
    }

    @Test
    public void aLaCarteStartsWithTheFabricStep() throws Exception {
        P2Appliances.enrolled(ApplicationProvider.getApplicationContext(), "tumble_dryer", "dual", "dual", "127.0.0.1:9",
                P2Appliances.programJson("5", "TD_COTTON", 1, "selector_position", "4", "program_type", "0", "mask1", "128"));
        Activity dryer = Robolectric.buildActivity(TMBL_00_ShowSelectedTumbleDryerDualTechPhone.class).setup().get();
        dryer.findViewById(R.id.alacarte_button).findViewById(R.id.imagebutton).performClick();
        Intent next = shadowOf(dryer).getNextStartedActivity();
        TMBL_01_ALaCarteTumbleDryerDualTech alc = (TMBL_01_ALaCarteTumbleDryerDualTech) Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        androidx.fragment.app.Fragment step = alc.getSupportFragmentManager().getFragments().get(0);
        assertTrue(step instanceof ALCGenericInputFragment);
        // the step offers the dryer's choices in its grid, under its title
        assertTrue(((android.widget.GridView) step.getView().findViewById(R.id.grid)).getAdapter().getCount() > 0);
        assertTrue(((android.widget.TextView) step.getView().findViewById(R.id.title)).getText().length() > 0);
    }
}
