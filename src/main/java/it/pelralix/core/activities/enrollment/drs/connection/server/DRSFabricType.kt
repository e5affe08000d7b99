/*
 * Maps wash categories to integer codes, localized labels and an ordered detergent-slot preference
 * that is used to pick a default slot.
 */
package it.pelralix.core.activities.enrollment.drs.connection.server

import it.pelralix.core.shared.extentions.localized

enum class DRSFabricType(val rawValue: Int) {
    cottonAndWhiteResistant(1),
    syntheticsAndMixed(2),
    coloredsAndDark(3),
    rapidCycles(4),
    delicates(5),
    woolAndSilk(6)
    ;

    /**
     * Codes outside 1 to 6 fall back to cottonAndWhiteResistant.
     */
    companion object { fun with(value: Int) : DRSFabricType {
        return when (value) {
            1-> DRSFabricType.cottonAndWhiteResistant
            2-> DRSFabricType.syntheticsAndMixed
            3-> DRSFabricType.coloredsAndDark
            4-> DRSFabricType.rapidCycles
            5-> DRSFabricType.delicates
            6-> DRSFabricType.woolAndSilk
            else -> DRSFabricType.cottonAndWhiteResistant
        }
    }  }

    val string: String
        get() {
            // The key is built from the code, so coloredsAndDark (code 3) looks up
            // DRS_WASH_CLUSTER_3.
            return "DRS_WASH_CLUSTER_${rawValue}".localized()
        }

    val defaultSlots: List<DRSSlotType>
        get() {
            // Cotton puts powder first; every other category puts liquid first and powder last.
            when (this) {
                cottonAndWhiteResistant ->
                    return listOf(DRSSlotType.washerDetergentPowder, DRSSlotType.washerDetergentLiquid, DRSSlotType.washerDetergentTabs)
                else ->
                    return listOf(DRSSlotType.washerDetergentLiquid, DRSSlotType.washerDetergentTabs, DRSSlotType.washerDetergentPowder)
            }
        }

    fun defaultSlot(availableSlots: Array<DRSSlotType>) : DRSSlotType {
        // The first preference found in availableSlots wins, so cotton with liquid and tabs
        // available gives liquid. If none are available, the first preference is returned anyway.
        for (type in defaultSlots)
            if (type in availableSlots)
                return type
        return defaultSlots.first()
    }
}
