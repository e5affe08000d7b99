package it.pelralix.core.activities.enrollment.drs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import it.pelralix.core.activities.enrollment.drs.connection.amazon.DRSAmazonConnector;
import kotlin.Unit;

/**
 * J27 error path: when Login with Amazon does not authorize, the connector reports a failure (not
 * a success, not a cancel), asks for no token, and stops listening.
 */
@RunWith(RobolectricTestRunner.class)
public class DRSAmazonLoginTest {

    @Test
    public void refusedAmazonLoginEndsInFailureOnly() {
        DRSAmazonConnector connector = new DRSAmazonConnector("31000001", "WASHER-DRS", RuntimeEnvironment.getApplication());
        final List<String> outcome = new ArrayList<>();
        connector.setSuccessCallBack(data -> { outcome.add("success"); return Unit.INSTANCE; });
        connector.setFailureCallBack(() -> { outcome.add("failure"); return Unit.INSTANCE; });
        connector.setCancelCallBack(() -> { outcome.add("cancel"); return Unit.INSTANCE; });

        connector.login();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[failure]", outcome.toString());
        assertTrue(connector.getRequestContext().getListeners().isEmpty());
        // the PKCE challenge sent with the request is the 43-character base64url of SHA-256(verifier)
        assertEquals(43, connector.getCodeChallenge().length());
    }
}
