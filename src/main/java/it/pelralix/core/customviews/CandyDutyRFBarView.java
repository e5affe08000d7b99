/*
 * Draws a horizontal bar filled with a green, yellow, orange and red gradient, with a white
 * triangular arrow marking one of three positions. The width is split into six equal segments and
 * the arrow sits centred on segment 1, 3 or 5, chosen by level. setValue turns a 1-based value
 * into that level and triggers a redraw. Sizes are read during layout, so drawing relies on
 * onLayout having run first.
 */
package it.pelralix.core.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import it.pelralix.core.R;

public class CandyDutyRFBarView extends View {

    private Paint borderPaint;
    private Paint insidePaint;
    private Paint arrowPaint;
    private Paint debugPaint;
    private int viewHeight;
    private int viewWidth;

    int colorGreen;
    int colorYellow;
    int colorOrange;
    int colorRed;

    // The arrow is drawn only for levels 0 to 2
    int level = 0;


    public CandyDutyRFBarView(Context context) {
        super(context);
        initColors(context);
        this.initPaints();
    }

    public CandyDutyRFBarView(Context context, AttributeSet attrs) {
        super(context,attrs);
        initColors(context);
        this.initPaints();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.initMeasures();
    }

    protected void initMeasures() {
        // These fields are only refreshed on layout, so the drawing code uses the size from the
        // latest layout pass.
        this.viewHeight = this.getHeight();
        this.viewWidth = this.getWidth();
    }

    private void initPaints() {
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setFilterBitmap(true);
        borderPaint.setDither(true);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.WHITE);

        insidePaint = new Paint();
        insidePaint.setAntiAlias(true);
        insidePaint.setFilterBitmap(true);
        insidePaint.setDither(true);

        insidePaint.setStyle(Paint.Style.FILL);
        insidePaint.setStrokeWidth(4);

        arrowPaint = new Paint();
        arrowPaint.setAntiAlias(true);
        arrowPaint.setFilterBitmap(true);
        arrowPaint.setDither(true);

        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setStrokeWidth(4);
        arrowPaint.setColor(Color.WHITE);

        debugPaint = new Paint();
        debugPaint.setStyle(Paint.Style.STROKE);
        debugPaint.setColor(Color.RED);
        debugPaint.setStrokeWidth(1);
    }

    private void initColors(Context c) {
        colorGreen = ContextCompat.getColor(c,R.color.candy_green);
        colorYellow = ContextCompat.getColor(c,R.color.candy_yellow);
        colorOrange = ContextCompat.getColor(c,R.color.candy_orange);
        colorRed = ContextCompat.getColor(c,R.color.candy_red);

    }

    /**
     * Draws the gradient background with 4 colors and the arrow on it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        this.drawGradientBG(canvas);

        if ((this.level >= 0) && (this.level <= 2)) {
            this.drawArrow(canvas);
        }

    }

    private void drawArrow(Canvas canvas) {
        // The division is done in integers before the float conversion, so a width of 100 gives a
        // segment of 16, not 16.67.
        float segmentW = this.viewWidth / 6;
        float halfSegmentW = segmentW / 2f;
        // The arrow is centred on the odd segments: with a width of 300 the segment is 50, so
        // level 0 sits at x 50, level 1 at 150 and level 2 at 250.
        float xCenter = (2 * level + 1) * segmentW;
        // The tip sits one third of the way down and the base lies on the bottom edge, spanning
        // one segment width.
        float yTop = this.viewHeight / 3f;

        Path arrow = new Path();
        arrow.moveTo(xCenter, yTop);
        arrow.lineTo(xCenter + halfSegmentW, this.viewHeight);
        arrow.lineTo(xCenter - halfSegmentW, this.viewHeight);
        arrow.close();

        canvas.drawPath(arrow, arrowPaint);
    }

    /**
     * Draws the gradient.
     */
    private void drawGradientBG(Canvas canvas) {
        int[] colors = new int[]{colorGreen, colorYellow, colorOrange, colorRed};
        // Passing null positions spaces the four colours evenly across the width, and CLAMP
        // repeats the edge colours beyond the ends.
        LinearGradient lg = new LinearGradient(0, 0, this.viewWidth, 0, colors, null, Shader.TileMode.CLAMP);
        // The shader is rebuilt on each draw, so the gradient always matches the current width.
        insidePaint.setShader(lg);
        canvas.drawRect(0, 0, this.viewWidth, this.viewHeight, insidePaint);
    }


    /**
     * Draws useful segmentation information.
     */
    private void drawDebug(Canvas canvas) {
        // Draw borders
        canvas.drawRect(0, 0, this.viewWidth, this.viewHeight, debugPaint);
        int segments = 6;
        // Uses the same six-segment split as drawArrow, so the separator lines line up with the
        // arrow positions.
        float segmentW = this.viewWidth / segments;
        // draw segmentations
        for (int seg = 0; seg < segments; seg++) {
            float xSep = seg * segmentW;
            canvas.drawLine(xSep, 0, xSep, this.viewHeight, debugPaint);
        }
    }

    public void setValue(int value) {
        // Values are 1-based: 1, 2 and 3 map to levels 0, 1 and 2, the only levels that draw an
        // arrow.
        this.level = value -1;
        this.invalidate();
    }

    /**
     * If needed one can use thi function to set the arrow color.
     * @param color Color to fill the arrow. (Transparency included.)
     */
    public void setArrowColor(int color){
        // No invalidate is called here, so the new colour appears only on the next redraw.
        this.arrowPaint.setColor(color);
    }

}
