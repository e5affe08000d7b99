/*
 * Gson model for a food-locator JSON document made of a version, food categories and detail
 * records.
 */
package it.pelralix.core.fridge.models

import com.google.gson.annotations.SerializedName

class FoodLocatorResponse(
        @SerializedName("Version")
        val version: Int,
        @SerializedName("Categories")
        val categories: List<Category>,
        @SerializedName("Details")
        val details: List<Detail>
) {

    /**
     * The "Food Type" and "Detail Index" keys contain spaces. Only the annotation strings bind
     * these fields to the JSON, so Kotlin properties can be renamed freely.
     */
    class Category(
            @SerializedName("Food Type")
            val type: String,
            @SerializedName("Detail Index")
            val detailId: Int,
            @SerializedName("Name")
            val name: String,
            @SerializedName("Image")
            val image: String
    )

    /**
     * Index holds an integer, and Detail holds the text that is stored here as description.
     */
    class Detail(
            @SerializedName("Index")
            val id: Int,
            @SerializedName("Name")
            val name: String,
            @SerializedName("Image")
            val image: String,
            @SerializedName("Detail")
            val description: String
    )
}
