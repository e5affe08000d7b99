/*
 * Drives two NFC washer journeys end to end under Robolectric, with ShadowApplianceIsoDep
 * registered as a shadow and an ApplianceNfcTag object whose fields record what the app sent. Each
 * test enrolls a washer whose programs are given as JSON through NfcHome, opens its home screen,
 * and moves between screens by clicking views and then calling driver.step or driver.runUntil.
 * Those calls let the app advance before driver.current() is read, so each click is followed by
 * one of them. The tag is built only once the app is waiting for it, and the assertions then read
 * the program bytes it received.
 */
package it.pelralix.core.newnfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import it.candy.nfclibrary.ShadowApplianceIsoDep;
import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.newnfc.activities.NFCHomeActivity;
import it.pelralix.core.newnfc.activities.NFCHelpStartActivity;
import it.pelralix.core.newnfc.activities.NFCProgramsActivity;
import it.pelralix.core.newnfc.activities.NFCProgramsOldActivitiy;
import it.pelralix.core.nfc.activities.CreateProgramActivity;
import it.pelralix.core.newnfc.activities.NFCReadingWritingActivity;
import it.pelralix.core.newnfc.activities.NFCStartProgramActivity;
import it.pelralix.core.nfc.NfcHome;
import it.pelralix.core.p2.P2Appliances;
import standin.nfc.ApplianceNfcTag;

