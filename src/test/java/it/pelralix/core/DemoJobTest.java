package it.pelralix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import it.pelralix.core.activities.appliances.dualtech.washer.WSHR_00_ShowSelectedWasherDualTechPhone;
import it.pelralix.core.activities.outofthebox.landing.OOTB_LandingActivity;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.home.ui.HomeActivity;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.newnfc.activities.NFCHomeActivity;
import it.pelralix.core.persistence.Persistence;

/**
 * J06: the landing screen's demo button fills the app with the demo appliances of the shipped
 * demo database and opens home; a demo washer lets the user pick the kind of washer to try.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoJobTest {

    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        driver.stop();
    }

    @Test
    public void demoButtonShowsDemoAppliancesAndWasherChooser() throws Exception {
        Activity home = demoHome();
        // the cards below the screen's edge, scrolled into view as a finger would
        List<String> shown = new java.util.ArrayList<>(AppDriver.texts(home));
        androidx.recyclerview.widget.RecyclerView cards = home.findViewById(R.id.rv_appliances);
        cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
        driver.runUntil(a -> false, 200);
        AppDriver.picture(home, "scrolled");
        shown.addAll(AppDriver.texts(home));
        cards.scrollToPosition(0);
        driver.runUntil(a -> false, 200);
        // one card a kind: of the washers, the washer-dryer's (the demo holds washers and washer-dryers)
        for (int name : new int[]{R.string.GEN_WASHER_DRYER, R.string.NFC_TD_GEN_TUMBLER_NFC, R.string.NFC_DW_GEN_DISHWASHERNFC,
                R.string.GEN_OVEN, R.string.GEN_FRIDGE}) {
            assertTrue(home.getString(name) + " missing in " + shown, shown.contains(home.getString(name)));
        }

        AppDriver.tapItem(home, R.id.rv_appliances, home.getString(R.string.GEN_WASHER_DRYER));
        choose((FragmentActivity) home, home.getString(R.string.GEN_WASHER));
        choose((FragmentActivity) home, home.getString(R.string.ESY_ENR_TECH_NAME_DUAL_TECH));

        Activity dual = driver.runUntil(a -> a instanceof WSHR_00_ShowSelectedWasherDualTechPhone, 5000);
        assertTrue(driver.report(), dual instanceof WSHR_00_ShowSelectedWasherDualTechPhone && !dual.isFinishing());
    }

    @Test
    public void demoWasherDryerOverNfcOpensTheNfcWasher() throws Exception {
        Activity home = demoHome();
        AppDriver.tapItem(home, R.id.rv_appliances, home.getString(R.string.GEN_WASHER_DRYER));
        choose((FragmentActivity) home, home.getString(R.string.GEN_WASHER_DRYER));
        choose((FragmentActivity) home, home.getString(R.string.NFC_GEN_NFC));

        Intent next = shadowOf(driver.app()).peekNextStartedActivity();
        assertEquals(NFCHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("demo-washer-nfc", next.getStringExtra("APPLIANCE_UID"));
    }

    /** Launcher, landing, demo: the home with the demo appliances, once their cards answer taps. */
    private Activity demoHome() throws Exception {
        driver.startCloud();
        Activity landing = driver.launchToLanding();
        landing.findViewById(R.id.bt_demo).performClick();
        AppDriver.pressDialogButton(landing.getString(R.string.DEMO_CONFIRM_ALERT_TITLE));
        Activity home = driver.runUntil(a -> a instanceof HomeActivity, 20000);
        assertTrue("home expected, got " + home, home instanceof HomeActivity);
        assertTrue(CandyApplication.isDemo(home));
        String washerDryer = home.getString(R.string.GEN_WASHER_DRYER);
        // the cards answer taps once the appliances' presence is known
        return driver.runUntil(a -> AppDriver.texts(a).contains(washerDryer) && CandyDataManager.appliances.stream()
                .noneMatch(m -> CandyAppliance.APPLIANCE_STATUS_UKNOWN.equals(m.getApplianceStatus())), 10000);
    }

    /** Taps the option label of the demo chooser dialog on screen. */
    private static void choose(FragmentActivity a, String label) {
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.picture(a, "chooser");
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                for (TextView t : AppDriver.views(((DialogFragment) f).getDialog().getWindow().getDecorView(), TextView.class)) {
                    if (label.contentEquals(t.getText())) {
                        t.performClick();
                        shadowOf(Looper.getMainLooper()).idle();
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no chooser offering " + label + " on " + AppDriver.describe(a));
    }

    @Test
    public void leavingDemoFromTheDrawerDropsTheDemoData() throws Exception {
        driver.startCloud();
        Activity landing = driver.launchToLanding();
        landing.findViewById(R.id.bt_demo).performClick();
        AppDriver.pressDialogButton(landing.getString(R.string.DEMO_CONFIRM_ALERT_TITLE));
        Activity home = driver.runUntil(a -> a instanceof HomeActivity, 20000);

        driver.openDrawer(home, true);
        home.findViewById(R.id.item_logout).performClick();
        AppDriver.pressDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        Activity back = driver.runUntil(a -> a instanceof OOTB_LandingActivity, 5000);

        assertTrue("landing expected, got " + back, back instanceof OOTB_LandingActivity);
        assertFalse(CandyApplication.isDemo(back));
        assertTrue(Persistence.loadConfiguredAppliances(back).isEmpty());
    }
}
