/*
 * Draws a seven-column weekly chart: dotted horizontal guide lines, each day's bar filled with
 * colored segments, a white outline around each bar, and the day name beneath it. The constructor
 * fills the week lists and day names and builds the paints. onLayout copies the measured size and
 * derives all bar geometry in initMeasures, which onDraw then reads. Fills, outlines and labels
 * all start at barPadding and advance by barsBigGap + barsWidth per column, so the three loops
 * line up by index with week and days.
 */
package it.pelralix.core.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;

import java.util.ArrayList;

public class CandyEnergyDayReport extends View{
    private static final int HOURS_ROW_NUMBERS = 7;

    private Rect bounds;

    private int hoursLabelAreaWidth;

    private int hoursLineGap;

    private int viewWidth,viewHeight;

    private int leftPadding = 0,rightPadding = 0;
    private int topMargin;
    private int padding = 2;

    private Paint hoursDottedPaint;

    private int barsBigGap;
    private int barsSmallGap;
    private int barsWidth;
    private int barsRadius;
    private int dayArea;
    private int dayBarGap;
    private int barsBottomMarging;
    private int barsHeigth;
    /**
     * barPadding offsets the first column. barPadding2 is the width held back before gaps and bar
     * widths are derived, which leaves roughly barPadding2 - barPadding free on the right.
     */
    private int barPadding = 20;
    private int barPadding2 = 40;


    private Paint barsOutlinePaint,
                  barsInsideGreenPaint,
                  barsInsideOrangePaint,
                barsInsideRedPaint,
                barsDayNames;

    /**
     * Field initializers run after the View superclass constructor and before the constructor
     * body, so these colors are set when initPaints reads them.
     */
    int colorGreen = getResources().getColor(R.color.candy_green);
    int colorYellow = getResources().getColor(R.color.candy_yellow);
    int colorOrange = getResources().getColor(R.color.candy_orange);
    int colorRed = getResources().getColor(R.color.candy_red);

    // start stop level:
        // level:
        // 1 green
        // 2 orange
        // 3 red
    ArrayList<ArrayList<DataSet>> week = new ArrayList<ArrayList<DataSet>>();
    /**
     * Day names by column index, filled for indexes 0 to 6 so they match the order of week.
     */
    String[] days = new String[7];


    /**
     * One colored segment of a bar. start and stop are percentages of the bar height, measured up
     * from its bottom.
     */
    private class DataSet{
        public int start;
        public int stop;
        public int level;
        public DataSet(int start, int stop, int level){
            this.start = start;
            this.stop = stop;
            this.level = level;
        }
    }

    Context ctx;

    public CandyEnergyDayReport(Context context,AttributeSet attrs){
        super(context,attrs);
        ctx = context;
        bounds = new Rect();
        prepareFakeData();
        initDaysNames();
        initPaints();
    }

    private void initDaysNames(){
        for (int i = 0; i < 7; i++) {
            days[i] = Utility.getFullDayName(i);
        }
    }

    /**
     * Worked example for a 500 × 300 view, with hoursLabelAreaWidth, barsSmallGap and both side
     * paddings at 0: barsBigGap = 460 × 0.04 = 18, barsHeigth = 240, barsWidth = (460 - 108) / 7 =
     * 50, hoursLineGap = 240 / 7 = 34. Columns then start at 20, 88, …, 428, and the last one ends
     * at 478.
     */
    private void initMeasures(){
        barsBigGap = (int)( (viewWidth - barPadding2) * 0.04 );
        topMargin = (int) ((float)viewHeight*0.02);
        dayArea = (int) ((float)viewHeight*0.2 - barPadding2);
        dayBarGap = (int) ((float)viewHeight*0.05 - barPadding2);
        barsHeigth = (int) ((float)viewHeight * 0.8);
        barsWidth = (int)((viewWidth - barPadding2 - (leftPadding + rightPadding) - hoursLabelAreaWidth - barsSmallGap*2 - barsBigGap*6)/7.0);
        barsRadius = 0;
        hoursLineGap= (int) (barsHeigth / 7f);
    }

