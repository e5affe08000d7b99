/*
 * Families under which FeatureType entries are grouped; several entries can share one.
 */
package it.pelralix.core.fridge.ui

enum class FeatureGroup {
    ECO, SUPER_FREEZING, SUPER_COOLING, ICE_DRINK, ANTI_BACTERIAL
}
