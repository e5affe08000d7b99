/*
 * Saves a downloaded OkHttp response body as an archive under the app's internal files directory
 * and extracts it there. saveToDisk derives the target directory from the file name, creates it,
 * streams the body into a fixed tdimages.zip inside it and then calls unpackZip on that archive.
 * isDirectoryImageExist checks the same derived directory. Failures are logged rather than thrown,
 * so the presence of the directory is the only result a caller can check.
 */
package com.alvaza.tdlibrary.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.ResponseBody;

public class FileUtils {

    private static final String TAG = "FileUtils";

    public static String getImagesDirPath(Context context, String fileName) {
        // Every ".zip" occurrence is removed, so "pack.zip" becomes the files directory plus
        // "/pack"; a name without ".zip" is used unchanged.
        return context.getFilesDir().getAbsolutePath() + "/" + fileName.replace(".zip", "");
    }

    public static Boolean isDirectoryImageExist(Context context, String fileName) {
        File file = new File(getImagesDirPath(context, fileName));
        return file.isDirectory();
    }

    public static void saveToDisk(Context context, ResponseBody body, String fileName) {
        InputStream is = null;
        FileOutputStream fos = null;

        try {
            String path = getImagesDirPath(context, fileName);
            createDir(new File(path));

            // The archive name is the same whatever fileName is, and any earlier copy at that path
            // is deleted first.
            File file = new File(path + "/" + "tdimages.zip");

            if (file.exists()) {
                file.delete();
            }

            try {
                Log.d(TAG, "File Size = " + body.contentLength());

                is = body.byteStream();

                fos = new FileOutputStream(file);
                int read = 0;
                byte[] buffer = new byte[4096];
                int counter = 0;

                while ((read = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, read);
                    counter += read;
                    // contentLength is -1 when the length is unknown, which makes the logged ratio
                    // negative; this affects only the log output.
                    Log.d(TAG, "Progress: " + counter + "/" + body.contentLength() + " >>>> " + (float) counter / body.contentLength());
                }

                fos.flush();
                Log.d(TAG, "File saved successfully!");

                // Extraction runs only after the whole body has been written and flushed. The
                // archive itself stays in the directory beside the extracted entries.
                unpackZip(path, "tdimages.zip");
            } catch (IOException e) {
                e.printStackTrace();
                Log.d(TAG, "Failed to save the file!");
            } finally {
                if (is != null) {
                    is.close();
                }

                if (fos != null) {
                    fos.close();
                }
            }
        } catch (IOException e) {
            // This outer catch also receives an IOException thrown by the close calls in the
            // finally block.
            e.printStackTrace();
            Log.d(TAG, "Failed to save the file!");
        }
    }

    // Quick and dirty: we should use a LOT of try/catch blocks on each operation
    // and the opened streams shall be closed in finally{} blocks.
    // So, this code in its current form WILL LEAK a stream whenever it crashes..
    private static void unpackZip(String path, String fileName) {
        Log.i(TAG, "Start unpackZip  -> " + fileName);

        InputStream is;
        ZipInputStream zis;
        try {
            String filename;
            is = new FileInputStream(path + "/" + fileName);
            zis = new ZipInputStream(new BufferedInputStream(is));
            ZipEntry ze;
            byte[] buffer = new byte[1024];
            int count;
            // The trailing separator stops a sibling such as ".../pack2" from passing the prefix
            // check for ".../pack".
            String targetDir = new File(path).getCanonicalPath() + File.separator;

            while ((ze = zis.getNextEntry()) != null) {
                // Get the filename.
                filename = ze.getName();
                Log.i(TAG, "unzip -> " + filename);

                // Skip entries that would end up outside the target directory.
                if (!new File(path + "/" + filename).getCanonicalPath().startsWith(targetDir)) {
                    Log.i(TAG, "Skipping entry outside target dir -> " + filename);
                    zis.closeEntry();
                    continue;
                }

                // If it is a directory, create it.
                if (ze.isDirectory()) {
                    File fmd = new File(path + "/" + filename);
                    createDir(fmd);
                    continue;
                }

                // Write the file to the filesystem.
                FileOutputStream fout = new FileOutputStream(path + "/" + filename);
                // Opening fout throws when an earlier directory entry has not created the file's
                // parent directory, and that ends the whole extraction at the catch.
                while ((count = zis.read(buffer)) != -1) {
                    fout.write(buffer, 0, count);
                }

                fout.flush();
                fout.close();
                zis.closeEntry();
            }

            // Close zis to avoid resource leaks.
            zis.close();
        } catch (IOException e) {
            Log.i(TAG, "Error unpackZip  -> " + e.getMessage());
        }

        Log.i(TAG, "End unpackZip -> " + fileName);
    }

    private static void createDir(File dir) {
        // An existing path returns here even if it is a plain file. A failed mkdirs is only
        // logged, so callers carry on and fail later when they write.
        if (dir.exists()) {
            return;
        }
        Log.v(TAG, "Creating dir " + dir.getName());
        if (!dir.mkdirs()) {
            Log.e(TAG, "Can not create dir " + dir.getName());
        }
    }

}
