package it.pelralix.core.activities.appliances.fridge;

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
 * J19: the dual fridge screen opens the temperature screen, whose confirmed temperatures reach
 * the fridge on the LAN (the freezer value sent without its sign).
 */
@RunWith(RobolectricTestRunner.class)
public class DualFridgeJobTest {

    private LanApplianceStandIn lan;

    @After
    public void tearDown() {
        P2Appliances.reset();
        if (lan != null) lan.stop();
    }

    @Test
    public void confirmedTemperaturesReachTheFridge() throws Exception {
        Map<String, String> state = new LinkedHashMap<>();
        state.put("FrSet", "5");
        state.put("FzSet", "18");
        lan = new LanApplianceStandIn("statusRefrigerator", state, LanApplianceStandIn.COPY_BOARD).start();
        it.pelralix.core.CandyApplication.USE_ENCRYPTION = false;
        P2Appliances.enrolled(ApplicationProvider.getApplicationContext(), "fridge", "dual", "", lan.address());

        Activity fridge = Robolectric.buildActivity(FRDG_00_ShowSelectedFridge.class).setup().get();
        fridge.findViewById(R.id.activity_show_selected_appliance_imagebutton_temperature).performClick();
        Intent next = shadowOf(fridge).getNextStartedActivity();
        assertEquals(FRDG_02_ShowTemperatureFridge.class.getName(), next.getComponent().getClassName());
        Activity temps = Robolectric.buildActivity(FRDG_02_ShowTemperatureFridge.class, next).setup().get();
        temps.findViewById(R.id.confirm_button).performClick();

        P2Appliances.await(() -> lan.writes().size() > 0);
        assertEquals("5", lan.state().get("FrSet"));
        assertEquals("18", lan.state().get("FzSet"));
    }
}
