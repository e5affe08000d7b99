package it.candy.nfclibrary.st.NDEF;

import android.nfc.NdefMessage;

/**
 * A typed view of an NDEF message: subclasses turn their fields into an NdefMessage and back.
 */
public abstract class NDEFSimplifiedMessage {

    private final NDEFSimplifiedMessageType type;

    public NDEFSimplifiedMessage(NDEFSimplifiedMessageType type) {
        this.type = type;
    }

    public NDEFSimplifiedMessageType getType() {
        return type;
    }

    public abstract void setNDEFMessage(tnf tnf, byte[] Type, stnfcndefhandler ndefHandler);

    public abstract NdefMessage getNDEFMessage();

    public abstract void updateSTNDEFMessage(stnfcndefhandler ndefHandler);
}
