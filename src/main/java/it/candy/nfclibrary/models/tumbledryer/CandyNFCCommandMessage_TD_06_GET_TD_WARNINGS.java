/*
 * Warnings request with action byte 0x55 whose reply is read as one byte.
 */
package it.candy.nfclibrary.models.tumbledryer;

import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;

public class CandyNFCCommandMessage_TD_06_GET_TD_WARNINGS extends CandyNFCCommandMessageBase {
    @Override
    public void init() {
        initWithAction((byte) 0x55);
    }

    /**
     * Returns the first byte, or 0 for an empty array, so an empty reply looks the same as a zero
     * byte; a null response throws NullPointerException.
     */
    public static byte parseResponse(byte[] response) {
        byte ret = 0;
        if (response.length > 0) {
            ret = response[0];
        }
        return ret;
    }

    @Override
    protected int getPayloadLen() {
        return 5;
    }
}
