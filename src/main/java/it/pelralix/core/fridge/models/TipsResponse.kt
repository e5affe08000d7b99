/*
 * Gson model for a tips JSON document: a version plus the "Result" array of tips.
 */
package it.pelralix.core.fridge.models

import com.google.gson.annotations.SerializedName

class TipsResponse(
        @SerializedName("Version")
        val version: Int,
        @SerializedName("Result")
        val tipList: List<Tip>
) {
    /**
     * This nested Tip differs from the models.Tip class, and inside this file the bare name Tip
     * means this nested class.
     */
    class Tip(
            @SerializedName("Priority")
            val priority: Int,
            @SerializedName("Category")
            val category: String,
            @SerializedName("Name")
            val name: String,
            @SerializedName("Image")
            val image: String,
            @SerializedName("Detail")
            val description: String
    )
}
