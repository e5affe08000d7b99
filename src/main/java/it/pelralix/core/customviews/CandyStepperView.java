/*
 * Draws a vertical stepper control: a box with an inner circle, an up symbol above the circle, a
 * down symbol below it and the current value centred. It runs in one of two modes. init sets a
 * numeric range where each tap moves the value by step and is then clamped to min and max.
 * initWithSteps sets a list of string entries that the value walks through by position. Releasing
 * a tap in the upper half increases the value and in the lower half decreases it, then the view
 * redraws and the delegate gets the new value and the direction. onTouchEvent reads centerY, which
 * only onDraw sets.
 */
package it.pelralix.core.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;

public class CandyStepperView extends View 
{
	/**
	 * Resolved from colour resources in initColors; normalColor is the colour of all three text
	 * paints.
	 */
	int transparent, normalColor, blueColor;	
	protected Paint blueSymbolPaint;
	protected Paint centerCirclePaint;
	protected Paint whiteTextPaint;
	
	
	protected Paint bigRoundedRectPaint;
	private Paint blueTextPaint;
	private Paint debugpaint;
	/**
	 * Brand flags are read once in the constructor; isRosieres switches onDraw to square shapes,
	 * and isHoover picks the darker text colour.
	 */
	private final boolean isRosieres;
    private final boolean isCandy;
    private final boolean isHoover;
    /**
     * False selects numeric mode (value, min, max, step) and true selects list mode (values,
     * stepIndex); init and initWithSteps each set it.
     */
    private boolean useSteps=false;
	
	/**
	 * List-mode entries are parsed with CandyStringUtility.intValue; isMinStep checks the first
	 * entry and isMaxStep the last, so those two entries are the ends of the range.
	 */
	private String[] values;
	public CandyStepperInterface delegate;
	public boolean use2Digits=false;
	int strokeWidth=4;
	float paddingTB=5, paddingLR=5; 
	/**
	 * Recomputed at the start of every onDraw. Until the first draw centerY is 0, so onTouchEvent
	 * treats taps as being in the lower half.
	 */
	protected int viewHeight,viewWidth, centerX, centerY, radius;
	/**
	 * The up and down markers are text glyphs drawn with blueSymbolPaint, not images; strMax and
	 * strMin are replaced from string resources in initStrings.
	 */
	String plus="\u039B", minus="V", plusss="R.drawable.ic_arrow_up", strMax="Max", strMin="Min";
	public boolean willUseMax=false, willUseMin=false;
    
	/**
	 * Defaults that apply until init is called, giving a range of 0 to 9999 in steps of 10.
	 */
	int value=1400,min=0,max=9999, step=10; 
		
	/// special steps parameters
	int stepIndex;
	
	RectF bigRectBox=new RectF();
	Rect plusRect=new Rect(), minusRect=new Rect(), maxRect=new Rect(), minRect=new Rect(), valRect=new Rect();
	private int interiorFontSize,fontSize;

	private boolean isinverted;

	Context ctx;
	private int userSpecifiedTextSizeIn;
	private int userSpecifiedTextSizeOut;
	
	public CandyStepperView(Context context, AttributeSet attrs)
	{		
		super(context, attrs);
		
		ctx=context;
		isRosieres = CandyApplication.isRosieres(ctx);
		isCandy = CandyApplication.isCandy(ctx);
        isHoover = CandyApplication.isHoover(ctx);
        // Attributes default to inverted true, an inside text size of 20 and an outside text size
        // of 30 when the layout does not set them.
        TypedArray a=getContext().obtainStyledAttributes(
        	        attrs,
        	        R.styleable.CandyStepperView);
        isinverted= a.getBoolean(R.styleable.CandyStepperView_isinverted, true);
        userSpecifiedTextSizeIn= a.getInt(R.styleable.CandyStepperView_insideTextSize, 20);
        userSpecifiedTextSizeOut= a.getInt(R.styleable.CandyStepperView_outsideTextSize, 30);
        
		// Order matters: initPaints reads fontSize, normalColor and strMax/strMin, so sizes,
		// colours and strings must be set first.
		initConfigurationSizes();		
		initColors();
		initStrings();
		initPaints();
	}
	
