package it.pelralix.core.activities.appliances.oven;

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

/**
 * J17: the old Wi-Fi oven screen opens its a la carte cooking screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiOvenJobTest {

    @org.junit.After
    public void tearDown() {
        P2Appliances.reset();
    }

    @Test
    public void ovenScreenOpensALaCarte() throws Exception {
        P2Appliances.enrolled(ApplicationProvider.getApplicationContext(), "oven", "wifi", "", "127.0.0.1:9",
                P2Appliances.programJson("41", "OV_PROG_STATIC", 1, "selector_position", "1"));
        Activity oven = Robolectric.buildActivity(OVEN_00_ShowSelectedOvenPhone.class).setup().get();
        oven.findViewById(R.id.activity_show_selected_appliance_imagebutton_alacarte).performClick();
        Intent next = shadowOf(oven).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().startsWith(OVEN_01_ALaCarteOven.class.getName()));
        Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
    }
}
