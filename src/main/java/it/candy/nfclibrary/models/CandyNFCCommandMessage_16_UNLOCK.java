/*
 * Builds the UNLOCK request, which like LOCK has no parameters and an eight-byte frame.
 */
package it.candy.nfclibrary.models;

public class CandyNFCCommandMessage_16_UNLOCK extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.UNLOCK);
    }

    @Override
    protected int getPayloadLen() {
        return 4;
    }
}
