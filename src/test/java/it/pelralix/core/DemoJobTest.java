/*
 * Drives the app from the landing screen into demo mode and checks what demo mode offers. demoHome
 * starts the cloud, taps the demo button, confirms the dialog and waits until home shows the
 * washer-dryer card and no appliance has an unknown status. The first test gathers the card texts
 * at both ends of the list. It then walks a table of chooser entries: each tap on a card, one or
 * two chooser picks through choose, and a wait for a newly opened screen of the expected class
 * with no wait dialog left, judged by waiting and open. The second test leaves demo mode from the
 * drawer and checks the demo flag and the stored appliances.
 */
package it.pelralix.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import com.alvaza.tdlibrary.uiv2.MainActivityV2;

import it.pelralix.core.activities.appliances.dishwasher.DISH_00_ShowSelectedDishWasherPhone;
import it.pelralix.core.activities.appliances.dualtech.tumbledryer.TMBL_00_ShowSelectedTumbleDryerDualTechPhone;
import it.pelralix.core.activities.appliances.dualtech.washer.WSHR_00_ShowSelectedWasherDryerDualTechPhone;
import it.pelralix.core.activities.appliances.dualtech.washer.WSHR_00_ShowSelectedWasherDualTechPhone;
import it.pelralix.core.dishwasher.hnautilus.ui.activities.HNautilusWasherHomeActivity;
import it.pelralix.core.nfc.activities.DSHW_NFC_00_ShowSelectedDishWasherPhone;
import it.pelralix.core.nfc.activities.TMBD_NFC_00_ShowSelectedTumbleDryerPhone;
import it.pelralix.core.washer.axibianca.ui.activities.AbWasherHomeActivity;
import it.pelralix.core.activities.outofthebox.landing.OOTB_LandingActivity;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.home.ui.HomeActivity;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.newnfc.activities.NFCHomeActivity;
import it.pelralix.core.persistence.Persistence;

