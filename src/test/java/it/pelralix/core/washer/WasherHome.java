package it.pelralix.core.washer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import it.pelralix.core.AppDriver;
import it.pelralix.core.classes.utilities.CandySecurityUtility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.p2.P2Launcher;
import it.pelralix.core.washer.axibianca.model.Washer;
import it.pelralix.core.washer.axibianca.ui.activities.AbWasherHomeActivity;
import standin.cloud.CloudStandIn;
import standin.lan.LanApplianceStandIn;

/**
 * Test support for the P4 jobs: a user whose Wi-Fi/BLE washer the cloud stand-in holds whole (key,
 * programs), signed in from the launcher so that the app reads it from the cloud; the washer's
 * board on the LAN stand-in, where the phone on the home Wi-Fi finds it, and the tap on its card
 * in the home screen.
 */
public final class WasherHome {

    static final String EMAIL = "ada@home.test";
    static final String PASSWORD = "secret";
    static final String KEY = "0123456789ABCDEF";

    public final AppDriver driver = new AppDriver();
    public final CloudStandIn cloud = driver.cloud;
    public final LanApplianceStandIn lan;
    public final Washer washer;
    /** The cloud's record of the washer. */
    public final JSONObject held;
    private final boolean away;
    private final Activity home;

    public WasherHome() throws Exception {
        this("BIANCA", Map.of());
    }

    /** A washer of interfaceType whose board also reports board (e.g. the tank flags of a washer with detergent tanks). */
    public WasherHome(String interfaceType, Map<String, String> board) throws Exception {
        this(interfaceType, board, cloud -> { });
    }

    /** As above, with the cloud's state set up by cloudState before the user signs in (e.g. the washer's tank subscription). */
    public WasherHome(String interfaceType, Map<String, String> board, java.util.function.Consumer<CloudStandIn> cloudState) throws Exception {
        this("washer", interfaceType, board, cloudState, null);
    }

    /**
     * The phone away from home (on its mobile data, where it starts), the washer reached through the
     * cloud, which holds the status that a phone on the washer's LAN handed on just now (awayStatus).
     */
    public static WasherHome away(Map<String, String> awayStatus) throws Exception {
        return new WasherHome("washer", "BIANCA", Map.of(), cloud -> { }, awayStatus);
    }

    /** A washer of interfaceType that holds, after the cottons, the programs named (e.g. the one a ClickWash cycle names), at selector 2 on. */
    public static WasherHome withPrograms(String interfaceType, String... names) throws Exception {
        JSONObject[] programs = new JSONObject[names.length];
        for (int i = 0; i < names.length; i++) programs[i] = program(i + 2, names[i]);
        return new WasherHome("washer", interfaceType, Map.of(), cloud -> { }, null, programs);
    }

    /** A washer-dryer whose cottons wash, with a wash-and-dry (WD) and a dry-only (D) program after them. */
    public static WasherHome washerDryer() throws Exception {
        return new WasherHome("washer_dryer", "BIANCA", Map.of(), cloud -> { }, null,
                typed(program(2, "DUAL_WM_WD_PROGRAM_NAME_COTTONS_CUPOARD_DRY"), "WD"), typed(program(3, "DUAL_WM_WD_PROGRAM_NAME_DRY_HIGH_HEAT"), "D"));
    }

