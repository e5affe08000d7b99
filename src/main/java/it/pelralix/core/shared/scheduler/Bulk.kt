/*
 * Serializable wrapper that carries a list of Action entries as one batch.
 */
package it.pelralix.core.shared.scheduler

import kotlinx.serialization.Serializable

@Serializable
data class Bulk(val operations: List<Action>)
