/*
 * Pairs a nullable version number with a nullable JSON path; data class equality compares both.
 */
package it.pelralix.core.dg.model

data class AssetKey (
        val version: Int?,
        val jsonPath: String?
)
