package it.pelralix.core.dishwasher;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.json.JSONObject;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.dishwasher.nautilus.manager.NetworkManager;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.p7.P7Home;

/**
 * Test support for the P5 jobs (dishwasher and vacuum): the appliance in the cloud and the app
 * signed in as P7Home does it (put it on the LAN stand-in and the phone on the home Wi-Fi with
 * P7Home.onLan, open it from home with P7Home.open), or the phone away, reaching it through the
 * cloud; and a fresh LAN request queue.
 */
public final class P5Home {

    private P5Home() {
    }

    /** An appliance of type/connectivity/interface with programs, the only one enrolled. */
    public static CandyAppliance enrolled(String type, String connectivity, String iface, JSONObject... programs) throws Exception {
        P7Home.inCloud(type, connectivity, iface, "", programs);
        return signedIn();
    }

    /** The user whose appliance P7Home.inCloud put in the cloud signs in; returns the app's appliance. */
    public static CandyAppliance signedIn() throws Exception {
        freshQueue();
        CandyAppliance a = P7Home.signedIn();
        // The user has switched the assistant off (its token host is outside this machine).
        a.setChatbotDisabled(true);
        return a;
    }

    /**
     * The phone away from home (on its mobile data, where it starts): the appliance held, reached
     * through the cloud, with the status it reported just now.
     */
    public static void away(JSONObject held) throws Exception {
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSS'Z'", Locale.ROOT);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        held.put("current_status_update", utc.format(new Date())).put("current_status_parameters", new JSONObject());
    }

    public static void leave() {
        P7Home.stop();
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

    /** Runs the main looper (and its clock) until the condition holds; the stand-ins answer on other threads. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 30 s");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
