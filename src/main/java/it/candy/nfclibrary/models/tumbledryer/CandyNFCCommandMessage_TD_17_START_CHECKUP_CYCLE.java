/*
 * Check-up cycle command that only sets action byte 0x56 and a payload length of 4, with no
 * parameters or response parser.
 */
package it.candy.nfclibrary.models.tumbledryer;

import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;

public class CandyNFCCommandMessage_TD_17_START_CHECKUP_CYCLE extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction((byte) 0x56);
    }

    @Override
    protected int getPayloadLen() {
        return 4;
    }
}
