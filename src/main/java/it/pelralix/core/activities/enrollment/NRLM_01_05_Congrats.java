/*
 * Final enrollment screen shown once the appliance is recognized. It reads the temporary
 * enrollment data saved earlier. On the Next tap, or at once for a chest freezer, it routes to the
 * next step by appliance type, connection type, local network and BLE support. A route ends either
 * in another enrollment activity or in an online save through one of two creators, whose callbacks
 * drive the shared progress dialog pd. After a save, NFC wash appliances get two push settings
 * enabled in sequence before closeNFC returns home.
 */
package it.pelralix.core.activities.enrollment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.activities.enrollment.dualtech.NRLM_NFC_04_SSIDPhoneActivity;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_01_CheckLabelNFCActivity;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.utilities.BLEUtility;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.dg.service.DGService;
import it.pelralix.core.dg.ui.DGActivity;
import it.pelralix.core.newnfc.activities.NFCAutoCleanActivity;
import it.pelralix.core.newnfc.activities.NFCCleanFilterActivity;
import it.pelralix.core.presenters.Easy_OnlineApplianceCreator;
import it.pelralix.core.presenters.enrollment.nfc.NFC_OnlineApplianceCreator;

public class NRLM_01_05_Congrats extends CandyActivity implements View.OnClickListener, NFC_OnlineApplianceCreator.NFC_OnlineApplianceCreatorInterface {
	
	private TextView lblSettings, lblAppliance;
	private Button imgBtnNext,closeButton;
	/**
	 * Copied from the temporary enrollment store in onCreate. goToNext reads its own fresh copies,
	 * while the create methods and onApplianceSaved use these fields.
	 */
	private String serial, type, interfaceType;
	private String connectionType = null;


