/*
 * Stand-in for Login with Amazon (LWA), which is distributed only as a downloaded jar; it is NOT the
 * real thing. An authorization request is granted: the listeners registered on its RequestContext
 * get onSuccess (on the main thread) with an authorization code it issues (carrying the request's
 * PKCE challenge after a dot, which the Amazon token stand-in checks), a client id and a redirect
 * URI. Only the members the app calls are here.
 */
package com.amazon.identity.auth.device.api.authorization;

import org.json.JSONObject;

public final class ScopeFactory {

    public static Scope scopeNamed(final String name, final JSONObject data) {
        return new Scope() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public String toString() {
                return name + (data != null ? data.toString() : "");
            }
        };
    }
}
