/*
 * Builds the super boost switch: init sets the action, then setBoost writes 1 or 0 at index 6.
 */
package it.candy.nfclibrary.models.fridge;

import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;

/**
 * Switches the super boost function. Index 6 holds 1 (on) or 0 (off).
 */
public class CandyNFCCommandMessage_38_FRIDGE_SET_BOOST extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.SET_BOOST);
    }

    public void setBoost(boolean on) {
        actionRecordBuffer[6] = (byte) (on ? 1 : 0);
        // Recalculated after the write so the checksum covers the new byte; without it the CRC
        // would still match the old value.
        calcCRC();
    }

    @Override
    protected int getPayloadLen() {
        return 5;
    }
}
