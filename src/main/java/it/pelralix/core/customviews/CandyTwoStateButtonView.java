/*
 * Draws a button whose whole face is one of two bitmaps, stretched to the view bounds and picked
 * by the selected flag. The drawing size is cached on each layout, and setIsSelected swaps the
 * image and redraws. A press, not a release, invokes the listener registered through
 * onClickListener.
 */
package it.pelralix.core.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;

public class CandyTwoStateButtonView extends View {

    private boolean isSelected = false;
    private int color_normal;
    private int color_brand;
    private Paint whiteTextPaint;
    private Paint blueTextPaint;
    private Paint bgPaint;
    private int viewW;
    private int viewH;
    private String buttonText = "";
    private Rect offStatusPaintRect;
    private Rect onStatusPaintRect;
    private Bitmap offStatusPaint;
    private Bitmap onStatusPaint;
    private View.OnClickListener delegate;
    private Context ctx;

    public CandyTwoStateButtonView(Context context) {
        super(context);
        ctx = context;
        init();
    }

    public CandyTwoStateButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx = context;
        init();
    }


    /**
     * Colors must be loaded before initPaint, which copies them into the paints.
     */
    private void init(){
        initColors();
        initBitmaps();
        initPaint();
    }

    private void initBitmaps(){
        offStatusPaint = BitmapFactory.decodeResource(getResources(), R.drawable.detail_button_standard_off);
        // The full bitmap is the source rectangle, so drawBG scales it into the view bounds.
        offStatusPaintRect = new Rect(0, 0, offStatusPaint.getWidth(), offStatusPaint.getHeight());

        onStatusPaint = BitmapFactory.decodeResource(getResources(),R.drawable.detail_button_standard_on);
        onStatusPaintRect = new Rect(0, 0, offStatusPaint.getWidth(), offStatusPaint.getHeight());
    }

    /**
     * Caches the size drawBG uses; before the first layout both are 0, so nothing visible is
     * drawn.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        initMeasures();
    }

    private void initMeasures(){
        viewW = getWidth();
        viewH = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBG(canvas);
    }

    private void initColors(){
        // The layout editor preview gets fixed opaque white and blue instead of resource colors.
        if(isInEditMode()) {
            color_normal = 0xFFFFFFFF;
            color_brand = 0xFF0000FF;
            return;
        }

        color_normal = ctx.getResources().getColor(R.color.pelralix_normalcolor);
        color_brand = ctx.getResources().getColor(R.color.candy_blue);
    }

    private void initPaint(){
        whiteTextPaint = new Paint();
        whiteTextPaint.setFilterBitmap(true);
        whiteTextPaint.setAntiAlias(true);
        whiteTextPaint.setDither(true);
        whiteTextPaint.setStyle(Paint.Style.STROKE);
        whiteTextPaint.setTextSize(30);
        whiteTextPaint.setColor(color_normal);
        
        blueTextPaint = new Paint();
        blueTextPaint.setFilterBitmap(true);
        blueTextPaint.setAntiAlias(true);
        blueTextPaint.setDither(true);
        blueTextPaint.setStyle(Paint.Style.STROKE);
        blueTextPaint.setTextSize(30);
        blueTextPaint.setColor(color_brand);

        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setFilterBitmap(true);
        bgPaint.setAntiAlias(true);
        bgPaint.setDither(true);
    }

    private void drawBG(Canvas canvas) {
        // dst spans the cached view size, so a bitmap of any size fills the view.
        RectF dst = new RectF(0, 0, viewW, viewH);

        if(isSelected){
            canvas.drawBitmap(onStatusPaint, onStatusPaintRect, dst, bgPaint);
        }else{
            canvas.drawBitmap(offStatusPaint, offStatusPaintRect, dst, bgPaint);
        }
    }

    private void drawText(Canvas canvas) {
        int posX = (int) (viewW / 2.0);
        int posY = (int) (viewH / 2.0);

        if (isSelected) {
            int[] tempPt = CandyUIUtility.getCenterPointForTextAt(buttonText, blueTextPaint, posX, posY);
            canvas.drawText(buttonText, tempPt[0], tempPt[1], blueTextPaint);
        }else{
            int[] tempPt = CandyUIUtility.getCenterPointForTextAt(buttonText, whiteTextPaint, posX, posY);
            canvas.drawText(buttonText, tempPt[0], tempPt[1], whiteTextPaint);
        }
    }

    /**
     * Redraws at once so the face follows the flag; it does not call the listener.
     */
    public void setIsSelected(boolean value){
        isSelected = value;
        invalidate();
    }

    /**
     * Holds one listener; a later call replaces it, and null turns clicks off.
     */
    public void onClickListener(View.OnClickListener listener){
        delegate = listener;
    }

    /**
     * Consumes the press whether or not a listener is set, so the rest of the gesture reaches this
     * view; the listener fires on the press, while moves and the release go to View.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() ==  MotionEvent.ACTION_DOWN){

            if(delegate != null){
                delegate.onClick(this);
            }

        }else {
            return super.onTouchEvent(event);
        }

        return true;
    }

}
