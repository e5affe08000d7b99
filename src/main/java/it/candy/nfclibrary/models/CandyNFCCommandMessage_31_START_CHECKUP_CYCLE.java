/*
 * Defines a command with no setters that passes decimal action code 19 (0x13) with payload length
 * 4.
 */
package it.candy.nfclibrary.models;

public class CandyNFCCommandMessage_31_START_CHECKUP_CYCLE
        extends CandyNFCCommandMessageBase {

    @Override
    protected int getPayloadLen() {
        return 4;
    }

    @Override
    public void init() {
        initWithAction((byte) 19);
    }
}
