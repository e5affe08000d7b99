package it.pelralix.core.nfc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.nfc.NfcAdapter;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.test.core.app.ApplicationProvider;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNfcAdapter;

import java.util.ArrayList;

import it.candy.nfclibrary.NfcTags;
import it.candy.nfclibrary.classes.STDriver;
import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.SignedInCloud;
import it.pelralix.core.demo.DemoChooserPresenter;
import it.pelralix.core.home.ui.navigator.HomeNavigator;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.newnfc.activities.NFCOnboarding;
import it.pelralix.core.newnfc.fragments.NFCSuccessFragment;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.appliances.CandyApplianceFactory;
import it.pelralix.core.models.programs.CandyProgram;
import standin.nfc.ApplianceNfcTag;

/**
 * Test support for the P6 jobs: a phone with NFC switched on, an enrolled NFC appliance (made by
 * the app's factory), the tap on it in the home screen (HomeNavigator), and the
 * appliance's tag brought to the screen in front (the NFC intent the phone delivers).
 */
public final class NfcHome {

    private NfcHome() {
    }

    /** The app driver of an NFC job test, as its @Rule: afterwards the tag leaves and the screens close. */
    public static final class Driver extends AppDriver implements TestRule {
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
        shadowOf(ctx().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(ctx())).setEnabled(true);
        shadowOf((ConnectivityManager) ctx().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * An NFC appliance enrolled and found, made by the app's factory with its programs parsed from
     * the cloud's JSON form (see P2Appliances.programJson), where the screens look for it.
     */
    public static CandyAppliance enrolled(String type, String iface, JSONObject... programs) throws InterruptedException {
        // the app loads its stored appliances when it starts: put this one after that load
        CandyDataManager manager = Utility.getSharedDataManager(ctx());
        SignedInCloud.await(() -> manager.startedYet);
        CandyAppliance a = CandyApplianceFactory.applianceForType(type, "nfc", iface, iface, ctx());
        a.uid = type + "-1";
        a.productType = type;
        a.connectivity = "nfc";
        a.interfaceType = iface;
        a.serialNumber = "SN-" + type;
        a.programs = new ArrayList<>();
        for (JSONObject p : programs) a.programs.add(CandyProgram.instaceWith(p, type, "nfc", iface));
        a.setApplianceStatus(CandyAppliance.APPLIANCE_STATUS_FOUND);
        CandyDataManager.appliances = new ArrayList<>();
        CandyDataManager.appliances.add(a);
        return a;
    }

    /** The screen HomeNavigator starts when the appliance is tapped in the home. */
    public static Intent tapInHome(String type, CandyAppliance model) {
        phoneWithNfc();
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new HomeNavigator(home, new DemoChooserPresenter(new DemoChooserPresenter.DemoChooserPresenterInterface() {
        })).onClickedAppliance(type, model, null);
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Opens the screen HomeNavigator starts for the appliance; the onboarding the NFC washer home
     * shows on its first opening is closed as a person would.
     */
    public static Activity open(AppDriver driver, String type, CandyAppliance model) {
        Activity screen = driver.open(tapInHome(type, model));
        driver.step();
        if (driver.current() instanceof NFCOnboarding) {
            driver.current().findViewById(R.id.imageView7).performClick();
            driver.step();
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
