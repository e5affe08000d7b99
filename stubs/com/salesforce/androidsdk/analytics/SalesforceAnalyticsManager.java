/*
 * Stand-in for the Salesforce Mobile SDK (not the real thing): only the members the app calls,
 * doing their work against the appliance cloud stand-in (Constants.CANDY_SERVER_BASE_URL).
 */
package com.salesforce.androidsdk.analytics;

import com.salesforce.androidsdk.accounts.UserAccount;

public class SalesforceAnalyticsManager {

    private boolean enabled = true;

    public static SalesforceAnalyticsManager getInstance(UserAccount account) {
        return new SalesforceAnalyticsManager();
    }

    public void enableLogging(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isLoggingEnabled() {
        return enabled;
    }
}
