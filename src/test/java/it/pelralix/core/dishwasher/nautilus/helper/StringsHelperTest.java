package it.pelralix.core.dishwasher.nautilus.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The program name sent with a start command (w2) is written in the appliance's character set:
 * escaped on the LAN, raw single characters through the cloud.
 */
@RunWith(RobolectricTestRunner.class)
// CandyApplication (P1) is not in the build yet: a plain Application hosts these tests.
@Config(application = android.app.Application.class)
public class StringsHelperTest {

    @Test
    public void programNameIsEncodedForTheLanOrTheCloud() {
        assertEquals("%8Aa 50%28%2C", StringsHelper.encodeForAppliance("\u03bba 50\u00b0,", true));
        assertEquals("\u008aa 50(,", StringsHelper.encodeForAppliance("\u03bba 50\u00b0,", false));
    }
}
