package it.pelralix.core.washer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.SignedInCloud;
import it.pelralix.core.connectionmanager.Constants;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.demo.DemoChooserPresenter;
import it.pelralix.core.home.ui.navigator.HomeNavigator;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyApplianceFactory;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.salesforce.SalesforceHelper;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.ui.activities.AbWasherHomeActivity;
import standin.cloud.CloudStandIn;
import standin.lan.LanApplianceStandIn;

/**
 * Test support for the P4 jobs: the enrolled Wi-Fi/BLE washer made by the app's own factory and put
 * where the screens look for it (CandyDataManager.appliances), its board on the LAN stand-in, and the
 * tap on it in the home screen (HomeNavigator).
 */
public final class WasherHome {

    public final CloudStandIn cloud = new CloudStandIn();
    public final LanApplianceStandIn lan;
    public final Washer washer;

    public WasherHome() throws Exception {
        this("BIANCA", Map.of());
    }

    /** A washer of interfaceType whose board also reports board (e.g. the tank flags of a washer with detergent tanks). */
    public WasherHome(String interfaceType, Map<String, String> board) throws Exception {
        this(interfaceType, board, cloud -> { });
    }

    /** As above, with the cloud's state set up by cloudState before the washer boots (e.g. its tank subscription). */
    public WasherHome(String interfaceType, Map<String, String> board, java.util.function.Consumer<CloudStandIn> cloudState) throws Exception {
        Map<String, String> idle = new LinkedHashMap<>();
        idle.put("MachMd", "1");
        idle.put("Pr", "1");
        idle.putAll(board);
        lan = new LanApplianceStandIn("statusLavatrice", idle, it.pelralix.core.models.appliances.CandyWasher.isZelig(interfaceType)
                ? LanApplianceStandIn.ZELIG_WASHER_BOARD : LanApplianceStandIn.WASHER_BOARD).start();
        cloudState.accept(cloud);
        CandyApplication.USE_ENCRYPTION = false;
        // the signed-in user as the login leaves it, with the cloud stand-in behind the app
        Constants.setServerBaseUrl(cloud.start(0));
        SignedInCloud.signInAccount(cloud, ApplicationProvider.getApplicationContext());
        SalesforceHelper.refreshJWT().blockingAwait(); // the app's token for the cloud, as it fetches it for the signed-in user
        washer = (Washer) CandyApplianceFactory.applianceForType("washer", "wifible", "BIANCA", "BIANCA",
                ApplicationProvider.getApplicationContext());
        washer.uid = "washer-1";
        washer.productType = "washer";
        washer.connectivity = "wifible";
        washer.interfaceType = interfaceType;
        washer.model = "MODEL-washer";
        washer.serialNumber = "SN-washer";
        washer.purchaseDate = "2020-01-02";
        washer.setEncryptionKey("0123456789ABCDEF");
        washer.setIpAddress(lan.address());
        washer.setApplianceStatus(CandyAppliance.APPLIANCE_STATUS_FOUND);
        JSONObject program = new JSONObject().put("program", new JSONObject().put("id", "11").put("name", "DUAL_WM_WD_PROGRAM_NAME_COTTONS")
                .put("description", "DUAL_WM_WD_PROGRAM_NAME_COTTONS_DESCRIPTION").put("position", 1).put("icon", "icon")
                .put("created_at", "2020-01-01T00:00:00.000Z").put("updated_at", "2020-01-01T00:00:00.000Z")
                .put("command_parameters", new JSONArray().put(new JSONObject().put("command_parameter",
                        new JSONObject().put("name", "selector_position").put("validation", "1").put("datatype", "int")))));
        washer.programs = new ArrayList<>();
        washer.programs.add(CandyProgram.instaceWith(program, "washer", "wifible", "BIANCA"));
        // the data manager's first load (of the empty appliance table) is over before the washer is put in its list
        CandyDataManager manager = CandyDataManager.getInstance(ApplicationProvider.getApplicationContext());
        await(() -> manager.startedYet);
        CandyDataManager.appliances = new ArrayList<>();
        CandyDataManager.appliances.add(washer);
        washer.bootUp(); // as the data manager boots each appliance it loads
        CandyApplication.forceLocal = true;
    }

    /** Stops the board; the app refuses to start with the test's flags left on. */
    public void stop() {
        lan.stop();
        cloud.stop();
        CandyApplication.forceLocal = false;
        CandyApplication.USE_ENCRYPTION = true;
    }

    /** Taps the washer the way the home screen does and starts the screen it opens. */
    public AbWasherHomeActivity openHome() {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new HomeNavigator(home, new DemoChooserPresenter(new DemoChooserPresenter.DemoChooserPresenterInterface() {
        })).onClickedAppliance("washer", washer, null);
        Intent next = shadowOf(home).getNextStartedActivity();
        if (next == null || !AbWasherHomeActivity.class.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("home opened " + (next == null ? "nothing" : next.getComponent().getClassName()));
        }
        return Robolectric.buildActivity(AbWasherHomeActivity.class, next).setup().get();
    }

    /** Starts the screen of class expected that from started, as Android would. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && expected.getName().equals(next.getComponent().getClassName())) {
                return Robolectric.buildActivity(expected, next).setup().get();
            }
        }
        throw new AssertionError(from.getClass().getSimpleName() + " did not open " + expected.getSimpleName());
    }

    /** The maintenance tab of the statistics screen that the home's statistics menu opens. */
    public static it.pelralix.core.washer.axibianca.ui.activities.AbStatisticsActivity openMaintenance(AbWasherHomeActivity home) {
        shadowOf(home).clickMenuItem(it.pelralix.core.R.id.action_stats);
        it.pelralix.core.washer.axibianca.ui.activities.AbStatisticsActivity stats =
                follow(home, it.pelralix.core.washer.axibianca.ui.activities.AbStatisticsActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return stats;
    }

    /** The step of a navigation-graph screen (e.g. the tank setup) shown now. */
    public static androidx.fragment.app.Fragment shown(FragmentActivity screen) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return screen.getSupportFragmentManager().findFragmentById(it.pelralix.core.R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Picks entry index of the home's info menu (settings, tips, wash assistant, help, onboarding). */
    public static Activity pickInfo(AbWasherHomeActivity home, int index) {
        shadowOf(home).clickMenuItem(it.pelralix.core.R.id.action_info);
        androidx.appcompat.app.AlertDialog menu = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, index, index);
        return home;
    }

    /** Runs the main looper until the condition holds (the LAN answers on other threads). */
    public static void await(BooleanSupplier condition) {
        await(condition, 10);
    }

    /** As await, for at most seconds (e.g. across the app's 15 s pause of status reads after a command). */
    public static void await(BooleanSupplier condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in " + seconds + " s");
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
