package it.pelralix.core.oven.helper

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard of an activity.
 */
object KeyboardHelper {

    /**
     * Hides the keyboard from the focused view (or the window's decor view when nothing has
     * focus). A null activity does nothing.
     */
    @JvmStatic
    fun hide(activity: Activity?) {
        if (activity == null) return
        val view: View = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
