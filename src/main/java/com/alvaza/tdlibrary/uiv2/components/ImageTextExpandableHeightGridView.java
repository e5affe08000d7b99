/*
 * A grid view that accepts only the two selectable-tile adapter types and measures itself as tall
 * as its content. setAdapter throws a RuntimeException for any other adapter, null included, since
 * instanceof is false for null. onMeasure ignores the incoming height constraint and measures
 * against a very large AT_MOST bound, so every row is laid out.
 */
package com.alvaza.tdlibrary.uiv2.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

/**
 * An expandable height grid whose items are image/text components
 */
public class ImageTextExpandableHeightGridView extends ExpandableHeightGridView {

    public ImageTextExpandableHeightGridView(Context context) {
        super(context);
    }

    public ImageTextExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context, attrs);
    }

    public ImageTextExpandableHeightGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    public ImageTextExpandableHeightGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (adapter instanceof SimpleSelectableTileAdapter
                || adapter instanceof SelectableTileAdapter) {
            super.setAdapter(adapter);
        } else {
            throw new RuntimeException("Please provide a valid instance");
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps its mode in the top two bits, so the size must fit in the remaining
        // 30; shifting MAX_VALUE right by two gives the largest size that fits, which lets the
        // grid report its full content height even inside a scrolling parent.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }

    private void setup(Context context, AttributeSet attrs) {}
}
