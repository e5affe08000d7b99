/*
 * Gson-mapped recipe ingredient whose quantity is kept as a raw private string, so callers read it
 * only through the integer value or the quantoBasta flag.
 */
package it.pelralix.core.hob.recipes

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class HobRecipeIngredient: Serializable {
    @SerializedName("name")
    var name: String = ""

    @SerializedName("quantity")
    private var quantity: String? = null

    @SerializedName("unit")
    var unit: String? = null

    @SerializedName("recipe_id")
    var recipe_id: String = ""

    val quantityInt: Int
        get() {
            // A null quantity, or one that is not a number such as "qb", gives 0, so check
            // quantoBasta to tell it apart from a real zero.
            val quantity = quantity ?: return 0
            return quantity.toIntOrNull() ?: 0
        }

    // "qb" marks an ingredient without a fixed quantity
    val quantoBasta: Boolean
        get() {
            return quantity == "qb"
        }
}
