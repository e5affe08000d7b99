package it.pelralix.core.activities.appliances.hood;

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
        Map<String, String> off = new LinkedHashMap<>();
        off.put("Fan", "0");
        off.put("Light", "0");
        lan = new LanApplianceStandIn("StatusHood", off, LanApplianceStandIn.COPY_BOARD).start();
        it.pelralix.core.CandyApplication.USE_ENCRYPTION = false;
        P2Appliances.enrolled(ApplicationProvider.getApplicationContext(), "hood", "wifi", "", lan.address());

        Activity hood = Robolectric.buildActivity(HOOD_00_ShowSelectedHoodPhone.class).setup().get();
        hood.findViewById(R.id.activity_hood_01_air_imagebutton_pow1).performClick();

        P2Appliances.await(() -> "1".equals(lan.state().get("Fan")));
    }
}
