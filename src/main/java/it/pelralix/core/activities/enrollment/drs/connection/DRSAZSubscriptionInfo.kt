/*
 * Maps slot keys to their subscription status, filled from JSON by Gson.
 */
package it.pelralix.core.activities.enrollment.drs.connection

import com.google.gson.Gson

import it.pelralix.core.shared.extentions.Codable

import java.util.HashMap

class DRSAZSubscriptionInfo: Codable {
    var slotsSubscriptionStatus: Map<String, DRSAZSlotSubscriptionStatus> = HashMap()

    companion object {
        // Any parse exception is printed and turned into a null result instead of being thrown to
        // the caller.
        fun fromJsonString(json: String): DRSAZSubscriptionInfo? {
            return try {
                Gson().fromJson(json, DRSAZSubscriptionInfo::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
