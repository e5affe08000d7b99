/*
 * Flattens either a stored recipe or a search result into the fields one recipe cell shows:
 * identifier, name, image path, subtitle and reference code.
 */
package it.pelralix.core.oven.ui.activities.recipes

import it.pelralix.core.oven.ui.activities.recipes.api.OVRecipe
import it.pelralix.core.oven.ui.activities.recipes.api.RecipeSearchResponseItem

class OVRecipeCellViewModel {
    var identifier: String
    var name: String
    var imagePath: String
    var subtitle: String
    var referanceCode: String?

    constructor(recipe: OVRecipe) {
        this.identifier = recipe.identifier
        this.name = recipe.name
        this.imagePath = recipe.thumbName
        this.subtitle = recipe.course
        this.referanceCode = recipe.referenceCode
    }
    constructor(item: RecipeSearchResponseItem) {
        this.identifier = item.id
        this.name = item.title
        this.imagePath = item.image
        // Search results use the main ingredient as the subtitle with its first letter
        // capitalized, and a missing ingredient gives an empty subtitle.
        this.subtitle = item.mainIngredient?.capitalize() ?: ""
        this.referanceCode = item.referenceCode
    }

}
