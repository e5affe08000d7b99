/*
 * Puts a default dot span on every day in the given collection, and leaves all other days
 * undecorated.
 */
package it.pelralix.core.fridge.ui.calendar

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.spans.DotSpan

class CalendarDayDecorator(datesWithItems: Collection<CalendarDay>) : DayViewDecorator {

    /**
     * A hash set, so duplicates collapse and each shouldDecorate lookup is constant time.
     */
    private val dates: HashSet<CalendarDay> = HashSet(datesWithItems)

    override fun shouldDecorate(day: CalendarDay?): Boolean {
        return dates.contains(day)
    }

    override fun decorate(view: DayViewFacade?) {
        view?.addSpan(DotSpan())
    }
}
