package com.alvaza.tdlibrary.siriwaveview;

import android.app.Activity;

/**
 * Redraws the voice wave every interval with the last level given to setPRog, until the activity
 * finishes or the thread is interrupted.
 */
public class UpdaterThread extends Thread {

    private final long intervalMs;
    private final DrawView view;
    private final Activity activity;
    private volatile float level = 0f;

    public UpdaterThread(long intervalMs, DrawView view, Activity activity) {
        this.intervalMs = intervalMs;
        this.view = view;
        this.activity = activity;
        setDaemon(true);
    }

    public void setPRog(float level) {
        this.level = level;
    }

    @Override
    public void run() {
        while (!isInterrupted() && !activity.isFinishing()) {
            final float current = level;
            activity.runOnUiThread(() -> view.setAmplitude(current));
            try {
                Thread.sleep(intervalMs);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
