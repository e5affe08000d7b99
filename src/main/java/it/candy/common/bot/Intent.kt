/*
 * Gson model for a detected intent. It keeps parameters and output contexts as raw JSON elements
 * so their shapes stay open, alongside the action, display name, fulfillment text, query text and
 * a nested Intent under "intent".
 */
package it.candy.common.bot

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class Intent: Serializable {

    @SerializedName("action")
    var action: String? = null
    @SerializedName("displayName")
    var displayName: String? = null
    @SerializedName("parameters")
    var parameters: HashMap<String, JsonElement>? = null
    @SerializedName("intent")
    var intent: Intent? = null
    @SerializedName("fulfillmentText")
    var fulfillmentText: String? = null
    @SerializedName("outputContexts")
    var outputContexts: List<JsonElement>? = null
    @SerializedName("queryText")
    var queryText: String? = null

    companion object
    {
        private const val serialVersionUID = 1L
    }
}
