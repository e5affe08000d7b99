package it.pelralix.core.p7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.R;
import it.pelralix.core.microwave.MicrowaveActivityPhone;
import it.pelralix.core.p2.P2Appliances;
import it.pelralix.core.models.appliances.CandyAppliance;
import standin.content.ContentServer;

/** J42-J45: the oven, its recipes and tips, the hob and the microwave, opened from home. */
@RunWith(RobolectricTestRunner.class)
public class CookingJobsTest {

    @After
    public void tearDown() {
        P7Home.stop();
    }

    /** J42: the new oven opens its home with the start button and a title. */
    @Test
    public void ovenHomeOpensFromHome() throws Exception {
        CandyAppliance oven = P7Home.enrolled("oven", "wifi", "EL01", P2Appliances.programJson("p1", "OVEN_STATIC", 1,
                "program_number", "1", "default_temperature", "18", "temperature_range", "50-250"));
        it.pelralix.core.oven.ui.activities.HomeActivity home =
                P7Home.open("oven", oven, it.pelralix.core.oven.ui.activities.HomeActivity.class);
        assertTrue(home.findViewById(R.id.start_button) != null);
        assertFalse(((TextView) home.findViewById(R.id.toolbar_title_textView)).getText().toString().isEmpty());
    }

    /** J43: the recipe list shows the recipes the recipes server finds for this oven. */
    @Test
    public void ovenRecipesComeFromTheRecipesServer() throws Exception {
        ContentServer content = P7Home.content();
        CandyAppliance oven = P7Home.enrolled("oven", "wifi", "EL01");
        Intent i = new Intent(ApplicationProvider.getApplicationContext(), it.pelralix.core.oven.ui.activities.recipes.RecipeActivity.class);
        i.putExtra("APPLIANCE_UID", oven.uid);
        it.pelralix.core.oven.ui.activities.recipes.RecipeActivity recipes =
                Robolectric.buildActivity(it.pelralix.core.oven.ui.activities.recipes.RecipeActivity.class, i).setup().get();
        ListView list = recipes.findViewById(R.id.oven_listview_recipe);
        P7Home.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertTrue(content.requests.contains("api/v1/recipes"));
    }

    /** J44: the hob opens its home from the home screen. */
    @Test
    public void hobHomeOpensFromHome() throws Exception {
        CandyAppliance hob = P7Home.enrolled("hob", "wifi", "HB01");
        it.pelralix.core.hob.home.HomeActivity home = P7Home.open("hob", hob, it.pelralix.core.hob.home.HomeActivity.class);
        assertFalse(home.isFinishing());
    }

    /** J45: the microwave screen shows tips, cookings and recipes tabs. */
    @Test
    public void microwaveShowsItsThreeTabs() throws Exception {
        CandyAppliance mw = P7Home.enrolled("microwave", "wifi", "MW01");
        MicrowaveActivityPhone screen = P7Home.open("microwave", mw, MicrowaveActivityPhone.class);
        TabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
    }
}
