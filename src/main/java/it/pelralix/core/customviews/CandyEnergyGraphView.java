/*
 * Draws an energy-level chart in which each model value from 0 to 3 becomes a point above a
 * day-name or day-number label. The points are joined by a gradient-colored curve drawn over four
 * horizontal level lines, with text labels on the left. The constructors set sizes, colors, label
 * strings and paints in that order, because the paints read the sizes and colors. updateWithModel
 * stores the values, allocates one point per value, computes their pixel positions and requests a
 * redraw; onLayout recomputes the same positions on every layout once a model exists. onDraw
 * paints every layer from those stored positions.
 */
package it.pelralix.core.customviews;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import it.pelralix.core.R;
import it.pelralix.core.classes.CandyEnergySpline;
import it.pelralix.core.classes.utilities.CandyEnergyPoint;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.Utility;

import java.util.Locale;

public class CandyEnergyGraphView extends View {
    
    /**
     * Pixel position of each model value, written by calculateModelDependentMeasure;
     * updateWithModel allocates it with the same length as levels.
     */
    private CandyEnergyPoint[] points;
    private int viewH;
    private int viewW;
    private Context ctx;

    /**
     * Labels for the x axis outside month mode: full day names, or one-character forms when
     * isphone was true at the last initStrings call.
     */
    private String[] days;

    /**
     * Vertical layout in pixels: top is the y of the highest level line, bottom is the lower edge
     * of the plot above the x labels, and levSpan is the spacing between adjacent level lines.
     */
    private int top;
    private int levBottom;
    private int levTop;
    private int leftLimit;
    private int bottom;
    private int levSpan;
    /**
     * Model values, read as levels 0 to 3 with 3 drawn on the top line; while null, layout skips
     * the model-dependent measures and onDraw draws nothing.
     */
    private int[] levels=null;
    private Paint levTextPaint;
    private int bottomGap;
    private int topGap;

    private int xLabelMaxHeight;
    private int xLabelMaxWidth;
    private int levMaxWidth;
    private int levMaxHeight;
    private int fontSize;
    private float dayFontSize;
    private float splineSize;
    private float valuesRadius;
    private float levellinesSize;

    private String[] levelsLabels;

    private Paint xLabelsPaint;
    private Paint greyLevelPaint;
    private Paint yellowLines;
    private Paint valuesPoint;
    private Paint splinePaint;
    private Paint debug_paint;

    private int color_normal;
    private int color_brand;
    private int color_red;
    private int color_lightGray;
    private int colorGreen;
    private int colorOrange;
    private int colorYellow;

    private int[] splineColors;
    private int littlegap;
    private int colorRed;

    private boolean isphone;
    /**
     * When true the x labels are the numbers 1 to n instead of day names.
     */
    private boolean useMonth;

    public CandyEnergyGraphView(Context context){
        super(context);
        ctx = context;

        // initPaints must come last because it reads the sizes and colors set by the earlier
        // calls.
        initConfigurationSizes();
        initColors();
        initStrings();
        initPaints();
    }

    public CandyEnergyGraphView(Context context, AttributeSet attrs){
        super(context,attrs);
        ctx = context;

        initConfigurationSizes();
        initColors();
        initStrings();
        initPaints();
    }

    /**
     * Converts the fixed dp sizes for fonts, curve stroke, dot radius, level-line stroke and label
     * gap into pixels for the current display.
     */
    private void initConfigurationSizes() {

        //retrieve screen sizes
        Resources r = ctx.getResources();
        DisplayMetrics d = r.getDisplayMetrics();
        Configuration c = r.getConfiguration();
        int smallestWidth_dpi = c.smallestScreenWidthDp;

        //set size values
        fontSize= (int)CandyUIUtility.dpiToPix(18,ctx);
        dayFontSize=CandyUIUtility.dpiToPix(18,ctx);
        splineSize = CandyUIUtility.dpiToPix(2,ctx);
        valuesRadius=CandyUIUtility.dpiToPix(6,ctx);
        levellinesSize=CandyUIUtility.dpiToPix(3,ctx);
        littlegap =(int) CandyUIUtility.dpiToPix(20,ctx);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Recomputes the point positions for the new size, because updateWithModel may have
        // computed them with an earlier size.
        initMeasures();
    }

