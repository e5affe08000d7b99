/*
 * Recipe model filled by Gson, where each SerializedName gives the JSON key and the defaults stay
 * in place for keys that are missing. It is Serializable, so it can be passed whole between
 * Android components.
 */
package it.pelralix.core.hob.recipes

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class HobRecipe: Serializable {
    @SerializedName("id")
    var id: String = ""
    @SerializedName("title")
    var title: String = ""
    @SerializedName("course")
    var course: String = ""
    @SerializedName("image")
    var image: String = ""
    @SerializedName("ingredients_image")
    var ingredients_image: String = ""
    @SerializedName("portions")
    var portions: Int = 0
    @SerializedName("portions_unit")
    var portions_unit: String = ""
    @SerializedName("preparation_time")
    var preparation_time: Int = 0
    @SerializedName("cooking_time")
    var cooking_time: Int = 0
    @SerializedName("suggested_pan")
    var suggested_pan: String = ""
    /**
     * Stays null when the JSON has no ingredients, and the helpers treat null as no items.
     */
    @SerializedName("ingredients")
    var ingredients: Array<HobRecipeIngredient>? = null
    /**
     * May be null, and each helper that reads steps handles that case.
     */
    @SerializedName("steps")
    var steps: Array<HobRecipeStep>? = null
    @SerializedName("zone")
    var zone: Int = 0
    @SerializedName("position")
    var position: Int = 0


}
