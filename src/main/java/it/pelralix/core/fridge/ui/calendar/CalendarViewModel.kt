/*
 * Loads the inventory from InventoryRepository off the main thread. It derives the calendar days
 * that hold items and a count of items dated in the current month, then publishes all three
 * results through LiveData on the main thread. Each call to refresh starts one load, and its
 * subscription is held in a CompositeDisposable that onCleared disposes. hasItemsInMonth and
 * hasItemsInRange answer from whatever the last successful load published, so both return false
 * until a load completes.
 */
package it.pelralix.core.fridge.ui.calendar

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prolificinteractive.materialcalendarview.CalendarDay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import it.pelralix.core.fridge.repository.InventoryRepository
import it.pelralix.core.fridge.utils.getCalendarDaysWithInventoryItem
import it.pelralix.core.fridge.utils.inRange
import it.pelralix.core.models.RFInventoryItem
import java.util.Calendar
import java.util.Date

class CalendarViewModel : ViewModel() {
    val inventoryList: MutableLiveData<List<RFInventoryItem>> by lazy { MutableLiveData<List<RFInventoryItem>>() }
    val calendarDayList: MutableLiveData<List<CalendarDay>> by lazy { MutableLiveData<List<CalendarDay>>() }
    val currentMonthItemCount: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val errorLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    var selectedItem: RFInventoryItem? = null
    private val compositeDisposable = CompositeDisposable()
    /**
     * Month index (0-based, January is 0) read once when the ViewModel is created; refresh
     * compares against this value, not against the month at the time refresh runs.
     */
    private val currentMonth = Calendar.getInstance().get(Calendar.MONTH)

    fun refresh() {
        // Each call adds a new subscription and leaves earlier ones running, so overlapping
        // refreshes each publish their results when they finish.
        compositeDisposable.add(InventoryRepository.getInventory()
                    .map { list ->
                        Triple(
                            list,
                            getCalendarDaysWithInventoryItem(list),
                            list.filter {
                                // Only the month field is compared, so when currentMonth is March
                                // (2), an item dated in March of any year is counted.
                                Calendar.getInstance().apply { time = it.gatDateNative() }.get(
                                    Calendar.MONTH
                                ) == currentMonth
                            }.size // items in the current month
                        )
                    }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<Triple<
                        List<RFInventoryItem>, // inventory
                        List<CalendarDay>, // calendar days
                        Int // items in the current month
                        >>() {
                override fun onSuccess(t: Triple<
                        List<RFInventoryItem>, // inventory
                        List<CalendarDay>, // calendar days
                        Int // items in the current month
                        >) {
                    Log.d("CalendarViewModel", "inventory retrieved successfully")
                    // observeOn delivers this on the main thread, so setting value directly is
                    // allowed. The three fields are set one after another, so an observer of
                    // inventoryList may still read the previous calendar days and count.
                    inventoryList.value = t.first
                    calendarDayList.value = t.second
                    currentMonthItemCount.value = t.third
                }

                // Failures are only logged; the LiveData fields keep the values from the last
                // successful load.
                override fun onError(e: Throwable) {
                    Log.e("CalendarViewModel", "error while getting inventory", e)
                }
            }))
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    fun hasItemsInMonth(): Boolean {
        return currentMonthItemCount.value.let {
             // A count from a load is used directly: 0 gives false, 3 gives true. While the count
             // is null, the code falls back to any calendar day in today's month; that list is
             // also empty before any load, so the result is false.
             when {
                 it != null && it  >= 0 -> it > 0
                 else -> calendarDayList.value.orEmpty().any { day -> day.month == CalendarDay.today().month }
             }
        }
    }

    /**
     * Each item's date is checked with inRange against the given bounds; an empty or not yet
     * loaded list returns false.
     */
    fun hasItemsInRange(startDate: Date, endDate: Date): Boolean =
        inventoryList.value.orEmpty().any { it.gatDateNative().inRange(startDate, endDate) }
}
