/*
 * Vertical, non-reversed linear layout manager whose scrolling can be switched off and back on at
 * runtime.
 */
package it.pelralix.core.activities.enrollment.drs

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class NoScrollLinearLayoutManager(context: Context) :
    LinearLayoutManager(context, RecyclerView.VERTICAL, false) {

    private var scrollable = true

    fun enableScrolling() {
        scrollable = true;
    }

    fun disableScrolling() {
        scrollable = false;
    }


    /**
     * Both axes need the base manager's permission and the flag, so enabling only restores the
     * base behaviour and never forces scrolling on.
     */
    override fun canScrollVertically(): Boolean {
        return super.canScrollVertically() && scrollable
    }

    override fun canScrollHorizontally(): Boolean {
        return super.canScrollHorizontally() && scrollable
    }
}
