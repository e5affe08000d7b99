package it.pelralix.core.washer.axibianca.helper;

import java.util.Calendar;
import java.util.Date;

public class DateTimeHelper {

    /**
     * @param date Date to compare with current day
     * @return true if date is tomorrow
     */
    public static boolean isTomorrow(Calendar date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());

        // Only hour and minute are compared. This is true whenever the date's time of day is
        // earlier than now, whatever its day.
        return date.get(Calendar.HOUR_OF_DAY) < cal.get(Calendar.HOUR_OF_DAY) ||
                (date.get(Calendar.HOUR_OF_DAY) == cal.get(Calendar.HOUR_OF_DAY) && date.get(Calendar.MINUTE) < cal.get(Calendar.MINUTE));
    }
}
