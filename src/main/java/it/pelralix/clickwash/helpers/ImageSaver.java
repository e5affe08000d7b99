/*
 * Runnable that writes JPEG bytes to a file and then tells an optional delegate which file was
 * written. The bytes come either straight from the caller or are copied out of an Image's first
 * plane at construction, so run only ever works with the byte array.
 */
package it.pelralix.clickwash.helpers;

import android.media.Image;

import it.pelralix.clickwash.ui.interfaces.IImageTakenDelegate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ImageSaver implements Runnable {
    /**
     * The JPEG image
     */
    private Image mImage;
    /**
     * The file we save the image into.
     */
    private File mFile;

    private IImageTakenDelegate mDelegate;

    private byte[] mBytes;

    public ImageSaver(byte[] bytes, File file,IImageTakenDelegate delegate)
    {
        mBytes=bytes;
        mFile = file;
        mDelegate=delegate;
    }
    public ImageSaver(Image image,File file,IImageTakenDelegate delegate) {
        mImage = image;
        mFile = file;
        mDelegate=delegate;
        // A JPEG Image carries its compressed data in plane 0. All of that plane's remaining bytes
        // are copied now.
        ByteBuffer buffer = mImage.getPlanes()[0].getBuffer();
        mBytes = new byte[buffer.remaining()];
        buffer.get(mBytes);
    }

    @Override
    public void run() {

        FileOutputStream output = null;
        try {
            output = new FileOutputStream(mFile);
            // The output stream is closed in finally whether or not the write succeeded, and an
            // IOException is only printed.
            output.write(mBytes);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != output) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // This runs even after a failed write, so the delegate cannot assume the file is complete.
        if(mDelegate!=null)
        {
            mDelegate.onImageTaken(mFile);
        }
    }
}
