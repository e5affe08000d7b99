package it.pelralix.core.dishwasher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.salesforce.androidsdk.accounts.UserAccount;
import com.salesforce.androidsdk.accounts.UserAccountManager;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.connectionmanager.CandyUserData;
import it.pelralix.core.connectionmanager.Constants;
import it.pelralix.core.demo.DemoChooserPresenter;
import it.pelralix.core.dishwasher.nautilus.manager.NetworkManager;
import it.pelralix.core.home.ui.navigator.HomeNavigator;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyApplianceFactory;
import standin.cloud.CloudStandIn;
import standin.lan.LanApplianceStandIn;

/**
 * Test support for the P5 jobs (dishwasher and vacuum): an enrolled appliance made by the app's
 * factory, on the LAN stand-in, joined to the data manager where the screens look for it, with a
 * user signed in at the cloud stand-in, and the tap on it in the home screen (HomeNavigator).
 */
public final class P5Home {

    private static CloudStandIn cloud;

    private P5Home() {
    }

    /** An appliance of type/connectivity/interface on the board's address, the only one enrolled. */
    public static CandyAppliance enrolled(String type, String connectivity, String iface, LanApplianceStandIn board, String key) throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        cloud = new CloudStandIn();
        Constants.setServerBaseUrl(cloud.start(0));
        freshQueue();
        // The data manager loads the stored appliances first; the appliance joins them after.
        CandyDataManager dataManager = CandyDataManager.getInstance(ctx);
        await(() -> dataManager.startedYet);
        // A signed-in user: the appliance screens send the user's id with the appliance's.
        CandyUserData user = new CandyUserData();
        user.setUid(signIn().getUserId());
        CandyDataManager.saveUserData(user, ctx);
        CandyDataManager.updateAppStatus(CandyDataManager.APP_STATUS_USER_LOGGED, ctx);
        CandyAppliance a = CandyApplianceFactory.applianceForType(type, connectivity, iface, iface, ctx);
        a.uid = type + "-1";
        a.productType = type;
        a.connectivity = connectivity;
        a.interfaceType = iface;
        a.setIpAddress(board.address());
        a.setEncryptionKey(key);
        a.setApplianceStatus(CandyAppliance.APPLIANCE_STATUS_FOUND);
        // The user has switched the assistant off (its token host is outside this machine).
        a.setChatbotDisabled(true);
        CandyDataManager.appliances.clear();
        CandyDataManager.appliances.add(a);
        // The phone is on the appliance's network.
        CandyApplication.forceLocal = true;
        return a;
    }

    /** A cloud user who accepted the privacy policy, signed in the way the SDK's login screen does it. */
    private static UserAccount signIn() throws Exception {
        cloud.addUser("dish@home.test", "secret", "Ada", "Dish", "IT").privacyUpdated = true;
        HttpURLConnection c = (HttpURLConnection) new URL(cloud.baseUrl() + "services/oauth2/token.json").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"email\":\"dish@home.test\",\"password\":\"secret\"}".getBytes(StandardCharsets.UTF_8));
        }
        JSONObject r = new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        UserAccount account = new UserAccount(r.getString("user_id"), r.getString("email"), r.getString("first_name"),
                r.getString("last_name"), null, cloud.baseUrl() + "community", r.getString("access_token"), r.getString("refresh_token"));
        UserAccountManager.getInstance().signIn(account);
        return account;
    }

    public static void leave() {
        if (cloud != null) cloud.stop();
        CandyApplication.forceLocal = false;
        CandyDataManager.appliances.clear();
        freshQueue();
    }

    /**
     * The dishwasher's LAN request queue lives as long as the app process and runs on its main
     * looper; each test is a new process with a new looper, so it gets a new queue.
     */
    public static void freshQueue() {
        ReflectionHelpers.setStaticField(NetworkManager.class, "ourInstance", null);
    }

    /** Taps the appliance the way the home screen does and starts the screen it opens. */
    public static <T extends Activity> T open(CandyAppliance model, Class<T> expected) {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new HomeNavigator(home, new DemoChooserPresenter(new DemoChooserPresenter.DemoChooserPresenterInterface() {
        })).onClickedAppliance(model.productType, model, null);
        Intent next = shadowOf(home).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("home opened " + (next == null ? "nothing" : next.getComponent().getClassName()));
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Runs the main looper (and its clock) until the condition holds; the stand-ins answer on other threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 15 s");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
