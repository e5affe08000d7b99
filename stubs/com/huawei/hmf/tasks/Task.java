/*
 * Stand-in for Huawei HMS (not the real thing): only the members the app calls. There is no HMS
 * push server here: tokens are refused and no location is known.
 */
package com.huawei.hmf.tasks;

import android.app.Activity;

/** A finished task with its result (null when there is none: listeners are then not called). */
public class Task<T> {

    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<T> listener) {
        if (result != null && listener != null) listener.onSuccess(result);
        return this;
    }
}
