/*
 * Callbacks for a step download delivered as raw bytes and for an image download reported as
 * progress, file or failure.
 */
package it.pelralix.core.interfaces;

import java.io.File;

public interface MWDownloadDataConnectionInterface {

    void onStepDownloadSuccess(byte[] bytes);
    void onStepStaticFail(Throwable t);
    void onImageDownloadSuccess(File image);
    void onImageDownloadProgress(long bytesCurrent, long bytesTotal);
    void onImageDownloadFail(Throwable t);
}
