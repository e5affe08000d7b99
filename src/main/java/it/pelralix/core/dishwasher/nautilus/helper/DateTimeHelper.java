package it.pelralix.core.dishwasher.nautilus.helper;

import java.util.Calendar;
import java.util.Date;

public class DateTimeHelper {

    /**
     * Method to check if a time of day falls on the next day, i.e. it is earlier than the current time of day
     *
     * @param nextCycleEnd Calendar obj containing the date when cycle ends
     * @return <b>true</b> if date is tomorrow, <b>false</b> otherwise
     */
    public static boolean isTomorrow(Calendar nextCycleEnd) {
        Calendar calendar = Calendar.getInstance();
        Date startDate = new Date();
        calendar.setTime(startDate);
        return nextCycleEnd.get(Calendar.HOUR_OF_DAY) < calendar.get(Calendar.HOUR_OF_DAY) ||
                nextCycleEnd.get(Calendar.HOUR_OF_DAY) == calendar.get(Calendar.HOUR_OF_DAY) && nextCycleEnd.get(Calendar.MINUTE) < calendar.get(Calendar.MINUTE);
    }

}
