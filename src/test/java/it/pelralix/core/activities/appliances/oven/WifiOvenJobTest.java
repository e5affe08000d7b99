package it.pelralix.core.activities.appliances.oven;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
 * J17: from the old Wi-Fi oven screen, a la carte picks food, recipe and quantity from the oven
 * choices data file and starts the suggested cooking on the oven on the LAN.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiOvenJobTest {

    private LanApplianceStandIn lan;

    @After
    public void tearDown() {
        P2Appliances.reset();
        if (lan != null) lan.stop();
    }

    @Test
    public void aLaCarteRecipeStartsOnTheOven() throws Exception {
        lan = P2Appliances.lan("statusForno", LanApplianceStandIn.COPY_BOARD, "StatoWiFi", "1", "StartStop", "0");
        Context app = ApplicationProvider.getApplicationContext();
        P2Appliances.enrolled(app, "oven", "wifi", "", lan.address(),
                P2Appliances.programJson("41", "OV_PROG_NATURAL_CONVECTION", 1, "selector_position", "1"));
        Activity oven = Robolectric.buildActivity(OVEN_00_ShowSelectedOvenPhone.class, new Intent(app, OVEN_00_ShowSelectedOvenPhone.class)).setup().get();
        oven.findViewById(R.id.activity_show_selected_appliance_imagebutton_alacarte).performClick();
        Intent next = shadowOf(oven).getNextStartedActivity();
        assertEquals(OVEN_01_ALaCarteOvenPhone.class.getName(), next.getComponent().getClassName());
        Activity alc = Robolectric.buildActivity(OVEN_01_ALaCarteOvenPhone.class, next).setup().get();

        GridView foods = alc.findViewById(R.id.activity_oven_01_alacarte_step1_foodcontainer);
        P2Appliances.await(() -> foods.getAdapter() != null && foods.getAdapter().getCount() > 0);
        // the grid's first cell (the plain baseline layout leaves the grid no room to lay it out)
        foods.getAdapter().getView(0, null, foods).findViewById(R.id.selection_icon).performClick();
        alc.findViewById(R.id.activity_oven_01_alacarte_imagebutton_next).performClick();
        ListView recipes = alc.findViewById(R.id.oven_alc_step2_recipes);
        P2Appliances.await(() -> recipes.getAdapter() != null && recipes.getAdapter().getCount() > 0);
        recipes.performItemClick(null, 0, 0);
        alc.findViewById(R.id.activity_oven_01_alacarte_imagebutton_next).performClick();
        LinearLayout quantities = alc.findViewById(R.id.oven_alc_quantity_container);
        P2Appliances.await(() -> quantities.getChildCount() > 0);
        quantities.getChildAt(0).findViewById(R.id.selection_qt).performClick();
        alc.findViewById(R.id.activity_oven_01_alacarte_imagebutton_next).performClick();
        TextView suggestion = alc.findViewById(R.id.activity_oven_01_alacarte_step3_recipe_text);
        P2Appliances.await(() -> suggestion.length() > 0);
        alc.findViewById(R.id.activity_oven_01_alacarte_imagebutton_start).performClick();

        // the recipe's first (only) step: natural convection at 200 degrees, as the data file says
        P2Appliances.await(() -> "1".equals(lan.state().get("StartStop")));
        assertEquals("ALC_1", lan.state().get("RecipeId"));
        assertEquals("2000", lan.state().get("TempSet"));
    }
}
