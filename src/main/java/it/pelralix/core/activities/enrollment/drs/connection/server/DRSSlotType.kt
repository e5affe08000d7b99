/*
 * Defines the washing-machine detergent and softener slot kinds, keyed by the raw strings
 * exchanged with the server, and turns each kind into user-facing text. Raw strings become kinds
 * through with, display order comes from typesOrder, and the remaining methods pick a localization
 * key per kind and, where a count is involved, format it. Every when is exhaustive over the four
 * constants, so adding a constant means adding a branch to each of them.
 */
package it.pelralix.core.activities.enrollment.drs.connection.server

import it.pelralix.core.R
import it.pelralix.core.shared.extentions.Codable
import it.pelralix.core.shared.extentions.localized
import it.pelralix.core.shared.extentions.localizeAndFromat

enum class DRSSlotType(val rawValue: String) : Codable {

    washerDetergentPowder("washer_powder"),
    washerDetergentLiquid("washer_liquid"),
    washerDetergentTabs("washer_tabs"),
    washerSoftener("washer_softener");

    companion object {

        /**
         * Returns the raw value of every constant in declaration order, whatever applianceType is
         * passed.
         */
        fun strings(applianceType: String): List<String> {
            return values().map { slot ->
                slot.rawValue
            }
        }

        /**
         * Fixed display order used by orderPosition; here it matches declaration order.
         */
        fun typesOrder(): List<DRSSlotType> {
            return listOf(
                washerDetergentPowder,
                washerDetergentLiquid,
                washerDetergentTabs,
                washerSoftener

            )
        }

        /**
         * indexOf gives the zero-based index, so powder is 0 and softener is 3; a type missing
         * from typesOrder would give -1.
         */
        fun orderPosition(type: DRSSlotType): Int {
            return DRSSlotType.typesOrder().indexOf(type)
        }

        // Unknown values fall back to powder detergent
        fun with(value: String): DRSSlotType {
            val slotValue = value.lowercase()
            if (slotValue == washerDetergentPowder.rawValue) return washerDetergentPowder
            if (slotValue == washerDetergentLiquid.rawValue) return washerDetergentLiquid
            if (slotValue == washerDetergentTabs.rawValue) return washerDetergentTabs
            if (slotValue == washerSoftener.rawValue) return washerSoftener
            return washerDetergentPowder
        }
    }

    fun orderPosition(): Int = DRSSlotType.orderPosition(this)

    fun applianceType(): String = "washer"

    /**
     * Resolves text keys by name, unlike the question methods below, which use R.string resource
     * ids.
     */
    fun localized(): String = when (this) {
        washerDetergentPowder -> "DRS_SLOT_WM_POWDER_DETERGENT".localized()
        washerDetergentLiquid -> "DRS_SLOT_WM_LIQUID_DETERGENT".localized()
        washerDetergentTabs -> "DRS_SLOT_WM_TABS_DETERGENT".localized()
        washerSoftener -> "DRS_SLOT_WM_SOFTENER".localized()
    }

    /**
     * Keeps the fabric types whose default slot, chosen from the slots actually available, is this
     * slot, so the result can change with availableSlots and may be empty.
     */
    fun defaultFabricTypes(availableSlots: Array<DRSSlotType>): Array<DRSFabricType> {
        return DRSFabricType.values().filter { fabric ->
            fabric.defaultSlot(availableSlots) == this
        }.toTypedArray()
    }


    fun containerCapacityQuestion(): String = when (this) {
        washerDetergentPowder -> R.string.DRS_HOW_BIG_QUESTION_BOX.localized()
        washerDetergentLiquid -> R.string.DRS_HOW_BIG_QUESTION_BOTTLE.localized()
        washerDetergentTabs -> R.string.DRS_HOW_BIG_QUESTION_TABS.localized()
        washerSoftener -> R.string.DRS_HOW_BIG_QUESTION_BOTTLE.localized()

    }

    fun containersQuantityQuestion(): String = when (this) {
        washerDetergentPowder -> R.string.DRS_HOW_MANY_QUESTION_BOX.localized()
        washerDetergentLiquid -> R.string.DRS_HOW_MANY_QUESTION_BOTTLE.localized()
        washerDetergentTabs -> R.string.DRS_HOW_MANY_QUESTION_BOX.localized()
        washerSoftener -> R.string.DRS_HOW_MANY_QUESTION_BOTTLE.localized()
    }

    /**
     * Any quantity of 1 or less, including 0 and negatives, selects the singular key; for example
     * tabs with 3 selects DRS_TABS formatted with "3", and powder with 0 selects DRS_WASH with
     * "0".
     */
    fun containerQuantityTypeLocalized(quanity: Int): String {

        val localizableKey =
            when (this) {
                washerDetergentPowder ->
                    if (quanity <= 1) R.string.DRS_WASH
                    else R.string.DRS_WASHES

                washerDetergentLiquid ->
                    if (quanity <= 1) R.string.DRS_WASH
                    else R.string.DRS_WASHES

                washerDetergentTabs ->
                    if (quanity <= 1) R.string.DRS_TAB
                    else R.string.DRS_TABS

                washerSoftener ->
                    if (quanity <= 1) R.string.DRS_WASH
                    else R.string.DRS_WASHES
            }

        return localizableKey.localizeAndFromat(quanity.toString())
    }

    /**
     * Uses the same singular and plural rule as containerQuantityTypeLocalized, with the
     * remaining-count keys.
     */
    fun remaining(quanity: Int): String {
        val localizableKey =
            when (this) {
                washerDetergentPowder ->
                    if (quanity <= 1) R.string.DRS_REMAINING_WASH
                    else R.string.DRS_REMAINING_WASHES

                washerDetergentLiquid ->
                    if (quanity <= 1) R.string.DRS_REMAINING_WASH
                    else R.string.DRS_REMAINING_WASHES

                washerDetergentTabs ->
                    if (quanity <= 1) R.string.DRS_REMAINING_TAB
                    else R.string.DRS_REMAINING_TABS

                washerSoftener ->
                    if (quanity <= 1) R.string.DRS_REMAINING_WASH
                    else R.string.DRS_REMAINING_WASHES


            }

        return localizableKey.localizeAndFromat(quanity.toString())
    }


    fun selectOrSwipeContainerLocalized(): String {
        return when (this) {
            washerDetergentPowder -> "DRS_SELECT_OR_SWIPE_BOTTLE".localized()
            washerDetergentLiquid -> "DRS_SELECT_OR_SWIPE_BOTTLE".localized()
            washerDetergentTabs -> "DRS_WHO_MUCH_PRODUCT_QUESTION_BOX".localized()
            washerSoftener -> "DRS_SELECT_OR_SWIPE_BOTTLE".localized()
        }
    }


    /**
     * Tabs use the box wording; the other three kinds share the bottle wording.
     */
    fun howMuchOroductQuestionLocalized(): String {
        return when (this) {
            washerDetergentPowder -> "DRS_WHO_MUCH_PRODUCT_QUESTION_BOTTLE".localized()
            washerDetergentLiquid -> "DRS_WHO_MUCH_PRODUCT_QUESTION_BOTTLE".localized()
            washerDetergentTabs -> "DRS_WHO_MUCH_PRODUCT_QUESTION_BOX".localized()
            washerSoftener -> "DRS_WHO_MUCH_PRODUCT_QUESTION_BOTTLE".localized()
        }
    }


}
