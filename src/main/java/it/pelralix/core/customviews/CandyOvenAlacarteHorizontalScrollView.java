/*
 * Draws a horizontal slider: a rounded white track outline and a filled white knob whose x
 * position follows val, and turns touches along the track into a new value. onLayout computes the
 * track ends and radii into fields. drawKnob stores barLen, which updateWithPosition later reads,
 * so a touch relies on at least one earlier draw. Moving or lifting a finger reports the clamped
 * value to delegate through setValue, while a press only moves the knob.
 */
package it.pelralix.core.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import it.pelralix.core.classes.utilities.CandyUIUtility;

public class CandyOvenAlacarteHorizontalScrollView extends View {
	 
	Context ctx;
	
	int strokeWidth = 4;
	int sliderRadius; 
	int padding = 40;
	int leftPadding = 20;
	int rightPadding = 20;
	int topPadding = 10;
	int bottomPadding = 10;
	int colorBlue = Color.parseColor("#0F8BD3");

	/**
	 * Default range is 1 to 10 until setup replaces it.
	 */
	float minVal = 1, maxVal = 10;
	
	private int viewWidth, viewHeight;
	private int leftViewLimit, rightViewLimit, topViewLimit, bottomViewLimit;
	float val = 1; 
	private int knobRadius;
	private int knobx, knoby, barLen; 


	
	private int minKnobX;
	private int maxKnobX;
	private int minKnobY;
	private int maxKnobY;
	

	private Paint textWhitePaint;
	private Paint textBluePaint;
	private Paint debugPaint;
	private Paint borderPaint;
	private Paint knobPaint;
	private Rect bounds;

	public ICandyHorizontalScrollbar delegate;

	
	public CandyOvenAlacarteHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ctx = context;
		initPaints();
		bounds = new Rect();
	}

	private void initPaints() {

		debugPaint = new Paint();
		debugPaint.setDither(true);
		debugPaint.setStyle(Paint.Style.STROKE);
		debugPaint.setStrokeWidth(1);
		debugPaint.setColor(Color.RED);
		
		borderPaint = new Paint();
		borderPaint.setAntiAlias(true);
		borderPaint.setFilterBitmap(true);
		borderPaint.setDither(true);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(strokeWidth);
		borderPaint.setColor(Color.WHITE);

		knobPaint = new Paint();
		knobPaint.setAntiAlias(true);
		knobPaint.setFilterBitmap(true);
		knobPaint.setDither(true);
		knobPaint.setStyle(Paint.Style.FILL);
		knobPaint.setStrokeWidth(6);
		knobPaint.setColor(Color.WHITE);
		
		
	}

	 
	/**
	 * Arguments come as maximum, minimum, initial value; none are checked against each other.
	 */
	public void setup(float maxValue, float minValue, float initialValue){
		maxVal = maxValue;
		minVal = minValue;
		val = initialValue;
		invalidate();
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		initMeasures();
	}
	
	/**
	 * Insets the drawable area by the paddings; the knob radius is a third and the track's end-cap
	 * radius a sixth of the inset height, both computed through CandyUIUtility.floatDivision. The
	 * knob's travel runs from one knob radius inside the left limit to one inside the right limit,
	 * at half the view height.
	 */
	private void initMeasures() {
		viewWidth = getMeasuredWidth();
		viewHeight = getMeasuredHeight();

		leftViewLimit = leftPadding; 
		rightViewLimit = viewWidth - rightPadding; 

		topViewLimit = topPadding; 
		bottomViewLimit = viewHeight - bottomPadding; 

		sliderRadius = CandyUIUtility.floatDivision(bottomViewLimit - topViewLimit, 6);
		knobRadius = CandyUIUtility.floatDivision(bottomViewLimit - topViewLimit, 3);

		minKnobX = leftViewLimit + knobRadius; 
		minKnobY = CandyUIUtility.floatDivision(viewHeight , 2); 

		maxKnobX = (rightViewLimit - knobRadius); 
		maxKnobY = minKnobY; 
		
	}

	@Override
	protected void onDraw(Canvas canvas) {

		
		
		drawBorder(canvas);
		
		drawKnob(canvas);
		
		
	}

	private void drawKnob(Canvas canvas) {
		barLen = this.maxKnobX - this.minKnobX;
		// The knob offset is barLen scaled by val over the range width: with barLen 180, val 4.5
		// and range 1 to 10, the knob sits 90 px right of minKnobX.
		knobx = (int)(this.minKnobX + barLen * ( val / (maxVal - minVal)));
		knoby = viewHeight/2;
		
		Log.e(">>", " x = "+knobx);
		
		canvas.drawCircle(knobx, knoby , knobRadius, knobPaint);
	}

	private void drawBorder(Canvas canvas) {
		
		Path myPath = new Path();
		
		// Left cap: a half circle from the bottom point through the left side to the top point
		// around the track start; because addArc begins a new contour, moveTo and lineTo then draw
		// the top edge across to the track end.
		myPath.addArc(new RectF(this.minKnobX - sliderRadius , this.minKnobY-sliderRadius, this.minKnobX + sliderRadius , this.minKnobY+sliderRadius), 90, 180);
		myPath.moveTo(this.minKnobX, this.minKnobY - sliderRadius);
		myPath.lineTo(this.maxKnobX, this.minKnobY - sliderRadius);
		// Right cap sweeps from the bottom point through the right side to the top, and the bottom
		// edge is then drawn back from the track end to the start.
		myPath.addArc(new RectF(this.maxKnobX - sliderRadius , this.maxKnobY-sliderRadius, this.maxKnobX  + sliderRadius , this.maxKnobY+sliderRadius), 90, -180);
		myPath.moveTo(this.maxKnobX, this.maxKnobY + sliderRadius);
		myPath.lineTo(this.minKnobX, this.minKnobY + sliderRadius);
		
		
		canvas.drawPath(myPath, borderPaint);
		
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		float from;
		
		// Each handled branch returns true so the view keeps receiving the gesture; other actions
		// go to the default handling.
		if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
			updateWithPosition(event);
			return true;
		} else if (event.getAction() == android.view.MotionEvent.ACTION_MOVE) {
			from = updateWithPosition(event);
			if (delegate != null)
				delegate.setValue(from);
			return true;
		} else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
			from = updateWithPosition(event);
			if (delegate != null)
				delegate.setValue(from);
			return true;
		}
		return super.onTouchEvent(event);
	}
	
	private float updateWithPosition(MotionEvent event) {
		
		// The touch x is clamped to the knob's travel before it is turned into a value.
		int newX = (int) event.getX();
		
		if (newX >= maxKnobX)
			newX = maxKnobX;
		if (newX <= minKnobX)
			newX = minKnobX;

		// barLen is the one computed by the last drawKnob
		int xFromZero = this.maxKnobX - newX;
		
		// (barLen - xFromZero)/barLen is the fraction of travel from the left end, scaled by
		// maxVal + minVal and then clamped into [minVal, maxVal]; with barLen 180, a touch 90 px
		// right of minKnobX and range 1 to 10 gives 0.5 × 11 = 5.5.
		this.val = (barLen - xFromZero)/((float)barLen) * (maxVal + minVal);
		if (this.val > maxVal)
			this.val = maxVal;
		if (this.val < minVal)
			this.val = minVal;

		invalidate();
		
		return this.val;
		
	}
	
	/**
	 * Sets the value from an int and redraws without notifying delegate.
	 */
	public void setVal(int val2) {
		this.val = val2;
		invalidate();
		
	}
	
	
}
