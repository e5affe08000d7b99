/*
 * Asks the user to switch Bluetooth on and offers a button to the system Bluetooth settings. Each
 * time the screen starts, it checks that the device supports BLE and that Bluetooth is on; if so,
 * it clears the wait-for-BLE-on status, opens the MakeSureBLEOn screen (phone or other variant
 * through detectPhone) and finishes itself. Coming back from the settings screen runs onStart
 * again, so switching Bluetooth on moves the flow forward by itself.
 */
package it.pelralix.core.activities.enrollment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.BLEUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;

public class NRLM_BLE_TurnOnBLE extends CandyActivity {

    private Button clsButton;
    private Button goSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nrlm_ble_turnonble);
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "enrollment_BLE_to_activate", CandyDataManager.getEnrollmentTempSerial(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both checks must pass; on a device without BLE the screen stays here whatever the
        // Bluetooth state.
        if (BLEUtility.mobileHasBLE(getApplicationContext()) && BLEUtility.isBLEOn(getApplicationContext())) {
            // The wait status is removed before navigating away, so it does not stay set once
            // Bluetooth is on.
            CandyDataManager.removeStatus(CandyDataManager.APP_STATUS_WAIT_FOR_BLEON, getApplicationContext());
            Intent i = new Intent(getApplicationContext(), Utility.detectPhone(NRLM_02_01_MakeSureBLEOnActivity.class, NRLM_02_01_MakeSureBLEOnActivityPhone.class, this));
            startActivity(i);
            overridePendingTransition(0, 0);
            finish();
        }
    }

    private void initUI() {
        goSettings = findViewById(R.id.activity_nrlm_ble_button);
        goSettings.setOnClickListener(this::openBTSettings);

        clsButton = findViewById(R.id.close_button_bar);
        clsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only finishes this activity, going back to the previous screen on the
                // stack.
                finish();
            }
        });
        CandyUIUtility.initQuitButton(this);
    }


    private void openBTSettings(View v) {
        // If no activity handles ACTION_BLUETOOTH_SETTINGS, startActivity throws; the exception is
        // caught and the button is hidden so it can't be tapped again.
        try {
            Intent settingsIntent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
            startActivity(settingsIntent);
        }catch (Exception ex){

            goSettings.setVisibility(View.GONE);
        }
    }
}
