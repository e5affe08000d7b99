package it.pelralix.core.p7;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import it.pelralix.core.SignedInCloud;
import it.pelralix.core.classes.utilities.CandySecurityUtility;
import it.pelralix.core.connectionmanager.Constants;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.demo.DemoChooserPresenter;
import it.pelralix.core.home.ui.navigator.HomeNavigator;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyApplianceFactory;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.oven.StaticContent;
import standin.cloud.CloudStandIn;
import standin.content.ContentServer;
import standin.lan.LanApplianceStandIn;

/**
 * Test support for the P7 jobs: an enrolled appliance made by the app's own factory and put where
 * the screens look for it (CandyDataManager.appliances) with its programs in the cloud's JSON form
 * (P2Appliances.programJson), a logged-in user with the cloud stand-in
 * behind the app, the tap on the appliance in the home screen (HomeNavigator), the appliance on
 * the LAN stand-in and the content stand-in server the recipe/tip screens read. stop() ends the
 * cloud and LAN stand-ins.
 */
public final class P7Home {

    static CloudStandIn cloud;
    static ContentServer content;
    static LanApplianceStandIn lan;

    private P7Home() {
    }

    public static CandyAppliance enrolled(String type, String connectivity, String iface, JSONObject... programs) throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        cloud = new CloudStandIn();
        Constants.setServerBaseUrl(cloud.start(0));
        // the app's data manager loads the stored appliances once (none here) before the list is set
        CandyDataManager manager = CandyDataManager.getInstance(ctx);
        await(() -> manager.startedYet);
        CandyAppliance a = CandyApplianceFactory.applianceForType(type, connectivity, iface, iface, ctx);
        a.uid = type + "-1";
        a.productType = type;
        a.connectivity = connectivity;
        a.interfaceType = iface;
        a.model = "MODEL-" + type;
        a.serialNumber = "SN-" + type;
        a.purchaseDate = "2020-01-02";
        a.setIpAddress("127.0.0.1:9");
        a.setEncryptionKey("0123456789abcdef");
        a.setApplianceStatus(CandyAppliance.APPLIANCE_STATUS_FOUND);
        a.programs = new ArrayList<>();
        for (JSONObject p : programs) a.programs.add(CandyProgram.instaceWith(p, type, connectivity, iface));
        SignedInCloud.signInAccount(cloud, ctx);
        CandyDataManager.appliances = new ArrayList<>();
        CandyDataManager.appliances.add(a);
        return a;
    }

    /**
     * Puts the appliance on a LAN stand-in board answering with state under statusKey, with the
     * phone on the home Wi-Fi (so the app talks to it on the LAN); writes are opened with the
     * app's own routine and the appliance's key.
     */
    public static LanApplianceStandIn onLan(CandyAppliance a, String statusKey, Map<String, String> state) throws Exception {
        lan = new LanApplianceStandIn(statusKey, state, LanApplianceStandIn.COPY_BOARD)
                .withDecoder(data -> CandySecurityUtility.xorDecrypt(data, a.getEncryptionKey())).start();
        a.setIpAddress(lan.address());
        Context ctx = ApplicationProvider.getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, false, NetworkInfo.State.DISCONNECTED));
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("\"Home\"");
        shadowOf((WifiManager) ctx.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        return lan;
    }

    /** The cloud stand-in behind the app (started by enrolled, ended by stop). */
    public static CloudStandIn cloud() {
        return cloud;
    }

    /** Builds and starts the screen that from started last, which must be of class expected. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("opened " + (next == null ? "nothing" : next.getComponent().getClassName()));
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Taps the appliance the way the home screen does and starts the screen it opens. */
    public static <T extends Activity> T open(String type, CandyAppliance model, Class<T> expected) {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new HomeNavigator(home, new DemoChooserPresenter(new DemoChooserPresenter.DemoChooserPresenterInterface() {
        })).onClickedAppliance(type, model, null);
        return next(home, expected);
    }

    /**
     * The content stand-in: one server for the whole run, as the app's repositories keep the
     * addresses they built from the setting when first used; each test starts with no requests.
     */
    public static ContentServer content() throws Exception {
        if (content == null) content = ContentServer.start(0);
        synchronized (content.requests) {
            content.requests.clear();
        }
        StaticContent.setBaseUrl(content.baseUrl());
        return content;
    }

    public static void stop() {
        if (cloud != null) cloud.stop();
        if (lan != null) lan.stop();
        cloud = null;
        lan = null;
    }

    /** Runs the main looper until the condition holds (the servers answer on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        if (!SignedInCloud.await(condition)) throw new AssertionError("condition not reached in 10 s");
    }
}
