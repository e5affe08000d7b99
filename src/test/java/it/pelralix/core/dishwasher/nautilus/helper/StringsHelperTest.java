package it.pelralix.core.dishwasher.nautilus.helper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program name sent with a start command (w2) is written in the appliance's character set:
 * escaped on the LAN, raw single characters through the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class StringsHelperTest {

    @Test
    public void programNameIsEncodedForTheLanOrTheCloud() {
        assertEquals("%8Aa 50%28%2C", StringsHelper.encodeForAppliance("\u03bba 50\u00b0,", true));
        assertEquals("\u008aa 50(,", StringsHelper.encodeForAppliance("\u03bba 50\u00b0,", false));
    }
}
