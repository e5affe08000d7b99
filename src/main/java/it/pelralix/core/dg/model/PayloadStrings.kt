/*
 * Pairs a language AssetKey with a fallback one; either may be null.
 */
package it.pelralix.core.dg.model

data class PayloadStrings(
    val language: AssetKey?,
    val languageFallback: AssetKey?
)
