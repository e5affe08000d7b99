/*
 * Robolectric tests that drive the fridge screens reached from the fridge home and check what
 * reaches the appliance or what the screens show. Each test enrolls a fridge through P7Home,
 * usually with a '|'-separated list of feature names. Some tests also put a LanApplianceStandIn
 * board on the LAN with a starting status map, then wait for its recorded writes. The answer and
 * confirm helpers work the text dialog and the item add/edit dialog. They find each dialog by its
 * fragment tag, so they only work while that dialog is showing.
 */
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
import androidx.test.core.app.ApplicationProvider;

import java.util.Map;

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
import it.pelralix.core.fridge.ui.onlinehelp.FridgeOnlineHelpActivity;
import it.pelralix.core.fridge.ui.settings.SettingsActivity;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.fridge.ui.inventory.ShoppingListActivity;
import it.pelralix.core.fridge.ui.drinkassistant.SmartDrinkAssistantActivity;
import it.pelralix.core.models.appliances.CandyAppliance;
import standin.content.ContentServer;
import standin.lan.LanApplianceStandIn;

/** J46-J48: the fridge home, its inventory, and the food locator. */
@RunWith(RobolectricTestRunner.class)
public class CoolingJobsTest {

    /**
     * Runs after each test, whether it passes or fails, so every test begins with P7Home stopped.
     */
    @After
    public void tearDown() {
        P7Home.stop();
    }

    /**
     * J46: the fridge temperature set from the fridge home's temperature screen ("Down": one degree
     * warmer) reaches the fridge, with the freezer left as it was; the freezer shows below zero; the
     * assistant's shortcuts show from their first row.
     */
    @Test
    public void fridgeTemperatureSetFromHomeReachesTheFridge() throws Exception {
        CandyAppliance fridge = P7Home.enrolled("fridge", "wifi", "RF01",
                "fridge_temperature_setting_degrees|fridge_chatbot|fridge_food_locator|fridge_smart_drink_assistant|fridge_smart_care");
        // The freezer setting is stored unsigned as "18", and the home is expected below to show
        // it as "-18".
        LanApplianceStandIn board = P7Home.onLan(fridge, "statusRefrigerator", Map.of("FrSet", "5", "FzSet", "18"));
        HomeActivity home = P7Home.open("fridge", fridge, HomeActivity.class);
        // the assistant's shortcuts: each with its picture and title, above the message bar
        home.findViewById(R.id.shortcut_button).performClick();
        // Runs the work the click posted to the main looper, so the shortcut grid is laid out
        // before the picture and the checks.
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.picture(home, "shortcuts");
        android.view.ViewGroup grid = home.findViewById(R.id.shortcut_recycle);
        // Needs more than two cells, and needs both the grid's parent and its first cell to start
        // at or below the top edge, so the first row is not cut off.
        assertTrue("the first row shows whole", grid.getChildCount() > 2 && ((View) grid.getParent()).getTop() >= 0 && grid.getChildAt(0).getTop() >= 0);
        // Clicks the same button again before the temperature views are read.
        home.findViewById(R.id.shortcut_button).performClick();
        assertTrue(((TextView) home.findViewById(R.id.tvFreezerTemperature)).getText().toString().contains("-18"));
        // Drops every non-digit, so a shown "5°C" gives 5; a minus sign would be dropped too,
        // which is why this is read only from the fridge value and not the freezer's.
        int shown = Integer.parseInt(((TextView) home.findViewById(R.id.tvFridgeTemperature)).getText().toString().replaceAll("\\D", ""));
        home.findViewById(R.id.tvFridgeTemperature).performClick();
        AppDriver.picture(home, "home");
        FridgeTemperatureActivity screen = P7Home.next(home, FridgeTemperatureActivity.class);
        AppDriver.picture(screen, "temperature");
        // The test's own rule is that "Down" makes the fridge one degree warmer. With the board's
        // FrSet of 5 shown, the expected write is "6".
        screen.findViewById(R.id.btFridgeTemperatureDown).performClick();
        screen.findViewById(R.id.btConfirm).performClick();
        // Waits for a write and for the screen to finish, so the first write read below is the one
        // that Confirm sent.
        P7Home.await(() -> !board.writes().isEmpty() && screen.isFinishing());
        assertEquals(String.valueOf(shown + 1), board.writes().get(0).get("FrSet"));
        // The freezer value must go out unchanged, still unsigned.
        assertEquals("18", board.writes().get(0).get("FzSet"));
    }

