/*
 * Builds the command that switches on super freezing; there is no setter, so the action alone
 * carries the request.
 */
package it.candy.nfclibrary.models.fridge;

import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;
/**
 * Switches on super freezing.
 */
public class CandyNFCCommandMessage_43_FRIDGE_SET_SUPER_FREEZING extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.SET_SUPER_FREEZING);
    }

    @Override
    protected int getPayloadLen() {
        return 5;
    }
}
