/*
 * Defines a command with no payload setters that passes decimal action code 40 (0x28) and payload
 * length 4.
 */
package it.candy.nfclibrary.models;

public class CandyNFCCommandMessage_28_FAT_START_LINE_TEST_CYCLE
        extends CandyNFCCommandMessageBase {

    @Override
    protected int getPayloadLen() {
        return 4;
    }

    @Override
    public void init() {
        initWithAction((byte) 40);
    }
}
