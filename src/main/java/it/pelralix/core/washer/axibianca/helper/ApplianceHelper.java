package it.pelralix.core.washer.axibianca.helper;

import it.pelralix.core.classes.utilities.Utility;

public class ApplianceHelper {

    /**
     * Reads the production year from serial characters 8–9 and the week from 10–11, e.g. "...2105"
     * gives year 21, week 5. A null serial, or one of 12 characters or fewer, gives false.
     */
    public static boolean isSerialAfterTimeBarrier(String serial, int year, int week) {
        boolean result = false;

        if (serial != null && serial.length() > 12) { // if there is a serial number
            int y = Utility.parseInt(serial.substring(8, 10));
            int w = Utility.parseInt(serial.substring(10, 12));

            // The same week of the same year counts as after the barrier.
            if (y > year) {
                // if the production year is after the one passed as parameter, then the appliance is laterThan the week passed as parameter
                result = true;
            } else if (y >= year && w >= week) {
                // if the production year is the same as the one passed as parameter and the production week is after the one passed as parameter, then the appliance is laterThan the week passed as parameter
                result = true;
            }
        }

        return result;
    }
}
