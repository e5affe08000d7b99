package it.candy.nfclibrary.st.nfc4;

/**
 * Conversions used around the M24SR commands.
 */
public class stnfchelper {

    /**
     * "0A1F" gives {0x0A, 0x1F}. The string must hold an even number of hex digits.
     */
    public static byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Big-endian unsigned 16-bit value of two bytes.
     */
    public static int toInt16(byte hi, byte lo) {
        return ((hi & 0xff) << 8) | (lo & 0xff);
    }
}