    /** J46: the child lock switched on in the settings of the fridge home's info reaches the fridge; notifications switched off stay off. */
    @Test
    public void childLockFromTheSettingsReachesTheFridge() throws Exception {
        CandyAppliance fridge = P7Home.enrolled("fridge", "wifi", "RF01", "fridge_lock");
        // A null status map leaves the board with no starting values.
        LanApplianceStandIn board = P7Home.onLan(fridge, "statusRefrigerator", null);
        HomeActivity home = P7Home.open("fridge", fridge, HomeActivity.class);
        shadowOf(home).clickMenuItem(R.id.action_info);
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("info")).getView().findViewById(R.id.setting_view).performClick();
        SettingsActivity settings = P7Home.next(home, SettingsActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.picture(settings, "settings");
        settings.findViewById(R.id.switchChildLock).performClick();
        // Switches notifications off. The assertion below reads the stored preference for this
        // fridge's uid rather than a board write.
        settings.findViewById(R.id.switch1).performClick();
        // Child lock on is expected as "Lck" = "1" in any write.
        P7Home.await(() -> board.writes().stream().anyMatch(w -> "1".equals(w.get("Lck"))));
        assertEquals("0", Persistence.getPreferanceInfo(fridge.uid, "fridge_inventory_notification", settings));
    }

    /** J46: the online help shortcut of the fridge home opens the help with the fridge's serial number. */
    @Test
    public void onlineHelpOpensFromTheHomeShortcut() throws Exception {
        CandyAppliance fridge = P7Home.enrolled("fridge", "wifi", "RF01");
        HomeActivity home = P7Home.open("fridge", fridge, HomeActivity.class);
        // Taps the view showing the online-help shortcut's localised title.
        P7Home.tap(home, home.getString(R.string.FR_FASTLINKS_ONLINE_HELP));
        FridgeOnlineHelpActivity help = P7Home.next(home, FridgeOnlineHelpActivity.class);
        AppDriver.picture(help, "online-help");
        // The help screen must show the fridge's serial number text.
        assertTrue(AppDriver.texts(help).contains("SN-fridge"));
    }

