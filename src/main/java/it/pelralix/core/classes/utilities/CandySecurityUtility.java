/*
 * Provides byte and string helpers around appliance keys and credentials: XOR with a repeating
 * key, conversion between bytes and upper-case hex, key strings derived from an appliance SSID,
 * and random strings drawn from SecureRandom. xorEncrypt XORs the bytes of its first argument with
 * the second and hex-encodes them, and xorDecrypt hex-decodes and XORs character by character. The
 * two SSID key methods read the enrollment interface and connection type to choose cleanSSID's
 * mode before taking eight characters. theLogout clears user state in a fixed order.
 */
package it.pelralix.core.classes.utilities;

import android.content.Context;

import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.datamanager.CandyUserSynchManager;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.washer.axibianca.model.Washer;

import java.security.SecureRandom;

public class CandySecurityUtility {

    /**
     * Upper-case hex digits indexed by nibble value, used by bytesToHex; HEX holds the same digits
     * for encode16.
     */
    private static final char[] hexArray = "0123456789ABCDEF".toCharArray();
    private static final char[] HEX = { '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    /**
     * XORs each byte with the key byte at i modulo the key length, so the key repeats: a = {1,2,3}
     * with key {1} gives {0,3,2}. The output has a's length, and an empty key throws
     * ArithmeticException when a is non-empty.
     */
    public static byte[] xorWithKey(byte[] a, byte[] key)
    {
        byte[] out = new byte[a.length];
        for (int i = 0; i < a.length; i++)
        {
            out[i] = (byte) (a[i] ^ key[i % key.length]);
        }
        return out;
    }

    public static String bytesToHex(byte[] bytes)
    {
        char[] hexChars = new char[bytes.length*2];
        for (int i = 0; i < bytes.length; i++)
        {
            // Masking with 0xFF maps negative bytes to 0..255 so the shift yields the right high
            // nibble: byte -1 becomes 255 and is written "FF".
            int b = bytes[i] & 0xFF;
            hexChars[i*2] = hexArray[b >>> 4];
            hexChars[i*2+1] = hexArray[b & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Returns null if either argument is null; both strings are encoded with the platform default
     * charset, and the result holds two hex characters per byte of userMail.
     */
    public static String xorEncrypt(String userMail,String psw)
    {
        if (userMail == null || psw == null) return null;
        byte[] vmail = userMail.getBytes();
        byte[] vpsw = psw.getBytes();
        byte[] result = xorWithKey(vmail, vpsw);
        return bytesToHex(result);
    }

    /**
     * Here the XOR runs over the chars of the decoded string rather than its bytes, so it matches
     * xorEncrypt only when each decoded byte becomes one char. Any exception, e.g. an empty key
     * making i % klen divide by zero, yields null.
     */
    public static String xorDecrypt(String input, String key)
    {

        if (input == null || key == null) return null;
        String plain = null;
        try
        {
            byte[] vinput = decode16(input);
            String sinput = new String(vinput);

            char[] k = key.toCharArray();
            char[] d = sinput.toCharArray();
            int klen = k.length;
            int dlen = d.length;
            char[] out = new char[dlen];
            for (int i = 0; i < dlen; i++) {
                out[i] = (char) (d[i] ^ k[i % klen]);
            }
            plain = new String(out);
        }
        catch (Exception ec)
        {
            plain = null;
        }
        return plain;
    }

    /**
     * Gives the same output as bytesToHex: the high nibble then the low nibble of each byte, each
     * masked to 0..15, so 0x0F gives "0F".
     */
    public static String encode16(byte[] bytes) {
        StringBuffer result = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            for (int j = 1; j >= 0; j--) {
                result.append(HEX[(bytes[i] >> (j * 4)) & 0xF]);
            }
        }
        return result.toString();
    }

    /**
     * Upper-cases the input, drops a trailing odd character and turns each pair into one byte:
     * "abc" becomes "ABC", then the single byte 0xAB.
     */
    public static byte[] decode16(String src) {

        src = src.toUpperCase();
        int beginIndex = 0;
        int endIndex = src.length();
        if (src.length() % 2 != 0) {
            endIndex--;
        }
        byte[] encrypted = new byte[((endIndex - beginIndex) / 2)];
        for (int i = beginIndex; i < endIndex; i += 2) {

            int n1 = src.charAt(i);
            int n2 = src.charAt(i + 1);
            int b;
            if (n1 >= '0' && n1 <= '9') {
                n1 = n1 - '0';
            } else if (n1 >= 'A' && n1 <= 'F') {
                n1 = 10 + (n1 - 'A');
            }

            if (n2 >= '0' && n2 <= '9') {
                n2 = n2 - '0';
            } else if (n2 >= 'A' && n2 <= 'F') {
                n2 = 10 + (n2 - 'A');
            }

            b = (n1 << 4) + n2;
            encrypted[(i - beginIndex) / 2] = (byte) b;
        }
        return encrypted;
    }


    /**
     * Cleans the SSID in old or new washer mode, chosen by the enrollment washer type as in
     * isLocalNetwork, then repeats its first eight characters. A cleaned "ABCDEFGHIJ" gives
     * "ABCDEFGHABCDEFGH"; a cleaned SSID shorter than eight characters makes substring throw.
     */
    public static String getStartupKey(String ssid, Context context)
    {
        String tempIface = CandyDataManager.getEnrollmentTempInterface(context);
        String tempConnType = CandyDataManager.getEnrollmentTempConnectionType(context);

        boolean isOldWasher = false;

        if (Washer.getType(tempIface, tempConnType).equals(Washer.WasherType.BIANCA) ||
                Washer.getType(tempIface, tempConnType).equals(Washer.WasherType.RED_DEVIL_AXI) ||
                Washer.getType(tempIface, tempConnType).equals(Washer.WasherType.HWASH700) ||
                Washer.getType(tempIface, tempConnType).equals(Washer.WasherType.RED_DEVIL_AXI_AD) ||
                Washer.getType(tempIface, tempConnType).equals(Washer.WasherType.RED_DEVIL_TFT) ||
                Washer.getType(tempIface, tempConnType).equals(Washer.WasherType.RED_DEVIL_TFT_AD))
        {
            isOldWasher = false;
        }
        else
        {
            isOldWasher = true;
        }

        ssid = CandyStringUtility.cleanSSID(ssid, isOldWasher);
        String substr = ssid.substring(0,8);
        return substr+substr;
    }

    /**
     * Sixteen random letters and digits from randomStringWithLength.
     */
    public static String calculateEncriptionKey()
    {
        return randomStringWithLength(16);
    }

    /**
     * Works like getStartupKey but repeats the last eight characters of the cleaned SSID:
     * "ABCDEFGHIJ" gives "CDEFGHIJCDEFGHIJ". For a shorter SSID, substring throws, the exception
     * is caught, and the result is "".
     */
    public static String calculateEncriptionKeyForConf(String ssid, Context context)
    {

        String tempIface = CandyDataManager.getEnrollmentTempInterface(context);
        String tempConnType = CandyDataManager.getEnrollmentTempConnectionType(context);


        ssid = CandyStringUtility.cleanSSID(ssid, !(Washer.getType(tempIface, tempConnType).equals(Washer.WasherType.BIANCA) ||
                Washer.getType(tempIface, tempConnType).equals(Washer.WasherType.RED_DEVIL_AXI) ||
                Washer.getType(tempIface, tempConnType).equals(Washer.WasherType.HWASH700) ||
                Washer.getType(tempIface, tempConnType).equals(Washer.WasherType.RED_DEVIL_AXI_AD) ||
                Washer.getType(tempIface, tempConnType).equals(Washer.WasherType.RED_DEVIL_TFT) ||
                Washer.getType(tempIface, tempConnType).equals(Washer.WasherType.RED_DEVIL_TFT_AD)));
        String substr ="";
        try
        {
            substr = ssid.substring(ssid.length() - 8);
        }
        catch (Exception ec)
        {
            ec.printStackTrace();
            substr = "";
        }
        return substr+substr;
    }

    /**
     * Draws each of len characters uniformly from 62 letters and digits with SecureRandom; a len
     * of zero or less returns "".
     */
    public static String randomStringWithLength(int len)
    {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuffer randomString = new StringBuffer();

        SecureRandom rand = new SecureRandom();
        for (int i = 0; i < len; i++)
        {
            int randomNum = rand.nextInt(chars.length());
            randomString.append(chars.substring(randomNum, randomNum+1));
        }
        return randomString.toString();
    }

    /**
     * Same as randomStringWithLength but over the ten digits only, so leading zeros can occur.
     */
    public static String randomNumberStringWithLength(int len)
    {
        String chars = "0123456789";
        StringBuffer randomString = new StringBuffer();

        SecureRandom rand = new SecureRandom();
        for (int i = 0; i < len; i++)
        {
            int randomNum = rand.nextInt(chars.length());
            randomString.append(chars.substring(randomNum, randomNum+1));
        }
        return randomString.toString();
    }

    /**
     * Stops user sync watching, removes the avatar, calls terminateAppliances, clears flash values
     * and finally clears persisted logout data, in that order.
     */
    public static void theLogout(Context ctx)
    {
        CandyUserSynchManager.stopWatching();
        CandyUIUtility.removeAvatar();
        CandyDataManager.terminateAppliances();
        CandyDataManager.clearFlashValues(ctx);
        Persistence.clearForLogout(ctx);
    }
}
