/*
 * Builds the request for the dishwasher's per-program cycle counters and reads its reply. init
 * fixes the action, then parseResponse turns each byte pair of the response into one CandyCounter,
 * in order.
 */
package it.candy.nfclibrary.models.dishwasher;

import it.candy.nfclibrary.models.CandyCounter;
import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the dishwasher how many times each dishwasher program ran: two-byte counters, high byte first.
 */
public class CandyNFCCommandMessage_DW_01_GET_PROGRAM_CYCLES_COUNTERS extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.GET_DW_PROGRAM_CYCLES_COUNTERS);
    }

    public static List<CandyCounter> parseResponse(byte[] resData) {
        List<CandyCounter> ctrList = new ArrayList<CandyCounter>();
        // Stops at the last full pair, so a trailing odd byte is dropped: 5 bytes give 2 counters,
        // and empty data gives an empty list.
        for (int i = 0; i + 1 < resData.length; i += 2) {
            ctrList.add(CandyCounter.instanceWith(resData[i], resData[i + 1]));
        }
        return ctrList;
    }

    @Override
    protected int getPayloadLen() {
        return 46;
    }
}
