package it.pelralix.core.newnfc.activities

import android.view.View

/**
 * Click listener that forwards a plain click with a default time of 0:00
 */
abstract class TimeReminderNfcListener : View.OnClickListener {
    /**
     * Subclasses implement only the three-argument overload, which a plain click reaches with hour
     * and minute 0.
     */
    override fun onClick(v: View) {
        onClick(v, 0, 0)
    }

    /**
     *
     * @param v the view that was clicked
     * @param hour
     * @param minute
     */
    abstract fun onClick(v: View, hour : Int, minute: Int)
}