    private void initColors() {

        // In the layout editor only the text color is set and splineColors stays null, which is
        // why the gradient and the curve are skipped in edit mode.
        if(isInEditMode()){
            color_normal= Color.WHITE;
            return;
        }

        color_normal= ctx.getResources().getColor(R.color.pelralix_normalcolor);
        color_brand= ctx.getResources().getColor(R.color.candy_blue);
        color_red = Color.rgb(204,0,0);
        color_lightGray = Color.rgb(170,170,170);
        colorGreen = Color.rgb(0,255,0);
        colorYellow= Color.rgb(255,255,0);

        colorOrange= Color.rgb(255,130,0);
        colorRed = Color.rgb(255,0,0);

        // Gradient stops from levTop downward: red at the top, then orange and yellow, with green
        // at levBottom.
        splineColors = new int[]{colorRed,colorOrange,colorYellow,colorGreen};

    }

    private void initStrings() {
        String off_string = ctx.getString(R.string.ENE_OFF_COMPACT);

        String lowEnergy_string = ctx.getString(R.string.ENE_LOW);

        String mediumEnergy_string = ctx.getString(R.string.ENE_MEDIUM);

        String highEnergy_string = ctx.getString(R.string.ENE_HIGH);

        // The day names come from DateTimeUtility.getWeekName, and the loop shortens each of them
        // with getShortDay.
        String[] daynames= DateTimeUtility.getWeekName();
        String[] shortDaynames =new String[7];
        for (int i = 0; i < daynames.length; i++) {
            shortDaynames[i]= getShortDay(daynames[i]);
        }

        levelsLabels = new String[]{off_string,lowEnergy_string,mediumEnergy_string,highEnergy_string};

        // The choice is made from isphone at call time; the constructors run while isphone is
        // still false, so full names are used until setUsePhone(true).
        if(isphone){
            days=shortDaynames;
        }else{
            days=daynames;
        }

    }

    /**
     * Shortens a day name: null or empty gives an empty string, and a one-character name is kept.
     * In Chinese, a name of three or more characters keeps everything from its third character on,
     * so a three-character name keeps only its third. Every other name keeps its first character.
     */
    private String getShortDay(String day) {
        if(day==null||day.length()==0){ return "";}

        if(day.length()==1){ return day.substring(0,1);}

        Locale loc= Locale.getDefault();
        if(Utility.isChinese() && day.length()>=3){
            return day.substring(2);
        }

        return  day.substring(0,1);
    }

    private void initPaints() {

        debug_paint=new Paint();
        debug_paint.setFilterBitmap(true);
        debug_paint.setStyle(Paint.Style.STROKE);
        debug_paint.setStrokeWidth(1);
        debug_paint.setColor(Color.RED);

        // The stroke width comes from splineSize; setUsePhone recomputes the sizes but does not
        // rebuild these paints, so they keep their construction-time values.
        splinePaint = new Paint();
        splinePaint.setFilterBitmap(true);
        splinePaint.setAntiAlias(true);
        splinePaint.setDither(true);
        splinePaint.setStyle(Paint.Style.FILL);
        splinePaint.setStrokeWidth(splineSize);

        yellowLines=new Paint();
        yellowLines.setFilterBitmap(true);
        yellowLines.setAntiAlias(true);
        yellowLines.setDither(true);
        yellowLines.setStyle(Paint.Style.FILL);
        yellowLines.setStrokeWidth(2);
        yellowLines.setColor(colorYellow);

        greyLevelPaint = new Paint();
        greyLevelPaint.setFilterBitmap(true);
        greyLevelPaint.setAntiAlias(true);
        greyLevelPaint.setDither(true);
        greyLevelPaint.setStrokeWidth(levellinesSize);
        greyLevelPaint.setStyle(Paint.Style.STROKE);
        greyLevelPaint.setColor(color_lightGray);


        valuesPoint = new Paint();
        valuesPoint.setFilterBitmap(true);
        valuesPoint.setAntiAlias(true);
        valuesPoint.setDither(true);
        valuesPoint.setStyle(Paint.Style.FILL);
        valuesPoint.setColor(Color.WHITE);


        xLabelsPaint = new Paint();
        xLabelsPaint.setFilterBitmap(true);
        xLabelsPaint.setAntiAlias(true);
        xLabelsPaint.setDither(true);
        xLabelsPaint.setStyle(Paint.Style.STROKE);
        xLabelsPaint.setTextSize(dayFontSize);
        xLabelsPaint.setColor(color_normal);


        levTextPaint = new Paint();
        levTextPaint.setFilterBitmap(true);
        levTextPaint.setAntiAlias(true);
        levTextPaint.setDither(true);
        levTextPaint.setStyle(Paint.Style.STROKE);
        levTextPaint.setTextSize(fontSize);
        levTextPaint.setColor(color_normal);
    }

    /**
     * Reads the current view size; for a 1000 px tall view the top and bottom gaps are each 100
     * px.
     */
    protected void initMeasures() {
        viewH=getHeight();
        viewW = getWidth();

        topGap = (int)(0.1f*viewH);
        bottomGap= (int)(0.1f*viewH);

        if(levels==null){return;}

        calculateModelDependentMeasure();
    }

