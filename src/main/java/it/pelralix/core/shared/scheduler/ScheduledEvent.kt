/*
 * Serializable wrapper carrying one PushSchedulerEvent under the key scheduled_event.
 */
package it.pelralix.core.shared.scheduler

import kotlinx.serialization.Serializable

@Serializable
data class ScheduledEvent(
    var scheduled_event: PushSchedulerEvent
)
