package it.pelralix.core.newnfc.activities

import android.view.View

/**
 * Click listener that forwards a plain click with a default value of 0
 */
abstract class ReminderNfcListener : View.OnClickListener {
    /**
     * Subclasses implement only the two-argument overload, which a plain click reaches with 0.
     */
    override fun onClick(v: View) {
        onClick(v, 0)
    }

    /**
     *
     * @param v the view that was clicked
     * @param value the value associated with the click
     */
    abstract fun onClick(v: View, value: Int)
}
