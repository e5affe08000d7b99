/*
 * Fetches hob recipes, their ingredients and their steps as JSON arrays from a language-specific
 * base URL, parses them with Gson and serves them through RxJava Observables. The three getters
 * without parameters fetch on first subscription and keep the parsed array in a private field, so
 * later subscriptions replay it without a new request, while a failed fetch leaves the field null.
 * The overloads with parameters subscribe to those getters and filter their output, and the
 * getFull methods combine recipes with ingredients and steps, attaching the matching ones to each
 * recipe. The shared companion instance lets callers reuse one set of cached arrays.
 */
package it.pelralix.core.hob.recipes

import com.google.gson.Gson
import io.reactivex.Observable
import it.pelralix.core.connectionmanager.Connection
import it.pelralix.core.oven.StaticContent
import java.util.Locale

class HobRecipeAPIClient {

    //Models
    private var recipes: Array<HobRecipe>? = null
    private var ingrtedients: Array<HobRecipeIngredient>? = null
    private var steps: Array<HobRecipeStep>? = null

    // Recipes API Settings
    var useLocalServer: Boolean = false
        private set

    // Device language, falling back to English when no recipes exist for it
    val language: String by lazy {
        val lang = Locale.getDefault().language.lowercase()

        // Available languages
        when (lang) {
            "cs", "en", "fr", "it", "pl", "pt", "sk" -> lang
            else -> "en"
        }
    }

    val imagesPath = "images"

    val baseUrl: String
        get() = if (useLocalServer) "http://localhost:9494" else StaticContent.url("https://static.example/statics/hob/recipes/v1")

    val recipesPath: String
        get() = "$language/hob_recipes.json"

    val ingredientsPath: String
        get() = "$language/hob_recipe_ingredients.json"

    val stepsPath: String
        get() = "$language/hob_recipe_steps.json"

    val recipesURL: String
        get() = "$baseUrl/$recipesPath"

    val ingredientsURL: String
        get() = "$baseUrl/$ingredientsPath"

    val stepsURL: String
        get() = "$baseUrl/$stepsPath"

    /**
     * Emits the cached array at once when present; otherwise issues a GET, parses the body into an
     * array and stores it before emitting. A parse exception or a connection failure becomes
     * onError and nothing is stored, so the next subscription requests again.
     */
    fun getRecipesObservable(): Observable<Array<HobRecipe>> {
        return Observable.create { ob ->
            recipes?.let {
                ob.onNext(it)
                ob.onComplete()
                // Leaves the create lambda so that no request starts after the cached value has
                // already completed the stream.
                return@create
            }

            Connection.get(recipesURL).setSuccess { data ->
                try {
                    val infoArray = Gson().fromJson(data, Array<HobRecipe>::class.java)
                    recipes = infoArray
                    ob.onNext(infoArray)
                    ob.onComplete()
                } catch (e: Exception) {
                    ob.onError(e)
                }

            }.setFailure { e -> ob.onError(e) }
                    .start()
        }
    }

    /**
     * Inside this class, calls to getRecipesObservable() with no argument resolve to the overload
     * without parameters, not to this one. With unique true, only recipes whose id contains "-01"
     * are kept: "12-01" stays, "12-02" is dropped.
     */
    fun getRecipesObservable(unique : Boolean = true): Observable<Array<HobRecipe>> {

        return Observable.create { ob ->
            getRecipesObservable().subscribe ({ info ->

                var recipeArray = info
                if (unique) {
                    recipeArray = info.filter { it.id.contains("-01") }.toTypedArray()
                }

                ob.onNext(recipeArray)
                ob.onComplete()

            }) { e -> ob.onError(e) }
        }
    }


    fun getIngredientsObservable(): Observable<Array<HobRecipeIngredient>> {
        return Observable.create { ob ->
            ingrtedients?.let {
                ob.onNext(it)
                ob.onComplete()
                return@create
            }

            Connection.get(ingredientsURL).setSuccess { data ->
                try {
                    val ingredientsArray = Gson().fromJson(data, Array<HobRecipeIngredient>::class.java)
                    ingrtedients = ingredientsArray
                    ob.onNext(ingredientsArray)
                    ob.onComplete()
                } catch (e: Exception) {
                    ob.onError(e)
                }

            }.setFailure { e -> ob.onError(e) }
                    .start()
        }
    }

