/*
 * Saves the bitmap returned by a Camera2Preview as a JPEG in the app's external files directory
 * and passes the file to a delegate. Being a Runnable, it runs on whatever thread the caller gives
 * it. Every run writes the same bitmap.jpg, replacing the last capture, with a quality chosen from
 * the bitmap's size.
 */
package it.pelralix.clickwash.helpers;

import android.graphics.Bitmap;

import it.pelralix.clickwash.ui.interfaces.IImageTakenDelegate;
import it.pelralix.clickwash.ui.view.Camera2Preview;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapSaver implements Runnable
{
    private Camera2Preview mTextureView;
    private IImageTakenDelegate mDelegate;

    public BitmapSaver(Camera2Preview txtureView, IImageTakenDelegate delegate)
    {
        super();

        this.mTextureView = txtureView;
        this.mDelegate = delegate;
    }

    @Override
    public void run()
    {
        FileOutputStream out = null;
        File file = new File(this.mTextureView.getContext().getExternalFilesDir(null), "bitmap.jpg");
        try
        {
            out = new FileOutputStream(file);
            Bitmap bmp = this.mTextureView.getBitmap();
            bmp.compress(Bitmap.CompressFormat.JPEG, getQualityNumber(bmp), out);

            out.flush();
            out.close();
            // The delegate is called only after the stream is flushed and closed, so it gets a
            // complete file. A failure before this point skips the call and leaves only a printed
            // trace.
            if (this.mDelegate != null)
                this.mDelegate.onImageTaken(file);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            try
            {
                if (out != null)
                    out.close();
            }
            catch (IOException e1)
            {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Larger bitmaps get higher quality, from 15 just above 500,000 bytes to 75 above 5,000,000. A
     * 1080 by 1920 bitmap at four bytes per pixel is 8,294,400 bytes and gets 75. Sizes up to
     * 500,000 match no range and return 0.
     */
    private static int getQualityNumber(Bitmap bitmap)
    {
        int imageSize = bitmap.getByteCount();

        if (imageSize > 500000 && imageSize <= 800000)
        {
            return 15;
        }
        else if (imageSize > 800000 && imageSize <= 1000000)
        {
            return 20;
        }
        else if (imageSize > 1000000 && imageSize <= 1500000)
        {
            return 25;
        }
        else if (imageSize > 1500000 && imageSize <= 2500000)
        {
            return 27;
        }
        else if (imageSize > 2500000 && imageSize <= 3500000)
        {
            return 30;
        }
        else if (imageSize > 3500000 && imageSize <= 4000000)
        {
            return 40;
        }
        else if (imageSize > 4000000 && imageSize <= 5000000)
        {
            return 50;
        }
        else if (imageSize > 5000000)
        {
            return 75;
        }

        return 0;
    }
}
