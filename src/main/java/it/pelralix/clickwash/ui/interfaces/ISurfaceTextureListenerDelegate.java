/*
 * Reports the surface size when it becomes available and whenever it changes.
 */
package it.pelralix.clickwash.ui.interfaces;

public interface ISurfaceTextureListenerDelegate {

    void onSurfaceAvailable(int width, int height);

    void onSurfaceSizeChanged(int width, int height);

}
