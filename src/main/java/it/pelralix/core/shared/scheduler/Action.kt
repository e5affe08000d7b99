/*
 * Serializable record of one scheduler operation, with optional resource id and event parameters.
 */
package it.pelralix.core.shared.scheduler

import kotlinx.serialization.Serializable

@Serializable
data class Action(val action: String, val resource_id: String? = null, val params: PushSchedulerEvent? = null)
