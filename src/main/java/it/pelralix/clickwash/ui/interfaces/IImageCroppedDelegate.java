/*
 * Callback that CropImageView fires when an outline is closed on release.
 */
package it.pelralix.clickwash.ui.interfaces;

public interface IImageCroppedDelegate {

    void onImageCropped();

}
