package it.candy.nfclibrary.models;


/**
 * Asks for the main board firmware version.
 */
public class CandyNFCCommandMessage_07_GET_MAIN_SW_VERSION extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.GET_MAIN_SW_VERSION);
    }

    @Override
    protected int getPayloadLen() {
        return 12;
    }
}
