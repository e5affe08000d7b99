/*
 * Extension helpers for scheduled events: they build a star-joined identity key, find the
 * EventFeature whose value starts app_id, and wrap scheduling_rules in a PushSchedulerRules
 * object.
 */
@file:JvmName("ScheduledEventServerKt")

package it.pelralix.core.shared.scheduler

import kotlin.text.startsWith

// EXTENSIONS TOO.

/**
 * Key made of the event's identifying fields joined by "*"
 */
fun PushSchedulerEvent.localId(): String {
    return "${notification_type}*${app_id}*${target_id ?: ""}*${recipient_type}*${target_type}"
}

/**
 * Same key format as the PushSchedulerEvent overload, so keys from both types line up; a null
 * target_id becomes an empty segment.
 */
fun ScheduledEventModelServer.localId(): String {
    return "${notification_type}*${app_id}*${target_id ?: ""}*${recipient_type}*${target_type}"
}

val ScheduledEventModelServer.feature : EventFeature?
    get() {
        if (app_id == null) return null
        // The first match in declaration order wins if several values prefix app_id.
        for (feature in EventFeature.values()) {
          if (app_id.startsWith(feature.value)) return feature
        }
        return null
    }

val ScheduledEventModelServer.rules : PushSchedulerRules?
    get() {
        if (this.scheduling_rules == null) return null
        // A new wrapper is built on each read.
        val retVal = PushSchedulerRules()
        retVal.rules = this.scheduling_rules
        return retVal
    }
