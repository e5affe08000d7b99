/*
 * Holds one ingredient line from the recipe JSON and turns it into styled display text.
 * attributedString joins the optional quantity, the name and a "q.b." suffix for to-taste items.
 * It puts a bullet in front, except on title rows, which come back as just the capitalized name.
 */
package it.pelralix.core.oven.ui.activities.recipes.api

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import com.google.gson.annotations.SerializedName

import it.pelralix.core.R

import java.io.Serializable

class RecipeIngredient : Serializable {
    @SerializedName("isTitle")
    var isTitle = false

    @SerializedName("order")
    var order = 0

    @SerializedName("quantity")
    var quantity: RecipeIngredientQuantity? = null

    @SerializedName("toTaste")
    var toTaste = false

    @SerializedName("name")
    var name = ""

    fun attributedString(): Spanned {
        if (isTitle) {
            return SpannableString(name.capitalize())
        }
        val stringAttr = StringBuilder()
        if (!toTaste) {
            // The quantity is left out for to-taste items, and also when quantity is null.
            quantity?.let { quantity ->
                if (quantity.value != null && quantity.um != null) {
                    val value = quantity.value
                    val um = quantity.um
                    // A unit of "n" is dropped, so value "2", unit "n" gives "2 " while value
                    // "200", unit "g" gives "200 g ".
                    stringAttr.append("$value " + (if (um != "n") "$um " else ""))
                }
            }
        }
        // The name is capitalized only when it starts the line; for example "Flour" with 200 g
        // becomes "200 g flour", and with no quantity it stays "Flour".
        val name = if (stringAttr.toString() == "") name.capitalize() else name.lowercase()
        stringAttr.append(name)
        if (toTaste) {
            stringAttr.append(" q.b.")
        }

        // The span covers index 0 to 1, the bullet alone, so the ingredient text keeps its default
        // color.
        val string = SpannableString("\u2022 $stringAttr")
        string.setSpan(ForegroundColorSpan(R.color.candy_color3), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return string
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
