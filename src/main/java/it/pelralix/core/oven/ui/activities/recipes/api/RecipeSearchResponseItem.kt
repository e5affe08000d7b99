/*
 * One search hit with enough to list it (id, title and image); an id, for example, can be used to
 * look up the full Recipe.
 */
package it.pelralix.core.oven.ui.activities.recipes.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RecipeSearchResponseItem : Serializable {
    @SerializedName("id")
    var id = ""

    @SerializedName("title")
    var title = ""

    @SerializedName("image")
    var image = ""

    /**
     * Nullable, unlike the fields above, so an absent key stays null rather than empty.
     */
    @SerializedName("mainIngredient")
    var mainIngredient: String? = null

    @SerializedName("referenceCode")
    var referenceCode: String? = null

    companion object {
        private const val serialVersionUID = 1L
    }
}
