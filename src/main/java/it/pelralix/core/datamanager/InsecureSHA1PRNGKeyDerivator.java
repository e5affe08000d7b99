package it.pelralix.core.datamanager;

import java.security.MessageDigest;

/**
 * Turns a seed into a fixed-size key, always the same key for the same seed (what the old
 * "SHA1PRNG seeded with the password" trick gave): SHA-1 of the seed, then SHA-1 of the previous
 * block and the seed, concatenated until keySizeInBytes bytes are there. Not a strong key
 * derivation (hence the name); SecureKeyDerivator is the PBKDF2 one.
 */
public class InsecureSHA1PRNGKeyDerivator {

    public static byte[] deriveInsecureKey(byte[] seed, int keySizeInBytes) throws Exception {
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        byte[] key = new byte[keySizeInBytes];
        byte[] block = sha1.digest(seed);
        int filled = 0;
        while (true) {
            int n = Math.min(block.length, keySizeInBytes - filled);
            System.arraycopy(block, 0, key, filled, n);
            filled += n;
            if (filled >= keySizeInBytes) return key;
            sha1.update(block);
            sha1.update(seed);
            block = sha1.digest();
        }
    }
}
