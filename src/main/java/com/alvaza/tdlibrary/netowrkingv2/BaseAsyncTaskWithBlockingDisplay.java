/*
 * Base for tasks that send one remote-control command and keep a blocking "making request" screen
 * up while they wait. The screen is shown and dismissed only while the appliance is in remote
 * control. In that case doInBackground waits for the dryer state to change, or until 60 s have
 * passed since the wait began, by taking events from a queue registered with the status polling
 * thread. In demo mode it only sleeps. Subclasses send their command first and then call
 * super.doInBackground.
 */
package com.alvaza.tdlibrary.netowrkingv2;

import android.content.Context;
import android.os.AsyncTask;

import com.alvaza.tdlibrary.manager.StatusManagerV2;
import com.alvaza.tdlibrary.manager.TumbleDryerManager;
import com.alvaza.tdlibrary.models.ApplianceStatus;
import com.alvaza.tdlibrary.uiv2.MakingRequestActivity;
import com.alvaza.tdlibrary.utils.Utilities;

import java.util.Date;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingDeque;

public abstract class BaseAsyncTaskWithBlockingDisplay extends AsyncTask {

    private Context context;

    /**
     * One static queue serves every instance; it is registered with the status thread only for the
     * length of each wait.
     */
    private static LinkedBlockingDeque<Boolean> eventQueue = new LinkedBlockingDeque<>();
    /**
     * 60000 ms, the longest time the wait keeps going while the status stays unchanged.
     */
    private static final long MAX_TIME_TO_DISPLAY = 60000;

    public BaseAsyncTaskWithBlockingDisplay(Context context) {
        this.context = context;
    }

    @Override
    protected void onPreExecute() {

        if(!ApplianceStatus.instance().isInRemoteControl()) {
            return;
        }

        MakingRequestActivity.showActivity(context);
    }

    @Override
    protected Object doInBackground(Object [] params) {

        if(!ApplianceStatus.instance().isInRemoteControl())
        {
            return null;
        }
        if (TumbleDryerManager.getInstance().isDemo()) {
            Utilities.sleepIfDemo(1);
        } else {
            // Wait for a status change of the appliance, at most MAX_TIME_TO_DISPLAY
            StatusManagerV2.ApplianceStatusThread.addEventQueue(eventQueue);

            // Snapshot of the state before the command takes effect, used to detect a change.
            String prevStatus = ApplianceStatus.instance().currentStatusParameters_StatoTD;
            Date t = new Date();
            do {
                try {
                    // Blocks until the status thread posts an event, and time is checked only
                    // after each event arrives. So the wait ends at the first event after 60 s,
                    // and an interrupt only restarts the loop.
                    eventQueue.take();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (Objects.equals(ApplianceStatus.instance().currentStatusParameters_StatoTD, prevStatus) && shouldStopBecauseTimeout(t));

            // Unregistered after the wait, so later events do not pile up in the shared queue.
            StatusManagerV2.ApplianceStatusThread.removeEventQueue(eventQueue);
        }
        return null;
    }

    /**
     * Returns true while fewer than 60000 ms have passed since t, so that a true result keeps the
     * loop going.
     */
    private boolean shouldStopBecauseTimeout(Date t) {
        Date now = new Date();
        long difference = now.getTime() - t.getTime();
        return difference < MAX_TIME_TO_DISPLAY;
    }

    @Override
    protected void onPostExecute(Object object)
    {
        // Mirrors onPreExecute: the screen was shown only in remote control, so it is dismissed
        // only then.
        if(!ApplianceStatus.instance().isInRemoteControl()) {
            return;
        }

        MakingRequestActivity.dismissActivity(context);
    }
}
