/*
 * Reads inventory items from persistence and moves them between sections or onto the grocery list.
 * Every call goes through Persistence with the application context. The date-filtered read is
 * built on top of the full read, so both return items in the same section order.
 */
package it.pelralix.core.fridge.repository

import io.reactivex.Single
import it.pelralix.core.CandyApplication
import it.pelralix.core.fridge.utils.inRange
import it.pelralix.core.models.FridgeShoppingListItem
import it.pelralix.core.models.RFInventoryItem
import it.pelralix.core.persistence.Persistence
import java.util.Date

object InventoryRepository {

    fun getInventory(): Single<List<RFInventoryItem>> {
        // Nothing is read until the Single is subscribed, and the three sections are read one
        // after another on the subscribing thread.
        return Single.create {
            val fridgeList: List<RFInventoryItem> = Persistence.getInventory(RFInventoryItem.Section.FRIDGE.value, CandyApplication.getAppContext())
            val freezerList: List<RFInventoryItem> = Persistence.getInventory(RFInventoryItem.Section.FREEZER.value, CandyApplication.getAppContext())
            val storageList: List<RFInventoryItem> = Persistence.getInventory(RFInventoryItem.Section.STORAGE.value, CandyApplication.getAppContext())

            // Items come out in fixed order: all fridge items, then freezer items, then storage
            // items.
            it.onSuccess(fridgeList + freezerList + storageList)
        }
    }

    fun getInventory(dateStart: Date, dateEnd: Date): Single<List<RFInventoryItem>> {
        // Filtering runs after all three sections are loaded, so it keeps their section order.
        return getInventory().map {
            it.filter { item ->
                item.gatDateNative().inRange(dateStart, dateEnd)
            }
        }
    }

    fun moveToGrocery(item: RFInventoryItem) {
        // insert 1 item
        val groceryItem = FridgeShoppingListItem()
        groceryItem.name = item.name
        Persistence.insertOrUpdateGroceryList(groceryItem,
            CandyApplication.getAppContext())

        // remove 1 items
        Persistence.removeInventoryItem(item, CandyApplication.getAppContext())
    }

    fun update(item: RFInventoryItem, section: RFInventoryItem.Section) {
        // The section is set on the object before saving, so the stored record carries the new
        // section.
        item.setSection(section)
        Persistence.saveRFInventory(item, CandyApplication.getAppContext())
    }
}
