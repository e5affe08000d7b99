/*
 * Builds date ranges and calendar-view days in the default time zone: day and month ranges run
 * from 00:00:00.000 to 23:59:59.999, and inventory items become one CalendarDay per distinct date.
 */
package it.pelralix.core.fridge.utils

import com.prolificinteractive.materialcalendarview.CalendarDay

import it.pelralix.core.models.RFInventoryItem

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * The month follows Calendar's zero-based numbering, and the pair runs from the very start to the
 * last millisecond of that single day.
 */
fun getDayDateRange(year: Int, month: Int, day: Int): Pair<Date, Date> {

    val calendar = getCalendarForNow()

    calendar.set(Calendar.YEAR, year)
    calendar.set(Calendar.MONTH, month)
    calendar.set(Calendar.DAY_OF_MONTH, day)
    setTimeToBeginningOfDay(calendar)
    val date = calendar.time

    val calendarLastDayOfMonth = getCalendarForNow()
    calendarLastDayOfMonth.set(Calendar.YEAR, year)
    calendarLastDayOfMonth.set(Calendar.MONTH, month)
    calendarLastDayOfMonth.set(Calendar.DAY_OF_MONTH, day)
    setTimeToEndOfDay(calendarLastDayOfMonth)

    val lastDayOfTheMonth = calendarLastDayOfMonth.time

    return Pair(date, lastDayOfTheMonth)
}

fun getMonthDateRange(): Pair<Date, Date> {

    val calendar = getCalendarForNow()

    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
    setTimeToBeginningOfDay(calendar)
    val firstDayOfTheMonth = calendar.time

    val calendarLastDayOfMonth = getCalendarForNow()
    // getActualMaximum uses the current month's real length, so the end day is 28, 29, 30 or 31.
    calendarLastDayOfMonth.set(Calendar.DAY_OF_MONTH, calendarLastDayOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH))
    setTimeToEndOfDay(calendarLastDayOfMonth)

    val lastDayOfTheMonth = calendarLastDayOfMonth.time

    return Pair(firstDayOfTheMonth, lastDayOfTheMonth)
}

private fun getCalendarForNow(): Calendar {
    return getCalendarFor(Date())
}

private fun setTimeToBeginningOfDay(calendar: Calendar) {
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
}

private fun setTimeToEndOfDay(calendar: Calendar) {
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.SECOND, 59)
    calendar.set(Calendar.MILLISECOND, 999)
}

fun getCalendarDaysWithInventoryItem(list: List<RFInventoryItem>): List<CalendarDay> {

    val calendar = GregorianCalendar.getInstance()
    // Items that share a date value collapse to one entry, kept in the order each date first
    // appears; an empty list gives no days.
    return list
        .groupBy { it.date }
        .toList()
        .map { pair ->
            val item = pair.second.first()
            // The one calendar is reused across items, which works because its fields are read
            // right after time is set.
            calendar.time = item.gatDateNative()
            // Calendar.MONTH and CalendarDay months (material-calendarview 1.4) are both zero-based.
            CalendarDay.from(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
        }
}

/**
 * Both bounds are inclusive: a date equal to either end counts as inside.
 */
fun Date.inRange(startDate: Date, endDate: Date) = startDate == this || endDate == this ||
        (startDate.before(this) && endDate.after(this))

fun getCalendarFor(date: Date): Calendar =
    GregorianCalendar.getInstance().apply {
        time = date
    }

/**
 * The month is zero-based, as in Calendar.
 */
fun Calendar.getDateElements() = Triple(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH))
