/*
 * Builds the MCU error counters request and wraps every response byte in its own single-byte
 * counter, keeping the byte order.
 */
package it.candy.nfclibrary.models;

import java.util.ArrayList;

public class CandyNFCCommandMessage_21_FAT_GET_MCU_ERROR_COUNTERS extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.FAT_GET_MCU_ERROR_COUNTERS);
    }

    public static ArrayList<CandyCounterSingleByte> parseResponse(byte[] resData)
    {
        ArrayList<CandyCounterSingleByte> ctrList = new ArrayList<CandyCounterSingleByte>();
        // One entry per byte, so a 22-byte response yields 22 counters and an empty one an empty
        // list.
        for (int i=0; i < resData.length; ++i)
        {
            CandyCounterSingleByte currByte = CandyCounterSingleByte.instanceWith(resData[i]);
            ctrList.add(currByte);
        }
        return ctrList;
    }

    @Override
    protected int getPayloadLen() {
        return 26;
    }
}
