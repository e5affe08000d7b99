/*
 * Stand-in for the Salesforce Mobile SDK (not the real thing): only the members the app calls,
 * doing their work against the appliance cloud stand-in (Constants.CANDY_SERVER_BASE_URL).
 */
package com.salesforce.androidsdk.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.salesforce.androidsdk.accounts.UserAccount;
import com.salesforce.androidsdk.accounts.UserAccountManager;
import com.salesforce.androidsdk.config.AdminSettingsManager;
import com.salesforce.androidsdk.config.LoginServerManager;
import com.salesforce.androidsdk.rest.ClientManager;

import java.util.ArrayList;
import java.util.List;

public class SalesforceSDKManager {

    private static SalesforceSDKManager instance;

    private final Context appContext;
    private final Class<? extends Activity> mainActivity;
    private final Class<? extends Activity> loginActivity;
    private final List<String> features = new ArrayList<>();
    private final AdminSettingsManager adminSettingsManager = new AdminSettingsManager();
    private final LoginServerManager loginServerManager = new LoginServerManager();
    private final ClientManager.LoginOptions loginOptions = new ClientManager.LoginOptions("app-client");
    private String loginBrand;
    private boolean useWebServerAuthentication = true;

    private SalesforceSDKManager(Context ctx, Class<? extends Activity> main, Class<? extends Activity> login) {
        this.appContext = ctx.getApplicationContext();
        this.mainActivity = main;
        this.loginActivity = login;
        UserAccountManager.getInstance().init(appContext);
    }

    public static void initNative(Context ctx, Class<? extends Activity> mainActivity, Class<? extends Activity> loginActivity) {
        instance = new SalesforceSDKManager(ctx, mainActivity, loginActivity);
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    public static SalesforceSDKManager getInstance() {
        return instance;
    }

    public Context getAppContext() { return appContext; }
    public Class<? extends Activity> getMainActivityClass() { return mainActivity; }
    public Class<? extends Activity> getLoginActivityClass() { return loginActivity; }

    public void registerUsedAppFeature(String feature) {
        if (!features.contains(feature)) features.add(feature);
    }

    public String getLoginBrand() { return loginBrand; }
    public void setLoginBrand(String brand) { this.loginBrand = brand; }
    public boolean getUseWebServerAuthentication() { return useWebServerAuthentication; }
    public void setUseWebServerAuthentication(boolean use) { this.useWebServerAuthentication = use; }

    public UserAccountManager getUserAccountManager() { return UserAccountManager.getInstance(); }
    public AdminSettingsManager getAdminSettingsManager() { return adminSettingsManager; }
    public LoginServerManager getLoginServerManager() { return loginServerManager; }
    public ClientManager.LoginOptions getLoginOptions() { return loginOptions; }

    /**
     * The SDK returns the keys the app set with setAdditionalOauthKeys; this stub always returns a
     * fixed one-key list.
     */
    public List<String> getAdditionalOauthKeys() {
        ArrayList<String> keys = new ArrayList<>();
        keys.add("sfdc_community_url");
        return keys;
    }

    /** Forgets the signed in user; when showLoginPage, the login screen is opened. */
    public void logout(Activity frontActivity, boolean showLoginPage) {
        UserAccount user = UserAccountManager.getInstance().getCurrentUser();
        if (user != null) adminSettingsManager.clear(user);
        UserAccountManager.getInstance().signOut();
        if (showLoginPage && frontActivity != null && loginActivity != null) {
            frontActivity.startActivity(new Intent(frontActivity, loginActivity));
        }
    }
}
