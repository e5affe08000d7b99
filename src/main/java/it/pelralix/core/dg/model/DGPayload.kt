/*
 * Wrapper holding a list of Payload entries under the property name payload.
 */
package it.pelralix.core.dg.model

data class DGPayload (
    val payload : List<Payload>
)
