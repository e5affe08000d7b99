/*
 * Sends NFCLibrary and NFCLibraryEE commands to an ApplianceNfcTag that NfcTags.discover has put
 * in the field, with IsoDep calls routed to it by ShadowApplianceIsoDep. Each test sets STDriver's
 * current tag before sending and records what the callbacks receive. It then asserts both on those
 * callback results and on the fields of the tag object. The field and STDriver's tag are static,
 * so leaveField clears both after every test.
 */
package it.candy.nfclibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import it.candy.nfclibrary.classes.NFCLibrary;
import it.candy.nfclibrary.classes.NFCLibraryEE;
import it.candy.nfclibrary.classes.STDriver;
import it.candy.nfclibrary.interfaces.NFCSendCommandInterface;
import it.candy.nfclibrary.interfaces.NFCSendEECommandInterface;
import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;
import it.candy.nfclibrary.models.dishwasher.CandyNFCCommandMessage_DW_19_SET_DW_WATER_HARDNESS;
import it.candy.nfclibrary.models.dishwasher.CandyNFCCommandMessage_DW_20_GET_DW_WATER_HARDNESS;
import it.candy.nfclibrary.models.dualtech.CandyNFCCommandMessage_01_ENROLL_APPLIANCE;
import it.candy.nfclibrary.models.dualtech.CandyNFCCommandMessage_02_GET_MAC_ADDRESS;
import standin.nfc.ApplianceNfcTag;

