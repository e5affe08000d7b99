package it.pelralix.core.washer.axibianca.helper

/**
 * Drops every non-digit, e.g. "-1.5 min" becomes "15"; sign and decimal point are lost.
 */
fun String.digitsOnly(): String {
    return this.replace("[^0-9]".toRegex(), "")
}
