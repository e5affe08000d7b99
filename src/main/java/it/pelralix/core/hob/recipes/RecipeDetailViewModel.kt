/*
 * Holds one recipe in several portion variants. Setting recipeId fetches them, and currentIndex
 * picks which variant is published through currentRecipe. The increment and decrement methods step
 * the index within the bounds of the portions list.
 */
package it.pelralix.core.hob.recipes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.Disposable

class RecipeDetailViewModel : ViewModel() {
    var recipeId: String? = null
        set(value) {
            field = value
            // Every assignment, even of the same id, starts a new fetch.
            reloadRecipes()
        }
    var recipes: Array<HobRecipe> = arrayOf()
    var portions: Array<Int?> = arrayOf()
    val currentRecipe: MutableLiveData<HobRecipe> = MutableLiveData()
    var currentIndex: Int = 0
        set(value) {
            field = value
            currentRecipe.postValue(recipes[currentIndex])
        }

    private var disposable: Disposable? = null

    fun reloadRecipes() {
        val recipeId = this.recipeId ?: return
        // Dropping the previous subscription stops an earlier, slower response from overwriting
        // the data for the new id.
        disposable?.dispose()
        disposable = HobRecipeAPIClient.shared.getFullPortionsObservable(recipeId)
            .subscribe({
                recipes = it
                portions = it.map { it.portions }.toTypedArray()
                // Resets to the first variant, and the currentIndex setter posts it to
                // currentRecipe.
                currentIndex = 0
            }, {
                it.printStackTrace()
            })
    }

    fun incrementPortions() {
        // With 3 portions, index 2 stays where it is because 2 + 1 >= 3.
        if (currentIndex + 1 >= portions.size) return
        currentIndex += 1
    }

    fun decrementPortions() {
        if (currentIndex <= 0) return
        currentIndex -= 1
    }
}