/**
 * The command/response exchange over the tag (write frame, GPO pulse, read answer) that the NFC
 * screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowApplianceIsoDep.class)
public class NFCTransportTest {

    /**
     * Callback names in the order they arrive; filled by callback and by the out-of-field test's
     * listener.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Response bytes of the last success seen by callback; stays null if no success arrives.
     */
    private byte[] lastResponse;

    @After
    public void leaveField() {
        // Both are static, so a tag left here would receive the next test's commands.
        ApplianceNfcTag.putInField(null);
        STDriver.setCurrentTag(null);
    }

    private final NFCSendCommandInterface callback = new NFCSendCommandInterface() {
        public void onNFCTagPresenceConfirmed(CandyNFCCommandMessageBase m) { events.add("present"); }
        public void onNFCCommandFailure(Exception e, CandyNFCCommandMessageBase m) { events.add("failure"); }
        public void onNFCCommandSuccess(byte[] r, CandyNFCCommandMessageBase m) { events.add("success"); lastResponse = r; }
        public void onUpdateJob(int c, int n, CandyNFCCommandMessageBase m) { }
    };

    @Test
    public void valueWrittenByOneCommandIsReadBackByAnother() {
        // The byte array is what the washer tests read back as the MAC; here only the
        // waterHardness field the SET command writes matters.
        ApplianceNfcTag dishwasher = new ApplianceNfcTag("DW000000000001", new byte[6]);
        STDriver.setCurrentTag(NfcTags.discover(dishwasher));

        CandyNFCCommandMessage_DW_19_SET_DW_WATER_HARDNESS set = new CandyNFCCommandMessage_DW_19_SET_DW_WATER_HARDNESS();
        set.init();
        set.setWaterHardness(5);
        NFCLibrary.sendCommand(set, callback);
        CandyNFCCommandMessage_DW_20_GET_DW_WATER_HARDNESS get = new CandyNFCCommandMessage_DW_20_GET_DW_WATER_HARDNESS();
        get.init();
        NFCLibrary.sendCommand(get, callback);

        // Each sendCommand reports presence and then success, so two commands give four events in
        // this order. The value 5 must show up both in the tag's field and in GET's parsed
        // response.
        assertEquals("[present, success, present, success]", events.toString());
        assertEquals(5, dishwasher.waterHardness);
        assertEquals(5, get.getWaterHardness(lastResponse));
    }

    @Test
    public void dualTechApplianceGetsTheHomeWifiOverNfc() {
        // The six MAC bytes come back from parseResponse as "00:1A:2B:3C:4D:5E", uppercase hex
        // joined by colons.
        ApplianceNfcTag washer = new ApplianceNfcTag("31008765WD123456", new byte[]{0x00, 0x1A, 0x2B, 0x3C, 0x4D, 0x5E});
        STDriver.setCurrentTag(NfcTags.discover(washer));
        final List<String> results = new ArrayList<>();
        NFCSendEECommandInterface presenter = new NFCSendEECommandInterface() {
            public void onNFCTagPresenceConfirmed(CandyNFCCommandMessageBase m) { }
            public void onNFCCommandFailure(Exception e, CandyNFCCommandMessageBase m, int type) { results.add("failure"); }
            public void onNFCCommandFailureForNoAccess(CandyNFCCommandMessageBase m) { results.add("noaccess"); }
            public void onNFCCommandSuccess(byte[] r, CandyNFCCommandMessageBase m) {
                // Only the MAC command's response is parsed; any other success is recorded as
                // "enrolled".
                results.add(m instanceof CandyNFCCommandMessage_02_GET_MAC_ADDRESS
                        ? ((CandyNFCCommandMessage_02_GET_MAC_ADDRESS) m).parseResponse(r) : "enrolled");
            }
            public void onUpdateJob(int c, int n, CandyNFCCommandMessageBase m) { }
        };
        CandyNFCCommandMessage_02_GET_MAC_ADDRESS mac = new CandyNFCCommandMessage_02_GET_MAC_ADDRESS();
        mac.init();
        NFCLibraryEE.sendCommand(mac, 10, 10, 10, 5, 2, presenter, 0);
        CandyNFCCommandMessage_01_ENROLL_APPLIANCE enroll = new CandyNFCCommandMessage_01_ENROLL_APPLIANCE();
        enroll.init();
        enroll.setSSID("HomeNet");
        enroll.setPassword("p4ss-w0rd");
        enroll.setSecurity(3);
        enroll.setKey("k3y");
        enroll.calcCRC();
        NFCLibraryEE.sendCommand(enroll, 10, 10, 10, 10, 10, presenter, 0);

        // Results follow send order. The enrolled fields on the tag show that the SSID, password
        // and security sent with ENROLL reached it.
        assertEquals("[00:1A:2B:3C:4D:5E, enrolled]", results.toString());
        assertEquals("HomeNet", washer.enrolledSsid);
        assertEquals("p4ss-w0rd", washer.enrolledPassword);
        assertEquals(3, washer.enrolledSecurity);
    }

    @Test
    public void tagOutOfFieldEndsInFailureAfterTheAllowedTries() {
        ApplianceNfcTag washer = new ApplianceNfcTag("WM000000000001", new byte[]{1, 2, 3, 4, 5, 6});
        STDriver.setCurrentTag(NfcTags.discover(washer));
        // Removing the tag after discovery leaves STDriver holding a Tag whose IsoDep connect and
        // transceive now throw IOException in ShadowApplianceIsoDep.
        ApplianceNfcTag.putInField(null);
        final List<Integer> failures = new ArrayList<>();
        CandyNFCCommandMessage_02_GET_MAC_ADDRESS mac = new CandyNFCCommandMessage_02_GET_MAC_ADDRESS();
        mac.init();

        // The final argument, 7, comes back as the failure callback's type, as the assertion below
        // expects.
        NFCLibraryEE.sendCommand(mac, 1, 1, 1, 3, 3, new NFCSendEECommandInterface() {
            public void onNFCTagPresenceConfirmed(CandyNFCCommandMessageBase m) { events.add("present"); }
            public void onNFCCommandFailure(Exception e, CandyNFCCommandMessageBase m, int type) { failures.add(type); }
            public void onNFCCommandFailureForNoAccess(CandyNFCCommandMessageBase m) { events.add("noaccess"); }
            public void onNFCCommandSuccess(byte[] r, CandyNFCCommandMessageBase m) { events.add("success"); }
            public void onUpdateJob(int c, int n, CandyNFCCommandMessageBase m) { }
        }, 7);

        // Presence is still confirmed once, yet the allowed tries end in a single failure rather
        // than one per try. Afterwards STDriver no longer waits for a tag, and callback never ran,
        // so lastResponse stays null.
        assertEquals("[present]", events.toString());
        assertEquals("[7]", failures.toString());
        assertTrue(!STDriver.isWaitingForTag());
        assertNull(lastResponse);
    }
}
