/*
 * Holds a drink-assistant request decoded by Gson. Beverage and container are enums mapped from
 * lowercase JSON names, and each constant carries a display key. Size, unit and starting
 * temperature stay raw strings, and getContainerKey joins size, unit and container key into one
 * label.
 */
package it.pelralix.core.fridge.models.bot

import com.google.gson.annotations.SerializedName

internal class SmartDrinkAssistantParameters(
    @SerializedName("beverage_type") val beverage: Beverage,
    @SerializedName("container") val container: Container,
    @SerializedName("size") var size: String,
    @SerializedName("unit_of_measurement") var unitOfMeasurement: String,
    @SerializedName("starting_temperature") val startingTemperature: String) {
    enum class Beverage(val key: String) {
        @SerializedName("wine") WINE("Wine"),
        @SerializedName("beer") BEER("Beer"),
        @SerializedName("spirit") SPIRIT("Spirits"),
        @SerializedName("soft_drink") SOFT_DRINK("Soft drink"),
        @SerializedName("juice") JUICE("Juice"),
        @SerializedName("water") WATER("Water")
    }

    enum class Container(val key: String) {
        @SerializedName("tin") TIN("Tin can"),
        @SerializedName("plastic") PLASTIC("Plastic bottle"),
        @SerializedName("glass") GLASS("Glass bottle"),
        @SerializedName("carton") CARTON("Carton package")
    }

    /**
     * Example: size 0.75, unit l and GLASS give "0,75 l Glass bottle", with the decimal point
     * turned into a comma.
     */
    fun getContainerKey(): String =
        size.replace('.', ',') + " " + unitOfMeasurement + " " + container.key
}
