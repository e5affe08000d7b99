/*
 * Orders slot containers for sorting, first by the active flag of each amazon_drs_slot and then by
 * the order position of the slot type looked up from slot_id.
 */
package it.pelralix.core.activities.enrollment.drs.model

import it.pelralix.core.activities.enrollment.drs.connection.server.DRSSlotType
import it.pelralix.core.activities.enrollment.drs.connection.server.DRSlotContainer
import it.pelralix.core.shared.extentions.int

import java.util.Comparator

class DRSlotContainerComparator {

    companion object : Comparator<DRSlotContainer> {
        override fun compare(a: DRSlotContainer, b: DRSlotContainer): Int {
            // When only one of the two slots is active, the result is the integer form of a's
            // active flag.
            if ((a.amazon_drs_slot.active == b.amazon_drs_slot.active) == false) {
                return a.amazon_drs_slot.active.int
            }
            val type_a = DRSSlotType.with(a.amazon_drs_slot.slot_id);
            val type_b = DRSSlotType.with(b.amazon_drs_slot.slot_id);
            return (type_a.orderPosition() < type_b.orderPosition()).int;
        }
    }
}
