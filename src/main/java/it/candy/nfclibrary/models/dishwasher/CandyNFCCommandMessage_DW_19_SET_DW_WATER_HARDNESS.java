package it.candy.nfclibrary.models.dishwasher;

import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;

/**
 * Sets the water hardness level of the dishwasher (one byte at index 6).
 */
public class CandyNFCCommandMessage_DW_19_SET_DW_WATER_HARDNESS extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.SET_DW_WATER_HARDNESS);
    }

    public void setWaterHardness(int level) {
        actionRecordBuffer[6] = (byte) level;
        calcCRC();
    }

    @Override
    protected int getPayloadLen() {
        return 5;
    }
}