	private void initConfigurationSizes() {
        int smallestWithInDp = ctx.getResources().getConfiguration().smallestScreenWidthDp;
        // Both font sizes are 40 dp converted to pixels for the device density.
        fontSize = (int) CandyUIUtility.dpiToPix(40, ctx);
        interiorFontSize = (int) CandyUIUtility.dpiToPix(40, ctx);
    }
	private void initColors()
	{
         blueColor=ctx.getResources().getColor(R.color.candy_blue);
         
         // Hoover builds draw text and symbols in darker gray; all other brands use white.
         Integer bgColor= isHoover ? R.color.darker_gray : R.color.white;
         normalColor=ctx.getResources().getColor(bgColor);
		transparent = ctx.getResources().getColor(R.color.transparent);
	}
	private void initStrings()
	{
		strMax=ctx.getString(R.string.GEN_MAX);
		strMin=ctx.getString(R.string.GEN_MIN);
	}
	private void initPaints()
	{
		// text:
		blueSymbolPaint=new Paint();
		blueSymbolPaint.setAntiAlias( true);
		blueSymbolPaint.setFilterBitmap( true);
		blueSymbolPaint.setDither( true);
		blueSymbolPaint.setStyle( Paint.Style.FILL);
		blueSymbolPaint.setTextSize( fontSize);
        blueSymbolPaint.setColor( normalColor);

		// text:
		blueTextPaint=new Paint(); 
		blueTextPaint.setAntiAlias( true);
		blueTextPaint.setFilterBitmap( true);
		blueTextPaint.setDither( true);
		blueTextPaint.setStyle( Paint.Style.FILL);
		blueTextPaint.setTextSize( fontSize);
		blueTextPaint.setColor( normalColor);
		
		// text:
		whiteTextPaint=new Paint(); 
		whiteTextPaint.setAntiAlias( true);
		whiteTextPaint.setFilterBitmap( true);
		whiteTextPaint.setDither( true);
		whiteTextPaint.setStyle( Paint.Style.FILL);
		whiteTextPaint.setTextSize( interiorFontSize);
		whiteTextPaint.setColor( normalColor);
		
		// Measures the initial value, symbols and max/min labels into the shared rects; onDraw
		// measures the shown value again on every draw.
		whiteTextPaint.getTextBounds(""+value, 0, (""+value).length(), valRect);
		blueSymbolPaint.getTextBounds(plus, 0, plus.length(), plusRect);
		blueSymbolPaint.getTextBounds(minus, 0, minus.length(), minusRect);
		blueTextPaint.getTextBounds(strMax, 0, strMax.length(), maxRect);
		blueTextPaint.getTextBounds(strMin, 0, strMin.length(), minRect);
				
		centerCirclePaint=new Paint();
		centerCirclePaint.setAntiAlias( true);
		centerCirclePaint.setFilterBitmap( true);
		centerCirclePaint.setDither( true);
		centerCirclePaint.setStyle( Paint.Style.FILL);
		centerCirclePaint.setStrokeWidth( 4 );
		// The circle and box paints are transparent, so as set here those shapes draw nothing
		// visible.
		centerCirclePaint.setColor( transparent);
		
		bigRoundedRectPaint=new Paint();
		bigRoundedRectPaint.setAntiAlias( true);
		bigRoundedRectPaint.setFilterBitmap( true);
		bigRoundedRectPaint.setDither( true);
		bigRoundedRectPaint.setStyle( Paint.Style.FILL);
		bigRoundedRectPaint.setColor( transparent);
		
		debugpaint=new Paint();
		debugpaint.setAntiAlias( true);
		debugpaint.setFilterBitmap( true);
		debugpaint.setDither( true);
		debugpaint.setStyle( Paint.Style.FILL);
		debugpaint.setColor( 0xFFFF0000);
	}
    /**
     * Switches to numeric mode; val is stored without being clamped to min and max, and only a
     * later tap or ensureMin clamps it.
     */
    public void init(int val, int max, int min, int step, boolean useMax, boolean useMin, CandyStepperInterface caller)
    {
        value=val;this.max=max;this.min=min;this.step=step;
		useSteps=false;
		willUseMax=useMax;
		willUseMin=useMin;
		delegate=caller;
		invalidate();
    }
	/**
	 * Switches to list mode. value is parsed from _val, and stepIndex is set to the first entry
	 * equal to _val; if none matches, stepIndex keeps whatever it held before (0 on a fresh view).
	 */
	public void initWithSteps(String[] steps, String _val, boolean useMax, boolean useMin, CandyStepperInterface caller)
	{
		values=steps;
		useSteps=true;
		value=CandyStringUtility.intValue(_val);
		willUseMax=useMax;
		willUseMin=useMin;
		delegate=caller;		
		
		for (int i=0; i<values.length; i++)
		{
			if (values[i].equals(_val))
			{
				stepIndex=i;
				break;
			}
		}
		
		invalidate();
	}
	@Override
    protected void onDraw(Canvas canvas)
    {
    	String s;
    	viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // For example, a width of 100 with paddingLR 5 gives radius 45 and centerX 50, so the
        // circle spans the box width.
        radius = (int)((viewWidth-(paddingLR*2))/2);
        centerX = viewWidth/2; 
        centerY = viewHeight/2;
        
        if (isRosieres) {
        	 canvas.drawPath(getSquaredRoundedRect(), bigRoundedRectPaint);
             canvas.drawPath(getSquaredCircleCenter(), centerCirclePaint);
        }
        else {
	        canvas.drawPath(getRoundedRect(), bigRoundedRectPaint);
	        canvas.drawPath(getCircleCenter(), centerCirclePaint);
        }
        
        // The up symbol is hidden only when the value is at the top and willUseMax is set; with
        // willUseMax false it is always drawn.
        if (!isMax() || !willUseMax())
        {
        	
        	// This is the midpoint of the gap above the circle. With height 200 and radius 45:
        	// centerY 100, so (100-45)/2 = 27.5.
        	float centerPlusY  =  ((centerY-radius) /2f);
        	int[] plusPoint=CandyUIUtility.getCenterPointForTextAt(plus, blueSymbolPaint, centerX, (int)centerPlusY);
        	canvas.drawText(plus,plusPoint[0], plusPoint[1], blueSymbolPaint);
        }
        if (!isMin() || !willUseMin())
        {
        	
        	int h=viewHeight-(centerY+radius);
        	// This is the midpoint of the gap below the circle. With the same numbers, h = 200-145
        	// = 55, so the point is 200-27.5 = 172.5.
        	float centerMinY = (viewHeight-(h/2f)); 
        	int[] mp=
        		CandyUIUtility.getCenterPointForTextAt(minus, blueSymbolPaint, centerX, (int)centerMinY);
        	canvas.drawText( minus,mp[0], mp[1], blueSymbolPaint);
        }
        s=""+value;
        // With use2Digits, values below 10 get a leading zero, e.g. 7 is shown as "07".
        if (use2Digits && value<10) s="0"+s;
    	Rect bounds = new Rect();
    	whiteTextPaint.getTextBounds(""+s, 0, (""+s).length(), bounds);
    	float cx=(float) ((viewWidth-bounds.width())/2.0);
    	// cx is the left edge that centres the text horizontally; the baseline sits a quarter of
    	// the text height below centerY, which roughly centres it vertically.
    	float cy=centerY+ (bounds.height()/4);
        canvas.drawText(""+s, cx,
                cy, whiteTextPaint);
    }
    
