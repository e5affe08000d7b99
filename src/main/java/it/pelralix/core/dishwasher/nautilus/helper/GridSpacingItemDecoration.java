package it.pelralix.core.dishwasher.nautilus.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between RecyclerView items in a grid. Column count and span data come from the
 * GridLayoutManager, not from the spanCount field.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private GridLayoutManager gridLayoutManager;
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    /**
     * Constructor of the GridSpacingItemDecoration class that contains all the necessary parameters to reposition the elements.
     * You can put an offset between the elements in your GridLayoutManager, given the spacing between the elements and
     * optionally the margins
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    /**
     * Method to reposition the items in the recycler view, the multiplication is done in the Rect object to consider
     * all the element taking into account the space left from the previous row of the grid, instead of considering
     * only the cell dimensions
     * TODO: be careful if you correct the offset of the grid with this decoration, you will have to remove the dimensions you have created on the left and on the right
     */
    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Cached on first call. The layout manager must be a GridLayoutManager, and a later swap
        // is not picked up.
        if(gridLayoutManager==null){gridLayoutManager =(GridLayoutManager) parent.getLayoutManager();}
        int columns = gridLayoutManager.getSpanCount();
        int position = parent.getChildAdapterPosition(view); // item position
        int sizePerSpanArea = gridLayoutManager.getSpanSizeLookup().getSpanSize(position);
        // Despite its name, this holds the item's span index, its starting column.
        int sizeYaxis = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, columns);
        int numberOfItemsInTheGrid = parent.getAdapter().getItemCount();
        boolean isFirstRow = gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(position, columns) == 0;
        boolean isLastRow = (sizePerSpanArea==1)
                ?position + columns - sizeYaxis > numberOfItemsInTheGrid - 1  // calculate the number of the last element in the group and check over the controller size
                :position - sizeYaxis / sizePerSpanArea > numberOfItemsInTheGrid - 1;

        if (includeEdge) {
            // With the includeEdge, I have to use both the left and the right offset. The top one is always spacing, the bottom spacing is to add to last row element
            outRect.left = spacing - sizeYaxis * spacing / columns; // spacing - column * ((1f / columns) * spacing)
            outRect.right = (sizeYaxis + sizePerSpanArea) * spacing / columns; // (column + 1) * ((1f / columns) * spacing)
            outRect.top = spacing;
            outRect.bottom = isLastRow ? spacing : 0;
        } else {
            // Example: spacing 30, 3 columns, column 1, span 1: left 10, right 30-20=10.
            outRect.left = spacing * sizeYaxis / columns; // column * ((1f / columns) * spacing)
            outRect.right = spacing - (sizeYaxis + sizePerSpanArea) * spacing / columns; // spacing - (column + 1) * ((1f / columns) * spacing)
            outRect.top = isFirstRow ? 0 : spacing;
        }
    }
}
