/*
 * Holds the recipe list state for an oven and fetches it page by page from RecipeAPIClient,
 * sending the appliance's capabilities, its chatbot language (English when null) and the selected
 * tags as query parameters. Setting shouldFilterRecipes to true reloads page 1 and replaces the
 * list; setting shouldLoadMore to true fetches the next page and appends it. Both triggers share
 * searchingRecipes as a busy flag, so a request made while another runs is dropped, not queued.
 * Preloaded recipes block the filter reload.
 */
package it.pelralix.core.oven.ui.activities.recipes

import androidx.lifecycle.LifecycleOwner
import it.pelralix.core.models.appliances.CandyOven
import it.pelralix.core.oven.ui.activities.recipes.api.RecipeAPIClient
import it.pelralix.core.oven.ui.activities.recipes.api.RecipeTag
import it.pelralix.core.oven.ui.activities.recipes.api.apiParams
import it.pelralix.core.shared.Variable
import it.pelralix.core.shared.observe

class RecipeActivityViewModel(lifecycleOwner: LifecycleOwner, val appliance: CandyOven) {

    /* Builder */

    var preloadedRecipes: List<OVRecipeCellViewModel>? = null
        set(value) {
            // Posting the preloaded list makes it the visible list. From then on
            // shouldFilterRecipes returns without fetching. Setting null only clears the field and
            // leaves recipes as they are.
            field = value
            if (value != null) {
                recipes.postValue(value)
            }
        }
    var preloadedTags: List<RecipeTag>? = null
        set(value) {
            field = value
            // The preloaded tags go through selectedTags, so its observer in init asks for a
            // reload, which is skipped while preloaded recipes are set.
            if (value != null) {
                selectedTags.postValue(value)
            }
        }

    /* Internal VM */

    var recipes: Variable<List<OVRecipeCellViewModel>> = Variable<List<OVRecipeCellViewModel>>(arrayListOf<OVRecipeCellViewModel>())
    var recipesCount: Variable<Int> = Variable(0)
    var selectedTags: Variable<List<RecipeTag>> = Variable(arrayListOf())
    var isLoading: Variable<Boolean> = Variable(false)

    /**
     * Busy flag for both triggers. It is set before a request starts and cleared in every success
     * and error callback.
     */
    var searchingRecipes = false

    // Pagination & Recipe Filtering
    val pageSize = 20
    var currentPage = 1

    // Pagination
    var shouldLoadMore = false
        set(newVal) {
            field = newVal
            if (newVal) {
                val params: HashMap<String, String> = HashMap(filterParams)
                params.put("PageSize", pageSize.toString())
                params.put("Page", (currentPage + 1).toString())

                if (searchingRecipes) {
                    println("⛔️ busy!")
                    return
                }

                isLoading.postValue(true)
                searchingRecipes = true

                RecipeAPIClient.getInstance()
                    .getRecipeSearchObservable(params,
                        appliance.hasSteam(),
                        appliance.settableType() == CandyOven.OvenSettableType.OvenSettableTypeDurationTemperature,
                        appliance.hasKeepHeat(),
                        appliance.isEasyStm(),
                        appliance.chatbotLanguage ?: "en" ).subscribe({ recipeResult ->
                            // Append only when every page loaded so far was full
                            if (this.currentPage * this.pageSize == this.recipes.value!!.size) {
                                this.recipes.value!!.let {
                                    this.recipes.postValue(it + recipeResult.results.map { r ->
                                        OVRecipeCellViewModel(
                                            r
                                        )
                                    })

                                    // Setting false only resets the flag; the setter starts a
                                    // fetch only on true.
                                    this.shouldFilterRecipes = false
                                    this.currentPage++
                                }
                            }

                            isLoading.postValue(false)
                            searchingRecipes = false
                        } , { throwable ->
                            print("❌ ")
                            throwable.printStackTrace()
                            this.shouldFilterRecipes = false

                            isLoading.postValue(false)
                            searchingRecipes = false
                        })
            }
        }

    // Trigger
    var shouldFilterRecipes = false
        set(newVal) {
            field = newVal

            if (newVal) {
                // Preloaded recipes take precedence: the reload is skipped entirely and
                // currentPage keeps its value.
                if (preloadedRecipes != null) {
                    println("👨🏻‍🍳 Recipes have been preloded ")
                    return
                } else {
                    this.currentPage = 1
                }

                val params: HashMap<String, String> = HashMap(filterParams)
                params.put("PageSize", pageSize.toString())
                params.put("Page", currentPage.toString())

                if (searchingRecipes) {
                    println("⛔️ busy!")
                    return
                }

                isLoading.postValue(true)
                searchingRecipes = true

                RecipeAPIClient.getInstance()
                    .getRecipeSearchObservable(params,
                                                appliance.hasSteam(),
                                                appliance.settableType() == CandyOven.OvenSettableType.OvenSettableTypeDurationTemperature,
                                                appliance.hasKeepHeat(),
                                                appliance.isEasyStm(),
                                                appliance.chatbotLanguage ?: "en" ).subscribe({ recipeResult ->
                        if (preloadedRecipes != null) {
                            println("👨🏻‍🍳 Recipes have been preloded ")

                            isLoading.postValue(false)
                            searchingRecipes = false
                            return@subscribe
                        } else {
                            println("✅ Recipes have been Updated ")
                        }
                        this.recipes.postValue(recipeResult.results.map { r -> OVRecipeCellViewModel(r) })
                        // Holds the server's totalRecords, not the size of the page just loaded.
                        this.recipesCount.postValue(recipeResult.totalRecords)
                        this.shouldFilterRecipes = false

                    isLoading.postValue(false)
                    searchingRecipes = false
                    } , { throwable ->
                        print("❌ ")
                        throwable.printStackTrace()
                        this.shouldFilterRecipes = false

                        isLoading.postValue(false)
                        searchingRecipes = false
                })
            }
        }

    init {
        // Runs at construction, when preloadedRecipes is still null, so page 1 is always requested
        // at once.
        this.shouldFilterRecipes = true
        lifecycleOwner.observe(selectedTags) {
            this@RecipeActivityViewModel.shouldFilterRecipes = true
        }
    }

    /* Params */
    val filterParams: Map<String, String> get() { return RecipeTag.apiParams(selectedTags.value) }

    /* Utility */

    fun invalidatePreloadedData() {
        // Clears both fields without posting anything, so the shown list and tags stay until the
        // next reload.
        this.preloadedTags = null
        this.preloadedRecipes = null
    }
}
