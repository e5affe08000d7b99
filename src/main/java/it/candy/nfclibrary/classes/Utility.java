package it.candy.nfclibrary.classes;

/**
 * Byte helpers of the NFC library: hex dumps for the logs, the two-byte form of a CRC, the
 * complement of a read buffer and the parsing of hex strings.
 */
public class Utility {

    /**
     * Bytes as hex pairs, e.g. {0x0A, (byte) 0xFF} gives "0AFF" (BLEManager keeps a MAC address read
     * over Bluetooth in this form, the form the appliance announces on the LAN). A null array gives
     * "null".
     */
    public static String debugArray(byte[] data) {
        if (data == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            sb.append(String.format("%02X", data[i] & 0xff));
        }
        return sb.toString();
    }

    /**
     * Bytes as one hex string without separators, e.g. "0AFF".
     */
    public static String bytArrayToHex(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * The low 16 bits of value, high byte first: 0x1234 gives {0x12, 0x34}. Used for CRC16 values.
     */
    public static byte[] intToByteArray(int value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    /**
     * A copy of data with every bit flipped (each byte XOR 0xFF).
     */
    public static byte[] supercomplement(byte[] data) {
        if (data == null) {
            return null;
        }
        byte[] result = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            result[i] = (byte) (data[i] ^ 0xff);
        }
        return result;
    }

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
}
