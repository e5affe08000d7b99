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
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import it.haier.udp.LanScanner;
import it.pelralix.core.AppDriver;
import it.pelralix.core.R;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_06_EnterPurchaseDateActivity;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.home.ui.HomeActivity;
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
     * From home, the user's way: the drawer's add-appliance item, the type's cell of the grid
     * (typeLabel as the grid shows it), the purchase date, the appliance code (16 digits) and its
     * confirmation, the phone on the home Wi-Fi: the congratulations screen, or home for an
     * NFC-only appliance (created in the cloud from the confirmation).
     */
    public static Activity fromHome(AppDriver driver, Activity home, String typeLabel, String code) throws InterruptedException {
        home.findViewById(R.id.item_add_appliance).performClick();
        Activity a = driver.runUntil(x -> x instanceof AddApplianceActivity, 5000);
        AppDriver.tapItem(a, R.id.list_appliance, typeLabel);
        a = driver.runUntil(x -> x instanceof NRLM_NFC_06_EnterPurchaseDateActivity, 5000);
        ((NRLM_NFC_06_EnterPurchaseDateActivity) a).onDateSelected(5, 2, 2024);
        a.findViewById(R.id.proceed_button_text).performClick();
        a = driver.runUntil(x -> x instanceof NRLM_01_03_RegisterApplianceCodeActivity, 5000);
        typeCode(driver, a, code);
        a.findViewById(R.id.activity_nrlm_03_register_appliancecode_imagebutton_next).performClick();
        a = driver.runUntil(x -> x instanceof NRLM_01_04_RegisterApplianceConfirmActivity, 5000);
        onHomeWifi(driver.app());
        a.findViewById(R.id.activity_nrlm_04_register_applianceconfirm_imagebutton_confirm).performClick();
        return driver.runUntil(x -> x instanceof NRLM_01_05_Congrats || x instanceof HomeActivity, 20000);
    }

    /** Types the 16 digits of code into the code screen's three fields; waits for the cloud's answer. */
    public static void typeCode(AppDriver driver, Activity codeScreen, String code) throws InterruptedException {
        ((EditText) codeScreen.findViewById(R.id.activity_nrlm_03_register_appliancecode_txt_insert_code1)).setText(code.substring(0, 8));
        ((EditText) codeScreen.findViewById(R.id.activity_nrlm_03_register_appliancecode_txt_insert_code2)).setText(code.substring(8, 12));
        ((EditText) codeScreen.findViewById(R.id.activity_nrlm_03_register_appliancecode_txt_insert_code3)).setText(code.substring(12));
        driver.runUntil(x -> codeScreen.findViewById(R.id.activity_nrlm_03_register_appliancecode_button_next_container).isShown()
                || ((TextView) codeScreen.findViewById(R.id.activity_nrlm_03_register_appliancecode_lbl_error_code)).getText().length() > 0, 5000);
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
