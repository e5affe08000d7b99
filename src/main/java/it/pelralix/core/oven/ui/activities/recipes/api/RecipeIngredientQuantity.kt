/*
 * Amount and unit of an ingredient, both as strings; RecipeIngredient treats the unit "n" as a
 * bare count.
 */
package it.pelralix.core.oven.ui.activities.recipes.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RecipeIngredientQuantity : Serializable {
    @SerializedName("um")
    var um = ""

    @SerializedName("value")
    var value = ""

    companion object {
        private const val serialVersionUID = 1L
    }
}