    /**
     * Fills week with seven fixed lists, one per column in drawing order. Segments are drawn in
     * list order, so a later segment paints over an earlier one where they overlap.
     */
    private void prepareFakeData(){
        ArrayList<DataSet> day1 = new ArrayList<DataSet>();
        ArrayList<DataSet> day2 = new ArrayList<DataSet>();
        ArrayList<DataSet> day3 = new ArrayList<DataSet>();
        ArrayList<DataSet> day4 = new ArrayList<DataSet>();
        ArrayList<DataSet> day5 = new ArrayList<DataSet>();
        ArrayList<DataSet> day6 = new ArrayList<DataSet>();
        ArrayList<DataSet> day7 = new ArrayList<DataSet>();
        day1.add(new DataSet(0,20,2));
        day2.add(new DataSet(0,50,1));
        day3.add(new DataSet(0,100,2));
        day4.add(new DataSet(0,20,1));
        day4.add(new DataSet(20,50,2));
        day5.add(new DataSet(0,25,2));
        day5.add(new DataSet(25,50,3));
        day6.add(new DataSet(0,50,3));
        day7.add(new DataSet(0,20,2));
        day7.add(new DataSet(20,60,1));
        week.add(day1);
        week.add(day2);
        week.add(day3);
        week.add(day4);
        week.add(day5);
        week.add(day6);
        week.add(day7);
    }

    /**
     * All geometry depends on the measured size, so it is recomputed on every layout pass.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        initMeasures();
    }

    private void initPaints(){
        barsOutlinePaint = new Paint();
        barsOutlinePaint.setAntiAlias(true);
        barsOutlinePaint.setFilterBitmap(true);
        barsOutlinePaint.setDither(true);
        barsOutlinePaint.setStyle(Paint.Style.STROKE);
        barsOutlinePaint.setStrokeWidth(2f);
        barsOutlinePaint.setColor(Color.WHITE);

        hoursDottedPaint = new Paint();
        hoursDottedPaint.setAntiAlias(true);
        hoursDottedPaint.setFilterBitmap(true);
        hoursDottedPaint.setDither(true);
        hoursDottedPaint.setStyle(Paint.Style.STROKE);
        hoursDottedPaint.setStrokeWidth(2f);
        hoursDottedPaint.setColor(Color.parseColor("#99FFFFFF"));
        // Guide lines are dashed, 2 pixels on and 5 off.
        hoursDottedPaint.setPathEffect(new DashPathEffect(new float[]{2,5},0));

        barsInsideRedPaint = new Paint();
        barsInsideRedPaint.setAntiAlias(true);
        barsInsideRedPaint.setFilterBitmap(true);
        barsInsideRedPaint.setDither(true);
        barsInsideRedPaint.setStyle(Paint.Style.FILL);
        barsInsideRedPaint.setStrokeWidth(2f);
        barsInsideRedPaint.setColor(colorRed);

        barsInsideOrangePaint = new Paint();
        barsInsideOrangePaint.setAntiAlias(true);
        barsInsideOrangePaint.setFilterBitmap(true);
        barsInsideOrangePaint.setDither(true);
        barsInsideOrangePaint.setStyle(Paint.Style.FILL);
        barsInsideOrangePaint.setStrokeWidth(2f);
        barsInsideOrangePaint.setColor(colorOrange);

        barsInsideGreenPaint = new Paint();
        barsInsideGreenPaint.setAntiAlias(true);
        barsInsideGreenPaint.setFilterBitmap(true);
        barsInsideGreenPaint.setDither(true);
        barsInsideGreenPaint.setStyle(Paint.Style.FILL);
        barsInsideGreenPaint.setStrokeWidth(2f);
        barsInsideGreenPaint.setColor(colorGreen);

        barsDayNames = new Paint();
        barsDayNames.setAntiAlias(true);
        barsDayNames.setFilterBitmap(true);
        barsDayNames.setDither(true);
        barsDayNames.setStyle(Paint.Style.FILL);
        barsDayNames.setStrokeWidth(2f);
        barsDayNames.setColor(Color.WHITE);
        // Text size is in raw pixels.
        barsDayNames.setTextSize(15f);
    }

    /**
     * The passes are ordered so that later layers cover earlier ones: guide lines sit behind the
     * fills, and outlines lie over the fill edges.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        //1° disegno le linee più chiare orarie
        drawsLinesForHours(canvas);
        //2° disegno l'area interna delle barre degli
        drawsValues(canvas);
        //3° disegno i riquadri delle barre
        drawBarsOutline(canvas);
        //4°disegno i nomi dei giorni:
        drawDayNames(canvas);

    }

    /**
     * Baselines sit 20 pixels below the bar bottoms (260 in the 240-pixel example). Each name is
     * centred in its column by adding half the leftover width, so a name wider than the bar
     * overhangs both edges equally.
     */
    private void drawDayNames(Canvas canvas){
        int vertFloor = barsHeigth + 20;
        int from = barPadding;
        for (int i = 0; i < 7; i++) {
            String dayAtI = days[i];
            float textLength = barsDayNames.measureText(dayAtI);
            float xTextPosition = from + (barsWidth - textLength)/2f;
            canvas.drawText(dayAtI, xTextPosition,  vertFloor,barsDayNames);
            from += barsBigGap + barsWidth;
        }
    }

