/*
 * Holds the inventory list for one appliance and date range, the selection of a single row, and
 * the edit and move requests that the fragment observes. init stores the range and loads it. Every
 * action that changes data ends in refresh, which clears the selection and reloads from
 * InventoryRepository off the main thread. The same instance acts as the adapter's ItemListener.
 */
package it.pelralix.core.fridge.ui.calendar.list

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import it.pelralix.core.fridge.repository.InventoryRepository
import it.pelralix.core.fridge.ui.inventory.extension.delete
import it.pelralix.core.models.RFInventoryItem
import java.util.Date

class CalendarListViewModel : ViewModel(), CalendarListAdapter.ItemListener {

    //method init
    private lateinit var applianceUID: String
    private lateinit var dateStart: Date
    private lateinit var dateEnd: Date

    val inventoryList by lazy { MutableLiveData<List<RFInventoryItem>>() }
    var selectedItem: RFInventoryItem? = null
    val selectedItemPosition by lazy { MutableLiveData<Int?>() }
    val editItem by lazy { MutableLiveData<RFInventoryItem>() }
    val moveItem by lazy { MutableLiveData<RFInventoryItem>() }
    private val compositeDisposable = CompositeDisposable()

    /**
     * Must be called before refresh or any item action, because the lateinit fields are read
     * there.
     */
    fun init(applianceUID: String, dateStart: Date, dateEnd: Date) {
        this.applianceUID = applianceUID
        this.dateStart = dateStart
        this.dateEnd = dateEnd

        refresh()
    }

    fun refresh() {
        selectedItem = null
        selectedItemPosition.value = null

        // The query runs on the IO scheduler and delivers its result on the main thread; on error
        // only a log line is written and the previous list stays.
        compositeDisposable.add(
            InventoryRepository.getInventory(dateStart, dateEnd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<RFInventoryItem>>() {
                    override fun onSuccess(t: List<RFInventoryItem>) {
                        Log.d("CalendarListViewModel", "inventory retrieved successfully")
                        inventoryList.value = t
                    }

                    override fun onError(e: Throwable) {
                        Log.e("CalendarListViewModel", "error while getting inventory", e)
                    }
                })
        )
    }

    override fun onCleared() {
        // Disposing the pending query first keeps onSuccess from writing to inventoryList after
        // the view model is cleared.
        compositeDisposable.dispose()
        super.onCleared()
    }

    override fun isSelected(item: RFInventoryItem) = item == selectedItem

    override fun onClickItem(position: Int, item: RFInventoryItem) {
        // Tapping the selected row again deselects it, and the position is posted either way:
        // tapping row 2 twice posts 2 both times, and setValue still notifies, so the fragment
        // redraws.
        selectedItem = if (selectedItem == item) null else item
        selectedItemPosition.value = position
    }

    override fun onClickEditItem(item: RFInventoryItem) {
        // Resetting the position redraws the rows, but selectedItem keeps its value.
        selectedItemPosition.value = null
        editItem.value = item
    }

    override fun onClickMoveItem(item: RFInventoryItem) {
        selectedItemPosition.value = null
        moveItem.value = item
    }

    override fun onClickDeleteItem(item: RFInventoryItem) {
        // applianceUID is needed only here; the list itself is queried by dates alone.
        item.delete(applianceUID)
        refresh()
    }

    fun move(item: RFInventoryItem) {
        InventoryRepository.moveToGrocery(item)
        refresh()
    }

    fun update(item: RFInventoryItem, section: RFInventoryItem.Section) {
        InventoryRepository.update(item, section)
        refresh()
    }
}
