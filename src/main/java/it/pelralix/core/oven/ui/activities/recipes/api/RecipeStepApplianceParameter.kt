/*
 * Gson-mapped name-value string pair; RecipeStep finds temperature and time by name, ignoring
 * case.
 */
package it.pelralix.core.oven.ui.activities.recipes.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RecipeStepApplianceParameter : Serializable {
    @SerializedName("name")
    var name = ""

    @SerializedName("value")
    var value = ""

    companion object {
        private const val serialVersionUID = 1L
    }
}
