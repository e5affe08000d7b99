/*
 * Subscription states, with no values attached beyond their declaration order.
 */
package it.pelralix.core.washer.zelig.helpers

enum class ZeligSubscriptionStatus {
    Unknown,
    Suspended,
    Enrolled,
    Undefined,
    NoSubscription,
    Inactive,
    Active,
    Redeemed,
    Error
}
