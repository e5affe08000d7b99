/*
 * Builds the command that starts the dishwasher check-up cycle; init sets the action, and the
 * message carries no data of its own.
 */
package it.candy.nfclibrary.models.dishwasher;

import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;
/**
 * Starts the dishwasher check-up cycle.
 */
public class CandyNFCCommandMessage_DW_29_START_CHECKUP_CYCLE extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.START_START_CHECKUP_CYCLE);
    }

    @Override
    protected int getPayloadLen() {
        return 5;
    }
}
