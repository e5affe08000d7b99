/*
 * Serializable recipe step: position, localized time and wattage, description, and whether the
 * step involves cooking.
 */
package it.pelralix.core.microwave.interfaces

import java.io.Serializable

interface RecipeStepInterface: Serializable {
    fun getPosition(): Int
    fun getMinutesLocalized(): String
    fun getWattLocalized(): String
    fun getDescription(): String
    fun getHasCooking(): Boolean

}
