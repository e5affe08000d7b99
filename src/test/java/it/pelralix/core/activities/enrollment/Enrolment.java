package it.pelralix.core.activities.enrollment;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.lang.reflect.Field;

import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import it.haier.udp.LanScanner;
import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.persistence.Persistence;

/** Test support for the P3 jobs: the phone's state that enrolment asks for. */
public final class Enrolment {

    private Enrolment() {
    }

    /** The phone on the home Wi-Fi (not mobile data), with location on and its permissions given. */
    public static void onHomeWifi(Application app) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, false, NetworkInfo.State.DISCONNECTED));
        shadowOf(cm).setActiveNetworkInfo(wifi);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
    }

    /** The phone's Wi-Fi joins the network ssid (e.g. the appliance's access point). */
    public static void joinWifi(Application app, String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /**
     * The appliance as NRLM_01_03 keeps it and the purchase date NRLM_NFC_06 kept, the phone on the
     * home Wi-Fi: the congratulations screen that NRLM_01_04 opens once the code is confirmed.
     */
    public static Activity atCongrats(AppDriver driver, String serial, String model, String type, String iface, String connection) {
        enrolling(driver.app(), serial, model, type, iface, connection);
        return driver.open(new Intent(driver.app(), NRLM_01_05_Congrats.class));
    }

    /** The appliance being enrolled, as NRLM_01_03 and NRLM_NFC_06 keep it, the phone on the home Wi-Fi. */
    public static void enrolling(Application app, String serial, String model, String type, String iface, String connection) {
        CandyDataManager.setEnrollmentTempModel(model, app);
        CandyDataManager.setEnrollmentTempSerial(serial, app);
        CandyDataManager.setEnrollmentTempType(type, app);
        CandyDataManager.setEnrollmentTempInterface(iface, app);
        CandyDataManager.setEnrollmentTempConnectionType(connection, app);
        Persistence.setNFCExtraInfo("enroll.dg.date", "20240305", app);
        onHomeWifi(app);
    }

    /** Pages through an instruction screen (next_image_button) until its buttonNext shows, then clicks it. */
    public static void stepThroughInstructions(AppDriver driver, Activity a) throws InterruptedException {
        driver.runUntil(x -> a.findViewById(R.id.buttonNext).isShown() || !a.findViewById(R.id.next_image_button).isShown(), 5000);
        while (!a.findViewById(R.id.buttonNext).isShown()) a.findViewById(R.id.next_image_button).performClick();
        a.findViewById(R.id.buttonNext).performClick();
    }

    /**
     * Holds off the app's LAN sweep (LanScanner walks every address of the machine's own subnet,
     * which has no setting to point it here): discovery then runs only through the UDP datagrams
     * the appliance stand-in sends on 127.0.0.1. holdLanSweep(false) lets it run again.
     */
    public static void holdLanSweep(boolean hold) throws Exception {
        Field searching = LanScanner.class.getDeclaredField("searching");
        searching.setAccessible(true);
        searching.setBoolean(LanScanner.Companion.getShared(), hold);
    }
}
