/*
 * Recipe filter tag whose image name is built from its category and search key.
 */
package it.pelralix.core.oven.ui.activities.recipes.api

class RecipeTag(var text: String,
                var searchKey: String,
                var category: String,
                var iconPath: String) {

    val imageName: String
        get() {
            val searchKeyRecipeValues = searchKey.replace(" ", "_")
            // Category Diet with key gluten free gives oven_filter_diet_gluten_free.
            return "oven_filter_${category}_$searchKeyRecipeValues".lowercase()
        }

    companion object
}
