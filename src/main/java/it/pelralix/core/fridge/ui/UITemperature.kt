/*
 * Holds fixed bounds and a mutable current value; freezer values are magnitudes.
 */
package it.pelralix.core.fridge.ui

class UITemperature(
    val min: Int,
    val max: Int,
    var current: Int
)
