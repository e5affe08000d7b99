/*
 * Draws a horizontal stepper: a dark grey line with one dot per label, the labels above it (odd
 * ones moved below when crowded), and a red bar from the first stop to the selected one.
 * initMeasures, run from onLayout, fills the geometry that both drawing and touch handling read:
 * the gap between stops, each stop's x position and the touch limits. Touches snap the selection
 * to a nearby stop and redraw the view. Lifting the finger reports the current index to the
 * delegate set through init(String[], int, delegate).
 */
package it.pelralix.core.nfc.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import it.pelralix.core.classes.utilities.CandyUIUtility;

public class NFCStepperView extends View {

    /**
     * Receives the selected stop index when a touch ends; this is -1 if no stop was ever selected.
     */
    public interface NFCStepperViewDelegate {
        public void onStepSelected(int newIndexSelected);
    }

    private Context ctx;

    private Paint textPaint;
    private Paint debug_paint;
    private Paint darkGreyPaint;
    private Paint valuePaint;

    private int viewH , viewW , padding;
    private int centerViewX , centerViewY;
    private int paddingLeft , paddingRight;
    private int valueColor;
    private int fontSize;

    /**
     * X coordinate of each stop, rebuilt by initMeasures and scanned by updateWithPosition to snap
     * touches.
     */
    private int[] vals;
    private int textPadding;

    private int radius;

    /**
     * Touch x is clamped between these: the first stop, and its mirror from the right edge, which
     * is where the last stop lands.
     */
    private int minX;
    private int maxX;

    private float gap;
    private int smallRdius;

    /**
     * Default labels until init replaces them; the number of labels sets the number of stops.
     */
    private String[] labels            = new String[]{"10","20","30","40"};
    /**
     * Index of the highlighted stop, or -1 for none, in which case onDraw skips the red bar.
     */
    int selectedValuesIndex    = -1;

    private NFCStepperViewDelegate delegate;


    public NFCStepperView(Context context) {
        super(context);
        this.ctx = context;
        init();
    }

