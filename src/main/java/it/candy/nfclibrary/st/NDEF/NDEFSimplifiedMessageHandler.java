package it.candy.nfclibrary.st.NDEF;

import android.nfc.NdefMessage;

/**
 * Wraps the NDEF message of one TLV block in the simplified message that matches its first
 * record: NDEFCandyCtrlMessage for "alvaza.com:ctrl", NDEFCandyCtrlTranspMessage otherwise.
 */
public class NDEFSimplifiedMessageHandler {

    private final stnfcndefhandler ndefHandler;
    private NDEFSimplifiedMessage simplifiedMessage;

    public NDEFSimplifiedMessageHandler(NdefMessage message) {
        ndefHandler = new stnfcndefhandler(message);
        if (ndefHandler.getNbOfRecords() > 0) {
            tnf recordTnf = ndefHandler.gettnf(0);
            byte[] type = ndefHandler.gettype(0);
            if (NDEFCandyCtrlMessage.isSimplifiedMessage(recordTnf, type)) {
                simplifiedMessage = new NDEFCandyCtrlMessage();
            } else {
                simplifiedMessage = new NDEFCandyCtrlTranspMessage();
            }
            simplifiedMessage.setNDEFMessage(recordTnf, type, ndefHandler);
        }
    }

    /**
     * Null when the block held no record.
     */
    public NDEFSimplifiedMessage getNDEFSimplifiedMessage() {
        return simplifiedMessage;
    }

    public stnfcndefhandler getNdefHandler() {
        return ndefHandler;
    }
}
