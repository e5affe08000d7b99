/*
 * Carries the end_conversation flag, which defaults to false when the JSON omits it, for Gson and
 * Java serialization.
 */
package it.candy.common.bot

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class DiagnosticInfo: Serializable {
    @SerializedName("end_conversation")
    var end_conversation: Boolean = false

    companion object
    {
        private const val serialVersionUID = 1L
    }
}