    private WasherHome(String type, String interfaceType, Map<String, String> board, java.util.function.Consumer<CloudStandIn> cloudState, Map<String, String> awayStatus, JSONObject... more) throws Exception {
        // the washer's LAN request queue lives as long as the app process and runs on its main
        // looper; each test is a new process with a new looper, so it gets a new queue
        org.robolectric.util.ReflectionHelpers.setStaticField(it.pelralix.core.washer.axibianca.manager.NetworkManager.class, "ourInstance", null);
        Map<String, String> idle = new LinkedHashMap<>();
        idle.put("MachMd", "1");
        idle.put("Pr", "1");
        idle.putAll(board);
        lan = new LanApplianceStandIn("statusLavatrice", idle, it.pelralix.core.models.appliances.CandyWasher.isZelig(interfaceType)
                ? LanApplianceStandIn.ZELIG_WASHER_BOARD : LanApplianceStandIn.WASHER_BOARD)
                .withDecoder(data -> CandySecurityUtility.xorDecrypt(data, KEY)).withEncoder(body -> CandySecurityUtility.xorEncrypt(body, KEY)).start();
        // the phone is on the home Wi-Fi, where the washer announces itself
        away = awayStatus != null;
        if (!away) {
            P2Launcher.onLan(lan, P2Launcher.MAC);
            P2Launcher.onHomeWifi(driver.app());
        }
        driver.startCloud();
        cloudState.accept(cloud);
        JSONArray programs = new JSONArray().put(program(1, "DUAL_WM_WD_PROGRAM_NAME_COTTONS"));
        for (JSONObject p : more) programs.put(p);
        CloudStandIn.User user = cloud.addUser(EMAIL, PASSWORD, "Ada", "Rossi", "IT");
        held = cloud.addAppliance(user, type, "wifible", "MODEL-washer", interfaceType, "SN-washer")
                .put("purchase_date", "2020-01-02").put("encryption_key", KEY).put("mac_address", P2Launcher.MAC).put("programs", programs);
        if (awayStatus != null) {
            java.text.SimpleDateFormat utc = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSS'Z'", java.util.Locale.ROOT);
            utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            held.put("current_status_parameters", new JSONObject(awayStatus)).put("current_status_update", utc.format(new java.util.Date()));
        }
        // the account also holds a dishwasher and an oven that are not on this LAN
        cloud.addAppliance(user, "dishwasher", "wifible", "DW_WIFI_FS", "", "SN-dishwasher").put("mac_address", "AA:BB:CC:00:00:02");
        cloud.addAppliance(user, "oven", "wifi", "MODEL-oven", "", "SN-oven").put("mac_address", "AA:BB:CC:00:00:03");
        home = driver.home(EMAIL, PASSWORD);
        await(() -> CandyDataManager.appliances.size() == 3);
        washer = (Washer) CandyDataManager.appliances.stream().filter(a -> a instanceof Washer).findFirst().get();
    }

    /** The cloud's record of the washer's program name at selector (and list) position. */
    private static JSONObject program(int position, String name) throws org.json.JSONException {
        return new JSONObject().put("program", new JSONObject().put("id", String.valueOf(10 + position)).put("name", name)
                .put("description", name + "_DESCRIPTION").put("position", position).put("icon", "icon")
                .put("created_at", "2020-01-01T00:00:00.000Z").put("updated_at", "2020-01-01T00:00:00.000Z")
                .put("command_parameters", new JSONArray().put(new JSONObject().put("command_parameter",
                        new JSONObject().put("name", "selector_position").put("validation", String.valueOf(position)).put("datatype", "int")))
                        .put(new JSONObject().put("command_parameter", // prewash is the program's one option
                                new JSONObject().put("name", "available_options").put("validation", "1").put("datatype", "int")))));
    }

    /** The program with its family (program_type2: W wash, WD wash and dry, D dry). */
    private static JSONObject typed(JSONObject program, String family) throws org.json.JSONException {
        program.getJSONObject("program").getJSONArray("command_parameters").put(new JSONObject().put("command_parameter",
                new JSONObject().put("name", "program_type2").put("validation", family).put("datatype", "string")));
        return program;
    }

    /** Stops the board and the app. */
    public void stop() {
        lan.stop();
        driver.stop();
        // the washer settings live as long as the app process; each test is a new process
        org.robolectric.util.ReflectionHelpers.setStaticField(it.pelralix.core.washer.axibianca.manager.Preferences.class, "instance", null);
    }

    /** Taps the washer's card on the home screen and waits for the washer home it opens. */
    public AbWasherHomeActivity openHome() {
        if (away) return driver.openCard(home, washer, AbWasherHomeActivity.class);
        P2Launcher.found(driver, washer);
        return driver.openCard(home, washer, AbWasherHomeActivity.class);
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
        await(condition, 30);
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
