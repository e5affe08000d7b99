/*
 * Holds the inventory item being edited in a LiveData and applies each edit to it, then reassigns
 * the same object so observers redraw. setId must be called first, since every setter changes
 * item.value and does nothing while it is null. save then writes the item for the stored appliance
 * id.
 */
package it.pelralix.core.fridge.ui.inventory.add

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import it.pelralix.core.CandyApplication
import it.pelralix.core.fridge.ui.inventory.extension.save
import it.pelralix.core.models.RFInventoryItem
import it.pelralix.core.persistence.Persistence

import java.util.Calendar
import java.util.Date

class InventoryEditAddViewModel : ViewModel() {

    val item: MutableLiveData<RFInventoryItem> = MutableLiveData()
    var applianceId: String? = null

    // Mark: RFInventoryItem Property Setters
    fun setType(type: Int) {
        // Indices at or beyond the number of sections are ignored, leaving the item unchanged.
        if (type >= RFInventoryItem.Section.values().size) {
            return
        }
        val section = RFInventoryItem.Section.values()[type]
        item.value?.section = section

        // Changing section always resets the expiry to that section's default, overwriting a date
        // chosen earlier.
        setDate(getDateForSection(section))
    }

    fun setDate(date: Date) {
        item.value?.setExpiredDate(date)
        // Reassigning the same object notifies observers, which changing its fields alone would
        // not do.
        item.value = item.value
    }

    fun setName(name: String?) {
        if (name == null || name.length == 0) {
            return
        }

        item.value?.label = name
        item.value = item.value
    }

    fun setId(variable: Int?) {
        val variableInt = variable ?: 0
        var old: RFInventoryItem?
        if (variableInt != 0) {
            // Id 0 means a new item; a stored id is looked up, and a failed lookup also falls
            // through to a fresh item.
            old = Persistence.getInventoryItem(variableInt, CandyApplication.getAppContext())
        } else {
            old = null
        }

        // New items default to the fridge expiry
        if (old == null) {
            old = RFInventoryItem()
            old.setExpiredDate(getDateForSection(RFInventoryItem.Section.FRIDGE))
        }
        this.item.value = old
    }

    // Mark: Instance Methods
    fun save() {
        // Both the item and the appliance id must be present, otherwise nothing is written.
        if (item.value == null) { return }
        if (applianceId == null) { return }

        item.value?.save(applianceId!!)
    }

    // Mark: Helper

    private fun getDateForSection(section: RFInventoryItem.Section): Date {
        val cal = Calendar.getInstance()
        cal.time = Date()

        let {
            // Default shelf life counted from now: for example FRIDGE adds 7 days, while FREEZER
            // and STORAGE add 90.
            val duration = when (section) {
                RFInventoryItem.Section.FRIDGE -> Calendar.DATE to 7
                RFInventoryItem.Section.FREEZER -> Calendar.DATE to 90
                RFInventoryItem.Section.STORAGE -> Calendar.DATE to 90
            }
            cal.add(duration.first, duration.second)
        }

        return cal.time
    }
}
