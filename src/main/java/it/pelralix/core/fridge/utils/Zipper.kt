package it.pelralix.core.fridge.utils

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

private const val BUFFER_SIZE = 4096

@Throws(IOException::class)
fun unzipFile(fileZip: String, destDirectory: String) {

    val destDir = File(destDirectory)
    if (!destDir.exists()) {
        // mkdir creates only the last path level, so the parent of destDirectory must already
        // exist.
        destDir.mkdir()
    }
    val zipIn = ZipInputStream(FileInputStream(fileZip))
    var entry: ZipEntry? = zipIn.nextEntry
    // iterates over entries in the zip file
    while (entry != null) {
        val filePath = destDirectory + File.separator + entry.name
        // skips entries that would end up outside the destination directory
        if (File(filePath).canonicalPath.startsWith(destDir.canonicalPath + File.separator)) {
            if (!entry.isDirectory) {
                // if the entry is a file, extracts it
                extractFile(zipIn, filePath)
            } else {
                // if the entry is a directory, make the directory
                val dir = File(filePath)
                dir.mkdir()
            }
        }
        // Each entry is closed before the next one is read, and this also happens for skipped
        // entries.
        zipIn.closeEntry()
        entry = zipIn.nextEntry
    }
    zipIn.close()
}

/**
 * Extracts a zip entry (file entry)
 */
@Throws(IOException::class)
private fun extractFile(zipIn: ZipInputStream, filePath: String) {
    val bos = BufferedOutputStream(FileOutputStream(filePath))
    val bytesIn = ByteArray(BUFFER_SIZE)
    var read: Int
    while (true) {
        read = zipIn.read(bytesIn)
        // -1 marks the end of the current entry, not of the whole archive.
        if (read == -1) break
        bos.write(bytesIn, 0, read)
    }
    bos.close()
}
