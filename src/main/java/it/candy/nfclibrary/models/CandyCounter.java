/*
 * Holds a two-byte counter taken from an appliance response and turns it into an int; the Jinling
 * flag, set only by the three-argument factory, decides whether getInt adds one before returning.
 */
package it.candy.nfclibrary.models;

public class CandyCounter {

    byte hb;
    byte lb;
    private boolean isJinling;

    /**
     * Counters built here keep isJinling false, so getInt reports the stored value plus one.
     */
    public static CandyCounter instanceWith(byte _hb, byte _lb) {
        CandyCounter counter = new CandyCounter();
        counter.lb = _lb;
        counter.hb = _hb;
        return counter;

    }

    @Override
    public String toString() {
        return "hb: " + hb + "; lb: " + lb + " INT = " + getInt();
    }

    public int getInt() {
        // Masking each byte with 0xff stops sign extension, e.g. hb 0x01 and lb 0xFF give 0x01FF,
        // 511, not a negative value.
        int result =  ((int)lb & 0xff) | ( ((int)hb & 0xff) <<8);
//        non-Jinling counters are incremented by one and reset to 0 when exceeding 65535
        if (!isJinling) {
            result++;
            return result > 65535 ? 0 : result;
        }
        return result;
    }

//    Maps 0-254 to 1-255, anything else to 0
    public int getNormalizedInt() {
        int currVal = getInt();
        return currVal < 255   ? (currVal+1) : 0;
    }

    public static byte complement(byte singleByte) {
        return (byte)(singleByte ^ (byte)0xff);
    }

//    Always marks the counter as Jinling, whatever the flag passed
    public static CandyCounter instanceWith(byte _hb,
                                            byte _lb,
                                            boolean isJinling) {
        CandyCounter counter = new CandyCounter();
        counter.lb = _lb;
        counter.hb = _hb;
        counter.isJinling = true;
        return counter;
    }
}
