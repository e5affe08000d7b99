/*
 * Wraps one raw byte built by instanceWith. getInt masks it to the range 0 to 255, while toString
 * shows both the signed and the unsigned reading.
 */
package it.candy.nfclibrary.models;

/**
 * One-byte counter, read as an unsigned value (0xFF gives 255).
 */
public class CandyCounterSingleByte {

    byte value;
    private boolean isJinling;

    public static CandyCounterSingleByte instanceWith(byte _value) {
        CandyCounterSingleByte counter = new CandyCounterSingleByte();
        counter.value = _value;
        return counter;
    }

    public static CandyCounterSingleByte instanceWith(byte _value, boolean isJinling) {
        CandyCounterSingleByte counter = instanceWith(_value);
        counter.isJinling = isJinling;
        return counter;
    }

    public int getInt() {
        return value & 0xff;
    }

    @Override
    public String toString() {
        // For example, the byte 0xFF prints as b: -1 INT = 255.
        return "b: " + value + " INT = " + getInt();
    }
}
