/*
 * Holds authorization request fields and token response fields, filled from JSON by Gson, and
 * derives an expiry moment from the token lifetime.
 */
package it.pelralix.core.activities.enrollment.drs.connection

import com.google.gson.Gson

import it.pelralix.core.shared.extentions.Codable

import java.util.Calendar
import java.util.Date

class DRSAZAuthData: Codable {

    var authCode: String? = null
    var clientID: String? = null
    var redirectUri: String? = null

    var access_token: String = ""
    var expires_in: Int = 0
    var refresh_token: String = ""
    var token_type: String = ""

    companion object {
        /**
         * Prints the stack trace and returns null when Gson throws on malformed JSON.
         */
        fun fromJsonString(json: String): DRSAZAuthData? {
            return try {
                Gson().fromJson(json, DRSAZAuthData::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Recomputed from the current time on every read, so with expires_in 3600 it always reads one
     * hour after the call, not after parsing.
     */
    val expireDate: Date
        get() {
            val seconds = this.expires_in
            var calendar: Calendar = Calendar.getInstance()
            calendar.time = Date()
            calendar.add(Calendar.SECOND, seconds)
            return calendar.time
        }
}
