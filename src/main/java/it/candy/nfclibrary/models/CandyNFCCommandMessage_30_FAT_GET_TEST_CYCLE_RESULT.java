/*
 * Defines a command with action byte 0x2a and payload length 5.
 */
package it.candy.nfclibrary.models;

public class CandyNFCCommandMessage_30_FAT_GET_TEST_CYCLE_RESULT
        extends CandyNFCCommandMessageBase {

    @Override
    protected int getPayloadLen() {
        return 5;
    }

    @Override
    public void init() {
        initWithAction((byte) 0x2a);
    }

    /**
     * Returns only the first response byte, sign-extended, so 0x80 gives -128.
     */
    public static int parseResponse(byte[] data) {
        return data[0];
    }
}
