package it.candy.nfclibrary.st.nfc4;

import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.Tag;
import android.util.Log;

import it.candy.nfclibrary.classes.STDriver;
import it.candy.nfclibrary.st.NDEF.NDEFSimplifiedMessage;
import it.candy.nfclibrary.st.NDEF.NDEFSimplifiedMessageHandler;
import it.candy.nfclibrary.st.NDEF.stndefwritestatus;

import java.util.HashMap;
import java.util.Map;

/**
 * An M24SR tag seen through its NDEF files. Each slot is one NDEF file (slot n is file id n);
 * STDriver.useSlot chooses the file the next read or write uses. A file holds a 2-byte length
 * (NLEN) followed by the NDEF message, as in an NFC Forum Type 4 tag.
 */
public class NFCTag {

    private static final String TAG = "NFCTag";
    /** Largest block read or written by one APDU. */
    private static final int MAX_APDU_DATA = 0xF6;

    private final STNfcTagHandler handler;
    private final Map<Integer, NDEFSimplifiedMessageHandler> tlvBlocks = new HashMap<>();
    private int currentTLVBlockId = -1;

    public NFCTag(Tag tag) {
        handler = new STNfcTagHandler(tag);
    }

    /**
     * True when the tag is in the field and its NDEF application answers.
     */
    public boolean pingTag() {
        boolean present = handler.selectNdefApplication();
        handler.close();
        return present;
    }

    /**
     * Reads the NDEF file of the current slot and keeps it as the current TLV block.
     */
    public void decodeTag() {
        int slot = STDriver.getSlot();
        NdefMessage message = null;
        if (handler.selectNdefApplication() && handler.selectFile(slot)) {
            byte[] nlen = handler.readBinary(0, 2);
            if (nlen != null && nlen.length == 2) {
                int length = stnfchelper.toInt16(nlen[0], nlen[1]);
                byte[] raw = new byte[length];
                int read = 0;
                while (read < length) {
                    byte[] part = handler.readBinary(2 + read, Math.min(MAX_APDU_DATA, length - read));
                    if (part == null || part.length == 0) {
                        break;
                    }
                    System.arraycopy(part, 0, raw, read, part.length);
                    read += part.length;
                }
                if (length > 0 && read == length) {
                    try {
                        message = new NdefMessage(raw);
                    } catch (FormatException e) {
                        Log.d(TAG, "slot " + slot + " holds no valid NDEF message");
                    }
                }
            }
        }
        handler.close();
        tlvBlocks.put(slot, new NDEFSimplifiedMessageHandler(message));
        currentTLVBlockId = slot;
    }

    public int getCurrentValideTLVBlokID() {
        return currentTLVBlockId;
    }

    public NDEFSimplifiedMessageHandler getNDEFSimplifiedHandler(int tlvBlockId) {
        return tlvBlocks.get(tlvBlockId);
    }

    /**
     * Writes the message into the NDEF file of the current slot: NLEN is cleared, the message
     * written, then NLEN set, so the reader never sees half a message.
     */
    public stndefwritestatus writeLockedNDEFMessage(NDEFSimplifiedMessage simplifiedMessage) {
        NdefMessage message = simplifiedMessage != null ? simplifiedMessage.getNDEFMessage() : null;
        if (message == null) {
            return stndefwritestatus.WRITE_STATUS_ERR_NO_MESSAGE;
        }
        byte[] raw = message.toByteArray();
        int slot = STDriver.getSlot();
        try {
            if (!handler.selectNdefApplication() || !handler.selectFile(slot)) {
                return stndefwritestatus.WRITE_STATUS_ERR_IO;
            }
            if (!handler.updateBinary(0, new byte[]{0, 0})) {
                return stndefwritestatus.WRITE_STATUS_ERR_REFUSED;
            }
            int written = 0;
            while (written < raw.length) {
                int size = Math.min(MAX_APDU_DATA, raw.length - written);
                byte[] part = new byte[size];
                System.arraycopy(raw, written, part, 0, size);
                if (!handler.updateBinary(2 + written, part)) {
                    return stndefwritestatus.WRITE_STATUS_ERR_SIZE;
                }
                written += size;
            }
            if (!handler.updateBinary(0, new byte[]{(byte) (raw.length >> 8), (byte) raw.length})) {
                return stndefwritestatus.WRITE_STATUS_ERR_IO;
            }
            return stndefwritestatus.WRITE_STATUS_OK;
        } finally {
            handler.close();
        }
    }

    /**
     * Selects the system file, as the state control command needs. Returns 1 on success, 0
     * otherwise. The link stays open for the command that follows.
     */
    public int setInSelectSysFileState() {
        if (handler.selectNdefApplication() && handler.selectFile(STNfcTagHandler.FILE_SYSTEM)) {
            return 1;
        }
        return 0;
    }

    public STNfcTagHandler getSTTagHandler() {
        return handler;
    }
}
