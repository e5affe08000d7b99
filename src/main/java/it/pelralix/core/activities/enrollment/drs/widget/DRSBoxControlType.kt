/*
 * The two containers the box control can draw, each mapped to an outline drawable and a
 * full-content drawable that are decoded into bitmaps.
 */
package it.pelralix.core.activities.enrollment.drs.widget

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import it.pelralix.core.R

enum class DRSBoxControlType {
    powderBox,
    liquidBottle;

    /**
     * Decodes the image again on each call. BitmapFactory returns null when decoding fails, so the
     * result is nullable.
     */
    fun outlineImage(res : Resources) : Bitmap? {
        when (this) {
            powderBox -> return BitmapFactory.decodeResource(res, R.drawable.drs_powder)
            liquidBottle -> return BitmapFactory.decodeResource(res, R.drawable.drs_bottle)
        }
    }

    fun contentImage(res : Resources) : Bitmap? {
        when (this) {
            powderBox -> return BitmapFactory.decodeResource(res, R.drawable.drs_powder_full);
            liquidBottle -> return BitmapFactory.decodeResource(res, R.drawable.drs_bottle_full)
        }
    }
}
