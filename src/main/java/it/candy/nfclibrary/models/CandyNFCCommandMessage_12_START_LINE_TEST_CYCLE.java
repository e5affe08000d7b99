/*
 * Builds the command that starts the line test cycle; init sets only the action and no data bytes.
 */
package it.candy.nfclibrary.models;


/**
 * Starts the line test (check-up) cycle.
 */
public class CandyNFCCommandMessage_12_START_LINE_TEST_CYCLE extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.START_LINE_TEST_CYCLE);
    }

    @Override
    protected int getPayloadLen() {
        return 5;
    }
}
