package it.candy.nfclibrary.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the washer how many times each program ran: 21 two-byte counters, high byte first, in
 * program position order.
 */
public class CandyNFCCommandMessage_01_GET_PROGRAM_CYCLES_COUNTERS extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.GET_PROGRAM_CYCLES_COUNTERS);
    }

    public static List<CandyCounter> parseResponse(byte[] resData) {
        List<CandyCounter> ctrList = new ArrayList<CandyCounter>();
        for (int i = 0; i + 1 < resData.length; i += 2) {
            ctrList.add(CandyCounter.instanceWith(resData[i], resData[i + 1]));
        }
        return ctrList;
    }

    /**
     * Jinling boards count from 0, so their counters are kept as read (no +1).
     */
    public static List<CandyCounter> parseResponseForJinling(byte[] resData) {
        List<CandyCounter> ctrList = new ArrayList<CandyCounter>();
        for (int i = 0; i + 1 < resData.length; i += 2) {
            ctrList.add(CandyCounter.instanceWith(resData[i], resData[i + 1], true));
        }
        return ctrList;
    }

    @Override
    protected int getPayloadLen() {
        // 0x80, action, 21 counters of 2 bytes, 2 CRC bytes
        return 46;
    }
}
