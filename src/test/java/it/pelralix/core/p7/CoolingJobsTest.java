package it.pelralix.core.p7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.R;
import it.pelralix.core.fridge.ui.foodlocator.FoodLocatorActivity;
import it.pelralix.core.fridge.ui.home.HomeActivity;
import it.pelralix.core.fridge.ui.inventory.InventoryActivity;
import it.pelralix.core.models.appliances.CandyAppliance;
import standin.content.ContentServer;

/** J46-J48: the fridge home, its inventory, and the food locator. */
@RunWith(RobolectricTestRunner.class)
public class CoolingJobsTest {

    @After
    public void tearDown() {
        P7Home.stop();
    }

    /** J46: the fridge home shows the fridge temperature. */
    @Test
    public void fridgeHomeShowsTheTemperature() throws Exception {
        CandyAppliance fridge = P7Home.enrolled("fridge", "wifi", "RF01");
        HomeActivity home = P7Home.open("fridge", fridge, HomeActivity.class);
        P7Home.await(() -> !((TextView) home.findViewById(R.id.tvFridgeTemperature)).getText().toString().isEmpty());
    }

    /** J47: the inventory button of the fridge home opens the inventory. */
    @Test
    public void inventoryOpensFromTheFridgeHome() throws Exception {
        CandyAppliance fridge = P7Home.enrolled("fridge", "wifi", "RF01");
        HomeActivity home = P7Home.open("fridge", fridge, HomeActivity.class);
        P7Home.await(() -> home.findViewById(R.id.btInventoryList) != null);
        home.findViewById(R.id.btInventoryList).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(InventoryActivity.class.getName(), next.getComponent().getClassName());
        InventoryActivity inventory = Robolectric.buildActivity(InventoryActivity.class, next).setup().get();
        assertFalse(inventory.isFinishing());
    }

    /** J48: the food locator lists the food categories served by the content server. */
    @Test
    public void foodLocatorListsTheServedCategories() throws Exception {
        ContentServer content = P7Home.content();
        CandyAppliance fridge = P7Home.enrolled("fridge", "wifi", "RF01");
        Intent i = FoodLocatorActivity.Companion.newIntent(ApplicationProvider.getApplicationContext(), fridge.uid, null);
        FoodLocatorActivity screen = Robolectric.buildActivity(FoodLocatorActivity.class, i).setup().get();
        P7Home.await(() -> {
            RecyclerView list = screen.findViewById(R.id.rvFoodCategories);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 3;
        });
        assertTrue(content.requests.contains("statics/fridge/foodlocator/candy/foodlocator.json"));
    }
}