    private void drawsValues(Canvas canvas){
        int from = barPadding;
        for (int i = 0; i < 7; i++) {
            ArrayList<DataSet> week_i = week.get(i);
            fillBar(from,week_i,canvas);
            from += barsBigGap + barsWidth;
        }
    }

    /**
     * Each percentage becomes a y coordinate measured down from the top of the bar. With
     * barsHeigth 240, segment (20, 50, 2) becomes an orange rectangle from y 120 to y 192. A level
     * other than 1, 2 or 3 matches no case and draws nothing.
     */
    private void fillBar(int xStart,ArrayList<DataSet> ithDay , Canvas canvas){
        for (int i = 0; i < ithDay.size(); i++) {
            DataSet data = ithDay.get(i);
            int level = data.level;
            float start = (float) ((float)data.start/100.0);
            float stop = (float)((float)data.stop/100.0);
            RectF canvasFillingBar = new RectF(xStart,barsHeigth - stop*barsHeigth,xStart+barsWidth,barsHeigth - start*barsHeigth );
            switch (level){
                case 1: canvas.drawRect(canvasFillingBar,barsInsideGreenPaint); break;
                case 2: canvas.drawRect(canvasFillingBar,barsInsideOrangePaint ); break;
                case 3: canvas.drawRect(canvasFillingBar,barsInsideRedPaint );break;
            }
        }
    }

    /**
     * Draws six lines spaced hoursLineGap apart, starting one gap below padding. With a gap of 34
     * they fall at y 36, 70, …, 206, inside the bars, and span the whole view width behind them.
     */
    private void drawsLinesForHours(Canvas canvas){
        int xStart = padding;
        int xEnd = viewWidth - padding;
        int Y = padding + hoursLineGap;
        for (int i = 0; i < 6; i++) {
            drawDottedLines(xStart,xEnd,Y,canvas);
            Y += hoursLineGap;
        }
    }

    private void drawDottedLines(int startX,int endX,int topY, Canvas canvas){
        Path dottedPath = new Path();
        dottedPath.moveTo(startX,topY);
        dottedPath.lineTo(endX,topY);
        canvas.drawPath(dottedPath,hoursDottedPaint);
    }

    /**
     * Every outline spans y 0 to barsHeigth whatever the data, using the same column step as the
     * fills.
     */
    private void drawBarsOutline(Canvas canvas){
        int start = barPadding;
        for (int i = 0; i < 7; i++) {
            canvas.drawPath(getBarOutlinePath(start,0),barsOutlinePaint);
            start +=  barsBigGap + barsWidth;
        }
    }

    private Path getBarOutlinePath(int startX,int topY){
        int endX = startX + barsWidth;
        int endY = topY + barsHeigth;
        Path barOutlinePath = new Path();
        RectF rect = new RectF(startX,topY,endX,endY);
        // With barsRadius 0 this is a plain rectangle. The direction only matters for fill rules,
        // not for this stroked path.
        barOutlinePath.addRoundRect(rect,barsRadius,barsRadius, Path.Direction.CCW);
        return barOutlinePath;
    }



}
