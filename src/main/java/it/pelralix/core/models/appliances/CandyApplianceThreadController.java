/*
 * Hands out timestamp tickets and compares them against a shared threshold to decide whether a
 * sender may proceed. The first getTicket call sets the threshold to that moment; delay pushes it
 * forward, so tickets issued before the new threshold then fail canTakeoff and canLand, while
 * later tickets pass.
 */
package it.pelralix.core.models.appliances;

import android.content.Context;

import it.pelralix.core.shared.utils.CNYLog;

public class CandyApplianceThreadController {

    public  static final String TAG = "[threadctrl]";
    private Context ctx;
    /**
     * Zero means unset; the first ticket replaces it.
     */
    long threshold = 0;

    public CandyApplianceThreadController(Context ctx) {
        super();
        this.ctx = ctx;
    }

    public long getTicket(String sender) {
        long res = System.currentTimeMillis();
        if(threshold == 0) {
            threshold = res;
            CNYLog.d(TAG, "treshold settet as "+res);
        }
        CNYLog.d(TAG, sender+" got ticket"+res);
        return res;
    }


    public boolean canTakeoff(long ticket, String sender) {
        // Before any ticket is issued the threshold is 0, so every non-negative ticket passes.
        boolean res = (ticket >= threshold);
        if (res)CNYLog.d(TAG, sender+"can takeoff ("+ticket+">="+threshold+")");
        else  CNYLog.d(TAG, sender+"CANNOT takeoff ("+ticket+"<"+threshold+")");
        return res;
    }

    public boolean canLand(long ticket, String sender) {

        boolean res = (ticket >=threshold);
        if (res) CNYLog.d(TAG, sender+"can land ("+ticket+">="+threshold+")");
        else CNYLog.d(TAG, sender+"CANNOT land ("+ticket+"<"+threshold+")");
        return res;
    }

    public synchronized void delay(long mills, long ticket, String sender) {

        // Only a ticket not newer than the threshold may extend it. E.g. threshold 1000, ticket
        // 1000, mills 500: the threshold becomes 1500, and ticket 1000 now fails canTakeoff.
        if (threshold >= ticket) {
            CNYLog.d(TAG, sender + "delay allowed " + ticket);
            threshold = threshold + mills;
            CNYLog.d(TAG, sender + "              threshold is " + threshold);
        } else CNYLog.d(TAG, sender + "delay NOT allowed ");

    }

}
