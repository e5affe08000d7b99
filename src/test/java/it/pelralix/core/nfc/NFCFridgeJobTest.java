/*
 * These Robolectric tests drive the NFC fridge screens as a user would: NfcHome signs in, taps the
 * fridge's card on home, and brings an ApplianceNfcTag to the screen in front. The first test
 * reads statistics from the tag and checks how the list lays out its cards. It then picks eco mode
 * and confirms it, and checks that the tag receives SET_ECO with value 1. The second test runs the
 * drink assistant for two drinks and checks the minutes it shows, that the tag's SET_ICED_DRINK
 * entry holds them, and that the running countdown can be stopped.
 */
package it.pelralix.core.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import it.candy.nfclibrary.ShadowApplianceIsoDep;
import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;
import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.nfc.activities.FRDG_NFC_DrinkRunningActivity;
import it.pelralix.core.nfc.dialogs.NFCDrinkAssistantActivity;
import it.pelralix.core.nfc.activities.FRDG_NFC_00_ShowSelectedFridgePhone;
import it.pelralix.core.nfc.dialogs.NFCEcoModeActovity;
import standin.nfc.ApplianceNfcTag;

/**
 * J40: tapping an enrolled NFC fridge in the home opens its tab screen (statistics, functions,
 * care), its statistics read from the tag in view; eco mode chosen in the functions tab and confirmed
 * reaches the fridge through its tag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowApplianceIsoDep.class)
public class NFCFridgeJobTest {

    /**
     * After each test the rule takes the tag out of the field and closes the screens, so a test
     * never starts with the previous one's tag or activities.
     */
    @Rule
    public final NfcHome.Driver driver = new NfcHome.Driver();

    @Test
    public void statisticsShowAndEcoModeChosenInFunctionsTabReachesTheFridge() throws Exception {
        // The purchase date goes on the cloud's record before the app reads it; appliance() then
        // waits until the app has built its own appliance from that record.
        JSONObject held = NfcHome.inCloud(driver, "fridge", "FF").put("purchase_date", "2025-03-01");
        Activity screen = NfcHome.open(driver, NfcHome.appliance(held, driver));
        assertEquals(FRDG_NFC_00_ShowSelectedFridgePhone.class, screen.getClass());
        ViewPager tabs = screen.findViewById(R.id.container);
        // The tabs are visited from last to first, so the pager ends on tab 0 before the sync
        // button is clicked.
        for (int i = tabs.getAdapter().getCount() - 1; i >= 0; i--) {
            tabs.setCurrentItem(i);
            driver.step();
            AppDriver.picture(screen, "tab" + i);
        }
        screen.findViewById(R.id.statistic_synch).performClick();
        driver.step();
        // The door-open counter is set on the tag before it is touched, so the statistics read
        // from it carry that value.
        ApplianceNfcTag tag = new ApplianceNfcTag("31000001RF000001", new byte[6]);
        tag.doorOpenCounter = 12;
        NfcHome.touch(driver, tag);
        RecyclerView stats = screen.findViewById(R.id.stats_list);
        // This waits up to 10000 ms for more than two items; the assertion below fails the test if
        // the wait timed out.
        driver.runUntil(a -> stats.getAdapter().getItemCount() > 2, 10000);
        AppDriver.picture(screen, "statistics");
        assertTrue(stats.getAdapter().getItemCount() > 2);
        // The list scrolls: each card, scrolled to as a user would, is laid out with a height of
        // its own (a card as high as the list would hide the ones after it).
        for (int i = 0; i < stats.getAdapter().getItemCount(); i++) {
            stats.scrollToPosition(i);
            driver.step();
            // findViewByPosition returns null for a position that is not laid out, so the null
            // check catches a card the scroll did not bring in.
            View card = stats.getLayoutManager().findViewByPosition(i);
            assertTrue("the statistics tab shows its header and card " + i, card != null && card.getHeight() > 0 && card.getHeight() < stats.getHeight());
        }
        ListView functions = screen.findViewById(R.id.functions_list);
        String eco = screen.getString(R.string.NFC_RF_FUNCTIONS_ECO_MODE_NAME);
        // Only the rows laid out now are searched, with no scrolling as tapRow does, so the eco
        // row must be visible already; every row with that title gets clicked.
        for (int i = 0; i < functions.getChildCount(); i++) {
            View row = functions.getChildAt(i);
            if (eco.equals(((TextView) row.findViewById(R.id.cell_nfc_program_title)).getText().toString())) {
                row.findViewById(R.id.cell_nfc_program_button_0).performClick();
            }
        }
        driver.step();
        Activity confirm = driver.current();
        assertEquals(NFCEcoModeActovity.class, confirm.getClass());
        confirm.findViewById(R.id.dialog_start_button_confirm).performClick();
        driver.step();

        // The choice reaches the fridge only when the tag is brought again after confirming. The
        // (int) cast makes the lookup box the constant as an Integer.
        NfcHome.touch(driver, tag);
        driver.runUntil(a -> tag.functions.containsKey((int) CandyNFCCommandMessageBase.SET_ECO), 10000);
        assertEquals(Integer.valueOf(1), tag.functions.get((int) CandyNFCCommandMessageBase.SET_ECO));
    }

    @Test
    public void drinkAssistantGivesEachDrinksMinutesAndStartsTheirTimerOnTheFridge() throws Exception {
        // The record carries the drink assistant attribute before the app builds the appliance
        // from it.
        JSONObject held = NfcHome.inCloud(driver, "fridge", "FF").put("purchase_date", "2025-03-01").put("appliance_attributes", "fridge_smart_drink_assistant");
        Activity screen = NfcHome.open(driver, NfcHome.appliance(held, driver));
        ((ViewPager) screen.findViewById(R.id.container)).setCurrentItem(1);
        driver.step();
        // One tag serves both drinks; its functions map is cleared before each touch.
        ApplianceNfcTag tag = new ApplianceNfcTag("31000001RF000001", new byte[6]);
        // the data file's minutes for this fridge: warm beer in a 66 cl bottle, water at room temperature in 1.5 l
        String[][] drinks = {{"Nfc rf assistant beer", "Nfc rf assistant 66 glass bottle", "Nfc rf assistant warm", "60"},
                {"Nfc rf assistant water", "Nfc rf assistant 15 plastic bottle", "Nfc rf assistant ambient", "70"}};
        for (String[] drink : drinks) {
            tapRow(screen, R.id.functions_list, screen.getString(R.string.NFC_RF_FUNCTIONS_SMART_DRINK_NAME));
            Activity helper = driver.runUntil(a -> a instanceof NFCDrinkAssistantActivity, 10000);
            assertTrue(AppDriver.describe(helper), helper instanceof NFCDrinkAssistantActivity);
            AppDriver.picture(helper, "assistant");
            // If the helper opens without the drink spinner showing, its confirm button is tapped
            // first to reach the selection.
            if (helper.findViewById(R.id.icedrink_selectdrink_spinner) == null) AppDriver.tap(helper.findViewById(R.id.dialog_start_button_confirm));
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            // The spinners are in the order of columns 0 to 2 of each drinks row; column 3 is the
            // expected minutes.
            int[] spinners = {R.id.icedrink_selectdrink_spinner, R.id.icedrink_selectcontainer_spinner, R.id.icedrink_selecttemperature_spinner};
            for (int k = 0; k < 3; k++) {
                android.widget.Spinner spinner = helper.findViewById(spinners[k]);
                int at = -1;
                // If several entries match, the last one wins. The check below rejects position 0
                // as well as no match.
                for (int i = 0; i < spinner.getAdapter().getCount(); i++) if (drink[k].equals(String.valueOf(spinner.getAdapter().getItem(i)))) at = i;
                assertTrue(drink[k] + " offered", at > 0);
                spinner.setSelection(at);
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
            }
            AppDriver.picture(helper, drink[0]);
            AppDriver.tap(helper.findViewById(R.id.dialog_start_button_confirm));
            TextView result = helper.findViewById(R.id.icedrink_result_text1);
            AppDriver.picture(helper, drink[0] + " minutes");
            // The result must end with a space, the minutes and the short-minutes string, for
            // example " 60" followed by that string.
            assertTrue(result.getText().toString(), result.getText().toString().endsWith(" " + drink[3] + helper.getString(R.string.GEN_SHORT_MINUTES)));
            AppDriver.tap(helper.findViewById(R.id.dialog_start_button_confirm));
            driver.runUntil(a -> a == screen, 10000);
            // Clearing the map means the wait below sees only this drink's write, not the one left
            // by the drink before.
            tag.functions.clear();
            NfcHome.touch(driver, tag);
            driver.runUntil(a -> tag.functions.containsKey((int) CandyNFCCommandMessageBase.SET_ICED_DRINK), 10000);
            assertEquals(Integer.valueOf(drink[3]), tag.functions.get((int) CandyNFCCommandMessageBase.SET_ICED_DRINK));
            // Because the condition is never true, this just lets the app run for 500 ms; dialogs
            // still showing are then dismissed so they don't cover the next tap.
            driver.runUntil(a -> false, 500);
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) if (d.isShowing()) d.dismiss();
            // the assistant now shows the running drink, counting down from its minutes, and stop ends it
            tapRow(screen, R.id.functions_list, screen.getString(R.string.NFC_RF_FUNCTIONS_SMART_DRINK_NAME));
            Activity running = driver.runUntil(a -> a instanceof FRDG_NFC_DrinkRunningActivity, 10000);
            AppDriver.picture(running, drink[0] + " running");
            String left = ((TextView) running.findViewById(R.id.countdown_place)).getText().toString();
            // The countdown starts one minute below the chosen minutes: for 60 the text must start
            // with "59:".
            assertTrue(left, left.startsWith((Integer.parseInt(drink[3]) - 1) + ":"));
            AppDriver.tap(running.findViewById(R.id.stop_timer));
            // Stop returns to the fridge screen, which the next drink starts from.
            driver.runUntil(a -> a == screen, 10000);
        }
    }

    /** Taps the first button of the row of the list listId titled name, the list scrolled down to it. */
    private static void tapRow(Activity screen, int listId, String name) {
        ListView list = screen.findViewById(listId);
        // setSelection scrolls to each position in turn, and idling the looper lays the rows out,
        // because only laid-out rows are children to search.
        for (int p = 0; p < list.getAdapter().getCount(); p++) {
            list.setSelection(p);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (name.equals(((TextView) row.findViewById(R.id.cell_nfc_program_title)).getText().toString())) {
                    AppDriver.tap(row.findViewById(R.id.cell_nfc_program_button_0));
                    return;
                }
            }
        }
        // This is reached only after every position has been scrolled to without finding a row
        // with that title.
        throw new AssertionError(name + " not listed");
    }
}
