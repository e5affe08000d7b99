package it.candy.nfclibrary.models;


/**
 * Asks for the user interface firmware version.
 */
public class CandyNFCCommandMessage_08_GET_UI_SW_VERSION extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.GET_UI_SW_VERSION);
    }

    @Override
    protected int getPayloadLen() {
        return 12;
    }
}
