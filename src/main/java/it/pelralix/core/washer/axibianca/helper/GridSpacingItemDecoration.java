/*
 * Sets RecyclerView item offsets so that items in a grid get even spacing, spreading each gap
 * across the columns an item occupies. Span count, span index and span size come from the
 * GridLayoutManager at layout time, and the first-row and last-row checks decide the vertical
 * edges.
 */
package it.pelralix.core.washer.axibianca.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Per gestire lo spazio in una RecyclerView, non solo tra elementi della griglia
 * ma anche tra quelli in orizzontale gestiti come incolonnati
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    private GridLayoutManager gridLayoutManager;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Cached on first use; the parent must use a GridLayoutManager or the cast throws.
        if (gridLayoutManager == null)
            gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();

        final int spanCount = gridLayoutManager.getSpanCount();
        int position = parent.getChildAdapterPosition(view); // item position
        int spanSize = gridLayoutManager.getSpanSizeLookup().getSpanSize(position); // span size
        int spanIndex = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, spanCount); // span of the current view item
        int itemCount = parent.getAdapter().getItemCount();

        // For single-span items the row is last when the position that would start the next row
        // lies past the final index: with 7 items and 3 spans, position 6 gives 6 + 3 - 0 = 9 > 6,
        // but position 3 gives 6, which is not.
        boolean isLastRow = spanSize == 1 ? position + spanCount - spanIndex > itemCount - 1 : position - spanIndex / spanSize > itemCount - 1;
        boolean isFirstRow = gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount) == 0;

        if (includeEdge) {
            // Multiplication happens before integer division, so with spacing 30, 3 spans and span
            // index 1, left = 30 - 10 = 20 and right = 2 * 30 / 3 = 20, which keeps neighbouring
            // gaps equal.
            outRect.left = spacing - spanIndex * spacing / spanCount;
            outRect.right = (spanIndex + spanSize) * spacing / spanCount;
            outRect.top = spacing;
            if (isLastRow)
                outRect.bottom = spacing;
            else outRect.bottom = 0;
        } else {
            // Without edges the outer columns get no outer gap: with the same numbers, left = 10
            // and right = 30 - 20 = 10.
            outRect.left = spanIndex * spacing / spanCount;
            outRect.right = spacing - (spanIndex + spanSize) * spacing / spanCount;
            outRect.top = isFirstRow ? 0 : spacing;
        }
    }
}
