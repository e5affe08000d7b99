/*
 * Gives the clock time, as HH:mm, that lies a given number of seconds from now.
 */
package it.pelralix.core.oven.helper

import it.pelralix.core.shared.extentions.format

import java.util.Calendar
import java.util.Date

class TimeHelper {

    companion object {
        fun formatDelayTime(delayInSeconds: Int): String {
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            // Overflow carries into hours and days, so 90 seconds from 23:59:00 yields 00:00.
            calendar.add(Calendar.SECOND, delayInSeconds)
            return calendar.time.format("HH:mm")
        }
    }

}
