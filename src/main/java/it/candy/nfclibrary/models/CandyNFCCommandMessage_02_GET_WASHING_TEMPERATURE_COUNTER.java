package it.candy.nfclibrary.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the washer how many washes ran at each temperature: two-byte counters, high byte first.
 */
public class CandyNFCCommandMessage_02_GET_WASHING_TEMPERATURE_COUNTER extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.GET_WASHING_TEMPERATURE_COUNTERS);
    }

    public static List<CandyCounter> parseResponse(byte[] resData) {
        List<CandyCounter> ctrList = new ArrayList<CandyCounter>();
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
