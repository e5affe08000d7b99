/*
 * Stand-in for Huawei HMS (not the real thing): only the members the app calls. There is no HMS
 * push server here: tokens are refused and no location is known.
 */
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
