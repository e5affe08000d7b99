/*
 * Gives each grid cell xs_spacing on inner edges and four times that on the grid's outer edges,
 * based on the item's adapter position and the span count.
 */
package it.pelralix.core.shared.ui

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import it.pelralix.core.R

class GridDecorator(private val spanCount: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        val itemP = view.context?.resources?.getDimensionPixelSize(R.dimen.xs_spacing) ?: 0
        val itemPosition = parent.getChildAdapterPosition(view)
        // Holds the last index: with 6 items and spanCount 3 it is 5, so positions 3 to 5 get the
        // wide bottom.
        val itemCount = (parent.adapter?.itemCount ?: 0) - 1
        outRect.top = if (itemPosition < spanCount) 4 * itemP else itemP
        outRect.left = if (itemPosition % spanCount == 0) 4 * itemP else itemP
        outRect.right = if (itemPosition % spanCount == spanCount - 1) 4 * itemP else itemP
        outRect.bottom = if (itemPosition > itemCount - spanCount) 4 * itemP else itemP
    }
}
