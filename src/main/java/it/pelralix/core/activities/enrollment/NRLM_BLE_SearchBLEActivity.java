/*
 * Searches for a BLE appliance through BLESearchPresenter once the needed runtime permissions are
 * granted. On success it opens the SSID settings screen with the found address; on failure it
 * shows an error layer offering Wi-Fi enrollment or a retry. onStart starts a search each time the
 * screen becomes visible, and the presenter reports back through onSearchStarted, onSearchError
 * and onApplianceFound. While searching, a runnable on mHandler reposts itself to step the
 * progress ball once a second until stopProgress removes it.
 */
package it.pelralix.core.activities.enrollment;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.activities.enrollment.ble.presenter.BLESearchPresenter;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.customviews.CandyProgressBall;
import it.pelralix.core.datamanager.CandyDataManager;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class NRLM_BLE_SearchBLEActivity extends CandyActivity implements View.OnClickListener, BLESearchPresenter.BLESearchPresenterInterface, EasyPermissions.PermissionCallbacks {

    private final static int RC_LOCATION_PERMISSIONS = 0xA5;

    private Handler mHandler;
    private CandyProgressBall searchingProgress;
    private Button closeBtn;
    private View searchingLayer;
    private View errorLayer;
    private Button buttonProceedWifi;
    private Button buttonRetry;
    private TextView errorTitle;
    private TextView errorText;
    /**
     * Kept in a field so the very same instance is posted and later removed; removeCallbacks
     * matches by identity, so a new method reference would not cancel the pending step.
     */
    private Runnable updateProgressBarRunnable = this::updateProgressBar;
    private BLESearchPresenter bleSearchPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nrlm_ble_searchble);
        // A Handler built without a Looper binds to the current thread, here the main thread, so
        // the progress steps run on the UI thread.
        mHandler = new Handler();
        initUI();

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The presenter is built in onCreate, which always runs before onStart calls
        // findBLEAppliance, so it exists when the search starts.
        bleSearchPresenter = new BLESearchPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "enrollment_BLE_search", CandyDataManager.getEnrollmentTempSerial(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because this runs on every start, coming back from a permission dialog or the app
        // settings screen starts a fresh search.
        findBLEAppliance();
    }

    @Override
    protected void onStop() {
        // Only the progress animation is stopped here; the presenter is released in onDestroy.
        stopProgress();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (bleSearchPresenter != null) {
            bleSearchPresenter.onDestroy();
        }
        mHandler.removeCallbacks(this.updateProgressBarRunnable);
        super.onDestroy();
    }

    protected void initUI() {
        CandyUIUtility.initNavigation(2, this);
        closeBtn = findViewById(R.id.close_button_bar);
        closeBtn.setOnClickListener(this);
        searchingLayer = findViewById(R.id.searching_layer);
        searchingProgress = findViewById(R.id.searching_progress);
        TextView searchingTitle = findViewById(R.id.searching_title);


        errorLayer = findViewById(R.id.error_layer);
        errorTitle = findViewById(R.id.error_title);
        errorText = findViewById(R.id.error_text);

        buttonProceedWifi = findViewById(R.id.proceed_with_wifi);
        buttonProceedWifi.setOnClickListener(this);
        buttonRetry = findViewById(R.id.retry_with_bluetooth);
        buttonRetry.setOnClickListener(this);

        CandyUIUtility.initQuitButton(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result goes to EasyPermissions with an anonymous callback rather than this activity:
        // a grant reruns the search, a permanent denial opens the app settings dialog and any
        // other denial shows the error layer.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new EasyPermissions.PermissionCallbacks() {
            @Override
            public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
                findBLEAppliance();
            }

            @Override
            public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
                if (EasyPermissions.somePermissionPermanentlyDenied(NRLM_BLE_SearchBLEActivity.this, perms)) {

                    // When the user comes back from the settings screen, onStart runs again and
                    // checks the permissions once more.
                    new AppSettingsDialog.Builder(NRLM_BLE_SearchBLEActivity.this)
                            .setNegativeButton(R.string.PERMISSIONS_SETTINGS_RATIONALE_CANCEL)
                            .setPositiveButton(R.string.PERMISSIONS_SETTINGS_RATIONALE_OK)
                            .setRationale(R.string.PERMISSIONS_SEARCH_BLE_LOCATION_SETTINGS_RATIONALE_MESSAGE)
                            .build()
                            .show();
                } else {
                    onSearchError();
                }
            }

            @Override
            public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
                onSearchError();
            }
        });
    }

    @AfterPermissionGranted(RC_LOCATION_PERMISSIONS)
    private void findBLEAppliance() {

        // From API 31 a BLE scan needs the BLUETOOTH_SCAN and BLUETOOTH_CONNECT runtime
        // permissions; on older versions the scan needs fine location instead.
        if (Build.VERSION.SDK_INT >= 31) {
            String[] perms = {Manifest.permission.BLUETOOTH_SCAN,Manifest.permission.BLUETOOTH_CONNECT};
            if (EasyPermissions.hasPermissions(this, perms)) {
                performFindBLEAppliance();
            } else {
                // If permission is missing, no search is started here; it starts later either
                // through @AfterPermissionGranted or through the grant callback in
                // onRequestPermissionsResult.
                EasyPermissions.requestPermissions(
                        new PermissionRequest.Builder(this, RC_LOCATION_PERMISSIONS, perms)
                                .setRationale(R.string.PERMISSIONS_SEARCH_BLE_LOCATION_RATIONALE_MESSAGE)
                                .build());
            }
        } else {
            String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
            if (EasyPermissions.hasPermissions(this, perms)) {
                performFindBLEAppliance();
            } else {
                String[] finalperms = Build.VERSION.SDK_INT >= 31 ? new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION} : perms;
                EasyPermissions.requestPermissions(
                        new PermissionRequest.Builder(this, RC_LOCATION_PERMISSIONS, finalperms)
                                .setRationale(R.string.PERMISSIONS_SEARCH_BLE_LOCATION_RATIONALE_MESSAGE)
                                .build());
            }
        }
    }

    private void performFindBLEAppliance() {
        bleSearchPresenter.searchAppliance();
    }

    private void startProgress() {
        // Resetting first means each search starts the ball from its initial state;
        // updateProgressBar then makes the first step at once and schedules the rest.
        searchingProgress.reset();
        updateProgressBar();
    }

    private void stopProgress() {
        // Only pending steps are cancelled; the ball keeps its last state until the next reset.
        mHandler.removeCallbacks(this.updateProgressBarRunnable);
    }

    @Override
    public void onClick(View v) {
        if (v == buttonProceedWifi) {
            // detectPhone chooses between the two activity classes; finish removes this screen
            // from the back stack, so Back does not return to the failed search.
            Intent i = new Intent(getApplicationContext(), Utility.detectPhone(NRLM_02_01_MakeSureWifiOnActivity.class, NRLM_02_01_MakeSureWifiOnActivityPhone.class, this));
            startActivity(i);
            overridePendingTransition(0, 0);
            finish();
        } else if (v == buttonRetry) {
            // Retry calls the presenter directly and does not go through the permission check in
            // findBLEAppliance.
            bleSearchPresenter.searchAppliance();
        } else if (v == closeBtn) {
            CandyUIUtility.askForQuitEnrollment(this);
            findBLEAppliance();
        }
    }

    private void updateProgressBar() {
        searchingProgress.step();
        // Reposting the same runnable every 1000 ms keeps the animation going until stopProgress
        // or onDestroy removes it.
        mHandler.postDelayed(this.updateProgressBarRunnable, 1000);
    }

    @Override
    public void onSearchStarted() {
        // Presenter callbacks are wrapped in runOnUiThread, which runs the block at once if
        // already on the main thread and posts it otherwise, so the view changes always happen on
        // the UI thread.
        runOnUiThread(() -> {
            searchingLayer.setVisibility(View.VISIBLE);
            errorLayer.setVisibility(View.GONE);
            startProgress();
        });
    }

    @Override
    public void onSearchError() {
        runOnUiThread(() -> {
            FirebaseAnalyticsManager.INSTANCE.logPage(this, "enrollment_BLE_not_found", CandyDataManager.getEnrollmentTempSerial(this));
            stopProgress();
            Utility.logMessage("[enrollment]", "Enrollment BLE Failed",this);
            searchingLayer.setVisibility(View.GONE);
            errorLayer.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onApplianceFound(String biancaAddress) {
        CandyAnalyticsManager.getInstance().logPage("enrollment_BLE_found");
        Utility.logMessage("[enrollment]", "Enrollment BLE Successful",this);
        Intent intent = new Intent(getApplicationContext(), Utility.detectPhone(NRLM_BLE_SettingsSSID.class, NRLM_BLE_SettingsSSIDPhone.class, this));
        // The address travels under BIANCA_ADDRESS, which NRLM_BLE_SettingsSSID reads in onCreate
        // and again in trySendData.
        intent.putExtra(NRLM_BLE_SettingsSSID.BIANCA_ADDRESS, biancaAddress);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial reported through the activity's own callbacks also ends on the error layer,
        // leaving the user the Wi-Fi and retry choices.
        onSearchError();
    }
}
