package it.pelralix.core.nfc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.nfc.NfcAdapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.test.core.app.ApplicationProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNfcAdapter;

import it.candy.nfclibrary.NfcTags;
import it.candy.nfclibrary.classes.STDriver;
import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.SignedInCloud;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.newnfc.activities.NFCOnboarding;
import it.pelralix.core.newnfc.fragments.NFCSuccessFragment;
import it.pelralix.core.datamanager.CandyDataManager;
import standin.nfc.ApplianceNfcTag;

/**
 * Test support for the P6 jobs: a user whose NFC appliances the cloud stand-in holds whole (their
 * programs), signed in from the launcher so that the app reads them from the cloud; a phone with
 * NFC switched on, the tap on the appliance's card in the home screen, and the appliance's tag
 * brought to the screen in front (the NFC intent the phone delivers).
 */
public final class NfcHome {

    static final String EMAIL = "ada@home.test";
    static final String PASSWORD = "secret";

    private NfcHome() {
    }

    /** The app driver of an NFC job test, as its @Rule: afterwards the tag leaves and the screens close. */
    public static final class Driver extends AppDriver implements TestRule {
        /** The home screen the user signed in to (appliance). */
        Activity home;
        /** Whether the phone the user signs in on has NFC (switched on). */
        public boolean phoneHasNfc = true;

        @Override
        public Statement apply(Statement test, Description description) {
            return new ExternalResource() {
                @Override
                protected void after() {
                    leave();
                    stop();
                }
            }.apply(test, description);
        }
    }

    public static Context ctx() {
        return ApplicationProvider.getApplicationContext();
    }

    /**
     * NFC hardware present and switched on, and no data connection: the NFC screens talk to the
     * tag only (with a connection the home's drawer would check the signed-in user's privacy
     * consent with the sign-in service, which these tests don't reach).
     */
    public static void phoneWithNfc() {
        nfcOn();
        ConnectivityManager cm = (ConnectivityManager) ctx().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() != null) network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private static NetworkInfo network;

    /** The phone's data connection back (for a screen that sends to the cloud). */
    public static void online() {
        shadowOf((ConnectivityManager) ctx().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
    }

    /** NFC hardware present and switched on (before the app first asks for the phone's adapter, when it starts). */
    static void nfcOn() {
        shadowOf(ctx().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(ctx())).setEnabled(true);
    }

    /** The user's NFC appliance of type and interface with its programs, the only one, as the app reads it from the cloud after the sign-in. */
    public static CandyAppliance enrolled(Driver driver, String type, String iface, JSONObject... programs) throws Exception {
        return appliance(inCloud(driver, type, iface, programs), driver);
    }

    /** The cloud stand-in (started once) holding an NFC appliance of type and interface with its programs for the user; returns the cloud's record of it. */
    public static JSONObject inCloud(Driver driver, String type, String iface, JSONObject... programs) throws Exception {
        if (driver.cloud.user(EMAIL) == null) driver.startCloud().cloud.addUser(EMAIL, PASSWORD, "Ada", "Rossi", "IT");
        JSONArray list = new JSONArray();
        for (JSONObject p : programs) list.put(p);
        return driver.cloud.addAppliance(driver.cloud.user(EMAIL), type, "nfc", "MODEL-" + type, iface, "SN-" + type + "-" + iface).put("programs", list);
    }

    /** The appliance the app made of the cloud's record held, the user signed in from the launcher first if not yet. */
    public static CandyAppliance appliance(JSONObject held, Driver driver) throws Exception {
        if (driver.home == null) {
            if (driver.phoneHasNfc) nfcOn();
            driver.home = driver.home(EMAIL, PASSWORD);
        }
        String uid = held.getString("id");
        // the app may swap its appliance list for one freshly read from its store at any time: keep the one found
        CandyAppliance[] found = new CandyAppliance[1];
        SignedInCloud.await(() -> (found[0] = CandyDataManager.getInstance().getApplianceByUid(uid)) != null);
        return found[0];
    }

    /**
     * With NFC switched on, taps the appliance's card on home and returns the screen it opens; the
     * onboarding the NFC washer home shows on its first opening is closed as a person would.
     */
    public static Activity open(Driver driver, CandyAppliance model) throws InterruptedException {
        Activity home = driver.home;
        driver.runUntil(a -> !CandyAppliance.APPLIANCE_STATUS_UKNOWN.equals(model.getApplianceStatus()), 10000);
        phoneWithNfc();
        ((ViewGroup) home.findViewById(R.id.rv_appliances)).getChildAt(0).performClick();
        Activity screen = driver.runUntil(a -> a != home, 10000);
        if (screen instanceof NFCOnboarding) {
            screen.findViewById(R.id.imageView7).performClick();
            driver.step();
            screen = driver.current();
        }
        return screen;
    }

    /** Brings the tag to the screen in front: the phone hands it over in a new intent. */
    public static void touch(AppDriver driver, ApplianceNfcTag tag) {
        Activity front = driver.current();
        for (ActivityController<? extends Activity> c : driver.screens) {
            if (c.get() == front) c.newIntent(NfcTags.discoveredIntent(NfcTags.discover(tag)));
        }
    }

    /**
     * Goes through the read/write screens in front (preparation, approach, scanning) with the tag
     * at the phone; once they report success their closing button is pressed. Returns whether
     * they reported success.
     */
    public static boolean readWrite(AppDriver driver, ApplianceNfcTag tag) throws InterruptedException {
        Activity screen = driver.current();
        screen.findViewById(R.id.nfc_preperation_button).performClick();
        driver.step();
        screen.findViewById(R.id.nfc_approach_button).performClick();
        driver.step();
        touch(driver, tag);
        driver.runUntil(a -> a != screen || succeeded(screen), 15000);
        if (!succeeded(screen)) return false;
        screen.findViewById(R.id.nfc_preperation_button).performClick();
        driver.step();
        backInFront(driver.current(), driver);
        return true;
    }

    /** The screen uncovered when the one above it closes is paused (if still resumed) and resumed. */
    private static void backInFront(Activity screen, AppDriver driver) {
        for (ActivityController<? extends Activity> c : driver.screens) {
            if (c.get() != screen) continue;
            if (((FragmentActivity) screen).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) c.pause();
            c.resume();
        }
    }

    private static boolean succeeded(Activity screen) {
        return ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("nfc_frame_read_write") instanceof NFCSuccessFragment;
    }

    public static void leave() {
        ApplianceNfcTag.putInField(null);
        STDriver.setCurrentTag(null);
        STDriver.interruptWait();
    }
}
