package it.pelralix.core.shared.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A bar of equal steps (for example the temperatures or spin speeds of a program) with the
 * suggested range of steps highlighted.
 */
class NFCProgressRange @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var steps = 0
    private var from = 0
    private var to = 0
    private val off = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFDDDDDD.toInt() }
    private val on = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF1E88E5.toInt() }
    private val rect = RectF()

    /** Shows count steps with the steps from..to (0-based, inclusive) highlighted. */
    fun helperSelectRange(count: Int, from: Int, to: Int) {
        steps = count.coerceAtLeast(0)
        this.from = minOf(from, to)
        this.to = maxOf(from, to)
        invalidate()
    }

    fun selectedFrom(): Int = from

    fun selectedTo(): Int = to

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (steps == 0) return
        val gap = 4 * resources.displayMetrics.density
        val w = (width - gap * (steps - 1)) / steps
        for (i in 0 until steps) {
            val left = i * (w + gap)
            rect.set(left, 0f, left + w, height.toFloat())
            canvas.drawRoundRect(rect, height / 2f, height / 2f, if (i in from..to) on else off)
        }
    }
}