/**
 * J37: tapping an enrolled NFC washer in the home opens NFCHomeActivity; a special program picked
 * there, shown with its suggested load and detergent, is started on the washer through its tag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowApplianceIsoDep.class)
public class NFCWasherHomeJobTest {

    /**
     * A JUnit rule field, so each test method gets a fresh driver, because JUnit creates a new
     * instance of the test class for every test.
     */
    @Rule
    public final NfcHome.Driver driver = new NfcHome.Driver();

    @Test
    public void programPickedInNfcHomeIsStartedOnTheWasher() throws Exception {
        // The washer's only program has selector_position 7, and the last assertion expects that
        // same 7 at index 2 of the program the tag receives.
        CandyAppliance washer = NfcHome.enrolled(driver, "washer-nfc", "2D", P2Appliances.programJson("p1",
                "NFC_PROGRAM_NAME_2D_TOTAL_CARE", 1, "selector_position", "7", "default_soil_level", "2",
                "minimum_soil_level", "1", "maximum_soil_level", "4", "maximum_spin_speed", "12"));
        // The cast fails with ClassCastException if opening the washer leads to any screen other
        // than NFCHomeActivity.
        NFCHomeActivity home = (NFCHomeActivity) NfcHome.open(driver, washer);
        AppDriver.picture(home, "shortcuts");
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        // The first tab must show the wash phase string in upper case; String.valueOf turns the
        // tab's CharSequence text into a String for the comparison.
        assertEquals(home.getString(R.string.WA_PHASE_WASH).toUpperCase(), String.valueOf(tabs.getTabAt(0).getText()));
        home.showPrograms();
        // showPrograms only asks for the next screen, and the step lets it come up before
        // driver.current() is read.
        driver.step();
        Activity programs = driver.current();
        assertTrue(programs instanceof NFCProgramsActivity);
        // the special programs' info shows its help, and close goes back to the programs
        AppDriver.tap(programs.findViewById(R.id.info_button));
        // Waits, bounded by 10000, until the foreground activity is the help screen, and returns
        // it.
        Activity info = driver.runUntil(a -> a instanceof NFCHelpStartActivity, 10000);
        AppDriver.picture(info, "special programs help");
        // containsAll checks only that both strings appear somewhere on the screen, in any order.
        assertTrue(AppDriver.texts(info).containsAll(java.util.Arrays.asList(info.getString(R.string.NFC_SPECIAL_PROGRAMS_SUBTITLE),
                info.getString(R.string.NFC_SPECIAL_PROGRAMS_DESCRIPTION))));
        AppDriver.tap(info.findViewById(R.id.close_button));
        // The comparison is by identity, so closing the help must bring back the same programs
        // activity rather than a new one.
        assertEquals(programs, driver.runUntil(a -> a == programs, 10000));
        RecyclerView list = programs.findViewById(R.id.nfc_recycler_helper);
        // Clicks the second row of the programs list; findViewHolderForAdapterPosition returns
        // null for a row not laid out, and the test would then fail here.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        driver.step();
        Activity start = driver.current();
        assertTrue(start instanceof NFCStartProgramActivity);
        AppDriver.picture(start, "program");
        // Both labels are checked against strings looked up by resource name through words.
        assertEquals(words(start, "NEW_NFC_WIZARD_FULL"), ((TextView) start.findViewById(R.id.program_charge)).getText().toString());
        assertEquals(words(start, "NEW_NFC_WM_WIZARD_DETERGENT_POWDER"), ((TextView) start.findViewById(R.id.detergetDescLabel)).getText().toString());
        start.findViewById(R.id.select).performClick();
        driver.step();
        // The tag is created only after the start screen has handed over to the reading and
        // writing screen.
        ApplianceNfcTag tag = new ApplianceNfcTag("31000001WM000001", new byte[6]);
        assertTrue(driver.current() instanceof NFCReadingWritingActivity);
        AppDriver.picture(driver.current(), "prepare");
        // readWrite must report true before the tag's recorded program is inspected.
        assertTrue(NfcHome.readWrite(driver, tag));
        assertNotNull("program start reached the washer", tag.startedProgram);
        assertEquals(7, tag.startedProgram[2]);
    }

    @Test
    public void aCycleOfMyOwnIsSavedListedAndSentToTheWasher() throws Exception {
        // Two programs are enrolled; the second one, Synthetics, has selector_position 3, which
        // the last assertion expects to reach the washer.
        CandyAppliance washer = NfcHome.enrolled(driver, "washer-nfc", "2D",
                P2Appliances.programJson("p1", "NFC_PROGRAM_NAME_2D_TOTAL_CARE", 1, "selector_position", "7",
                        "maximum_temperature", "4", "maximum_spin_speed", "4", "minimum_soil_level", "1", "maximum_soil_level", "4"),
                P2Appliances.programJson("p2", "NFC_PROGRAM_NAME_2D_SYNTHETICS", 2, "selector_position", "3",
                        "maximum_temperature", "5", "maximum_spin_speed", "4", "minimum_soil_level", "0", "maximum_soil_level", "4"));
        NFCHomeActivity home = (NFCHomeActivity) NfcHome.open(driver, washer);
        String myCycles = home.getString(R.string.NEW_NFC_MY_CYCLES);
        // Finds the first TextView showing the "my cycles" string; get() throws if none is shown.
        android.view.View item = AppDriver.views(home, TextView.class).stream().filter(t -> myCycles.contentEquals(t.getText())).findFirst().get();
        while (!item.hasOnClickListeners()) item = (android.view.View) item.getParent();
        item.performClick();
        Activity cycles = driver.runUntil(a -> a instanceof NFCProgramsOldActivitiy, 10000);
        AppDriver.tap(cycles.findViewById(R.id.programs_add_program));
        Activity create = driver.runUntil(a -> a instanceof CreateProgramActivity, 10000);
        // a blank name is refused: the name step stays
        android.widget.EditText name = create.findViewById(R.id.program_create_params_enter_name_input);
        // A name made only of spaces must be refused: after the tap the name input is still shown.
        name.setText("   ");
        AppDriver.tap(create.findViewById(R.id.proram_create_select_name));
        assertTrue(name.isShown());
        name.setText("Sheets");
        AppDriver.tap(create.findViewById(R.id.proram_create_select_name));
        // the second program, then 40 degrees, 800 spins and high soil: none the first of its step
        android.widget.ListView programs = AppDriver.views(create, android.widget.ListView.class).get(0);
        // Runs the queued main-thread work so the programs list has its children before
        // getChildAt(1) is read; without it getChildAt could return null.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        AppDriver.picture(create, "programs");
        programs.performItemClick(programs.getChildAt(1), 1, 1);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Three wizard steps in turn, each using the stop index from this array: 3, then 2, then
        // 3.
        for (int stop : new int[]{3, 2, 3}) {
            AppDriver.picture(create, "step");
            // The stepper is looked up again on every step instead of being kept from an earlier
            // one.
            it.pelralix.core.nfc.customviews.NFCStepperView stepper = create.findViewById(R.id.cell_create_program_stepper);
            // Taps first near the left edge, at x = 1 and half the stepper's height.
            AppDriver.tap(stepper, 1, stepper.getHeight() / 2f);
            // The stepper's private vals array is read by reflection and used as x coordinates:
            // the second tap lands at vals[stop].
            int[] stops = org.robolectric.util.ReflectionHelpers.getField(stepper, "vals");
            AppDriver.tap(stepper, stops[stop], stepper.getHeight() / 2f);
            AppDriver.tap(create.findViewById(R.id.cell_create_program_stepper_button));
        }
        AppDriver.picture(create, "recap");
        // The list of screen texts is the failure message, so a missing "40°" shows what the recap
        // held instead.
        assertTrue(AppDriver.texts(create).toString(), AppDriver.texts(create).contains("40°"));
        AppDriver.tap(create.findViewById(R.id.cell_create_program_save));
        // Saving must return to the same cycles activity that opened the wizard.
        driver.runUntil(a -> a == cycles, 10000);
        // listed under my cycles, and sent to the washer from there
        android.widget.ListView list = cycles.findViewById(R.id.programs_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Clicks every row of type MY_PROG; the click is made with a null view and the row
            // index as both position and id.
            if (((it.pelralix.core.nfc.models.ProgramsListObject) list.getAdapter().getItem(i)).type == it.pelralix.core.nfc.models.ProgramsListObject.MY_PROG) list.performItemClick(null, i, i);
        }
        // Waits until the saved cycle's name appears on the cycles screen.
        driver.runUntil(a -> AppDriver.texts(cycles).contains("Sheets"), 10000);
        assertTrue(AppDriver.texts(cycles).toString(), AppDriver.texts(cycles).contains("Sheets"));
        AppDriver.picture(cycles, "my cycles");
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.cell_nfc_program_title);
            // Only laid-out children are searched; rows without a title view are skipped, and the
            // first button of the row titled Sheets is clicked.
            if (title != null && "Sheets".contentEquals(title.getText())) list.getChildAt(i).findViewById(R.id.cell_nfc_program_button_0).performClick();
        }
        driver.step();
        // The start dialog's "start now" button is clicked after a step has brought the dialog up.
        driver.current().findViewById(R.id.dialog_start_button_start_now).performClick();
        driver.step();
        ApplianceNfcTag tag = new ApplianceNfcTag("31000001WM000001", new byte[6]);
        NfcHome.touch(driver, tag);
        // Either a started or a stored program on the tag ends the wait, bounded by 15000, and the
        // test accepts both.
        driver.runUntil(a -> tag.startedProgram != null || tag.storedProgram != null, 15000);
        byte[] sent = tag.startedProgram != null ? tag.startedProgram : tag.storedProgram;
        assertNotNull("my cycle reached the washer", sent);
        // 3 is the selector_position of the second program, the one picked in the wizard.
        assertEquals(3, sent[2]);
    }

    /** The words of the string named key (which the code reads by name). */
    private static String words(Activity screen, String key) {
        // getIdentifier returns 0 when no string resource has that name, and the assertion then
        // fails with the key as its message.
        int id = screen.getResources().getIdentifier(key, "string", screen.getPackageName());
        assertTrue(key, id != 0);
        return screen.getString(id);
    }
}
