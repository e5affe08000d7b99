/*
 * Command with action byte 0x51 whose response is decoded into a list of counters, each built from
 * a pair of bytes.
 */
package it.candy.nfclibrary.models.tumbledryer;

import it.candy.nfclibrary.models.CandyCounter;
import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;

import java.util.ArrayList;
import java.util.List;

public class CandyNFCCommandMessage_TD_02_GET_TD_USAGE_COUNTERS_DRY extends CandyNFCCommandMessageBase {

    @Override
    public void init(){
        initWithAction((byte)0x51);
    }

    public static List<CandyCounter> parseResponse(byte[] response){
        List<CandyCounter> ret = new ArrayList<CandyCounter>();

        byte hiByte;
        byte loByte;

        // Reads 18 pairs, 36 bytes: counter 0 comes from bytes 0 and 1 and counter 17 from bytes
        // 34 and 35; a response shorter than 36 bytes throws ArrayIndexOutOfBoundsException.
        for (int i=0; i<(18*2); i+=2) {
            hiByte = response[i];
            loByte = response[i+1];
            CandyCounter instance = CandyCounter.instanceWith(hiByte,loByte);
            ret.add(instance);
        }
        return ret;
    }

    @Override
    protected int getPayloadLen() {
        return 40;
    }
}
