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
import it.pelralix.core.newnfc.activities.NFCProgramsActivity;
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

    @Rule
    public final NfcHome.Driver driver = new NfcHome.Driver();

    @Test
    public void programPickedInNfcHomeIsStartedOnTheWasher() throws Exception {
        CandyAppliance washer = NfcHome.enrolled(driver, "washer-nfc", "2D", P2Appliances.programJson("p1",
                "NFC_PROGRAM_NAME_2D_TOTAL_CARE", 1, "selector_position", "7", "default_soil_level", "2",
                "minimum_soil_level", "1", "maximum_soil_level", "4", "maximum_spin_speed", "12"));
        NFCHomeActivity home = (NFCHomeActivity) NfcHome.open(driver, washer);
        AppDriver.picture(home, "shortcuts");
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        assertEquals(home.getString(R.string.WA_PHASE_WASH).toUpperCase(), String.valueOf(tabs.getTabAt(0).getText()));
        home.showPrograms();
        driver.step();
        Activity programs = driver.current();
        assertTrue(programs instanceof NFCProgramsActivity);
        RecyclerView list = programs.findViewById(R.id.nfc_recycler_helper);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        driver.step();
        Activity start = driver.current();
        assertTrue(start instanceof NFCStartProgramActivity);
        AppDriver.picture(start, "program");
        assertEquals(words(start, "NEW_NFC_WIZARD_FULL"), ((TextView) start.findViewById(R.id.program_charge)).getText().toString());
        assertEquals(words(start, "NEW_NFC_WM_WIZARD_DETERGENT_POWDER"), ((TextView) start.findViewById(R.id.detergetDescLabel)).getText().toString());
        start.findViewById(R.id.select).performClick();
        driver.step();
        ApplianceNfcTag tag = new ApplianceNfcTag("31000001WM000001", new byte[6]);
        assertTrue(driver.current() instanceof NFCReadingWritingActivity);
        AppDriver.picture(driver.current(), "prepare");
        assertTrue(NfcHome.readWrite(driver, tag));
        assertNotNull("program start reached the washer", tag.startedProgram);
        assertEquals(7, tag.startedProgram[2]);
    }

    /** The words of the string named key (which the code reads by name). */
    private static String words(Activity screen, String key) {
        int id = screen.getResources().getIdentifier(key, "string", screen.getPackageName());
        assertTrue(key, id != 0);
        return screen.getString(id);
    }
}
