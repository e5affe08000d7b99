/*
 * Stand-in for Login with Amazon (LWA), which is distributed only as a downloaded jar; it is NOT the
 * real thing. An authorization request is granted: the listeners registered on its RequestContext
 * get onSuccess (on the main thread) with an authorization code it issues (carrying the request's
 * PKCE challenge after a dot, which the Amazon token stand-in checks), a client id and a redirect
 * URI. Only the members the app calls are here.
 */
package com.amazon.identity.auth.device.api.authorization;

import android.os.Handler;
import android.os.Looper;

import com.amazon.identity.auth.device.api.workflow.RequestContext;

public final class AuthorizationManager {

    /**
     * The user grants the request: every listener registered on the request's context gets
     * onSuccess, posted to the main thread, with a new authorization code bound to the request's
     * challenge, the stand-in's client id and the app's redirect URI.
     */
    public static void authorize(final AuthorizeRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                RequestContext context = request.getRequestContext();
                String code = java.util.UUID.randomUUID() + "." + request.getCodeChallenge();
                for (AuthorizeListener listener : context.getListeners()) {
                    listener.onSuccess(new AuthorizeResult(code, "amzn1.application-oa2-client.standin",
                            "amzn://" + context.getContext().getPackageName()));
                }
            }
        });
    }
}
