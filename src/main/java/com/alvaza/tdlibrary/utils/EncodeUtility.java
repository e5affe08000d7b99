/*
 * Applies a reversible XOR with a repeating key to strings and uses hexadecimal text as the
 * encoded form. xorEncrypt XORs the characters, converts the result to bytes with the platform
 * default charset and hex-encodes them. xorDecrypt hex-decodes, rebuilds the string with the same
 * charset and XORs again with the same key. Null input or any exception yields null.
 */
package com.alvaza.tdlibrary.utils;

public class EncodeUtility {
    private static final char[] HEX = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    public static String xorEncrypt(String sPt, String sKey) {
        if (null == sPt || null == sKey)
            return null;
        try {
            char[] sKeyCharArray = sKey.toCharArray();
            char[] sPtCharArray = sPt.toCharArray();
            int nPtLen = sPtCharArray.length;
            int nKeyLen = sKeyCharArray.length;
            char[] sCtCharArray = new char[nPtLen];
            for (int i = 0; i < nPtLen; i++) {
                // The key repeats: for a five-character text and a two-character key, the key
                // indices run 0,1,0,1,0. An empty key makes i % 0 throw, which returns null,
                // unless the text is also empty, in which case the result is the empty string.
                sCtCharArray[i] = (char)(sPtCharArray[i] ^ sKeyCharArray[i % nKeyLen]);
            }
            return encode16(new String(sCtCharArray).getBytes());
        } catch (Exception ex) {
            return null;
        }
    }

    public static String xorDecrypt(String sCt, String sKey) {
        if (null == sCt || null == sKey)
            return null;
        try {
            String tmp = new String(decode16(sCt));
            char[] sKeyCharArray = sKey.toCharArray();
            char[] sCtCharArray = tmp.toCharArray();
            int nCtLen = sCtCharArray.length;
            int nKeyLen = sKeyCharArray.length;
            char[] sPtCharArray = new char[nCtLen];
            for (int i = 0; i < nCtLen; i++) {
                sPtCharArray[i] = (char)(sCtCharArray[i] ^ sKeyCharArray[i % nKeyLen]);
            }
            return new String(sPtCharArray);
        } catch (Exception ex) {
            return null;
        }
    }

    public static String encode16(byte[] bs) {
        StringBuffer sb = new StringBuffer(bs.length * 2);
        for (int i = 0; i < bs.length; i++) {
            for (int offset = 1; offset >= 0; offset--) {
                // Emits the high nibble and then the low nibble. The & 0xf mask drops the sign
                // extension of negative bytes, so byte -1 gives "FF".
                sb.append(HEX[(bs[i] >> offset * 4) & 0xf]);
            }
        }
        return sb.toString();
    }

    public static byte[] decode16(String s1) {
        String s = s1.toUpperCase();
        // An odd-length input ignores its last character.
        byte[] b = new byte[s.length() / 2];

        for (int n = 0; n < b.length; n++) {
            int index = n * 2;
            int i = s.charAt(index);
            int j = s.charAt(index + 1);

            if ((i >= 48) && (i <= 57)) {
                i -= 48;
            } else if ((i >= 65) && (i <= 70)) {
                i -= 55;
            }
            if ((j >= 48) && (j <= 57)) {
                j -= 48;
            } else if ((j >= 65) && (j <= 70)) {
                j -= 55;
            }
            // For "3C", i is 3 and j is 12, giving (3 << 4) + 12 = 60. A character that is not a
            // hex digit keeps its raw char value and produces a wrong byte without any error.
            b[n] = (byte)((i << 4) + j);
        }
        return b;
    }

}
