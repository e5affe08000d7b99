/*
 * Holds one tip as Gson parses it, with field names matching the JSON keys.
 */
package it.pelralix.core.oven.ui.activities.tips

import java.io.Serializable

class TipItem : Serializable {
    val Name: String = ""
    val Category: String = ""
    val Detail: String = ""
    val Priority: Int = 0
}
