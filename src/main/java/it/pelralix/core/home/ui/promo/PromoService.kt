/*
 * Loads promo cards from a headless-delivery content API in two stages and caches the result for
 * an hour per country and language. loadData runs on the main looper and returns the stored items
 * when a load is running, in demo mode or while the cache is fresh. Otherwise it saves the
 * callbacks and calls start, which fetches the list of card links. downloadProvider then requests
 * each linked entry one at a time, and loadEnergyProvider turns each response into PromoItems in
 * tempItems. didFinish or didFail then publishes the outcome on the main looper.
 */
package it.pelralix.core.home.ui.promo

import android.os.Handler
import android.os.Looper
import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.connectionmanager.Connection
import it.pelralix.core.connectionmanager.Constants
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.home.ui.PromoItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.json.JSONObject

/**
 * The limit is checked before each provider request, so one response holding several entries can
 * push the count past it.
 */
class PromoService(private val maxItems: Int = 3) {

    /**
     * The last published result, handed back on cache hits and while a load is running.
     */
    private var items = arrayOf<PromoItem>()
    private var tempItems = mutableListOf<PromoItem>()
    private var providers = mutableListOf<String>()
    private var loading = false
    /**
     * The time of the last successful finish; 0 forces a refetch.
     */
    private var timestamp = 0L
    private var country: String = ""
    private var isoCode: String = ""
    /**
     * Only the callbacks of the loadData call that started a fetch are kept; callers answered
     * early get the stored items straight away.
     */
    private var failedCallback: (() -> Unit)? = null
    private var finishedCallback: ((Array<PromoItem>) -> Unit)? = null
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    val isLoading: Boolean
        get() = loading

    private val baseUrl: String
        get() {
            // The system property "promo.base.url" overrides the default server address.
            return System.getProperty("promo.base.url", Constants.CANDY_SERVER_BASE_URL + "liferay")
        }

    private fun haierUrl(structureId: String): String {
        return ("$baseUrl/o/headless-delivery/v1.0/content-structures/{{structureId}}/structured-contents").replace("{{structureId}}", structureId)
    }

    fun loadData(finished: (Array<PromoItem>) -> Unit, failed: () -> Unit) {
        Handler(Looper.getMainLooper()).post {
            // A second caller during a load receives the previous items, which may be empty,
            // instead of waiting.
            if (loading) {
                finished(this.items)
                return@post
            }
            if (CandyApplication.isDemo(CandyApplication.getAppContext())) {
                finished(this.items)
                return@post
            }
            val user = CandyDataManager.loadUserData(CandyApplication.getAppContext())
            val country = user.country ?: "it"
            val languageIsoCode = CandyApplication.getAppContext().getString(R.string.CURRENT_LANGUAGE_ISO_CODE)
            // A change in either country or language resets the timestamp, so the next check
            // always refetches.
            if (country != this.country) {
                this.timestamp = 0
            } else if (languageIsoCode != this.isoCode) {
                this.timestamp = 0
            }
            this.isoCode = languageIsoCode
            this.country = country
            // For example, with timestamp 1,000,000 and a timeout of 3,600,000 ms, the stored
            // items are served until the clock passes 4,600,000.
            if (this.timestamp + timeoutCache > System.currentTimeMillis()) {
                finished(this.items)
                return@post
            }
            this.finishedCallback = finished
            this.failedCallback = failed
            // The flag is set before start so that calls arriving meanwhile take the early return.
            this.loading = true
            this.tempItems = mutableListOf<PromoItem>()
            this.providers = mutableListOf<String>()
            start()
        }
    }

    /**
     * Publishes tempItems as the new items and records the time, which starts the one-hour cache
     * window.
     */
    private fun didFinish() {
        Handler(Looper.getMainLooper()).post {
            loading = false
            timestamp = System.currentTimeMillis()
            items = tempItems.toTypedArray()
            tempItems = mutableListOf<PromoItem>()
            providers = mutableListOf<String>()
            finishedCallback?.let {
                it(items)
            }
        }
    }

    /**
     * Leaves items and timestamp untouched, so the earlier result stays cached.
     */
    private fun didFail() {
        Handler(Looper.getMainLooper()).post {
            loading = false
            tempItems = mutableListOf<PromoItem>()
            providers = mutableListOf<String>()
            failedCallback?.let {
                it()
            }
        }
    }

    private fun start() {
        try {
            val url = haierUrl("3612679")
            var con = Connection.get(url)
            // For example, isoCode "it" and country "it" give the header "it-IT".
            con.setAdditionalHeaders(mutableMapOf("Accept-Language" to "$isoCode-${country.uppercase()}"))
            con.setSuccess { response ->
                try {
                    var json = JSONObject(response)
                    loadProviderCards(json)
                } catch (e: Exception) {
                    didFail()
                }
            }
            con.setFailure { error ->
                didFail()
            }
            con.start()
        } catch (e: Exception) {
            e.printStackTrace()
            didFail()
        }
    }

