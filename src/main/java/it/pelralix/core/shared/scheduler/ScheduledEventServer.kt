/*
 * Serializable wrapper holding one scheduled event model under scheduled_event.
 */
package it.pelralix.core.shared.scheduler

import kotlinx.serialization.Serializable

@Serializable
data class ScheduledEventServer (val scheduled_event : ScheduledEventModelServer) { }
