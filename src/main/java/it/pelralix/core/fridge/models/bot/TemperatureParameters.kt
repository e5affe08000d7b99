/*
 * Decodes an appliance name and a signed temperature value. isFridge and isFreezer match the name
 * exactly, so any other or differently cased name makes both false.
 */
package it.pelralix.core.fridge.models.bot

import com.google.gson.annotations.SerializedName

import java.io.Serializable

internal class TemperatureParameters(
    @SerializedName("appliance") val type: String,
    @SerializedName("temperature") val temperature: Temperature) {
    val isFridge: Boolean get() = type == "fridge"
    val isFreezer: Boolean get() = type == "freezer"

    class Temperature(
        @SerializedName("temperature") val value: Int,
        @SerializedName("sign") val sign: String?) : Serializable
}
