package it.pelralix.core.dishwasher;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.dishwasher.nautilus.manager.NetworkManager;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.p7.P7Home;

/**
 * Test support for the P5 jobs (dishwasher and vacuum): the appliance enrolled as P7Home does it
 * (put it on the LAN stand-in with P7Home.onLan, open it with P7Home.open), with the phone on the
 * appliance's network and a fresh LAN request queue.
 */
public final class P5Home {

    private P5Home() {
    }

    /** An appliance of type/connectivity/interface, the only one enrolled. */
    public static CandyAppliance enrolled(String type, String connectivity, String iface) throws Exception {
        freshQueue();
        CandyAppliance a = P7Home.enrolled(type, connectivity, iface);
        // The user has switched the assistant off (its token host is outside this machine).
        a.setChatbotDisabled(true);
        // The phone is on the appliance's network.
        CandyApplication.forceLocal = true;
        return a;
    }

    public static void leave() {
        P7Home.stop();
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
