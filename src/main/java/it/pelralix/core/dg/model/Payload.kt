/*
 * Holds one string-only record read by Gson; @SerializedName maps the JSON keys PK and SK onto pk
 * and sk.
 */
package it.pelralix.core.dg.model

import com.google.gson.annotations.SerializedName

data class Payload(
    val value: String,
    val createdAt: String,
    @SerializedName(value = "SK")
    val sk: String,
    @SerializedName(value = "PK")
    val pk: String,
    val id: String,
    val key: String,
    val type: String
)
