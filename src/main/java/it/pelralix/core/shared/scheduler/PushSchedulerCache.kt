/*
 * Serializable holder pairing scheduled server events with pending create, update and delete
 * queues.
 */
package it.pelralix.core.shared.scheduler

import kotlinx.serialization.Serializable

/**
 * Only scheduled can be reassigned; the queues keep their list but their contents can change.
 */
@Serializable
data class PushSchedulerCache(
    var scheduled: ArrayList<ScheduledEventModelServer>,
    val createQueue: ArrayList<PushSchedulerEvent>,
    val updateQueue: ArrayList<PushSchedulerEvent>,
    val deleteQueue: ArrayList<String>
)
