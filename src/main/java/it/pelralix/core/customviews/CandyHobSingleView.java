/*
 * Draws one hob burner as a rounded box: the border, fill, central dot, status label and an
 * optional timer, all chosen from the burner's status code and the combined flag. The constructors
 * build sizes, colors, strings, the stripe bitmap and the paints once, in that order, because the
 * paints read the sizes and colors. Each layout pass recomputes the drawing area through
 * initMeasures. updateWithModel copies a CandyHobModel's fields and requests a redraw, and onDraw
 * paints the layers from back to front.
 */
package it.pelralix.core.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.content.ContextCompat;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.models.appliances.CandyHobModel;


public class CandyHobSingleView extends View {

    private Context ctx;
    /**
     * Inset in pixels for the left and top edges of the burner box; initMeasures also subtracts it
     * from the right edge and twice from the bottom edge.
     */
    protected int internalPadding = 10;

    /**
     * Defaults to false and is never set here, so the owner must assign it before drawing; when
     * true, working levels other than 16 are drawn as a bare number.
     */
    public boolean isPhone;

    private int borderSize;
    private Paint debug_paint,solidBorderPaint, dashedBorderPaint,whiteDotPaint, redDotPaint, whiteLowAlphaDotPaint,whiteTextPaint, hotTextPaint,blueTextPaint, bigBlueTextPaint;
    private DashPathEffect dashEffect;
    private Bitmap stripedBG;
    private Rect stripedBGRect;
    private Paint stripesPaint;

    private int roundedRadius;

    private int color_normal;
    private int color_red;
    private int color_brand;
    private int color_white_cross;
    /**
     * Stays at -1 until the first layout, where initMeasures sets it. That space is kept free at
     * the bottom of the view for the timer text.
     */
    protected int timerGAP=-1; //spazio dedicato al timer

    private int fontSize, fontSizeLevel, bigFontSize ;

    private String stringOFF,stringHOT,stringWARM,stringMISSPOT,stringERROR;
    private int power=0, currentStatus=0,minutes=0, hours=0;
    private boolean isCombined=false;

    /**
     * Right and bottom edges of the burner box, not its width and height; the box spans from
     * internalPadding to these values.
     */
    private int fire_zone_w, fire_zone_h;

    /**
     * Burner status codes compared against currentStatus; any value outside 0..5 gets the dashed
     * border and no fill, dot or label.
     */
    static public final int HobBurnerStatusOff=0;
    static public final int HobBurnerStatusWorking=1;
    static public final int HobBurnerStatusKeepingWarm=2;
    static public final int HobBurnerStatusHot=3;
    static public final int HobBurnerStatusMissingPot=4;
    static public final int HobBurnerStatusError=5;


    public CandyHobSingleView(Context context) {
        super(context);
        this.ctx=context;
        this.initConfigurationSizes();
        this.initColors();
        this.initStrings();
        this.initBitmaps();
        this.initPaint();
    }

