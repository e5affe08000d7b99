package it.pelralix.core.appliances;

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
 * J12: the energy status screen lists the appliances and opens the energy summary.
 */
@RunWith(RobolectricTestRunner.class)
public class EnergyJobTest {

    @org.junit.After
    public void tearDown() {
        P2Appliances.reset();
    }

    @Test
    public void energyStatusOpensTheSummary() throws Exception {
        P2Appliances.enrolled(ApplicationProvider.getApplicationContext(), "washer", "wifi", "", "127.0.0.1:9");
        Activity status = Robolectric.buildActivity(APP_04_EnergyStatusPhone.class).setup().get();
        status.findViewById(R.id.activity_app_04_energy_status_imagebutton_stats).performClick();
        Intent next = shadowOf(status).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().startsWith(APP_05_EnergySummary.class.getName()));
        Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
    }
}
