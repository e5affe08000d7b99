package it.candy.nfclibrary.models;


/**
 * Asks the washer for its spin counters.
 */
public class CandyNFCCommandMessage_03_GET_SPIN_COUNTER extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.GET_SPIN_COUNTER);
    }

    @Override
    protected int getPayloadLen() {
        return 32;
    }
}
