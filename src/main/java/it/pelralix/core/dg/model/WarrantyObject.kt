/*
 * Wraps one Warranty, matching JSON where the record sits inside a warranty field.
 */
package it.pelralix.core.dg.model

data class WarrantyObject(
    val warranty: Warranty
)
