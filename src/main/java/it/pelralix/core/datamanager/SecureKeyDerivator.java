/*
 * Derives an AES key from a password with PBKDF2 (HMAC-SHA1, 100 iterations) and a salt kept on
 * the device. The salt is 16 bytes stored in a file named "salt" in the app's private files
 * directory. The first call generates it with SecureRandom and writes it out; later calls read it
 * back, so the same password gives the same key across runs for as long as that file exists. I/O
 * and crypto failures are rethrown as RuntimeException.
 */
package it.pelralix.core.datamanager;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.SecureRandom;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class SecureKeyDerivator {
    private static final int KEY_SIZE = 16;

    public static SecretKey deriveKeySecurely(String password, int keySize, Context context) {
        // The key length in bits is keySize * 16, so keySize 8 gives 128 bits, a 16-byte AES key.
        PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(),
                retrieveSalt(context), 100, keySize * KEY_SIZE);
        try {
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            byte[] keyBytes = keyFactory.generateSecret(keySpec).getEncoded();
            return new SecretKeySpec(keyBytes, "AES");
        } catch (Exception e) {
            throw new RuntimeException("Deal with exceptions properly!", e);
        }
    }

    private static byte[] retrieveSalt(Context context) {
        String filename = "salt";
        // KEY_SIZE also serves here as the salt length in bytes.
        byte[] salt = new byte[KEY_SIZE];
        readFromFileOrCreateRandom(filename, salt, context);
        return salt;
    }

    // Fills the buffer from the stored file, or with fresh random bytes that are then persisted
    private static void readFromFileOrCreateRandom(String filename, byte[] salt, Context context) {
        // An existing file is read as it is; if it holds fewer than 16 bytes, readBytesFromFile
        // throws.
        if (fileExists(filename, context)) {
            readBytesFromFile(filename, salt, context);
            return;
        }
        SecureRandom random = new SecureRandom();
        random.nextBytes(salt);

        // Saving the new salt is what lets later derivations reproduce the same key.
        writeToFile(filename, salt, context);
    }

    private static boolean fileExists(String filename, Context context) {
        File file = new File(context.getFilesDir(), filename);
        return file.exists();
    }

    private static void writeToFile(String filename, byte[] salt, Context context) {
        // Mode 0 is Context.MODE_PRIVATE, which creates or overwrites a file only this app can
        // read.
        try (FileOutputStream stream = context.openFileOutput(filename, 0)) {
            stream.write(salt);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't write to " + filename, e);
        }
    }

    private static void readBytesFromFile(String filename, byte[] salt, Context context) {
        try (FileInputStream stream = context.openFileInput(filename)) {
            int read = 0;
            // A single read may return fewer bytes than asked for, so the loop runs until all 16
            // bytes are filled; end of stream (-1) before then is an error.
            while (read < salt.length) {
                int r = stream.read(salt, read, salt.length - read);
                if (r <= 0) {
                    throw new RuntimeException("Couldn't read from " + filename);
                }
                read += r;
            }
        } catch (IOException e) {
            throw new RuntimeException("Couldn't read from " + filename, e);
        }
    }
}
