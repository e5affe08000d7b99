/*
 * Builds the request for the dishwasher's per-washing-type counters and reads its reply. init
 * fixes the action, then parseResponse turns each byte pair into one CandyCounter, in order.
 */
package it.candy.nfclibrary.models.dishwasher;

import it.candy.nfclibrary.models.CandyCounter;
import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the dishwasher how many washes of each type ran: two-byte counters, high byte first.
 */
public class CandyNFCCommandMessage_DW_02_GET_WASHING_TYPE_COUNTERS extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.GET_DW_WASHING_TYPE_COUNTERS);
    }

    public static List<CandyCounter> parseResponse(byte[] resData) {
        List<CandyCounter> ctrList = new ArrayList<CandyCounter>();
        // Stops at the last full pair, so an odd trailing byte is ignored: 7 bytes give 3
        // counters, and empty data gives an empty list.
        for (int i = 0; i + 1 < resData.length; i += 2) {
            ctrList.add(CandyCounter.instanceWith(resData[i], resData[i + 1]));
        }
        return ctrList;
    }

    @Override
    protected int getPayloadLen() {
        return 32;
    }
}
