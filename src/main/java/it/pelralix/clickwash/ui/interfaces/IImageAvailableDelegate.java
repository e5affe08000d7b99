/*
 * Callback that hands an android.media.Image to its implementer.
 */
package it.pelralix.clickwash.ui.interfaces;

import android.media.Image;

public interface IImageAvailableDelegate {

    void onImageAvailable(Image image);

}
