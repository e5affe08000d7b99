/*
 * Builds the eco mode switch: init sets the action, then setEco writes 1 or 0 at index 6.
 */
package it.candy.nfclibrary.models.fridge;

import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;

/**
 * Switches the eco mode. Index 6 holds 1 (on) or 0 (off).
 */
public class CandyNFCCommandMessage_39_FRIDGE_SET_ECO extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.SET_ECO);
    }

    public void setEco(boolean on) {
        actionRecordBuffer[6] = (byte) (on ? 1 : 0);
        // Recalculated after the write so the checksum covers the new byte rather than the old
        // one.
        calcCRC();
    }

    @Override
    protected int getPayloadLen() {
        return 5;
    }
}
