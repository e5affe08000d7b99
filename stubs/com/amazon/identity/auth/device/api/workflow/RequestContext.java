/*
 * Stand-in for Login with Amazon (LWA), which is distributed only as a downloaded jar; it is NOT the
 * real thing. An authorization request is granted: the listeners registered on its RequestContext
 * get onSuccess (on the main thread) with an authorization code it issues (carrying the request's
 * PKCE challenge after a dot, which the Amazon token stand-in checks), a client id and a redirect
 * URI. Only the members the app calls are here.
 */
package com.amazon.identity.auth.device.api.workflow;

import android.content.Context;

import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;

import java.util.ArrayList;
import java.util.List;

public class RequestContext {

    private final Context context;
    private final List<AuthorizeListener> listeners = new ArrayList<>();

    private RequestContext(Context context) {
        this.context = context;
    }

    public static RequestContext create(Context context) {
        return new RequestContext(context);
    }

    public synchronized void registerListener(AuthorizeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unregisterListener(AuthorizeListener listener) {
        listeners.remove(listener);
    }

    public synchronized List<AuthorizeListener> getListeners() {
        return new ArrayList<>(listeners);
    }

    public void onResume() {
    }

    public Context getContext() {
        return context;
    }
}