    /**
     * Re-emits the whole ingredient array from the getter without parameters; the getFull methods
     * match ingredients to recipes by recipe_id themselves.
     */
    fun getIngredientsObservable(portionsId : String? = null): Observable<Array<HobRecipeIngredient>> {

        return Observable.create { ob ->
            getIngredientsObservable().subscribe({ info ->

                val ingredientsArray = info

                ob.onNext(ingredientsArray)
                ob.onComplete()

            }) { e -> ob.onError(e) }
        }

    }


    fun getStepsObservable(): Observable<Array<HobRecipeStep>> {
        return Observable.create { ob ->

            steps?.let {
                ob.onNext(it)
                ob.onComplete()
                return@create
            }

            Connection.get(stepsURL).setSuccess { data ->
                try {
                    val stepsArray = Gson().fromJson(data, Array<HobRecipeStep>::class.java)
                    steps = stepsArray
                    ob.onNext(stepsArray)
                    ob.onComplete()
                } catch (e: Exception) {
                    ob.onError(e)
                }

            }.setFailure { e -> ob.onError(e) }
                    .start()
        }
    }

    /**
     * Filtering happens only when portionsId is non-null: a step must then have a recipe_id
     * containing portionsId and, if stepType is given, that step_type. With portionsId "12" and no
     * type, steps of "12-01" and "12-02" both pass; a stepType with a null portionsId filters
     * nothing.
     */
    fun getStepsObservable(portionsId : String? = null, stepType: HobRecipeStepType? = null): Observable<Array<HobRecipeStep>> {

        return Observable.create { ob ->
            getStepsObservable().subscribe({ info ->

                var stepsArray = info
                if (portionsId != null) {
                    stepsArray = stepsArray.filter {
                        return@filter (stepType == null || stepType == it.step_type) && it.recipe_id.contains(portionsId)
                    }.toTypedArray()
                }

                ob.onNext(stepsArray)
                ob.onComplete()

            }) { e -> ob.onError(e) }
        }

    }

    //region *** Richieste Portions/dettagli ricette

    fun getRecipePortionsObservable(id: String): Observable<Array<HobRecipe>> {

        // Keeps every recipe whose id contains the given id followed by a dash, so "12" returns
        // "12-01", "12-02" and so on in array order; no match gives an empty array, not an error.
        return Observable.create { ob ->
            getRecipesObservable().subscribe({ info ->

                val recipeArray = info.filter { it.id.contains("$id-") }.toTypedArray()

                ob.onNext(recipeArray)
                ob.onComplete()

            }) { e -> ob.onError(e) }
        }
    }


    fun getRecipeObservableId(id: String): Observable<HobRecipe> {

        // Uses the same substring match as getRecipePortionsObservable and takes the first hit in
        // array order, so id "12" yields the first "12-" portion; no hit ends in onError.
        return Observable.create { ob ->
            getRecipesObservable().subscribe({ info ->

                val recipeArray = info.filter { it.id.contains("$id-") }.toTypedArray()

                val recipe = recipeArray.firstOrNull()
                if (recipe != null) {
                    ob.onNext(recipe)
                    ob.onComplete()
                    // Returning here keeps onError from being sent after the stream has completed.
                    return@subscribe
                }

                ob.onError(Exception("❌ Recipe not founded"))

            }) { e -> ob.onError(e) }
        }
    }


    fun getRecipeObservablePosition(position: Int): Observable<HobRecipe> {

        return Observable.create { ob ->
            getRecipesObservable().subscribe({ info ->

                val recipe = info.firstOrNull { it.position == position }
                // Matches on the recipe's position field, not on its index in the array.
                if (recipe != null) {
                    ob.onNext(recipe)
                    ob.onComplete()
                    return@subscribe
                }

                ob.onError(Exception("❌ Recipe not found"))

            }) { e -> ob.onError(e) }
        }
    }


