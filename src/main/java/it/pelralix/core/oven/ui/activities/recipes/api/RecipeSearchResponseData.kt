/*
 * One page of recipe search results, together with the paging numbers that locate it within the
 * full result set.
 */
package it.pelralix.core.oven.ui.activities.recipes.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RecipeSearchResponseData : Serializable {
    @SerializedName("page")
    var page = 0

    @SerializedName("pageSize")
    var pageSize = 0

    @SerializedName("totalRecords")
    var totalRecords = 0

    /**
     * Treats page as counted from zero, so page 2 with pageSize 20 starts at index 40.
     */
    fun getFirstItemIndex(): Int {
        return page * pageSize
    }

    fun getLastItemIndex(): Int {
        return getFirstItemIndex() + results.size
    }

    @SerializedName("results")
    var results = emptyArray<RecipeSearchResponseItem>()

    /**
     * Compares against the end index of the current page; for example, 20 results on that page
     * give 60, and totalRecords 100 gives 99 > 60, so true.
     */
    fun getMoreItemsAvailable(): Boolean {
        if (totalRecords - 1 > getLastItemIndex()) {
            return true
        } else {
            return false
        }
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
