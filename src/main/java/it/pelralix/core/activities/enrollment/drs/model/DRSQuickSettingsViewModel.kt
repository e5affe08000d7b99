/*
 * Drives the quick DRS setup screen. It loads active slots through DRSSlotManager and lets the
 * user adjust each slot's remaining items and box size by index. It saves a slot to the server
 * only if that slot was edited. The index passed to every editing and saving method is a position
 * in the filtered, sorted slots array. Editors change the slot objects in place and record the
 * index in changedIndexes. saveChanges consults that set, and didSave updates savedIndexes and the
 * button flags. sync must run before any index method, because those methods return early while
 * slots is null.
 */
package it.pelralix.core.activities.enrollment.drs.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import it.pelralix.core.CandyApplication
import it.pelralix.core.activities.enrollment.drs.connection.server.DRSServerRouter
import it.pelralix.core.activities.enrollment.drs.connection.server.DRSSlot
import it.pelralix.core.activities.enrollment.drs.connection.server.DRSSlotManager
import it.pelralix.core.activities.enrollment.drs.connection.server.DRSSlotType
import it.pelralix.core.activities.enrollment.drs.connection.server.DRSlotContainer
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.shared.extentions.default_

class DRSQuickSettingsViewModel(
    appliance: CandyAppliance,
    val amazonAccessToken: String
): DRSViewModel(appliance) {

    val slots = MutableLiveData<Array<DRSlotContainer>>()
    var isLoading = MutableLiveData<Boolean>().default_(true)


    /**
     * Set of positions edited since loading. Using a set means repeated edits on the same slot add
     * nothing new.
     */
    var changedIndexes = MutableLiveData<Set<Int>>().default_(setOf())
    var savedIndexes = MutableLiveData<Set<Int>>().default_(setOf())


    var showSave = MutableLiveData<Boolean>().default_(false)
    var showAdvancedSettings = MutableLiveData<Boolean>().default_(false)
    var showNext = MutableLiveData<Boolean>().default_(false)




    /**
     * Starts a slot manager and observes its results on the given lifecycle owner. Inside run,
     * slots and cannotSync resolve on the manager, so this view model's own fields are reached
     * through the labelled this.
     */
    fun sync(lifecycleOwner: LifecycleOwner) {
        isLoading.postValue(true)

        DRSSlotManager(
            lifecycleOwner,
            appliance,
            access_token,
            amazonAccessToken,
            CandyApplication.getAppContext()
        ).run {
            slots.observe(lifecycleOwner) { slots ->
                if (slots == null) return@observe

                this@DRSQuickSettingsViewModel.isLoading.postValue(false)

                // Inactive slots are dropped and the rest are ordered by their DRSSlotType
                // position, which fixes the indexes used by every later call.
                val activeAndSortedSlots: Array<DRSlotContainer> = slots
                    .filter { it.amazon_drs_slot.active }
                    .sortedBy { DRSSlotType.with(it.amazon_drs_slot.slot_id).orderPosition() }
                    .toTypedArray()

                this@DRSQuickSettingsViewModel.slots.postValue(activeAndSortedSlots)

                val noSlots: Boolean = activeAndSortedSlots.size == 0
                val moreThanOneSlot: Boolean = activeAndSortedSlots.size > 1

                // Zero active slots hides all three actions. Exactly one shows Save and Advanced
                // Settings. Two or more shows only Next.
                showSave.postValue(!noSlots && !moreThanOneSlot)
                showAdvancedSettings.postValue(!noSlots && !moreThanOneSlot)
                showNext.postValue(!noSlots && moreThanOneSlot)
            }

            cannotSync.observe(lifecycleOwner) {
                this@DRSQuickSettingsViewModel.isLoading.postValue(false)
            }

            startSync()
        }
    }



    /**
     * Array.get throws for an index outside the filtered array; only a null array is handled by
     * returning.
     */
    fun remainingCount_plus(index: Int) {
        val slotContainer = slots.value?.get(index) ?: return

        val currentValue: Int = slotContainer.amazon_drs_slot.remainingItems()
        slotContainer.amazon_drs_slot.setRemainingItems(currentValue + 1)
        changedIndexes.postValue(changedIndexes.value?.plus(index))
    }


    fun remainingCount_minus(index: Int) {
        val slotContainer = slots.value?.get(index) ?: return

        // Keeps the count at 1 or more when using the minus button. Zero is reachable only through
        // noItemsValueChanged.
        if (slotContainer.amazon_drs_slot.remainingItems() > 1) {
            val currentValue: Int = slotContainer.amazon_drs_slot.remainingItems()
            slotContainer.amazon_drs_slot.setRemainingItems(currentValue - 1)
            changedIndexes.postValue(changedIndexes.value?.plus(index))
        }
    }


    fun boxSize_plus(index: Int) {
        val slotContainer = slots.value?.get(index) ?: return

        val currentValue: Int = slotContainer.amazon_drs_slot.boxSize()
        slotContainer.amazon_drs_slot.setBoxSize(currentValue + 1)
        changedIndexes.postValue(changedIndexes.value?.plus(index))
    }


    fun boxSize_minus(index: Int) {
        val slotContainer = slots.value?.get(index) ?: return

        // The box size must stay above DRSSlot.minimumBoxSize and strictly above the remaining
        // items. For example, box 5 with 5 remaining cannot shrink.
        if ( slotContainer.amazon_drs_slot.boxSize() > DRSSlot.minimumBoxSize ) {
            if ( slotContainer.amazon_drs_slot.boxSize() > slotContainer.amazon_drs_slot.remainingItems() ) {
                val currentValue: Int = slotContainer.amazon_drs_slot.boxSize()
                slotContainer.amazon_drs_slot.setBoxSize(currentValue - 1)
                changedIndexes.postValue(changedIndexes.value?.plus(index))
            }
        }
    }


    fun bottleValueChanged(value: Int, index: Int) {
        val slotContainer = slots.value?.get(index) ?: return

        // Values below 1 are ignored, so the typed entry cannot set the count to zero.
        if (value >= 1) {
            slotContainer.amazon_drs_slot.setRemainingItems(value)
            changedIndexes.postValue(changedIndexes.value?.plus(index))
        }
    }


    fun noItemsValueChanged(hasNoItems: Boolean, index: Int) {
        val slotContainer = slots.value?.get(index) ?: return

        if (hasNoItems) {
            // The current count is cached before zeroing, so unchecking can restore it through
            // uncacheOrSetDefaultRemainingItems.
            slotContainer.amazon_drs_slot.cacheRemainingItems()
            slotContainer.amazon_drs_slot.setRemainingItems(0)
        } else {
            slotContainer.amazon_drs_slot.uncacheOrSetDefaultRemainingItems()
        }
        changedIndexes.postValue(changedIndexes.value?.plus(index))
    }






    /**
     * An unchanged slot skips the network and counts as saved, but only when a success callback is
     * given; with null nothing is recorded. A changed slot is PUT to the server, and isLoading is
     * cleared on both outcomes before the caller's callback runs.
     */
    fun saveChanges(index: Int, success: (() -> Unit)?, failure: ((Error) -> Unit)?) {
        if (changedIndexes.value?.contains(index)!=true) {
            if (success!=null) {
                didSave(index)
                success.invoke()
            }
            return
        }

        isLoading.postValue(true)
        val slotContainer = this.slots.value?.get(index) ?: return


        val router = DRSServerRouter(access_token)

        router.put(slotContainer, appliance.uid, success = {
            isLoading.postValue(false)

            didSave(index)
            success?.invoke()

        }, failure = {
            it.printStackTrace()

            isLoading.postValue(false)

            failure?.invoke(it)
        })
    }


    /**
     * setValue updates synchronously and must run on the main thread, so the size check below
     * already sees the new index. With 3 slots, the second distinct saved index meets 2 >= 2,
     * which shows Save and Advanced Settings and hides Next.
     */
    fun didSave(index: Int) {
        savedIndexes.setValue(savedIndexes.value?.plus(index))
        val allSlots = this.slots.value ?: return
        if ((savedIndexes.value?.size ?: 0) >= (allSlots.size - 1)) {
            this.showAdvancedSettings.postValue(true)
            this.showSave.postValue(true)
            this.showNext.postValue(false)
        }
    }
}
