package it.pelralix.clickwash;

import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import it.pelralix.clickwash.helpers.ResultComputationHelper;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J51 (ClickWash): how the analysed colour shares and load volume become the colour group, the
 * weight band and the cycle the result screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultComputationRulesTest {

    private static ResultComputationHelper rules() {
        ResultComputationHelper.createInstance(ApplicationProvider.getApplicationContext());
        return ResultComputationHelper.getInstance();
    }

    private static String group(double whites, double colored, double darks) throws Exception {
        return rules().getColorGroups(new JSONArray(String.format(java.util.Locale.ROOT,
                "[{\"Whites2\":%.1f},{\"Colored2\":%.1f},{\"Darks2\":%.1f}]", whites, colored, darks)));
    }

    @Test
    public void colourSharesGiveTheColourGroupAndItsCluster() throws Exception {
        assertEquals("Whites2", group(86, 10, 4));
        assertEquals("MixedWithAlert3", group(83, 10, 7));
        assertEquals("MixedWithAlert1", group(70, 20, 10));
        assertEquals("Darks2", group(5, 80, 15));
        assertEquals("MixedWithAlert2", group(12, 40, 48));
        assertEquals("Colored2", group(5, 90, 5));
        assertEquals("Mixed", rules().getColorCluster("MixedWithAlert2"));
    }

    @Test
    public void theLoadVolumeGivesTheWeightBandForTheMachineCapacity() {
        ResultComputationHelper rules = rules();
        // 8 kg machine: Large from 6 kg, Medium from 2 kg.
        assertEquals("Large", rules.getWeightCluster(60000, 8.0));
        assertEquals("Medium", rules.getWeightCluster(20000, 8.0));
        assertEquals("Small", rules.getWeightCluster(19999, 8.0));
        // A capacity the configuration does not know falls back to Medium.
        assertEquals("Medium", rules.getWeightCluster(60000, 4.5));
        assertEquals(1200, rules.getWashingCycle("Darks2", "Medium").getSpin());
    }
}
