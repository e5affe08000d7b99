/*
 * Resumes the dryer off the UI thread: after a delay that applies only in demo mode, it asks
 * APIAccessor to resume, then lets the base task wait for a status change.
 */
package com.alvaza.tdlibrary.netowrkingv2;

import android.content.Context;

import com.alvaza.tdlibrary.utils.Utilities;

public class AsyncRestartDryManager extends BaseAsyncTaskWithBlockingDisplay {

    private Context context;


    public AsyncRestartDryManager(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        Utilities.sleepIfDemo(1);
        APIAccessor.resumeDryManager(context);
        return super.doInBackground(null);
    }
}
