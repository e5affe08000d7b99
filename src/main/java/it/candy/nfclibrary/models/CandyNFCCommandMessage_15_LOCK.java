/*
 * Builds the LOCK request, a parameterless frame of four header bytes and four payload bytes.
 */
package it.candy.nfclibrary.models;

public class CandyNFCCommandMessage_15_LOCK extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.LOCK);
    }

    @Override
    protected int getPayloadLen() {
        return 4;
    }
}
