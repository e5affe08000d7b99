package it.pelralix.core.p2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.appliances.CandyAppliance;
import standin.cloud.CloudStandIn;
import standin.lan.LanApplianceStandIn;

/**
 * The P2 jobs the user's way: the cloud stand-in holds the user's appliance as enrolment left it
 * (type, network, key, MAC, programs); the phone is on the home Wi-Fi; the user signs in from the
 * launcher and taps the appliance's card on home.
 */
public final class P2Launcher {

    public static final String EMAIL = "paola@home.test";
    public static final String PASSWORD = "secret7";
    public static final String MAC = "00AABBCC2233";

    private P2Launcher() {
    }

    /** The user and their appliance in the cloud, with the key of P2Appliances and programs. */
    public static JSONObject inCloud(AppDriver d, String type, String connectivity, String iface, JSONObject... programs) throws Exception {
        d.startCloud();
        CloudStandIn.User u = d.cloud.addUser(EMAIL, PASSWORD, "Paola", "Verdi", "IT");
        JSONObject a = d.cloud.addAppliance(u, type, connectivity, "MODEL-" + type, iface, "SN-" + type);
        a.put("encryption_key", P2Appliances.KEY).put("mac_address", MAC).put("purchase_date", "2020-01-02").put("ssid_name", "Home");
        for (JSONObject p : programs) a.getJSONArray("programs").put(p);
        return a;
    }

    /**
     * Launcher, sign-in on the home Wi-Fi where the board (if any) announces itself, the app's
     * discovery finding it there, then a tap on the card showing label; returns the screen it opens.
     */
    public static Activity open(AppDriver d, LanApplianceStandIn lan, int label) throws Exception {
        return card(d, home(d, lan, label), label);
    }

    /** On home, a tap on the card showing label; returns the screen it opens. */
    public static Activity card(AppDriver d, Activity home, int label) throws Exception {
        AppDriver.picture(home, "card");
        AppDriver.tapItem(home, R.id.rv_appliances, home.getString(label));
        return d.runUntil(a -> a != home, 30000);
    }

    /** Launcher and sign-in on the home Wi-Fi until home shows the card labelled label, the appliance found on the LAN. */
    public static Activity home(AppDriver d, LanApplianceStandIn lan, int label) throws Exception {
        onHomeWifi(d.app());
        if (lan != null) onLan(lan, MAC);
        Activity home = d.home(EMAIL, PASSWORD);
        String text = home.getString(label);
        d.runUntil(a -> AppDriver.texts(a).contains(text) && !CandyDataManager.appliances.isEmpty(), 30000);
        CandyAppliance appliance = CandyDataManager.appliances.get(0);
        if (lan != null) found(d, appliance);
        return home;
    }

    /**
     * The appliance's board on the home LAN: it announces itself with mac, and the app's discovery
     * hears its host; the stand-in's HTTP server has a port of its own, given the app by its
     * setting appliance.http.port (cleared by AppDriver.stop).
     */
    public static LanApplianceStandIn onLan(LanApplianceStandIn lan, String mac) {
        System.setProperty("appliance.http.port", lan.address().substring(lan.address().lastIndexOf(':') + 1));
        return lan.announce(mac, "P2");
    }

    /** Lets the app run until its discovery has found the appliance on the LAN (as its card then shows). */
    public static void found(AppDriver d, CandyAppliance appliance) {
        try {
            d.runUntil(a -> onLan(appliance), 30000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (!onLan(appliance)) throw new AssertionError("the app did not find the " + appliance.productType + " on the LAN");
    }

    private static boolean onLan(CandyAppliance appliance) {
        return appliance.getIpAddress() != null && !appliance.getIpAddress().isEmpty();
    }

    /** Step after step of an a la carte, the grid's cell showing each choice, then next. */
    public static void choose(AppDriver d, Activity a, int gridId, int nextId, int... choices) throws InterruptedException {
        for (int choice : choices) {
            d.runUntil(x -> AppDriver.texts(x).contains(x.getString(choice)), 30000);
            AppDriver.picture(a, "choice");
            tapGridItem(a, gridId, a.getString(choice));
            a.findViewById(nextId).performClick();
        }
    }

    /** Taps the cell of the grid (an AdapterView) that shows text, as a finger would. */
    public static void tapGridItem(Activity a, int gridId, String text) {
        android.widget.AdapterView<?> grid = a.findViewById(gridId);
        for (int i = 0; i < grid.getChildCount(); i++) {
            java.util.List<android.widget.TextView> shown = AppDriver.views(grid.getChildAt(i), android.widget.TextView.class);
            for (android.widget.TextView t : shown) {
                if (text.contentEquals(t.getText())) {
                    int position = grid.getFirstVisiblePosition() + i;
                    grid.performItemClick(grid.getChildAt(i), position, grid.getItemIdAtPosition(position));
                    return;
                }
            }
        }
        throw new IllegalStateException("no cell showing " + text + " in " + AppDriver.describe(a));
    }

    /** The phone on the home Wi-Fi (the appliance screens talk to the appliance on the LAN). */
    public static void onHomeWifi(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, false, NetworkInfo.State.DISCONNECTED));
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("\"Home\"");
        shadowOf((WifiManager) ctx.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }
}
