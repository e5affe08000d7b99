/*
 * Assigns each dryer setting the integer code compared against the dry value.
 */
package it.pelralix.core.washer.axibianca.helper

internal enum class CNYWasherDryerType(val rawValue: Int) {
    none(0),
    extra(1),
    ironing(2),
    wardrobe(3),
    cooldown(4),
    min120(5),
    min90(6),
    min60(7),
    min30(8)
}