    /**
     * Collects the linked id and title of every content field named "cards" (case-insensitive) in
     * each item; malformed items are skipped. If the whole array fails to parse, the empty list
     * still goes on to downloadProvider, which finishes successfully with no items.
     */
    private fun loadProviderCards(response: JSONObject) {
        val providerItems = mutableListOf<ProviderItem>()
        try {
            var items = response.getJSONArray("items")
            for (i in 0 until items.length()) {
                try {
                    var item = items.getJSONObject(i)
                    val contentFields = item.getJSONArray("contentFields")
                    for (k in 0 until contentFields.length()) {
                        val contentField = contentFields.getJSONObject(k)
                        val type = contentField.getString("name").lowercase()
                        if (type == "cards") {
                            val idProviderCard = contentField.getJSONObject("contentFieldValue").getJSONObject("structuredContentLink").getString("id")
                            val title = contentField.getJSONObject("contentFieldValue").getJSONObject("structuredContentLink").getString("title")
                            providerItems.add(ProviderItem(idProviderCard, title))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        downloadProvider(providerItems)
    }

    /**
     * Works as a sequential chain that removes the head of the same mutable list on each step.
     * Every request outcome, whether success, failure or exception, re-enters here, so the chain
     * ends through didFinish when the list is empty or the limit is reached, never through
     * didFail.
     */
    private fun downloadProvider(provider: MutableList<ProviderItem>) {
        if (provider.isEmpty()) {
            didFinish()
            return
        }
        if (tempItems.size >= maxItems) {
            didFinish()
            return
        }
        try {
            var item = provider.removeAt(0)
            // For example, id 42 appends "?filter=id eq '42'".
            val url = haierUrl("3552294") + "?filter=id eq '{{id}}'".replace("{{id}}", item.id)
            var con = Connection.get(url)
            con.setSuccess { response ->
                try {
                    var json = JSONObject(response)
                    loadEnergyProvider(provider, json, item.id)
                } catch (e: Exception) {
                    downloadProvider(provider)
                }
            }
            con.setFailure { error ->
                downloadProvider(provider)
            }
            con.start()
        } catch (e: Exception) {
            e.printStackTrace()
            downloadProvider(provider)
        }
    }

    /**
     * Each entry in items becomes one PromoItem tagged with the card id; any field that is missing
     * stays an empty string.
     */
    private fun loadEnergyProvider(provider: MutableList<ProviderItem>, response: JSONObject, idPromo: String) {
        try {
            var items = response.getJSONArray("items")
            for (i in 0 until items.length()) {
                try {
                    var item = items.getJSONObject(i)
                    val contentFields = item.getJSONArray("contentFields")

                    var title = ""
                    var description = ""
                    var actionLink = ""
                    var image = ""

                    for (k in 0 until contentFields.length()) {
                        try {
                            val contentField = contentFields.getJSONObject(k)
                            val name = contentField.getString("name") ?: continue
                            when (name) {
                                "title" -> {
                                    title = contentField.dataOf()
                                }

                                "description" -> {
                                    description = contentField.dataOf()
                                }

                                "actionLink" -> {
                                    actionLink = contentField.dataOf()
                                }

                                "images" -> {
                                    image = contentField.imageOf()
                                    // The image path is relative, so the base URL is prefixed;
                                    // with no image the value is the base URL alone.
                                    image = "$baseUrl$image"
                                }

                                else -> {}
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    val promoItem = PromoItem(title, description, image, actionLink, idPromo)
                    this.tempItems.add(promoItem)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Moves on to the next provider once this response is parsed.
            downloadProvider(provider)
        } catch (e: Exception) {
            e.printStackTrace()
            downloadProvider(provider)
        }

    }

    companion object {
        /**
         * Returns contentFieldValue.data, or "" if either key is missing.
         */
        private fun JSONObject.dataOf(): String {
            return try {
                this.getJSONObject("contentFieldValue").getString("data")
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * Returns contentFieldValue.image.contentUrl, or "" if any key is missing.
         */
        private fun JSONObject.imageOf(): String {
            return try {
                this.getJSONObject("contentFieldValue").getJSONObject("image").getString("contentUrl")
            } catch (e: Exception) {
                ""
            }
        }
    }

    /**
     * One hour in milliseconds, 3,600,000.
     */
    private val timeoutCache: Long
        private get() = 1000L * 60 * 60
}
