package it.candy.nfclibrary.st.NDEF;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;

/**
 * Holds the records of one NDEF message read from or written to a tag file.
 */
public class stnfcndefhandler {

    private NdefRecord[] records;

    public stnfcndefhandler(NdefMessage message) {
        records = message != null ? message.getRecords() : new NdefRecord[0];
    }

    public int getNbOfRecords() {
        return records.length;
    }

    public tnf gettnf(int index) {
        return tnf.fromCode(records[index].getTnf());
    }

    public byte[] gettype(int index) {
        return records[index].getType();
    }

    public byte[] getpayload(int index) {
        return records[index].getPayload();
    }

    public NdefMessage getNdefMessage() {
        return records.length == 0 ? null : new NdefMessage(records);
    }

    /**
     * One external "alvaza.com:ctrl" record carrying payload.
     */
    public void setNdefProprietaryCandyCtrlMsg(byte[] payload) {
        records = new NdefRecord[]{NdefRecord.createExternal("alvaza.com", "ctrl", payload)};
    }

    /**
     * One short external record of type 0x02 carrying payload, the frame layout the appliance
     * reads (D4 01 len 02 payload).
     */
    public void setNdefProprietaryCandyTransCtrlMsg(byte[] payload) {
        records = new NdefRecord[]{new NdefRecord(NdefRecord.TNF_EXTERNAL_TYPE, new byte[]{0x02}, null, payload)};
    }
}
