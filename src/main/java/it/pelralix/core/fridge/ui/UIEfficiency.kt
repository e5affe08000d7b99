/*
 * Immutable holder for an average door count, an efficiency percentage and a hint string resource
 * id.
 */
package it.pelralix.core.fridge.ui

class UIEfficiency(
        val doorCountAverage: Int,
        val efficiencyPercentage: Float,
        val hintResId: Int
)
