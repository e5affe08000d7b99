/*
 * Builds the command that resets and starts the fridge door-open counter; init sets only the
 * action, with no data bytes to fill in.
 */
package it.candy.nfclibrary.models.fridge;

import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;
/**
 * Resets and starts the fridge door-open counter.
 */
public class CandyNFCCommandMessage_32_FRIDGE_START_DOOR_OPEN_COUNTER extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.START_DOOR_OPEN_COUNTER);
    }

    @Override
    protected int getPayloadLen() {
        return 5;
    }
}
