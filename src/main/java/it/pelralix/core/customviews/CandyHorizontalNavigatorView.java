/*
 * Draws a horizontal four-step indicator: four equal circles joined by a straight bar, outlined in
 * one stroke and filled up to the current step. Every onDraw recomputes the geometry from the
 * measured size into fields. getOutside, getInside and getInsideRec then read those fields, so
 * they only give correct shapes when called from onDraw. value, set through init or setStep,
 * selects how much is filled: 0 fills the first circle only, and 3 or more fills all four circles
 * and the three bar segments.
 */
package it.pelralix.core.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import it.pelralix.core.R;

public class CandyHorizontalNavigatorView extends View {

	 
	Context ctx;
	
	private Paint outsidePaint;
	private Paint insidePaint;
	private Paint insidePaint2;
	private int viewWidth;
	private int viewHeight;
	private int radius;
	private int thikness;
	private int xCircleCenter1;
	private int xCircleCenter2;
	private int xCircleCenter3;
	private int xCircleCenter4;
	private int circleCenterDistance;
	private int centerX;
	private int centerY;
	/**
	 * Default of 3 draws the indicator fully filled until init or setStep is called; values of 0
	 * or below fill only the first circle.
	 */
	int value = 3;

	private double rad_alpha;
	private double deg_alpha;
	private double magic_number;
	private double thick_2;

	public CandyHorizontalNavigatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;

		outsidePaint = new Paint();
		outsidePaint.setAntiAlias(true);
		outsidePaint.setFilterBitmap(true);
		outsidePaint.setDither(true);
		outsidePaint.setStyle(Paint.Style.STROKE);
		outsidePaint.setStrokeWidth(2);
		outsidePaint.setColor(ctx.getResources().getColor(R.color.pelralix_normalcolor));

		insidePaint = new Paint();
		insidePaint.setAntiAlias(true);
		insidePaint.setFilterBitmap(true);
		insidePaint.setDither(true);
		insidePaint.setStyle(Paint.Style.FILL_AND_STROKE);
		insidePaint.setColor(ctx.getResources().getColor(R.color.pelralix_normalcolor));