    public CandyHobSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.ctx=context;
        this.initConfigurationSizes();
        this.initColors();
        this.initStrings();
        this.initBitmaps();
        this.initPaint();
    }

    private void initConfigurationSizes(){
        Resources r=this.ctx.getResources();
        DisplayMetrics metrics=r.getDisplayMetrics();
        int screen_dps=this.ctx.getResources().getConfiguration().smallestScreenWidthDp;

        // Text and border sizes are given in dp and scaled for the screen through
        // CandyUIUtility.dpiToPix; initPaint reads them afterwards.
        this.fontSize= (int) CandyUIUtility.dpiToPix(18,this.ctx);
        this.fontSizeLevel=(int) CandyUIUtility.dpiToPix(16,this.ctx);
        this.bigFontSize=(int) CandyUIUtility.dpiToPix(25,this.ctx);

        this.borderSize=(int) CandyUIUtility.dpiToPix(2,this.ctx);
        // The dash pattern alternates an 8 dp drawn segment with a 6 dp gap, starting with no
        // phase offset.
        float[] intervalli = {CandyUIUtility.dpiToPix(8,this.ctx),CandyUIUtility.dpiToPix(6,this.ctx)};
        this.dashEffect=new DashPathEffect( intervalli, 0 );

        this.roundedRadius=(int) CandyUIUtility.dpiToPix(8,this.ctx);;
    }

    private void initBitmaps(){
        // The stripe image is decoded once; drawSquareFill stretches its full bounds,
        // stripedBGRect, into the burner box.
        stripedBG= BitmapFactory.decodeResource(getResources(), R.drawable.hob_stripes);
        stripedBGRect=new Rect(0,0,stripedBG.getWidth(),stripedBG.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Sizes depend on getWidth and getHeight, so they are recomputed on every layout pass
        // rather than in the constructor.
        this.initMeasures();
    }
    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);

        //inizio sezione draw
        this.drawSquareBorder(c);
        this.drawSquareFill(c);
        this.drawDot(c);
        this.drawText(c);
        this.drawTimer(c);
    }

    private void initColors() {
        // In the layout editor only color_normal is set, so the red, brand and hot-text colors
        // keep the int default 0.
        if (this.isInEditMode()) {
            this.color_normal = Color.WHITE;
        } else {
            this.color_normal = ContextCompat.getColor(this.ctx,R.color.pelralix_normalcolor);
            this.color_brand = ContextCompat.getColor(this.ctx,R.color.candy_blue);
            this.color_white_cross = ContextCompat.getColor(this.ctx,R.color.pelralix_colorongreenbutton);
            this.color_red = Color.rgb(204,0,0);
        }
    }

    private void initStrings(){

        this.stringOFF = this.ctx.getResources().getString(R.string.HOB_OFF);
        this.stringHOT = this.ctx.getResources().getString(R.string.HOB_HOT);
        this.stringMISSPOT = this.ctx.getResources().getString(R.string.HOB_MISSING_POT);
        this.stringWARM = this.ctx.getResources().getString(R.string.HOB_KEEP_WARM);
        this.stringERROR = this.ctx.getResources().getString(R.string.HOB_ERROR);
    }

    /**
     * Must run after initConfigurationSizes and initColors, because each paint copies borderSize,
     * dashEffect, fontSize and the colors at creation time.
     */
    private void initPaint() {

        this.debug_paint = new Paint();
        this.debug_paint.setFilterBitmap(true);
        this.debug_paint.setStyle(Paint.Style.FILL);
        this.debug_paint.setStrokeWidth(1);
        this.debug_paint.setColor(Color.RED);

        //draw frame
        this.solidBorderPaint = new Paint();
        this.solidBorderPaint.setFilterBitmap(true);
        this.solidBorderPaint.setAntiAlias(true);
        this.solidBorderPaint.setDither(true);
        this.solidBorderPaint.setStyle(Paint.Style.STROKE);
        this.solidBorderPaint.setStrokeWidth(this.borderSize);
        this.solidBorderPaint.setColor(this.color_normal);

        this.dashedBorderPaint = new Paint();
        this.dashedBorderPaint.setFilterBitmap(true);
        this.dashedBorderPaint.setAntiAlias(true);
        this.dashedBorderPaint.setDither(true);
        this.dashedBorderPaint.setStyle(Paint.Style.STROKE);
        this.dashedBorderPaint.setStrokeWidth(this.borderSize);
        this.dashedBorderPaint.setColor(this.color_normal);
        this.dashedBorderPaint.setPathEffect(this.dashEffect);

        this.whiteDotPaint = new Paint();
        this.whiteDotPaint.setFilterBitmap(true);
        this.whiteDotPaint.setAntiAlias(true);
        this.whiteDotPaint.setDither(true);
        this.whiteDotPaint.setStyle(Paint.Style.FILL);
        this.whiteDotPaint.setColor(this.color_normal);

        this.redDotPaint = new Paint();
        this.redDotPaint.setFilterBitmap(true);
        this.redDotPaint.setAntiAlias(true);
        this.redDotPaint.setDither(true);
        this.redDotPaint.setStyle(Paint.Style.FILL);
        this.redDotPaint.setColor(this.color_red);

        this.whiteLowAlphaDotPaint = new Paint();
        this.whiteLowAlphaDotPaint.setFilterBitmap(true);
        this.whiteLowAlphaDotPaint.setAntiAlias(true);
        this.whiteLowAlphaDotPaint.setDither(true);
        this.whiteLowAlphaDotPaint.setStyle(Paint.Style.FILL);
        this.whiteLowAlphaDotPaint.setColor(this.color_normal);
        // Alpha 75 of 255 makes the missing-pot dot and fill a faint version of the normal color.
        this.whiteLowAlphaDotPaint.setAlpha(75);

        this.whiteTextPaint = new Paint();
        this.whiteTextPaint.setFilterBitmap(true);
        this.whiteTextPaint.setAntiAlias(true);
        this.whiteTextPaint.setDither(true);
        this.whiteTextPaint.setStyle(Paint.Style.STROKE);
        this.whiteTextPaint.setTextSize(this.fontSize);
        this.whiteTextPaint.setColor(this.color_normal);

        this.hotTextPaint = new Paint();
        this.hotTextPaint.setFilterBitmap(true);
        this.hotTextPaint.setAntiAlias(true);
        this.hotTextPaint.setDither(true);
        this.hotTextPaint.setStyle(Paint.Style.STROKE);
        this.hotTextPaint.setTextSize(this.fontSize);
        this.hotTextPaint.setColor(this.color_white_cross);

        this.blueTextPaint=new Paint();
        this.blueTextPaint.setFilterBitmap(true);
        this.blueTextPaint.setAntiAlias(true);
        this.blueTextPaint.setDither(true);
        this.blueTextPaint.setStyle(Paint.Style.STROKE);
        this.blueTextPaint.setTextSize(this.fontSize);
        this.blueTextPaint.setColor(this.color_brand);

        this.bigBlueTextPaint=new Paint();
        this.bigBlueTextPaint.setFilterBitmap(true);
        this.bigBlueTextPaint.setAntiAlias(true);
        this.bigBlueTextPaint.setDither(true);
        this.bigBlueTextPaint.setStyle(Paint.Style.STROKE);
        this.bigBlueTextPaint.setTextSize(this.fontSize);
        // Uses fontSize, the same size as blueTextPaint; bigFontSize is computed but not applied
        // here.
        this.bigBlueTextPaint.setColor(this.color_brand);

        this.stripesPaint=new Paint();
        // STROKE has no effect on a bitmap draw; the paint is used only for filtering and
        // dithering the scaled stripes.
        this.stripesPaint.setStyle(Paint.Style.STROKE);
        this.stripesPaint.setFilterBitmap(true);
        this.stripesPaint.setAntiAlias(true);
        this.stripesPaint.setDither(true);

    }
    protected void initMeasures() {


        // Example: in a 200 x 200 view, if dpToPx(20) gives 40, then fire_zone_w = 190 and
        // fire_zone_h = 200 - 20 - 40 = 140, so the box runs from (10,10) to (190,140).
        this.timerGAP=CandyUIUtility.dpToPx(20,this.ctx);
        this.fire_zone_w=this.getWidth() - (this.internalPadding);
        this.fire_zone_h=this.getHeight() - (this.internalPadding*2) - this.timerGAP;
    }

    private void drawSquareBorder(Canvas c){

        RectF r=new RectF(
                this.internalPadding,
                this.internalPadding,
                this.fire_zone_w,
                this.fire_zone_h
        );

        // A solid border marks any active state (1 to 5); Off and any unknown code get the dashed
        // border.
        if(this.currentStatusIn(HobBurnerStatusWorking,HobBurnerStatusKeepingWarm,HobBurnerStatusHot,HobBurnerStatusMissingPot,HobBurnerStatusError)) {
            c.drawRoundRect(r, this.roundedRadius, this.roundedRadius, this.solidBorderPaint);
        } else {
            c.drawRoundRect(r, this.roundedRadius, this.roundedRadius, this.dashedBorderPaint);
        }
    }
    /**
     * Returns true when currentStatus equals any of the given codes; with no arguments it returns
     * false.
     */
    private boolean currentStatusIn(int...arr){
        for(int i=0;i<arr.length; i++){
            if(this.currentStatus==arr[i]) return true;
        }
        return false;
    }
    private void drawTimer(Canvas c){
        // The timer line is hidden only when both hours and minutes are zero.
        if(this.hours==0 && this.minutes==0) return;
        String m=CandyStringUtility.precededBy0(this.minutes);
        String dispString = CandyStringUtility.precededBy0(this.hours)+":"+m;
        // Only the x of the returned point is used, which centers the text on fire_zone_w/2; the
        // baseline is fixed at 10 dp above the bottom of the view, inside the timerGAP band.
        int[] pt= CandyUIUtility.getCenterPointForTextAt(dispString,whiteTextPaint,(int)(this.fire_zone_w/2),this.getHeight()-CandyUIUtility.dpToPx(10,this.ctx));
        c.drawText(dispString,
                pt[0],
                this.getHeight()-CandyUIUtility.dpToPx(10,this.ctx),
                this.whiteTextPaint);
    }
    private void drawText(Canvas c){
        Rect bounds;
        // Labels are centered at half the right and bottom edges, not at the middle of the box
        // between internalPadding and those edges.
        int center_x=(int)(fire_zone_w/2.0);
        int center_y=(int)(fire_zone_h/2.0);

        if(this.currentStatus==HobBurnerStatusOff){
            int[] pt = CandyUIUtility.getCenterPointForTextAt(this.stringOFF,whiteTextPaint,center_x,center_y);
            c.drawText(this.stringOFF,pt[0],pt[1],whiteTextPaint);
        }
        else if(this.currentStatus==HobBurnerStatusMissingPot){
            int[] pt = CandyUIUtility.getCenterPointForTextAt(this.stringMISSPOT,whiteTextPaint,center_x,center_y);
            c.drawText(this.stringMISSPOT,pt[0],pt[1],whiteTextPaint);
        }
        else if(this.currentStatus==HobBurnerStatusHot){
            int[] pt = CandyUIUtility.getCenterPointForTextAt(this.stringHOT,hotTextPaint,center_x,center_y);
            c.drawText(this.stringHOT,pt[0],pt[1],hotTextPaint);
        }
        else if(this.currentStatus==HobBurnerStatusError){
            int[] pt = CandyUIUtility.getCenterPointForTextAt(this.stringERROR,whiteTextPaint,center_x,center_y);
            c.drawText(this.stringERROR,pt[0],pt[1],whiteTextPaint);
        }
        else if(this.currentStatus==HobBurnerStatusKeepingWarm){
            bounds = CandyUIUtility.getBoundsForText(stringWARM, blueTextPaint);
            // A white backing rectangle sits behind the blue label. Example: text bounds of 80 x
            // 20 give w = 86 and h = 26; with fire_zone_w 190 and fire_zone_h 140, x = 52 and y =
            // 57, and the rectangle spans 52..140 by 57..85.
            int w=bounds.width()+6,h=bounds.height()+6;
            int x=(int)((fire_zone_w-w)/2.0),y=(int)((fire_zone_h-h)/2.0);


            Rect r=new Rect(x,y,x+w+2,y+h+2);
            c.drawRect(r,this.whiteDotPaint);
            int[] pt = CandyUIUtility.getCenterPointForTextAt(this.stringWARM,blueTextPaint,center_x,center_y);
            c.drawText(this.stringWARM,pt[0],pt[1],blueTextPaint);
        }
        else if(this.currentStatus==HobBurnerStatusWorking){

            // The level string is built first. Power 16 replaces it with the booster string, and
            // on a phone any other level is replaced by the plain number.
            String string=CandyStringUtility.internationalize(this.ctx, R.string.HOB_WORKING_LEVEL, new String[]{""+this.power});
            if(this.power==16){
                string=CandyStringUtility.internationalize(this.ctx, R.string.HOB_BOOSTER, new String[]{""});
            }

            if(this.isPhone && this.power != 16){
                string=""+this.power;
                int[] pt = CandyUIUtility.getCenterPointForTextAt(string,bigBlueTextPaint,center_x,center_y);
                c.drawText(string,pt[0],pt[1],bigBlueTextPaint);
            } else {
                int[] pt = CandyUIUtility.getCenterPointForTextAt(string,blueTextPaint,center_x,center_y);
                c.drawText(string,pt[0],pt[1],blueTextPaint);
            }

        }

    }

    private void drawDot(Canvas c){
        int center_x=(int)(fire_zone_w/2.0);
        int center_y=(int)(fire_zone_h/2.0);
        // The dot is sized from the height minus the timer band. Example: fire_zone_h 140 and
        // timerGAP 40 give (100 / 2) * 0.9 = 45. Combined burners instead use 80% of half of
        // (fire_zone_w - timerGAP).
        int radius=(int)((this.fire_zone_h-timerGAP)/2.0*0.9);
        if(this.isCombined) radius=(int)((this.fire_zone_w-timerGAP)/2.0*0.8);

        if(this.currentStatusIn(HobBurnerStatusHot,HobBurnerStatusError)){
            // The white circle at 0.7r behind the red one at 0.65r leaves a thin white ring, 0.05r
            // wide, around the red disc.
            c.drawCircle(center_x, center_y, (int) (radius * 0.7), this.whiteDotPaint);
            c.drawCircle(center_x, center_y, (int) (radius * 0.65),this.redDotPaint);

        } else if(this.currentStatusIn(HobBurnerStatusWorking,HobBurnerStatusKeepingWarm,HobBurnerStatusMissingPot)){
            // Combined burners show no dot in these states; drawSquareFill fills the whole box
            // instead.
            if(!this.isCombined){
                if(this.currentStatus==HobBurnerStatusMissingPot){
                    c.drawCircle(center_x, center_y, radius,this.whiteLowAlphaDotPaint);
                } else {
                    c.drawCircle(center_x, center_y, radius,this.whiteDotPaint);
                }
            }

        }

    }
    private void drawSquareFill(Canvas c){

        RectF r=new RectF(
                this.internalPadding,
                this.internalPadding,
                this.fire_zone_w,
                this.fire_zone_h
        );


        // Combined burners fill the whole box for Hot, Working, KeepingWarm and MissingPot, while
        // single burners fill only for Hot. Off and Error are never filled.
        if(this.isCombined) {

            if(this.currentStatusIn(HobBurnerStatusHot)){

                //serve il fill a righe
                c.drawBitmap(this.stripedBG, this.stripedBGRect, r, this.stripesPaint);
            } else if(this.currentStatusIn(HobBurnerStatusKeepingWarm,HobBurnerStatusWorking)) {
                //serve il fill bianco
                c.drawRoundRect(r,roundedRadius,roundedRadius,whiteDotPaint);
            }
            else if(this.currentStatus==HobBurnerStatusMissingPot){

                c.drawRoundRect(r,roundedRadius,roundedRadius,whiteLowAlphaDotPaint);
            }

        } else {
            if(this.currentStatusIn(HobBurnerStatusHot)) {
                //serve il fill a righe
                c.drawBitmap(this.stripedBG, this.stripedBGRect, r, this.stripesPaint);
            }

        }



    }
    /**
     * Copies every field the drawing reads from the model, then invalidate schedules onDraw. Sizes
     * are not recomputed here; they change only on layout.
     */
    public void updateWithModel(CandyHobModel hob_model){
        this.power=hob_model.power;
        this.currentStatus=hob_model.currentStatus;
        this.minutes=hob_model.minutes;
        this.hours=hob_model.hours;
        this.isCombined=hob_model.isCombined;

        this.invalidate();
    }

}
