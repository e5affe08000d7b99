package it.pelralix.core.newnfc.activities;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Test helper: the app logs every line to Crashlytics (CNYLog), which needs a configured Firebase
 * and talks to Google's servers. In tests the log goes to logcat only.
 */
@Implements(FirebaseCrashlytics.class)
public class ShadowCrashlytics {

    private static FirebaseCrashlytics instance;

    @Implementation
    protected static FirebaseCrashlytics getInstance() {
        if (instance == null) instance = Shadow.newInstanceOf(FirebaseCrashlytics.class);
        return instance;
    }

    @Implementation
    protected void log(String msg) {
    }
}
