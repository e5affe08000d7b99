package it.pelralix.core;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * For the job tests: a wait that lets the app's threads and main looper run. (A user signs in the
 * user's way, from the launcher: AppDriver.home, with the appliances the cloud stand-in holds.)
 */
public final class SignedInCloud {

    private SignedInCloud() {
    }

    /** Lets the app run until condition holds (at most 30 s); returns whether it did. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }
}
