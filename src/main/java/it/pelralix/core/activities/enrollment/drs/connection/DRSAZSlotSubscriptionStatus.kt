/*
 * Per-slot flag saying whether that slot is subscribed, false by default.
 */
package it.pelralix.core.activities.enrollment.drs.connection

import it.pelralix.core.shared.extentions.Codable

class DRSAZSlotSubscriptionStatus: Codable {
    var subscribed: Boolean = false
}
