package it.pelralix.core.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import it.candy.nfclibrary.ShadowApplianceIsoDep;
import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.nfc.activities.DSHW_NFC_00_ShowSelectedDishWasherPhone;
import it.pelralix.core.nfc.activities.DWWaterHardnessActivity;
import it.pelralix.core.nfc.activities.HelpOnLineTDActivity;
import it.pelralix.core.nfc.activities.TMBD_NFC_00_ShowSelectedTumbleDryerPhone;
import it.pelralix.core.nfc.dialogs.NFCStartProgramDWActivity;
import it.pelralix.core.nfc.dialogs.NFCStartProgramTDActivity;
import it.pelralix.core.nfc.dialogs.NFCStatsWaitNFCDialog;
import it.pelralix.core.nfc.models.ProgramsListObject;
import it.pelralix.core.p2.P2Appliances;
import it.pelralix.core.persistence.PersistenceStatistics;
import standin.nfc.ApplianceNfcTag;

/**
 * J39: tapping an enrolled NFC dishwasher in the home opens its tab screen; the water hardness
 * picked from its care tab is written to the dishwasher through its tag, a program of its
 * programs tab is started on it, and its statistics tab reads it through the tag and queues the
 * counters' upload for the dishwasher; the NFC tumble dryer's tab screen starts a program of its
 * programs tab on the dryer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowApplianceIsoDep.class)
public class NFCDishwasherTabsJobTest {

    @Rule
    public final NfcHome.Driver driver = new NfcHome.Driver();

    @Test
    public void waterHardnessPickedInCareTabIsWrittenToTheDishwasher() throws Exception {
        Activity screen = NfcHome.open(driver, NfcHome.enrolled(driver, "dishwasher", "DW_LED"));
        assertEquals(DSHW_NFC_00_ShowSelectedDishWasherPhone.class, screen.getClass());
        ((ViewPager) screen.findViewById(R.id.container)).setCurrentItem(2);
        driver.step();
        RecyclerView care = screen.findViewById(R.id.cares_list);
        care.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card_view).performClick();
        driver.step();
        Activity hardness = driver.current();
        assertEquals(DWWaterHardnessActivity.class, hardness.getClass());
        ((ListView) hardness.findViewById(R.id.activity_waterhardness_options)).performItemClick(null, 4, 4);
        hardness.findViewById(R.id.activity_waterhardness_transfersettings).performClick();

        ApplianceNfcTag tag = new ApplianceNfcTag("31000001DW000001", new byte[6]);
        NfcHome.touch(driver, tag);
        driver.runUntil(a -> tag.waterHardness == 4, 10000);
        assertEquals(4, tag.waterHardness);
    }

    @Test
    public void tumbleDryerCareTabOpensItsHelpOnline() throws Exception {
        Activity screen = NfcHome.open(driver, NfcHome.enrolled(driver, "tumble_dryer", "TD"));
        ((ViewPager) screen.findViewById(R.id.container)).setCurrentItem(2);
        driver.step();
        AppDriver.picture(screen, "td-care");
        RecyclerView care = screen.findViewById(R.id.cares_list);
        for (int i = 0; i < care.getChildCount(); i++) {
            TextView label = care.getChildAt(i).findViewById(R.id.care_card_label);
            if (screen.getString(R.string.NFC_CARE_HELP_ONLINE).contentEquals(label.getText())) care.getChildAt(i).findViewById(R.id.card_view).performClick();
        }
        driver.step();
        assertEquals(HelpOnLineTDActivity.class, driver.current().getClass());
    }

    /** Opens the drawer of the appliance's own programs (a tap on its header row). */
    private static void openMachineDrawer(Activity screen) {
        ListView list = screen.findViewById(R.id.programs_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((ProgramsListObject) list.getAdapter().getItem(i)).type == 1) list.performItemClick(null, i, i);
        }
    }

    /** Taps the first button of the row of the list listId that shows name. */
    private static void tapRowButton(Activity screen, int listId, String name) {
        ListView list = screen.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.cell_nfc_program_title);
            if (title != null && name.equals(title.getText().toString())) {
                list.getChildAt(i).findViewById(R.id.cell_nfc_program_button_0).performClick();
                return;
            }
        }
        throw new IllegalStateException("no row " + name + " in " + AppDriver.describe(screen));
    }

    @Test
    public void programStartedFromProgramsTabReachesTheDishwasher() throws Exception {
        Activity screen = NfcHome.open(driver, NfcHome.enrolled(driver, "dishwasher", "DW_LED",
                P2Appliances.programJson("p1", "NFC_DW_PROGRAM_LED_ECO", 1, "cycle_name", "3")));
        ((ViewPager) screen.findViewById(R.id.container)).setCurrentItem(1);
        driver.step();
        openMachineDrawer(screen);
        driver.step();
        AppDriver.picture(screen, "programs");
        tapRowButton(screen, R.id.programs_list, "Eco");
        driver.step();
        Activity start = driver.current();
        assertEquals(NFCStartProgramDWActivity.class, start.getClass());
        start.findViewById(R.id.dialog_start_button_start_now).performClick();
        driver.step();

        ApplianceNfcTag tag = new ApplianceNfcTag("31000001DW000001", new byte[6]);
        NfcHome.touch(driver, tag);
        driver.runUntil(a -> tag.startedProgram != null, 10000);
        assertNotNull("program start reached the dishwasher", tag.startedProgram);
        assertEquals(3, tag.startedProgram[2]);
    }

    @Test
    public void statisticsSyncReadsTheTag() throws Exception {
        CandyAppliance dishwasher = NfcHome.enrolled(driver, "dishwasher", "DW_LED");
        Activity screen = NfcHome.open(driver, dishwasher);
        screen.findViewById(R.id.statistic_synch).performClick();
        driver.step();
        AppDriver.picture(screen, "sync");
        assertTrue(((FragmentActivity) screen).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof NFCStatsWaitNFCDialog));

        ApplianceNfcTag tag = new ApplianceNfcTag("31000001DW000001", new byte[6]);
        tag.programCycles[0] = 5;
        tag.programCycles[2] = 3;
        tag.temperatureCounters[1] = 8;
        NfcHome.touch(driver, tag);
        RecyclerView stats = screen.findViewById(R.id.stats_list);
        driver.runUntil(a -> stats.getAdapter().getItemCount() > 1 && PersistenceStatistics.getJob(a) != null, 10000);
        AppDriver.picture(screen, "read");
        assertTrue(stats.getAdapter().getItemCount() > 1);
        String[] upload = PersistenceStatistics.getJob(screen);
        assertEquals("the counters' upload job holds the dishwasher", dishwasher.uid, upload == null ? null : upload[1]);
    }

    @Test
    public void tumbleDryerProgramStartedFromItsProgramsTabReachesTheDryer() throws Exception {
        Activity screen = NfcHome.open(driver, NfcHome.enrolled(driver, "tumble_dryer", "TD",
                P2Appliances.programJson("p1", "NFC_TD_PROGRAM_NAME_ECO", 1, "selector_position", "2")));
        assertEquals(TMBD_NFC_00_ShowSelectedTumbleDryerPhone.class, screen.getClass());
        assertNotNull(screen.findViewById(R.id.progrmas_synch_washer));
        openMachineDrawer(screen);
        driver.step();
        tapRowButton(screen, R.id.programs_list, screen.getString(R.string.NFC_TD_PROGRAM_NAME_ECO));
        driver.step();
        Activity start = driver.current();
        assertEquals(NFCStartProgramTDActivity.class, start.getClass());
        start.findViewById(R.id.dialog_start_button_start_now).performClick();
        driver.step();

        ApplianceNfcTag tag = new ApplianceNfcTag("31000001TD000001", new byte[6]);
        NfcHome.touch(driver, tag);
        driver.runUntil(a -> tag.startedProgram != null, 10000);
        assertNotNull("program start reached the dryer", tag.startedProgram);
        assertEquals(2, tag.startedProgram[2]);
    }
}
