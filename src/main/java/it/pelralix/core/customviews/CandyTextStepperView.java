/*
 * Shows a stepper that cycles through string labels instead of numbers, reusing the parent's
 * paints, geometry and shape paths. The position is the index into valuesLabels. Taps move it by
 * one and clamp it to the array, the up symbol is hidden at the last label and the down symbol at
 * the first. The delegate receives the index rather than a value. initWithStepsAndLabels must run
 * before the first draw, since onDraw reads valuesLabels.
 */
package it.pelralix.core.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import it.pelralix.core.classes.utilities.CandyUIUtility;

public class CandyTextStepperView extends CandyStepperView
{
	private int index;
	private String[] valuesLabels;
	private int[] valuesKey;
	private boolean usingStepsAndLabels;
	private boolean userEnabled = true;
	
	public CandyTextStepperView(Context context, AttributeSet attrs)
	{
		super(context, attrs);

	}
	/**
	 * selectedIndex is not range-checked, and nothing is redrawn here until the next invalidate.
	 */
	public void initWithStepsAndLabels(int[] intValues, String[] labeValues, int selectedIndex, CandyStepperInterface caller)
	{
		valuesKey=intValues;
		valuesLabels=labeValues;		
		delegate=caller;
		usingStepsAndLabels = true;
		index = selectedIndex;
	}
	@Override
    protected void onDraw(Canvas canvas)
    {
		String s;
    	viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        radius = (int)((viewWidth-(paddingLR*2))/2);
        centerX = viewWidth/2; 
        centerY = viewHeight/2;
        
        canvas.drawPath(getRoundedRect(), bigRoundedRectPaint);
        canvas.drawPath(getCircleCenter(), centerCirclePaint);
        
        // For example, with three labels the up symbol is hidden at index 2 and the down symbol at
        // index 0.
        if (index!=valuesLabels.length-1)
        {
        	
        	float centerPlusY  =  ((centerY-radius) /2f);
        	int[] plusPoint=CandyUIUtility.getCenterPointForTextAt(plus, blueSymbolPaint, centerX, (int)centerPlusY);
        	canvas.drawText(plus,plusPoint[0], plusPoint[1], blueSymbolPaint);
        }
        if (index!=0)
        {
        	
        	int h=viewHeight-(centerY+radius);
        	float centerMinY = (viewHeight-(h/2f)); 
        	int[] mp=
        		CandyUIUtility.getCenterPointForTextAt(minus, blueSymbolPaint, centerX, (int)centerMinY);
        	canvas.drawText( minus,mp[0], mp[1], blueSymbolPaint);
        }
        s=valuesLabels[index];
    	Rect bounds = new Rect();
    	whiteTextPaint.getTextBounds(""+s, 0, (""+s).length(), bounds);
    	float cx=(float) ((viewWidth-bounds.width())/2.0);
    	float cy=centerY+ (bounds.height()/4);
            canvas.drawText( s, cx,
                cy, whiteTextPaint);
    }
	
	@Override
	protected void decreaseValue()
	{
		// Clamped after decrementing, so at index 0 it stays 0 while the delegate is still told
		// direction -1.
		index--;
		if (index<0)
			index=0;		
	}
	@Override
	protected void increaseValue()
	{
		index++;		
		if (index>valuesLabels.length-1)
			index=valuesLabels.length-1;	
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		int direction;
		// When disabled, every event is consumed here, so nothing reaches the parent handler.
		if (!userEnabled)
			return true;
		if( event.getAction() == MotionEvent.ACTION_DOWN )
		{
			return true;
		}
		if( event.getAction() == MotionEvent.ACTION_MOVE )
		{						
			return true;
		}
		if( event.getAction() == MotionEvent.ACTION_UP )
		{
			// lower half decreases, upper half increases
			if (event.getY()>=centerY)
			{
				decreaseValue();
				direction=-1;
			}
			else
			{
				increaseValue();
				direction=1;
			}			
			invalidate();
			// Reports the label index, not a numeric value, and unlike the parent this path has no
			// demo-mode check.
			if (delegate!=null) delegate.onChangedValue(index, this,direction);
			return true;			
		}	
		return super.onTouchEvent(event);
	}
	public void setUserEnabled(boolean b)
	{
		userEnabled=b;
		invalidate();
	}
}