    // Completa con ingedienti e passi
    fun getFullPortionsObservable(identifier: String): Observable<Array<HobRecipe>> {

        // Each of the three sources emits once and completes, so combineLatest runs the combiner
        // once, after the last source has emitted; an error from any source reaches ob.
        return Observable.create { ob ->

            val portionsObservable = getRecipePortionsObservable(identifier)
            val ingredientsObservable = getIngredientsObservable(identifier)
            val stepObservable = getStepsObservable(identifier)

            val obs = Observable.combineLatest( portionsObservable, ingredientsObservable, stepObservable) { portionsArray, ingredientArray, stepArray ->

                val recipeArray = ArrayList<HobRecipe>()

                // Each recipe is the same object held in the cached recipes array, so setting
                // ingredients and steps here also changes what later subscribers of the recipe
                // getters receive.
                portionsArray.forEach { recipe ->

                    recipe.ingredients = ingredientArray.filter { it.recipe_id == recipe.id }.toTypedArray()
                    recipe.steps = stepArray.filter { it.recipe_id == recipe.id }.toTypedArray()

                    recipeArray.add(recipe)

                }
                return@combineLatest recipeArray.toTypedArray()
            }


            obs.subscribe({ recipeArray ->


                ob.onNext(recipeArray)
                ob.onComplete()

            }) { e -> ob.onError(e) }



        }

    }

    fun getFullRecipeObservable(id: String): Observable<HobRecipe> {

        // Subscriptions are nested because the full id of the found recipe is needed to fetch and
        // match its steps; if the lookup fails, neither ingredients nor steps are requested.
        return Observable.create { ob ->

            val recipeObservable = getRecipeObservableId(id)

            recipeObservable.subscribe({ recipe ->

                val recipeId = recipe.id

                val ingredientsObservable = getIngredientsObservable(recipeId)
                val stepObservable = getStepsObservable(recipeId)

                val obs = Observable.combineLatest( ingredientsObservable, stepObservable) { ingredientArray, stepArray ->

                    recipe.ingredients = ingredientArray.filter { it.recipe_id == recipe.id }.toTypedArray()
                    recipe.steps = stepArray.filter { it.recipe_id == recipe.id }.toTypedArray()

                    return@combineLatest recipe
                }

                obs.subscribe({ r ->

                    ob.onNext(r)
                    ob.onComplete()

                }) { e -> ob.onError(e) }


            }) { e -> ob.onError(e) }

        }

    }


    fun getFullRecipeObservable(position: Int): Observable<HobRecipe> {

        // Works like the id variant, except that the recipe is chosen by its position field.
        return Observable.create { ob ->

            val recipeObservable = getRecipeObservablePosition(position)

            recipeObservable.subscribe({ recipe ->

                val recipeId = recipe.id

                val ingredientsObservable = getIngredientsObservable(recipeId)
                val stepObservable = getStepsObservable(recipeId)

                val obs = Observable.combineLatest( ingredientsObservable, stepObservable) { ingredientArray, stepArray ->

                    recipe.ingredients = ingredientArray.filter { it.recipe_id == recipe.id }.toTypedArray()
                    recipe.steps = stepArray.filter { it.recipe_id == recipe.id }.toTypedArray()

                    return@combineLatest recipe
                }

                obs.subscribe({ r ->

                    ob.onNext(r)
                    ob.onComplete()

                }) { e -> ob.onError(e) }


            }) { e -> ob.onError(e) }

        }

    }

    //endregion

    fun imagePath(name: String): String {
        // For example, "pasta.jpg" gives baseUrl followed by "/images/pasta.jpg", so it follows
        // useLocalServer too.
        return "$baseUrl/$imagesPath/$name"
    }

    companion object {
        /**
         * A single instance for callers to share, so each cached array is fetched once for all of
         * them.
         */
        val shared = HobRecipeAPIClient()
    }

}
