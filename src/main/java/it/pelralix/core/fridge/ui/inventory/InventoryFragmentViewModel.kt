/*
 * Holds the inventory list for the currently selected section, loaded from Persistence and shown
 * through LiveData. The list is created and first loaded lazily, when inventoryItem is first read.
 * After that, choosing a section, deleting, or moving an item to the shopping list reloads the
 * list for that section. Because the other methods dereference the backing data with !!,
 * inventoryItem has to be read before any of them is called.
 */
package it.pelralix.core.fridge.ui.inventory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import it.pelralix.core.CandyApplication
import it.pelralix.core.models.FridgeShoppingListItem
import it.pelralix.core.models.RFInventoryItem
import it.pelralix.core.persistence.Persistence

class InventoryFragmentViewModel : ViewModel() {
    /**
     * Stays null until inventoryItem is first read.
     */
    private var inventoryItemData: MutableLiveData<List<RFInventoryItem>>? = null
    val inventoryType: MutableLiveData<RFInventoryItem.Section> = MutableLiveData()
    lateinit var appliance_id: String
    val inventoryItem: LiveData<List<RFInventoryItem>>
        get() {
            if (inventoryItemData == null) {
                inventoryItemData = MutableLiveData<List<RFInventoryItem>>()
                loadItems()
            }
            return inventoryItemData!!
        }

    private fun loadItems(){
        // The section's ordinal is the key for the query. If no section is set it falls back to 0.
        inventoryItemData!!.value = Persistence.getInventory(inventoryType.value?.ordinal?:0, CandyApplication.getAppContext())
    }
    init{
        // Runs before any read of inventoryItem, so the first load uses the FRIDGE section.
        inventoryType.value = RFInventoryItem.Section.FRIDGE

    }


    public fun reloadItems(){
        loadItems()
    }
    fun selectType(type: RFInventoryItem.Section){
        inventoryType.setValue(type)
        reloadItems()
    }
    fun delete(item: RFInventoryItem){
        Persistence.removeInventoryItem(item, CandyApplication.getAppContext())
        inventoryItemData!!.value = Persistence.getInventory(inventoryType.value?.ordinal?:0, CandyApplication.getAppContext())
    }

    fun update(item: RFInventoryItem, section: RFInventoryItem.Section){
        item.section = section
        Persistence.saveRFInventory(item, CandyApplication.getAppContext())
        // re-emit the current list so observers refresh
        inventoryItemData!!.setValue(inventoryItemData!!.getValue());
    }

    fun move(item: RFInventoryItem){
        // Only the name is copied to the new shopping list entry. The item is saved to the grocery
        // list before it is removed from the inventory.
        var shoppingListItem = FridgeShoppingListItem()
        shoppingListItem.name = item.name
        Persistence.insertOrUpdateGroceryList(shoppingListItem, CandyApplication.getAppContext())
        Persistence.removeInventoryItem(item, CandyApplication.getAppContext())
        inventoryItemData!!.value = Persistence.getInventory(inventoryType.value?.ordinal?:0, CandyApplication.getAppContext())
    }

}
