package it.pelralix.core.p2;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyApplianceFactory;
import it.pelralix.core.models.programs.CandyProgram;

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
        a.setEncryptionKey("0123456789ABCDEF");
        if (address != null) a.setIpAddress(address);
        a.programs = new ArrayList<>();
        for (JSONObject p : programs) a.programs.add(CandyProgram.instaceWith(p, type, connectivity, iface));
        CandyDataManager.appliances = new ArrayList<>();
        CandyDataManager.appliances.add(a);
        CandyApplication.forceLocal = true;
        return a;
    }

    /** Runs the main looper until the condition holds (the LAN answers on other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 10 s");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
