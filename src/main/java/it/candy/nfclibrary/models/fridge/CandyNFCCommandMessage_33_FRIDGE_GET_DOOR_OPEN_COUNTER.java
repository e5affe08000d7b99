package it.candy.nfclibrary.models.fridge;

import it.candy.nfclibrary.models.CandyCounter;
import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;

/**
 * Reads how many times the fridge door was opened since the counter was started.
 */
public class CandyNFCCommandMessage_33_FRIDGE_GET_DOOR_OPEN_COUNTER extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.GET_DOOR_OPEN_COUNTER);
    }

    /**
     * The first two response bytes, high byte first, read as they are.
     */
    public static CandyCounter parseResponse(byte[] resData) {
        return CandyCounter.instanceWith(resData[0], resData[1], true);
    }

    @Override
    protected int getPayloadLen() {
        return 6;
    }
}
