/*
 * Gson-mapped recipe step with text, a tool and optional oven settings; position defaults to 0,
 * and the nullable duration, mode and temperature stay null when omitted.
 */
package it.pelralix.core.oven.ui.activities.recipes.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OVRecipeStep : Serializable {
    @SerializedName("duration")
    var duration: Int? = null
    @SerializedName("ovenMode")
    var ovenMode: String? = null
    @SerializedName("ovenTemperature")
    var ovenTemperature: Int? = null
    @SerializedName("position")
    var position: Int = 0
    @SerializedName("recipeIdentifier")
    var recipeIdentifier: String = ""
    @SerializedName("text")
    var text: String = ""
    @SerializedName("tool")
    var tool: String = ""
}
