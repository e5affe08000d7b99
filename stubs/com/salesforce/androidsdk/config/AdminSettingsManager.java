/*
 * Stand-in for the Salesforce Mobile SDK (not the real thing): only the members the app calls,
 * doing their work against the appliance cloud stand-in (Constants.CANDY_SERVER_BASE_URL).
 */
package com.salesforce.androidsdk.config;

import com.salesforce.androidsdk.accounts.UserAccount;

import java.util.HashMap;
import java.util.Map;

/** Per-account settings. getPrefs returns a copy that setPrefs stores back. */
public class AdminSettingsManager {

    private final Map<String, Map<String, String>> byUser = new HashMap<>();

    private static String key(UserAccount account) {
        return account == null ? "" : account.getUserId();
    }

    public synchronized Map<String, String> getPrefs(UserAccount account) {
        Map<String, String> p = byUser.get(key(account));
        return p == null ? new HashMap<>() : new HashMap<>(p);
    }

    public synchronized String getPref(String name, UserAccount account) {
        Map<String, String> p = byUser.get(key(account));
        return p == null ? null : p.get(name);
    }

    public synchronized void setPrefs(Map<String, String> prefs, UserAccount account) {
        byUser.put(key(account), prefs == null ? new HashMap<>() : new HashMap<>(prefs));
    }

    public synchronized void clear(UserAccount account) {
        byUser.remove(key(account));
    }
}
