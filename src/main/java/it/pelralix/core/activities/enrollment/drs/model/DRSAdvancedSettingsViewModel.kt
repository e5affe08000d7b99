/*
 * Loads the appliance's DRS slots from the server and publishes them sorted, along with loading
 * and failure flags and an optional detergent-coverage warning. The caller must set appliance
 * before calling sync. countFabricTypes turns the returned slots into a per-fabric-type tally, and
 * computeWarningString turns that tally into a text. The warning is derived from the server list
 * as received, not from the sorted copy.
 */
package it.pelralix.core.activities.enrollment.drs.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import it.pelralix.core.CandyApplication
import it.pelralix.core.R
import it.pelralix.core.activities.enrollment.drs.connection.server.DRSFabricType
import it.pelralix.core.activities.enrollment.drs.connection.server.DRSServerRouter
import it.pelralix.core.activities.enrollment.drs.connection.server.DRSlotContainer
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.shared.VariableNN
import it.pelralix.core.shared.extentions.localized

class DRSAdvancedSettingsViewModel : ViewModel() {

    /**
     * Must be assigned before sync, because sync reads appliance.uid and a lateinit read before
     * assignment throws.
     */
    lateinit var appliance: CandyAppliance
    var slots = MutableLiveData<Array<DRSlotContainer>>()
    var isLoading = VariableNN<Boolean>(true)
    var cannotSync = VariableNN<Boolean>(false)
    var warningString = MutableLiveData<String>()

    val access_token: String
        get() {
            return CandyDataManager.loadToken(CandyApplication.getAppContext())
        }

    fun sync() {
        isLoading.value = true

        // On success, isLoading is cleared before slots and warningString are set. On failure,
        // cannotSync is raised and slots keeps its previous value.
        DRSServerRouter(access_token).getSlots(appliance.uid, success = {
            val sortedItems: List<DRSlotContainer> = it.sortedWith(DRSlotContainerComparator)

            isLoading.value = false
            slots.value = sortedItems.toTypedArray()

            countFabricTypes(it).also { print(it) }.also {
                warningString.value = computeWarningString(it)
            }


        }, failure = {
            println("❌")
            it.printStackTrace()

            isLoading.value = false
            cannotSync.value = true
        })
    }


    /**
     * Tallies how many slots cover each fabric type. Only slots whose isWasherSoftenerSlot is
     * exactly false count, and a slot listing several types adds one to each of them.
     */
    fun countFabricTypes(slots: Array<DRSlotContainer>): Map<DRSFabricType, Int> {
        val counter = HashMap<DRSFabricType, Int>()

        // Every enum value starts at zero, so a type that no slot covers still appears in the map
        // and can be reported as missing.
        DRSFabricType.values().forEach {
            counter.put(it, 0)
        }

        slots.forEach { slot ->
            if (slot.amazon_drs_slot.isWasherSoftenerSlot == false) {
                slot.amazon_drs_slot.fabricTypes().forEach { fabricType ->
                    val old: Int = counter.get(fabricType) ?: 0
                    counter.put(fabricType, old + 1)
                }
            }
        }

        return counter
    }

    /**
     * Returns null when no type has a count of 0 or above 1, so observers see no warning. For
     * example, {A:0, B:2, C:1} gives the no-detergent text followed by A's name, then a newline,
     * then the more-than-one text followed by B's name.
     */
    fun computeWarningString(counters: Map<DRSFabricType, Int>): String? {
        val empties: MutableList<DRSFabricType> = mutableListOf<DRSFabricType>()
        val doubles: MutableList<DRSFabricType> = mutableListOf<DRSFabricType>()
        for ((key, value) in counters.entries) {
            if (value == 0)
                empties.add(key)
            if (value > 1)
                doubles.add(key)
        }

        val warningStringArray: MutableList<String> = mutableListOf<String>()


        if (empties.size > 0) {
            // The type names are appended straight after the localized prefix and joined by
            // newlines.
            val warningString: String = StringBuilder(R.string.DRS_WARNING_NO_DETERGENT_FOR.localized())
                .append(empties.map { it.string }.joinToString("\n"))
                .toString()

            warningStringArray.add(warningString)
        }

        if (doubles.size > 0) {
            val warningString: String = StringBuilder(R.string.DRS_WARNING_MORE_THAN_ONE_DETERGENT_FOR.localized())
                .append(doubles.map { it.string }.joinToString("\n"))
                .toString()

            warningStringArray.add(warningString)
        }



        return warningStringArray.joinToString("\n").takeIf { it != "" }
    }
}
