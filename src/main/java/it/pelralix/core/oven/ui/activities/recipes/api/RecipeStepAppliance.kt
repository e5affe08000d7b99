/*
 * Gson-mapped appliance part of a recipe step: its type, its model and an optional array of
 * name-value parameters.
 */
package it.pelralix.core.oven.ui.activities.recipes.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RecipeStepAppliance : Serializable {

    /**
     * A null array makes RecipeStep treat the step as not a cooking step.
     */
    @SerializedName("parameters")
    var parameters: Array<RecipeStepApplianceParameter>? = null

    @SerializedName("applianceType")
    var applianceType = ""

    @SerializedName("modelType")
    var modelType = ""

    companion object {
        private const val serialVersionUID = 1L
    }
}
