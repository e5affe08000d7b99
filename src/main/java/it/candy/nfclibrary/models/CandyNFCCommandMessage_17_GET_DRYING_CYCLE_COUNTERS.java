/*
 * Builds the drying-cycle counters request and turns a response into counters, one per byte pair,
 * high byte first.
 */
package it.candy.nfclibrary.models;

import it.candy.nfclibrary.classes.Utility;

import java.util.ArrayList;
import java.util.List;

public class CandyNFCCommandMessage_17_GET_DRYING_CYCLE_COUNTERS extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.GET_DRYING_CYCLE_COUNTERS);
    }

    public static List<CandyCounter> parseResponse(byte[] resData)
    {
        List<CandyCounter> ctrList = new ArrayList<CandyCounter>();

        Utility.bytArrayToHex(resData);


        // resData needs an even length, or reading i+1 throws; these counters use the two-argument
        // factory, so pair 00 05 reads as 6.
        for (int i=0; i < resData.length; i+=2)
        {
            byte hb = resData[i];
            byte lb = resData[i+1];
            ctrList.add(CandyCounter.instanceWith(hb, lb));
        }


        return ctrList;
    }

    @Override
    protected int getPayloadLen() {
        return 32;
    }
}
