package it.pelralix.core;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.salesforce.androidsdk.accounts.UserAccount;
import com.salesforce.androidsdk.accounts.UserAccountManager;

import it.pelralix.core.connectionmanager.CandyUserData;
import it.pelralix.core.connectionmanager.Constants;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.salesforce.SalesforceHelper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import standin.cloud.CloudStandIn;

/**
 * For the job tests: the cloud stand-in with a signed-in
 * user (the community login's id token kept as the app's token, as the login screen does), and a
 * wait that lets the app's threads and main looper run.
 */
public final class SignedInCloud {

    public final CloudStandIn cloud = new CloudStandIn();
    public final CloudStandIn.User user;

    public SignedInCloud() throws Exception {
        String url = cloud.start(0);
        Constants.setServerBaseUrl(url);
        System.setProperty("cloud.base.url", url);
        user = cloud.addUser("anna@localhost", "secret", "Anna", "Rossi", "IT");
        JSONObject tokens = new JSONObject(post(url + "api/v1/oauth/token.json",
                new JSONObject().put("email", "anna@localhost").put("password", "secret")));
        JSONObject openId = new JSONObject(post(url + "services/oauth2/openid.json",
                new JSONObject().put("refresh_token", tokens.getString("refresh_token"))));
        SalesforceHelper.INSTANCE.updateUserAccount(openId.getString("id_token")).blockingAwait();
    }

    /**
     * A cloud user who accepted the privacy policy, signed in the way the SDK's login screen does it
     * (UserAccountManager), and the app's user data and status saying so: the appliance screens send
     * the user's id with the appliance's.
     */
    public static UserAccount signInAccount(CloudStandIn cloud, Context ctx) throws Exception {
        cloud.addUser("ada@home.test", "secret", "Ada", "Rossi", "IT").privacyUpdated = true;
        JSONObject r = new JSONObject(post(cloud.baseUrl() + "services/oauth2/token.json",
                new JSONObject().put("email", "ada@home.test").put("password", "secret")));
        UserAccount account = new UserAccount(r.getString("user_id"), r.getString("email"), r.getString("first_name"),
                r.getString("last_name"), null, cloud.baseUrl() + "community", r.getString("access_token"), r.getString("refresh_token"));
        UserAccountManager.getInstance().signIn(account);
        CandyUserData user = new CandyUserData();
        user.setUid(account.getUserId());
        CandyDataManager.saveUserData(user, ctx);
        CandyDataManager.updateAppStatus(CandyDataManager.APP_STATUS_USER_LOGGED, ctx);
        return account;
    }

    private static String post(String url, JSONObject json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Lets the app run until condition holds (at most 10 s); returns whether it did. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }
}
