/*
 * Draws a pie of three percentage slices, green, red and orange, that start at 50, 20 and 30.
 * setup replaces the percentages, converts each to degrees and requests a redraw. onLayout records
 * the measured size and builds the square bounds that onDraw uses. onDraw paints the slices one
 * after another from 0 degrees, so they fill the circle exactly when the percentages add up to
 * 100.
 */
package it.pelralix.core.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import it.pelralix.core.R;

public class CandyEnergyPieBarView extends View {

    private float radius;
    private float cx;
    private float cy;
    private int viewWidth;
    private int viewHeight;
    private RectF rectSquare;

    private float greenDegree;
    private float redDegree;
    private Paint borderPaint;
    private Paint greenPaint;
    private Paint redPaint;
    private Paint orangePaint;

    private int green;
    private int red;
    private int orange;

    private float orangeDegree;
    private Context ctx;

    private int colorGreen;
    private int colorYellow;
    private int colorOrange;
    private int colorRed;

    /**
     * Border allowance in pixels, taken off the height when the radius is computed.
     */
    int borderW =4;
    public CandyEnergyPieBarView(Context context, AttributeSet attrs){
        super(context,attrs);
        ctx = context;
        Resources r = getResources();
        colorGreen = r.getColor(R.color.candy_green);
        colorYellow = r.getColor(R.color.candy_yellow);
        colorOrange = r.getColor(R.color.candy_orange);
        colorRed = r.getColor(R.color.candy_red);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setFilterBitmap(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.WHITE);

        greenPaint = new Paint();
        greenPaint.setAntiAlias(true);
        greenPaint.setFilterBitmap(true);
        greenPaint.setDither(true);
        greenPaint.setStyle(Paint.Style.FILL);
        greenPaint.setColor(colorGreen);

        redPaint = new Paint();
        redPaint.setAntiAlias(true);
        redPaint.setFilterBitmap(true);
        redPaint.setDither(true);
        redPaint.setStyle(Paint.Style.FILL);
        redPaint.setColor(colorRed);

        orangePaint = new Paint();
        orangePaint.setAntiAlias(true);
        orangePaint.setFilterBitmap(true);
        orangePaint.setDither(true);
        orangePaint.setStyle(Paint.Style.FILL);
        orangePaint.setColor(colorOrange);

        red =20;
        orange =30;
        green =50;
        // A percentage becomes an angle: 50 gives 180 degrees, 20 gives 72 and 30 gives 108.
        greenDegree = green/100f*360f;
        redDegree = red/100f*360f;
        orangeDegree = orange/100f*360f;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        viewWidth = getMeasuredWidth();
        viewHeight= getMeasuredHeight();
        cx = (float) (viewWidth/2.0);
        cy = (float) (viewHeight/2.0);

        radius= (float)((viewHeight-borderW))/2f;
        // The pie is drawn in a square whose side equals the view height, anchored at the top-left
        // corner, so its diameter follows the height and not the width.
        rectSquare=new RectF(0,0,viewHeight,viewHeight);
    }

    /**
     * Takes integer percentages; sums above 100 make slices overlap, and sums below 100 leave part
     * of the circle unpainted.
     */
    public void setup(int greenValue, int redValue, int orangeValue) {
        this.red = redValue;
        this.green = greenValue;
        this.orange = orangeValue;
        greenDegree = green/100f*360f;
        redDegree = red/100f*360f;
        orangeDegree = orange/100f*360f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each slice starts where the previous one ended: green from 0, red from greenDegree and
        // orange from greenDegree plus redDegree. Android measures these angles clockwise from the
        // 3 o'clock position.
        canvas.drawArc(rectSquare,0,greenDegree,true,greenPaint);
        canvas.drawArc(rectSquare,greenDegree,redDegree,true,redPaint);
        canvas.drawArc(rectSquare,redDegree+greenDegree,orangeDegree,true,orangePaint);

    }
}