    private boolean isMin()
    {
    	// In list mode the limit comes from the entries, not from min and max.
    	if (useSteps) return isMinStep();
    	return value==min;
    }
    private boolean willUseMin()
    {
    	return willUseMin;
    }
    private boolean willUseMax()
    {
    	return willUseMax;
    }
    private boolean isMax()
    {
    	if (useSteps)
    		return isMaxStep();
    	
    	return value==max;
    }
    private boolean isMaxStep()
    {
    	return value==CandyStringUtility.intValue(values[values.length-1]);
    }
    private boolean isMinStep()
    {
    	return value==CandyStringUtility.intValue(values[0]);
    }
    
    
	protected Path getCircleCenter() 
    {
    	Path p = new Path();
        p.addCircle(centerX, centerY, radius-paddingLR, Path.Direction.CCW);
    	return p;
    }
    
    private Path getSquaredCircleCenter() 
    {
    	Path p = new Path();
        p.addRect(new RectF(centerX - (radius - paddingLR),
        		centerY - (radius - paddingLR),
        		centerX + (radius - paddingLR),
        		centerY + (radius - paddingLR)), Path.Direction.CCW);
    	return p;
    }
	protected Path getRoundedRect()
    {
    	Path p = new Path();
    	// bigRectBox is one reused RectF; a corner radius equal to radius rounds the narrow box
    	// ends into semicircles.
    	bigRectBox.set(paddingLR, paddingTB, viewWidth-paddingLR, viewHeight-paddingTB);
    	p.addRoundRect(bigRectBox, radius, radius, Path.Direction.CCW);
    	return p;
    }
    private Path getSquaredRoundedRect()
    {
    	Path p = new Path();
    	bigRectBox.set(paddingLR, paddingTB, viewWidth-paddingLR, viewHeight-paddingTB);
    	p.addRect(bigRectBox, Path.Direction.CCW);
    	return p;
    }
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
		int direction;
		// DOWN and MOVE are consumed so that this view goes on to receive the UP that does the
		// work.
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
			normalizeValue();
			invalidate();
			// The delegate is called even when the value did not change, e.g. a tap at max still
			// reports direction 1.
			if (delegate!=null) delegate.onChangedValue(value, this, direction);
			return true;			
		}	
		return super.onTouchEvent(event);
	}
	protected void decreaseValue()
	{
		// In demo mode the value never changes, but onTouchEvent still redraws and notifies the
		// delegate.
		if (CandyApplication.isDemo(getContext()))
			return;
		
		// Two guards: one compares the value with the first entry, the other checks the position,
		// so either one stops stepping below the start.
		if (useSteps  && isMinStep())
			return;
		if (useSteps && stepIndex==0)
			return;
		
		if (useSteps)
		{
			stepIndex--;
			value=CandyStringUtility.intValue(values[stepIndex]);
		}	
		else
			value-=step;		
	}
	protected void increaseValue()
	{
		if (CandyApplication.isDemo(getContext()))
			return;
		
		if (useSteps && isMaxStep())
			return;
		
		if (useSteps)
		{
			stepIndex++;
			value=CandyStringUtility.intValue(values[stepIndex]);
		}	
		else
			value+=step;			
	}
	public int getValue()
	{
		return value;
	}
	/**
	 * In list mode the value is taken only if its decimal string equals an entry; otherwise value
	 * and stepIndex stay unchanged. Numeric mode stores it without clamping.
	 */
	public void setValue(int _val)
	{
		if (useSteps)
		{
			for (int i=0; i<values.length; i++)
			{
				if ((""+_val).equals(values[i]))
				{
					stepIndex=i;
					value=_val;
					break;
				}
			}
		}
		else
		{
			value=_val;			
		}	
		invalidate();
	}
	private void normalizeValue()
	{
		if (useSteps)
			return;
		
		if (value>max)
			value=max;
		if (value<min)
			value=min;
	}
	/**
	 * Setting a bound also turns on its limit check, so the up symbol hides once the value reaches
	 * it; setMin does the same for the down symbol.
	 */
	public void setMax(int valMax)
	{
		max=valMax;
		willUseMax=true;
		invalidate();
	}
	public void setMin(int valMin)
	{
		min=valMin;
		willUseMin=true;
		invalidate();
	}
	/**
	 * Raises value to the min field only when willUseMin is set, then always notifies the delegate
	 * with direction 0, even if nothing changed.
	 */
	public void ensureMin(int min)
	{
		if (willUseMin && value < this.min)
		{
			value = this.min;
			invalidate();
		}		
		if (delegate!=null) delegate.onChangedValue(value, this, 0);
	}

	
}
