/*
 * Draws a vertical thermometer whose filled column and side slider handle show a temperature, and
 * lets the user drag to pick a value in 5-degree steps. setup fixes the range and step count.
 * onDraw turns the view height into pixels per step and caches the scale and slider limits that
 * touch handling reuses, so a touch is mapped through the geometry of the last draw. Dragging
 * redraws continuously, and only lifting the finger reports the value to the delegate.
 */
package it.pelralix.core.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;

public class CandyThermometerView extends View {
    private boolean isCandy = true;

    int viewWidth;
    int viewHeight;
    int strokeWidth = 4;
    int padding = 5;
    int bigRadius = 35;
    int smallRadius = 23;
    int internalPadding = 10;

    private int temp_x, temp_y;
    /**
     * Pixel geometry recomputed on every draw: min_constrinnt_y is the row of the minimum, max_y
     * the row of the maximum, levelInXcursion the count of 5-degree steps and pxcr the pixels per
     * step.
     */
    private int max_y, min_y, min_constrinnt_y, max_constraint_y, levelInXcursion, pxcr;

    private int kMAX = 250;
    private int kMIN = 40;
    private int kDEFAULT = 145;

    /**
     * Until setup runs the range is 40 to 250 with 145 shown, but levelInXcursion stays 0.
     */
    private int max = kMAX;
    private int min = kMIN;
    private int temp = kDEFAULT;

    int blueColor = 0;
    int normalColor = 0;

    private boolean userInteractionEnabled = true;
    public CandyThermometerInterface delegate;

    private String str_max ;
    private String str_min ;
    private Paint bigThermometerPaint;
    private Paint smallThermometerPaint;
    private Paint sliderHandlePaint;
    private Bitmap sliderHandle;
    private Paint paint;
    private Paint textpaint;
    Rect textBounds;

    private Context ctx;
    private boolean iswhite;

