/*
 * Wraps a single Recipe under the JSON key "data"; a missing key leaves an empty Recipe.
 */
package it.pelralix.core.oven.ui.activities.recipes.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RecipeResponse : Serializable {
    @SerializedName("data")
    var data = Recipe()

    companion object {
        private const val serialVersionUID = 1L
    }
}
