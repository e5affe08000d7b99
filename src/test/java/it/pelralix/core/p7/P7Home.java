package it.pelralix.core.p7;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.function.BooleanSupplier;

import it.pelralix.core.AppDriver;
import it.pelralix.core.CandyApplication;
import it.pelralix.core.SignedInCloud;
import it.pelralix.core.classes.utilities.CandySecurityUtility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.demo.DemoChooserPresenter;
import it.pelralix.core.home.ui.navigator.HomeNavigator;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyVacuumCleaner;
import it.pelralix.core.oven.StaticContent;
import it.pelralix.core.p2.P2Launcher;
import standin.cloud.CloudStandIn;
import standin.content.ContentServer;
import standin.lan.LanApplianceStandIn;

/**
 * Test support for the P7 jobs: a user whose appliance the cloud stand-in holds whole (its key,
 * attributes and programs in the cloud's JSON form, P2Appliances.programJson), signed in from the
 * launcher so that the app reads it from the cloud; the tap on its card in the home screen, the
 * appliance on the LAN stand-in and the content stand-in server the recipe/tip screens read.
 * stop() ends the app and the cloud and LAN stand-ins.
 */
public final class P7Home {

    public static final String EMAIL = "ada@home.test";
    static final String PASSWORD = "secret";
    /** The key the cloud holds for every appliance enrolled here. */
    public static final String KEY = "0123456789abcdef";

    static AppDriver driver;
    static Activity home;
    static CloudStandIn cloud;
    static ContentServer content;
    static LanApplianceStandIn lan;

    private P7Home() {
    }

    public static CandyAppliance enrolled(String type, String connectivity, String iface, JSONObject... programs) throws Exception {
        return enrolled(type, connectivity, iface, "", programs);
    }

    /**
     * The user's only appliance, as the cloud holds it (with its attributes, "a|b", and programs),
     * and the app signed in from the launcher, its home showing: the appliance the app made of it.
     */
    public static CandyAppliance enrolled(String type, String connectivity, String iface, String attributes, JSONObject... programs) throws Exception {
        inCloud(type, connectivity, iface, attributes, programs);
        return signedIn();
    }

    /** The cloud stand-in holding the user's only appliance as enrolled() describes it; returns the cloud's record of it. */
    public static JSONObject inCloud(String type, String connectivity, String iface, String attributes, JSONObject... programs) throws Exception {
        driver = new AppDriver().startCloud();
        cloud = driver.cloud;
        JSONArray list = new JSONArray();
        for (JSONObject p : programs) list.put(p);
        return cloud.addAppliance(cloud.addUser(EMAIL, PASSWORD, "Ada", "Rossi", "IT"), type, connectivity, "MODEL-" + type, iface, "SN-" + type)
                .put("purchase_date", "2020-01-02").put("encryption_key", KEY).put("mac_address", P2Launcher.MAC)
                .put("appliance_attributes", attributes).put("programs", list);
    }

    /** The user of inCloud signs in from the launcher; returns the appliance the app made of the cloud's, once home shows. */
    public static CandyAppliance signedIn() throws Exception {
        home = driver.home(EMAIL, PASSWORD);
        await(() -> !CandyDataManager.appliances.isEmpty());
        return CandyDataManager.appliances.get(0);
    }

    /**
     * Puts the appliance on a LAN stand-in board answering with state under statusKey, announcing
     * itself with the cloud's MAC, with the phone on the home Wi-Fi (so the app finds it with its
     * discovery and talks to it on the LAN); writes are opened with the app's own routine and the
     * appliance's key.
     */
    public static LanApplianceStandIn onLan(CandyAppliance a, String statusKey, Map<String, String> state) throws Exception {
        lan = P2Launcher.onLan(new LanApplianceStandIn(statusKey, state,
                        "statusHob".equals(statusKey) ? LanApplianceStandIn.HOB_BOARD : LanApplianceStandIn.COPY_BOARD)
                .withDecoder(data -> CandySecurityUtility.xorDecrypt(data, a.getEncryptionKey())).start(), P2Launcher.MAC);
        P2Launcher.onHomeWifi(ApplicationProvider.getApplicationContext());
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

    /** Taps the appliance's card on the home screen and waits for the screen it opens, which must be of class expected. */
    public static <T extends Activity> T open(String type, CandyAppliance model, Class<T> expected) throws InterruptedException {
        if (lan != null) P2Launcher.found(driver, model);
        if (!(model instanceof CandyVacuumCleaner) || CandyApplication.isHoover()) return driver.openCard(home, model, expected);
        driver.runUntil(a -> !CandyAppliance.APPLIANCE_STATUS_UKNOWN.equals(model.getApplianceStatus()), 30000);
        // this app (Candy) lists a vacuum on home only for the Hoover brand (CandyUIUtility.getAppliancesViews):
        // the home's navigator opens it as its card would
        new HomeNavigator((FragmentActivity) home, new DemoChooserPresenter(new DemoChooserPresenter.DemoChooserPresenterInterface() {
        })).onClickedAppliance(type, model, null);
        return driver.shown(expected);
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
        if (driver != null) driver.stop();
        if (lan != null) lan.stop();
        driver = null;
        home = null;
        cloud = null;
        lan = null;
    }

    /** Runs the main looper until the condition holds (the servers answer on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        if (!SignedInCloud.await(condition)) throw new AssertionError("condition not reached in 30 s");
    }

    /** Taps the nearest view that takes a tap around the text shown (a tile, a shortcut, a row). */
    public static void tap(Activity a, String text) {
        for (TextView t : AppDriver.views(a, TextView.class)) {
            if (!text.contentEquals(t.getText())) continue;
            View v = t;
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        throw new AssertionError("no " + text + " on " + AppDriver.describe(a));
    }
}
