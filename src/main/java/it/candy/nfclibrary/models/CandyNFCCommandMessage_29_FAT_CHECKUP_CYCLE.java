/*
 * Defines a command with no setters that passes decimal action code 41, which is 0x29, with
 * payload length 4.
 */
package it.candy.nfclibrary.models;

public class CandyNFCCommandMessage_29_FAT_CHECKUP_CYCLE
        extends CandyNFCCommandMessageBase {

    @Override
    protected int getPayloadLen() {
        return 4;
    }

    @Override
    public void init() {
        initWithAction((byte) 41);
    }
}
