package it.pelralix.core.oven.ui.activities.recipes.api

import com.google.gson.Gson
import io.reactivex.Observable
import it.pelralix.core.connectionmanager.Connection
import it.pelralix.core.oven.StaticContent

/**
 * Client of the oven recipes API. The root of the API lists its actions (ActionsListResponse):
 * "tags", "search", "recipe" and "alternativeRecipe", whose hrefs may hold an "{id}" placeholder.
 * Every request carries the oven's capabilities and the recipe language as query parameters, so
 * the server answers only with recipes the oven can cook.
 *
 * The tags of the last language asked for are kept in cachedTags (and grouped by category in
 * groupedTags) for the filter screen and the chat bot search.
 */
class RecipeAPIClient {

    private var actions: Map<String, ActionLink>? = null

    var cachedTags: List<RecipeTag>? = null
        private set
    private var cachedTagsLanguage: String? = null

    /**
     * The cached tags by category, in the order the server sent them. Empty until tags are loaded.
     */
    val groupedTags: Map<String, List<RecipeTag>>
        get() = cachedTags?.groupBy { it.category } ?: emptyMap()

    private fun capabilities(steam: Boolean, durationTemperature: Boolean, keepHeat: Boolean,
                             easySteam: Boolean, language: String): Map<String, String> =
        linkedMapOf(
            "Steam" to steam.toString(),
            "DurationTemperature" to durationTemperature.toString(),
            "KeepHeat" to keepHeat.toString(),
            "EasySteam" to easySteam.toString(),
            "Culture" to language
        )

    /**
     * Emits the actions of the API root, fetched once and then kept.
     */
    private fun getActionsObservable(): Observable<Map<String, ActionLink>> {
        return Observable.create { ob ->
            actions?.let {
                ob.onNext(it)
                ob.onComplete()
                return@create
            }
            Connection.get(baseUrl).setSuccess { data ->
                try {
                    val links = Gson().fromJson(data, ActionsListResponse::class.java)._links
                    actions = links
                    ob.onNext(links)
                    ob.onComplete()
                } catch (e: Exception) {
                    ob.onError(e)
                }
            }.setFailure { e -> ob.onError(e) }
                .start()
        }
    }

    /**
     * GETs the action named [action] (with "{id}" replaced by [id]) and parses the answer as [type].
     */
    private fun <T : Any> request(action: String, id: String?, params: Map<String, String>, type: Class<T>): Observable<T> {
        return getActionsObservable().flatMap { links ->
            Observable.create<T> { ob ->
                val link = links[action]
                if (link == null) {
                    ob.onError(Exception("Recipe API has no action $action"))
                    return@create
                }
                var href = link.href
                if (id != null) {
                    href = href.replace("{id}", id)
                }
                val url = if (href.startsWith("http")) href else baseUrl.trimEnd('/') + "/" + href.trimStart('/')
                Connection.get(url).setParams(params).setSuccess { data ->
                    try {
                        ob.onNext(Gson().fromJson(data, type))
                        ob.onComplete()
                    } catch (e: Exception) {
                        ob.onError(e)
                    }
                }.setFailure { e -> ob.onError(e) }
                    .start()
            }
        }
    }

    /**
     * The search tags the oven can use. With [forceRefresh] false, tags already loaded for the
     * same language are answered from the cache.
     */
    fun getTagsObservable(steam: Boolean, durationTemperature: Boolean, keepHeat: Boolean,
                          easySteam: Boolean, forceRefresh: Boolean, language: String): Observable<List<RecipeTag>> {
        val cached = cachedTags
        if (!forceRefresh && cached != null && cachedTagsLanguage == language) {
            return Observable.just(cached)
        }
        return request("tags", null, capabilities(steam, durationTemperature, keepHeat, easySteam, language), GetTagsResponse::class.java)
            .map { response ->
                val tags = response.data.flatMap { category ->
                    category.value.map { tag ->
                        RecipeTag(tag.value.name, tag.key, category.key, tag.value.iconUrl)
                    }
                }
                cachedTags = tags
                cachedTagsLanguage = language
                tags
            }
    }

    /**
     * Loads the tags when the oven screen opens, so the filters and the chat bot have them.
     */
    fun prefetchData(steam: Boolean, durationTemperature: Boolean, keepHeat: Boolean,
                     easySteam: Boolean, forceRefresh: Boolean, language: String) {
        getTagsObservable(steam, durationTemperature, keepHeat, easySteam, forceRefresh, language)
            .subscribe({ }, { it.printStackTrace() })
    }

    /**
     * One page of recipes. [params] holds the filters (see RecipeTag.apiParams) and the
     * "Page"/"PageSize" keys.
     */
    fun getRecipeSearchObservable(params: Map<String, String>, steam: Boolean, durationTemperature: Boolean,
                                  keepHeat: Boolean, easySteam: Boolean, language: String): Observable<RecipeSearchResponseData> {
        val query = HashMap(params)
        query.putAll(capabilities(steam, durationTemperature, keepHeat, easySteam, language))
        return request("search", null, query, RecipeSearchResponse::class.java).map { it.data }
    }

    fun getRecipeObservable(id: String, language: String): Observable<RecipeResponse> {
        return request("recipe", id, mapOf("Culture" to language), RecipeResponse::class.java)
    }

    /**
     * The recipe whose alternativeId (the id an oven reports for the recipe it runs) is [alternativeId].
     */
    fun getRecipeAlternativeIdObservable(alternativeId: String, language: String): Observable<RecipeResponse> {
        return request("alternativeRecipe", alternativeId, mapOf("Culture" to language), RecipeResponse::class.java)
    }

    companion object {
        /**
         * Root of the recipes API, under the static content setting (see StaticContent).
         */
        @JvmStatic
        val baseUrl: String
            get() = StaticContent.url("https://recipes-api.example/api/v1/")

        private val shared = RecipeAPIClient()

        @JvmStatic
        fun getInstance(): RecipeAPIClient = shared
    }
}
