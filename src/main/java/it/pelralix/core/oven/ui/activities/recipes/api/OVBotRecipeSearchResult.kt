/*
 * Pairs the parameters of a search with its result items, both parsed from one JSON string.
 */
package it.pelralix.core.oven.ui.activities.recipes.api

import com.google.gson.Gson

import java.io.Serializable

class OVBotRecipeSearchResult : Serializable {
    var params: OVBotRecipeSearchParameters? = null
    var results: List<RecipeSearchResponseItem>? = null
    public companion object {
        /**
         * Any parse exception is printed and swallowed, so callers receive null instead of an
         * exception.
         */
        fun fromJson(json: String): OVBotRecipeSearchResult? {
            try {
                return Gson().fromJson(json, OVBotRecipeSearchResult::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
