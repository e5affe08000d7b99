/*
 * A RelativeLayout that draws a dashed rounded frame around its children. Border width, dash
 * pattern and corner radius are fixed pixel values, chosen once from the smallest screen width.
 * The frame edges are refreshed on each layout pass.
 */
package it.pelralix.core.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import it.pelralix.core.R;


public class CandyHobViewContainer extends RelativeLayout {
    Context ctx;
    private Paint dashedBorderPaint;
    private DashPathEffect dashEffect;
    private int internalPadding = 5;
    private int borderSize;
    private int roundedRadius;

    private int color_normal;
    private int w,h;

    /**
     * This is the only constructor, so the view is meant to be created from a layout with
     * attributes.
     */
    public CandyHobViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.ctx=context;
        // A ViewGroup skips onDraw by default; without this call the dashed frame would never be
        // drawn.
        this.setWillNotDraw(false);
        this.initColors();
        this.initConfigurationSizes();
        this.initPaint();

    }
    private void initConfigurationSizes(){
        Resources r=this.ctx.getResources();
        DisplayMetrics metrics=r.getDisplayMetrics();
        int screen_dps=this.ctx.getResources().getConfiguration().smallestScreenWidthDp;

        // Screens up to 600 dp wide get a 2 px border, 10/8 dash and radius 10; wider screens get
        // 5 px, 25/10 and 40. These values are raw pixels, not scaled by density.
        if(screen_dps <= 600){
            this.borderSize=2;
            this.dashEffect=new DashPathEffect(new float[]{10,8}, 0 );
            this.roundedRadius=10;
        } else {
            this.borderSize=5;
            this.dashEffect=new DashPathEffect(new float[]{25,10}, 0 );
            this.roundedRadius=40;
        }
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF r=new RectF(
                this.internalPadding,
                this.internalPadding,
                this.w,
                this.h
        );

        // onDraw runs before the children are drawn, so the frame lies beneath them.
        canvas.drawRoundRect(r,this.roundedRadius,this.roundedRadius, this.dashedBorderPaint);
    }
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        this.initMeasures();
    }
    private void initColors() {
        if (this.isInEditMode()) {
            this.color_normal = Color.WHITE;
        } else {
            this.color_normal = this.ctx.getResources().getColor(R.color.pelralix_normalcolor);
        }
    }

    private void initPaint() {

        this.dashedBorderPaint = new Paint();
        dashedBorderPaint.setFilterBitmap(true);
        dashedBorderPaint.setAntiAlias(true);
        dashedBorderPaint.setDither(true);
        dashedBorderPaint.setStyle(Paint.Style.STROKE);
        dashedBorderPaint.setStrokeWidth(this.borderSize);
        dashedBorderPaint.setColor(this.color_normal);
        dashedBorderPaint.setPathEffect(this.dashEffect);
    }

    private void initMeasures() {
        // w and h are the right and bottom edges, inset by 5 px just like the left and top edges.
        this.w=this.getWidth() - this.internalPadding;
        this.h=this.getHeight() - this.internalPadding;
    }
}
