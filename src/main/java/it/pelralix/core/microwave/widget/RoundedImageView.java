/*
 * ImageView that clips what it draws to a rounded rectangle covering the whole view, with the
 * corner radius read once from the radius_corner attribute; a radius of 0 draws it as a plain
 * image.
 */
package it.pelralix.core.microwave.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import it.pelralix.core.R;

/**
 * ImageView whose content is clipped to a rectangle with rounded corners. The corner radius comes
 * from the radius_corner attribute.
 */
public class RoundedImageView extends AppCompatImageView {

    private float radius = 0;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundedImageView, 0, 0);
        try {
            // getDimension gives pixels, so a dp value in the layout is already scaled; a missing
            // attribute gives 0, which turns clipping off.
            radius = a.getDimension(R.styleable.RoundedImageView_radius_corner, 0);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radius > 0) {
            // The path is rebuilt on each draw from the current size, so it follows resizes, and
            // reusing these fields avoids allocating during drawing.
            rect.set(0, 0, getWidth(), getHeight());
            clipPath.reset();
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
            // Clipping before super.onDraw makes the image itself land inside the rounded shape.
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
