/*
 * Drives the Zelig screens of a simulated washer home under Robolectric to check two refusals in
 * the detergent tank setup. The first opens maintenance on a washer the cloud keeps no
 * subscription for, taps replacement, and expects the enrollment warning dialog with no activity
 * launched. The second points the app at a local tank-code server that has issued one code for
 * tank B. It walks the setup wizard to the insert step for tank A and submits that code. It then
 * expects error 1005, no recorded write holding ResTA, and the code left unredeemed. Each test
 * builds its own WasherHome, which tearDown stops.
 */
package it.pelralix.core.washer.zelig;

import static it.pelralix.core.washer.WasherHome.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.washer.WasherHome;
import it.pelralix.core.washer.axibianca.ui.activities.AbStatisticsActivity;
import it.pelralix.core.washer.zelig.helpers.ZeligHelper;
import it.pelralix.core.washer.zelig.helpers.ZeligSubscriptionStatus;
import it.pelralix.core.washer.zelig.ui.maintenance.ZeligMaintenanceFragment;
import it.pelralix.core.washer.zelig.ui.tanksetup.TankSetupFirstStepFragment;
import it.pelralix.core.washer.zelig.ui.tanksetup.TankSetupIntroFragment;
import it.pelralix.core.washer.zelig.ui.tanksetup.TankSetupSecondStepFragment;
import it.pelralix.core.washer.zelig.ui.tanksetup.ZeligSetupFirstTimeFragment;
import it.pelralix.core.washer.zelig.ui.tanksetup.ZeligSetupInsertTankFragment;
import it.pelralix.core.washer.zelig.ui.tanksetup.ZeligSetupLoadingFragment;
import it.pelralix.core.washer.zelig.ui.tanksetup.ZeligTankSetupActivity;

import standin.zelig.TankCodeServer;

/**
 * The rules the detergent tank setup rests on: a tank replacement needs a subscription the cloud
 * knows, and a tank code the tank-code service refuses stops the setup before anything reaches the
 * washer.
 */
@RunWith(RobolectricTestRunner.class)
public class TankSetupRulesTest {

    /**
     * Board values for the four tanks rtaA to rtaD, each at "1". The second test waits for isRtaA
     * and isRtaD to turn true, so these values are what make the washer ask for all four tanks to
     * be set up.
     */
    private static final Map<String, String> ALL_TANKS_EMPTY = Map.of("rtaA", "1", "rtaB", "1", "rtaC", "1", "rtaD", "1");

    /**
     * Kept in a field so tearDown can stop it even after a failed assertion; it stays null until a
     * test creates one.
     */
    private WasherHome w;

    @After
    public void tearDown() {
        // The null check covers a test that failed before it built its washer home.
        if (w != null) w.stop();
    }

    @Test
    public void withoutSubscriptionTheTanksAreNotReplaced() throws Exception {
        w = new WasherHome("BIANCA_ZELIG", ALL_TANKS_EMPTY); // the cloud keeps no subscription for it
        AbStatisticsActivity stats = WasherHome.openMaintenance(w.openHome());
        // The subscription status is read from the washer's data only after it arrives. Clicking
        // before it reads NoSubscription would exercise a different branch of the replacement
        // button.
        WasherHome.await(() -> ZeligHelper.Companion.getSubsctiptionStatusFromData(w.washer.getZeligSubscribed()) == ZeligSubscriptionStatus.NoSubscription);
        ((ZeligMaintenanceFragment) stats.getSupportFragmentManager().findFragmentById(R.id.zeligMaintenanceContainer))
                .binding.startReplacement.performClick();

        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertEquals(CandyStringUtility.internationalize(stats, R.string.UNRECOGNIZED_PROFILE_MESSAGE_ENROLLMENT),
                ((TextView) warning.findViewById(R.id.message)).getText().toString());
        // No started activity means the replacement flow never opened past the warning.
        assertNull(shadowOf(stats).getNextStartedActivity());
    }

    @Test
    public void aCodeForAnotherTankIsRefusedAndNothingIsReset() throws Exception {
        w = new WasherHome("BIANCA_ZELIG", ALL_TANKS_EMPTY);
        TankCodeServer codes = new TankCodeServer();
        codes.issue("ZB000000000000000002", "B");
        // Points the app's Zelig base URL at the local server. The finally block clears it, so
        // later tests in the same JVM do not reach a stopped server.
        System.setProperty("zelig.base.url", codes.start());
        try {
            WasherHome.await(() -> w.washer.isRtaA() && w.washer.isRtaD()); // the board has told the four tanks are to be set up
            // The setup activity is built straight from an intent carrying the washer's uid,
            // skipping the maintenance screen. Each following click moves the wizard on, and the
            // next fragment is cast from what shown returns.
            ZeligTankSetupActivity setup = org.robolectric.Robolectric.buildActivity(ZeligTankSetupActivity.class,
                    new android.content.Intent().putExtra(ZeligTankSetupActivity.Companion.getUID_EXTRA(), w.washer.uid)).setup().get();
            ((TankSetupIntroFragment) shown(setup)).binding.startConfiguration.performClick();
            ((TankSetupFirstStepFragment) shown(setup)).binding.next.performClick();
            ((TankSetupSecondStepFragment) shown(setup)).binding.next.performClick();
            ((ZeligSetupFirstTimeFragment) shown(setup)).binding.insert.performClick();
            ZeligSetupInsertTankFragment insert = (ZeligSetupInsertTankFragment) shown(setup);
            insert.binding.code.setText("ZB000000000000000002"); // tank A is the first to set up
            insert.binding.submit.performClick();

            ZeligSetupLoadingFragment loading = (ZeligSetupLoadingFragment) shown(setup);
            // The refusal comes back after the submit, so the test waits for the retry button
            // before reading the message.
            WasherHome.await(() -> loading.binding.retryButton.getVisibility() == View.VISIBLE);
            assertEquals(CandyStringUtility.internationalize(setup, "CNY_ZELIG_ERROR_1005"), loading.binding.textView.getText().toString());
            assertEquals(View.GONE, loading.binding.next.getVisibility());
            // No recorded write to the washer may hold the key ResTA, so nothing reached it. A
            // null redeemedBy shows the server left the code unredeemed.
            assertTrue(w.lan.writes().stream().noneMatch(m -> m.containsKey("ResTA")));
            assertNull(codes.redeemedBy("ZB000000000000000002"));
        } finally {
            System.clearProperty("zelig.base.url");
            codes.stop();
        }
    }
}
