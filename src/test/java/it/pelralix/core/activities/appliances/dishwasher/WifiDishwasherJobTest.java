package it.pelralix.core.activities.appliances.dishwasher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.p2.P2Appliances;
import it.pelralix.core.p2.P2Launcher;
import standin.lan.LanApplianceStandIn;

/**
 * J16: a user signs in, taps the Wi-Fi dishwasher on home, starts a program a la carte and stops
 * it, then quick-starts that last program: it reaches the dishwasher on the LAN.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiDishwasherJobTest {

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
        P2Launcher.inCloud(driver, "dishwasher", "wifi", "",
                P2Appliances.programJson("21", "DW_PROGRAM_ECO", 1, "selector_position", "3", "default_soil_level", "0"));
        lan = P2Appliances.lan("statusDWash", LanApplianceStandIn.DISHWASHER_BOARD, "StatoWiFi", "0");
        Activity dw = P2Launcher.open(driver, lan, R.string.NFC_DW_GEN_DISHWASHERNFC);
        assertTrue(AppDriver.describe(dw), dw instanceof DISH_00_ShowSelectedDishWasherPhone);

        // a new user has no last program: the first one goes a la carte, then the user stops it
        startALaCarte(dw);
        driver.runUntil(a -> a == dw && a.findViewById(R.id.activity_dishwasher_00_active_imagebutton_stop).isShown(), 30000);
        dw.findViewById(R.id.activity_dishwasher_00_active_imagebutton_stop).performClick();
        driver.runUntil(a -> a == dw && a.findViewById(R.id.activity_show_selected_appliance_imagebutton_quickstart).isShown(), 30000);

        AppDriver.picture(dw, "stopped");
        assertTrue(AppDriver.describe(dw), dw.findViewById(R.id.activity_show_selected_appliance_imagebutton_quickstart).isShown());
        // settings open from their image button: no text button that phones leave without a listener
        assertFalse(dw.findViewById(R.id.activity_show_selected_dishwasher_button_settings).isShown());

        // favourites' "add" lists all the programs, none with a delete (only favourites in edit mode have one)
        dw.findViewById(R.id.activity_show_selected_appliance_imagebutton_myfavourites).performClick();
        Activity favs = driver.runUntil(a -> a instanceof DISH_03_MyFavouritesDishWasherPhone, 30000);
        favs.findViewById(R.id.activity_dishwasher_03_favorites_favs_panel_imagebutton_add).performClick();
        View allPrograms = favs.findViewById(R.id.activity_dishwasher_03_favorites_allprogs_panel_horizontal_list);
        driver.runUntil(a -> AppDriver.texts(a).contains("DW_PROGRAM_ECO"), 30000);
        AppDriver.picture(favs, "all programs");
        for (View delete : AppDriver.views(allPrograms, ImageButton.class))
            assertFalse(delete.getId() == R.id.cell_program_dishwasher_delete_imagebutton && delete.isShown());
        favs.finish();
        driver.runUntil(a -> a == dw, 30000);
        dw.findViewById(R.id.activity_show_selected_appliance_imagebutton_quickstart).performClick();
        Activity quick = driver.runUntil(a -> a instanceof DISH_02_QuickStartDishWasherPhone, 30000);
        assertTrue(AppDriver.describe(quick), quick instanceof DISH_02_QuickStartDishWasherPhone);
        AppDriver.picture(quick, "last");
        quick.findViewById(R.id.activity_dishwasher_02_quickstart_startbutton).performClick();

        P2Appliances.await(() -> "1".equals(lan.state().get("StartStop")));
        List<Map<String, String>> writes = lan.writes();
        assertEquals("P3", writes.get(writes.size() - 1).get("Program"));
    }

    /** The user starts a program a la carte from the dishwasher's home (pots, normal soil), as the app keeps it for quick start. */
    private void startALaCarte(Activity dw) throws Exception {
        dw.findViewById(R.id.activity_show_selected_appliance_imagebutton_alacarte).performClick();
        Activity alc = driver.runUntil(a -> a instanceof DISH_01_ALaCarteDishWasherPhone, 30000);
        for (int choice : new int[]{R.id.activity_dishwasher_01_alacarte_step1_imagebutton_pot, R.id.activity_dishwasher_01_alacarte_step2_dirty2_imagebutton}) {
            shadowOf(Looper.getMainLooper()).idle(); // lays out the step the last tap showed
            AppDriver.picture(alc, "choice");
            alc.findViewById(choice).performClick();
            alc.findViewById(R.id.activity_dishwasher_01_quickstart_imagebutton_next).performClick();
        }
        // the choices data file's program for pots at normal soil: P3
        driver.runUntil(a -> AppDriver.texts(a).contains("P3"), 30000);
        AppDriver.picture(alc, "program");
        alc.findViewById(R.id.activity_dishwasher_01_alacarte_startbutton).performClick();
        P2Appliances.await(() -> "1".equals(lan.state().get("StartStop")));
        driver.runUntil(a -> a == dw, 30000);
    }
}
