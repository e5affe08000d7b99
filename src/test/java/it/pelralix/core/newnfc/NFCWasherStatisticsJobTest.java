/*
 * Enrolls a 2D washer, opens its NFC home, goes to its statistics screen and starts the read flow
 * there. It then hands a tag with two program counters set to NfcHome.readWrite and checks that
 * the statistics screen stays in front and shows their sum as the total.
 */
package it.pelralix.core.newnfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import it.candy.nfclibrary.ShadowApplianceIsoDep;
import it.pelralix.core.R;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.newnfc.activities.NFCHomeActivity;
import it.pelralix.core.newnfc.activities.NFCStatisticsActivity;
import it.pelralix.core.nfc.NfcHome;
import standin.nfc.ApplianceNfcTag;

/**
 * J38: the statistics of the NFC washer home read the washer's program counters from its tag and
 * show how many programs it ran.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowApplianceIsoDep.class)
public class NFCWasherStatisticsJobTest {

    @Rule
    public final NfcHome.Driver driver = new NfcHome.Driver();

    @Test
    public void countersReadFromTheTagShowTheProgramsRun() throws Exception {
        CandyAppliance washer = NfcHome.enrolled(driver, "washer-nfc", "2D");
        NFCHomeActivity home = (NFCHomeActivity) NfcHome.open(driver, washer);
        home.showStatistics();
        driver.step();
        Activity statistics = driver.current();
        assertEquals(NFCStatisticsActivity.class, statistics.getClass());
        statistics.findViewById(R.id.start_read_flow).performClick();
        driver.step();

        ApplianceNfcTag tag = new ApplianceNfcTag("31000001WM000001", new byte[6]);
        // Counter 0 holds 5 and counter 3 holds 4, so the label should read 5 + 4 = 9 programs.
        tag.programCycles[0] = 5;
        tag.programCycles[3] = 4;
        assertTrue(NfcHome.readWrite(driver, tag));
        // Reading the tag must leave the same statistics activity in front, without opening
        // another screen.
        assertEquals(statistics, driver.current());
        TextView total = statistics.findViewById(R.id.nfc_total_programs_label);
        assertEquals("9 programs", total.getText().toString());
    }
}
