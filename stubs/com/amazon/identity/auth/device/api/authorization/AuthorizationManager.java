/*
 * Stand-in for Login with Amazon (LWA), which is distributed only as a downloaded jar; it is NOT the
 * real thing. No Amazon account can sign in on this machine, so an authorization request is answered
 * with AuthError through the listeners registered on its RequestContext (on the main thread), and the
 * app takes its own failure path. Only the members the app calls are here.
 */
package com.amazon.identity.auth.device.api.authorization;

import android.os.Handler;
import android.os.Looper;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.workflow.RequestContext;

public final class AuthorizationManager {

    /**
     * No sign-in is possible here: every listener registered on the request's context gets
     * onError, posted to the main thread.
     */
    public static void authorize(final AuthorizeRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                RequestContext context = request.getRequestContext();
                for (AuthorizeListener listener : context.getListeners()) {
                    listener.onError(new AuthError("Login with Amazon is not available"));
                }
            }
        });
    }
}
