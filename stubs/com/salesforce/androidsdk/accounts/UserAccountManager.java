/*
 * Stand-in for the Salesforce Mobile SDK (not the real thing): only the members the app calls,
 * doing their work against the appliance cloud stand-in (Constants.CANDY_SERVER_BASE_URL).
 */
package com.salesforce.androidsdk.accounts;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/** Keeps the signed in account (in the app's preferences, so it survives a restart). */
public class UserAccountManager {

    private static final UserAccountManager INSTANCE = new UserAccountManager();
    private static final String PREFS = "sf.accounts";
    private SharedPreferences prefs;
    private UserAccount current;

    public static UserAccountManager getInstance() {
        return INSTANCE;
    }

    public void init(Context ctx) {
        prefs = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String json = prefs.getString("current", null);
        try {
            current = json == null ? null : UserAccount.fromJson(new JSONObject(json));
        } catch (Exception e) {
            current = null;
        }
    }

    public UserAccount getCurrentUser() { return current; }

    public UserAccount getCachedCurrentUser() { return current; }

    public void signIn(UserAccount account) {
        current = account;
        if (prefs != null) prefs.edit().putString("current", account.toJson().toString()).apply();
    }

    public void signOut() {
        current = null;
        if (prefs != null) prefs.edit().remove("current").apply();
    }
}
