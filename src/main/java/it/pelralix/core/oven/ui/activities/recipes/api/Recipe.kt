/*
 * Holds one recipe as Gson reads it from JSON, each property filled from the key named in its
 * SerializedName annotation. Properties with a default keep it when the key is absent, and the
 * nullable ones stay null. The recipe's cooking data lives in portions, whose RecipePortion items
 * carry the steps and ingredients. The class is Serializable, so Java serialization can write a
 * recipe out along with its portions.
 */
package it.pelralix.core.oven.ui.activities.recipes.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Recipe : Serializable {
    @SerializedName("exclusivePreco")
    var exclusivePreco = false

    @SerializedName("exclusiveSteam")
    var exclusiveSteam = false

    @SerializedName("ingredientsImage")
    var ingredientsImage: String? = null

    @SerializedName("id")
    var id: String = ""

    @SerializedName("alternativeId")
    var alternativeId: String = ""

    @SerializedName("image")
    var image: String = ""

    @SerializedName("title")
    var title = ""

    @SerializedName("modelType")
    var modelType = ""

    @SerializedName("culture")
    var culture = ""

    @SerializedName("mainIngredient")
    var mainIngredient = ""

    @SerializedName("cookingType")
    var cookingType = ""

    @SerializedName("courses")
    var courses = emptyArray<String>()

    @SerializedName("seasons")
    var seasons = emptyArray<String>()

    @SerializedName("tags")
    var tags = emptyArray<String>()

    @SerializedName("cost")
    var cost = ""

    /**
     * Nullable, unlike the flags above, so a missing value stays null rather than reading as
     * false.
     */
    @SerializedName("keepHeat")
    var keepHeat: Boolean? = null

    @SerializedName("keepHeatTemperature")
    var keepHeatTemperature: Int? = null

    @SerializedName("keepHeatContainer")
    var keepHeatContainer: String? = null

    @SerializedName("nutritionalValue")
    var nutritionalValue: Int? = null

    @SerializedName("referenceCode")
    var referenceCode: String? = null

    /**
     * Each portion has its own times, steps and ingredients; an empty array leaves the recipe with
     * none.
     */
    @SerializedName("portions")
    var portions = emptyArray<RecipePortion>()

    companion object {
        // Java serialization compares this value on read, so changing it makes streams written
        // before the change unreadable.
        private const val serialVersionUID = 1L
    }
}
