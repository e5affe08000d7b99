/*
 * Defines a command with action byte 0x23 whose parser reads a single result byte.
 */
package it.candy.nfclibrary.models;

public class CandyNFCCommandMessage_23_FAT_GET_LAST_ERROR
        extends CandyNFCCommandMessageBase {

    @Override
    protected int getPayloadLen() {
        return 5;
    }

    @Override
    public void init() {
        initWithAction((byte) 0x23);
    }

    /**
     * The byte is sign-extended, so 0xFF returns -1, and an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int parseResponse(byte[] data) {
        return data[0];
    }
}
