/*
 * Bit values for the second option mask, tested against optionsMask2.
 */
package it.pelralix.core.washer.axibianca.helper

internal enum class WasherDualOption2(val rawValue: Int) {
    WasherDualOptionZoom (1)
}
