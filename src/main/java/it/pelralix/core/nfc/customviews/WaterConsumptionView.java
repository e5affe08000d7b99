/*
 * Draws a stacked bar like a glass: up to five coloured layers, each as tall as its share of the
 * total, stacked from the bottom inside a border open at the top. setValues turns raw amounts into
 * percentages, onLayout stores the view size, and onDraw uses both to stack the layers.
 */
package it.pelralix.core.nfc.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import it.pelralix.core.R;

public class WaterConsumptionView extends View {

    private Context ctx;

    private Paint debug_paint;
    private Paint debug_paint_blue;
    private Paint borderPaint;
    private Paint level1Paint;
    private Paint level2Paint;
    private Paint level3Paint;
    private Paint level4Paint;
    private Paint level5Paint;

    private int level1Color;
    private int level2Color;
    private int level3Color;
    private int level4Color;
    private int level5Color;

    private int viewH , viewW;

    /**
     * padding insets everything from the view edges; glassPadding is headroom kept empty above a
     * full stack.
     */
    int padding = 10;
    int glassPadding = 20;

    int level1 = 0;
    int level2 = 0;
    int level3 = 0;
    int level4 = 0;
    int level5 = 0;

    /**
     * Needs at least five values: all of them are summed, but only the first five become levels.
     * Each level is its truncated percentage of the sum, so {1,1,1,0,0} gives 33, 33, 33, 0, 0. No
     * redraw is requested, so new levels appear only on the next invalidate.
     */
    public void setValues(int[] values) {

        int sum = 0;

        for(int v : values) {
            sum+=v;
        }

        level1 = getPerc(values[0],sum);
        level2 = getPerc(values[1],sum);
        level3 = getPerc(values[2],sum);
        level4 = getPerc(values[3],sum);
        level5 = getPerc(values[4],sum);

    }

    public WaterConsumptionView(Context context) {
        super(context);
        this.ctx = context;
        initColors();
        initPaints();
    }

    public WaterConsumptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.ctx = context;
        initColors();
        initPaints();
    }

    /**
     * Levels 1 to 5 take, in order, the level 5, 1, 2, 4 and 3 colour resources.
     */
    private void initColors() {

        level1Color = ctx.getResources().getColor(R.color.water_consumption_level_5_color);
        level2Color = ctx.getResources().getColor(R.color.water_consumption_level_1_color);
        level3Color = ctx.getResources().getColor(R.color.water_consumption_level_2_color);
        level4Color = ctx.getResources().getColor(R.color.water_consumption_level_4_color);
        level5Color = ctx.getResources().getColor(R.color.water_consumption_level_3_color);

    }

    private void initPaints() {
        debug_paint = new Paint();
        debug_paint.setFilterBitmap(true);
        debug_paint.setStyle(Paint.Style.STROKE);
        debug_paint.setStrokeWidth(4);
        debug_paint.setColor(level1Color);

        borderPaint = new Paint();
        borderPaint.setFilterBitmap(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4);
        borderPaint.setColor(Color.BLACK);

        level1Paint= new Paint();
        level1Paint.setFilterBitmap(true);
        level1Paint.setStyle(Paint.Style.FILL);
        level1Paint.setColor(level1Color);

        level2Paint= new Paint();
        level2Paint.setFilterBitmap(true);
        level2Paint.setStyle(Paint.Style.FILL);
        level2Paint.setColor(level2Color);

        level3Paint= new Paint();
        level3Paint.setFilterBitmap(true);
        level3Paint.setStyle(Paint.Style.FILL);
        level3Paint.setColor(level3Color);

        level4Paint= new Paint();
        level4Paint.setFilterBitmap(true);
        level4Paint.setStyle(Paint.Style.FILL);
        level4Paint.setColor(level4Color);

        level5Paint= new Paint();
        level5Paint.setFilterBitmap(true);
        level5Paint.setStyle(Paint.Style.FILL);
        level5Paint.setColor(level5Color);

    }



    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        initMeasures();

    }


    protected void initMeasures() {
        this.viewH = this.getHeight();
        this.viewW = this.getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // each level is stacked on top of the previous ones
        int h = 0;

        // Each call returns its layer height, and h adds it up, so every layer's bottom is the
        // previous layer's top.
        h+=drawLevel(canvas,level1, 0, level1Paint);
        h+=drawLevel(canvas,level2,  h, level2Paint);
        h+=drawLevel(canvas,level3,  h, level3Paint);
        h+=drawLevel(canvas,level4,  h, level4Paint);
        h+=drawLevel(canvas,level5,  h, level5Paint);

        drawBorder(canvas);

    }

    /**
     * A layer's height is its percentage of viewH minus 40. With viewH 240 and levels 25 then 30,
     * the first layer is 50 px high, from y=180 to 230, and the second 60 px, from 120 to 180.
     * Levels summing to 100 fill up to y=30, leaving the 20 px of glassPadding empty.
     */
    private int drawLevel(Canvas canvas, int level, int totLevel, Paint levelPaint) {
         int totPadding = padding + padding + glassPadding;
         int levelHeight = (int)((viewH - totPadding)*level/100.0f);
         canvas.drawRect(padding, viewH-padding-levelHeight-totLevel, viewW-padding, viewH-padding-totLevel,  levelPaint);
         return levelHeight;
    }




    /**
     * Traces the left, bottom and right sides only, leaving the top open.
     */
    private void drawBorder(Canvas canvas) {

            Path path = new Path();
            path.moveTo(padding, padding);
            path.lineTo(padding, viewH-padding);
            path.lineTo(viewW-padding, viewH-padding);
            path.lineTo(viewW-padding, 10);
            canvas.drawPath(path, borderPaint);

    }


    /**
     * Returns value as a whole percent of max, truncated toward zero; a max of 0 yields 0 instead
     * of dividing by zero.
     */
    protected int getPerc(int value, int max) {

        int result = 0;

        if(max==0){
            return 0;
        }

        result = (int)(((float)value/(float)max)*100);

        return result;
    }
}
