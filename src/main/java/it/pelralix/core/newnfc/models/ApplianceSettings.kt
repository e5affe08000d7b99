/*
 * Holds two appliance maintenance dates as strings, read by Gson from snake_case JSON keys.
 */
package it.pelralix.core.newnfc.models

import com.google.gson.annotations.SerializedName

data class ApplianceSettings(
    @SerializedName("clean_filter_last_date")
    var cleanFilterLastDate: String,

    @SerializedName("autoclean_last_date")
    var autocleanLastDate: String,

)
