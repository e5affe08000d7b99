/*
 * Holds the JSON "data" object as two nested levels of string keys that end in GetTagsResponseItem
 * values, and is empty when the key is missing.
 */
package it.pelralix.core.oven.ui.activities.recipes.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.HashMap

class GetTagsResponse : Serializable {
    @SerializedName("data")
    var data: Map<String, Map<String, GetTagsResponseItem>> = HashMap()

    companion object {
        private const val serialVersionUID = 1L
    }
}
