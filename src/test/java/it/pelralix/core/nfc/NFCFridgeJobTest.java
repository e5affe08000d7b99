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

    @Rule
    public final NfcHome.Driver driver = new NfcHome.Driver();

    @Test
    public void statisticsShowAndEcoModeChosenInFunctionsTabReachesTheFridge() throws Exception {
        JSONObject held = NfcHome.inCloud(driver, "fridge", "FF").put("purchase_date", "2025-03-01");
        Activity screen = NfcHome.open(driver, NfcHome.appliance(held, driver));
        assertEquals(FRDG_NFC_00_ShowSelectedFridgePhone.class, screen.getClass());
        ViewPager tabs = screen.findViewById(R.id.container);
        for (int i = tabs.getAdapter().getCount() - 1; i >= 0; i--) {
            tabs.setCurrentItem(i);
            driver.step();
            AppDriver.picture(screen, "tab" + i);
        }
        screen.findViewById(R.id.statistic_synch).performClick();
        driver.step();
        ApplianceNfcTag tag = new ApplianceNfcTag("31000001RF000001", new byte[6]);
        tag.doorOpenCounter = 12;
        NfcHome.touch(driver, tag);
        RecyclerView stats = screen.findViewById(R.id.stats_list);
        driver.runUntil(a -> stats.getAdapter().getItemCount() > 2, 10000);
        AppDriver.picture(screen, "statistics");
        assertTrue(stats.getAdapter().getItemCount() > 2);
        // The list scrolls: each card, scrolled to as a user would, is laid out with a height of
        // its own (a card as high as the list would hide the ones after it).
        for (int i = 0; i < stats.getAdapter().getItemCount(); i++) {
            stats.scrollToPosition(i);
            driver.step();
            View card = stats.getLayoutManager().findViewByPosition(i);
            assertTrue("the statistics tab shows its header and card " + i, card != null && card.getHeight() > 0 && card.getHeight() < stats.getHeight());
        }
        ListView functions = screen.findViewById(R.id.functions_list);
        String eco = screen.getString(R.string.NFC_RF_FUNCTIONS_ECO_MODE_NAME);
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

        NfcHome.touch(driver, tag);
        driver.runUntil(a -> tag.functions.containsKey((int) CandyNFCCommandMessageBase.SET_ECO), 10000);
        assertEquals(Integer.valueOf(1), tag.functions.get((int) CandyNFCCommandMessageBase.SET_ECO));
    }
}
