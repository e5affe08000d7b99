/*
 * Compares the two-digit year and week inside a serial number with a barrier year and week.
 */
package it.pelralix.core.dishwasher.nautilus.helper;

import it.pelralix.core.classes.utilities.Utility;

public class ApplianceHelper {
    public static boolean isSerialAfterTimeBarrier(String serial, int barrierYear, int barrierWeek) {
        boolean ret = false;
        // A null serial, or one of 12 characters or fewer, gives false. The year comes from
        // characters 8–9 and the week from 10–11.
        if ((serial != null) && serial.length() > 12) {
            String yearString = serial.substring(8, 10);
            int year = Utility.parseInt(yearString);
            String weekString = serial.substring(10, 12);
            int week = Utility.parseInt(weekString);
            ret = ((year > barrierYear) || ((year >= barrierYear) && (week >= barrierWeek)));
        }
        return ret;
    }
}
