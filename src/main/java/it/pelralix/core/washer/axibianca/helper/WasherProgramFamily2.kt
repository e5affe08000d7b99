/*
 * Program families that decide which duration-table rows a program may match.
 */
package it.pelralix.core.washer.axibianca.helper

internal enum class WasherProgramFamily2 {
    wash,
    dry,
    washDry,
    steam,
    washSteam
}
