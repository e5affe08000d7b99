package it.pelralix.core.home.ui.promo

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the promo carousel: every card gets a small gap on both sides, and the first and
 * last cards a wider one, so a snapped card sits in the middle with its neighbours peeking in.
 */
class OffsetItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val gap = (8 * context.resources.displayMetrics.density + 0.5f).toInt()
    private val edge = (24 * context.resources.displayMetrics.density + 0.5f).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.left = if (position == 0) edge else gap
        outRect.right = if (position == count - 1) edge else gap
    }
}
