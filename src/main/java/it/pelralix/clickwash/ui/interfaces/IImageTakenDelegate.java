/*
 * Callback that receives the File of an image once it has been taken.
 */
package it.pelralix.clickwash.ui.interfaces;

import java.io.File;

public interface IImageTakenDelegate {

    void onImageTaken(File file);

}
