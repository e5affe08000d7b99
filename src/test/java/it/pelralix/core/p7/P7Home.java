package it.pelralix.core.p7;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.demo.DemoChooserPresenter;
import it.pelralix.core.home.ui.navigator.HomeNavigator;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyApplianceFactory;
import it.pelralix.core.oven.StaticContent;
import standin.content.ContentServer;

/**
 * Test support for the P7 jobs: an enrolled appliance made by the app's own factory and put where
 * the screens look for it (CandyDataManager.appliances), the tap on it in the home screen
 * (HomeNavigator), and the content stand-in server the recipe/tip screens read.
 */
public final class P7Home {

    private P7Home() {
    }

    public static CandyAppliance enrolled(String type, String connectivity, String iface) {
        Context ctx = ApplicationProvider.getApplicationContext();
        appContext(ctx);
        CandyAppliance a = CandyApplianceFactory.applianceForType(type, connectivity, iface, iface, ctx);
        a.uid = type + "-1";
        a.productType = type;
        a.connectivity = connectivity;
        a.interfaceType = iface;
        a.model = "MODEL-" + type;
        a.serialNumber = "SN-" + type;
        a.purchaseDate = "2020-01-02";
        a.setApplianceStatus(CandyAppliance.APPLIANCE_STATUS_FOUND);
        CandyDataManager.appliances = new ArrayList<>();
        CandyDataManager.appliances.add(a);
        CandyApplication.forceLocal = true;
        return a;
    }

    /** The app context CandyApplication.onCreate keeps (the tests run without Firebase, so without it). */
    static void appContext(Context ctx) {
        try {
            java.lang.reflect.Field f = CandyApplication.class.getDeclaredField("mContext");
            f.setAccessible(true);
            f.set(null, ctx);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the appliance the way the home screen does and starts the screen it opens. */
    public static <T extends Activity> T open(String type, CandyAppliance model, Class<T> expected) {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new HomeNavigator(home, new DemoChooserPresenter(new DemoChooserPresenter.DemoChooserPresenterInterface() {
        })).onClickedAppliance(type, model, null);
        Intent next = shadowOf(home).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("home opened " + (next == null ? "nothing" : next.getComponent().getClassName()));
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    public static ContentServer content() throws Exception {
        appContext(ApplicationProvider.getApplicationContext());
        ContentServer server = ContentServer.start(0);
        StaticContent.setBaseUrl(server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds (the servers answer on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 10 s");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
