@file:JvmName("RecipeTagKt")

package it.pelralix.core.oven.ui.activities.recipes.api

/**
 * Transforms the recipe tag collection into an API's ready to use collection.
 */
fun RecipeTag.Companion.apiParams(tags: List<RecipeTag>): Map<String, String> =
    tags.groupBy { filter -> filter.category }
        .mapKeys { entry -> entry.key.capitalize() }
        .mapValues { entry -> entry.value.joinToString("|") { tag -> tag.searchKey } }
