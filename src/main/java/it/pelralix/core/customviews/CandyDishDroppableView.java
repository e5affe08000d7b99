package it.pelralix.core.customviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import it.pelralix.core.R;
import it.pelralix.core.models.common.CandyDroppableItem;

import java.util.ArrayList;

/**
 * Draws a square drop box centred horizontally, with five draggable items around it.
 * dishwasherShelf keeps the shelf order of dropped item types. A slot freed by dragging an item
 * out holds EMPTY_PLACE, so the other items keep their positions.
 */
public class CandyDishDroppableView extends View {

    public static int BG_PADDING = 10;
    public static int DELTA_FRAME_DRAG_START = 10;
    private static String EMPTY_PLACE = "empty.place";
    public static int PADDING_BETWEEN_ITEMS = 10;
    /**
     * width and height of the view
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Bounds of the elements of the view.
     */
    private Rect areaRect;
    private Rect bgOrginalRect;
    private Rect bgScaledRect;
    private Rect rightArrowOriginalRect;
    private Rect rightArrowScaledRect;
    private Rect leftArrowOriginalRect;
    private Rect leftArrowScaledRect;
    /**
     * Paint
     */
    private Paint bgPaint;
    private Paint itemsPaint;
    /**
     * Resources
     */
    int dropBox = R.drawable.dw_dragdrop_box;
    private Bitmap dropBoxBackground;
    private Bitmap dropRightArrow;
    private Bitmap dropLeftArrow;
    /**
     * Sizes of the box
     */
    private int dropBoxX;
    private int dropBoxY;
    private int dropBoxH;
    private int dropBoxW;
    /**
     * List of the droppable elements.
     */
    private ArrayList<CandyDroppableItem> model = new ArrayList<>(5);

    /**
     * List of the id of the element dropped on the DishWasher, free places are EMPTY_PLACE.
     */
    private ArrayList<String> dishwasherShelf = new ArrayList<>(6);

    /**
     * Size of a single dropped element.
     */
    private int singleSourceW;
    private int singleSourceH;
    /**
     * Left and right edges of the drop box.
     */
    private int sourceLeftW;
    private int sourceRightW;
    /**
     * The item beeing dragged.
     */
    private CandyDroppableItem draggingItem;
    /**
     * Last touch location.
     */
    int lastTouchedX = -1;
    int lastTouchedY = -1;
    private Context context;

    public CandyDishDroppableInterface delegate;

