/*
 * Draws a container outline whose open top sits above a filled water rectangle. In hand mode the
 * fill uses the whole usable height; in any other mode the fill is reduced by the delta
 * percentage. The constructors resolve the water colour before building the paints. onLayout
 * records the view size that every draw method reads. setMode and setDelta both call invalidate so
 * the new fill shows on the next frame.
 */
package it.pelralix.core.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import it.pelralix.core.R;

public class DWWaterConsumptionView extends View {
    public static final int MODE_HAND = 1;
    public static final int MODE_DISHWASHER = 2;

    private Paint debug_paint;
    private Paint debug_paint_blue;
    private Paint borderPaint;
    private Paint waterPaint;

    int padding = 10;
    int glassPadding = 20;

    private int viewW;
    private int viewH;

    private int waterColor;

    int level1 = 0;

    private int mode = MODE_DISHWASHER;
    private int delta = 70;


    private Context ctx;

    public DWWaterConsumptionView(Context context) {
        super(context);

        this.ctx = context;
        // initColors must come before initPaints because the debug and water paints copy
        // waterColor when they are built; in the other order both would get colour 0, which is
        // fully transparent.
        initColors();
        initPaints();
    }

    public DWWaterConsumptionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.ctx = context;
        initColors();
        initPaints();
    }

    public void setValues(int waterValues) {
        this.level1 = waterValues;
    }

    private void initColors() {
        waterColor = ContextCompat.getColor(this.ctx, R.color.water);
    }

    private void initPaints() {
        debug_paint = new Paint();
        debug_paint.setFilterBitmap(true);
        debug_paint.setStyle(Paint.Style.STROKE);
        debug_paint.setStrokeWidth(4);
        debug_paint.setColor(waterColor);

        borderPaint = new Paint();
        borderPaint.setFilterBitmap(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4);
        borderPaint.setColor(Color.BLACK);


        waterPaint = new Paint();
        waterPaint.setFilterBitmap(true);
        waterPaint.setStyle(Paint.Style.FILL);
        waterPaint.setColor(waterColor);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        initMeasures();
    }


    /**
     * onDraw depends on these cached sizes, so until the first layout pass both are 0 and nothing
     * visible is drawn.
     */
    protected void initMeasures() {
        viewH = getHeight();
        viewW = getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mode == MODE_HAND)
            drawFullForHand(canvas);
        else {
            drawDeltaForDishwasher(canvas);
        }

        drawBorder(canvas);
    }

    private void drawDeltaForDishwasher(Canvas canvas) {
        // The usable fill height is the height minus the top and bottom padding and the
        // glassPadding headroom: for viewH 300 that is 300 - 10 - 10 - 20 = 260.
        int maxVal = viewH - padding - padding - glassPadding;

        // The fill keeps (100 - delta) percent of maxVal: with the default delta 70 and maxVal
        // 260, h is 260 * 30 / 100 = 78 px; delta 0 fills everything and delta 100 fills nothing.
        int h = (int) (maxVal * (100 - delta) / 100.0F);

        // The rectangle is anchored to the bottom inset and grows upward by h, spanning the full
        // inner width.
        canvas.drawRect(padding, viewH - padding - h, viewW - padding, viewH - padding, waterPaint);
    }

    private void drawFullForHand(Canvas canvas) {
        int maxVal = viewH - padding - padding - glassPadding;
        // The top edge works out to padding + glassPadding, which is 30 px from the top, so the
        // full fill still leaves headroom under the open rim.
        canvas.drawRect(padding, viewH - padding - maxVal, viewW - padding, viewH - padding, waterPaint);
    }

    /**
     * Fills level percent of maxVal and lifts the rectangle by y pixels. It returns the drawn
     * height, so a caller can stack several levels by adding each returned height to y.
     */
    private int drawLevel(Canvas canvas, int level, int y, Paint paint) {
        int maxVal = viewH - padding - padding - this.glassPadding;

        int height = (int) (maxVal * level / 100.0F);
        canvas.drawRect(padding, viewH - this.padding - height - y, viewW - padding, viewH - padding - y, paint);

        int res = height;
        return res;
    }

    /**
     * Builds an open path down the left side, across the bottom and up the right side, leaving the
     * top edge undrawn like a glass; the final literal 10 matches the default padding.
     */
    private void drawBorder(Canvas canvas) {
        Path p = new Path();
        p.moveTo(this.padding, this.padding);
        p.lineTo(this.padding, this.viewH - padding);
        p.lineTo(this.viewW - padding, this.viewH - padding);
        p.lineTo(this.viewW - padding, 10);

        canvas.drawPath(p, this.borderPaint);

    }


    /**
     * Any value other than MODE_HAND falls through to the dishwasher branch in onDraw.
     */
    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setDelta(int delta) {
        this.delta = delta;
        invalidate();
    }

    /**
     * Returns the truncated integer percentage, so 1 of 3 gives 33. A zero total returns 0 instead
     * of dividing by zero.
     */
    protected int getPerc(int val, int total) {
        if (total == 0) {
            return 0;
        }
        float perc = (float) val / total * 100.0F;
        return (int) perc;
    }

}
