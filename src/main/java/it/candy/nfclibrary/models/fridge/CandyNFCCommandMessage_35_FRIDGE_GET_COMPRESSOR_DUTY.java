package it.candy.nfclibrary.models.fridge;

import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;

/**
 * Reads the duty of the (inverter) compressor.
 */
public class CandyNFCCommandMessage_35_FRIDGE_GET_COMPRESSOR_DUTY extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.GET_COMPRESSOR_DUTY);
    }

    /**
     * The duty level as an unsigned byte (0xFF gives 255).
     */
    public static int getLevelResponse(byte level) {
        return level & 0xff;
    }

    @Override
    protected int getPayloadLen() {
        return 5;
    }
}
