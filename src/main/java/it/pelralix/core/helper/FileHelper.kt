/*
 * Helpers for app files and external storage. createFile makes a uniquely named empty file in a
 * given directory. getPrivateStorageDir builds an app-specific folder under external files storage
 * and tries to create it. The two state checks read Environment's external storage state.
 * getCompleteExternalPath returns the app's external files root path.
 */
package it.pelralix.core.helper

import android.content.Context
import android.net.Uri
import android.os.Environment

import it.pelralix.core.shared.utils.CNYLog

import java.io.File
import java.io.IOException
import java.util.Calendar

class FileHelper {
    companion object {
        @Throws(IOException::class)
        fun createFile(context: Context, fileNamePrefix: String?, fileExtension: String, storageDir: File): File {
            // The prefix defaults to "FILE_" when null, and the current time in milliseconds is
            // appended. The prefix is therefore always longer than the three characters
            // createTempFile requires.
            val fileName = (fileNamePrefix ?: "FILE_") + Calendar.getInstance().timeInMillis

            // Normalizes the suffix so both "jpg" and ".jpg" become ".jpg".
            val fileExtension2 = if (!fileExtension.startsWith('.')) ".$fileExtension" else fileExtension

            // createTempFile inserts random characters between prefix and suffix and creates the
            // empty file on disk. It throws IOException if the directory cannot be written.
            val image = File.createTempFile(
                fileName,  /* prefix */
                fileExtension2,  /* suffix */
                storageDir /* directory */
            )
            return image

        }

        fun getPrivateStorageDir(context: Context, type: String?, albumName: String?): File {
            val file = File(context.getExternalFilesDir(type), albumName)
            // mkdirs also returns false when the folder already exists, so this error is logged on
            // every call after the first. The File is returned either way.
            if (!file.mkdirs()) {
                CNYLog.e("FileHelper", "Directory not created")
            }
            return file
        }

        fun isExternalStorageWritable(): Boolean {
            val state = Environment.getExternalStorageState()
            return Environment.MEDIA_MOUNTED == state
        }

        fun isExternalStorageReadable(): Boolean {
            val state = Environment.getExternalStorageState()
            // Read-only media counts as readable, unlike the writable check above, which accepts
            // only MEDIA_MOUNTED.
            return setOf(Environment.MEDIA_MOUNTED, Environment.MEDIA_MOUNTED_READ_ONLY).contains(state)
        }

        fun getCompleteExternalPath(context: Context, fileUri: Uri): String {
            // getExternalFilesDir can return null when shared storage is unavailable, and then an
            // empty string is returned.
            val extStorageDirectory = context.getExternalFilesDir(null)?.path ?: ""
            return extStorageDirectory
        }
    }
}
