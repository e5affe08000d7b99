package it.pelralix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.activities.outofthebox.landing.OOTB_LandingActivity;
import it.pelralix.core.activities.outofthebox.landing.OOTB_LandingActivityPhone;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.salesforce.ui.SFProfileActivity;
import standin.cloud.CloudStandIn;

/**
 * J05: from the home drawer the user opens the profile page of the signed in account, which shows
 * the user, then logs out and is back on the landing screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileLogoutJobTest {

    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void profileFromDrawerThenLogoutToLanding() throws Exception {
        driver.startCloud();
        CloudStandIn.User u = driver.cloud.addUser("elena@home.test", "secret4", "Elena", "Gallo", "IT");
        Activity home = driver.home("elena@home.test", "secret4");

        driver.openDrawer(home, true);
        home.findViewById(R.id.item_profile).performClick();
        Activity profile = driver.runUntil(a -> a instanceof SFProfileActivity, 5000);
        String url = shadowOf((WebView) profile.findViewById(R.id.wv_sf_profile)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(driver.cloud.baseUrl()) && url.contains("/s/profile/" + u.id));
        // the page the web view loads: the community's profile of the signed in user
        String page = SignUpJobTest.send(url, null);
        assertTrue(page, page.contains("Elena Gallo") && page.contains("elena@home.test"));
        // its close button closes it, back to the home
        profile.findViewById(R.id.close_button).performClick();
        assertTrue(profile.isFinishing());
        assertEquals(home, driver.runUntil(a -> a == home, 5000));

        driver.openDrawer(home, false);
        home.findViewById(R.id.item_logout).performClick();
        AppDriver.pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        Activity landing = driver.runUntil(a -> a instanceof OOTB_LandingActivity, 5000);
        assertEquals(OOTB_LandingActivityPhone.class, landing.getClass());
        assertTrue(home.isFinishing());
        assertEquals(OOTB_LandingActivityPhone.class, Utility.getActivityToSwitchTo(landing));
    }
}
