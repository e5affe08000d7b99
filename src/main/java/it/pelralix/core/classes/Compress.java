/*
 * Writes the listed files into one zip archive at zipFile, creating or overwriting it, in a single
 * pass per zip() call.
 */
package it.pelralix.core.classes;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs files into one zip archive (each under its own file name).
 */
public class Compress {

    private static final int BUFFER = 8192;
    private final String[] files;
    private final String zipFile;

    public Compress(String[] files, String zipFile) {
        this.files = files;
        this.zipFile = zipFile;
    }

    public void zip() {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            byte[] data = new byte[BUFFER];
            for (String f : files) {
                File file = new File(f);
                // Paths that do not exist are skipped without a log line, so the archive can hold
                // fewer entries than there are files.
                if (!file.exists()) continue;
                try (BufferedInputStream origin = new BufferedInputStream(new FileInputStream(file), BUFFER)) {
                    // Entries are flat and named by file name only; a second file with the same
                    // name makes putNextEntry throw, which ends the whole run in the catch below.
                    out.putNextEntry(new ZipEntry(file.getName()));
                    int count;
                    while ((count = origin.read(data, 0, BUFFER)) != -1) out.write(data, 0, count);
                    out.closeEntry();
                }
            }
        } catch (Exception e) {
            Log.e("Compress", "zip failed", e);
        }
    }
}
