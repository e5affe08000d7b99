/*
 * Downloads a zip from an HTTP response body into app-private storage and unpacks it in the same
 * folder. saveToDisk derives the folder from the remote name and writes the stream there as
 * wcimages.zip in 4 KB chunks. It then calls unpackZip, which extracts each entry only after
 * resolveInside confirms that the entry lands inside that folder. I/O failures are logged and not
 * thrown to the caller.
 */
package com.example.wclibrary.utils;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.ResponseBody;

public class FileUtils {
    private static final String TAG = "FileUtils";


    /**
     * Removes every .zip occurrence from the remote name and appends the result to the files dir:
     * images/set.zip gives filesDir/images/set.
     */
    public static String getImagesDirPath(Context c, String remoteUrl){
        String fileStorage = c.getFilesDir().getAbsolutePath();
        return fileStorage + "/" + remoteUrl.replace(".zip", "");
    }


    /**
     * True once the folder exists; saveToDisk creates it before downloading, so this also holds
     * after a failed download or unpack.
     */
    public static Boolean isDirectoryImageExist(Context c, String remoteUrl){
        File file = new File(getImagesDirPath(c, remoteUrl));
        return file.isDirectory();
    }

    public static void saveToDisk(Context c, ResponseBody body, String remoteUrl) {
        String fileStorage = getImagesDirPath(c, remoteUrl);
        try {
            createDir(new File(fileStorage) );
            File destinationFile = new File(fileStorage + "/" + "wcimages.zip");
            if (destinationFile.exists()){
                destinationFile.delete();
            }

            InputStream is = null;
            OutputStream os = null;
            try {
                DLog.d(TAG, "File Size=" + body.contentLength());
                is = body.byteStream();
                os = new FileOutputStream(destinationFile);

                byte data[] = new byte[4096];
                int count;
                int progress = 0;
                while ((count = is.read(data)) != -1) {
                    os.write(data, 0, count);
                    progress +=count;
                    DLog.d(TAG, "Progress: " + progress + "/" + body.contentLength() + " >>>> " + (float) progress/body.contentLength());
                }

                os.flush();

                DLog.d(TAG, "File saved successfully!");
                // Unpacking runs only after the whole body has been written and flushed, and the
                // zip itself stays on disk afterwards.
                unpackZip(fileStorage, "wcimages.zip");
            } catch (IOException e) {
                e.printStackTrace();
                DLog.d(TAG, "Failed to save the file!");
            } finally {
                // A failing close throws IOException out of the inner block, and the outer catch
                // logs it.
                if (is != null) is.close();
                if (os != null) os.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            DLog.d(TAG, "Failed to save the file!");
        }
    }


    /**
     * A stream error ends the unpack at the failing entry, and entries already written stay in
     * place.
     */
    private static void unpackZip(String path, String zipName) {
        DLog.i(TAG, "Start unpackZip  ->" + zipName);
        InputStream is;
        ZipInputStream zis;
        try {
            String filename;
            is = new FileInputStream(path + "/" + zipName);
            zis = new ZipInputStream(new BufferedInputStream(is));
            ZipEntry ze;
            byte[] buffer = new byte[1024];
            int count;

            while ((ze = zis.getNextEntry()) != null) {
                filename = ze.getName();
                DLog.i(TAG, "unzip ->" + filename);

                // Need to create directories if not exists, or
                // it will generate an Exception...
                File target = resolveInside(path, filename);
                if (target == null) {
                    DLog.e(TAG, "Skipping entry outside target dir ->" + filename);
                    continue;
                }

                if (ze.isDirectory()) {
                    createDir(target);
                    continue;
                }

                // A file entry is written straight to its resolved path; only directory entries
                // create folders here.
                FileOutputStream fout = new FileOutputStream(target);

                while ((count = zis.read(buffer)) != -1) {
                    fout.write(buffer, 0, count);
                }

                fout.flush();
                fout.close();
                zis.closeEntry();
            }

            zis.close();
        } catch(IOException e) {
            DLog.i(TAG, "Error unpackZip  ->" + e.getMessage());
         }
        DLog.i(TAG, "End unpackZip ->" + zipName);
    }


    /**
     * Both paths are made canonical, which folds away .. segments, and the target must equal the
     * base or sit under it. With base /data/x, the entry ../y/a.png resolves to /data/y/a.png and
     * gives null. The separator in the prefix test stops /data/x2/a.png from passing as inside
     * /data/x.
     */
    private static File resolveInside(String path, String filename) throws IOException {
        File base = new File(path).getCanonicalFile();
        File target = new File(base, filename).getCanonicalFile();
        if (target.equals(base) || target.getPath().startsWith(base.getPath() + File.separator)) {
            return target;
        }
        return null;
    }

    /**
     * An existing path returns early even if it is a file, and a failed mkdirs is only logged.
     */
    private static void createDir(File dir) {
        if (dir.exists()) {
            return;
        }
        DLog.v(TAG, "Creating dir " + dir.getName());
        if (!dir.mkdirs()) {
            DLog.e(TAG, "Can not create dir " + dir.getName());
        }
    }
}
