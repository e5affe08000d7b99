/*
 * Holds one shared ImageMapManager with a Context; init creates it on the first call only and
 * returns that same instance on every later call, ignoring any new context.
 */
package it.pelralix.core.microwave;

import android.content.Context;

public class ImageMapManager {
    private static ImageMapManager instance;
    Context ctx;

    public ImageMapManager(Context ctx) {
        this.ctx = ctx;
    }

    public static ImageMapManager init(Context ctx){
        if (instance == null)
            instance = new ImageMapManager(ctx);

        return instance;
    }
}
