/*
 * Turns each entry of the subscription status map into a slot descriptor that is enabled exactly
 * when that slot is subscribed.
 */
@file:JvmName("DRSlotManagerKt")

package it.pelralix.core.activities.enrollment.drs.connection.server

import it.pelralix.core.activities.enrollment.drs.connection.DRSAZSubscriptionInfo

fun DRSAZSubscriptionInfo.slotDescriptors(): Array<AZSlotDescriptor> {

    return slotsSubscriptionStatus.map { (key, value) ->
        AZSlotDescriptor(identifier = key, isEnabled = value.subscribed)
    }
        .toTypedArray()
}
