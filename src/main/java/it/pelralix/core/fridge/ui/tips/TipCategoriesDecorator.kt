/*
 * Pads tip category cards with equal left and right margins on every card, plus extra space above
 * the first card and below the last.
 */
package it.pelralix.core.fridge.ui.tips

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import it.pelralix.core.R

class TipCategoriesDecorator: RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val viewsSpacing = view.context?.resources?.getDimensionPixelSize(R.dimen.xs_spacing) ?: 0
        val position = parent.getChildAdapterPosition(view)
        val viewCount = parent.adapter?.itemCount?.minus(1) ?: 0

        with(outRect) {
            // With xs_spacing of 4 px, every card gets 16 px left and right, the first gets 16 px
            // on top and the last 16 px at the bottom, and cards meet with no vertical gap between
            // them.
            top = if (position == 0) 4 * viewsSpacing else 0
            left = 4 * viewsSpacing
            right = 4 * viewsSpacing
            bottom = if (position == viewCount) 4 * viewsSpacing else 0
        }
    }
}
