/*
 * Loads the recipe list once, when the view model is created. It exposes the mapped cells and a
 * loading flag that is raised before the request and cleared on success or on error.
 */
package it.pelralix.core.hob.recipes

import androidx.lifecycle.ViewModel

import io.reactivex.disposables.Disposable

import it.pelralix.core.shared.Variable

class RecipeActivityViewModel: ViewModel() {
    var recipes: Variable<List<HobRecipeCellViewModel>> = Variable(ArrayList())
    var isLoading = Variable(false)
    val disposable: Disposable

    init {
        // Set before subscribing, so observers see loading even if the result arrives at once.
        isLoading.postValue(true)
        disposable = HobRecipeAPIClient.shared.getRecipesObservable(true)
            .subscribe({
                this.recipes.postValue(ArrayList())
                this.recipes.postValue(recipes.value + it.map { HobRecipeCellViewModel(it) })
                this.isLoading.postValue(false)
            },
            {
                print("\u274c ")
                it.printStackTrace()
                this.isLoading.postValue(false)
            })
    }
}
