/*
 * Collects a Wi-Fi SSID, password and WEP/WPA choice for an appliance being enrolled and sends
 * them to the appliance's access-point address through ConnectionManager. It then waits for the
 * phone to rejoin that network. Pressing Next validates the form and shows a wait dialog. It then
 * calls trySendData, which cleans the values according to the washer type and generates an
 * enrollment key. The result comes back through onConfigurationSuccessful or
 * onConfigurationFailure. On success the values are saved and a timer task checks the current SSID
 * every five seconds, opening the home-network check when it matches or the switch-to-home-wifi
 * page after seven misses.
 */
package it.pelralix.core.activities.enrollment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandySecurityUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.interfaces.CandyConfigurationInterface;
import it.pelralix.core.interfaces.CandyEnrollmentInterface;

import java.util.Timer;
import java.util.TimerTask;

public class NRLM_03_03_WifiSettingsnossid extends CandyActivity implements View.OnClickListener, CandyConfigurationInterface, CandyEnrollmentInterface {

	public static int MAX_SSID_LEN=32;
	/**
	 * Upper bound on the password length checked in formValid; the number is also inserted into
	 * the error message.
	 */
	public static int MAX_PASS_LEN=32;

	private TextView lblConnection;
	
	private TextView lblNetworkSSID;
	private EditText txtNetworkSSID;
	private TextView lblNetworkPass;
	private EditText txtNetworkPass;
	
	private TextView lblNext;
	private TextView lblBack;
	
	private ImageButton buttonNext;
	private ImageButton buttonBack;
	
	private TextView  txtTimer;
	private Timer enrollmentTimer; 
	
	private RadioButton radioWEP;
	private RadioButton radioWPA;
	
	/**
	 * Hold the cleaned SSID and password once trySendData has run; saveSecurityValues stores them
	 * and the checker task uses the SSID as the expected network.
	 */
	private String ssid;
	private String password;
	/**
	 * Set from the radio buttons when Next is pressed, then passed to configureAppliance and to
	 * the saved values.
	 */
	private int security;
	/**
	 * Generated anew on each trySendData call; it is both sent to the appliance and saved with the
	 * enrollment values.
	 */
	private String enrollmentKey;
	private int tryNumber;
	
