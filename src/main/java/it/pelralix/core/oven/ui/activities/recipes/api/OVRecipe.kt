/*
 * Gson-mapped recipe record whose computed properties derive display values from the raw fields:
 * season and category lists from separator-joined strings, image names from the filename, and a
 * localized program name from the oven mode.
 */
package it.pelralix.core.oven.ui.activities.recipes.api

import com.google.gson.annotations.SerializedName

import it.pelralix.core.shared.extentions.localized

import java.io.Serializable

class OVRecipe : Serializable {
    @SerializedName("cookingTime")
    var cookingTime = 0
    @SerializedName("keepHeat")
    var keepHeat: Boolean? = null
    @SerializedName("keepHeatContainer")
    var keepHeatContainer: String? = null
    @SerializedName("keepHeatTemperature")
    var keepHeatTemperature: Int? = null
    @SerializedName("preparationTime")
    var preparationTime = 0
    @SerializedName("quantity")
    var quantity: Int? = null
    @SerializedName("referenceCode")
    var referenceCode: String? = null
    @SerializedName("searchTags")
    var searchTags: List<String>? = null
    @SerializedName("value")
    var value = 0
    @SerializedName("identifier")
    var identifier = ""
    @SerializedName("name")
    var name = ""
    @SerializedName("seasonsString")
    var seasonsString = ""
    @SerializedName("course")
    var course = ""
    @SerializedName("filename")
    var filename = ""
    @SerializedName("ovenMode")
    var ovenMode = ""
    @SerializedName("categoriesString")
    var categoriesString = ""
    @SerializedName("unitOfMeasure")
    var unitOfMeasure = ""
    @SerializedName("cookingTypeString")
    var cookingTypeString = ""

    /**
     * Recomputed on each access from seasonsString, with no list cached, so edits to the string
     * show up at once.
     */
    val seasons: List<String>
        get() = stringToArray(seasonsString)


    val categories: List<String>
        get() = stringToArray(categoriesString)

    /**
     * Only one leading dot is stripped, e.g. ".x" gives "x" and a thumbName of "x-thumb"; any
     * other dots stay.
     */
    val imageName: String
        get() = filename.removePrefix(".")
    val thumbName: String
        get() = "$imageName-thumb"

    /**
     * Case-insensitive substring test, so any ovenMode containing "Static" or "STATIC" counts;
     * programName picks its localization key from this result.
     */
    val isStatic: Boolean
        get() = ovenMode.contains("static", true)

    val programName: String
        get() = if (isStatic) { localized("OV_PROG_NATURAL_CONVECTION") } else { localized("OV_PROG_CONVECTION_FAN") }

    /**
     * Appends the degree-Celsius suffix to the temperature property below.
     */
    val temperatureString: String
        get() = "$temperature°C"

    val timeString: String
        get() = "$cookingTime min"

    // Splits on the literal "\|" separator, trimming and lowercasing each part
    fun stringToArray(string: String): List<String> {
        return string.split("\\|").map{it.trim().lowercase()}
    }

    val temperature: Int
        get() = 0
}
