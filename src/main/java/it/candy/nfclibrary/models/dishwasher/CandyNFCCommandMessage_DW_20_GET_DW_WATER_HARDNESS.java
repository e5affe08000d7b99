package it.candy.nfclibrary.models.dishwasher;

import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;

/**
 * Reads the water hardness level of the dishwasher.
 */
public class CandyNFCCommandMessage_DW_20_GET_DW_WATER_HARDNESS extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.GET_DW_WATER_HARDNESS);
    }

    /**
     * response is the output of getResponse: its first byte is the level.
     */
    public int getWaterHardness(byte[] response) {
        return response[0] & 0xff;
    }

    @Override
    protected int getPayloadLen() {
        return 5;
    }
}
