/*
 * Adds horizontal spacing around temperature mode items: the first and last items get a wide
 * margin at the list edge, and inner gaps are split in half between neighbours.
 */
package it.pelralix.core.fridge.ui.temperature

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import it.pelralix.core.R

class TemperatureModeDecorator: RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val viewsSpacing = view.context?.resources?.getDimensionPixelSize(R.dimen.s_spacing) ?: 0
        val position = parent.getChildAdapterPosition(view)
        // Index of the last item, or 0 when no adapter is set.
        val viewCount = parent.adapter?.itemCount?.minus(1) ?: 0

        with(outRect) {
            // With s_spacing of 8 px, the first item gets 24 px on its left and 4 px on its right,
            // so two neighbours end up 8 px apart.
            left = if (position == 0) 3 * viewsSpacing else viewsSpacing / 2
            right = if (position == viewCount) 3 * viewsSpacing else viewsSpacing / 2
        }
    }
}
