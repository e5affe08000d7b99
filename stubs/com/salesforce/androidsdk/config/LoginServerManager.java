/*
 * Stand-in for the Salesforce Mobile SDK (not the real thing): only the members the app calls,
 * doing their work against the appliance cloud stand-in (Constants.CANDY_SERVER_BASE_URL).
 */
package com.salesforce.androidsdk.config;

import it.pelralix.core.connectionmanager.Constants;

public class LoginServerManager {

    public static class LoginServer {
        public final String name;
        public final String url;

        public LoginServer(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }

    public LoginServer getSelectedLoginServer() {
        return new LoginServer("cloud", Constants.CANDY_SERVER_BASE_URL);
    }
}
