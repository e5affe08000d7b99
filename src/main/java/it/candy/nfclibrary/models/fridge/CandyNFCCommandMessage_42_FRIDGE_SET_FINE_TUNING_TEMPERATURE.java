/*
 * Builds the fine-tuning temperature command: init sets the action, and setValue writes one byte
 * at index 6, then recalculates the CRC.
 */
package it.candy.nfclibrary.models.fridge;

import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;

/**
 * Sets the fine-tuned temperature (one byte at index 6).
 */
public class CandyNFCCommandMessage_42_FRIDGE_SET_FINE_TUNING_TEMPERATURE extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.SET_FINE_TUNING);
    }

    public void setValue(int value) {
        // The cast keeps only the low 8 bits: -2 is sent as 0xFE and 300 as 44.
        actionRecordBuffer[6] = (byte) value;
        calcCRC();
    }

    @Override
    protected int getPayloadLen() {
        return 5;
    }
}
