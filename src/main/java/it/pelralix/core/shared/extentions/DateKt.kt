/*
 * Date and String extensions that delegate to commons-lang DateUtils, SimpleDateFormat and
 * DateTimeUtility for formatting, day arithmetic, field setting, same-day checks and server
 * timestamp conversion.
 */
package it.pelralix.core.shared.extentions

import it.pelralix.core.classes.utilities.DateTimeUtility

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import org.apache.commons.lang3.time.DateUtils

/**
 * Formats in the device's default time zone and locale, unlike the UTC parse below.
 */
fun Date.format(format: String): String =  SimpleDateFormat(format).format(this)

fun Date.minusDaysDate(days: Int) : Date = DateUtils.addDays(this, -days)

fun Date.plusMillisDate(millis: Int) : Date = DateUtils.addMilliseconds(this, millis)

fun Date.plusMillisDate(millis: Long) : Date = DateUtils.addMilliseconds(this, millis.toInt())

fun Date.setHoursDate(hour: Int) : Date = DateUtils.setHours(this, hour)

fun Date.setMinutesDate(minutes: Int) : Date = DateUtils.setMinutes(this, minutes)

fun Date.setSecondsDate(seconds: Int) : Date = DateUtils.setSeconds(this, seconds)

fun Date.isSameDayDate(date: Date) : Boolean = DateUtils.isSameDay(this, date)

fun Date.isTodayDate() : Boolean = DateUtils.isSameDay(this, Date())

fun String.getServerDate(): Date? {
    try {
        // Parses timestamps with a literal T and Z as UTC; any parse failure prints the trace and
        // yields null.
        var sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"))
        return sdf.parse(this)
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }

}

fun Date.getTimestampSinse1970(): Double
{
    // Dividing milliseconds by 1000 as a Double keeps the fraction, so 1500 ms gives 1.5.
    val mss = this.time.toDouble() / 1000
    return  mss // seconds from EpochDate
}

fun Date.serverDatetimeString(): String = DateTimeUtility.serverDatetimeString(this)

fun String.dateFromServerDatetime(): Date? = DateTimeUtility.fromHerokuStringDate(this)
