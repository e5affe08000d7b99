/*
 * Host-provided access token source, with refresh and validity checks.
 */
package com.example.wclibrary.manager;

public interface OnTokenCallback {
    String getToken();
    void refreshToken();
    boolean isAuthTokenValid();
    boolean isSalesForce();
}
