package it.pelralix.core.dishwasher;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for the crash-report service (Firebase Crashlytics), not the real thing: the build has
 * no Firebase configuration, so the app's log lines, user id and recorded exceptions go nowhere.
 * Used with @Config(shadows = ShadowCrashlytics.class, instrumentedPackages = CRASHLYTICS).
 */
@Implements(FirebaseCrashlytics.class)
public class ShadowCrashlytics {

    public static final String CRASHLYTICS = "com.google.firebase.crashlytics";

    @Implementation
    protected static FirebaseCrashlytics getInstance() {
        return ReflectionHelpers.callConstructor(FirebaseCrashlytics.class,
                ClassParameter.from(CrashlyticsCore.class, null));
    }

    @Implementation
    protected void log(String message) {
    }

    @Implementation
    protected void setUserId(String id) {
    }

    @Implementation
    protected void recordException(Throwable throwable) {
    }
}
