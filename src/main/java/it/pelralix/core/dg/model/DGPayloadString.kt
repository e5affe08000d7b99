/*
 * Wrapper holding a single PayloadStrings object under the property name payload.
 */
package it.pelralix.core.dg.model

data class DGPayloadString (
    val payload : PayloadStrings
)
