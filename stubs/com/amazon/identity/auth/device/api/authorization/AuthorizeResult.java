/*
 * Stand-in for Login with Amazon (LWA), which is distributed only as a downloaded jar; it is NOT the
 * real thing. No Amazon account can sign in on this machine, so an authorization request is answered
 * with AuthError through the listeners registered on its RequestContext (on the main thread), and the
 * app takes its own failure path. Only the members the app calls are here.
 */
package com.amazon.identity.auth.device.api.authorization;

public class AuthorizeResult {

    private final String authorizationCode;
    private final String clientId;
    private final String redirectURI;

    public AuthorizeResult(String authorizationCode, String clientId, String redirectURI) {
        this.authorizationCode = authorizationCode;
        this.clientId = clientId;
        this.redirectURI = redirectURI;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public String getClientId() {
        return clientId;
    }

    public String getRedirectURI() {
        return redirectURI;
    }
}
