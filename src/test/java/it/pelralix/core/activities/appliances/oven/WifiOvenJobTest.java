package it.pelralix.core.activities.appliances.oven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
 * J17: a user signs in and taps the old Wi-Fi oven on home; a la carte picks food, recipe and
 * quantity from the oven choices data file and starts the suggested cooking on the oven on the LAN.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiOvenJobTest {

    private final AppDriver driver = new AppDriver();
    private LanApplianceStandIn lan;

    @After
    public void tearDown() {
        driver.stop();
        P2Appliances.reset();
        if (lan != null) lan.stop();
    }

    @Test
    public void aLaCarteRecipeStartsOnTheOven() throws Exception {
        P2Launcher.inCloud(driver, "oven", "wifi", "",
                P2Appliances.programJson("41", "OV_PROG_NATURAL_CONVECTION", 1, "selector_position", "1"));
        lan = P2Appliances.lan("statusForno", LanApplianceStandIn.COPY_BOARD, "StatoWiFi", "1", "StartStop", "0");
        Activity oven = P2Launcher.open(driver, lan, R.string.GEN_OVEN);
        assertTrue(AppDriver.describe(oven), oven instanceof OVEN_00_ShowSelectedOvenPhone);
        // an idle oven shows its menu, and no stop, read-only popup or error count
        driver.runUntil(a -> a == oven && a.findViewById(R.id.activity_show_selected_appliance_imagebutton_alacarte).isShown(), 30000);
        AppDriver.picture(oven, "idle");
        for (int id : new int[]{R.id.activity_oven_00_active_imagebutton_stop, R.id.oven_readonly_popup_close_button, R.id.appliance_status_error_count_button}) {
            assertFalse(AppDriver.describe(oven), oven.findViewById(id).isShown());
        }
        oven.findViewById(R.id.activity_show_selected_appliance_imagebutton_alacarte).performClick();
        Activity alc = driver.runUntil(a -> a instanceof OVEN_01_ALaCarteOvenPhone, 30000);
        assertTrue(AppDriver.describe(alc), alc instanceof OVEN_01_ALaCarteOvenPhone);

        GridView foods = alc.findViewById(R.id.activity_oven_01_alacarte_step1_foodcontainer);
        driver.runUntil(a -> foods.getChildCount() > 0, 30000);
        AppDriver.picture(alc, "foods");
        // step 1 shows the foods alone: next once a food is chosen, start and delay only at the end
        for (int id : new int[]{R.id.activity_oven_01_alacarte_imagebutton_next, R.id.activity_oven_01_alacarte_imagebutton_start, R.id.activity_oven_01_alacarte_imagebutton_delayed}) {
            assertFalse(AppDriver.describe(alc), alc.findViewById(id).isShown());
        }
        foods.getChildAt(0).findViewById(R.id.selection_icon).performClick();
        alc.findViewById(R.id.activity_oven_01_alacarte_imagebutton_next).performClick();
        ListView recipes = alc.findViewById(R.id.oven_alc_step2_recipes);
        P2Appliances.await(() -> recipes.getAdapter() != null && recipes.getAdapter().getCount() > 0);
        AppDriver.picture(alc, "recipes");
        recipes.performItemClick(null, 0, 0);
        alc.findViewById(R.id.activity_oven_01_alacarte_imagebutton_next).performClick();
        LinearLayout quantities = alc.findViewById(R.id.oven_alc_quantity_container);
        P2Appliances.await(() -> quantities.getChildCount() > 0);
        AppDriver.picture(alc, "quantities");
        quantities.getChildAt(0).findViewById(R.id.selection_qt).performClick();
        alc.findViewById(R.id.activity_oven_01_alacarte_imagebutton_next).performClick();
        TextView suggestion = alc.findViewById(R.id.activity_oven_01_alacarte_step3_recipe_text);
        P2Appliances.await(() -> suggestion.length() > 0);
        AppDriver.picture(alc, "suggestion");
        alc.findViewById(R.id.activity_oven_01_alacarte_imagebutton_start).performClick();

        // the recipe's first (only) step: natural convection at 200 degrees, as the data file says
        P2Appliances.await(() -> "1".equals(lan.state().get("StartStop")));
        assertEquals("ALC_1", lan.state().get("RecipeId"));
        assertEquals("2000", lan.state().get("TempSet"));
    }
}
