/*
 * Checks how CNYNFCWasherProgram turns a special-program preset's temperature, spin and soil text
 * into washer settings, and how the start screen reacts when the phone's NFC is off or absent. The
 * washers helper builds cloud JSON for each pair of interface and top spin step through
 * NfcHome.inCloud, then reads each one back as a CandyWasherNFC through NfcHome.appliance. The
 * program helper combines a washer's uid with a fixed Total Care output cluster and a bed-linen
 * preset in which only those three texts vary. The two start tests build NFCStartProgramActivity
 * from such a program and click its start button.
 */
package it.pelralix.core.newnfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import it.pelralix.core.models.appliances.CandyWasherNFC;
import it.pelralix.core.newnfc.activities.NFCNotSupportedNFCActivity;
import it.pelralix.core.newnfc.activities.NFCStartProgramActivity;
import it.pelralix.core.newnfc.models.CNYNFCWasherOutputCluster;
import it.pelralix.core.newnfc.models.CNYNFCWasherProgram;
import it.pelralix.core.newnfc.models.CNYNFCWhaserProgramPreset;
import it.pelralix.core.nfc.NfcHome;
import it.pelralix.core.p2.P2Appliances;
import it.pelralix.core.R;

/**
 * The rules that turn a special-program preset into the settings sent to the NFC washer (J37), and
 * the start button's branches when the phone cannot reach the tag.
 */
@RunWith(RobolectricTestRunner.class)
public class NFCWasherProgramRulesTest {

    /**
     * Used both as the output cluster's program name and as the last argument of the
     * CNYNFCWasherProgram constructor.
     */
    private static final String TOTAL_CARE = "NFC_PROGRAM_NAME_2D_TOTAL_CARE";

    @Rule
    public final NfcHome.Driver driver = new NfcHome.Driver();

    /**
     * Every preset field except temperature, spin and soil is fixed, so any difference between
     * results comes from those three texts or from the washer.
     */
    private static CNYNFCWasherProgram program(CandyWasherNFC washer, String temperature, String spin, String soil) {
        return new CNYNFCWasherProgram(washer.uid, new CNYNFCWasherOutputCluster("COTTON", TOTAL_CARE, "Total Care", "Total Care"),
                new CNYNFCWhaserProgramPreset("1", "NFC_PROGRAM_NAME_BED_LINEN", "Bed linen", "Lenzuola", "Cotton", "COTTON",
                        temperature, spin, soil, "full", "Polvere"), TOTAL_CARE);
    }

    /** The user's NFC washers of interface and top spin step (pairs), held by the cloud, as the app reads them after the sign-in. */
    private CandyWasherNFC[] washers(String... ifaceMaxSpinStep) throws Exception {
        // Arguments are read in pairs, so an odd trailing entry is dropped; for example, three
        // arguments give one washer.
        JSONObject[] held = new JSONObject[ifaceMaxSpinStep.length / 2];
        for (int i = 0; i < held.length; i++) {
            // Every washer gets the same program: selector 7 and soil range 1 to 3 with default 2.
            // Only the interface and the maximum_spin_speed differ.
            held[i] = NfcHome.inCloud(driver, "washer-nfc", ifaceMaxSpinStep[2 * i], P2Appliances.programJson("p1", TOTAL_CARE, 1,
                    "selector_position", "7", "default_soil_level", "2", "minimum_soil_level", "1", "maximum_soil_level", "3",
                    "maximum_spin_speed", ifaceMaxSpinStep[2 * i + 1]));
        }
        CandyWasherNFC[] washers = new CandyWasherNFC[held.length];
        // The cast assumes NfcHome.appliance builds a CandyWasherNFC for the "washer-nfc" type.
        for (int i = 0; i < held.length; i++) washers[i] = (CandyWasherNFC) NfcHome.appliance(held[i], driver);
        return washers;
    }

    @Test
    public void presetSettingsAreStepsOfTheWasherAndSoilStaysInItsProgramRange() throws Exception {
        CandyWasherNFC washer = washers("2D", "4")[0];
        CNYNFCWasherProgram bedLinen = program(washer, "40", "1000/1200", "max");
        // The selector comes from the program's selector_position, 7.
        assertEquals(7, bedLinen.getSelector());
        assertEquals(3, bedLinen.getTemperature());
        // "1000/1200" gives step 3 on this washer, whose top spin step is 4.
        assertEquals(3, bedLinen.getSpinSpeed());
        assertEquals(2, bedLinen.getSoilLevel());
        CNYNFCWasherProgram other = program(washer, "95", "MAX", "min");
        assertEquals(0, other.getTemperature());
        // "MAX" gives 4, the washer's maximum_spin_speed, and "min" gives 1, the program's
        // minimum_soil_level.
        assertEquals(4, other.getSpinSpeed());
        assertEquals(1, other.getSoilLevel());
    }

    @Test
    public void fusionWasherGets1200OnlyWhenItsFastestProgramReachesIt() throws Exception {
        // Two 3D washers that differ only in top spin step: 8 for the first and 11 for the second.
        CandyWasherNFC[] fusion = washers("3D", "8", "3D", "11");
        assertEquals("1000", program(fusion[0], "40", "1000/1200", "default").getSpinSpeedString());
        assertEquals("1200", program(fusion[1], "40", "1000/1200", "default").getSpinSpeedString());
        // On the washer with top step 8, "MAX" reads as "1100", while "1000/1200" reads as "1000".
        assertEquals("1100", program(fusion[0], "40", "MAX", "default").getSpinSpeedString());
    }

    private Activity startScreen() throws Exception {
        CandyWasherNFC washer = washers("2D", "4")[0];
        // The program goes under NAME_KEY and the washer's uid under UUID_KEY; setup() then takes
        // the activity through its start-up callbacks.
        Intent intent = new Intent(NfcHome.ctx(), NFCStartProgramActivity.class)
                .putExtra(NFCStartProgramActivity.Companion.getNAME_KEY(), program(washer, "40", "800", "default"))
                .putExtra(NFCStartProgramActivity.Companion.getUUID_KEY(), washer.uid);
        return Robolectric.buildActivity(NFCStartProgramActivity.class, intent).setup().get();
    }

    @Test
    public void startWithNfcSwitchedOffOnlyAsksToSwitchItOn() throws Exception {
        Activity start = startScreen();
        NfcHome.phoneWithNfc();
        // The phone is first given NFC and only then has its adapter switched off, so the disabled
        // flag is the one difference from a working phone.
        shadowOf(NfcAdapter.getDefaultAdapter(NfcHome.ctx())).setEnabled(false);
        start.findViewById(R.id.select).performClick();
        // No activity is started; the only response is the dialog whose title is checked below.
        assertNull(shadowOf(start).getNextStartedActivity());
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.titleTextView);
        assertEquals(start.getString(R.string.NEW_NFC_ALERT_NFC_SWITCHED_OFF_TITLE), title.getText().toString());
    }

    @Test
    public void startOnPhoneWithoutNfcOpensNotSupported() throws Exception {
        // The flag is set before the start screen is built.
        driver.phoneHasNfc = false;
        Activity start = startScreen();
        start.findViewById(R.id.select).performClick();
        // The start button opens NFCNotSupportedNFCActivity instead of proceeding.
        assertEquals(NFCNotSupportedNFCActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
