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
import standin.amazon.AmazonStandIn;

/**
 * J27 sign-in: when Login with Amazon authorizes, the connector trades the code for Amazon's tokens
 * (its PKCE verifier answering the challenge it sent) and reports a success only, then stops
 * listening.
 */
@RunWith(RobolectricTestRunner.class)
public class DRSAmazonLoginTest {

    @Test
    public void grantedAmazonLoginEndsInSuccessWithTokens() throws Exception {
        AmazonStandIn amazon = new AmazonStandIn();
        System.setProperty("amazon.api.base.url", amazon.start());
        DRSAmazonConnector connector = new DRSAmazonConnector("31000001", "WASHER-DRS", RuntimeEnvironment.getApplication());
        final List<String> outcome = new ArrayList<>();
        connector.setSuccessCallBack(data -> { outcome.add("success " + amazon.registered(data.getAccess_token())); return Unit.INSTANCE; });
        connector.setFailureCallBack(() -> { outcome.add("failure"); return Unit.INSTANCE; });
        connector.setCancelCallBack(() -> { outcome.add("cancel"); return Unit.INSTANCE; });

        connector.login();
        for (int i = 0; i < 250 && outcome.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        amazon.stop();
        System.clearProperty("amazon.api.base.url");

        assertEquals("[success true]", outcome.toString());
        assertTrue(connector.getRequestContext().getListeners().isEmpty());
        // the PKCE challenge sent with the request is the 43-character base64url of SHA-256(verifier)
        assertEquals(43, connector.getCodeChallenge().length());
    }
}