    /**
     * Measures the label sizes, derives the plot bounds and fills points. It assumes points
     * already has levels.length slots and that viewH and viewW hold the last measured size.
     */
    private void calculateModelDependentMeasure() {

        //depend from the model;
        findLevMaxWidthHeight();
        findXLabelMaxWidthHeight();

        // top and bottom are the y pixel positions delimiting the drawing area;
        // bottom-top is the available height
        this.top = topGap;
        this.bottom = viewH-xLabelMaxHeight-bottomGap;
        this.levTop=  this.top+(int)(levMaxHeight/2f);
        this.levBottom = this.bottom -(int)(levMaxHeight/2f);
        // Example: viewH 1000, gaps 100, xLabelMaxHeight 40 and levMaxHeight 30 give bottom 860,
        // levTop 115, levBottom 845 and levSpan 730/3 = 243.
        this.levSpan= (int)(((float)(this.levBottom-this.levTop))/3.0);
        // The plot starts right of the widest level label plus a fixed gap, so labels and lines
        // never overlap.
        leftLimit=levMaxWidth +littlegap;

        // The width right of leftLimit is split into one segment per value, and each point is
        // centered in its segment: with viewW 800, leftLimit 100 and 7 values, segments are about
        // 100 px wide and the first x is about 150.
        int segmentW = (CandyUIUtility.floatDivision((viewW -leftLimit),levels.length));
        int halfSegment = CandyUIUtility.floatDivision(segmentW,2);

        for (int i = 0; i < levels.length; i++) {
            int currentLev=levels[i];

            int x = leftLimit +halfSegment+ (segmentW *i);
            // Higher levels sit higher: with top 100 and levSpan 243, level 3 maps to y 100, level
            // 2 to 343 and level 0 to 829.
            int y = (top+(levSpan*(3-currentLev)));

            CandyEnergyPoint p = new CandyEnergyPoint(x,y);

            points[i]=p;
        }

        if(!isInEditMode()){
            // A vertical gradient from levTop to levBottom; CLAMP repeats the end colors above and
            // below that range.
            Shader shader = new LinearGradient(0,levTop,0,levBottom,splineColors,null, Shader.TileMode.CLAMP);
            splinePaint.setShader(shader);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(levels==null){return;}

        if(isInEditMode()){drawDebug(canvas);}

        drawLevelsLine(canvas);
        drawLevName(canvas);
        if(useMonth){
            drawMonthsName(canvas);
        }else {
            drawDaysName(canvas);
        }
        // Curve failures are written with the point count to Logcat and to Crashlytics, so the
        // dots are still drawn after a failure.
        try {
            drawSpline(canvas);
        }catch (Exception e){
            Log.e("spline",">>>Error with spline ("+points.length+")");
            FirebaseCrashlytics.getInstance().log(">>>Error with spline ("+points.length+")");
        }
        drawValuesPoint(canvas);
        drawsValuesLines(canvas);
    }

    private void drawsValuesLines(Canvas canvas) {
        for (CandyEnergyPoint currentPoint : points) {
            canvas.drawCircle(currentPoint.x, currentPoint.y, valuesRadius,valuesPoint);
        }
    }

    private void drawSpline(Canvas canvas) {
        if(isInEditMode()){return;}
        // The curve needs at least two points.
        if(points==null  || points.length<=1){return;}

        CandyEnergySpline spline =new CandyEnergySpline(points);
        // Samples the spline once per pixel column from leftLimit to the right edge and draws one
        // dot per column, so the curve's smoothness depends on CandyEnergySpline.interpolate.
        for (int i = leftLimit; i < viewW; i++) {
            int y = (int)spline.interpolate((float)i);
            canvas.drawPoint(i,y,splinePaint);

        }

    }

    /**
     * Shown only in the layout editor: a translucent grey fill plus red outlines around the label
     * column, the top gap, the area below the plot and the x-label band.
     */
    private void drawDebug(Canvas canvas) {
        canvas.drawARGB(125,125,125,125);
        canvas.drawRect(new Rect(0,0,levMaxWidth,viewH),debug_paint);
        canvas.drawRect(new Rect(levMaxWidth,0,viewW,top),debug_paint);
        canvas.drawRect(new Rect(levMaxWidth,bottom,viewW,viewH),debug_paint);
        canvas.drawRect(new Rect(levMaxWidth,viewH -xLabelMaxHeight,viewW,viewH),debug_paint);
    }


    /**
     * Finds the largest width and height among the level labels at levTextPaint's size; these
     * values set leftLimit and the half-text offset of levTop and levBottom.
     */
    private void findLevMaxWidthHeight() {
        levMaxWidth=0;
        levMaxHeight=0;

        Rect bounds = new Rect();
        for (String aLevelsLabel : levelsLabels) {
            String s = aLevelsLabel;
            levTextPaint.getTextBounds(s, 0, s.length(), bounds);
            int height = bounds.height();
            int width = bounds.width();

            if (height > levMaxHeight) {
                levMaxHeight = height;
            }
            if (width > levMaxWidth) {
                levMaxWidth = width;
            }
        }


    }

    private void findXLabelMaxWidthHeight() {
        this.xLabelMaxWidth=0;
        this.xLabelMaxHeight=0;

        Rect bounds = new Rect();
        // Month mode measures the strings "1" to n, one per value; otherwise all day names are
        // measured, whatever the model length.
        int lengthOfLoop=(useMonth)?levels.length:days.length;

        for (int i = 0 ;i< lengthOfLoop; i++){
            String s = (useMonth)?i+1+"":days[i];
            xLabelsPaint.getTextBounds(s,0,s.length(),bounds);
            int height = bounds.height();
            int width = bounds.width();
            if(height>xLabelMaxHeight){
                this.xLabelMaxHeight=height;
            }
            if(width > xLabelMaxWidth){
                this.xLabelMaxWidth=width;
            }
        }
    }

    /**
     * Draws one line per level label, from leftLimit to the right edge at top + i * levSpan, so
     * the lines match the y of levels 3 down to 0.
     */
    private void drawLevelsLine(Canvas canvas) {
        for (int i = 0; i < levelsLabels.length; i++) {
            int linePoxY = top+(i*levSpan);
            canvas.drawLine(leftLimit,linePoxY,viewW,linePoxY,greyLevelPaint);
        }
    }

    /**
     * Indexes days by point, so the model must hold no more values than there are day names.
     */
    private void drawDaysName(Canvas canvas) {
        for (int i = 0 ;i<points.length; i++){
            int axisXPos= (int)points[i].x;
            int xStringPos = axisXPos;
            // The same baseline position is used for every label in this loop, so all labels share
            // one row.
            int yStringPos=viewH -xLabelMaxHeight;
            String tobeprinted= days[i];
            int[] strpos= CandyUIUtility.getCenterPointForTextAt(tobeprinted, xLabelsPaint, xStringPos, yStringPos);
            canvas.drawText(tobeprinted,strpos[0],strpos[1],xLabelsPaint);
        }
    }

    private void drawMonthsName(Canvas canvas) {
        for (int i = 0 ;i<points.length; i++){

            int day=i+1;
            int axisXPos= (int)points[i].x;
            int xStringPos = axisXPos;
            int yStringPos=viewH -xLabelMaxHeight;
            String tobeprinted= ""+day;
            int[] strpos= CandyUIUtility.getCenterPointForTextAt(tobeprinted, xLabelsPaint, xStringPos, yStringPos);
            canvas.drawText(tobeprinted,strpos[0],strpos[1],xLabelsPaint);
        }
    }

    private void drawLevName(Canvas canvas) {

        Rect bounds = new Rect();

        // Walks i downward while revi walks upward, so label 0 lands on the lowest line (i = 3)
        // and label 3 on the top line. Each label is right-aligned to levMaxWidth, and its
        // baseline is offset by half the tallest label height.
        for (int i =  levelsLabels.length-1; i>=0 ; i--) {
            int revi= levelsLabels.length-1-i;
            String s =levelsLabels[revi];
            levTextPaint.getTextBounds(s,0,s.length(),bounds);
            int posX = levMaxWidth -bounds.width();
            int posY = ((top +(int)(levMaxHeight/2f))+(levSpan*i));
            canvas.drawText(s,posX,posY,levTextPaint);
        }

    }

    private void drawValuesPoint(Canvas canvas) {
        for (CandyEnergyPoint currentPoint : points) {
            canvas.drawCircle(currentPoint.x, currentPoint.y, valuesRadius, valuesPoint);
        }
    }

    /**
     * Replaces the model and recomputes positions at once. Values should lie in 0 to 3 to fall on
     * the level lines. A null model throws at model.length, and onLayout redoes the positions once
     * the view is laid out.
     */
    public void updateWithModel(int[] model, boolean useMonth) {
        this.useMonth =useMonth;
        levels =model;
        points= new CandyEnergyPoint[model.length];
        calculateModelDependentMeasure();
        invalidate();
    }

    /**
     * Recomputes sizes and chooses between short and full day names; call it before
     * updateWithModel so the x-label measurement uses the chosen names.
     */
    public void setUsePhone(boolean value) {
        this.isphone=value;

        initConfigurationSizes();
        initStrings();
    }
}
