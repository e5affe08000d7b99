/*
 * Shows every adapter cell in one horizontal row inside a scroll view. populate is the single
 * rebuild path: setAdapter, setItemMargin and the data observer all call it, and each call
 * discards and recreates every cell. Cells pick up the item click listener only during populate,
 * so the listener should be set before the adapter.
 */
package it.pelralix.core.customviews;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontally scrolling list: every cell of the adapter is laid out in one row, with
 * itemMargin pixels between cells, and rebuilt when the adapter's data change. A tap on a cell
 * is passed to the item click listener with the cell's position (the parent argument is null).
 */
public class CandyHorizontalListview extends HorizontalScrollView {

    private final LinearLayout row;
    private ListAdapter adapter;
    private int itemMargin = 0;
    private AdapterView.OnItemClickListener onItemClickListener;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public CandyHorizontalListview(Context context) {
        this(context, null);
    }

    public CandyHorizontalListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The row wraps its content width, so it can grow wider than the scroll view and be
        // scrolled.
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setItemMargin(int margin) {
        itemMargin = margin;
        populate();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter newAdapter) {
        // The old adapter is unregistered first so its later data changes no longer rebuild this
        // row.
        if (adapter != null) adapter.unregisterDataSetObserver(observer);
        adapter = newAdapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        populate();
    }

    private void populate() {
        row.removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // A null convertView is passed, so cells are never recycled.
            View cell = adapter.getView(i, null, row);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The margin goes only before cells after the first: three cells with margin 8 get two
            // 8-pixel gaps and none at the edges.
            if (i > 0) params.leftMargin = itemMargin;
            row.addView(cell, params);
            // A cell that already has its own click listener keeps it and never reports to the
            // item listener.
            if (onItemClickListener != null && !cell.hasOnClickListeners()) {
                cell.setOnClickListener(v -> onItemClickListener.onItemClick(null, v, position, adapter.getItemId(position)));
            }
        }
    }
}