/**
 * J06: the landing screen's demo button fills the app with the demo appliances of the shipped
 * demo database and opens home; each entry of the washer, dishwasher and tumble dryer choosers
 * opens the screen of the appliance picked.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoJobTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own driver and
     * nothing it holds carries over between tests.
     */
    private final AppDriver driver = new AppDriver();

    @After
    public void tearDown() {
        // Runs after each test whether it passed or failed, so a failing test still stops its
        // driver.
        driver.stop();
    }

    @Test
    public void demoButtonShowsDemoAppliancesAndEachChooserEntryOpensIt() throws Exception {
        Activity home = demoHome();
        // the cards below the screen's edge, scrolled into view as a finger would
        List<String> shown = new java.util.ArrayList<>(AppDriver.texts(home));
        androidx.recyclerview.widget.RecyclerView cards = home.findViewById(R.id.rv_appliances);
        // The last position is the item count minus one; with 7 cards the list scrolls to position
        // 6, so cards below the edge get laid out and their texts can be read.
        cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
        // A condition that never holds turns the wait into a pause of the given limit, letting the
        // scroll and layout settle.
        driver.runUntil(a -> false, 200);
        AppDriver.picture(home, "scrolled");
        shown.addAll(AppDriver.texts(home));
        // Returns the list to its start before the taps below, so the later texts and taps see the
        // list as home first shows it.
        cards.scrollToPosition(0);
        driver.runUntil(a -> false, 200);
        // one card a kind: of the washers, the washer-dryer's (the demo holds washers and washer-dryers)
        for (int name : new int[]{R.string.GEN_WASHER_DRYER, R.string.NFC_TD_GEN_TUMBLER_NFC, R.string.NFC_DW_GEN_DISHWASHERNFC,
                R.string.GEN_OVEN, R.string.GEN_FRIDGE}) {
            // The message lists every text seen, so a failure shows what the screen actually held.
            assertTrue(home.getString(name) + " missing in " + shown, shown.contains(home.getString(name)));
        }

        // each entry of each chooser opens its appliance's screen; back returns home
        int washer = R.string.GEN_WASHER_DRYER, dish = R.string.NFC_DW_GEN_DISHWASHERNFC, dryer = R.string.NFC_TD_GEN_TUMBLER_NFC;
        // Each row holds the card label to tap, the chooser labels to pick in order, and the
        // screen class expected to open. Washer rows take two picks, the kind and then the
        // technology; dishwasher and dryer rows take one. Some classes are expected by two rows,
        // for instance NFCHomeActivity for both NFC washer rows.
        Object[][] entries = {
                {washer, new int[]{R.string.GEN_WASHER, R.string.NFC_GEN_NFC}, NFCHomeActivity.class},
                {washer, new int[]{R.string.GEN_WASHER, R.string.ESY_ENR_TECH_NAME_DUAL_TECH}, WSHR_00_ShowSelectedWasherDualTechPhone.class},
                {washer, new int[]{R.string.GEN_WASHER, R.string.WM_RAPIDO}, AbWasherHomeActivity.class},
                {washer, new int[]{R.string.GEN_WASHER_DRYER, R.string.NFC_GEN_NFC}, NFCHomeActivity.class},
                {washer, new int[]{R.string.GEN_WASHER_DRYER, R.string.ESY_ENR_TECH_NAME_DUAL_TECH}, WSHR_00_ShowSelectedWasherDryerDualTechPhone.class},
                {washer, new int[]{R.string.GEN_WASHER_DRYER, R.string.WM_RAPIDO}, AbWasherHomeActivity.class},
                {dish, new int[]{R.string.NFC_GEN_NFC}, DSHW_NFC_00_ShowSelectedDishWasherPhone.class},
                {dish, new int[]{R.string.NFC_GEN_WIFI}, DISH_00_ShowSelectedDishWasherPhone.class},
                {dish, new int[]{R.string.DW_BRAVA}, HNautilusWasherHomeActivity.class},
                {dryer, new int[]{R.string.NFC_GEN_NFC}, TMBD_NFC_00_ShowSelectedTumbleDryerPhone.class},
                {dryer, new int[]{R.string.ESY_ENR_TECH_NAME_DUAL_TECH}, TMBL_00_ShowSelectedTumbleDryerDualTechPhone.class},
                {dryer, new int[]{R.string.CNY_BIANCA}, MainActivityV2.class},
                {dryer, new int[]{R.string.TD_SKYLANDER}, MainActivityV2.class},
        };
        for (Object[] e : entries) {
            // Only screens opened after this index count, so home or a screen opened by an earlier
            // row cannot satisfy this row's check.
            int before = driver.screens.size();
            // The washer-dryer card stands for both washer kinds, so the first chooser pick
            // decides between washer and washer-dryer.
            AppDriver.tapItem(home, R.id.rv_appliances, home.getString((int) e[0]));
            for (int label : (int[]) e[1]) choose((FragmentActivity) home, home.getString(label));
            // the appliance's screen (an onboarding may open over it on its first opening)
            Class<?> expected = (Class<?>) e[2];
            // A supplier so each call sees the screens opened meanwhile; it takes the first one
            // since the tap that is an instance of the expected class. isInstance is false for
            // null, so an entry whose get() yields null is skipped.
            java.util.function.Supplier<Activity> opened = () -> driver.screens.subList(before, driver.screens.size()).stream()
                    .map(c -> (Activity) c.get()).filter(expected::isInstance).findFirst().orElse(null);
            // Waits for the expected screen to appear, then pauses briefly so an onboarding opened
            // over it has time to show.
            driver.runUntil(a -> opened.get() != null, 5000);
            driver.runUntil(a -> false, 300);
            // its content loaded, as a person waits for it: no wait dialog left on a screen still open
            driver.runUntil(a -> !waiting(), 5000);
            // Passes only if the screen was found, is not finishing, so it did not close itself at
            // once, and no wait dialog remains; the driver's report goes into the failure message.
            assertTrue(expected.getSimpleName() + ": " + driver.report(), opened.get() != null && !opened.get().isFinishing() && !waiting());
            AppDriver.picture(driver.current(), expected.getSimpleName());
            // Finishes whatever is on top, stepping the driver after each, until home is current
            // again, so an onboarding and then the appliance screen close and the next row starts
            // from home.
            for (Activity top; (top = driver.current()) != home; driver.step()) top.finish();
        }
    }

    /** Launcher, landing, demo: the home with the demo appliances, once their cards answer taps. */
    private Activity demoHome() throws Exception {
        driver.startCloud();
        Activity landing = driver.launchToLanding();
        landing.findViewById(R.id.bt_demo).performClick();
        AppDriver.pressDialogButton(landing.getString(R.string.DEMO_CONFIRM_ALERT_TITLE));
        // Home may take a while to appear while the demo data loads, hence the long limit; the
        // asserts below check what was actually reached.
        Activity home = driver.runUntil(a -> a instanceof HomeActivity, 20000);
        assertTrue("home expected, got " + home, home instanceof HomeActivity);
        // Reaching home is not enough: the app must also count itself as in demo mode.
        assertTrue(CandyApplication.isDemo(home));
        String washerDryer = home.getString(R.string.GEN_WASHER_DRYER);
        // the cards answer taps once the appliances' presence is known
        return driver.runUntil(a -> AppDriver.texts(a).contains(washerDryer) && CandyDataManager.appliances.stream()
                .noneMatch(m -> CandyAppliance.APPLIANCE_STATUS_UKNOWN.equals(m.getApplianceStatus())), 10000);
    }

    /** Whether a wait dialog shows on a screen that is still open. */
    private static boolean waiting() {
        // Counts only progress dialogs still showing whose screen is open, so a dialog left behind
        // by a finished screen does not hold the test up.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing() && open(d.getContext()));
    }

    /** Whether the screen a dialog was made on is still open. */
    private static boolean open(android.content.Context c) {
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
        // The loop above unwraps ContextWrappers down to an Activity; if none is found, as with an
        // application context, the screen counts as closed.
        return c instanceof Activity && !((Activity) c).isFinishing() && !((Activity) c).isDestroyed();
    }

    /** Taps the option label of the demo chooser dialog on screen. */
    private static void choose(FragmentActivity a, String label) {
        // Runs pending main-looper work so a chooser shown by the previous tap is in place before
        // the search.
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.picture(a, "chooser");
        // Only showing dialogs hosted by DialogFragments of this activity are searched; a dialog
        // shown without a fragment is not found.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                for (TextView t : AppDriver.views(((DialogFragment) f).getDialog().getWindow().getDecorView(), TextView.class)) {
                    // contentEquals compares the shown text with the label exactly, so case and
                    // spacing must match.
                    if (label.contentEquals(t.getText())) {
                        t.performClick();
                        // Lets the click's effects, such as the next chooser opening or a screen
                        // starting, run before returning.
                        shadowOf(Looper.getMainLooper()).idle();
                        return;
                    }
                }
            }
        }
        // No showing chooser offered the label, so the test fails with a description of the
        // screen.
        throw new AssertionError("no chooser offering " + label + " on " + AppDriver.describe(a));
    }

    @Test
    public void leavingDemoFromTheDrawerDropsTheDemoData() throws Exception {
        driver.startCloud();
        Activity landing = driver.launchToLanding();
        landing.findViewById(R.id.bt_demo).performClick();
        AppDriver.pressDialogButton(landing.getString(R.string.DEMO_CONFIRM_ALERT_TITLE));
        // Unlike demoHome, this does not wait for the appliance statuses; the drawer is used as
        // soon as home appears.
        Activity home = driver.runUntil(a -> a instanceof HomeActivity, 20000);

        driver.openDrawer(home, true);
        home.findViewById(R.id.item_logout).performClick();
        // Confirms the logout question with the dialog's positive button.
        AppDriver.pressDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        Activity back = driver.runUntil(a -> a instanceof OOTB_LandingActivity, 5000);

        assertTrue("landing expected, got " + back, back instanceof OOTB_LandingActivity);
        // Once demo mode is left, the demo flag must be off and no configured appliances may
        // remain stored, so the demo data does not outlive demo mode.
        assertFalse(CandyApplication.isDemo(back));
        assertTrue(Persistence.loadConfiguredAppliances(back).isEmpty());
    }
}
