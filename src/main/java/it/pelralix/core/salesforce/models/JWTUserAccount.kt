/*
 * Maps the JSON body of an encoded JWT onto a user account, including the nested custom attributes
 * and the expiration time. The companion parse function hands the token to SFJWTParser, reads its
 * "body" entry as a string and lets Gson build the object. It returns null instead of throwing
 * when given null or on any failure.
 */
package it.pelralix.core.salesforce.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import it.pelralix.core.salesforce.SFJWTParser

class JWTUserAccount(
    @field:SerializedName("zoneinfo")
    val zoneInfo: String,

    @field:SerializedName("preferred_username")
    val preferredUserName: String,

    @field:SerializedName("given_name")
    val givenName: String,

    @field:SerializedName("locale")
    val locale: String,

    @field:SerializedName("custom_attributes")
    val customAttributes: JWTCustomAttributes,

    @field:SerializedName("exp")
    val expirationTime: Long
    )
{
    companion object {
        fun parse(encodedJWT: String?) : JWTUserAccount? {
            if (encodedJWT == null) {
                return null
            }
            try {
                val jsonJWT = SFJWTParser.Companion.parse(encodedJWT)
                // A missing or non-string body makes this cast throw, and the catch below turns
                // that into null.
                val jsonString = jsonJWT.get("body") as String
                return Gson().fromJson(jsonString, JWTUserAccount::class.java)
            } catch (e: Exception) {
                return null
            }
        }
    }
}
