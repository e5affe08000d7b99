package it.pelralix.core.activities.appliances.hood;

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
import it.pelralix.core.p2.P2Appliances;
import standin.lan.LanApplianceStandIn;

/**
 * J18: a fan speed chosen on the hood screen reaches the hood on the LAN.
 */
@RunWith(RobolectricTestRunner.class)
public class HoodJobTest {

    private LanApplianceStandIn lan;

    @After
    public void tearDown() {
        P2Appliances.reset();
        if (lan != null) lan.stop();
    }

    @Test
    public void fanSpeedReachesTheHood() throws Exception {
        lan = P2Appliances.lan("StatusHood", LanApplianceStandIn.COPY_BOARD, "Fan", "0", "Light", "0");
        Context app = ApplicationProvider.getApplicationContext();
        P2Appliances.enrolled(app, "hood", "wifi", "", lan.address());

        Activity hood = Robolectric.buildActivity(HOOD_00_ShowSelectedHoodPhone.class, new Intent(app, HOOD_00_ShowSelectedHoodPhone.class)).setup().get();
        hood.findViewById(R.id.activity_hood_01_air_imagebutton_pow1).performClick();

        P2Appliances.await(() -> "1".equals(lan.state().get("Fan")));
    }
}
