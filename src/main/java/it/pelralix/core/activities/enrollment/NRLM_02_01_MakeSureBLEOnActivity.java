/*
 * Reuses the wifi check screen of NRLM_02_01_MakeSureWifiOnActivity for Bluetooth. isBLE reports
 * true to the parent, and nextStep moves on to the BLE search screen, tablet or phone variant,
 * finishing this one.
 */
package it.pelralix.core.activities.enrollment;

import android.content.Intent;
import android.os.Bundle;

import it.pelralix.core.classes.utilities.Utility;

public class NRLM_02_01_MakeSureBLEOnActivity extends NRLM_02_01_MakeSureWifiOnActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected boolean isBLE() {
		return true;
	}

	@Override
	protected void nextStep() {
		startActivity(new Intent(getApplicationContext(), Utility.detectPhone(NRLM_BLE_SearchBLEActivity.class, NRLM_BLE_SearchBLEActivityPhone.class, this)));
		this.finish();
		overridePendingTransition(0, 0);
	}
			
}
