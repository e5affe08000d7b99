package it.pelralix.core.p7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.fridge.ui.foodlocator.FoodLocatorActivity;
import it.pelralix.core.fridge.ui.home.HomeActivity;
import it.pelralix.core.fridge.ui.temperature.FridgeTemperatureActivity;
import it.pelralix.core.fridge.ui.inventory.InventoryActivity;
import it.pelralix.core.models.appliances.CandyAppliance;
import standin.content.ContentServer;
import standin.lan.LanApplianceStandIn;

/** J46-J48: the fridge home, its inventory, and the food locator. */
@RunWith(RobolectricTestRunner.class)
public class CoolingJobsTest {

    @After
    public void tearDown() {
        P7Home.stop();
    }

    /** J46: the fridge temperature set from the fridge home's temperature screen reaches the fridge. */
    @Test
    public void fridgeTemperatureSetFromHomeReachesTheFridge() throws Exception {
        CandyAppliance fridge = P7Home.enrolled("fridge", "wifi", "RF01");
        LanApplianceStandIn board = P7Home.onLan(fridge, "statusRefrigerator", null);
        HomeActivity home = P7Home.open("fridge", fridge, HomeActivity.class);
        int shown = Integer.parseInt(((TextView) home.findViewById(R.id.tvFridgeTemperature)).getText().toString().replaceAll("\\D", ""));
        home.findViewById(R.id.tvFridgeTemperature).performClick();
        FridgeTemperatureActivity screen = P7Home.next(home, FridgeTemperatureActivity.class);
        screen.findViewById(R.id.btFridgeTemperatureUp).performClick();
        screen.findViewById(R.id.btConfirm).performClick();
        P7Home.await(() -> !board.writes().isEmpty() && screen.isFinishing());
        assertEquals(String.valueOf(shown - 1), board.writes().get(0).get("FrSet"));
    }

    /** J47: an item added in the inventory opened from the fridge home is listed there. */
    @Test
    public void itemAddedToTheInventoryIsListed() throws Exception {
        CandyAppliance fridge = P7Home.enrolled("fridge", "wifi", "RF01", "fridge_inventory_list");
        HomeActivity home = P7Home.open("fridge", fridge, HomeActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.btInventoryList).getVisibility());
        home.findViewById(R.id.btInventoryList).performClick();
        InventoryActivity inventory = P7Home.next(home, InventoryActivity.class);
        inventory.findViewById(R.id.add_list_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View ask = ((DialogFragment) inventory.getSupportFragmentManager().findFragmentByTag("TextAudioDialog")).getView();
        ((TextView) ask.findViewById(R.id.editText)).setText("Milk");
        ask.findViewById(R.id.send_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) inventory.getSupportFragmentManager().findFragmentByTag("InventoryEditAddFragment")).getView()
                .findViewById(R.id.confirm_button).performClick();
        P7Home.await(() -> AppDriver.texts(inventory).contains("Milk"));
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
