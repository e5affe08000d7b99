package it.pelralix.core.newnfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.widget.TextView;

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

    private static final String TOTAL_CARE = "NFC_PROGRAM_NAME_2D_TOTAL_CARE";

    private static CNYNFCWasherProgram program(CandyWasherNFC washer, String temperature, String spin, String soil) {
        return new CNYNFCWasherProgram(washer.uid, new CNYNFCWasherOutputCluster("COTTON", TOTAL_CARE, "Total Care", "Total Care"),
                new CNYNFCWhaserProgramPreset("1", "NFC_PROGRAM_NAME_BED_LINEN", "Bed linen", "Lenzuola", "Cotton", "COTTON",
                        temperature, spin, soil, "full", "Polvere"), TOTAL_CARE);
    }

    private static CandyWasherNFC washer(String iface, String maxSpinStep) throws Exception {
        return (CandyWasherNFC) NfcHome.enrolled("washer-nfc", iface, P2Appliances.programJson("p1", TOTAL_CARE, 1,
                "selector_position", "7", "default_soil_level", "2", "minimum_soil_level", "1", "maximum_soil_level", "3",
                "maximum_spin_speed", maxSpinStep));
    }

    @Test
    public void presetSettingsAreStepsOfTheWasherAndSoilStaysInItsProgramRange() throws Exception {
        CandyWasherNFC washer = washer("2D", "4");
        CNYNFCWasherProgram bedLinen = program(washer, "40", "1000/1200", "max");
        assertEquals(7, bedLinen.getSelector());
        assertEquals(3, bedLinen.getTemperature());
        assertEquals(3, bedLinen.getSpinSpeed());
        assertEquals(2, bedLinen.getSoilLevel());
        CNYNFCWasherProgram other = program(washer, "95", "MAX", "min");
        assertEquals(0, other.getTemperature());
        assertEquals(4, other.getSpinSpeed());
        assertEquals(1, other.getSoilLevel());
    }

    @Test
    public void fusionWasherGets1200OnlyWhenItsFastestProgramReachesIt() throws Exception {
        assertEquals("1000", program(washer("3D", "8"), "40", "1000/1200", "default").getSpinSpeedString());
        assertEquals("1200", program(washer("3D", "11"), "40", "1000/1200", "default").getSpinSpeedString());
        assertEquals("1100", program(washer("3D", "8"), "40", "MAX", "default").getSpinSpeedString());
    }

    private static Activity startScreen() throws Exception {
        CandyWasherNFC washer = washer("2D", "4");
        Intent intent = new Intent(NfcHome.ctx(), NFCStartProgramActivity.class)
                .putExtra(NFCStartProgramActivity.Companion.getNAME_KEY(), program(washer, "40", "800", "default"))
                .putExtra(NFCStartProgramActivity.Companion.getUUID_KEY(), washer.uid);
        return Robolectric.buildActivity(NFCStartProgramActivity.class, intent).setup().get();
    }

    @Test
    public void startWithNfcSwitchedOffOnlyAsksToSwitchItOn() throws Exception {
        NfcHome.phoneWithNfc();
        shadowOf(NfcAdapter.getDefaultAdapter(NfcHome.ctx())).setEnabled(false);
        Activity start = startScreen();
        start.findViewById(R.id.select).performClick();
        assertNull(shadowOf(start).getNextStartedActivity());
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.titleTextView);
        assertEquals(start.getString(R.string.NEW_NFC_ALERT_NFC_SWITCHED_OFF_TITLE), title.getText().toString());
    }

    @Test
    public void startOnPhoneWithoutNfcOpensNotSupported() throws Exception {
        Activity start = startScreen();
        start.findViewById(R.id.select).performClick();
        assertEquals(NFCNotSupportedNFCActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
