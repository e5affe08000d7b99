/*
 * A custom view that draws a container outline and a fill image cropped from the bottom to match
 * progress, a fraction from 0 to 1. Setting type loads both images, and setting fillBitmap or
 * progress crops the fill again. Touches map the finger's height to progress and fire the start,
 * change and end listeners.
 */
package it.pelralix.core.activities.enrollment.drs.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import it.pelralix.core.R

class DRSBoxControl : RelativeLayout {
    constructor(context: Context) : super(context) { init(); }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init(); }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init(); }

    lateinit var imageViewOuline: ImageView
    lateinit var imageViewFill: ImageView



    var outlineBitmap: Bitmap? = null
    set(newImage) {
        field = newImage;
        imageViewOuline.setImageBitmap(field)
    }

    var fillBitmap: Bitmap? = null
        set(newValue) {
            field = newValue
            imageViewFill.setImageBitmap(field)
            // Re-applies the current progress so that a new fill image shows cropped at once.
            this.progress = value;
        }

    var progress: Float = 0f
    set(newValue) {
        field = newValue;
        if (fillBitmap != null) {
            val newImage = cropProgress(fillBitmap!!, newValue);
            imageViewFill.setImageBitmap(newImage);

        }
    }

    /**
     * Keeps the bottom y rows of bmp. With height 100 and progress 0.3, y is 30 and the crop
     * starts at row 70 with 30 rows. Progress 0 still keeps one row, and progress 1 keeps the
     * whole image. If createBitmap throws, the uncropped bitmap is returned.
     */
    internal fun cropProgress(bmp : Bitmap, progress : Float) : Bitmap  {
        val height = bmp.height.toFloat()
        var y = height * progress;
        var finalHeight = height - y;
        if (y <= 1) { y = 1f;  finalHeight = height-1; }
        if ( (finalHeight + y) > height) {
            y = height; finalHeight = 0f;
        }
        try {
            val resultBitmap = Bitmap.createBitmap(bmp, 0, finalHeight.toInt(), bmp.getWidth(), y.toInt());
            return resultBitmap;
        } catch (e: Exception) {
            e.printStackTrace();
            return bmp
        }
    }


    val value: Float get() { return progress  }

    var type: DRSBoxControlType = DRSBoxControlType.liquidBottle
    set(newValue) {
        field = newValue;
        outlineBitmap = newValue.outlineImage(this.resources);
        fillBitmap = field.contentImage(this.resources);
    }


    fun init() {
        View.inflate(context, R.layout.drs_progress_controll, this);
        imageViewOuline = findViewById(R.id.image_view_out)
        imageViewFill = findViewById(R.id.image_view_fill)
        findViewById<View>(R.id.backcontainer).isEnabled = false;
        // Assigning type here runs its setter and loads the images; the property initializer alone
        // does not call the setter.
        type = DRSBoxControlType.liquidBottle;
    }

    var onStartChangeValue: ((view : DRSBoxControl) -> Unit)? = null
    var onChangeValue: ((view : DRSBoxControl) -> Unit)? = null
    var onEndChangeValue: ((view : DRSBoxControl) -> Unit)? = null

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false while disabled lets the touch go on to other views.
        if (isEnabled == false) { return false; }
        var event = event ?: return true

        val height = this.height.toFloat()
        // The touch y is clamped to the view, so with a height of 200 a touch at y 50 gives
        // progress 0.75.
        var y = event.getY()
        if (y > height) { y = height }
        if (y < 0) { y = 0f }
        // Fraction of the control's height measured from the bottom
        var mult = (height - y) / height;
        if (mult < 0) { mult = 0f };
        if (mult > 1) { mult = 1f }
        this.progress = mult

        when(event.getAction()) {
            MotionEvent.ACTION_DOWN -> onStartChangeValue?.let { it(this) };
            MotionEvent.ACTION_MOVE -> onChangeValue?.let { it(this) };
            MotionEvent.ACTION_UP -> onEndChangeValue?.let { it(this) };
            // A cancelled gesture ends the same way as a lift, so onEndChangeValue sees the last
            // progress.
            MotionEvent.ACTION_CANCEL -> onEndChangeValue?.let { it(this) };
            MotionEvent.ACTION_OUTSIDE -> onChangeValue?.let { it(this) };
        }
        return true;
    }
}
