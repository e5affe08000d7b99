/*
 * Wraps a recipe tag for a filter card, giving its text as the name and its icon path as the
 * image.
 */
package it.pelralix.core.oven.ui.activities.recipes

import it.pelralix.core.oven.ui.activities.recipes.api.RecipeTag

class OVFilterItem(var tag: RecipeTag) {

    fun getName(): String? {
        return tag.text
    }

    fun getImageName(): String? {
        return tag.iconPath
    }
}
