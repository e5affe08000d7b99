/*
 * Builds a JPEG ImageReader of the given size whose listener runs on the given handler, takes the
 * next image and passes it to the delegate.
 */
package it.pelralix.clickwash.helpers;

import android.graphics.ImageFormat;
import android.media.ImageReader;
import android.os.Handler;

import it.pelralix.clickwash.ui.interfaces.IImageAvailableDelegate;

public class ImageReaderHelper {

    public static ImageReader setupImageReader(int width, int height, Handler handler, IImageAvailableDelegate delegate)
    {
        ImageReader reader=null;
        // At most two images can be held from this reader at once.
        reader=ImageReader.newInstance(width,height, ImageFormat.JPEG,2);
        reader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                delegate.onImageAvailable(reader.acquireNextImage());
                reader.close();
            }
        },handler);
        return reader;
    }
}