	private Easy_OnlineApplianceCreator easyCreator;
	private NFC_OnlineApplianceCreator nfcCreator;
	/**
	 * Shared wait dialog, created by the two create methods and updated or hidden by the creator
	 * callbacks. It stays null until one of them runs, which closeNFC checks before hiding it.
	 */
	private ProgressDialog pd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nrlm_01_05_congrats);
		initUI();		
		if(!Utility.isPhone(this)) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		serial = CandyDataManager.getEnrollmentTempSerial(this);
		type = CandyDataManager.getEnrollmentTempType(this);
		interfaceType = CandyDataManager.getEnrollmentTempInterface(this);
		connectionType = CandyDataManager.getEnrollmentTempConnectionType(this);
		// Without a type no route can be chosen, so enrollment is abandoned and the rest of setup
		// is skipped.
		if(type == null) {
			Utility.quitEnrollment(NRLM_01_05_Congrats.this);
			return;
		}
		// Chest freezers need no confirmation: the layout is hidden and goToNext saves the
		// appliance right away.
		if(type.equalsIgnoreCase("chest_freezer")) {
			findViewById(R.id.root).setVisibility(View.GONE);
			goToNext();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		FirebaseAnalyticsManager.INSTANCE.logPage(this, "enrollment_recognized_appliance", serial);
	}

	private void initUI() {
		lblAppliance = (TextView) findViewById(R.id.activity_nrlm_05_congrats_lbl_registered);
		lblSettings = (TextView) findViewById(R.id.activity_nrlm_05_congrats_lbl_tosettings);
		lblSettings.setText(CandyStringUtility.internationalize(this, R.string.ENR_1_05_THANKS, new String[]{""}));
		imgBtnNext = (Button) findViewById(R.id.activity_nrlm_05_congrats_imagebutton_next);
		imgBtnNext.setOnClickListener(NRLM_01_05_Congrats.this);
		closeButton = findViewById(R.id.close_button_bar);
		closeButton.setOnClickListener(this);
		CandyUIUtility.initNavigation(0,this);
		CandyUIUtility.initQuitButton(this);
	}

	@Override
	public void onClick(View v) {
		if(v == imgBtnNext){
			goToNext();
		}else if(v==closeButton){
			CandyUIUtility.askForQuitEnrollment(this);
		}
	}

	private void goToNext() {
		String type = CandyDataManager.getEnrollmentTempType(getApplicationContext());
		CandyDataManager.getEnrollmentTempModel(getApplicationContext());
		String serial = CandyDataManager.getEnrollmentTempSerial(getApplicationContext());
		if(type != null) {
			// These types go to the data download step whatever the connection type; detectPhone
			// picks the tablet or phone variant.
			if(type.equalsIgnoreCase("microwave") || type.equalsIgnoreCase("sous_vide") || type.equalsIgnoreCase("smart_steam")) {
				startActivity(new Intent(getApplicationContext(), Utility.detectPhone(NRLM_MW_DownloadMWData.class, NRLM_MW_DownloadMWDataPhone.class, this)));
				overridePendingTransition(0, 0);
				return;
			} else if(type.equalsIgnoreCase("chest_freezer")) {
				createApplianceWorkOnlyOffline();
				return;
			}
		}
		String connectionType = CandyDataManager.getEnrollmentTempConnectionType(this);
		// Only NFC enrollment may go on away from the local network; every other connection type
		// needs it, otherwise enrollment is quit.
		if("nfc".equalsIgnoreCase(connectionType) || CandyNetworkUtility.isLocalNetwork(this)) {
			// A missing connection type is treated as plain wifi, which ends at the
			// make-sure-wifi-on screen below.
			if(connectionType == null) connectionType = "wifi";
			boolean canUserWifiBLE = false;
			if(connectionType.equalsIgnoreCase("wifible"))
				canUserWifiBLE = applianceCanUseBLE(serial);
			// The BLE route is taken only when the type is wifible, the serial passes
			// applianceCanUseBLE and the phone has BLE; if any of these fails, the non-BLE routes
			// are used.
			if( (connectionType.equalsIgnoreCase("wifible") && !canUserWifiBLE) || !connectionType.equalsIgnoreCase("wifible") || !BLEUtility.mobileHasBLE(getApplicationContext())) {

				if(connectionType.equalsIgnoreCase("nfc")) {
					createApplianceNFC();
				}
				else if(connectionType.equalsIgnoreCase("dual") && Utility.hasNFC()) {
					if(!CandyNetworkUtility.isLocalNetwork(this)) {
						NRLM_NFC_01_CheckLabelNFCActivity.quitOnCannotEnrollOutdoor(this);
					} else {
						createApplianceDual();
					}
				} else {
					if(!CandyNetworkUtility.isLocalNetwork(this)) {
						NRLM_NFC_01_CheckLabelNFCActivity.quitOnCannotEnrollOutdoor(this);
					} else {
						startActivity(new Intent(getApplicationContext(), Utility.detectPhone(NRLM_02_01_MakeSureWifiOnActivity.class, NRLM_02_01_MakeSureWifiOnActivityPhone.class, this)));
						overridePendingTransition(0, 0);
					}
				}
			}
			else {
				moveToBLEEnrollment();
			}
		}
		else {
			NRLM_NFC_01_CheckLabelNFCActivity.quitOnCannotEnrollOutdoor(this);
		}
	}
	
	
	/**
	 * Reads characters 8-9 of the serial as y and 10-11 as w, and accepts when y is over 17, or y
	 * is 17 with w at least 31. For example, a serial with 17 then 35 there passes, 17 then 20
	 * fails, and 18 then 01 passes. A null serial, or one of 12 characters or fewer, returns
	 * false.
	 */
	private boolean applianceCanUseBLE(String applianceSerial){
		boolean b = false;
		if(applianceSerial != null && applianceSerial.length() > 12) {
			int y = Utility.parseInt(applianceSerial.substring(8, 10));
			int w = Utility.parseInt(applianceSerial.substring(10, 12));
		
			if(y>17 || (y>=17 && w>=31)){
				b = true;
			}
		}
		return b;		
	}//end applianceCanUseBLE()
	
	
	private void moveToBLEEnrollment(){
		// When Bluetooth is off, the app status is set to wait for it and the user goes to the
		// turn-on screen. Either way this screen finishes, so Back does not return here.
		if(!BLEUtility.isBLEOn(getApplicationContext())){
			CandyDataManager.updateAppStatus(CandyDataManager.APP_STATUS_WAIT_FOR_BLEON, getApplicationContext());
			startActivity(new Intent(getApplicationContext(), Utility.detectPhone(NRLM_BLE_TurnOnBLE.class, NRLM_BLE_TurnOnBLEPhone.class, this)));
			overridePendingTransition(0, 0);
			this.finish();
		}else{
			startActivity(new Intent(getApplicationContext(), Utility.detectPhone(NRLM_02_01_MakeSureBLEOnActivity.class, NRLM_02_01_MakeSureBLEOnActivityPhone.class, this)));
			overridePendingTransition(0, 0);
			this.finish();
		}
	}
	
	private void createApplianceDual() {
		Intent i = new Intent(getApplicationContext(), NRLM_NFC_04_SSIDPhoneActivity.class);
		startActivity(i);
		overridePendingTransition(0, 0);
		finish();
	}

	/**
	 * Uses the fields from onCreate. nfcCreator is kept so closeNFC can read its type later, and
	 * the results arrive through the interface callbacks below.
	 */
	private void createApplianceNFC() {

		pd = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT);

		pd.show();

		nfcCreator = new NFC_OnlineApplianceCreator(this);
		nfcCreator.createApplianceOnLine(serial, type, interfaceType);
	}

	private void createApplianceWorkOnlyOffline() {

		pd = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT);

		pd.show();

		easyCreator = new Easy_OnlineApplianceCreator(this);
		// The offline-only creator gets "none" when no connection type was stored.
		easyCreator.createApplianceOnLine(serial, type, interfaceType, connectionType == null ? "none" : connectionType);
	}

	@Override
	public void onApplianceSaved() {
		String uid = CandyDataManager.getEnrollmentTempUID(this);
		if(connectionType == null || uid == null) {
			closeNFC();
			return;
		}

		boolean hasWashFunction = "washer".equalsIgnoreCase(type)
				|| "washer_dryer".equalsIgnoreCase(type)
				|| "washer_dryer".equalsIgnoreCase(type)
				|| "washer-nfc".equalsIgnoreCase(type);

		// Only NFC-enrolled appliances with a wash function get the push settings chain; all
		// others finish at once.
		if(connectionType.equalsIgnoreCase("nfc") && hasWashFunction)
			enablePushFilterClean(uid);
		else closeNFC();
	}

	/**
	 * All three callbacks of setPush, the failure one included, move on to the auto-clean step, so
	 * an outcome here never stops the chain.
	 */
	void enablePushFilterClean(String uid) {
		NFCCleanFilterActivity.setPush(uid, () -> {
			enablePushAutoClean(uid);
			return null;
		}, () -> {
			enablePushAutoClean(uid);
			return null;
		}, (throwable) -> {
			enablePushAutoClean(uid);
			return null;
		});
	}

	/**
	 * Last link of the chain: every outcome ends in closeNFC.
	 */
	void enablePushAutoClean(String uid) {
		NFCAutoCleanActivity.setPush(uid, () -> {
			closeNFC();
			return null;
		}, () -> {
			closeNFC();
			return null;
		}, (throwable) -> {
			closeNFC();
			return null;
		});
	}


	/**
	 * Hides the wait dialog if it is showing, logs the enrolled page and returns home. Then, only
	 * when nfcCreator exists and the serial is non-empty, it asks DGService whether to show
	 * DGActivity for the creator's type and serial.
	 */
	void closeNFC() {
		if(pd != null && pd.isShowing())
			CandyUIUtility.hideWaitProgress(this, pd);
		CandyAnalyticsManager.getInstance().logPage("enrolled");
		NFCUIUtility.goHome(this);
        if (nfcCreator == null) return;
        String serialNumber = serial;
        String model = nfcCreator.type;
        if (serialNumber != null && !serialNumber.equals(""))
            DGService.shouldDGActivityShowAndSave(NRLM_01_05_Congrats.this, model, serialNumber, new DGService.DGListInterface() {

                @Override
                public void onSuccess(String json) {
                    DGActivity.show(NRLM_01_05_Congrats.this, serial);
                }

                @Override
                public void onFailure() {
                }

            });
	}

	@Override
	public void onCreationFailed(String postErrorTitle, String postErrorText) {
		// Creation failed: the wait dialog is dismissed and the creator's title and text are shown
		// in a popup with an OK button, leaving the user on this screen.
		CandyUIUtility.hideWaitProgress(this, pd);
		CandyUIUtility.showNaivePopup(postErrorTitle, postErrorText, 
				getString(R.string.GEN_OK), 
				this);

	}

	@Override
	public void startedCreation() {
		// Changes the wait dialog text. pd is assigned in the create methods before the creator is
		// built, so it exists by the time this callback arrives.
		CandyUIUtility.updateWaitProgress(
				getString(R.string.CREATING_APPLIANCE_ONLINE), pd, this);

	}

	@Override
	public void onUpdateFail(String postErrorTitle, String postErrorText) {
		CandyUIUtility.hideWaitProgress(this, pd);
		CandyUIUtility.showNaivePopup(postErrorTitle, postErrorText, 
				getString(R.string.GEN_OK), 
				this);
	}

	@Override
	public void startedUpdate() {
		// Same as startedCreation, but for updating an appliance that was already saved.
		CandyUIUtility.updateWaitProgress(
				getString(R.string.UPDATING_SAVED_APPLIANCE), pd, this);
	}

}