    /** J47: two items added in the inventory opened from the fridge home are listed there, and one renamed. */
    @Test
    public void itemsAddedToTheInventoryAreListedAndOneEdited() throws Exception {
        // The inventory button is expected to show only when the enrolled features allow it,
        // checked just below.
        CandyAppliance fridge = P7Home.enrolled("fridge", "wifi", "RF01", "fridge_inventory_list|fridge_calendar");
        HomeActivity home = P7Home.open("fridge", fridge, HomeActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.btInventoryList).getVisibility());
        home.findViewById(R.id.btInventoryList).performClick();
        InventoryActivity inventory = P7Home.next(home, InventoryActivity.class);
        // Each pass opens the add dialog, types the name, confirms, and waits until it is listed.
        // The second add therefore starts only after the first item is shown.
        for (String name : new String[] {"Milk", "Eggs"}) {
            inventory.findViewById(R.id.add_list_button).performClick();
            answer(inventory, "TextAudioDialog", name);
            confirm(inventory);
            P7Home.await(() -> AppDriver.texts(inventory).contains(name));
        }
        P7Home.tap(inventory, "Milk");
        AppDriver.picture(inventory, "inventory-row-open");
        // Several rows may hold an edit button. The first one on screen is taken, which is the
        // button of the row that tapping "Milk" opened.
        AppDriver.views(inventory, View.class).stream().filter(v -> v.getId() == R.id.edit_button && v.isShown()).findFirst().get().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) inventory.getSupportFragmentManager().findFragmentByTag("InventoryEditAddFragment")).getView()
                .findViewById(R.id.name_label_container).performClick();
        // Renames the item through the same text dialog the add used.
        answer(inventory, "TextAudioDialog", "Oat milk");
        AppDriver.picture(inventory, "inventory-edit");
        confirm(inventory);
        // The exact text "Milk" must be gone while "Oat milk" and "Eggs" remain. This shows the
        // row was renamed and not added again.
        P7Home.await(() -> AppDriver.texts(inventory).containsAll(java.util.Arrays.asList("Oat milk", "Eggs")) && !AppDriver.texts(inventory).contains("Milk"));
        AppDriver.picture(inventory, "inventory");
    }

    /** Types the text in the text dialog showing (under tag) and sends it. */
    private static void answer(InventoryActivity a, String tag, String text) {
        // Runs pending main-looper work first, so the dialog fragment has been added by the time
        // it is looked up. If no fragment has the tag, getView on null throws and fails the test.
        shadowOf(Looper.getMainLooper()).idle();
        View ask = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).getView();
        ((TextView) ask.findViewById(R.id.editText)).setText(text);
        ask.findViewById(R.id.send_button).performClick();
        // Lets the send click's posted work finish before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the item's add/edit dialog showing. */
    private static void confirm(InventoryActivity a) {
        ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("InventoryEditAddFragment")).getView()
                .findViewById(R.id.confirm_button).performClick();
    }

    /** J48: the food locator lists the food categories served by the content server. */
    @Test
    public void foodLocatorListsTheServedCategories() throws Exception {
        ContentServer content = P7Home.content();
        CandyAppliance fridge = P7Home.enrolled("fridge", "wifi", "RF01");
        // Built straight from its intent with the fridge's uid and a null third argument, without
        // going through the home.
        Intent i = FoodLocatorActivity.Companion.newIntent(ApplicationProvider.getApplicationContext(), fridge.uid, null);
        FoodLocatorActivity screen = Robolectric.buildActivity(FoodLocatorActivity.class, i).setup().get();
        P7Home.await(() -> AppDriver.texts(screen).containsAll(java.util.Arrays.asList("Dairy", "Meat", "Vegetables")));
        // The categories come from the content server's food-locator JSON, not from bundled data.
        assertTrue(content.requests.contains("statics/fridge/foodlocator/candy/foodlocator.json"));
        AppDriver.picture(screen, "categories");
        P7Home.tap(screen, "Dairy");
        // Tapping a category shows where that food is kept.
        assertTrue(AppDriver.texts(screen).contains("Dairy keeps best on the middle shelf."));
        AppDriver.picture(screen, "where-dairy-goes");
    }

    /** J47: the shopping list opened from the fridge home offers no Send for an empty name and lists the item added. */
    @Test
    public void shoppingListRefusesAnEmptyNameAndListsTheItemAdded() throws Exception {
        // Both features are enrolled; the shopping-list button is clicked without checking first
        // that it is visible.
        CandyAppliance fridge = P7Home.enrolled("fridge", "wifi", "RF01", "fridge_inventory_list|fridge_shopping_list");
        HomeActivity home = P7Home.open("fridge", fridge, HomeActivity.class);
        home.findViewById(R.id.btShoppingList).performClick();
        ShoppingListActivity list = P7Home.next(home, ShoppingListActivity.class);
        list.findViewById(R.id.add_list_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View ask = ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag("TextAudioDialog")).getView();
        // While the text is empty, Send must not be visible.
        assertFalse(ask.findViewById(R.id.send_button).getVisibility() == View.VISIBLE);
        ((TextView) ask.findViewById(R.id.editText)).setText("Eggs");
        // Clicked right after the text is set, with no idle in between. The await below covers any
        // posted work.
        ask.findViewById(R.id.send_button).performClick();
        P7Home.await(() -> AppDriver.texts(list).contains("Eggs"));
        AppDriver.picture(list, "shopping-list");
    }

    /**
     * J48: the drink assistant, opened from the fridge home's shortcut, suggests a time for the drink,
     * container and temperature tapped, and its timer reaches the fridge.
     */
    @Test
    public void drinkAssistantTimerReachesTheFridge() throws Exception {
        CandyAppliance fridge = P7Home.enrolled("fridge", "wifi", "RF01", "fridge_smart_drink_assistant");
        LanApplianceStandIn board = P7Home.onLan(fridge, "statusRefrigerator", null);
        HomeActivity home = P7Home.open("fridge", fridge, HomeActivity.class);
        P7Home.tap(home, home.getString(R.string.FR_FASTLINKS_SMART_DRINK_ASSISTANT));
        SmartDrinkAssistantActivity drinks = P7Home.next(home, SmartDrinkAssistantActivity.class);
        // Waits until the drink list has loaded before the picture and the taps.
        P7Home.await(() -> AppDriver.texts(drinks).contains("Nfc rf assistant beer"));
        AppDriver.picture(drinks, "drinks");
        // The drink, the container and the temperature are tapped in that order before the
        // suggestion picture.
        P7Home.tap(drinks, "Nfc rf assistant beer");
        P7Home.tap(drinks, "Nfc rf assistant 33 cl can");
        P7Home.tap(drinks, "Nfc rf assistant ambient");
        AppDriver.picture(drinks, "suggestion");
        // Starting the timer is expected to write "Ice" = "1" to the fridge.
        drinks.findViewById(R.id.fabTimer).performClick();
        P7Home.await(() -> board.writes().stream().anyMatch(w -> "1".equals(w.get("Ice"))));
    }
}
