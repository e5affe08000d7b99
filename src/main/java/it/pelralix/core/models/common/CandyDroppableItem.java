/*
 * Models one draggable dishwasher item icon. itemWithType builds an item of one type with its
 * bitmap, and initBond places the item's frame in the panel layout for that type. Drag code then
 * moves the frame with updateFrameWithDelta or centerIn, and resetPosition puts it back at the
 * spot initBond computed. Both placement methods fit the bitmap into a w-by-h box through
 * centerRect, which rewrites the frame in place, so getFrame returns the live rectangle. initBond
 * must run before resetPosition, because it sets w, h and the reset point.
 */
package it.pelralix.core.models.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import it.pelralix.core.R;
import it.pelralix.core.customviews.CandyDishDroppableView;

public class CandyDroppableItem {
	
	/**
	 * The values are distinct powers of two, but itemWithType and getType match them exactly, so a
	 * value that ORs several of them yields null or "blank".
	 */
	public static final int DishwasheItemNone      = 0;
	public static final int DishwasheItemPots      = 1;
	public static final int DishwasheItemDishesOne = 2;
	public static final int DishwasheItemDishesTwo = 4;
	public static final int DishwasheItemGlasses   = 8;
	public static final int DishwasheItemBabyBottle = 16;
	
	
	public int type;
	private int x,y,w,h;
	private int resetx;
	private int resety;
	private Bitmap itemBitmap;
	private Rect frame;
	private Rect drawableOriginalRect;
	private View potBitmap;
	Context ctx;
	Paint itemPain;
	
	/**
	 * Both dish types share this bitmap, so only type tells them apart.
	 */
	static int pot = R.drawable.dw_icon_pots;
	static int plates = R.drawable.dw_icon_dishes;
	static int crystal = R.drawable.dw_icon_crystalpng;
	static int coffecup = R.drawable.dw_icon_coffeecup;
	static int biberon = R.drawable.dw_icon_babybottle;
	
	/**
	 * Leaves itemBitmap null, and every method that sizes or draws the item needs an item built by
	 * itemWithType.
	 */
	public CandyDroppableItem(int type) {
		this.type=type;
	}
	
	/**
	 * Returns null for None and for any value not listed, so callers must check the result.
	 */
	public static CandyDroppableItem itemWithType(int type, Context context) {
		switch (type) {
		case DishwasheItemNone:
			break;
		case DishwasheItemPots:
			return(CandyDroppablePot(context));
		case DishwasheItemDishesOne:
			return(CandyDroppableDishes1(context));
		case DishwasheItemDishesTwo:
			return(CandyDroppableDishes2(context));
		case DishwasheItemGlasses:
			return(CandyDroppableGlasses(context));
		case DishwasheItemBabyBottle:
			return(CandyDroppablebabyBottle(context));
		default:
			break;
		}
		return null;
	}
	
	
	private static CandyDroppableItem CandyDroppablebabyBottle(Context context) {
		CandyDroppableItem item = new CandyDroppableItem(DishwasheItemBabyBottle);
		item.itemBitmap = BitmapFactory.decodeResource(context.getResources(),biberon);
		return item;
	}
	private static CandyDroppableItem CandyDroppableGlasses(Context context) {
		CandyDroppableItem item = new CandyDroppableItem(DishwasheItemGlasses);
		item.itemBitmap = BitmapFactory.decodeResource(context.getResources(),crystal);
		return item;
	}
	private static CandyDroppableItem CandyDroppableDishes2(Context context) {
		CandyDroppableItem item = new CandyDroppableItem(DishwasheItemDishesTwo);
		item.itemBitmap = BitmapFactory.decodeResource(context.getResources(),plates);
		return item;
	}
	private static CandyDroppableItem CandyDroppableDishes1(Context context) {
		CandyDroppableItem item = new CandyDroppableItem(DishwasheItemDishesOne);
		item.itemBitmap = BitmapFactory.decodeResource(context.getResources(),plates);
		return item;
	}
	private static CandyDroppableItem CandyDroppablePot(Context context) {
		CandyDroppableItem item = new CandyDroppableItem(DishwasheItemPots);
		item.itemBitmap = BitmapFactory.decodeResource(context.getResources(),pot);

		return item;
	}


	public void resetPosition() {
		drawableOriginalRect = new Rect(0,0,itemBitmap.getWidth(),itemBitmap
				.getHeight());
		frame =  rectWith(resetx, resety, w, h);
		centerRect(drawableOriginalRect, frame);
		
	}
	
