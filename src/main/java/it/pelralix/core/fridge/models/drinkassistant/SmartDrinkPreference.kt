/*
 * Records a chosen drink type, container and temperature. It is stamped with its creation time and
 * an estimated finish time derived from a duration in minutes.
 */
package it.pelralix.core.fridge.models.drinkassistant

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

class SmartDrinkPreference(
        @SerializedName("type") val drinkType: DrinkType,
        @SerializedName("container") val drinkContainer: DrinkContainer,
        @SerializedName("temperature") val drinkTemperature: DrinkTemperature,
        durationInMinutes: Int) : Serializable {

    @SerializedName("date_started") val startedAt = Date()
    /**
     * For example, 30 minutes gives startedAt plus 1,800,000 ms.
     */
    @SerializedName("eta") val eta = Date(startedAt.time + durationInMinutes * 60 * 1000)
}
