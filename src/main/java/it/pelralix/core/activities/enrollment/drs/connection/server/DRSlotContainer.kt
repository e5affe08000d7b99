/*
 * Wraps one server slot record under the amazon_drs_slot field, parses single records or arrays
 * from JSON, and picks the widget control that matches the slot's kind.
 */
package it.pelralix.core.activities.enrollment.drs.connection.server

import com.google.gson.Gson
import it.pelralix.core.activities.enrollment.drs.widget.DRSBoxControlType
import it.pelralix.core.shared.extentions.Codable

class DRSlotContainer : Codable {

    var amazon_drs_slot: DRSSlot = DRSSlot()


    companion object {
        fun fromJsonString(json: String) = Codable.fromJsonString(json, DRSlotContainer::class.java)
        // Any parse error is printed and turned into null, so callers must handle null rather than
        // catch exceptions.
        fun fromArray(json: String): Array<DRSlotContainer>? = try {

            Gson().fromJson(json, Array<DRSlotContainer>::class.java)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }


    }

    /**
     * Only powder slots get powderBox, but because DRSSlotType.with falls back to powder, an
     * unrecognized slot_id also gets powderBox.
     */
    fun boxControlType(): DRSBoxControlType {
        val slotType = DRSSlotType.with(amazon_drs_slot.slot_id)

        return when (slotType) {
            DRSSlotType.washerDetergentPowder -> DRSBoxControlType.powderBox
            else -> DRSBoxControlType.liquidBottle
        }

    }
}
