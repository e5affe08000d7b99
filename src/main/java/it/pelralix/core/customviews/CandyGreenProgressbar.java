/*
 * Draws a horizontal capsule-shaped progress bar in one green: a stroked rounded outline across
 * the full width and, inset within it, a filled rounded bar whose length follows a whole-number
 * percentage. setup stores the maximum and converts a value to that percentage; updateValue
 * divides by the same stored maximum, so setup must be called first. Both methods trigger a
 * redraw. onDraw reads the measured size on each pass and derives the end radii from the height
 * before building both shapes with getProgressBar.
 */
package it.pelralix.core.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CandyGreenProgressbar extends View {

    int strokeWidth = 4;
    int sliderRadius;
    int padding = 40;
    int leftPadding = 4;
    int rightPadding = 4;
    private int smallerSliderRadius;
    private Paint progressbarOutsidePaint;
    private Paint progressbarInsidePaint;
    private Paint knobPaint;


    private int viewHeight;
    private int viewWidth;
    private int percentage;
    private int greenColor = Color.parseColor("#6bae2b");
    private int max;
    Context ctx;

    public CandyGreenProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx = context;

        // This starting value is drawn until setup or updateValue replaces it.
        percentage = 80;

        progressbarOutsidePaint = new Paint();
        progressbarInsidePaint = new Paint();

        progressbarOutsidePaint.setAntiAlias(true);
        progressbarOutsidePaint.setFilterBitmap(true);
        progressbarOutsidePaint.setDither(true);
        progressbarOutsidePaint.setStyle(Paint.Style.STROKE);
        progressbarOutsidePaint.setStrokeWidth(strokeWidth);
        progressbarOutsidePaint.setColor(greenColor);

        progressbarInsidePaint.setAntiAlias(true);
        progressbarInsidePaint.setFilterBitmap(true);
        progressbarInsidePaint.setDither(true);
        progressbarInsidePaint.setStyle(Paint.Style.FILL);
        progressbarInsidePaint.setColor(greenColor);

    }

    public void setup(int val, int max) {
        this.max = max;
        // Integer arithmetic truncates, for example val 3 and max 8 give 300/8 = 37 percent.
        this.percentage = ((val * 100) / max);
        this.invalidate();
    }

    public void updateValue(int progress) {
        this.percentage = (progress * 100) / max;
        this.invalidate();
    }

    protected void onDraw(Canvas canvas)
    {
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();

        // For example, a height of 60 gives an outline radius of 20 and an inner radius of 14.
        sliderRadius = viewHeight/3;
        smallerSliderRadius = sliderRadius - 6;

        Path outside_path = getProgressBar(leftPadding, sliderRadius, false);
        canvas.drawPath(outside_path, progressbarOutsidePaint);

        // Shifting the inner bar right by 6 and shrinking its radius by 6 keeps it inside the
        // outline stroke.
        Path inside_path = getProgressBar(leftPadding + 6, smallerSliderRadius, true);
        canvas.drawPath(inside_path, progressbarInsidePaint);

    }

    private Path getProgressBar(int leftPad, int radius, boolean isInside) {
        Path path = new Path();
        // At zero percent the inner path stays empty, so no green dot is drawn.
        if (isInside && percentage == 0)
            return path;

        int rightEndPoint = isInside?(viewWidth * percentage)/ 100:viewWidth;
        int leftStartPoint = leftPad+radius;
        // Example with width 300 and 50 percent: the inner bar has leftPad 10 and radius 14, so it
        // ends at 150-14-10 = 126 and starts at 24; the outline ends at 300-20-4 = 276.
        rightEndPoint = rightEndPoint-radius-leftPad;
        // Clamping keeps the end from falling left of the start, so very small percentages draw
        // just a circle.
        if (rightEndPoint < leftStartPoint) rightEndPoint = leftStartPoint;
        int yOff = viewHeight / 2;


        // The left arc sweeps 180 degrees from the bottom through the left to the top; the right
        // arc sweeps -180 degrees through the right side.
        path.addArc(new RectF(leftStartPoint - radius, yOff - radius, leftStartPoint + radius, yOff + radius), 90, 180);
        path.addArc(new RectF(rightEndPoint - radius, yOff - radius, rightEndPoint + radius, yOff + radius), 90, -180);

        // The inner bar fills the band between the two arc centres, while the outline only strokes
        // the top and bottom edges.
        if (isInside) {
                path.addRect(new RectF(leftStartPoint, yOff - radius, rightEndPoint, yOff+radius), Path.Direction.CW);
        } else {
            path.moveTo(leftStartPoint, yOff + radius);
            path.lineTo(rightEndPoint, yOff + radius);

            path.moveTo(leftStartPoint, yOff - radius);
            path.lineTo(rightEndPoint, yOff - radius);
        }


        return path;
    }

}
