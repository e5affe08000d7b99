package it.pelralix.core.dishwasher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandySecurityUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.dishwasher.hnautilus.ui.activities.HNautilusWasherHomeActivity;
import it.pelralix.core.dishwasher.nautilus.model.DishWasher;
import it.pelralix.core.dishwasher.nautilus.ui.activities.NautilusStatisticsActivity;
import it.pelralix.core.models.appliances.CandyApplianceFactory;
import standin.lan.LanApplianceStandIn;

/**
 * J34: the Wi-Fi/BLE dishwasher home, started as HomeNavigator starts it for a "wifible"
 * dishwasher, shows the first program; confirming start sends the program to the appliance on the
 * LAN (demo mode counts as the local network).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowCrashlytics.class, instrumentedPackages = ShadowCrashlytics.CRASHLYTICS)
public class DishwasherHomeJobTest {

    private static final String KEY = "0123456789abcdef";
    private LanApplianceStandIn board;

    @After
    public void tearDown() {
        CandyApplication.forceDemo = false;
        CandyDataManager.appliances.clear();
        if (board != null) board.stop();
    }

    /** A Wi-Fi/BLE dishwasher with one program, on the LAN stand-in, joined to the data manager. */
    private HNautilusWasherHomeActivity startHome() throws Exception {
        Context ctx = ApplicationProvider.getApplicationContext();
        CandyApplication.forceDemo = true;
        board = new LanApplianceStandIn("statusDWash", null, LanApplianceStandIn.COPY_BOARD)
                .withDecoder(data -> CandySecurityUtility.xorDecrypt(data, KEY)).start();
        DishWasher washer = (DishWasher) CandyApplianceFactory.applianceForType("dishwasher", "wifible", "", "", ctx);
        washer.uid = "dw-1";
        washer.setIpAddress(board.address());
        washer.setEncryptionKey(KEY);
        washer.importPrograms(new JSONArray("[{\"program\":{\"position\":1,\"icon\":\"eco\",\"name\":\"P_NAME_ECO\","
                + "\"created_at\":\"2020-01-01T00:00:00.0000Z\",\"updated_at\":\"2020-01-01T00:00:00.0000Z\",\"id\":\"p1\","
                + "\"command_parameters\":[{\"command_parameter\":{\"name\":\"cycle_name\",\"validation\":\"7\",\"datatype\":\"int\"}},"
                + "{\"command_parameter\":{\"name\":\"duration_timing\",\"validation\":\"120\",\"datatype\":\"int\"}}]}}]"),
                "dishwasher", "wifible", "");
        // The data manager loads the stored appliances first; the dishwasher joins them after.
        CandyDataManager dataManager = CandyDataManager.getInstance(ctx);
        for (int i = 0; i < 100 && !dataManager.startedYet; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        CandyDataManager.appliances.add(washer);
        washer.bootUp();

        return Robolectric.buildActivity(HNautilusWasherHomeActivity.class,
                new Intent(ctx, HNautilusWasherHomeActivity.class)).setup().get();
    }

    @Test
    public void homeShowsTheProgramAndStartReachesTheDishwasher() throws Exception {
        HNautilusWasherHomeActivity home = startHome();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
        assertEquals(CandyStringUtility.localizedPrograName("P_NAME_ECO", home),
                ((TextView) home.findViewById(R.id.washing_programme)).getText().toString());

        home.findViewById(R.id.washing_cycle_start_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_action).performClick();
        for (int i = 0; i < 50 && board.writes().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
        }
        List<Map<String, String>> writes = board.writes();
        assertEquals(1, writes.size());
        assertEquals("1", writes.get(0).get("StartStop"));
        assertEquals("P7", writes.get(0).get("Program"));
    }

    /** J35: the drawer's statistics entry opens the maintenance and statistics tabs. */
    @Test
    public void statisticsFromTheDrawerShowMaintenanceAndStatisticsTabs() throws Exception {
        HNautilusWasherHomeActivity home = startHome();
        NavigationView drawer = home.findViewById(R.id.navigation_fragment_container);
        home.onNavigationItemSelected(drawer.getMenu().findItem(R.id.action_stats));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NautilusStatisticsActivity.class.getName(), next.getComponent().getClassName());

        NautilusStatisticsActivity stats = Robolectric.buildActivity(NautilusStatisticsActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = stats.findViewById(R.id.sliding_tabs_tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(stats.getString(R.string.WA_MAINTENANCE_TITLE), tabs.getTabAt(0).getText().toString());
        assertEquals(stats.getString(R.string.CNY_STATISTICS_TITLE), tabs.getTabAt(1).getText().toString());
    }
}
