package it.pelralix.core.activities.appliances.dishwasher;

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
 * J16: the Wi-Fi dishwasher's quick start repeats the last program on the dishwasher on the LAN.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class WifiDishwasherJobTest {

    private LanApplianceStandIn lan;

    @After
    public void tearDown() {
        if (lan != null) lan.stop();
    }

    @Test
    public void quickStartSendsTheLastProgram() throws Exception {
        Map<String, String> idle = new LinkedHashMap<>();
        idle.put("StatoWiFi", "0");
        lan = new LanApplianceStandIn("statusDWash", idle, LanApplianceStandIn.COPY_BOARD).start();
        it.pelralix.core.CandyApplication.USE_ENCRYPTION = false;
        Application app = ApplicationProvider.getApplicationContext();
        it.pelralix.core.models.appliances.CandyAppliance dw = P2Appliances.enrolled(app, "dishwasher", "wifi", "", lan.address(),
                P2Appliances.programJson("21", "DW_PROGRAM_ECO", 1, "selector_position", "3"));
        dw.last_program = 1;

        Activity home = Robolectric.buildActivity(DISH_00_ShowSelectedDishWasherPhone.class).setup().get();
        home.findViewById(R.id.activity_show_selected_appliance_imagebutton_quickstart).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        Activity quick = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        quick.findViewById(R.id.activity_dishwasher_02_quickstart_startbutton).performClick();

        P2Appliances.await(() -> "1".equals(lan.state().get("StartStop")));
        assertEquals("P3", lan.state().get("Program"));
    }
}
