/*
 * Holds search filters as numeric ids for courses, seasons and main ingredients, plus an optional
 * free-text term. recipeTags turns them into RecipeTag objects by matching the ids against the
 * tags cached on the shared RecipeAPIClient instance, and returns them in the order courses, main
 * ingredients, seasons, then the term.
 */
package it.pelralix.core.oven.ui.activities.recipes.api

import java.io.Serializable

class OVBotRecipeSearchParameters : Serializable {
    var searchTerm: String? = null
    var courses = listOf<Int>()
    var seasons = listOf<Int>()
    var mainIngredients = listOf<Int>()
    private var tags = listOf<String>()

    /**
     * When cachedTags is null, the three id filters add nothing. For example, courses [2] picks
     * the cached tags whose category equals "course", ignoring case, and whose searchKey is "2".
     */
    fun recipeTags(): List<RecipeTag> {
        var result = listOf<RecipeTag>()
        if (courses.isNotEmpty()) {
            val tags = RecipeAPIClient.getInstance().cachedTags?.filter {
                it.category.equals("course", true)
            }?.filter {
                courses.any {
                    i -> it.searchKey.equals(i.toString(), true)
                }
            } ?: listOf()
            result += tags
        }
        if (mainIngredients.isNotEmpty()) {
            val tags = RecipeAPIClient.getInstance().cachedTags?.filter {
                it.category.equals("mainIngredient", true)
            }?.filter {
                mainIngredients.any {
                    i -> it.searchKey.equals(i.toString(), true)
                }
            } ?: listOf()
            result += tags
        }
        if (seasons.isNotEmpty()) {
            val tags = RecipeAPIClient.getInstance().cachedTags?.filter {
                it.category.equals("season", true)
            }?.filter {
                seasons.any {
                    i -> it.searchKey.equals(i.toString(), true)
                }
            } ?: listOf()
            result += tags
        }

        // A null or empty term adds nothing; otherwise the raw term becomes one tag in the
        // "ingredient" category.
        if (searchTerm != null && searchTerm != "") {
            val tag = RecipeTag(searchTerm!!, searchTerm!!, "ingredient", "")
            result += tag
        }

        return result
    }
}
