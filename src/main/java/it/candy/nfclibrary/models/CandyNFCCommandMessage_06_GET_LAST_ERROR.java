package it.candy.nfclibrary.models;


/**
 * Asks for the code of the last error.
 */
public class CandyNFCCommandMessage_06_GET_LAST_ERROR extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.GET_LAST_ERROR);
    }

    @Override
    protected int getPayloadLen() {
        return 6;
    }
}
