/*
 * Sets up the NFC washer enrollment on phones. It reuses the check-network screen and, on click,
 * saves an NFC washer appliance on the device instead of going on with the inherited flow.
 * onCreate inflates the shared check-network layout, builds the UI through the inherited initUI
 * and calls onConnected at once. onClick records the app status and the temporary enrollment type,
 * fills in the appliance, shows a wait dialog and starts saveApplianceInBG with this activity as
 * the callback.
 */
package it.pelralix.core.activities.enrollment;

import android.os.Bundle;
import android.view.View;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.connectionmanager.ApplianceCreationInterface;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.datamanager.CandyDataManagerInterface;
import it.pelralix.core.interfaces.CandyEnrollmentInterface;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyWasherNFC;
import it.haier.udp.CandyUDPInterface;

public class NRLM_04_01_NFCActivityPhone extends NRLM_04_01_CheckNetworkHomeActivity implements View.OnClickListener, CandyUDPInterface, CandyDataManagerInterface, ApplianceCreationInterface, CandyEnrollmentInterface {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nrlm_03_01_checknetwork);
        initUI();
        onConnected();
    }

    @Override
    public void onClick(View v) {
        if (this instanceof NRLM_04_01_NFCActivityPhone) {
            // Status and enrollment type are written before the background save is started, so
            // both are stored by the time it runs.
            CandyDataManager.updateAppStatus("confirmed.appliance",this);
            CandyDataManager.setEnrollmentTempType("washer-nfc",this);
            // Placeholder appliance for the NFC washer, saved locally
            CandyAppliance appliance = new CandyWasherNFC(getApplicationContext());
            appliance.productType="washer-nfc";
            appliance.model = "fake-nfc";
            appliance.setIpAddress("123.123.123.123");
            appliance.setMacAddress("00:00:00:00:00:00");
            appliance.setEncryptionKey("");
            appliance.ssid = "";
            appliance.ssid_password = "";
            appliance.security = "";

            // The dialog goes into the inherited pg field rather than a local, so it stays
            // reachable after onClick returns while the save is still running.
            pg = CandyUIUtility.showWaitProgress(this, R.string.CREATING_APPLIANCE_LOCALLY);
            pg.show();
            saveApplianceInBG(appliance, this);
            return;
        }
        super.onClick(v);
    }
}
