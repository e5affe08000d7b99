/*
 * Holds the editable state of one replenishment slot for an appliance. Assigning `slot` copies its
 * values into observable fields, the plus and minus methods change them within limits, and
 * `slotValue` builds a new container from them for `save`. `refresh` forwards changes from
 * threshold, remaining count, box size, boxes count and userHasProduct, so an observer of it can
 * redraw on any of them. `appliance` is lateinit and must be assigned before `save` or `replenish`
 * is called.
 */
package it.pelralix.core.activities.enrollment.drs.model

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import it.pelralix.core.CandyApplication
import it.pelralix.core.activities.enrollment.drs.connection.server.DRSFabricType
import it.pelralix.core.activities.enrollment.drs.connection.server.DRSServerRouter
import it.pelralix.core.activities.enrollment.drs.connection.server.DRSSlot
import it.pelralix.core.activities.enrollment.drs.connection.server.DRSSlotType
import it.pelralix.core.activities.enrollment.drs.connection.server.DRSlotContainer
import it.pelralix.core.datamanager.CandyDataManager
import it.pelralix.core.models.appliances.CandyAppliance
import it.pelralix.core.shared.VariableNN

// ------------------------------------------------------
// DRS SLOT DETAIL VIEW MODEL
// ------------------------------------------------------
class DRSSlotDetailViewModel
    : ViewModel()
{
    lateinit var appliance: CandyAppliance
    var isEnabled: Boolean = false

    // Assigning a non-null container runs setup with it. Assigning null only clears the field and
    // leaves every copied value as it was.
    var slot: DRSlotContainer? = null

        set(value)
        {
            field = value

            value?.let {

                setup(it)
            }
        }

    var cells: VariableNN<Array<DRSSlotDetailTableViewCellType>> =
        VariableNN(arrayOf(
            DRSSlotDetailTableViewCellType.fabricTypes,
            DRSSlotDetailTableViewCellType.reorderLevel,
            DRSSlotDetailTableViewCellType.inventoryPrompt,
            DRSSlotDetailTableViewCellType.inventory,
            DRSSlotDetailTableViewCellType.save
        ))

    var title: VariableNN<String> = VariableNN("")
    var id: String = ""
    var slot_id: String = ""
    // Holds one flag per DRSFabricType value, filled in init. Index i stands for the fabric type
    // whose rawValue is i + 1, a mapping that both setup and selectedFabrics rely on.
    var clusterSelected: Array<VariableNN<Boolean>> = emptyArray()
    var threshold: VariableNN<Int> = VariableNN(0)
    var remainingCount: VariableNN<Int> = VariableNN(0)
    var boxSize: VariableNN<Int> = VariableNN(0)
    var boxesCount: VariableNN<Int> = VariableNN(0)
    var shouldSave: VariableNN<Boolean> = VariableNN(false)
    var userHasProduct: VariableNN<Boolean> = VariableNN(false)
    // Each source copies its own new value into refresh, so the value is whatever last changed,
    // typed as Any.
    val refresh: MediatorLiveData<Any> = MediatorLiveData()

    // Reads the stored token again on every access, so each router gets the current one.
    val access_token: String get()
    {
        return CandyDataManager.loadToken(CandyApplication.getAppContext())
    }

    // Init
    init
    {
        for (i in DRSFabricType.values().indices)
        {
            clusterSelected += VariableNN(false)
        }

        refresh.addSource(threshold) { refresh.value = it }
        refresh.addSource(remainingCount) { refresh.value = it }
        refresh.addSource(boxSize) { refresh.value = it }
        refresh.addSource(boxesCount) { refresh.value = it }
        refresh.addSource(userHasProduct) { refresh.value = it }

        // userHasProduct starts false, so the first row set holds order instead of inventory.
        // Changing userHasProduct.value later does not rebuild cells; this method has to be called
        // again for that.
        userHasProduct()
    }

    // Methods

    fun userHasProduct()
    {
        var cls : Array<DRSSlotDetailTableViewCellType>

        // With product the fourth row is inventory, without it the row is order; the other four
        // rows are the same in both cases.
        if (userHasProduct.value!!)
        {
            cls = arrayOf(
                DRSSlotDetailTableViewCellType.fabricTypes,
                DRSSlotDetailTableViewCellType.reorderLevel,
                DRSSlotDetailTableViewCellType.inventoryPrompt,
                DRSSlotDetailTableViewCellType.inventory,
                DRSSlotDetailTableViewCellType.save
            )
        }
        else
        {
            cls = arrayOf(
                DRSSlotDetailTableViewCellType.fabricTypes,
                DRSSlotDetailTableViewCellType.reorderLevel,
                DRSSlotDetailTableViewCellType.inventoryPrompt,
                DRSSlotDetailTableViewCellType.order,
                DRSSlotDetailTableViewCellType.save
            )
        }

        cells.value = cls
    }

    fun setup(aSlot : DRSlotContainer)
    {
        title.value = DRSSlotType.with(aSlot.amazon_drs_slot.slot_id).localized()
        id = aSlot.amazon_drs_slot.id
        slot_id = aSlot.amazon_drs_slot.slot_id
        isEnabled = aSlot.amazon_drs_slot.active

        // Flags are only ever set to true here and never cleared, so selections from an earlier
        // setup call remain. A fabric with rawValue 1 sets index 0.
        for (fabricType in aSlot.amazon_drs_slot.fabricTypes())
        {
            clusterSelected[fabricType.rawValue-1].value = true
        }

        threshold.value = aSlot.amazon_drs_slot.threshold()
        remainingCount.value = aSlot.amazon_drs_slot.remainingItems()
        boxSize.value = aSlot.amazon_drs_slot.boxSize()
        boxesCount.value = aSlot.amazon_drs_slot.boxesCount()

        // Any quantity above zero counts as having the product; zero or a negative value does not.
        userHasProduct.value = aSlot.amazon_drs_slot.quantity > 0
    }

    fun slotValue() : DRSlotContainer
    {
        val container = DRSlotContainer()
        val slot = DRSSlot()

        slot.id = this.id
        slot.slot_id = this.slot_id
        slot.setFabricTypes(selectedFabrics())
        slot.setThreshold(threshold.value!!)
        slot.setBoxSize(boxSize.value!!)

        // Without product, remaining items and boxes count are sent as 0, whatever values were
        // edited.
        if (userHasProduct.value!!)
        {
            slot.setRemainingItems(remainingCount.value!!)
            slot.setBoxesCount(boxesCount.value!!)
        }
        else
        {
            slot.setRemainingItems(0)
            slot.setBoxesCount(0)
        }

        slot.active = isEnabled

        container.amazon_drs_slot = slot
        return container
    }

    fun selectedFabrics() : Array<DRSFabricType>
    {
        var ret = emptyArray<DRSFabricType>()
        for ((index, e) in clusterSelected.withIndex())
        {
            if (e.value!!)
            {
                // Turns the index back into a type, e.g. index 0 gives DRSFabricType.with(1).
                ret += DRSFabricType.with(index + 1)
            }
        }

        return ret
    }

    fun threshold_plus()
    {
        // Threshold may rise only while below boxSize - 4. With boxSize 10 it stops at 6.
        if (threshold.value!! < boxSize.value!! - 4) { threshold.value = threshold.value!! + 1 }
        validate()
    }

    fun threshold_minus()
    {
        if (threshold.value!! > DRSSlot.minimumThrehsold) { threshold.value = threshold.value!! - 1 }
        validate()
    }

    fun remainingCount_plus()
    {
        // Remaining count can reach boxSize but never pass it.
        if (boxSize.value!! > remainingCount.value!!) { remainingCount.value = remainingCount.value!! + 1 }
        validate()
    }

    fun remainingCount_minus()
    {
        // Remaining count never drops below 1 through this method.
        if (remainingCount.value!! > 1) { remainingCount.value = remainingCount.value!! - 1 }
        validate()
    }

    fun boxSize_plus()
    {
        // Box size has no upper limit here. Only the lower limit applies, in boxSize_minus.
        boxSize.value = boxSize.value!! + 1
        validate()
    }

    fun boxSize_minus()
    {
        // A smaller box pulls the others down in validate. For example, boxSize 10→9 takes
        // threshold 6→5 and remaining 10→9.
        if (boxSize.value!! > DRSSlot.minimumBoxSize) { boxSize.value = boxSize.value!! - 1 }
        validate()
    }

    fun boxesCount_plus()
    {
        boxesCount.value = boxesCount.value!! + 1
        validate()
    }

    fun boxesCount_minus()
    {
        if (boxesCount.value!! > 0) { boxesCount.value = boxesCount.value!! - 1 }
        validate()
    }

    // Validation

    fun validate()
    {
        // Forces threshold to at most boxSize - 4; for example, boxSize 12 caps it at 8. This
        // clamp does not check the minimum threshold.
        if (threshold.value!! >= boxSize.value!! - 4)
        { threshold.value = boxSize.value!! - 4 }

        // Keeps remaining count at or below box size after any change to either value.
        if (remainingCount.value!! > boxSize.value!!)
        { remainingCount.value = boxSize.value!! }
    }

    // Server Calls

    fun save(success: () -> Unit, error: (Error) -> Unit)
    {
        val appliance = this.appliance
        val router = DRSServerRouter(access_token)
        val slot = slotValue()

        // Sends the rebuilt slot under the appliance uid. The success callback passes nothing on,
        // and a failure hands its Error to the caller.
        router.put(slotValue(), appliance.uid,
            success = { success() },
            failure = { error(it) }
        )
    }

    fun replenish(success: (String) -> Unit, error: (Error) -> Unit)
    {
        val appliance = this.appliance
        val slot = this.slot

        // If the slot, its inner slot or its id is missing, no request is made and neither
        // callback runs.
        slot?.let {

            slot.amazon_drs_slot?.let {
                slot.amazon_drs_slot.id?.let {

                    val router = DRSServerRouter(access_token)

                    // The string that the router returns on success is handed unchanged to the
                    // caller's success callback.
                    router.replenish(slot.amazon_drs_slot.id, appliance.uid,
                        success = { it -> success(it) } ,
                        failure = { error(it) }
                    )
                }
            }
        }
    }

    fun hasBoxControl() : Boolean
    {
        // A missing slot is looked up by an empty id. The result is false only when the type is
        // washerDetergentTabs.
        val slotID = slot?.amazon_drs_slot?.slot_id ?: ""
        val slotType = DRSSlotType.with(slotID)

        return (slotType != DRSSlotType.washerDetergentTabs)
    }
}