	/**
	 * Created on demand by startCheckForCorrectNetwork and cleared by stopCheckForCorrectNetwork,
	 * so a later start gets a fresh Timer, since a cancelled java.util.Timer cannot schedule
	 * again.
	 */
	Timer networkCheckerTimer;
	/**
	 * Wait dialog shown on Next and hidden on configuration failure or when either follow-up page
	 * is opened.
	 */
	ProgressDialog pd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nrlm_03_03_wifisetting_nossid);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		initUI();
		
	}

	/**
	 * Initializes UI
	 */
	private void initUI() {
		
		// Phones and tablets build the appliance shelf differently: phones fill a RelativeLayout,
		// tablets bring the scroll view to the front and fill its inner LinearLayout.
		if (Utility.isPhone(this)){
			RelativeLayout rl = (RelativeLayout) findViewById(R.id.activity_nrlm_03_03_wifisettings_nossid_scroll_appliances);
			CandyUIUtility.prepareEnrollingShelfPhone(this, CandyDataManager.getEnrollmentTempType(this), rl);
		}
		else{
			findViewById(R.id.activity_nrlm_03_03_wifisettings_nossid_scroll_appliances).bringToFront();
			LinearLayout mHorizontalInnerLayout = (LinearLayout) findViewById(R.id.activity_nrlm_03_03_wifisettings_nossid_scroll_appliances_insertpoint);
			CandyUIUtility.prepareEnrollingShelf(this, CandyDataManager.getEnrollmentTempType(this), mHorizontalInnerLayout);
		}
		
		lblConnection = (TextView) findViewById(R.id.activity_nrlm_03_03_wifisettings_nossid_lbl_appliance_registration);
		lblNetworkSSID = (TextView) findViewById(R.id.activity_nrlm_03_03_wifisettings_nossid_lbl_ntwssid);
		txtNetworkSSID = (EditText) findViewById(R.id.activity_nrlm_03_03_wifisettings_nossid_txt_ntwssid);
		lblNetworkPass =  (TextView) findViewById(R.id.activity_nrlm_03_03_wifisettings_nossid_lbl_ntwpass);
		txtNetworkPass = (EditText) findViewById(R.id.activity_nrlm_03_03_wifisettings_nossid_txt_ntwpass);
		
		
		buttonBack = (ImageButton) findViewById(R.id.activity_nrlm_03_03_wifisettings_nossid_imagebutton_back);
		buttonBack.setOnClickListener(this);
		// Back gets the click listener but is hidden together with its label, and onClick reacts
		// only to Next.
		buttonBack.setVisibility(View.GONE);
		
		lblBack = (TextView) findViewById(R.id.activity_nrlm_03_03_wifisettings_nossid_lbl_back);
		lblBack.setVisibility(View.GONE);
		
		buttonNext = (ImageButton) findViewById(R.id.activity_nrlm_03_03_wifisettings_nossid_imagebutton_next);
		buttonNext.setOnClickListener(this);
		lblNext = (TextView) findViewById(R.id.activity_nrlm_03_03_wifisettings_nossid_lbl_next);
		
		// initialize radio buttons
		radioWEP = (RadioButton) findViewById(R.id.activity_nrlm_03_03_wifisetting_nossid_wep_option);
		radioWPA = (RadioButton) findViewById(R.id.activity_nrlm_03_03_wifisetting_nossid_wpa_option);
		
		CandyUIUtility.initNavigation(2, this);
		
		txtTimer = (TextView)findViewById(R.id.enrollment_timer);

		CandyUIUtility.initQuitButton(this);
	}



	/**
	 * Stopping here pairs with the start in onResume, so each return to the screen runs one fresh
	 * enrollment timer.
	 */
	@Override
	protected void onStop() {
		// at stop stop the timer
		Utility.stopEnrollmentTimer(enrollmentTimer);

		super.onStop();
	}

	@Override
	protected void onResume() {
		
		super.onResume();

		// The activity is passed as both context and listener, so expiry arrives at
		// onTimerExpired; txtTimer is handed over for display.
		enrollmentTimer = Utility.startEnrollmentTimer(this, this, txtTimer);

	}



	@Override
	public void onClick(View v) {
		
		if (v == buttonNext){
			// An invalid form leaves its error on the field and sends nothing.
			if(!formValid()) return;

			// 2 = WEP, 3 = WPA
			if (radioWEP.isChecked())
				security = 2;
			else if (radioWPA.isChecked())
				security = 3;

			// The dialog stays up through configuration and the network check; it is hidden in
			// onConfigurationFailure, moveToStartPage or moveToNormalPage.
			pd = CandyUIUtility.showWaitProgress(this, getString(R.string.GEN_WAIT));
			pd.show();
			
			ssid = txtNetworkSSID.getText().toString();
			password = txtNetworkPass.getText().toString();

			// The raw text is passed here; trySendData replaces the ssid and password fields with
			// cleaned values.
			trySendData(ssid, password, security, NRLM_03_01_CheckNetwork.applianceApAddress());
		}

	}


	/**
	 * Validates the SSID and password fields, showing an error on the first invalid one
	 */
	private boolean formValid(){

		// Checks run in this order: SSID present, SSID characters, password present, password
		// characters, password length. They stop at the first failure, so each call sets at most
		// one error.
		if (!CandyStringUtility.checkStringMandatory(txtNetworkSSID))	{
			txtNetworkSSID.setError(this.getText(R.string.ERROR_SSID_MISSING));
			return false;
		}

		if (!CandyStringUtility.checkStringAlphanumericExtended(txtNetworkSSID)){
			txtNetworkSSID.setError(this.getText(R.string.ERROR_SSID_ONLY_ALPHANUMERIC_EXTENDED));
			return false;
		}

		if (!CandyStringUtility.checkStringMandatory(txtNetworkPass)){
			txtNetworkPass.setError(this.getText(R.string.ERROR_PASSWORD_MISSING));
			return false;
		}

		if(!CandyStringUtility.checkStringAlphanumericExtended(txtNetworkPass)){
			txtNetworkPass.setError(this.getText(R.string.ERROR_PASSWORD_ONLY_ALPHANUMERIC_EXTENDED));
			return false;
		}

		if(!CandyStringUtility.checkStringMaxLength(txtNetworkPass, MAX_PASS_LEN)){
			// With MAX_PASS_LEN at 32, the placeholder in the message is filled with "32".
			txtNetworkPass.setError(CandyStringUtility.internationalize(this, R.string.ERROR_SSID_PASSWORD_MAX_LENGTH_IS, new String[]{""+MAX_PASS_LEN}));
			return false;
		}

		return true;
	}

	private void trySendData(String ssid, String password, int security,String ip){

		//call connectionManager.configureAppliance with a callback to confirm the setting to changed appliance

		//getting connection type and washer interface:
		boolean cleanIt;
		// The washer type comes from the interface and connection type stored for the enrollment
		// in progress.
		String interfaceT = CandyDataManager.getEnrollmentTempInterface(this);
		String connectionT = CandyDataManager.getEnrollmentTempConnectionType(this);
		it.pelralix.core.washer.axibianca.model.Washer.WasherType t = it.pelralix.core.washer.axibianca.model.Washer.getType(interfaceT,connectionT);
		// The six listed types get cleanIt false and any other type gets true. The checker task
		// repeats this choice so both sides of its comparison are cleaned the same way.
		if(t.equals(it.pelralix.core.washer.axibianca.model.Washer.WasherType.BIANCA)
				|| t.equals(it.pelralix.core.washer.axibianca.model.Washer.WasherType.HWASH700)
				|| t.equals(it.pelralix.core.washer.axibianca.model.Washer.WasherType.RED_DEVIL_AXI)
				|| t.equals(it.pelralix.core.washer.axibianca.model.Washer.WasherType.RED_DEVIL_AXI_AD)
				|| t.equals(it.pelralix.core.washer.axibianca.model.Washer.WasherType.RED_DEVIL_TFT)
				|| t.equals(it.pelralix.core.washer.axibianca.model.Washer.WasherType.RED_DEVIL_TFT_AD))
			cleanIt = false;
		else
			cleanIt = true;

		//clean ssid and password and send dhcp settings
		this.ssid = CandyStringUtility.cleanSSID(ssid, cleanIt);
		this.password = CandyStringUtility.cleanPassword(password, cleanIt);

		enrollmentKey = CandySecurityUtility.calculateEncriptionKey();

		this.security = security;

		// The activity fills both trailing arguments; the outcome returns through
		// onConfigurationSuccessful or onConfigurationFailure.
		ConnectionManager.configureAppliance(this.ssid, 
				this.password, 
				security, 
				ip, 
				enrollmentKey, 
				this, this);

	}



	@Override
	public void onConfigurationFailure(Throwable th) {
		// The exception message is appended to the popup text before the wait dialog is hidden.
		CandyUIUtility.showNaivePopup("ERROR", "Could not complete sending settings\n"+th.getMessage(), "Ok", this);
		CandyUIUtility.hideWaitProgress(this, pd);
	}

	/**
	 * configuration completed
	 */
	@Override
	public void onConfigurationSuccessful(String networkSSID) {
		saveSecurityValues();
	}


	/**
	 * Saves the entered network values and starts waiting for the device to be on the configured network
	 */
	public void saveSecurityValues(){
		// Values are stored both as enrollment values, together with the key, and as defaults
		// without it, before the polling starts.
		Utility.saveEnrollmentValues(ssid, password, security, enrollmentKey, this);
		Utility.saveDefaultValues(ssid, password, security, this);
		tryNumber = 0;
		startCheckForCorrectNetwork();
	}


	/**
	 * we must start this checker as we have to wait for the other network to come back to ours
	 */
	private void startCheckForCorrectNetwork(){

		if (networkCheckerTimer == null)
			networkCheckerTimer = new Timer("nossid-sanity", false);

		// The first check runs after 5 s, then every 5 s, on a non-daemon timer thread (second
		// constructor argument false).
		networkCheckerTimer.scheduleAtFixedRate(new NetworkCheckerTaskTimer(), 5000L, 5000L);

	}

	/**
	 * once we have checked it we need to stop checking it (from time to time)
	 */
	private void stopCheckForCorrectNetwork(){
		// Called from inside the task once it has decided. Clearing the field lets
		// startCheckForCorrectNetwork create a new Timer next time.
		if (networkCheckerTimer != null) {
			networkCheckerTimer.cancel();
			networkCheckerTimer = null;
		}
	}

	/**
	 * Runs on the Timer's background thread, which is why the page moves post the dialog hide
	 * through runOnUiThread. It counts misses in its own tryNumber, starting at 0 for each new
	 * task.
	 */
	class NetworkCheckerTaskTimer extends TimerTask {

		private int tryNumber;

		@Override
		public void run() {

			//get the connection type stored in shared preferences
			String interfaceT = CandyDataManager.getEnrollmentTempInterface(NRLM_03_03_WifiSettingsnossid.this);
			String connectionT = CandyDataManager.getEnrollmentTempConnectionType(NRLM_03_03_WifiSettingsnossid.this);
			
			boolean cleanIt;
			it.pelralix.core.washer.axibianca.model.Washer.WasherType t = it.pelralix.core.washer.axibianca.model.Washer.getType(interfaceT,connectionT);
			if(t.equals(it.pelralix.core.washer.axibianca.model.Washer.WasherType.BIANCA)
					|| t.equals(it.pelralix.core.washer.axibianca.model.Washer.WasherType.HWASH700)
					|| t.equals(it.pelralix.core.washer.axibianca.model.Washer.WasherType.RED_DEVIL_AXI)
					|| t.equals(it.pelralix.core.washer.axibianca.model.Washer.WasherType.RED_DEVIL_AXI_AD)
					|| t.equals(it.pelralix.core.washer.axibianca.model.Washer.WasherType.RED_DEVIL_TFT)
					|| t.equals(it.pelralix.core.washer.axibianca.model.Washer.WasherType.RED_DEVIL_TFT_AD))
				cleanIt = false;
			else
				cleanIt = true;

			//the ssid that we're expecting
			String ss = CandyStringUtility.cleanSSID(ssid, cleanIt);

			// The phone's current SSID is cleaned with the same flag as the expected one, so both
			// strings are compared in the same form.
			String rs = CandyStringUtility.cleanSSID(CandyNetworkUtility.getSSID(NRLM_03_03_WifiSettingsnossid.this), cleanIt);	

			if(rs.equals(ss)){

				stopCheckForCorrectNetwork();
				moveToStartPage();
			}else{
				tryNumber++;
				// The seventh miss makes tryNumber 7, which exceeds 6. With the 5 s period that is
				// about 35 s after polling began, and the flow goes to the switch-to-home-wifi
				// page.
				if (tryNumber > 6){
					stopCheckForCorrectNetwork();
					moveToNormalPage();
				}
			}

		}
	}
	
	
	/**
	 * the device did not come back to the configured network: move on to the switch-to-home-wifi page
	 */
	private void moveToNormalPage(){

		// Only the dialog hide is posted to the UI thread; the activity start and finish run on
		// the calling thread.
		runOnUiThread(new Runnable(){
			@Override
			public void run() {				
				CandyUIUtility.hideWaitProgress(NRLM_03_03_WifiSettingsnossid.this, pd);
				
			}});
		// detectPhone chooses one of the two classes of the next screen depending on the device.
		Intent intent = new Intent(getApplicationContext(), Utility.detectPhone(NRLM_03_05_WillSwitchWifiToHomeActivity.class, NRLM_03_05_WillSwitchWifiToHomeActivityPhone.class, this));
		startActivity(intent);

		finish();

		// Zero animation ids turn off the transition between the screens.
		overridePendingTransition(0, 0);
	}
	
	/**
	 * the device is on the configured network: move on to the home network check page
	 */
	private void moveToStartPage(){

		// Same sequence as moveToNormalPage, but the target is the home network check screen.
		runOnUiThread(new Runnable(){
			@Override
			public void run() {
				CandyUIUtility.hideWaitProgress(NRLM_03_03_WifiSettingsnossid.this, pd);
			}});

		Intent intent = new Intent(getApplicationContext(), Utility.detectPhone(NRLM_04_01_CheckNetworkHomeActivity.class, NRLM_04_01_CheckNetworkHomeActivityPhone.class, this));

		startActivity(intent);
		finish();

		overridePendingTransition(0, 0);
	}
	
	@Override
	public void onTimerExpired() {
		// Posted to the UI thread so the expiry message is shown there, whatever thread calls
		// this.
		runOnUiThread(new Runnable(){
			@Override
			public void run() {
				Utility.showExpiredEnrollment(NRLM_03_03_WifiSettingsnossid.this);
			}});
		
	}

}
