package it.pelralix.core.datamanager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Derives the AES key of CandyCacheDataManager from its seed the old way: SHA-1 blocks chained
 * from the seed, no salt, no iterations (hence "insecure"). The same seed always gives the same
 * key, so values the app stored can be read back.
 */
public class InsecureSHA1PRNGKeyDerivator {

    public static byte[] deriveInsecureKey(byte[] seed, int keySizeInBytes) throws NoSuchAlgorithmException {
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        byte[] key = new byte[keySizeInBytes];
        byte[] block = seed;
        int filled = 0;
        while (filled < keySizeInBytes) {
            block = sha1.digest(block);
            int n = Math.min(block.length, keySizeInBytes - filled);
            System.arraycopy(block, 0, key, filled, n);
            filled += n;
        }
        return key;
    }
}
