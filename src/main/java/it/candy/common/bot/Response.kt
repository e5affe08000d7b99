/*
 * Carries a response id together with its QueryResult, both filled from serialized JSON fields.
 */
package it.candy.common.bot

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class Response : Serializable {
    @SerializedName("responseId")
    var responseId: String = ""

    var queryResult: QueryResult = QueryResult()

    companion object {
        private const val serialVersionUID = 1L
    }
}
