/*
 * Extracts text fields from raw byte buffers received over UDP. getStringFromBytes copies a slice
 * and drops trailing zero bytes using realLength. It then decodes the rest as UTF-8 and cuts the
 * text at the first character not allowed in an IP or MAC field.
 */
package com.alvaza.tdlibrary.utils;

import java.nio.charset.Charset;
import java.util.Arrays;

public class UDPUtility {

    /**
     * Field-type codes passed as fieldType: 0 means IP and 1 means MAC. Any other value, DEVICE_ID
     * included, skips character filtering.
     */
    private static int FIELD_MAC = 1;
    private static int FIELD_IP = 0;
    public static int DEVICE_ID = 2;

    /**
     * Returns "" when the requested length is not positive or the range runs past the end of the
     * buffer.
     */
    public static String getStringFromBytes(byte[] bytes, int offset, int lengthToRead, int fieldType) {

        int byteLength = bytes.length;

        if (lengthToRead <= 0)
            return "";

        if (offset >= byteLength)
            return "";

        if (offset + lengthToRead > byteLength)
            return "";

        byte[] returnArray = new byte[lengthToRead];

        // now crop the array
        for (int i = 0; i < lengthToRead; i++)
            returnArray[i] = bytes[offset + i];

        // Keeps the bytes up to the last non-zero one. An all-zero slice gives length 0 and so
        // decodes to "".
        byte[] returnArrayCropped = Arrays.copyOf(returnArray, realLength(returnArray) + 1);

        String ret1  = new String(returnArray,  Charset.forName("UTF-8"));
        String ret2 = new String(returnArrayCropped, Charset.forName("UTF-8"));
        String ret = ret2;

        for (int i = 0; i < ret.length(); i++) {
            String character = ret.substring(i, i + 1);
            if (fieldType == FIELD_IP && !isIpChar(character)) {
                ret = ret.substring(0, i);
                continue;
            }
            if (fieldType == FIELD_MAC && !isMACChar(character)) {
                ret = ret.substring(0, i);
            }
        }

        return ret;
    }

    private static boolean isIpChar(String character) {

        String[] allowedCharacters = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", ".", ":"};

        for (int i = 0; i < allowedCharacters.length; i++) {
            if (allowedCharacters[i].equals(character))
                return true;
        }

        return false;
    }

    private static boolean isMACChar(String character) {


        String[] allowedCharacters = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", ":", "A", "B", "C", "D", "E", "F"};

        for (int i = 0; i < allowedCharacters.length; i++) {
            // Both sides are upper-cased before comparing, so lowercase hex digits also pass.
            if (allowedCharacters[i].toUpperCase().equals(character.toUpperCase()))
                return true;
        }

        return false;
    }

    /**
     * Returns the index of the last non-zero byte, or -1 when every byte is zero. Because it is an
     * index, callers add 1 to get a length.
     */
    public static int realLength(byte[] byteArray) {

        int idx = byteArray.length - 1;

        while (idx >= 0 && byteArray[idx] == (byte) 0) {
            idx = idx - 1;
        }

        return idx;
    }
}