    public CandyThermometerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx = context;
        str_max = context.getResources().getString(R.string.GEN_MAX);
        str_min = ctx.getResources().getString(R.string.GEN_MIN);
        blueColor = ctx.getResources().getColor(R.color.candy_blue);
        normalColor = ctx.getResources().getColor(R.color.pelralix_normalcolor);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CandyThermometerView);
        iswhite = a.getBoolean(R.styleable.CandyThermometerView_iswhite, true);

        isCandy = CandyApplication.isCandy(CandyApplication.getBrand(ctx));

        bigThermometerPaint = new Paint();
        smallThermometerPaint = new Paint();
        Bitmap src = BitmapFactory.decodeResource(getResources(), iswhite ? R.drawable.oven_temp_slider_bubble : R.drawable.oven_temp_slider_bubble_blue);
        paint = new Paint();
        textpaint = new Paint();
        textBounds = new Rect();
        sliderHandle = src;
    }

    public void setup(int max, int min , int def){
        this.max = max;
        this.min = min;
        this.temp = def;

        // Integer division into 5-degree steps, so 250 and 40 give 42 steps and a remainder below
        // 5 is dropped.
        levelInXcursion = (this.max - this.min) / 5;
        invalidate();
    }

    private int getTempY() {
        // Counts steps up from the minimum row; (temp - min) / 5 truncates, so 147 and 145 with
        // min 40 share a row.
        return min_constrinnt_y - ((temp - min) / 5) * pxcr;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bigThermometerPaint.setAntiAlias(true);
        bigThermometerPaint.setFilterBitmap(true);
        bigThermometerPaint.setDither(true);
        bigThermometerPaint.setStyle(Paint.Style.STROKE);
        bigThermometerPaint.setStrokeWidth(6);
        bigThermometerPaint.setColor(iswhite ? normalColor : blueColor);

        smallThermometerPaint.setAntiAlias(true);
        smallThermometerPaint.setFilterBitmap(true);
        smallThermometerPaint.setDither(true);
        smallThermometerPaint.setStyle(Paint.Style.FILL);
        smallThermometerPaint.setStrokeWidth(6);
        smallThermometerPaint.setColor(iswhite ? normalColor : blueColor);

        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        max_constraint_y = padding + smallRadius + internalPadding;
        min_constrinnt_y = viewHeight - padding - bigRadius - internalPadding - internalPadding;
        // Example with a 500 px tall view and 42 steps: bottom limit 440, top limit 38, pxcr = 402
        // / 42 truncated to 9, so max_y = 440 - 378 = 62, a little below the top limit.
        pxcr = (int) ((min_constrinnt_y - max_constraint_y) / (float) levelInXcursion);
        min_y = min_constrinnt_y;
        max_y = min_constrinnt_y - (levelInXcursion * pxcr);
        temp_y = getTempY();
        temp_x = (viewWidth / 2) + bigRadius;

        // draw slider handle
        if (userInteractionEnabled) {
            canvas.drawBitmap(sliderHandle, temp_x, temp_y - (sliderHandle.getHeight() / 2), sliderHandlePaint);
        }

        // draw thermometer
        Path path = getThermometer(bigRadius, 0, 0, false, -1);
        // Passing -1 makes the outline's tube reach the top padding instead of the temperature
        // row.
        canvas.drawPath(path, bigThermometerPaint);

        // draw fill thermometer
        path = getThermometer(smallRadius, internalPadding, internalPadding, true, temp_y);
        // The fill uses the smaller radius and an inset bulb, and its top stops at the temperature
        // row.
        canvas.drawPath(path, smallThermometerPaint);
        
        // draw values
        textpaint.getTextBounds("999°", 0, 4, textBounds);
        // These locals shadow the handle fields; the reading sits two 40 px gaps plus the width of
        // a three-digit label left of center.
        int temp_x = (viewWidth/2) - 40 - (textBounds.right - textBounds.left) - 40;
        int temp_y = (viewHeight/2) - 20;
        paint.setColor(iswhite ? normalColor : blueColor);
        paint.setTextSize(26);
        canvas.drawText(temp + "°", temp_x, temp_y, paint);

        paint.setColor(iswhite ? normalColor : blueColor);
        paint.setTextSize(26);
        // The max and min labels sit on the rows where the slider stops.
        canvas.drawText(str_max, temp_x, max_y, paint);

        paint.setColor(iswhite ? normalColor : blueColor);
        paint.setTextSize(26);
        canvas.drawText(str_min, temp_x, min_y, paint);
    }

    /**
     * Builds a bulb and tube: the bulb is a 270-degree arc starting at -45 degrees, leaving a
     * 90-degree gap at the top as wide as the tube, whose half-width is rad * cos 45 (24 for rad
     * 35). top picks a filled rectangle or two open side lines, and both end in a cap at temp_y.
     */
    private Path getThermometer(int rad, int pad, int bigpadding, boolean top, int temp_y) {
        int title = viewHeight - padding - rad - bigpadding;
        int centerline = viewWidth/2;
    
        Path path = new Path();
        path.addArc(new RectF(centerline - rad, title-rad, centerline+rad, title+rad), -45, 270);
        int offX = (int) (Math.cos(Math.toRadians(45)) * rad);
        int offY = (int) (Math.sin(Math.toRadians(45)) * rad);
        
        centerline = viewWidth / 2;
        // A non-positive temp_y means no level, so the tube runs up to the top padding plus cap
        // radius and pad.
        if (temp_y <= 0) {
            temp_y = padding + offX + pad;
        }
        if (top) {
            path.addRect(new RectF(centerline - offX, temp_y, centerline + offX, title-offY), Path.Direction.CW);
        } else {

            /* right line */
            path.moveTo(centerline + offX, title - offY);
            path.lineTo(centerline + offX, temp_y);

            /* left line */
            path.moveTo(centerline - offX, title - offY);
            path.lineTo(centerline - offX, temp_y);
        }
        // A -180 sweep from 0 degrees runs counterclockwise through the top, giving an upward
        // rounded cap.
        path.addArc(new RectF(centerline - offX, temp_y - offX, centerline + offX, temp_y + offX), 0, -180);
        return path;
    }

    /**
     * Returns false when disabled so the gesture is not consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!userInteractionEnabled) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_MOVE) {
            updateWithPosition(event);
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            int temp = updateWithPosition(event);
            if (delegate != null) {
                delegate.setTemperature(temp);
            }
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    private int updateWithPosition(MotionEvent event) {
        int val = (int)event.getY();
        val = (val <= max_y ? max_y : val);
        val = (val > min_y ? min_y : val);
        // Inverts getTempY after clamping y: with the example geometry, y 251 gives (440 - 251) /
        // 9 = 21 steps, so 21 * 5 + 40 = 145, and any y above 62 gives 250.
        temp = ((min_constrinnt_y - val) / pxcr) * 5 + min;
        invalidate();
        return temp;
    }

    /**
     * true turns off touch and hides the handle from the next draw.
     */
    public void disableInteraction(boolean value) {
        userInteractionEnabled = !value;
    }
}
