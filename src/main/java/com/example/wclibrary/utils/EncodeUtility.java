/*
 * Scrambles strings by XOR with a repeating key and carries the result as uppercase hexadecimal
 * text. xorDecrypt undoes xorEncrypt by hex-decoding and applying the same XOR, since XOR with the
 * same key reverses itself.
 */
package com.example.wclibrary.utils;

public class EncodeUtility {

    /**
     * Each char is XORed with the key char at index i mod key length; message AB with key k gives
     * chars 0x2A and 0x29, whose bytes encode as 2A29. Null inputs, and any exception such as the
     * modulo by zero from an empty key with a non-empty message, yield null.
     */
    public static String xorEncrypt(final String message, final String key) {

        if (message == null || key == null) return null;
        try {
            char[] keys = key.toCharArray();
            char[] mesc = message.toCharArray();

            int lkey = keys.length;
            int lmsg = mesc.length;
            char[] newmsg = new char[lmsg];

            for (int i = 0; i < lmsg; i++) {
                newmsg[i] = (char) (mesc[i] ^ keys[i % lkey]);
            }

            String hexstring = new String(newmsg);
            return encode16(hexstring.getBytes());
        } catch (Exception e) {
            return null;
        }

    }

    public static String xorDecrypt(final String bytes, final String key) {

        if (bytes == null || key == null) return null;
        try {

            byte[] b = decode16(bytes);
            String decoded = new String(b);

            char[] keys = key.toCharArray();
            char[] mesc = decoded.toCharArray();

            int lkey = keys.length;
            int lmsg = mesc.length;
            char[] newmsg = new char[lmsg];

            for (int i = 0; i < lmsg; i++) {
                newmsg[i] = (char) (mesc[i] ^ keys[i % lkey]);
            }

            return new String(newmsg);
        }
        catch (Exception e)
        {
            return null;
        }
    }


    final static private char[] HEX = {
            '0', '1', '2', '3',
            '4', '5', '6', '7',
            '8', '9', 'A', 'B',
            'C', 'D', 'E', 'F'
    };

    public static String encode16(byte[] raw) {
        StringBuffer hex = new StringBuffer(2 * raw.length);
        for (int i = 0; i < raw.length; i++) {
            // j runs 1 then 0 to take the high nibble and then the low one, and the 0x0F mask
            // clears sign extension, so byte -1 gives FF.
            for (int j = 1; j >= 0; j--) hex.append(HEX[(raw[i] >> j * 4) & 0x0F]); // MSB first
        }
        return hex.toString();
    }

    public static byte[] decode16(String hex) {
        hex = hex.toUpperCase();
        // Uppercasing first lets lowercase digits work, and halving the length drops an odd
        // trailing character; 3c gives (3 << 4) + 12 = 60.
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            // characters outside 0-9 and A-F are kept unchanged
            int c = hex.charAt(2 * i);
            c = (c >= '0' && c <= '9') ? c - '0' :
                    ((c >= 'A' && c <= 'F') ? c - 'A' + 10 : c);
            int d = hex.charAt(2 * i + 1);
            d = (d >= '0' && d <= '9') ? d - '0' :
                    ((d >= 'A' && d <= 'F') ? d - 'A' + 10 : d);
            b[i] = (byte) ((c << 4) + d);
        }
        return b;
    }


}
