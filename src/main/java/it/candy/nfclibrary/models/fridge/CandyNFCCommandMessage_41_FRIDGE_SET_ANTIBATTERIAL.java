/*
 * Builds the command that switches on the antibacterial function; there is no setter, so the
 * action alone carries the request.
 */
package it.candy.nfclibrary.models.fridge;

import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;
/**
 * Switches on the antibacterial (hygiene cool) function.
 */
public class CandyNFCCommandMessage_41_FRIDGE_SET_ANTIBATTERIAL extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.SET_ANTIBATTERIAL);
    }

    @Override
    protected int getPayloadLen() {
        return 5;
    }
}
