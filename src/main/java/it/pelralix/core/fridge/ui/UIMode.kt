/*
 * Pairs a feature type with a mutable selection flag that activeMode sets.
 */
package it.pelralix.core.fridge.ui

data class UIMode(
    val type: FeatureType,
    var isSelected: Boolean = false
)
