/*
 * Draws six dots in a row with one filled, as a looping progress animation: each call to step
 * moves the filled dot one place, bouncing back at either end. onDraw recomputes sizes from the
 * measured size on every draw, and reset returns to the first dot moving right.
 */
package it.pelralix.core.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import it.pelralix.core.R;

public class CandyProgressBall extends View {

	Context ctx;
	private Paint fullPaint;
	private int viewWidth;
	private int viewHeight;
	private Paint emptyPaint;
	int strokeWidth = 4;
	int padding = 40;
	int leftPadding = 4;
	int rightPadding = 4;


	int deltaBall = 1;
	private int gap;
	private int ballRadius;
	private int centerY;
	
	int step = 0;
	int dotColor;

	private int percentage;
	
	public CandyProgressBall(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;

		percentage = 0;
		dotColor = getResources().getColor(R.color.pelralix_normalcolor);
		emptyPaint = new Paint();
		emptyPaint.setAntiAlias(true);
		emptyPaint.setFilterBitmap(true);
		emptyPaint.setDither(true);
		emptyPaint.setStyle(Paint.Style.STROKE);
		emptyPaint.setStrokeWidth(4);
		emptyPaint.setColor(dotColor);

		fullPaint = new Paint();
		fullPaint.setAntiAlias(true);
		fullPaint.setFilterBitmap(true);
		fullPaint.setDither(true);
		fullPaint.setStyle(Paint.Style.FILL);
		fullPaint.setColor(dotColor);

		step = 0;
	}

	@Override
	protected void onDraw(Canvas canvas) {

		viewWidth = getMeasuredWidth();
		viewHeight = getMeasuredHeight();
		
		centerY = viewHeight/2;
		ballRadius = viewHeight / 4;
		// This evaluates to (leftPadding + rightPadding + 12 × ballRadius) / 7; at height 40 the
		// radius is 10, the gap 18 and the ball centers 32, 70, and so on up to 222.
		gap = (int)((float)(viewWidth- (viewWidth - leftPadding - rightPadding - ballRadius*12))/7.0);
		
		for (int i = 0; i < 6; i++) {
			if (i == step) {
				canvas.drawPath(getBall(i), fullPaint);
			} else {
				canvas.drawPath(getBall(i), emptyPaint);
			}
		}
		
	}

	private Path getBall(int pos) {
		Path p = new Path();
		// Consecutive centers are gap + 2 × ballRadius apart, the first one gap + ballRadius past
		// leftPadding.
		p.addCircle(leftPadding +gap+ballRadius+(pos*(gap+ballRadius+ballRadius)) , centerY, ballRadius, Path.Direction.CCW);
		return p;
	}

	public void step() {
		// The end dots are held for two calls when the direction flips: starting from 0 the
		// sequence is 1, 2, 3, 4, 5, 5, 4, 3, 2, 1, 0, 0, 1.
		step += deltaBall;
		if (step>5) {
			step = 5;
			deltaBall = -1; 
		} 
		else if (step<0) {
			step = 0;
			deltaBall = +1;
		}
		this.invalidate();
	}
	
	public void reset() {
		step = 0;
		deltaBall = 1;
		this.invalidate();
		
	}

	public void updateValue(int percent) {
	}
}
