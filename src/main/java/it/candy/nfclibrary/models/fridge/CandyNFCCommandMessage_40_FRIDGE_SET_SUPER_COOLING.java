/*
 * Builds the command that switches on super cooling; there is no setter, so the action alone
 * carries the request.
 */
package it.candy.nfclibrary.models.fridge;

import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;
/**
 * Switches on super cooling.
 */
public class CandyNFCCommandMessage_40_FRIDGE_SET_SUPER_COOLING extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.SET_SUPER_COOLING);
    }

    @Override
    protected int getPayloadLen() {
        return 5;
    }
}
