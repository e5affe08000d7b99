/*
 * Holds the custom attribute block of a decoded JWT body; Gson fills each property from the JSON
 * key named in its SerializedName annotation.
 */
package it.pelralix.core.salesforce.models

import com.google.gson.annotations.SerializedName

class JWTCustomAttributes(
    @field:SerializedName("PersonAccountId")
    val personAccountID: String,

    @field:SerializedName("ExternalSource")
    val externalSource: String?,

    @field:SerializedName("PrivacyUpdated")
    val isPrivacyUpdated: Boolean,

    @field:SerializedName("Country")
    val country: String?
)
