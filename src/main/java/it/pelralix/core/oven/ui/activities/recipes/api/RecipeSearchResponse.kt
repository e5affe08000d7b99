/*
 * Wraps one page of recipe search results under the JSON key "data", defaulting to an empty page.
 */
package it.pelralix.core.oven.ui.activities.recipes.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RecipeSearchResponse : Serializable {
    @SerializedName("data")
    var data = RecipeSearchResponseData()

    companion object {
        private const val serialVersionUID = 1L
    }
}
