/*
 * Gson-mapped cooking step whose time, power and step type fields come as raw strings in two
 * variants, suffixed 15 and 9, and are internal so only this module reads them.
 */
package it.pelralix.core.hob.recipes

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class HobRecipeStep: Serializable {
    @SerializedName("position")
    var position: Int = 0

    @SerializedName("text")
    var text: String = ""

    @SerializedName("time_15")
    internal var time_15String: String? = null

    @SerializedName("power_15")
    internal var power_15String: String? = null

    @SerializedName("step_type")
    internal var stepType: String? = null

    @SerializedName("time_9")
    internal var time_9String: String? = null

    @SerializedName("power_9")
    internal var power_9String: String? = null

    @SerializedName("recipe_id")
    var recipe_id: String = ""

    /**
     * Nullable so that it stays null when the JSON leaves the field out.
     */
    @SerializedName("step_type_enum")
    internal var stepTypeEnum: Int? = null
}
