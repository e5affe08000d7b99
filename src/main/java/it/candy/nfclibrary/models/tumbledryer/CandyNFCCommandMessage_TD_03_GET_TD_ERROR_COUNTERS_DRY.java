/*
 * Command with action byte 0x52 whose response is decoded into single-byte counters, each created
 * with the flag set to true.
 */
package it.candy.nfclibrary.models.tumbledryer;

import it.candy.nfclibrary.models.CandyCounterSingleByte;
import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;

import java.util.ArrayList;
import java.util.List;

public class CandyNFCCommandMessage_TD_03_GET_TD_ERROR_COUNTERS_DRY extends CandyNFCCommandMessageBase {

    @Override
    public void init() {
        initWithAction((byte)0x52);
    }

    public static List<CandyCounterSingleByte> parseResponse(byte[] response){
        List<CandyCounterSingleByte> ret = new ArrayList<CandyCounterSingleByte>();
        byte b;
        // Steps by two but reads only the even byte of each pair, so bytes 1, 3 and so on up to 27
        // are ignored; the 14 counters come from bytes 0 to 26, and a response under 27 bytes
        // throws ArrayIndexOutOfBoundsException.
        for (int i=0; i<(14*2); i+=2){
            b = response[i];
            CandyCounterSingleByte instance = CandyCounterSingleByte.instanceWith(b,true);
            ret.add(instance);
        }
        return ret;
    }

    @Override
    protected int getPayloadLen() {
        return 32;
    }
}