	/**
	 * Each type gets a fixed slot. Pots sits centred horizontally, above the vertical midline. The
	 * two dishes sit just left and right of centre, below it. Glasses and baby bottle share a
	 * column at padding plus the source width, one above and one below the midline. The slots
	 * above the midline subtract wIn, the width, from the y offset.
	 */
	public void initBond(int xpanelwidth, int maxwidthSourceImageWidth, int maxHeightSourceImageHeight, int wIn, int hIn) {
		
		// we need to center the images
		w=wIn;
		h=hIn;
		switch (type) {
		case DishwasheItemNone:
			break;
		case DishwasheItemPots:
			resetx = (int) ((xpanelwidth-wIn)/2);
			x=resetx;
			resety = (int) ((maxHeightSourceImageHeight/2.0) - wIn - CandyDishDroppableView.PADDING_BETWEEN_ITEMS);
			y = resety;
			break;
		case DishwasheItemDishesOne:
			// Example: panel 400, wIn 80 and padding 20 give 200 - 80 - 5 = 115. The item's right
			// edge stops 5 short of the centre, and DishesTwo starts 5 past it.
			resetx = (int) ((xpanelwidth/2.0) - wIn - CandyDishDroppableView.PADDING_BETWEEN_ITEMS/4.0);
			x=resetx;
			resety = (int) ((maxHeightSourceImageHeight/2.0) + CandyDishDroppableView.PADDING_BETWEEN_ITEMS);
			y = resety;
			break;
		case DishwasheItemDishesTwo:
			resetx = (int) ((xpanelwidth/2.0 + CandyDishDroppableView.PADDING_BETWEEN_ITEMS/4.0));
			x=resetx;
			resety = (int) ((maxHeightSourceImageHeight/2.0)+ CandyDishDroppableView.PADDING_BETWEEN_ITEMS);
			y = resety;
			break;
		case DishwasheItemGlasses:
			resetx = x=(int)(CandyDishDroppableView.PADDING_BETWEEN_ITEMS + maxwidthSourceImageWidth);
			resety = (int) ((maxHeightSourceImageHeight/2.0)- wIn - CandyDishDroppableView.PADDING_BETWEEN_ITEMS);
			y = resety;
			break;
		case DishwasheItemBabyBottle:
			resetx = x=(int)(CandyDishDroppableView.PADDING_BETWEEN_ITEMS + maxwidthSourceImageWidth);
			resety = (int) ((maxHeightSourceImageHeight/2.0)+ CandyDishDroppableView.PADDING_BETWEEN_ITEMS);
			y = resety;
			break;
		default:
			break;
		}
		
		drawableOriginalRect = new Rect(0,0,itemBitmap.getWidth(),itemBitmap
				.getHeight());
		
		frame =  rectWith(x, y, w, h);
		centerRect(drawableOriginalRect, frame);
	}

	public Bitmap getItemBitmap() {
		
		return itemBitmap;
		
	}

	public Rect getUnscaledFrame() {
		return drawableOriginalRect;
	}

	public Rect getFrame() {
		return this.frame;
	}

	private Rect rectWith(int xpos,int ypos, int w, int h) {
		return (new Rect(xpos,ypos,w+xpos,h+ypos));
	}

	/**
	 * Scales toCenter by one factor taken from its longer side, then rewrites centerIn as a
	 * rectangle of that size around centerIn's old centre. Example: a 200x100 bitmap in frame
	 * (10,20,110,120) has centre (60,70), and 200 > 100 gives factor 0.5. The half sizes are 50
	 * and 25, so the result is (10,45,110,95).
	 */
	private void centerRect(Rect toCenter, Rect centerIn) {
		int originX = centerIn.centerX();
		int originY = centerIn.centerY();


		double mSFactor=0.0;
		double mSFScaledFactor;

		double maxSide;
		if(toCenter.width()>toCenter.height()) {
			maxSide = (double)toCenter.width();
			mSFactor =  (double)toCenter.width();
			mSFScaledFactor = centerIn.width();
		} else {
			maxSide =  (double)toCenter.height();
			mSFactor =  (double)toCenter.height();
			mSFScaledFactor = centerIn.height();

		}

		if (maxSide > mSFScaledFactor) {
			mSFactor = mSFScaledFactor/mSFactor;
		} else {
			mSFactor = maxSide/mSFScaledFactor;

		}
		double mF = Math.floor(mSFactor*toCenter.width());
		double mH = Math.floor(mSFactor*toCenter.height());
		mF = (int)mF/2.0;
		mH = (int)mH/2.0;
		int tmpw= (int) (mF);
		int tmph=(int) (mH);

		centerIn.set((int)(originX-tmpw),
				(int)(originY-tmph),
				(int)(originX+tmpw),
				(int)(originY+tmph));
	}

	public String getType() {
		switch(type) {
		case DishwasheItemNone:
			return "blank";
		case DishwasheItemDishesOne:
			return "CandyDroppableDishes1";
		case DishwasheItemDishesTwo:
			return "CandyDroppableDishes2";
		case DishwasheItemPots:
			return "CandyDroppablePot";
		case DishwasheItemGlasses:
			return "CandyDroppableGlasses";
		case DishwasheItemBabyBottle:
			return "CandyDroppablebabyBottle";
		}
		return "blank";
	}
	
	/**
	 * Moves the frame, then pushes it back inside 0..width and 0..height without resizing it. For
	 * example, left -5 and right 95 become 0 and 100. A frame larger than the bounds ends flush
	 * with the right or bottom edge.
	 */
	public void updateFrameWithDelta(int dx, int dy,int width, int height) {
		frame.offset(dx, dy);
		
		// keep the frame inside the view bounds
		if(frame.left<=0) {
			int dxc = 0-frame.left;
			frame.left = 0;
			frame.right+=dxc;
		}
		if(frame.right>width) {
			int dxc = frame.right-width;
			frame.left-=dxc;
			frame.right-=dxc;
		}
		if(frame.top<=0) {
			int dyc = 0-frame.top;
			frame.top = 0;
			frame.bottom+=dyc;
		}
		if(frame.bottom>height) {
			int dyc = frame.bottom - height;
			frame.top-=dyc;
			frame.bottom-=dyc;
		}
		
		

		
	}

	/**
	 * Keeps the frame's size and centres it in the given box. For example, a 40-wide frame in a
	 * box at x 100 with width 100 gets left 130.
	 */
	public void centerIn(int x, int y, int width, int height) {
		int thisW = frame.right-frame.left;
		int thisH = frame.bottom-frame.top;
		frame.offsetTo(x+(int)((width-thisW)/2.0),y+(int)((height-thisH)/2.0));
	}
}
