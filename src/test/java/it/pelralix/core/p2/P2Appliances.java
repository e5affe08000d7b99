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

import it.pelralix.core.CandyApplication;
import it.pelralix.core.classes.utilities.CandySecurityUtility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyApplianceFactory;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.persistence.Persistence;
import standin.lan.LanApplianceStandIn;

/**
 * Test support for the P2 jobs: appliances made by the app's own factory and programs parsed by
 * the app's own parser from the cloud's JSON form, put where the screens look for them
 * (CandyDataManager.appliances).
 */
public final class P2Appliances {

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
        Map<String, String> state = new LinkedHashMap<>();
        for (int i = 0; i + 1 < fieldValue.length; i += 2) state.put(fieldValue[i], fieldValue[i + 1]);
        return new LanApplianceStandIn(statusKey, state, board)
                .withDecoder(data -> CandySecurityUtility.xorDecrypt(data, KEY))
                .withEncoder(body -> CandySecurityUtility.xorEncrypt(body, KEY)).start();
    }

    /** An enrolled Wi-Fi appliance on the LAN at address (host:port), with its programs. */
    public static CandyAppliance enrolled(Context ctx, String type, String connectivity, String iface, String address,
                                          JSONObject... programs) {
        CandyAppliance a = CandyApplianceFactory.applianceForType(type, connectivity, iface, iface, ctx);
        a.uid = type + "-1";
        a.productType = type;
        a.connectivity = connectivity;
        a.interfaceType = iface;
        a.model = "MODEL-" + type;
        a.serialNumber = "SN-" + type;
        a.purchaseDate = "2020-01-02";
        a.setEncryptionKey(KEY);
        if (address != null) a.setIpAddress(address);
        a.programs = new ArrayList<>();
        for (JSONObject p : programs) a.programs.add(CandyProgram.instaceWith(p, type, connectivity, iface));
        CandyDataManager.appliances = new ArrayList<>();
        CandyDataManager.appliances.add(a);
        // the signed-in user's country, kept as the profile download keeps it
        Persistence.setExtraInfo(CandyDataManager.USER_DATA_COUNTRY, "IT", ctx);
        // stored as enrolment leaves it, so the data manager's load from the local db finds it
        Persistence.insertConfiguredAppliance(a, ctx);
        Persistence.markApplianceReady(a, ctx);
        // booted as the data manager's load boots each appliance (its presence check, then status reads)
        a.bootUp();
        // the phone reaches the appliance on the LAN but has no internet: the drawer's check of
        // the cloud account's privacy status (which logs out a user without one) stays off
        CandyApplication.forceLocal = true;
        org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        return a;
    }

    /** The program (by position) that the appliance ran last, kept where the app keeps it. */
    public static void lastProgram(Context ctx, CandyAppliance a, int position) {
        a.last_program = position;
        Persistence.updateLastProgramForAppliance(position, a.last_program_params, a, ctx);
    }

    /** Puts back what enrolled() and the tests change: CandyApplication refuses to start with them set. */
    public static void reset() {
        CandyApplication.forceLocal = false;
        CandyApplication.USE_ENCRYPTION = true;
        CandyDataManager.appliances = new ArrayList<>();
    }

    /** Runs the main looper until the condition holds (the LAN answers on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 10 s");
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
