/*
 * Pairs a slot identifier with a mutable enabled flag.
 */
package it.pelralix.core.activities.enrollment.drs.connection.server

class AZSlotDescriptor(var identifier: String, var isEnabled: Boolean)
