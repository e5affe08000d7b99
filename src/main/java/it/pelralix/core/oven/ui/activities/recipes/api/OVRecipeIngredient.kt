/*
 * Ingredient row whose raw JSON quantity string is read through three views: an integer, a "qb"
 * marker and an empty-string check.
 */
package it.pelralix.core.oven.ui.activities.recipes.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OVRecipeIngredient : Serializable {
    /**
     * Null when the string is missing or is not an integer, e.g. "200" gives 200 but "qb" gives
     * null.
     */
    val quantity: Int?
        get() {
            return try {
                quantityString?.toInt()
            } catch (_ : Exception) {
                null
            }
        }

    val quantoBasta: Boolean
        get() {
            return quantityString == "qb"
        }

    val isIndication: Boolean
    get() {
        return quantityString == ""
    }

    @SerializedName("quantity")
    private var quantityString: String? = null
    @SerializedName("recipeIdentifier")
    var recipeIdentifier: String = ""
    @SerializedName("unitOfMeasure")
    var unitOfMeasure: String = ""
    @SerializedName("name")
    var name: String = ""
}
