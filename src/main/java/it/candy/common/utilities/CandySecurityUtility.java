/*
 * Reverses a repeating-key XOR over hex-encoded text. decode16 turns the hex string into bytes,
 * and xorDecrypt turns those bytes into chars and XORs each one with the key char at the same
 * position modulo the key length. Null input or any exception yields null.
 */
package it.candy.common.utilities;

public class CandySecurityUtility {

    public static String xorDecrypt(String textHexa, String key)
    {
        try
        {
            if(textHexa == null || key == null)
                return null;
            // The bytes become chars through the platform default charset, so bytes outside ASCII
            // may not map one to one.
            String decodedKey = new String(decode16(textHexa));

            char[] chArrKey = key.toCharArray();
            char[] chArrCryptedText = decodedKey.toCharArray();
            int textSize = chArrCryptedText.length;
            int keySize = chArrKey.length;

            char[] chArrDecryptedText = new char[textSize];

            for (int i = 0; i<textSize; i++)
            {
                // The key repeats, so with a 3-char key, text index 4 uses key index 1. An empty
                // key makes i%keySize throw, and the catch turns that into null whenever the text
                // is non-empty.
                chArrDecryptedText[i] = (char)(chArrCryptedText[i] ^ chArrKey[i%keySize]);
            }
            return new String(chArrDecryptedText);
        }
        catch(Exception e)
        {
            return null;
        }

    }

    public static byte[] decode16(String s)
    {
        s = s.toUpperCase();
        // Each pair of characters gives one byte, and an odd trailing character is ignored.
        // Uppercasing first lets lowercase hex digits through.
        byte[] b = new byte[s.length() / 2];
        for(int i = 0; i < b.length; i++)
        {
            int index = i * 2;
            int high = s.charAt(index);
            int low = s.charAt(index + 1);
            // Characters that are not hex digits are kept as their raw value.
            if (high >= '0' && high <= '9')
                high -= '0';
            else if (high >= 'A' && high <= 'F')
                high -= 'A' - 10;
            if (low >= '0' && low <= '9')
                low -= '0';
            else if (low >= 'A' && low <= 'F')
                low -= 'A' - 10;
            // For example, 1A gives (1 << 4) + 10 = 26, and FF gives 255, which the byte cast
            // stores as -1.
            b[i] = (byte)((high << 4) + low);
        }

        return b;
    }
}
