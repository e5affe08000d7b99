/*
 * Drives the tab screens of the NFC dishwasher and tumble dryer. Tests switch the ViewPager to
 * page 1 for programs and page 2 for care, find rows by their label text, click them, and bring an
 * ApplianceNfcTag to the phone with NfcHome.touch. They then assert on the fields the tag recorded
 * or on the screens and dialogs that follow. The helpers split the work: lastReport walks care,
 * check-up and report up to the result screen; assertGood and assertFault check that screen;
 * openMachineDrawer and tapRowButton reach a program's start dialog; warningShown waits for the
 * warning after a start. Error codes shown in a fault result must be registered on the driver's
 * cloud before the screen is opened.
 */
package it.pelralix.core.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.List;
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
import it.pelralix.core.nfc.activities.CheckUpResultDWActivity;
import it.pelralix.core.nfc.activities.CheckUpResultTDActivity;
import it.pelralix.core.nfc.activities.DSHW_NFC_00_ShowSelectedDishWasherPhone;
import it.pelralix.core.nfc.activities.DWWaterHardnessActivity;
import it.pelralix.core.nfc.activities.HelpOnLineTDActivity;
import it.pelralix.core.nfc.activities.TMBD_NFC_00_ShowSelectedTumbleDryerPhone;
import it.pelralix.core.nfc.dialogs.NFCStartProgramDWActivity;
import it.pelralix.core.nfc.dialogs.NFCStartProgramTDActivity;
import it.pelralix.core.nfc.dialogs.NFCStatsWaitNFCDialog;
import it.pelralix.core.nfc.dialogs.NFCWarningOperationResultDialog;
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

    /**
     * A JUnit rule field, so each test method gets a fresh driver.
     */
    @Rule
    public final NfcHome.Driver driver = new NfcHome.Driver();

    @Test
    public void waterHardnessPickedInCareTabIsWrittenToTheDishwasher() throws Exception {
        // An enrolled "dishwasher" with interface "DW_LED" must open the dishwasher tab screen.
        Activity screen = NfcHome.open(driver, NfcHome.enrolled(driver, "dishwasher", "DW_LED"));
        assertEquals(DSHW_NFC_00_ShowSelectedDishWasherPhone.class, screen.getClass());
        ((ViewPager) screen.findViewById(R.id.container)).setCurrentItem(2);
        driver.step();
        RecyclerView care = screen.findViewById(R.id.cares_list);
        // The card of the second care row opens the water hardness screen.
        care.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.card_view).performClick();
        driver.step();
        Activity hardness = driver.current();
        assertEquals(DWWaterHardnessActivity.class, hardness.getClass());
        ((ListView) hardness.findViewById(R.id.activity_waterhardness_options)).performItemClick(null, 4, 4);
        hardness.findViewById(R.id.activity_waterhardness_transfersettings).performClick();

        ApplianceNfcTag tag = new ApplianceNfcTag("31000001DW000001", new byte[6]);
        NfcHome.touch(driver, tag);
        // The write happens after the tag is touched, so the test waits for the tag's field to
        // change.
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
        // Only laid-out cards are searched, and every card labelled with the help-online string is
        // clicked; if none matches, the class assertion below fails.
        for (int i = 0; i < care.getChildCount(); i++) {
            TextView label = care.getChildAt(i).findViewById(R.id.care_card_label);
            if (screen.getString(R.string.NFC_CARE_HELP_ONLINE).contentEquals(label.getText())) care.getChildAt(i).findViewById(R.id.card_view).performClick();
        }
        driver.step();
        assertEquals(HelpOnLineTDActivity.class, driver.current().getClass());
    }

    @Test
    public void tumbleDryerCheckUpReportsShowNoFaultThenTheFaultFound() throws Exception {
        // The code is registered before the screen opens, because the fault result later shows its
        // text and suggestion.
        errorCode("5", "E5-Heater fault", "Clean the filter");
        Activity screen = NfcHome.open(driver, NfcHome.enrolled(driver, "tumble_dryer", "TD"));
        ApplianceNfcTag tag = new ApplianceNfcTag("31000001TD000001", new byte[6]);
        // Before lineTestResult is set, the tag reports no fault, and the result must carry the
        // dryer's own positive verdict string.
        assertGood(lastReport(screen, tag, CheckUpResultTDActivity.class), R.string.NFC_TD_CARE_CHECK_UP_POSITIVE_FEEDBACK);
        // assertGood finishes the result screen, so this waits for the tab screen to be in front
        // again.
        driver.runUntil(a -> a == screen, 10000);
        // 5 matches the code registered above, so the second report must show that fault.
        tag.lineTestResult = 5;
        assertFault(lastReport(screen, tag, CheckUpResultTDActivity.class));
    }

    @Test
    public void dishwasherCheckUpReportsShowNoFaultThenTheFaultFound() throws Exception {
        errorCode("5", "E5-Heater fault", "Clean the filter");
        Activity screen = NfcHome.open(driver, NfcHome.enrolled(driver, "dishwasher", "DW_LED"));
        ApplianceNfcTag tag = new ApplianceNfcTag("31000001DW000001", new byte[6]);
        // The dishwasher's good result uses a different verdict string from the dryer's.
        assertGood(lastReport(screen, tag, CheckUpResultDWActivity.class), R.string.CHECK_UP_RESULT_EVERYTHING_ALLRIGHT);
        driver.runUntil(a -> a == screen, 10000);
        tag.lineTestResult = 5;
        assertFault(lastReport(screen, tag, CheckUpResultDWActivity.class));
    }

    /** An error code the cloud explains, with one suggestion. */
    private void errorCode(String code, String claim, String suggestion) throws Exception {
        // The cloud is started before the code is added to it; the same "washer" argument is used
        // for both appliances.
        driver.startCloud();
        driver.cloud.addErrorCode(code, claim, "washer", suggestion);
    }

    /** Care tab, check-up, "Last report", the tag at the phone: the result screen that opens. */
    private Activity lastReport(Activity screen, ApplianceNfcTag tag, Class<? extends Activity> result) throws Exception {
        ((ViewPager) screen.findViewById(R.id.container)).setCurrentItem(2);
        driver.step();
        RecyclerView care = screen.findViewById(R.id.cares_list);
        for (int i = 0; i < care.getChildCount(); i++) {
            TextView label = care.getChildAt(i).findViewById(R.id.care_card_label);
            if (screen.getString(R.string.NFC_CARE_CHECK_UP).contentEquals(label.getText())) care.getChildAt(i).findViewById(R.id.card_view).performClick();
        }
        Activity check = driver.runUntil(a -> a != screen, 10000);
        AppDriver.tap(check.findViewById(R.id.care_readyfs_report));
        // the app asks for the tag, then the tag is brought to the phone
        driver.runUntil(a -> a == screen && it.candy.nfclibrary.classes.STDriver.isWaitingForTag(), 10000);
        NfcHome.touch(driver, tag);
        // Waits for an instance of the expected result class; the exact class is then checked, so
        // a subclass would fail.
        Activity shown = driver.runUntil(result::isInstance, 10000);
        assertEquals(result, shown.getClass());
        return shown;
    }

    /** A report with no fault reads as a good result (check-up finished, its verdict, health 100%); then it is closed. */
    private static void assertGood(Activity good, int verdict) {
        AppDriver.picture(good, "no fault");
        // A good result shows the positive view and hides the negative one.
        assertTrue(good.findViewById(R.id.positive).isShown());
        assertFalse(good.findViewById(R.id.negative).isShown());
        assertTrue(AppDriver.texts(good).toString(), AppDriver.texts(good).containsAll(Arrays.asList(good.getString(R.string.CHECK_UP_FINISHED), good.getString(verdict), "100%")));
        // The result screen is finished here so that callers can wait for the tab screen again.
        good.finish();
    }

    private static void assertFault(Activity result) {
        AppDriver.picture(result, "fault");
        assertTrue(result.findViewById(R.id.negative).isShown());
        // its heading over the fault, then the suggestions' heading
        List<String> shown = AppDriver.texts(result);
        // The heading must come before the fault and the fault before the suggestions heading; a
        // missing text gives indexOf -1 and breaks the chain, for example fault index 3 < -1 is
        // false.
        int heading = shown.indexOf(result.getString(R.string.CNY_SELF_CHECKUP_NOT_OK_MESSAGE));
        assertTrue(shown.toString(), heading >= 0 && heading < shown.indexOf("E05 - Heater fault")
                && shown.indexOf("E05 - Heater fault") < shown.indexOf(result.getString(R.string.NEW_NFC_SUGGESTIONS_TITLE)));
        // The cloud's "E5-Heater fault" is expected to appear here as "E05 - Heater fault".
        assertEquals("E05 - Heater fault", ((TextView) result.findViewById(R.id.nfc_result_fail_error_subtitle)).getText().toString());
        // Exactly one entry, the single suggestion registered with the error code.
        assertEquals(1, ((ListView) result.findViewById(R.id.errorlist)).getAdapter().getCount());
        assertTrue(result.findViewById(R.id.gohelponline).isShown());
    }

    /** Opens the drawer of the appliance's own programs (a tap on its header row). */
    private static void openMachineDrawer(Activity screen) {
        ListView list = screen.findViewById(R.id.programs_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every row of type 1 is clicked by position, with a null view and the index used as
            // the id.
            if (((ProgramsListObject) list.getAdapter().getItem(i)).type == 1) list.performItemClick(null, i, i);
        }
    }

    /** Taps the first button of the row of the list listId that shows name. */
    private static void tapRowButton(Activity screen, int listId, String name) {
        ListView list = screen.findViewById(listId);
        // Only laid-out children are searched; the first row with a matching title has its first
        // button clicked, and the method returns at once.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.cell_nfc_program_title);
            if (title != null && name.equals(title.getText().toString())) {
                list.getChildAt(i).findViewById(R.id.cell_nfc_program_button_0).performClick();
                return;
            }
        }
        // Failing with a description of the screen shows which rows were present when the name is
        // not found.
        throw new IllegalStateException("no row " + name + " in " + AppDriver.describe(screen));
    }

    @Test
    public void programStartedFromProgramsTabReachesTheDishwasher() throws Exception {
        // The program's cycle_name is 3, the value expected at index 2 of what the tag receives.
        Activity screen = NfcHome.open(driver, NfcHome.enrolled(driver, "dishwasher", "DW_LED",
                P2Appliances.programJson("p1", "NFC_DW_PROGRAM_LED_ECO", 1, "cycle_name", "3")));
        ((ViewPager) screen.findViewById(R.id.container)).setCurrentItem(1);
        driver.step();
        openMachineDrawer(screen);
        driver.step();
        AppDriver.picture(screen, "programs");
        // The dishwasher's row is found by the literal text "Eco", while the dryer's row below is
        // found through a string resource.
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
        // Clicking the sync button must bring up an NFCStatsWaitNFCDialog fragment before any tag
        // is touched.
        screen.findViewById(R.id.statistic_synch).performClick();
        driver.step();
        AppDriver.picture(screen, "sync");
        assertTrue(((FragmentActivity) screen).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof NFCStatsWaitNFCDialog));

        ApplianceNfcTag tag = new ApplianceNfcTag("31000001DW000001", new byte[6]);
        // The counters are set before the touch, since the tag's state at that moment is what the
        // app reads.
        tag.programCycles[0] = 5;
        tag.programCycles[2] = 3;
        tag.temperatureCounters[1] = 8;
        NfcHome.touch(driver, tag);
        RecyclerView stats = screen.findViewById(R.id.stats_list);
        // The wait ends only when the stats list has more than one item and a statistics job has
        // been persisted.
        driver.runUntil(a -> stats.getAdapter().getItemCount() > 1 && PersistenceStatistics.getJob(a) != null, 10000);
        AppDriver.picture(screen, "read");
        assertTrue(stats.getAdapter().getItemCount() > 1);
        String[] upload = PersistenceStatistics.getJob(screen);
        // Index 1 of the stored job must be the dishwasher's uid; the null check makes a missing
        // job fail with this message instead of a NullPointerException.
        assertEquals("the counters' upload job holds the dishwasher", dishwasher.uid, upload == null ? null : upload[1]);
    }

    @Test
    public void tumbleDryerProgramStartedFromItsProgramsTabReachesTheDryer() throws Exception {
        Activity screen = NfcHome.open(driver, NfcHome.enrolled(driver, "tumble_dryer", "TD",
                P2Appliances.programJson("p1", "NFC_TD_PROGRAM_NAME_ECO", 1, "selector_position", "2")));
        // A "tumble_dryer" with interface "TD" must open the dryer's tab screen, which holds the
        // programs sync view.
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

        // the dryer's door is open: the board answers the start with that warning
        ApplianceNfcTag tag = new ApplianceNfcTag("31000001TD000001", new byte[6]);
        // Set before the touch, so the reply to the start carries this warning.
        tag.startWarnings = 4;
        NfcHome.touch(driver, tag);
        driver.runUntil(a -> tag.startedProgram != null, 10000);
        assertNotNull("program start reached the dryer", tag.startedProgram);
        // 2 is the selector_position of the dryer's program.
        assertEquals(2, tag.startedProgram[2]);
        android.app.Dialog warning = warningShown(screen);
        // The dialog text is trimmed before it is compared.
        assertEquals("Warning td open door", ((TextView) warning.findViewById(R.id.dialog_confirm_text)).getText().toString().trim());
        AppDriver.tap(warning.findViewById(R.id.button));
        // Waits for the warning to close before the second start, so warningShown finds the new
        // dialog.
        driver.runUntil(a -> !warning.isShowing(), 5000);
        assertFalse(warning.isShowing());
        // a second start in a row still meets the open door: the app tells to call the assistance
        tapRowButton(screen, R.id.programs_list, screen.getString(R.string.NFC_TD_PROGRAM_NAME_ECO));
        driver.step();
        driver.current().findViewById(R.id.dialog_start_button_start_now).performClick();
        driver.step();
        // Clearing the recorded program makes the wait below end on the second start rather than
        // on the first.
        tag.startedProgram = null;
        NfcHome.touch(driver, tag);
        driver.runUntil(a -> tag.startedProgram != null, 10000);
        android.app.Dialog call = warningShown(screen);
        // After the second start in a row, the dialog text asks for technical assistance; unlike
        // the first warning, it is compared untrimmed.
        assertEquals("CALL TECH ASSISTANT", ((TextView) call.findViewById(R.id.dialog_confirm_text)).getText().toString());
    }

    /** The start's warning dialog, once it shows. */
    private android.app.Dialog warningShown(Activity screen) throws InterruptedException {
        androidx.fragment.app.FragmentManager fm = ((FragmentActivity) screen).getSupportFragmentManager();
        // Waits, bounded by 20000, for a warning dialog fragment whose dialog exists and is
        // showing.
        driver.runUntil(a -> fm.getFragments().stream().anyMatch(f -> f instanceof NFCWarningOperationResultDialog
                && ((NFCWarningOperationResultDialog) f).getDialog() != null && ((NFCWarningOperationResultDialog) f).getDialog().isShowing()), 20000);
        // The first showing warning dialog is taken; if none is found, the null result fails the
        // assertion below with its message.
        android.app.Dialog shown = fm.getFragments().stream().filter(f -> f instanceof NFCWarningOperationResultDialog
                && ((NFCWarningOperationResultDialog) f).getDialog().isShowing()).map(f -> ((NFCWarningOperationResultDialog) f).getDialog()).findFirst().orElse(null);
        assertNotNull("the start's warning shows", shown);
        return shown;
    }
}
