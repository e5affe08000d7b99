/*
 * Draws a row of page dots centered in the view, filling the one at currentPage and outlining the
 * rest. onLayout derives the center and the dot sizes from the measured size, and onDraw places
 * each dot with drawPoint, so sizes follow the layout pass rather than each draw. setup sets the
 * page count and returns to the first page.
 */
package it.pelralix.core.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import it.pelralix.core.R;

public class CandyPagerView extends View {
	
	
	 
	private Paint emptyPaint;
	private Paint fullPaint;
	private int viewWidth;
	private int viewHeight;
	private int pagerCenterX;
	private int pagerCenterY;
	private float dotRadius;
	private float dotDiam;
	private float dotGap;

	int pages = 0;
	int currentPage = 0;
	/**
	 * Read once by initPaints; assigning it later does not recolor the dots.
	 */
	public int mainColor;

	private Context context;
	
	public CandyPagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// Colors must be loaded before the paints, which copy mainColor when created.
		initColors();
		initPaints();
	}
	
	private void initColors() {
		mainColor = context.getResources().getColor(R.color.pelralix_normalcolor);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		viewWidth = getMeasuredWidth();
		viewHeight = getMeasuredHeight();

		initBounds();
	}


	public void initPaints() {
		
		emptyPaint = new Paint();
		emptyPaint.setStyle(Paint.Style.STROKE);
		emptyPaint.setStrokeWidth(1);
		emptyPaint.setColor(mainColor);
		emptyPaint.setAntiAlias(true);
		emptyPaint.setFilterBitmap(true);
		emptyPaint.setDither(true);

		fullPaint = new Paint();
		fullPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		fullPaint.setStrokeWidth(1);
		fullPaint.setColor(mainColor);
		fullPaint.setAntiAlias(true);
		fullPaint.setFilterBitmap(true);
		fullPaint.setDither(true);
		
	}

	private void initBounds() {
		
		pagerCenterX = (int)(viewWidth/2.0);
		pagerCenterY = (int)(viewHeight/2.0);
		// Radius and gap are fractions of the height: at height 50 the dots are 20 px wide and 10
		// px apart, so their centers are 30 px apart.
		dotRadius = (float)(viewHeight*20/100.0);
		dotDiam = dotRadius * 2.0f;
		dotGap = (float)(viewHeight*20/100.0);
		
	}


	public int getCurrentPage() {
		return currentPage;
	}
	/**
	 * No range check: a value outside 0 to pages - 1 leaves every dot empty.
	 */
	public void setCurrentPage(int current) {
		currentPage = current;
		invalidate();
	}
	
	public void setup(int pages) {
		currentPage = 0;
		this.pages = pages;
		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) { 
		
		for (int i = 0; i < pages; i++) {
			boolean isActive = (i == currentPage); 
			drawPoint(canvas, i, isActive);
		}

		 
	}

	/**
	 * Disegna il punto della pagina index, centrando la fila di punti nella view
	 */
	private void drawPoint(Canvas canvas, int index, boolean fill) {
		
		// se pari: posso fare (2 ; 4 ; 6 ; ...)
		if (pages%2 == 0) {
			
			// a sinistra del centro
			if (index < (pages / 2)) {
				// For an even count the center falls in the gap between the two middle dots; with
				// 4 pages at height 50, indices 0 and 1 land at centerX - 50 and centerX - 20, and
				// indices 2 and 3 at centerX + 20 and centerX + 50.
				float leftDotX = pagerCenterX + dotDiam/2.0f - ( (dotDiam + dotGap) * (pages/2-index) );
				canvas.drawCircle(leftDotX , pagerCenterY, dotRadius, fill ? fullPaint : emptyPaint);
			}
			// a destra del centro
			else {
				float leftDotX = pagerCenterX - dotDiam/2.0f + ( (dotDiam + dotGap) * (index-pages/2+1) );
				canvas.drawCircle(leftDotX , pagerCenterY, dotRadius, fill ? fullPaint : emptyPaint);
			}
		}
		// se dispari: posso fare (1 ; 3 ; 5 ; ...)
		else {
			
			// a sinistra del centro
			if (index < ((pages-1) / 2)) {
				// For an odd count the middle dot sits on the center; with 3 pages at height 50
				// the dots are at centerX - 30, centerX and centerX + 30.
				float leftDotX = pagerCenterX - ( (dotDiam + dotGap) * (((pages-1)/2-index)) );
				canvas.drawCircle(leftDotX , pagerCenterY, dotRadius, fill ? fullPaint : emptyPaint);
			}
			// al centro o a destra del centro
			else {
				float leftDotX = pagerCenterX + ( (dotDiam + dotGap) * (index-(pages-1)/2) );
				canvas.drawCircle(leftDotX , pagerCenterY, dotRadius, fill ? fullPaint : emptyPaint);
			}
			
		}
		
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		// Press, move and release are consumed here without changing the page, so they are not
		// passed on.
		if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
			return true;
		} else if (event.getAction() == android.view.MotionEvent.ACTION_MOVE) {
			return true;
		} else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
			return true;
		}
		return super.onTouchEvent(event);
	}
	
	
	
	
	
}
