/*
 * Draws a seven-column weekly chart in which hour ranges are filled with green, orange or red,
 * over a grid of hour rules and labels. The constructor builds the paints and the day labels, then
 * fills `week` with fixed sample ranges. onLayout reads the measured size and derives the
 * label-area width, column width, column gap and row spacing through initMeasures. onDraw then
 * paints rules, coloured ranges, hour labels, column outlines and day names in that order, so each
 * layer sits over the ones before it. All geometry fields stay zero until the first layout pass.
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
import java.util.Arrays;

public class CandyEnergyEditorView extends View {

    /**
     * Sixteen rows, labelled 07 through 22, since drawsHours starts at hour 7 and steps once per
     * row.
     */
    private static final int HOURS_ROW_NUMBERS        =    16;
    /**
     * Must stay sorted ascending because it is probed with Arrays.binarySearch. Rows 1, 5 and 13
     * (hours 08, 12 and 20) get dashed rules and bold labels instead of dotted rules and plain
     * labels.
     */
    private static final int[] DASHED_ROWS_INDEX      = { 1, 5, 13 };

    private int viewHeight;
    private int viewWidth;

    private Paint barsOutlinePaint;
    private Paint barsInsideGreenPaint;
    private Paint barsInsideOrangePaint;
    private Paint barsInsideRedPaint;

    private Paint hoursTextPaint;
    private Paint hoursTextPaintBold;
    private Paint hoursDashedPaint;
    private Paint hoursDottedPaint;


    Context ctx;

    /**
     * Reused by drawsHours to hold each label's measured text bounds.
     */
    private Rect bounds;

    /**
     * barPadding shifts the first column right of the label area, while barPadding2 is only
     * subtracted from the width available when sizing the columns.
     */
    private int barPadding  = 20;
    private int barPadding2 = 40;

    private int hoursLabelAreaWidth;
    private int barsWidth;
    private int barsHeigth;
    private int barsBigGap;
    private int barsRadius;

    private String[] days = new String[7];
    private float hoursLineGap;

    private Paint barsDayNames;

    /**
     * One list per day, indexed 0 to 6. drawsValues reads exactly seven entries, so fewer would
     * throw IndexOutOfBoundsException.
     */
    ArrayList<ArrayList<DataSet>> week = new ArrayList<ArrayList<DataSet>>();

    /**
     * Field initialisers run after super() and before the constructor body, so these colours are
     * already set when initPaints reads them.
     */
    int colorGreen  = getResources().getColor(R.color.candy_green);
    int colorYellow = getResources().getColor(R.color.candy_yellow);
    int colorOrange = getResources().getColor(R.color.candy_orange);
    int colorRed    = getResources().getColor(R.color.candy_red);

    //***********************************************************************************
    public class DataSet {
        /**
         * Any value other than 1, 2 or 3 leaves the range unpainted, because fillBar's switch has
         * no default.
         */
        private int level; // 1 green, 2 orange, 3 red
        /**
         * start and stop are hours of the day. fillBar maps an hour H to y = (H - 6) *
         * hoursLineGap.
         */
        private int start;
        private int stop;

        public DataSet(int start, int stop, int level) {
            this.level = level;
            this.start = start;
            this.stop  = stop;
        }

    }
    //***********************************************************************************

    public CandyEnergyEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.ctx = context;
        bounds = new Rect();
        initPaints();
        // Fills all seven day slots, which drawsValues requires.
        prepareFakeData();
    }

    private void prepareFakeData(){

        ArrayList<DataSet> ar0 = new ArrayList<>();
        ArrayList<DataSet> ar1 = new ArrayList<>();
        ArrayList<DataSet> ar2 = new ArrayList<>();
        ArrayList<DataSet> ar3 = new ArrayList<>();
        ArrayList<DataSet> ar4 = new ArrayList<>();
        ArrayList<DataSet> ar5 = new ArrayList<>();
        ArrayList<DataSet> ar6 = new ArrayList<>();

        DataSet ar0d = new DataSet(17, 19, 2);
        DataSet ar0f = new DataSet(20, 23, 3);
        ar0.add(ar0d);
        ar0.add(ar0f);

        DataSet ar1s = new DataSet(13, 15, 2);
        DataSet ar1d = new DataSet(20, 23, 1);
        ar1.add(ar1s);
        ar1.add(ar1d);

        DataSet ar2s = new DataSet(17, 19, 3);
        DataSet ar2d = new DataSet(20, 23, 1);
        ar2.add(ar2s);
        ar2.add(ar2d);

        DataSet ar3s = new DataSet(17, 19, 1);
        DataSet ar3d = new DataSet(20, 23, 2);
        ar3.add(ar3s);
        ar3.add(ar3d);

        DataSet ar4s = new DataSet(17, 19, 3);
        DataSet ar4d = new DataSet(20, 23, 1);
        ar4.add(ar4s);
        ar4.add(ar4d);

        DataSet ar5s = new DataSet(17, 19, 1);
        DataSet ar5d = new DataSet(20, 23, 2);
        ar5.add(ar5s);
        ar5.add(ar5d);

        DataSet ar6s = new DataSet(17, 19, 2);
        DataSet ar6d = new DataSet(20, 23, 1);
        ar6.add(ar6s);
        ar6.add(ar6d);

        week.add(ar0);
        week.add(ar1);
        week.add(ar2);
        week.add(ar3);
        week.add(ar4);
        week.add(ar5);
        week.add(ar6);

    }

    /**
     * Example for a 1000 x 600 view: hoursLabelAreaWidth is 60, barsBigGap is 40, barsHeigth is
     * 510, barsWidth is (1000 - 60 - 40 - 240) / 7 = 94 after truncation, and hoursLineGap is 510
     * / 17 = 30.
     */
    private void initMeasures() {
        hoursLabelAreaWidth = (int) (viewWidth*0.06);
        barsBigGap = (int) (viewWidth*0.04);

        barsHeigth = (int) (viewHeight*0.85);
        // Seven columns have six gaps between them; the division uses 7.0 so the result is
        // truncated only once, at the int cast.
        barsWidth = (int) ((viewWidth - hoursLabelAreaWidth - barPadding2 - 6*barsBigGap)/7.0);
        barsRadius = 0;

        // The cast applies to barsHeigth before dividing, so the spacing stays fractional. The
        // extra divisor slot leaves one gap above the first rule and one below the last.
        hoursLineGap = (float) barsHeigth/(HOURS_ROW_NUMBERS+1);
    }


    private void initPaints() {

        barsOutlinePaint = new Paint();
        barsOutlinePaint.setAntiAlias(true);
        barsOutlinePaint.setFilterBitmap(true);
        barsOutlinePaint.setDither(true);
        barsOutlinePaint.setStyle(Paint.Style.STROKE);
        barsOutlinePaint.setStrokeWidth(2);
        barsOutlinePaint.setColor(Color.WHITE);

        hoursDashedPaint = new Paint();
        hoursDashedPaint.setAntiAlias(true);
        hoursDashedPaint.setFilterBitmap(true);
        hoursDashedPaint.setDither(true);
        hoursDashedPaint.setStyle(Paint.Style.STROKE);
        hoursDashedPaint.setStrokeWidth(2);
        hoursDashedPaint.setPathEffect(new DashPathEffect(new float[]{10, 10, 10}, 0));
        hoursDashedPaint.setColor(Color.parseColor("#66FFFFFF"));

        hoursDottedPaint = new Paint();
        hoursDottedPaint.setAntiAlias(true);
        hoursDottedPaint.setFilterBitmap(true);
        hoursDottedPaint.setDither(true);
        hoursDottedPaint.setStyle(Paint.Style.STROKE);
        hoursDottedPaint.setStrokeWidth(2);
        hoursDottedPaint.setColor(Color.parseColor("#99FFFFFF"));
        hoursDottedPaint.setPathEffect(new DashPathEffect(new float[]{2, 5}, 0));

        hoursTextPaint = new Paint();
        hoursTextPaint.setAntiAlias(true);
        hoursTextPaint.setFilterBitmap(true);
        hoursTextPaint.setDither(true);
        // Paint text sizes are in raw pixels, so labels do not scale with screen density.
        hoursTextPaint.setTextSize(12.0f);
        hoursTextPaint.setColor(Color.WHITE);

        hoursTextPaintBold = new Paint();
        hoursTextPaintBold.setAntiAlias(true);
        hoursTextPaintBold.setFilterBitmap(true);
        hoursTextPaintBold.setFakeBoldText(true);
        hoursTextPaintBold.setDither(true);
        hoursTextPaintBold.setTextSize(17.0f);
        hoursTextPaintBold.setColor(Color.WHITE);

        barsDayNames = new Paint();
        barsDayNames.setAntiAlias(true);
        barsDayNames.setFilterBitmap(true);
        barsDayNames.setDither(true);
        barsDayNames.setStyle(Paint.Style.FILL);
        barsDayNames.setStrokeWidth(2);
        barsDayNames.setColor(Color.WHITE);
        barsDayNames.setTextSize(15.0f);

        //Bars Paints
        barsInsideRedPaint = new Paint();
        barsInsideRedPaint.setAntiAlias(true);
        barsInsideRedPaint.setFilterBitmap(true);
        barsInsideRedPaint.setDither(true);
        barsInsideRedPaint.setStyle(Paint.Style.FILL);
        barsInsideRedPaint.setStrokeWidth(2);
        barsInsideRedPaint.setColor(colorRed);

        barsInsideOrangePaint = new Paint();
        barsInsideOrangePaint.setAntiAlias(true);
        barsInsideOrangePaint.setFilterBitmap(true);
        barsInsideOrangePaint.setDither(true);
        barsInsideOrangePaint.setStyle(Paint.Style.FILL);
        barsInsideOrangePaint.setStrokeWidth(2);
        barsInsideOrangePaint.setColor(colorOrange);

        barsInsideGreenPaint = new Paint();
        barsInsideGreenPaint.setAntiAlias(true);
        barsInsideGreenPaint.setFilterBitmap(true);
        barsInsideGreenPaint.setDither(true);
        barsInsideGreenPaint.setStyle(Paint.Style.FILL);
        barsInsideGreenPaint.setStrokeWidth(2);
        barsInsideGreenPaint.setColor(colorGreen);

        initDaysNames();

    }

    @Override
    protected void onLayout (boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputed on every layout so the geometry follows size changes; onDraw relies on these
        // values being current.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        initMeasures();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rules go first so the coloured ranges cover them, and outlines and names are drawn last
        // so they stay visible on top.
        drawsLinesForHours(canvas);
        drawsValues(canvas);
        drawsHours(canvas);
        drawBarsOutline(canvas);
        drawDayNames(canvas);
    }

    private void drawsValues(Canvas canvas) {

        // draw hours area (each hours that has value)

        int left = hoursLabelAreaWidth + barPadding;

        // The column x positions here must advance exactly as in drawBarsOutline and drawDayNames
        // so each fill lines up with its outline and label.
        for (int d=0; d<7; d++) {
            ArrayList<DataSet> ithDay = week.get(d);
            fillBar(left, ithDay, canvas);
            left = left + barsBigGap + barsWidth;
        }

    }

    private void fillBar(int left, ArrayList<DataSet> ithDay, Canvas canvas) {

        int size = ithDay.size();
        for (int s=0; s<size; s++) {
            DataSet ds = ithDay.get(s);
            int level = ds.level;
            // Subtracting 6 puts an hour's edge on its rule. With a gap of 30, the range 17 to 19
            // runs from y 330 to 392, the extra 2 pixels reaching below the stop line.
            int start = ds.start - 6;
            int stop  = ds.stop - 6;
            // draw rect
            RectF rect = new RectF(left, start*hoursLineGap, left + barsWidth, (stop*hoursLineGap) + 2);
            // The level picks one of three fill paints.
            switch (level) {
                case 1:
                    // green
                    canvas.drawRect(rect, barsInsideGreenPaint);
                    break;
                case 2:
                    // orange
                    canvas.drawRect(rect, barsInsideOrangePaint);
                    break;
                case 3:
                    // Red
                    canvas.drawRect(rect, barsInsideRedPaint);
                    break;
            }
        }
    }


    private void initDaysNames(){
        for (int d=0; d<7; d++){
            days[d] = Utility.getFullDayName(d);
        }
    }

    private void drawsHours(Canvas canvas) {

        // Row h is labelled with hour 7 + h, so the last of 16 rows shows 22.
        int currentHour = 7;
        String currentHourStrNumber;

        float startY = hoursLineGap;
        String formattedCurrentHour;
        int txtHeigth;
        int txtWidth;
        int startingXPos;
        float startingYPos;
        Paint currentPaint;

        for(int h = 0; h < HOURS_ROW_NUMBERS; h++){

            currentHourStrNumber = String.valueOf(currentHour);
            // Single-digit hours get a leading zero, giving "07" rather than "7".
            formattedCurrentHour = ((currentHour < 10) ? "0" : "") + currentHourStrNumber;

            hoursTextPaint.getTextBounds(formattedCurrentHour, 0, formattedCurrentHour.length(), bounds);
            txtHeigth = bounds.height();
            txtWidth  = bounds.width();

            // Right-aligns each label against the edge of the label area.
            startingXPos = hoursLabelAreaWidth - txtWidth;
            // The baseline sits one text height above the next row's rule. With a gap of 30 and
            // text height 9, row 0's baseline is 60 - 9 = 51.
            startingYPos = startY + hoursLineGap - txtHeigth;

            // Bold labels mark the same rows that drawsLinesForHours draws dashed.
            if(Arrays.binarySearch(DASHED_ROWS_INDEX, h) >= 0)  currentPaint = hoursTextPaintBold; else currentPaint = hoursTextPaint;

            canvas.drawText(formattedCurrentHour, startingXPos, startingYPos, currentPaint);

            startY += hoursLineGap;
            currentHour++;
        }

    }

    private void drawsLinesForHours(Canvas canvas) {

        // Rules start 10 pixels past the label area and run to the view's right edge, crossing
        // every column and gap.
        int startX = hoursLabelAreaWidth + 10;
        int stopX  = viewWidth;

        // The first rule is one gap below the top and the last is 16 gaps down, matching the rows
        // labelled by drawsHours.
        float startY = hoursLineGap;

        for(int h = 0; h < HOURS_ROW_NUMBERS; h++) {

            if(Arrays.binarySearch(DASHED_ROWS_INDEX, h) >= 0) {

                drawDashedLines(startX, stopX, startY, canvas);

            }else {

                drawDottedLines(startX, stopX, startY, canvas);
            }

            startY += hoursLineGap;
        }

    }

    private void drawDashedLines(int startX, int stopX, float startY , Canvas canvas){

        // A fresh Path is built for every rule on every draw.
        Path socketOutlinePath = new Path();
        socketOutlinePath.moveTo(startX, startY);
        socketOutlinePath.lineTo(stopX, startY);

        canvas.drawPath(socketOutlinePath, hoursDashedPaint);
    }

    private void drawDottedLines(int startX, int stopX, float startY, Canvas canvas) {

        Path socketOutlinePath = new Path();
        socketOutlinePath.moveTo(startX, startY);
        socketOutlinePath.lineTo(stopX, startY);

        canvas.drawPath(socketOutlinePath, hoursDottedPaint);
    }

    private void drawBarsOutline(Canvas canvas) {

        int startX = barPadding + hoursLabelAreaWidth;
        // Outlines span from the top of the view down to barsHeigth, which covers all 16 rules.
        int startY = 0;

        for (int b=0; b<7; b++){
            canvas.drawPath(getBarOutlinePath(startX, startY), barsOutlinePaint);
            startX = startX + barsBigGap + barsWidth;
        }

    }

    private Path getBarOutlinePath(int outLineLeft, int outLineTop) {

        int outLineRight = outLineLeft + barsWidth;
        int outLineBottom = outLineTop + barsHeigth;

        Path barOutlinePath = new Path();
        RectF rectF = new RectF(outLineLeft, outLineTop, outLineRight, outLineBottom);
        // With barsRadius set to 0 in initMeasures, the rounded rectangle has square corners.
        barOutlinePath.addRoundRect(rectF, barsRadius, barsRadius, Path.Direction.CCW);
        return barOutlinePath;
    }

    private void drawDayNames(Canvas canvas){
        int startX = barPadding + hoursLabelAreaWidth;
        // Day names sit on a baseline 20 pixels below the bottom of the columns.
        int startY = barsHeigth + 20;

        for (int b=0; b<7; b++){
            // Centres each name under its column by offsetting half the leftover width. A name
            // wider than the column gives a negative offset and overhangs both sides.
            canvas.drawText(days[b], startX+(barsWidth-barsDayNames.measureText(days[b]))/2, startY, barsDayNames);
            startX = startX + barsBigGap + barsWidth;
        }

    }
}
