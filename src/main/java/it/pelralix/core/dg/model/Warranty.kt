/*
 * Holds one warranty record; Gson maps the JSON keys sf_user_id and created_at onto sfUserID and
 * date.
 */
package it.pelralix.core.dg.model

import com.google.gson.annotations.SerializedName

data class Warranty(
    val id: String,
    val serial: String,
    @SerializedName(value = "sf_user_id")
    val sfUserID: String,
    val status: String,
    @SerializedName(value = "created_at")
    val date: String
)
