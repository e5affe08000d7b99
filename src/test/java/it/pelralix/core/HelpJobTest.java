/*
 * Opens two shared screens directly, with intents built as their callers build them. The first
 * test gets a home with one oven from the driver, passes the oven's uid to HelpOnlineActivity, and
 * checks that the serial number shows and that the support content, not the no-support view, is
 * visible. The second builds an error entry from JSON with two suggestions, wraps it in a
 * CandyWarning for TroubleShootingActivity, checks that the first suggestion shows, and answers no
 * to reach the second.
 */
package it.pelralix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.CandyErrorCodeEntry;
import it.pelralix.core.models.appliances.CandyWarning;
import it.pelralix.core.shared.ui.activities.TroubleShootingActivity;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.shared.ui.activities.HelpOnlineActivity;

/**
 * J08: an appliance home opens the online help of its appliance (HelpOnlineActivity with the
 * appliance's uid), which shows the appliance's serial number and the brand's support contacts.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpJobTest {

    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void onlineHelpShowsTheAppliancesSupport() throws Exception {
        Activity home = driver.homeWith("oven", "SN-OVEN-1", R.string.GEN_OVEN);
        // The home was set up with this one oven, so the first entry of the appliance list is the
        // oven.
        CandyAppliance oven = CandyDataManager.appliances.get(0);

        // as the oven home does from its menu
        Intent intent = new Intent(home, HelpOnlineActivity.class);
        // The extra's key comes from the Kotlin companion object; only the uid is passed, and the
        // screen must find the appliance from it.
        intent.putExtra(HelpOnlineActivity.Companion.getAPPLIANCE_HELP_ONLINE(), oven.uid);
        Activity help = driver.open(intent);

        assertFalse(help.isFinishing());
        // The serial shown must be the one given to homeWith, which shows that the uid led to the
        // right appliance.
        assertEquals("SN-OVEN-1", ((TextView) help.findViewById(R.id.serial_number)).getText().toString());
        assertEquals(View.VISIBLE, help.findViewById(R.id.normalContent).getVisibility());
        // The support content shows and the no-support view is hidden, so the screen chose the
        // support layout for this appliance.
        assertEquals(View.GONE, help.findViewById(R.id.noSupport).getVisibility());
    }

    @Test
    public void troubleshootingShowsTheErrorAndWalksItsSuggestions() throws Exception {
        driver.startCloud();
        // an error code as the cloud's error_codes.json gives it, with two suggestions
        CandyErrorCodeEntry entry = new CandyErrorCodeEntry();
        entry.initWithJSONObject(new org.json.JSONObject("{\"id\":\"e12\",\"claim\":\"E12-Door open\",\"error_suggestions\":["
                + "{\"error_suggestion\":{\"suggestion_text\":\"Close the door\",\"suggestion_level\":1}},"
                + "{\"error_suggestion\":{\"suggestion_text\":\"Check the seal\",\"suggestion_level\":2}}]}"));
        // Built on the application context rather than on a screen, since this test opens the
        // troubleshooting screen without any home.
        Intent intent = new Intent(driver.app(), TroubleShootingActivity.class);
        intent.putExtra(TroubleShootingActivity.CANDY_WARNING_EXTRA_KEY, new CandyWarning(entry));
        Activity shooting = driver.open(intent);

        assertTrue(AppDriver.describe(shooting), AppDriver.texts(shooting).contains("Close the door"));
        assertTrue(((TextView) shooting.findViewById(R.id.error_code)).getText().toString().endsWith(": E12"));
        // Answering no to the first suggestion brings the next one, which must take the first
        // instruction slot.
        shooting.findViewById(R.id.no).performClick();
        assertEquals("Check the seal", ((TextView) shooting.findViewById(R.id.error_instruction_1)).getText().toString());
        AppDriver.picture(shooting, "second");
    }
}
