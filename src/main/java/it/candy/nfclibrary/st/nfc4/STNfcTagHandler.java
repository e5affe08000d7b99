package it.candy.nfclibrary.st.nfc4;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.util.Log;

import java.io.IOException;
import java.util.Arrays;

/**
 * ISO 7816-4 commands of an M24SR dynamic tag (NFC Forum Type 4) over IsoDep: select the NDEF
 * application and its files, read and update binary, and the ST state control command that
 * drives the GPO pin the appliance listens to.
 */
public class STNfcTagHandler {

    private static final String TAG = "STNfcTagHandler";

    public static final int FILE_CC = 0xE103;
    public static final int FILE_SYSTEM = 0xE101;

    private static final byte[] SELECT_NDEF_APPLICATION = {
            0x00, (byte) 0xA4, 0x04, 0x00, 0x07,
            (byte) 0xD2, 0x76, 0x00, 0x00, (byte) 0x85, 0x01, 0x01, 0x00};

    private final Tag tag;

    public STNfcTagHandler(Tag tag) {
        this.tag = tag;
    }

    /**
     * Sends one APDU and returns the response (data + SW1 SW2), or null when the tag has no
     * IsoDep technology or the link fails.
     */
    public byte[] transceive(byte[] apdu) {
        if (tag == null) {
            return null;
        }
        IsoDep isoDep = IsoDep.get(tag);
        if (isoDep == null) {
            return null;
        }
        try {
            if (!isoDep.isConnected()) {
                isoDep.connect();
            }
            return isoDep.transceive(apdu);
        } catch (IOException | RuntimeException e) {
            Log.d(TAG, "transceive failed: " + e);
            return null;
        }
    }

    public void close() {
        if (tag == null) {
            return;
        }
        IsoDep isoDep = IsoDep.get(tag);
        if (isoDep != null && isoDep.isConnected()) {
            try {
                isoDep.close();
            } catch (IOException e) {
                Log.d(TAG, "close failed: " + e);
            }
        }
    }

    public static boolean isOk(byte[] response) {
        return response != null && response.length >= 2
                && response[response.length - 2] == (byte) 0x90 && response[response.length - 1] == 0x00;
    }

    public boolean selectNdefApplication() {
        return isOk(transceive(SELECT_NDEF_APPLICATION));
    }

    public boolean selectFile(int fileId) {
        return isOk(transceive(new byte[]{0x00, (byte) 0xA4, 0x00, 0x0C, 0x02, (byte) (fileId >> 8), (byte) fileId}));
    }

    /**
     * Reads length bytes of the selected file at offset; null on error.
     */
    public byte[] readBinary(int offset, int length) {
        byte[] response = transceive(new byte[]{0x00, (byte) 0xB0, (byte) (offset >> 8), (byte) offset, (byte) length});
        if (!isOk(response)) {
            return null;
        }
        return Arrays.copyOf(response, response.length - 2);
    }

    public boolean updateBinary(int offset, byte[] data) {
        byte[] apdu = new byte[5 + data.length];
        apdu[0] = 0x00;
        apdu[1] = (byte) 0xD6;
        apdu[2] = (byte) (offset >> 8);
        apdu[3] = (byte) offset;
        apdu[4] = (byte) data.length;
        System.arraycopy(data, 0, apdu, 5, data.length);
        return isOk(transceive(apdu));
    }

    /**
     * ST proprietary state control: true releases the GPO (high), false drives it low. The
     * system file must be selected first.
     */
    public boolean m24srSTStateCtrlcmd(boolean state) {
        return isOk(transceive(new byte[]{(byte) 0xA2, (byte) 0xD6, 0x00, 0x1F, 0x01, (byte) (state ? 0x01 : 0x00)}));
    }
}
