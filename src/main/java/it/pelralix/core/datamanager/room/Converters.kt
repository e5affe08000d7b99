/*
 * Room type converters that store Date and Calendar values as epoch-millisecond Longs. The Date
 * pair passes null through; the Calendar pair takes non-null values only.
 */
package it.pelralix.core.datamanager.room

import androidx.room.TypeConverter
import java.util.Calendar
import java.util.Date

class Converters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun calendarToDatestamp(calendar: Calendar) = calendar.timeInMillis

    /**
     * The Calendar comes from Calendar.getInstance, so it carries the device's default time zone,
     * while the stored instant stays the same.
     */
    @TypeConverter
    fun datestampToCalendar(value: Long): Calendar = Calendar.getInstance().apply { timeInMillis = value }
}
