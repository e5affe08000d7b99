/*
 * Gson maps the JSON "_links" object into a string-keyed map of ActionLink entries, which stays
 * empty if the key is absent.
 */
package it.pelralix.core.oven.ui.activities.recipes.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.HashMap

class ActionsListResponse : Serializable {
    @SerializedName("_links")
    var _links: MutableMap<String, ActionLink> = HashMap()

    companion object {
        private const val serialVersionUID = 1L
    }
}
