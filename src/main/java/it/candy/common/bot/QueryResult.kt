package it.candy.common.bot

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.HashMap

open class QueryResult : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }

    /**
     * Filled by Gson; when the field is absent it stays false, so the intent counts as incomplete.
     */
    @SerializedName("allRequiredParamsPresent")
    private var allRequiredParamsPresent: Boolean = false

    @SerializedName("outputContexts")
    var outputContexts: JsonArray? = null
    @SerializedName("queryText")
    var queryText: String = ""

    @SerializedName("action")
    var action: String = ""

    @SerializedName("parameters")
    var parameters: HashMap<String, JsonElement>? = HashMap()

    @SerializedName("fulfillmentText")
    var fulfillmentText: String = ""
    @SerializedName("intent")
    var intent: Intent = Intent()

    @SerializedName("diagnosticInfo")
    var diagnosticInfo: DiagnosticInfo = DiagnosticInfo()

    /**
     * End conversation if you by diagnosticInfo field or parameter field.
     */
    private fun isEndConversation(): Boolean {

        if (diagnosticInfo.end_conversation) {
            return true
        }
        // Reading the parameter as a string can throw for non-primitive JSON values; any such
        // failure means the conversation does not end.
        try {
            val dnParameters = parameters?.get("endConversation")
            val dnParameter = dnParameters?.asString

            // Only the exact strings "1" or "true" end the conversation, so "TRUE" or "yes" do
            // not.
            if (dnParameter != null && dnParameter == "1" || dnParameter == "true") {
                return true
            }

        } catch (e: Exception) {
            // Ignore any exception in condition
        }

        return false
    }

    /**
     * True once all of the intent's required parameters are present.
     */
    fun intentCompleted(): Boolean {
        return allRequiredParamsPresent
    }

    /**
     * Check if conversation should be close.
     *  1. if any field or diagnosticInfo value is looks like for
     *     closing the conversation.
     *  2. if allRequiredParamsPresent is false this is in progress dialog which
     *     doesn't mean to be closed.
     *
     * @return boolean
     */
    fun closeConversation(): Boolean {
        // End signals are ignored while required parameters are still missing, so a half-filled
        // intent never closes.
        if (!intentCompleted()) {
            return false
        }
        return isEndConversation()
    }

    /**
     * This mean that action is not completed,
     * so it is still in progress.
     */
    fun isActionIncomplete(): Boolean {
        return !(intentCompleted())
    }
}
