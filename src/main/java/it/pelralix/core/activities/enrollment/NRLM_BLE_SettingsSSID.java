/*
 * Wi-Fi credentials screen for BLE enrollment: it keeps the inherited SSID form but sends the
 * network data to the appliance over BLE through BLESendSSIDPresenter, aimed at the address
 * received in the BIANCA_ADDRESS extra. The inherited enrollment timer hooks are empty here and
 * the timer view is hidden. On success it stores the MAC address and the security values, then,
 * once location permission is held, reads the last known location from the Huawei or Google fused
 * provider and uploads it as home coordinates, with the result coming back through
 * UserUpdateInterface. On error a popup offers a retry or a switch to Wi-Fi enrollment.
 */
package it.pelralix.core.activities.enrollment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationServices;

import it.pelralix.core.R;
import it.pelralix.core.activities.enrollment.ble.presenter.BLESendSSIDPresenter;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandySecurityUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.CandyUserData;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.interfaces.UserUpdateInterface;
import it.pelralix.core.persistence.Persistence;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class NRLM_BLE_SettingsSSID extends NRLM_03_02_WifiSettingsSSID implements BLESendSSIDPresenter.BLESendSSIDPresenterDelegate, UserUpdateInterface {

    BLESendSSIDPresenter presenter;
    public final static int RC_LOCATION_PERMISSIONS = 127;
    /**
     * Extra key shared with NRLM_BLE_SearchBLEActivity, which puts the found device address under
     * it.
     */
    public static final String BIANCA_ADDRESS = "BIANCA_ADDRESS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null if the extra is absent, and that null is then handed to the
        // presenter as is.
        String biancaAddress = getIntent().getStringExtra(BIANCA_ADDRESS);
        this.presenter = new BLESendSSIDPresenter(this);
        presenter.deviceAddress = biancaAddress;
    }

    @Override
    protected void logPage() {
        CandyAnalyticsManager.getInstance().logPage("enrollment_BLE_configure");
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "enrollment_BLE_configure", CandyDataManager.getEnrollmentTempSerial(this));
    }

    /**
     * Left empty so the inherited timer hooks do nothing in the BLE flow; initUI also hides the
     * timer view.
     */
    @Override
    protected void startEnrollTime() {

    }

    @Override
    protected void stopEnrollTimer() {

    }

    @Override
    protected void initUI() {
        super.initUI();
        // The container may be missing from the layout, so it is null-checked, and any exception
        // from the lookup is swallowed so initUI still completes.
        try{
            View timerCont = findViewById(R.id.enrollment_timer_container);
            if(timerCont!=null){
                timerCont.setVisibility(View.GONE);
            }
        }catch (Exception ignored){}

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    /**
     * Each send makes a new encryption key and a fresh presenter, with the address read again from
     * the intent, so every attempt starts from a clean presenter state.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void trySendData(String ssid, String password, int securityValue, String securityString) {
        pd = CandyUIUtility.showWaitProgress(this, getString(R.string.GEN_WAIT));
        pd.show();
        enrollmentKey = CandySecurityUtility.calculateEncriptionKey();
        // The old presenter is destroyed before it is replaced, so two presenters never share the
        // same device address at once.
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        String biancaAddress = getIntent().getStringExtra(BIANCA_ADDRESS);
        presenter = new BLESendSSIDPresenter(this);
        presenter.deviceAddress = biancaAddress;

        // The new key is sent to the appliance along with the SSID, password and numeric security
        // value.
        presenter.sendEnrollmentCommand(ssid, password, securityValue, enrollmentKey);
    }

    @Override
    public void onSuccess(String macAddress) {

        // Once the MAC address arrives the BLE exchange is over, so the presenter is released and
        // cleared.
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        // The MAC address is stored under "enrollment.data.mac" before the security and location
        // steps, so it is kept even if those steps stop early.
        Persistence.setExtraInfo("enrollment.data.mac", macAddress, this);
        saveSecurityValues();
        saveLocationValues();
    }

    @AfterPermissionGranted(RC_LOCATION_PERMISSIONS)
    private void saveLocationValues() {
        // Only fine location is asked for, whatever the SDK level, since the last known location
        // is all that is read.
        String[] perms = {android.Manifest.permission.ACCESS_FINE_LOCATION};

        if (EasyPermissions.hasPermissions(this, perms)) {
            performSaveLocationValues();
        } else {

            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, RC_LOCATION_PERMISSIONS, perms)
                            .build());
        }
    }

    @SuppressLint("MissingPermission")
    public void performSaveLocationValues() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        // Any result other than SUCCESS means Google Play services can't be used, so the Huawei
        // HMS location client is used instead; both branches then do the same work.
        if (result != ConnectionResult.SUCCESS) {
            FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(final Location location) {

                    // getLastLocation can give null when no fix is cached; in that case nothing is
                    // uploaded and neither user-update callback fires.
                    if (location != null) {

                        // checkToken gets two runnables: the first reloads the user data, sets the
                        // home coordinates and calls updateUserData with this activity as
                        // listener; the second calls handleUnauthorized.
                        CandyNetworkUtility.checkToken(getParent(), new Runnable() {
                            @Override
                            public void run() {
                                CandyUserData user = CandyDataManager.loadUserData(getParent());
                                // Coordinates are stored as decimal strings, e.g. a latitude of
                                // 45.4642 becomes "45.4642".
                                user.homeLatitude = String.valueOf(location.getLatitude());
                                user.homeLongitude = String.valueOf(location.getLongitude());
                                ConnectionManager.updateUserData(user, null, false, getParent(), NRLM_BLE_SettingsSSID.this);
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                CandyNetworkUtility.handleUnauthorized(NRLM_BLE_SettingsSSID.this);
                            }
                        });
                    }
                }
            });
        } else {


            // Fully qualified names are needed because the Huawei classes with the same simple
            // names are imported.
            com.google.android.gms.location.FusedLocationProviderClient fusedLocationProviderClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(this);
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(this,  new com.google.android.gms.tasks.OnSuccessListener<Location>() {

                @Override
                public void onSuccess(final Location location) {

                    if (location != null) {
                        CandyNetworkUtility.checkToken(getParent(), new Runnable() {
                            @Override
                            public void run() {
                                CandyUserData user = CandyDataManager.loadUserData(getParent());
                                user.homeLatitude = String.valueOf(location.getLatitude());
                                user.homeLongitude = String.valueOf(location.getLongitude());
                                ConnectionManager.updateUserData(user, null, false, getParent(), NRLM_BLE_SettingsSSID.this);
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {
                                CandyNetworkUtility.handleUnauthorized(NRLM_BLE_SettingsSSID.this);
                            }
                        });
                    }
                }
            });
        }

    }

    @Override
    public void onError(Throwable ex) {
        CandyAnalyticsManager.getInstance().logPage("enrollment_BLE_configure_error");
        // The wait dialog is hidden before the popup, so only the popup's two choices stay on
        // screen.
        CandyUIUtility.hideWaitProgress(this, pd);
        CandyUIUtility.showNaivePopup(getString(R.string.app_name), getString(R.string.CNY_ERROR_BLUETOOTH),
                getString(R.string.CNY_RETRY), getString(R.string.CNY_PROCEEDWIFI), this,
                () -> {
                    // Retry
                    pd = CandyUIUtility.showWaitProgress(this, getString(R.string.GEN_WAIT));
                    // A new wait dialog is shown before sendData starts the retry.
                    pd.show();
                    sendData();
                },
                () -> {
                    // Proceed with the Wi-Fi enrollment
                    Intent i = new Intent(getApplicationContext(), Utility.detectPhone(NRLM_02_01_MakeSureWifiOnActivity.class, NRLM_02_01_MakeSureWifiOnActivityPhone.class, this));
                    startActivity(i);
                    overridePendingTransition(0, 0);
                    finish();

                });
    }

    /**
     * The coordinate upload result is only logged; neither outcome changes the enrollment flow.
     */
    @Override
    public void onUserUpdateFail(Throwable error) {
        Log.d(getClass().getSimpleName(), "Registes coordinates failed");
    }

    @Override
    public void onUserUpdateSuccess() {
        Log.d(getClass().getSimpleName(), "Registes coordinates success");
    }
}
