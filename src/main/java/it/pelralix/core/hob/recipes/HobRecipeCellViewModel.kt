/*
 * Turns a HobRecipe into the display strings one list cell needs, with the image path built by the
 * shared API client.
 */
package it.pelralix.core.hob.recipes

class HobRecipeCellViewModel(recipe: HobRecipe) {
    var generalId: String = recipe.generalId()
    var identifier: String = recipe.id
    var name: String = recipe.title
    var imagePath: String = HobRecipeAPIClient.shared.imagePath(recipe.image)
    var subtitle: String = recipe.course
}
