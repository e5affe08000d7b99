/*
 * Stand-in for the Salesforce Mobile SDK (not the real thing): only the members the app calls,
 * doing their work against the appliance cloud stand-in (Constants.CANDY_SERVER_BASE_URL).
 */
package com.salesforce.androidsdk.rest;

public class ClientManager {

    public static class LoginOptions {
        private final String oauthClientId;

        public LoginOptions(String oauthClientId) {
            this.oauthClientId = oauthClientId;
        }

        public String getOauthClientId() {
            return oauthClientId;
        }
    }
}
