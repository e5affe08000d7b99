/*
 * Defines a command with action byte 0x22 and payload length 20, plus a static parser that turns
 * every byte of the response into a single-byte counter.
 */
package it.candy.nfclibrary.models;

import java.util.ArrayList;

public class CandyNFCCommandMessage_22_FAT_DD_DRIVER_ERROR_COUNTERS
        extends CandyNFCCommandMessageBase {

    @Override
    protected int getPayloadLen() {
        return 20;
    }

    @Override
    public void init() {
        initWithAction((byte) 0x22);
    }

    /**
     * Makes one counter per byte, in order, so an empty array gives an empty list.
     */
    public static ArrayList<CandyCounterSingleByte> parseResponse(byte[] data) {
        ArrayList<CandyCounterSingleByte> res = new ArrayList<CandyCounterSingleByte>();
        for (int i = 0; i < data.length; i++) {
            CandyCounterSingleByte counterSingleByte = CandyCounterSingleByte.instanceWith(data[i]);
            res.add(counterSingleByte);
        }
        return res;
    }
}
