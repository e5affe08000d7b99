/*
 * Stand-in for Login with Amazon (LWA), which is distributed only as a downloaded jar; it is NOT the
 * real thing. No Amazon account can sign in on this machine, so an authorization request is answered
 * with AuthError through the listeners registered on its RequestContext (on the main thread), and the
 * app takes its own failure path. Only the members the app calls are here.
 */
package com.amazon.identity.auth.device;

public class AuthError extends Exception {

    public AuthError(String message) {
        super(message);
    }
}
