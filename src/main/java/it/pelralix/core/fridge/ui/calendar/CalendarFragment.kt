/*
 * Shows a month calendar with a dot on each day that has expiring items, plus a count for the
 * current month. The fragment shares CalendarActivity's CalendarViewModel, asks it to refresh once
 * the view exists, and redraws the dots and the count whenever its LiveData emits. A tap on the
 * month container or on a day first asks the view model whether that range holds items. Only if it
 * does, a CalendarListFragment for the range is pushed onto the activity, titled with the range
 * start.
 */
package it.pelralix.core.fridge.ui.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import it.pelralix.core.R
import it.pelralix.core.fridge.ui.calendar.list.CalendarListFragment
import it.pelralix.core.fridge.utils.getCalendarFor
import it.pelralix.core.fridge.utils.getDateElements
import it.pelralix.core.fridge.utils.getDayDateRange
import it.pelralix.core.fridge.utils.getMonthDateRange
import it.pelralix.core.shared.extentions.localizeAndFromat
import java.text.SimpleDateFormat
import java.util.Date

class CalendarFragment : Fragment() {

    companion object {
        const val APPLIANCE_UID = "applianceUid"
        const val DATE_TO_SHOW = "date_to_show"

        fun newInstance(uid: String, dateToShow: Date?): CalendarFragment {
            val args = Bundle()
            args.putString(APPLIANCE_UID, uid)
            args.putSerializable(DATE_TO_SHOW, dateToShow)

            val fragment = CalendarFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var applianceUID: String
    private lateinit var currentMonthCount: TextView
    private lateinit var calendarView: MaterialCalendarView
    private lateinit var viewModel: CalendarViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing uid becomes an empty string, which is passed unchanged to
        // CalendarListFragment.
        applianceUID = arguments?.getString(APPLIANCE_UID) ?: ""

        // Any other host throws, which is what lets gotoCalendarList cast activity to
        // CalendarActivity without a check.
        when (activity) {
            is CalendarActivity ->
                activity?.let {
                    viewModel = ViewModelProviders.of(it).get(CalendarViewModel::class.java)
                }
            else ->
                throw RuntimeException("$context parent activity must be fridge.CalendarActivity")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_fridge_calendar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        currentMonthCount = view.findViewById(R.id.expire_text)

        view.findViewById<View>(R.id.expire_this_month_container)?.setOnClickListener {
            onClickExpiringThisMonth()
        }

        calendarView = view.findViewById(R.id.calendar)
        calendarView.selectedDate = getInitialDate()
        // CalendarDay months (material-calendarview 1.4) are 0-based, as getDayDateRange takes
        // them. A tap on 5 March passes month 2.
        calendarView.setOnDateChangedListener { _, date, _ ->
            onClickDate(date.year, date.month, date.day)
        }

        // refresh runs before the observers are attached; LiveData still hands its latest value to
        // an observer added later, so no result is lost.
        viewModel.refresh()
        observeLiveData()
    }

    private fun observeLiveData() {
        viewModel.calendarDayList.observe(this, Observer {
            // Each emission replaces the whole decorator set, so days that no longer have items
            // lose their dot instead of keeping a stale one.
            calendarView.removeDecorators()
            calendarView.addDecorator(CalendarDayDecorator(it))
        })
        viewModel.currentMonthItemCount.observe(this, Observer {
            currentMonthCount.text = R.string.FR_ELEMENTS.localizeAndFromat(it.toString())
        })
    }

    private fun onClickExpiringThisMonth() {
        // The tap does nothing when no items fall in the month.
        if(!viewModel.hasItemsInMonth()) return
        // "MMMM" prints the full month name of the range start, such as "MARCH" after uppercasing
        // in an English default locale.
        gotoCalendarList("MMMM", getMonthDateRange())
    }

    private fun onClickDate(
            year: Int,
            month: Int,
            dayOfMonth: Int
    ) {
        val range = getDayDateRange(year, month, dayOfMonth)
        // Days whose range holds no items ignore the tap.
        if(!viewModel.hasItemsInRange(range.first, range.second)) return
        gotoCalendarList("dd MMM", range)
    }

    private fun gotoCalendarList(dateFormatString: String, range: Pair<Date, Date>) {
        // The title uses the default locale and only the range start. With "dd MMM", a start of 5
        // March prints "05 Mar", which is pushed as "05 MAR".
        val dateText = SimpleDateFormat(dateFormatString).format(range.first)
        val listFragment = CalendarListFragment.newInstance(
                applianceUID,
                range.first,
                range.second
        )
        (activity as CalendarActivity)
                .pushFragment(listFragment, dateText.uppercase())
    }

    private fun getInitialDate(): CalendarDay {
        // A missing or null argument falls back to today's date.
        val dateToBeShown = arguments?.getSerializable(DATE_TO_SHOW) as Date? ?: return CalendarDay.today()
        val dateElements = getCalendarFor(dateToBeShown).getDateElements()
        // CalendarDay months are 0-based like Calendar.MONTH, so December stays 11.
        return CalendarDay.from(dateElements.first, dateElements.second, dateElements.third)
    }
}
