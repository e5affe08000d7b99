/*
 * Gives the edge cells of a tips grid an outer margin of four times xs_spacing and leaves the
 * inner sides at zero, so space appears only around the grid's border.
 */
package it.pelralix.core.fridge.ui.tips.category

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import it.pelralix.core.R

class TipsDecorator(val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        val smallSpacing = view.context?.resources?.getDimensionPixelSize(R.dimen.xs_spacing) ?: 0
        val position = parent.getChildAdapterPosition(view)
        val lastPosition = parent.adapter?.itemCount?.minus(1) ?: 0

        // Add top margin only for the first row
        outRect.top = if (position < spanCount) 4 * smallSpacing else 0
        outRect.left = if (position % spanCount == 0) 4 * smallSpacing else 0
        outRect.right = if (position % spanCount == spanCount - 1) 4 * smallSpacing else 0
        // With spanCount 3 and 6 items, lastPosition is 5 and positions 3, 4 and 5 exceed 2, so
        // only the last row gets the bottom margin.
        outRect.bottom = if (position > lastPosition - spanCount) 4 * smallSpacing else 0
    }
}
