/*
 * Stand-in for Login with Amazon (LWA), which is distributed only as a downloaded jar; it is NOT the
 * real thing. An authorization request is granted: the listeners registered on its RequestContext
 * get onSuccess (on the main thread) with an authorization code it issues (carrying the request's
 * PKCE challenge after a dot, which the Amazon token stand-in checks), a client id and a redirect
 * URI. Only the members the app calls are here.
 */
package com.amazon.identity.auth.device.api.authorization;

public class AuthCancellation {

    private final String description;

    public AuthCancellation(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