    public NFCStepperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.ctx = context;
        init();
    }

    private void init(){

        initConfigurationSizes();
        initColors();
        initPaints();

    }

    /**
     * Fixes the text size at 18 dp converted to pixels; must run before initColors, which applies
     * fontSize to textPaint.
     */
    private void initConfigurationSizes() {
        int screenWidthDPi = ctx.getResources().getConfiguration().smallestScreenWidthDp;
        int font_36_dpi = (int)CandyUIUtility.dpiToPix(18, ctx);
        fontSize = font_36_dpi;
    }

    private void initColors() {
        valueColor = Color.parseColor("#CC0000");

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setFilterBitmap(true);
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(fontSize);
        textPaint.setColor(Color.DKGRAY);



    }

    private void initPaints() {
        debug_paint = new Paint();
        debug_paint.setFilterBitmap(true);
        debug_paint.setStyle(Paint.Style.STROKE);
        debug_paint.setStrokeWidth(2);
        debug_paint.setColor(Color.RED);

        darkGreyPaint= new Paint();
        darkGreyPaint.setFilterBitmap(true);
        darkGreyPaint.setStyle(Paint.Style.FILL);
        darkGreyPaint.setStrokeWidth(3);
        darkGreyPaint.setColor(Color.DKGRAY);

        valuePaint= new Paint();
        valuePaint.setFilterBitmap(true);
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setStrokeWidth(4);
        valuePaint.setColor(valueColor);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        initMeasures();

    }

    /**
     * Worked case with width 400 and every label at most 20 px high: textPadding 20, gap
     * (400-20-40-30)/3 ≈ 103.3, minX 45, maxX 355, stops at 45, 148, 251, 355. This runs only from
     * onLayout, so a later init with a different label count is drawn with the old gap and stops
     * until the next layout.
     */
    protected void initMeasures() {
        viewH = this.getHeight();
        viewW = this.getWidth();
        centerViewX = (int)(viewW/2.0f);
        centerViewY = (int)(viewH/2.0f);

        this.padding = 10;

        // Each pass overwrites textPadding, so it ends up as the last label's text height, raised
        // to at least 20.
        for(int i = 0; i<labels.length;i++) {
            int textW = CandyUIUtility.getBoundsForText(labels[i], textPaint).height();
            if(textW<20) {
                textW = 20;
            }
            this.textPadding  = textW;
        }

        radius = 15;
        smallRdius = 5;

        // Space between the outer stops, split into labels.length-1 equal gaps.
        gap = (viewW - 2*padding - 2*textPadding - 2*radius);
        gap = gap / ((float)(labels.length-1));

        this.minX = padding +textPadding+radius;
        this.maxX = viewW-minX;

        vals = new int[labels.length];

        int val = padding+textPadding+radius;

        for(int i = 0; i<labels.length; i++) {
            vals[i] = (int)(val+i*gap);
        }


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGreyLineAndCircles(canvas);

        drawtext(canvas);

        // The red bar is drawn last so it covers the grey line and dots.
        if(selectedValuesIndex!=-1) {

            drawSelectedLineAndCircles(canvas);
        }

    }

    private void drawtext(Canvas canvas) {

        int startX = padding + textPadding+radius;
        int maxWidth = 0;

        // Finds the widest label, so the crowding test below uses the worst case.
        for(int i = 0; i < labels.length; i++) {
            String text = labels[i];
            int textW = CandyUIUtility.getBoundsForText(text, textPaint).width()<maxWidth ? maxWidth : CandyUIUtility.getBoundsForText(text, textPaint).width();
            maxWidth =  textW;
        }

        // when the labels don't fit side by side, odd ones are drawn below the line
        boolean spaceForAll = gap<(maxWidth+8);

        for(int i = 0; i < labels.length; i++) {

            String text = labels[i];
            int x = (int)( startX+i*gap);
            // Even labels are centred at a quarter of the height minus 10; crowded odd labels move
            // to three quarters plus 10, mirrored about the line.
            int y = (int)(centerViewY/2.0)-10;

            if(i%2==1) {
                if(spaceForAll) {
                    y = (int) (centerViewY / 2.0) + centerViewY + 10;
                }
            }

            int[] centerXY = CandyUIUtility.getCenterPointForTextAt(text, textPaint, x, y);
            canvas.drawText(text, centerXY[0], centerXY[1], textPaint);

        }
    }

    private void drawSelectedLineAndCircles(Canvas canvas) {

        float startX = padding+textPadding+radius;
        // Selected stop's x, computed like the grey dots so the red circle sits on one of them.
        float endX = (int)(startX + selectedValuesIndex*gap);


        canvas.drawLine(startX,centerViewY ,endX, centerViewY, valuePaint);

        canvas.drawCircle(endX,centerViewY, radius, valuePaint);

    }

    private void drawGreyLineAndCircles(Canvas canvas) {

        int startX = padding+textPadding+radius;
        int endX = viewW - startX;

        canvas.drawLine((float) (startX), (float)centerViewY,(float) (endX), (float)centerViewY, darkGreyPaint);
        for(int i = 0; i < labels.length; i++) {
            canvas.drawCircle((float) (startX+i*gap), (float)centerViewY, smallRdius, darkGreyPaint);
        }

    }

    private void drawDebugBounds(Canvas canvas) {

        int startX = padding+textPadding+radius;
        canvas.drawRect(padding+textPadding+radius, 0, viewW-(padding+textPadding+radius), viewH, debug_paint); //external
        canvas.drawRect(padding, padding, viewW-padding, viewH-padding, debug_paint);
        canvas.drawLine(0, centerViewY, viewW, centerViewY, debug_paint);
        canvas.drawLine(centerViewX, 0, centerViewX, viewH, debug_paint);

        canvas.drawLine(paddingLeft, 0, paddingLeft, viewH, debug_paint);
        canvas.drawLine(viewW-paddingRight, 0, viewW-paddingRight, viewH, debug_paint);

        for(int i = 0; i < labels.length; i++) {
            canvas.drawCircle((float)(startX+i*gap), (float)centerViewY, radius,     debug_paint);
        }

    }

    /**
     * Replaces labels, selection and listener, then only requests a redraw; selectedValue is a
     * label index, -1 for none.
     */
    public void init(String[] vals,int selectedValue,  NFCStepperView.NFCStepperViewDelegate d) {
        labels = vals;
        selectedValuesIndex = selectedValue;
        delegate = d;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Down and move re-snap the selection and up only reports it; returning true keeps the
        // rest of the gesture coming here.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {

            updateWithPosition(event);
            return true;

        } else if(event.getAction() == MotionEvent.ACTION_MOVE) {
            updateWithPosition(event);
            return true;
        } else if(event.getAction() == MotionEvent.ACTION_UP) {

            if(delegate!=null) {
                delegate.onStepSelected(selectedValuesIndex);
            }

            return true;
        }



        return super.onTouchEvent(event);
    }

    /**
     * Clamps the touch to [minX, maxX], then picks the first stop strictly within gap/2-10 of it.
     * With the stops above, the offset is 41: x=160 selects index 1, while x=200 matches no stop
     * and leaves the selection unchanged.
     */
    private void updateWithPosition(MotionEvent event) {

        int newX = (int)event.getX();

        newX        = newX > maxX ? maxX : newX;
        newX        = newX < minX ? minX : newX;

        int offset = (int)(gap/2.0 - 10);
        int plusX = newX+offset;
        int minusX = newX-offset;

        for(int i =0; i<vals.length; i++) {
            int x = vals[i];
            if(x>minusX && x<plusX) {
                selectedValuesIndex = i;
                break;
            }
        }

        invalidate();
    }
}
