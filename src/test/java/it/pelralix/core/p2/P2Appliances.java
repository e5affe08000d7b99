package it.pelralix.core.p2;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiPredicate;
import java.util.function.BooleanSupplier;

import it.pelralix.core.AppDriver;
import it.pelralix.core.CandyApplication;
import it.pelralix.core.classes.utilities.CandySecurityUtility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.appliances.CandyAppliance;
import standin.lan.LanApplianceStandIn;

/**
 * Test support for the P2 jobs: a user whose appliance the cloud stand-in holds whole (key and
 * programs in the cloud's JSON form), signed in from the launcher so that the app reads it from the
 * cloud and keeps it where the screens look for it (CandyDataManager.appliances); the appliance's
 * board on the LAN stand-in.
 */
public final class P2Appliances {

    static final String EMAIL = "ada@home.test";
    static final String PASSWORD = "secret";

    static AppDriver driver;

    private P2Appliances() {
    }

    /** The program JSON the cloud sends ({"program": {..., "command_parameters": [...]}}). */
    public static JSONObject programJson(String id, String name, int position, String... nameValue) throws Exception {
        JSONArray params = new JSONArray();
        for (int i = 0; i + 1 < nameValue.length; i += 2) {
            params.put(new JSONObject().put("command_parameter",
                    new JSONObject().put("name", nameValue[i]).put("validation", nameValue[i + 1]).put("datatype", "int")));
        }
        return new JSONObject().put("program", new JSONObject()
                .put("id", id).put("name", name).put("description", name + "_DESCRIPTION")
                .put("position", position).put("icon", "icon").put("created_at", "2020-01-01T00:00:00.000Z")
                .put("updated_at", "2020-01-01T00:00:00.000Z").put("command_parameters", params));
    }

    /** The key enrolled() gives every appliance. */
    public static final String KEY = "0123456789ABCDEF";

    /**
     * An appliance board on the LAN stand-in with the given status fields, opening and sealing
     * its encrypted traffic with the app's own routines and KEY.
     */
    public static LanApplianceStandIn lan(String statusKey, BiPredicate<Map<String, String>, Map<String, String>> board,
                                          String... fieldValue) throws Exception {
        return lan("127.0.0.1", 0, statusKey, board, fieldValue);
    }

    /** The same board listening on host at port: a second board beside the first, at its port. */
    public static LanApplianceStandIn lan(String host, int port, String statusKey, BiPredicate<Map<String, String>, Map<String, String>> board,
                                          String... fieldValue) throws Exception {
        Map<String, String> state = new LinkedHashMap<>();
        for (int i = 0; i + 1 < fieldValue.length; i += 2) state.put(fieldValue[i], fieldValue[i + 1]);
        return new LanApplianceStandIn(statusKey, state, board)
                .withDecoder(data -> CandySecurityUtility.xorDecrypt(data, KEY))
                .withEncoder(body -> CandySecurityUtility.xorEncrypt(body, KEY)).start(host, port);
    }

    /** An enrolled Wi-Fi appliance on the LAN at address (host:port), with its programs. */
    public static CandyAppliance enrolled(Context ctx, String type, String connectivity, String iface, String address,
                                          JSONObject... programs) throws Exception {
        return signedIn(ctx, inCloud(type, connectivity, iface, programs), address);
    }

    /** The cloud stand-in holding the user's only appliance, with KEY and programs; returns the cloud's record of it. */
    public static JSONObject inCloud(String type, String connectivity, String iface, JSONObject... programs) throws Exception {
        driver = new AppDriver().startCloud();
        JSONArray list = new JSONArray();
        for (JSONObject p : programs) list.put(p);
        return driver.cloud.addAppliance(driver.cloud.addUser(EMAIL, PASSWORD, "Ada", "Rossi", "IT"), type, connectivity, "MODEL-" + type, iface, "SN-" + type)
                .put("purchase_date", "2020-01-02").put("encryption_key", KEY).put("programs", list);
    }

    /**
     * The user of inCloud signs in from the launcher; the appliance the app made of the cloud's
     * record is found on the LAN at address (host:port; null: nowhere), and the phone reaches it
     * there with no internet.
     */
    public static CandyAppliance signedIn(Context ctx, JSONObject held, String address) throws Exception {
        driver.home(EMAIL, PASSWORD);
        await(() -> !CandyDataManager.appliances.isEmpty());
        CandyAppliance a = CandyDataManager.appliances.get(0);
        if (address != null) {
            a.setIpAddress(address);
            CandyDataManager.updateIpForAppliance(address, a, ctx);
        }
        // the phone reaches the appliance on the LAN but has no internet: the drawer's check of
        // the cloud account's privacy status (which logs out a user without one) stays off
        CandyApplication.forceLocal = true;
        org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        return a;
    }

    /** Puts back what enrolled() and the tests change: CandyApplication refuses to start with them set. */
    public static void reset() {
        if (driver != null) driver.stop();
        driver = null;
        CandyApplication.forceLocal = false;
        CandyApplication.USE_ENCRYPTION = true;
        CandyDataManager.appliances = new ArrayList<>();
    }

    /** Runs the main looper until the condition holds (the LAN answers on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 30 s");
            // the main looper's clock moves on with real time (the screens post delayed work)
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
