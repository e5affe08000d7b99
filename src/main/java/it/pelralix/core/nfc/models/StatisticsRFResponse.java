/*
 * Adds door-opening and duty-level figures to the cycle statistics and keeps them under their own
 * storage keys, separate from the base class keys. load rebuilds an instance from stored strings
 * and returns null when no synch time was ever saved. elaborate then derives averageCount as door
 * openings per day since purchase.
 */
package it.pelralix.core.nfc.models;

import android.content.Context;

import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.persistence.Persistence;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class StatisticsRFResponse extends StatisticsResponse {

    public static final String LAST_SYNCH = "nfc.last.rf.nfc.synch";
    public static final String AVERAGE_COUNT = "nfc.last.rf.nfc.average";
    public static final String DUTY_LEVE = "nfc.last.rf.nfc.duty";
    public static final String DOOR_COUNT = "nfc.last.rf.nfc.doorcount";

    public int doorCount;
    public int dutyLevel;
    public int averageCount;


    public StatisticsRFResponse (int doorCount, int dutyLevel)
    {
        this.doorCount = doorCount;
        this.dutyLevel = dutyLevel;
    }

    public StatisticsRFResponse ()
    {

    }


    public static StatisticsRFResponse demo() {
        StatisticsRFResponse demo = new StatisticsRFResponse();
        // The demo synch stamp follows the same twelve-digit pattern that getNowTS produces.
        demo.lastSynch = "201604101500";demo.dutyLevel = 1;

        demo.doorCount = 10; demo.averageCount = 5;

        return demo;
    }

    public static StatisticsRFResponse load (Context c)
    {
        String lastSynch = Persistence.getNFCExtraInfo(LAST_SYNCH,c);
        if (lastSynch==null || lastSynch.isEmpty())
        {
            //non mi é mai collegato alla macchian
            return null;
        }
        // The implicit super() call still allocates the base arrays, so programCounters holds 21
        // zeros here and is not restored.
        StatisticsRFResponse demo = new StatisticsRFResponse();
        demo.lastSynch = lastSynch;
        demo.doorCount = Utility.parseInt(Persistence.getNFCExtraInfo(DOOR_COUNT,c));
        demo.averageCount = Utility.parseInt(Persistence.getNFCExtraInfo(AVERAGE_COUNT,c));
        demo.dutyLevel = Utility.parseInt(Persistence.getNFCExtraInfo(DUTY_LEVE,c));

        return demo;
    }

    /**
     *
     * @param today
     * @param purchaseDate
     */
    public void elaborate (Date today, Date purchaseDate)
    {
        long difference = today.getTime() - purchaseDate.getTime();
        // toDays truncates, so 36 hours counts as 1 day.
        long diffDays = TimeUnit.MILLISECONDS.toDays(difference);
        if (diffDays<0) diffDays = 0;
        int average = 0;
        try{
            //calcolo media, evito divisione per 0!
            if (diffDays==0) diffDays=1;
            // Rounds up: 10 door openings over 4 days gives ceil(2.5) = 3, and any purchase date
            // on or after today divides by 1.
            average = (int)Math.ceil( doorCount / (float) diffDays);
        }catch (Exception e)
        {}
        this.averageCount = average;
    }
}
