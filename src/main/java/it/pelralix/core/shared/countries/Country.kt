/*
 * Immutable holder of a country's code, display name and dial code, built by CountryCodesHelper
 * from parsed JSON entries.
 */
package it.pelralix.core.shared.countries

class Country(
    val code: String,
    val name: String,
    val dialCode: String
)
