/*
 * Tracks how long the user has gone without interacting, as a wall-clock timestamp where -1 means
 * tracking has not started. getInstance must create the shared instance before the static
 * startCheck and userNotIdle calls, because they use it directly. startCheck stamps the start,
 * userNotIdle moves the stamp to now, and userIdleEnought compares the elapsed time with
 * IDLE_SECS.
 */
package it.pelralix.core.classes;

import android.content.Context;

import it.pelralix.core.shared.utils.CNYLog;

import java.util.Timer;
import java.util.TimerTask;

public class CandyIdleChecker {
    
    private long startedIdlingTs;
    private Context ctx;
    private String TAG = "[idlechecker]";
    private CheckingTimerTask checkingTask;
    private Timer checkingTimer;
    public static int IDLE_SECS = 15;
    /**
     * The timestamp starts at -1, so idle checks report false and resets are ignored until
     * startCheck runs.
     */
    protected CandyIdleChecker(Context ctx) {
        this.ctx = ctx;
        this.startedIdlingTs = -1;
    }

    public static CandyIdleChecker instance = null;
    /**
     * Only the first call's context is kept; later calls return the existing instance unchanged.
     */
    public static CandyIdleChecker getInstance(Context __ctx) {
        if (instance == null)
            instance = new CandyIdleChecker(__ctx);
        
        return instance;
    }
    
    public static void startCheck() {
        instance.initTs();
    }
    
    public static void userNotIdle() {
        instance.resetTimestamp();
    }
    
    private void initTimer() {
        checkingTask = new CheckingTimerTask();
        checkingTimer = new Timer("CandyIdleChecke",false);
        // The first check runs 5 s after scheduling, then every 5 s at a fixed rate, on a
        // non-daemon timer thread.
        checkingTimer.scheduleAtFixedRate(checkingTask, 5*1000, 5*1000);
    }
    
    private class CheckingTimerTask extends TimerTask {

        @Override
        public void run() {
            CNYLog.d(TAG,"checking... (ts="+startedIdlingTs+")");
            if (userIdleEnought()) {
                CNYLog.d(TAG,"timesup!...");
                timesUp();
            } else {
                CNYLog.d(TAG,"not idle enough...");
            }
        }
        
    }
    
    private void timesUp() {
    }
    
    
    /**
     * The comparison is strict: with IDLE_SECS = 15, a delta of 15000 ms is still false and 15001
     * ms is true.
     */
    public boolean userIdleEnought() {
        if (startedIdlingTs == -1)
            return false;
        
        long delta = System.currentTimeMillis() - startedIdlingTs;
        CNYLog.d(TAG,"delta "+(delta/1000));
        if (delta > (IDLE_SECS * 1000))
            return true;
        else
            return false;
    }
      
    private void initTs() {
        CNYLog.d(TAG,"initTs()");
        startedIdlingTs = System.currentTimeMillis();
    }
    
    private void resetTimestamp() {
        // Before startCheck, activity must not start the clock, so the -1 sentinel is left in
        // place.
        if (startedIdlingTs == -1)
            return;
        
        CNYLog.d(TAG,"resetTimestamp()");
        startedIdlingTs = System.currentTimeMillis();
    }
}
