/*
 * Gson-mapped link holding a target and a method string, each left empty when the JSON omits it.
 */
package it.pelralix.core.oven.ui.activities.recipes.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ActionLink : Serializable {
    @SerializedName("href")
    var href = ""
    @SerializedName("method")
    var method = ""

    companion object {
        private const val serialVersionUID = 1L
    }
}
