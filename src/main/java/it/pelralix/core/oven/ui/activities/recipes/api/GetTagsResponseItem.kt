/*
 * Single entry of the nested tag map, carrying a name and an icon URL, each empty when the JSON
 * omits it.
 */
package it.pelralix.core.oven.ui.activities.recipes.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class GetTagsResponseItem : Serializable {
    @SerializedName("iconUrl")
    var iconUrl: String = ""
    @SerializedName("name")
    var name: String = ""

    companion object {
        private const val serialVersionUID = 1L
    }

}
