/*
 * Stand-in for Huawei HMS (not the real thing): only the members the app calls. There is no HMS
 * push server here: tokens are refused and no location is known.
 */
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
