package it.pelralix.core;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.pelralix.core.activities.outofthebox.landing.OOTB_LandingActivity;
import it.pelralix.core.home.ui.HomeActivity;
import it.pelralix.core.shared.ui.onboarding.OnBoardingActivity;

/**
 * The start command: runs the app in Robolectric from its launcher, with the cloud stand-in on
 * 127.0.0.1, follows each screen it opens (tapping "skip" on the onboarding pages, as a person
 * would) and prints every screen reached with the texts it shows.
 *
 *   mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 *
 * -Dstart.demo=true also taps the landing screen's demo button (and confirms), which leads to
 * the home screen with the demo appliances. Not a test: its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppDriver driver = new AppDriver().startCloud();
        standin.content.ContentServer content = standin.content.ContentServer.start(0);
        driver.cloud.serveStaticContentFrom(content.baseUrl()); // the statics the cloud sends on (e.g. the wine cooler's tips)
        try {
            driver.launch();
            Activity a = driver.runUntil(x -> x instanceof OOTB_LandingActivity || x instanceof HomeActivity || x instanceof OnBoardingActivity, 20000);
            if (a instanceof OnBoardingActivity) {
                System.out.println(AppDriver.describe(a));
                a.findViewById(R.id.end).performClick();
                a = driver.runUntil(x -> x instanceof OOTB_LandingActivity || x instanceof HomeActivity, 20000);
            }
            if (Boolean.getBoolean("start.demo") && a instanceof OOTB_LandingActivity) {
                System.out.println(AppDriver.describe(a));
                a.findViewById(R.id.bt_demo).performClick();
                AppDriver.pressDialogButton(a.getString(R.string.DEMO_CONFIRM_ALERT_TITLE));
                a = driver.runUntil(x -> x instanceof HomeActivity, 30000);
            }
            System.out.println("---- screens opened, with the texts shown when each opened ----");
            System.out.println(driver.report());
            System.out.println("---- the screen the app rests on ----");
            System.out.println(a == null ? "(none)" : AppDriver.describe(a));
        } finally {
            content.stop();
            driver.stop();
        }
    }
}
