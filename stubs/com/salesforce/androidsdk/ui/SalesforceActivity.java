/*
 * Stand-in for the Salesforce Mobile SDK (not the real thing): only the members the app calls,
 * doing their work against the appliance cloud stand-in (Constants.CANDY_SERVER_BASE_URL).
 */
package com.salesforce.androidsdk.ui;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.salesforce.androidsdk.accounts.UserAccount;
import com.salesforce.androidsdk.accounts.UserAccountManager;
import com.salesforce.androidsdk.app.SalesforceSDKManager;
import com.salesforce.androidsdk.rest.RestClient;

/**
 * Screen that needs a signed in user: on resume it hands a RestClient to onResume(RestClient),
 * or opens the login screen first when nobody is signed in.
 */
public abstract class SalesforceActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        UserAccount user = UserAccountManager.getInstance().getCurrentUser();
        if (user == null) {
            if (SalesforceSDKManager.hasInstance() && SalesforceSDKManager.getInstance().getLoginActivityClass() != null) {
                startActivity(new Intent(this, SalesforceSDKManager.getInstance().getLoginActivityClass()));
            }
            return;
        }
        onResume(new RestClient(user));
    }

    public abstract void onResume(RestClient client);
}
