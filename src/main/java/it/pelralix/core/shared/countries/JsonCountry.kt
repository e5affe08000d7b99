/*
 * Gson target for one countries JSON entry; SerializedName maps the dial_code key onto dialCode.
 */
package it.pelralix.core.shared.countries

import com.google.gson.annotations.SerializedName

class JsonCountry(
    @SerializedName("code")
    val code: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("dial_code")
    val dialCode: String
)
