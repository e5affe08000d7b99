/*
 * Settings screen variant that adds a sync entry after the base rows. Tapping it opens a sync
 * dialog screen for a result with request code 11, and a returned synch boolean is stored as on or
 * off in persistence. handleTap routes only the SYNC label here and leaves every other label to
 * the base class. onResume logs the page again after the base log, using the serial field.
 */
package it.pelralix.core.appliances;

import android.content.Intent;
import android.widget.RelativeLayout;

import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.TDSynchDialogActivity;
import it.pelralix.core.activities.appliances.TDSynchDialogActivityPhone;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;

public class APP_02_SettingsActivityTDSynch extends APP_02_SettingsActivity {
	
	private RelativeLayout mainContainer;

	@Override
	protected void initUI() {
		super.initUI();
		mainContainer=(RelativeLayout)findViewById(R.id.main_container);
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		FirebaseAnalyticsManager.INSTANCE.logPage(this, "settings", serial);
	}
	/**
	 * Appends the sync label after the base labels, mirroring getButtons.
	 */
	protected ArrayList<String> getModel() {
		ArrayList<String> model=super.getModel();
		model.add(this.getString(R.string.SYNC));
		return model;
	}
	/**
	 * The settings list shows the base entries' labels, then SYNC.
	 */
	@Override
	protected ArrayList<Integer> getButtons() {
		ArrayList<Integer> buttons = super.getButtons();
		buttons.add(R.string.SYNC);
		return buttons;
	}

	@Override
	protected void handleTap(int resourceId) {
		// Only the SYNC label is handled here; every other label keeps the base behaviour.
		if (resourceId == R.string.SYNC) this.showOnSynchTapped();
		else super.handleTap(resourceId);
	}

	/**
	 * Indices at or above the assumed base row count go to sync: 3 rows when useDNG is set, 2
	 * otherwise. For example, with useDNG false, index 2 opens sync.
	 */
	protected void onButtonTapped(int i) {
		if (this.useDNG){
			if (i < 3){
				super.onButtonTapped(i);
			}else{
				this.showOnSynchTapped();
			}
		}
		else{
			if (i < 2){
				super.onButtonTapped(i);
			}else{
				this.showOnSynchTapped();
			}
		}

	}
	

	private void showOnSynchTapped() {	
		Intent intent=new Intent(this.getApplicationContext(),Utility.detectPhone(TDSynchDialogActivity.class,TDSynchDialogActivityPhone.class,this));
		startActivityForResult(intent,11);
		overridePendingTransition(0, 0);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled result, another request code or a missing synch extra leaves the stored
		// value unchanged.
		if (resultCode == RESULT_OK)
			if (requestCode==11 && data!=null && data.hasExtra("synch")) 
				Persistence.setExtraInfo("synch", data.getBooleanExtra("synch", false)?"on":"off", getApplicationContext());
		
	}

	
}
