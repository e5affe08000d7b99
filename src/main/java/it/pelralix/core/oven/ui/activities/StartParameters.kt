/*
 * Holds the parameters for starting a run: appliance, degrees, cycle and duration. It is mutable,
 * and Gson maps each field to its JSON key. Unset values stay null, except cycle (empty) and
 * duration (0).
 */
package it.pelralix.core.oven.ui.activities

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class StartParameters : Serializable {
    @SerializedName("appliance")
    var appliance: String? = null

    @SerializedName("degreesOriginal")
    var degreesOriginal: String? = null

    @SerializedName("cycleOriginal")
    var cycleOriginal: String? = null

    @SerializedName("degrees")
    var degrees: String? = null

    @SerializedName("cycle")
    var cycle: String = ""

    @SerializedName("duration")
    var duration: Int = 0

    companion object {
        /**
         * Fixed stream version that Java serialization checks when reading saved instances back.
         */
        private const val serialVersionUID = 1L
    }
}
