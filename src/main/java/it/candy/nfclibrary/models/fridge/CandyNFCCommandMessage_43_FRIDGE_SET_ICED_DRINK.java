/*
 * Builds the iced drink timer command: init sets the action, setMin writes the minutes at index 6,
 * and getMin reads them back.
 */
package it.candy.nfclibrary.models.fridge;

import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;

/**
 * Starts the iced drink timer: the minutes go in index 6.
 */
public class CandyNFCCommandMessage_43_FRIDGE_SET_ICED_DRINK extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.SET_ICED_DRINK);
    }

    public void setMin(int minutes) {
        actionRecordBuffer[6] = (byte) minutes;
        calcCRC();
    }

    public int getMin() {
        // The mask reads the byte back unsigned: 200 returns 200, not -56, and 300 returns 44
        // because setMin kept only its low byte.
        return actionRecordBuffer[6] & 0xff;
    }

    @Override
    protected int getPayloadLen() {
        return 5;
    }
}