    /**
     * Only the inflation constructor exists. The three bitmaps are decoded once here, and
     * initBounds reads their sizes, so they must be loaded before the first layout.
     */
    public CandyDishDroppableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaints();
        initModel();
        dropBoxBackground = BitmapFactory.decodeResource(context.getResources(), dropBox);
        dropRightArrow = BitmapFactory.decodeResource(context.getResources(), R.drawable.dw_dragdrop_arrow_r);
        dropLeftArrow = BitmapFactory.decodeResource(context.getResources(), R.drawable.dw_dragdrop_arrow_l);
    }

    /**
     * Create droppable items.
     */
    private void initModel() {
        model.add(CandyDroppableItem.itemWithType(1, this.context));
        model.add(CandyDroppableItem.itemWithType(2, this.context));
        model.add(CandyDroppableItem.itemWithType(4, this.context));
        model.add(CandyDroppableItem.itemWithType(8, this.context));
        model.add(CandyDroppableItem.itemWithType(16, this.context));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Measured size is used, and every bound is recomputed on each layout pass. A resize
        // therefore also reinitialises every item through initBond.
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();

        this.initBounds();
    }

    private void initPaints() {
        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(1);
        bgPaint.setColor(Color.RED);
        bgPaint.setAntiAlias(true);
        bgPaint.setFilterBitmap(true);
        bgPaint.setDither(true);

        itemsPaint = new Paint();
        itemsPaint.setStyle(Paint.Style.FILL);
        itemsPaint.setStrokeWidth(1);
        itemsPaint.setColor(Color.RED);
        itemsPaint.setAntiAlias(true);
        itemsPaint.setFilterBitmap(true);
        itemsPaint.setDither(true);
    }

    /**
     * Init boundaries of the elements.
     */
    private void initBounds() {
        // The box is a square whose side equals the view height. With a 500x300 view, dropBoxW is
        // 300 and dropBoxX is (500-300)/2 = 100.
        dropBoxW = viewHeight;
        dropBoxH = viewHeight;

        dropBoxX = (int) ((viewWidth - dropBoxW) / 2f);
        sourceLeftW = dropBoxX;
        dropBoxY = 0;

        // BG_PADDING is static, so each layout overwrites it for every instance of this view. It
        // is 4% of the box side, for example 300 * 0.04 = 12.
        BG_PADDING = (int) (dropBoxW * 0.04);

        sourceRightW = sourceLeftW + dropBoxW;

        bgOrginalRect = new Rect(0, 0, dropBoxBackground.getWidth(), dropBoxBackground.getHeight());
        bgScaledRect = new Rect(dropBoxX, dropBoxY, dropBoxX + dropBoxW, dropBoxY + dropBoxH);

        areaRect = new Rect(dropBoxX + BG_PADDING, dropBoxY + BG_PADDING, dropBoxX + dropBoxW - BG_PADDING, dropBoxY + dropBoxH - BG_PADDING);

        // There are three cells per shelf row inside the padding. For example, (300 - 2*12) / 3 =
        // 92, and cells are square.
        singleSourceW = (int) ((dropBoxW - (BG_PADDING * 2)) / 3f);
        singleSourceH = singleSourceW;


        for (CandyDroppableItem pDItem : model) {
            pDItem.initBond(sourceLeftW, sourceRightW, dropBoxW, singleSourceW, singleSourceH);

        }
        int arrowW = (int) (dropBoxW * 0.3);
        int arrowH = (int) (dropBoxH * 0.1);
        int arrowY = dropBoxH - arrowH - 2*BG_PADDING;

        // The right-arrow bitmap is centred on the left edge of the box, near the bottom. The
        // left-arrow bitmap is centred on the right edge, near the top. Each is 30% of the box
        // wide and 10% tall.
        int arrowX = (int) (dropBoxX - (arrowW/2f));
        rightArrowOriginalRect = new Rect(0, 0, dropRightArrow.getWidth(), dropRightArrow.getHeight());
        rightArrowScaledRect = new Rect(arrowX, arrowY, arrowX + arrowW, arrowY + arrowH);

        arrowX = (int) (dropBoxX + dropBoxW - (arrowW/2f));
        leftArrowOriginalRect = new Rect(0, 0, dropLeftArrow.getWidth(), dropLeftArrow.getHeight());
        leftArrowScaledRect = new Rect(arrowX, BG_PADDING, arrowX + arrowW, BG_PADDING + arrowH);
    }

    /**
     * Called each time there is a need to redraw the view.
     * @param canvas The canvas on which the background will be drawn
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // Items are drawn first, so the box background and arrows are painted over them.
        for (CandyDroppableItem pDItem : model) {
            drawItemOnCanvas(pDItem, canvas);
        }
        canvas.drawBitmap(dropBoxBackground, bgOrginalRect, bgScaledRect, bgPaint);
        canvas.drawBitmap(dropRightArrow, rightArrowOriginalRect, rightArrowScaledRect, bgPaint);
        canvas.drawBitmap(dropLeftArrow, leftArrowOriginalRect, leftArrowScaledRect, bgPaint);
    }

    /**
     * Draw a single given item.
     * @param pItem   Item ot draw
     * @param pCanvas Canvas on which the items should be drawn.
     */
    private void drawItemOnCanvas(CandyDroppableItem pItem, Canvas pCanvas) {
        pCanvas.drawBitmap(pItem.getItemBitmap(), pItem.getUnscaledFrame(), pItem.getFrame(), itemsPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // DOWN is consumed even when no item is hit, so this view keeps receiving the rest of the
        // gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            CandyDroppableItem touchedItem = this.touchedItem(event);
            if (touchedItem != null) {
                this.startDragItem(touchedItem, event);
                this.invalidate();
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (draggingItem != null) {
                this.dragItem(draggingItem, event);
                this.invalidate();
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (draggingItem != null) {
                this.dropItem(draggingItem, event);
                this.invalidate();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Identify which item has been touched.
     * @param pEvent Touch event
     * @return The touched item.
     */
    private CandyDroppableItem touchedItem(MotionEvent pEvent) {
        int touchX = (int) pEvent.getX();
        int touchY = (int) pEvent.getY();
        // When frames overlap, the first item in model order wins.
        for (CandyDroppableItem pItem : model) {
            if (pItem.getFrame().contains(touchX, touchY)) {
                return pItem;
            }
        }
        return null;
    }

    /**
     * Starts dragging an item.
     * @param pItem  Item to drag.
     * @param pEvent Touch event initiating the drag
     */
    private void startDragItem(CandyDroppableItem pItem, MotionEvent pEvent) {
        draggingItem = pItem;
        // This nudges the frame by +10, -10 to mark the start of the drag.
        draggingItem.updateFrameWithDelta(DELTA_FRAME_DRAG_START, -DELTA_FRAME_DRAG_START, viewWidth, viewHeight);
        this.updateLastTouchWith(pEvent);

        // Picking up an item frees its shelf slot, but only the first matching entry. A drop back
        // into the box then takes the first free slot rather than necessarily the old one.
        int pos = 0;
        for (String productId : dishwasherShelf) {
            if (pItem.getType().equals(productId)) {
                dishwasherShelf.set(pos, EMPTY_PLACE);
                break;
            }
            pos++;
        }
    }

    /**
     * Handles item drag.
     * @param pItem  Dragged item.
     * @param pEvent Move event.
     */
    private void dragItem(CandyDroppableItem pItem, MotionEvent pEvent) {
        int touchedX = (int) pEvent.getX();
        int touchedY = (int) pEvent.getY();

        // Movement is relative to the previous event, so the item keeps its offset from the finger
        // instead of jumping to it.
        int deltaX = touchedX - lastTouchedX;
        int deltaY = touchedY - lastTouchedY;
        this.updateLastTouchWith(pEvent);
        pItem.updateFrameWithDelta(deltaX, deltaY, this.viewWidth, this.viewHeight);
    }

    /**
     * Handles item dropping.
     * @param pItem  Dropped item
     * @param pEvent Touch event.
     */
    private void dropItem(CandyDroppableItem pItem, MotionEvent pEvent) {
        // Only the item's centre must lie inside the whole box, padding included.
        if (droppedItemIntoDishwaser(pItem)) {

            boolean canBeDropped = dropAllowed(pItem);
            if (canBeDropped) {

                // This is the first EMPTY_PLACE, or the list size when there is none, in which
                // case the type is appended. Slots 0-2 are the upper row and 3-5 the lower row.
                int freePos = getShelfFreePos();


                if (freePos < dishwasherShelf.size()) {
                    dishwasherShelf.set(freePos, pItem.getType());
                } else {
                    dishwasherShelf.add(pItem.getType());
                }
                int[] centerCoords = this.getShelfPosition(freePos);
                pItem.centerIn(centerCoords[0], centerCoords[1], singleSourceW, singleSourceH);
                if (this.delegate != null) {
                    this.delegate.onItemDropped();
                }
            }
            else {
                // A refused item goes back to its start position. Its old shelf slot was already
                // freed at drag start.
                pItem.resetPosition();
                if (this.delegate != null) {
                    this.delegate.onItemNotDroppable(pItem);
                }
            }

        } else {
            if (this.delegate != null) {
                this.delegate.onItemDropped();
            }

        }
        // This is cleared on every UP path, so the next MOVE without a DOWN on an item does
        // nothing.
        draggingItem = null;
        this.clearLastTouch();
    }

    /**
     * Returns dishwasherShelf.size() when every slot is taken.
     */
    private int getShelfFreePos() {
        int freePos = 0;
        for (; freePos < dishwasherShelf.size(); freePos++) {
            String pPro = dishwasherShelf.get(freePos);
            if (pPro.equals(EMPTY_PLACE)) {
                break;
            }
        }
        return freePos;
    }

    //items of type 16 can't be dropped if glasses are already in the dishwasher
    //items of type 8 can't be dropped if the baby bottle is already in the dishwasher
    private boolean dropAllowed(CandyDroppableItem pItem) {
        boolean canBeDropped = true;
        if (pItem.type == 16) {
            if (dishwasherShelf != null) {
                if (dishwasherShelf.contains("CandyDroppableGlasses")) {
                    canBeDropped = false;
                }
            }
        }

        if (pItem.type == 8) {
            if (dishwasherShelf != null) {
                if (dishwasherShelf.contains("CandyDroppablebabyBottle")) {
                    canBeDropped = false;
                }
            }
        }

        return canBeDropped;
    }

    /**
     * Tells if the dropped item have been dropped inside the rack.
     * @param pItem Dropped item.
     * @return true if it has been dropped in one valid area, false otherwise.
     */
    private boolean droppedItemIntoDishwaser(CandyDroppableItem pItem) {
        int itemCenterX = pItem.getFrame().centerX();
        int itemCenterY = pItem.getFrame().centerY();

        if (bgScaledRect.contains(itemCenterX, itemCenterY)) {
            return true;
        }
        return false;
    }

    private void updateLastTouchWith(MotionEvent pEvent) {
        int touchX = (int) pEvent.getX();
        int touchY = (int) pEvent.getY();
        lastTouchedX = touchX;
        lastTouchedY = touchY;
    }

    private void clearLastTouch() {
        lastTouchedX = -1;
        lastTouchedY = -1;
    }

    /**
     * Returns the position of a place inside the shelf.
     * @param pos Position in the dishwasher shelf
     * @return Position of the place in view coord
     */
    public int[] getShelfPosition(int pos) {
        // Example with box side 300, dropBoxX 100, padding 12 and cell 92. Position 4 gives x =
        // 100+12+92 = 204 and y = 150+12 = 162. Position 0 gives x = 112 and y = 150-92-24 = 34.
        int x;
        int y;
        if (pos > 2) { //lower shelf
            x = (int) (dropBoxX + BG_PADDING + (pos - 3) * singleSourceW);
            y = (int) ((dropBoxH / 2f) + BG_PADDING);
        } else {
            x = (int) (dropBoxX + BG_PADDING + pos * singleSourceW);
            y = (int) (dropBoxH / 2f - singleSourceH - 2 * BG_PADDING);
        }
        return new int[]{x, y};
    }

    /**
     * Returns a new list in shelf order with the EMPTY_PLACE holes removed, so indexes do not
     * match shelf slots.
     */
    public ArrayList<String> getItemsInDishwash() {
        ArrayList<String> itemsDroppedInDishwasher = new ArrayList<>();
        for (String productId : dishwasherShelf) {
            if (!productId.equals(EMPTY_PLACE)) {
                itemsDroppedInDishwasher.add(productId);
            }
        }
        return itemsDroppedInDishwasher;
    }

}
