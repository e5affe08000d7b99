/*
 * Draws a row of dot indicators along the bottom edge of a RecyclerView, one dot per adapter item,
 * with one dot painted in the active colour. For a horizontal LinearLayoutManager the active dot
 * belongs to the visible item whose left edge is nearest the middle of the layout, found by
 * building Item pairs and passing them to closest. Vertical linear layouts use the first visible
 * position. Any other layout manager draws nothing.
 */
package it.pelralix.core.home.ui.promo

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * The radius and spacing are canvas pixels; the two colours are colour ints handed straight to
 * Paint.setColor.
 */
class IndicatorItemDecoration(private val radius: Float, private val spacing: Float, colorActive: Int, colorInactive: Int) : RecyclerView.ItemDecoration() {

    /**
     * Both paints are configured once in init, so drawing each frame allocates no Paint objects.
     */
    private val paintActive = Paint()
    private val paintInactive = Paint()

    init {
        paintActive.style = Paint.Style.FILL
        paintActive.isAntiAlias = true
        paintActive.setColor(colorActive)

        paintInactive.style = Paint.Style.FILL
        paintInactive.isAntiAlias = true
        paintInactive.setColor(colorInactive)
    }


    /**
     * Runs after the children are drawn, so the dots sit on top of the items.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Despite its name this is the adapter's item count, which is 0 when there is no adapter.
        val centerIndexFloat = parent.adapter?.itemCount ?: 0
        if (centerIndexFloat <= 1) {
            return
        }
        var centerIndex = 0
        if (parent.layoutManager is LinearLayoutManager) {
            val layoutManager = parent.layoutManager as LinearLayoutManager
            if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
                // This branch runs only when at least one item is fully visible. It compares each
                // visible view's left x with half the layout width. For example, with width 1080
                // the target is 540; views at x -200, 400 and 1000 give distances 740, 140 and
                // 460, so the view at 400 wins.
                if (layoutManager.findLastCompletelyVisibleItemPosition() >= 0) {
                    val center = layoutManager.width / 2;
                    val item = arrayListOf<Item>()
                    for (i in layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()) {
                        // A view that cannot be found counts as x 0.
                        val x = layoutManager.findViewByPosition(i)?.x ?: 0f
                        item.add(Item(i, x.toInt()))
                    }
                    centerIndex = closest(item.toTypedArray(), center.toDouble())?.position ?: 0
                } else {
                    // Integer midpoint of the visible range; for example, positions 3 and 4 give
                    // 3. With no visible items both calls give -1, so no dot matches and none is
                    // active.
                    centerIndex = (layoutManager.findFirstVisibleItemPosition() + layoutManager.findLastVisibleItemPosition()) / 2
                }
            } else {
                centerIndex = layoutManager.findFirstVisibleItemPosition()
            }
        } else {
            return
        }
        // This is the x of the first dot's centre. With width 1000, radius 5, spacing 10 and 3
        // items: (1000 - (20 + 20)) / 2 + 5 = 485. The dots then land at 485, 505 and 525.
        val startX = (parent.width - (radius * 2 * (centerIndexFloat - 1) + spacing * (centerIndexFloat - 1))) / 2 + radius
        for (i in 0..centerIndexFloat - 1) {
            val paint = if (i == centerIndex) paintActive else paintInactive
            // A y of height minus radius makes each dot touch the bottom edge of the list.
            c.drawCircle(startX + (i * (radius * 2 + spacing)), parent.height.toFloat() - radius, radius, paint)
        }
    }

    companion object {
        // Item whose x is nearest to the given position; the first one wins on ties
        private fun closest(items: Array<Item>, of: Double): Item? {
            // The caller falls back to position 0 when this returns null.
            if (items.isEmpty()) return null
            return items.reduce { previous, current ->
                val prev = abs(previous.x - of)
                val curr = abs(current.x - of)
                if (curr < prev) current else previous
            }
        }
    }

}
