/*
 * Holds one scheduled notification record in serializable form, with its dates, times and
 * scheduling rules kept as unparsed strings.
 */
package it.pelralix.core.shared.scheduler

import kotlinx.serialization.Serializable

/**
 * Without custom names, each property name is used as its serialized key, so renaming a field
 * changes the expected snake_case format.
 */
@Serializable
data class ScheduledEventModelServer(
    val id: String,
    val notification_type: String,
    val notification_message: String,
    val app_info: String?,
    val app_id: String?,
    val due_date: String,
    val next_due_date: String?,
    val scheduled_date: String,
    val scheduled_time: String,
    val scheduling_rules: String?,
    val recipient_id: String?,
    val recipient_type: String,
    val target_type: String,
    val target_id: String?,
    val enabled: Boolean,
    val created_at: String,
    val updated_at: String
)
