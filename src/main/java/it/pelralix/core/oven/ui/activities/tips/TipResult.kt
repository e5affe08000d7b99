/*
 * Wraps a versioned tips payload whose Result array Gson fills from JSON.
 */
package it.pelralix.core.oven.ui.activities.tips

import java.io.Serializable

class TipResult : Serializable {
    val Version: Int = 0
    val Result = arrayOf<TipItem>()
}
