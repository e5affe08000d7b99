/*
 * Holds one scheduled push event as a mutable, kotlinx-serializable record of strings; the date,
 * rules, target id and app info may be null.
 */
package it.pelralix.core.shared.scheduler

import kotlinx.serialization.Serializable

@Serializable
data class PushSchedulerEvent(
    var notification_type: String,
    var notification_message: String,
    var scheduled_date: String?,
    var scheduled_time: String,
    var scheduling_rules: String?,
    var target_id: String?,
    var recipient_type: String,
    var target_type: String,
    var app_info: String?,
    var app_id: String
)
