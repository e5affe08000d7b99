/*
 * Draws a horizontal bar of equal rectangles and paints a chosen run of them in a highlight
 * colour. helperSelectRange stores the count and the bounds and asks for a redraw. onDraw then
 * splits the padded width into equal cells with a density-scaled gap between them, and asks
 * isStepSelected which paint each cell gets.
 */
package it.pelralix.core.shared.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of equal steps (temperature, spin speed, soil level, load...) in which the suggested range
 * of steps is highlighted: helperSelectRange(count, min, max) shows count steps and marks those
 * from min to max, both included.
 */
public class NFCProgressRange extends View {

    /**
     * Gap between cells in dp; onDraw multiplies it by the screen density, so 4 dp becomes 12 px
     * at density 3.
     */
    private static final float GAP_DP = 4f;

    private final Paint stepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int stepsCount;
    /**
     * Both bounds start at -1, so no step from 0 upward is selected before helperSelectRange runs.
     */
    private int minSelected = -1;
    private int maxSelected = -1;

    public NFCProgressRange(Context context) {
        this(context, null);
    }

    public NFCProgressRange(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NFCProgressRange(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        stepPaint.setColor(Color.LTGRAY);
        selectedPaint.setColor(Color.rgb(0x1e, 0x5a, 0xa8));
    }

    public void helperSelectRange(int count, int min, int max) {
        // A negative count becomes 0, which onDraw draws as nothing. Ordering min and max lets
        // callers pass the bounds either way round, so (5, 4, 2) marks steps 2 to 4.
        stepsCount = Math.max(0, count);
        minSelected = Math.min(min, max);
        maxSelected = Math.max(min, max);
        invalidate();
    }

    public int getStepsCount() {
        return stepsCount;
    }

    public boolean isStepSelected(int step) {
        return step >= minSelected && step <= maxSelected && step < stepsCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stepsCount == 0) {
            return;
        }
        float gap = GAP_DP * getResources().getDisplayMetrics().density;
        // Example: 300 px wide, no padding, 5 steps and a 12 px gap give (300 - 48) / 5 = 50.4 px
        // per cell.
        float width = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (stepsCount - 1)) / stepsCount;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        for (int i = 0; i < stepsCount; i++) {
            float left = getPaddingLeft() + i * (width + gap);
            canvas.drawRect(left, top, left + width, bottom, isStepSelected(i) ? selectedPaint : stepPaint);
        }
    }
}
