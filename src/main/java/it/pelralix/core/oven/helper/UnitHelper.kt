/*
 * Converts dp to pixels using the system display density, dropping any fraction.
 */
package it.pelralix.core.oven.helper

import android.content.res.Resources

class UnitHelper {

    companion object {
        fun dp2px(dp: Float): Int {
            val r = Resources.getSystem()
            // At density 2.75, 10 dp gives 27.5, which truncates to 27.
            return (dp * r.displayMetrics.density).toInt()
        }
    }

}
