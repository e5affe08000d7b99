/*
 * Builds the water-level counters request and reads exactly three counters from the first six
 * response bytes.
 */
package it.candy.nfclibrary.models;

import it.candy.nfclibrary.classes.Utility;

import java.util.ArrayList;
import java.util.List;

public class CandyNFCCommandMessage_20_FAT_GET_WATER_LEVEL_COUNTERS extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction(CandyNFCCommandMessageBase.FAT_GET_WATER_LEVEL_COUNTERS);
    }

    public static List<CandyCounter> parseResponse(byte[] resData)
    {
        List<CandyCounter> ctrList = new ArrayList<CandyCounter>();

        Utility.bytArrayToHex(resData);

        int numOfLevels = 3;
        // Bytes after the sixth are ignored and fewer than six throw; the three-argument factory
        // marks each counter Jinling, so getInt skips the plus one and pair 01 00 reads 256.
        for (int i=0; i < 2 * numOfLevels; i+=2)
        {
            byte hb = resData[i];
            byte lb = resData[i+1];
            CandyCounter currCounter = CandyCounter.instanceWith(hb, lb, true);
            ctrList.add(currCounter);
        }


        return ctrList;
    }

    @Override
    protected int getPayloadLen() {
        return 14;
    }
}
