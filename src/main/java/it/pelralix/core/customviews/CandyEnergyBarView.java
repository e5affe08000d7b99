/*
 * Draws a vertical capsule gauge: a stroked outline the height of the view and, inside it, a
 * gradient-filled capsule whose top drops as the fill fraction falls. setup stores the fraction
 * and requests a redraw. onDraw copies the measured size into fields that getBorderPath reads,
 * then uses that one helper for both the outline and the fill.
 */
package it.pelralix.core.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import it.pelralix.core.R;

public class CandyEnergyBarView extends View {
    /**
     * Fill fraction: 1 reaches the top of the outline and 0 draws only the outline. It starts at
     * 1.
     */
    private float value;
    private Context ctx;
    private Paint borderPaint,
            insidePaint;
    private int viewWidth,viewHeight;

    public CandyEnergyBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ctx = context;

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setFilterBitmap(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
        borderPaint.setColor(ctx.getResources().getColor(R.color.pelralix_normalcolor));

        insidePaint = new Paint();
        insidePaint.setAntiAlias(true);
        insidePaint.setFilterBitmap(true);
        insidePaint.setDither(true);
        insidePaint.setStyle(Paint.Style.FILL);
        insidePaint.setStrokeWidth(4f);
        value = 1;
    }

    public CandyEnergyBarView(Context context) {
        super(context);
        ctx = context;

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setFilterBitmap(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f);
        borderPaint.setColor(Color.WHITE);

        insidePaint = new Paint();
        insidePaint.setAntiAlias(true);
        insidePaint.setFilterBitmap(true);
        insidePaint.setDither(true);
        insidePaint.setStyle(Paint.Style.FILL);
        insidePaint.setStrokeWidth(4f);
        value = 1;
    }

    public void setup(float value){
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        int lockedPadding = 10;
        int canvasPadding = 12;
        int[] grad=new int[4];
        int candy_green = getResources().getColor(R.color.candy_green);
        int candy_yellow = getResources().getColor(R.color.candy_yellow);
        int candy_orange = getResources().getColor(R.color.candy_orange);
        int candy_red = getResources().getColor(R.color.candy_red);
        grad[0]=candy_red;
        grad[1]=candy_orange;
        grad[2]=candy_yellow;
        grad[3]=candy_green;
        // With null positions the four colors are spread evenly from red at y 0 to green at the
        // view bottom, so a low fill shows only the green end.
        LinearGradient linearGradient = new LinearGradient(0,0,0, viewHeight,grad,null, Shader.TileMode.CLAMP);
        insidePaint.setShader(linearGradient);
        int radius = viewWidth/4;
        Path path = getBorderPath(radius,lockedPadding,false);
        canvas.drawPath(path,borderPaint);
        if(value==0 ) return;

        // A radius 2 smaller and a padding of 12 instead of 10 keep the fill inside the 2-pixel
        // outline.
        radius = radius - 2;
        path = getBorderPath(radius, canvasPadding, true);
        canvas.drawPath(path, insidePaint);

    }

    private  Path getBorderPath (int  radius, int canvasPadding, boolean isValue){

        int centerX = viewWidth/2;
        int circleY = viewHeight-radius-canvasPadding;
        int startY;

        if(! isValue) {
            startY = (int) (radius + canvasPadding);
        }
        else {
            // The top arc centre moves down by (viewHeight - canvasPadding) × (1 - value). With
            // height 400, radius 23 and padding 12, value 1 gives 35 and value 0.5 gives 35 + 388
            // × 0.5 = 229, while the bottom centre stays at 400 - 23 - 12 = 365.
            startY = (int) (radius + canvasPadding + (viewHeight - canvasPadding) * (1f - value));
        }

        RectF rectLeftInferior = new RectF(centerX-radius,circleY-radius,centerX+radius,circleY+radius);
        RectF rectLeftSuperior = new RectF(centerX-radius,startY-radius,centerX+radius,startY+radius);

        Path path = new Path();

        // Angles follow the y-down canvas: 0 to 180 sweeps through the bottom, and -180 sweeping
        // 180 passes over the top, so the two arcs form the rounded ends and the lines form the
        // straight sides.
        path.addArc(rectLeftInferior, 0, 180);
        path.lineTo(centerX - radius, startY);
        path.addArc(rectLeftSuperior, -180, 180);
        path.lineTo(centerX + radius, circleY);

        return path;
    }


}