		insidePaint2 = new Paint();
		insidePaint2.setAntiAlias(true);
		insidePaint2.setFilterBitmap(true);
		insidePaint2.setDither(true);
		insidePaint2.setStyle(Paint.Style.FILL);
		insidePaint2.setColor(ctx.getResources().getColor(R.color.pelralix_normalcolor));

		
	}

	public void init(int value){
		this.value = value;
		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {

		viewWidth = getMeasuredWidth();
		viewHeight = getMeasuredHeight();
		// Circles use a third of the height and the bar a quarter, so thick_2 (an eighth) stays
		// below radius for the asin below; with a height under 3 the radius becomes 0 and the
		// angles come out as NaN.
		radius = (int)(viewHeight / 3.0);
		thikness = (int)(viewHeight / 4.0);
		centerX = viewWidth / 2;
		centerY = viewHeight / 2;
		
		// The 2 px inset keeps the 2 px outline stroke of the end circles inside the view; the
		// inner centers split the remaining span in thirds, truncated, so with width 400 and
		// height 120 the centers are 42, 147, 252 and 358 and the last gap is one pixel wider.
		xCircleCenter1 = radius + 2;
		xCircleCenter4 = viewWidth - radius - 2;
		circleCenterDistance = (int)((xCircleCenter4 - xCircleCenter1) / 3.0);
		xCircleCenter2 = xCircleCenter1 + circleCenterDistance;
		xCircleCenter3 = xCircleCenter2 + circleCenterDistance;

		thick_2 = thikness/2.0;
		// alpha is the angle from a circle's horizontal axis to where a bar edge, thick_2 above or
		// below the center, meets the circle, and magic_number is that point's horizontal distance
		// from the center; for height 120, radius 40 and thick_2 15 give about 22 degrees and 37.1
		// px.
		rad_alpha = Math.asin(thick_2/radius);
		deg_alpha = Math.toDegrees(rad_alpha);
		magic_number = radius * Math.cos(rad_alpha);

		
		canvas.drawPath(getOutside(), this.outsidePaint);
		canvas.drawPath(getInside(), this.insidePaint);
		canvas.drawPath(getInsideRec(), this.insidePaint2);
	}

	/**
	 * Negative sweeps run counterclockwise on screen: the path goes round the first circle from
	 * its upper bar junction to its lower one, follows the bottom bar edge with the lower arcs of
	 * circles 2 and 3, goes round circle 4, and returns along the top edge with the upper arcs of
	 * circles 3 and 2. Because addArc opens a new contour, each lineTo ends exactly at the next
	 * arc's start so the stroke looks continuous; the path is not closed, its last line ending at
	 * the first arc's start.
	 */
	private Path getOutside() {
		
		Path p = new Path();
		
		RectF newRect = getRectForCircle(xCircleCenter1, centerY, radius);
		p.addArc(newRect, (float)(0 - deg_alpha), -(float)(360 - deg_alpha * 2));
		p.lineTo((float)(xCircleCenter2 - magic_number), (float)(centerY + thick_2));
		newRect = getRectForCircle(xCircleCenter2, centerY, radius);
		p.addArc(newRect, (float)(180 - deg_alpha), -(float)(180 - deg_alpha * 2));
		p.lineTo((float)(xCircleCenter3 - magic_number), (float)(centerY + thick_2));
		newRect = getRectForCircle(xCircleCenter3, centerY, radius);
		p.addArc(newRect, (float)(180 - deg_alpha), -(float)(180 - deg_alpha * 2));
		p.lineTo((float)(xCircleCenter4 - magic_number), (float)(centerY + thick_2));
		newRect = getRectForCircle(xCircleCenter4, centerY, radius);
		p.addArc(newRect, (float)(180 - deg_alpha), -(float)(360 - deg_alpha * 2));
		p.lineTo((float)(xCircleCenter3 + magic_number), (float)(centerY - thick_2));
		newRect = getRectForCircle(xCircleCenter3, centerY, radius);
		p.addArc(newRect, (float)(-deg_alpha), -(float)(180 - deg_alpha * 2));
		p.lineTo((float)(xCircleCenter2 + magic_number), (float)(centerY - thick_2));
		newRect = getRectForCircle(xCircleCenter2, centerY, radius);
		p.addArc(newRect, (float)(-deg_alpha), -(float)(180 - deg_alpha * 2));
		p.lineTo((float)(xCircleCenter1 + magic_number), (float)(centerY - thick_2));
		
		return p;
	}

	
	
	/**
	 * Same effect as init: stores the step and requests a redraw.
	 */
	public void setStep(int step) {
		value = step;
		this.invalidate();
	}
	
	private Path getInside() {
		
		Path p = new Path();
		
		// Fill circles are 4 px smaller than the outline radius so they stay inside the stroke;
		// the first one is drawn for every value.
		p.addCircle(xCircleCenter1, centerY, radius - 4, Path.Direction.CCW);
		if (value > 0) {
			p.addCircle(xCircleCenter2, centerY, radius - 4, Path.Direction.CCW);
		}
		if (value > 1) {
			p.addCircle(xCircleCenter3, centerY, radius - 4, Path.Direction.CCW);
		}
		if (value > 2) {
			p.addCircle(xCircleCenter4, centerY, radius - 4, Path.Direction.CCW);
		}
			
		return p;
	}
	private Path getInsideRec() {
		
		Path p = new Path();
		
		if (value > 0) {
			// Each bar segment runs between two circle centers, its ends covered by the filled
			// circles, and is inset 3 px at the top and 2 px at the bottom from the bar edges so
			// it stays inside the outline.
			p.addRect(xCircleCenter1, (float)(centerY - thick_2 + 3), xCircleCenter2, (float)(centerY + thick_2 - 2), Path.Direction.CCW);
		}
		if (value > 1) {
			p.addRect(xCircleCenter2, (float)(centerY - thick_2 + 3), xCircleCenter3, (float)(centerY + thick_2 - 2), Path.Direction.CCW);
		}
		if (value > 2) {
			p.addRect(xCircleCenter3, (float)(centerY - thick_2 + 3), xCircleCenter4, (float)(centerY + thick_2 - 2), Path.Direction.CCW);
		}
			
		return p;
	}

	
	
	/**
	 * Bounding square of a circle, as Path.addArc expects.
	 */
	private RectF getRectForCircle(int x, int y, int r) {
		RectF leftRect = new RectF(x - r, y - r, x + r, y + r);
		return leftRect;
	}

	

}
