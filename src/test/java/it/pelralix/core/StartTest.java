/*
 * Drives the app in Robolectric from its launcher and checks how it starts. The first test follows
 * the screens from the splash through onboarding to the landing screen. It then closes them and
 * starts the launcher activity again in the same process. The other two tests check the start's
 * rules without a cloud: which screen the splash hands over to, for each login status, and the
 * brand read from the app. Each test's driver is stopped after it.
 */
package it.pelralix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import it.pelralix.core.activities.PreSplash;
import it.pelralix.core.activities.SplashPhone;
import it.pelralix.core.activities.outofthebox.landing.OOTB_LandingActivity;
import it.pelralix.core.activities.outofthebox.landing.OOTB_LandingActivityPhone;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.home.ui.HomeActivity;
import it.pelralix.core.shared.ui.onboarding.OnBoardingActivity;

/**
 * J01: the app started from its launcher reaches the landing screen (through the splash and the
 * onboarding pages the cloud serves), and the rules the start rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Null until a test needs it: the first test builds it with the cloud started, the others
     * through driver() with no cloud.
     */
    private AppDriver driver;

    @After
    public void tearDown() {
        // Only a driver that a test actually created is stopped.
        if (driver != null) driver.stop();
    }

    @Test
    public void launcherReachesLandingThroughSplashAndOnboarding() throws Exception {
        driver = new AppDriver().startCloud();
        driver.launch();
        Activity a = driver.runUntil(x -> x instanceof OnBoardingActivity || x instanceof OOTB_LandingActivity, 20000);
        assertTrue("onboarding expected, got " + a, a instanceof OnBoardingActivity);
        a.findViewById(R.id.end).performClick();
        a = driver.runUntil(x -> x instanceof OOTB_LandingActivity, 20000);

        List<Class<?>> seen = new ArrayList<>();
        // Each entry's get() gives a recorded activity, kept in the order opened, so indexes 0 to
        // 2 check the splash-then-onboarding sequence.
        driver.screens.forEach(c -> seen.add(c.get().getClass()));
        assertEquals(PreSplash.class, seen.get(0));
        assertEquals(SplashPhone.class, seen.get(1));
        assertEquals(OnBoardingActivity.class, seen.get(2));
        assertEquals(OOTB_LandingActivityPhone.class, a.getClass());
        assertTrue(driver.cloud.requests().contains("GET /statics/onboarding/v2/candy/app/1/onboarding.json"));

        // the app's screens closed, its process alive: the launcher again reaches the landing
        a.finish();
        // A condition that never holds makes runUntil simply run the app for the full second, so
        // the finish takes effect before current() is read.
        driver.runUntil(x -> false, 1000);
        assertEquals(null, driver.current());
        driver.open(new Intent(driver.app(), PreSplash.class));
        // A final copy of a for the lambda, which cannot capture the reassigned variable;
        // comparing against it proves a new landing screen opened.
        Activity first = a;
        a = driver.runUntil(x -> x instanceof OOTB_LandingActivity && x != first, 20000);
        assertTrue("landing expected, got " + a, a instanceof OOTB_LandingActivity && a != first);
    }

    @Test
    public void splashHandsOverToLandingWhenLoggedOutAndHomeWhenLoggedIn() {
        android.content.Context ctx = driver().app();
        assertEquals(OOTB_LandingActivityPhone.class, Utility.getActivityToSwitchTo(ctx));
        // After this status change the same call must return HomeActivity instead of the phone
        // landing screen.
        CandyDataManager.updateAppStatus(CandyDataManager.APP_STATUS_USER_LOGGED, ctx);
        assertEquals(HomeActivity.class, Utility.getActivityToSwitchTo(ctx));
    }

    @Test
    public void brandComesFromAppProperties() {
        android.content.Context ctx = driver().app();
        assertEquals("candy_simplyfi", CandyApplication.getBrand(ctx));
        assertTrue(CandyApplication.isCandy(ctx));
        assertEquals("candy", it.pelralix.core.connectionmanager.ConnectionManager.getBrand(ctx));
    }

    private AppDriver driver() {
        // Built lazily without startCloud, for tests that need only the app's context.
        if (driver == null) driver = new AppDriver();
        return driver;
    }
}
