/*
 * The home screen activity: it shows a shelf of appliance views, and when one is tapped it opens
 * the control screen that fits the appliance's type, connectivity, device form (phone or tablet),
 * demo mode and NFC hardware. A tap on a missing appliance, or the add button, starts enrollment
 * instead. onCreate builds the UI through initUI and updateShelf. onResume registers this activity
 * with the reachability, update, user-data and energy notifiers, and onStop and onPause undo those
 * registrations. An update runs in two calls: onFoundUpdates shows the progress dialog pg and
 * pauses appliances, then onCompletedUpdate rebuilds the shelf, boots or resumes each appliance
 * and hides pg.
 */
package it.pelralix.core.appliances;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyFragmentActivity;
import it.pelralix.core.activities.CandyPrivacyPolicy;
import it.pelralix.core.activities.CandyPrivacyPolicyPhone;
import it.pelralix.core.activities.appliances.LogsFragment;
import it.pelralix.core.activities.appliances.dishwasher.DISH_00_ShowSelectedDishWasher;
import it.pelralix.core.activities.appliances.dishwasher.DISH_00_ShowSelectedDishWasherPhone;
import it.pelralix.core.activities.appliances.dualtech.tumbledryer.TMBL_00_ShowSelectedTumbleDryerDualTech;
import it.pelralix.core.activities.appliances.dualtech.tumbledryer.TMBL_00_ShowSelectedTumbleDryerDualTechPhone;
import it.pelralix.core.activities.appliances.dualtech.washer.WSHR_00_ShowSelectedWasherDryerDualTech;
import it.pelralix.core.activities.appliances.dualtech.washer.WSHR_00_ShowSelectedWasherDryerDualTechPhone;
import it.pelralix.core.activities.appliances.dualtech.washer.WSHR_00_ShowSelectedWasherDualTech;
import it.pelralix.core.activities.appliances.dualtech.washer.WSHR_00_ShowSelectedWasherDualTechPhone;
import it.pelralix.core.activities.appliances.hood.HOOD_00_ShowSelectedHood;
import it.pelralix.core.activities.appliances.hood.HOOD_00_ShowSelectedHoodPhone;
import it.pelralix.core.activities.appliances.oven.OVEN_00_ShowSelectedOven;
import it.pelralix.core.activities.appliances.oven.OVEN_00_ShowSelectedOvenPhone;
import it.pelralix.core.activities.appliances.washer.WSHR_00_ShowSelectedWasher;
import it.pelralix.core.activities.appliances.washer.WSHR_00_ShowSelectedWasherPhone;
import it.pelralix.core.activities.enrollment.AddApplianceActivity;
import it.pelralix.core.activities.enrollment.AddApplianceActivityPhone;
import it.pelralix.core.activities.enrollment.NRLM_01_01_SelectApplianceActivity;
import it.pelralix.core.activities.enrollment.NRLM_01_01_SelectAppliancePhoneActivityPart2;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_06_EnterPurchaseDateActivity;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_06_EnterPurchaseDatePhoneActivity;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.CandyGPSManager;
import it.pelralix.core.classes.CandyGooglePlay;
import it.pelralix.core.classes.nfc.NFCUtility;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.CandyReachability;
import it.pelralix.core.connectionmanager.CandyReachabilityStatusChangeInterface;
import it.pelralix.core.connectionmanager.CandyUserData;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.customviews.CandyApplianceView;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.datamanager.CandyUpdateManager;
import it.pelralix.core.datamanager.CandyUserSynchManager;
import it.pelralix.core.demo.DemoChooserPresenter;
import it.pelralix.core.dishwasher.hnautilus.ui.activities.HNautilusWasherHomeActivity;
import it.pelralix.core.dishwasher.hnautilus.ui.activities.LandscapeHomeActivity;
import it.pelralix.core.interfaces.CandyApplianceEnergyInterface;
import it.pelralix.core.interfaces.CandyApplianceInfterface;
import it.pelralix.core.interfaces.CandyUpdaterRegisterInterface;
import it.pelralix.core.interfaces.CandyUserPersonalDataChangedInterface;
import it.pelralix.core.interfaces.UserUpdateInterface;
import it.pelralix.core.microwave.MicrowaveActivity;
import it.pelralix.core.microwave.MicrowaveActivityPhone;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyCooktop;
import it.pelralix.core.models.appliances.CandyDishWasher;
import it.pelralix.core.models.appliances.CandyFridge;
import it.pelralix.core.models.appliances.CandyOven;
import it.pelralix.core.models.appliances.CandyTumbleDryerDualTech;
import it.pelralix.core.models.appliances.CandyTumbleDryerDualTechAxi;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.appliances.CandyWasherDualTech;
import it.pelralix.core.models.appliances.CandyWineCooler;
import it.pelralix.core.nfc.activities.DSHW_NFC_00_ShowSelectedDishWasherPhone;
import it.pelralix.core.nfc.activities.DSWH_NFC_00_ShowSelectedDishwasher;
import it.pelralix.core.nfc.activities.DSWH_NFC_00_ShowSelectedDishwasherNoNFCPhone;
import it.pelralix.core.nfc.activities.FRDG_NFC_00_ShowSelectedFridge;
import it.pelralix.core.nfc.activities.FRDG_NFC_00_ShowSelectedFridgePhone;
import it.pelralix.core.nfc.activities.FRDG_NFC_00_ShowSelectedWFridgeNoNFCPhone;
import it.pelralix.core.nfc.activities.TMBD_NFC_00_ShowSelectedTumbleDryer;
import it.pelralix.core.nfc.activities.TMBD_NFC_00_ShowSelectedTumbleDryerNoNFCPhone;
import it.pelralix.core.nfc.activities.TMBD_NFC_00_ShowSelectedTumbleDryerPhone;
import it.pelralix.core.nfc.activities.WSHR_NFC_00_ShowSelectedWasher;
import it.pelralix.core.nfc.activities.WSHR_NFC_00_ShowSelectedWasherNoNFCPhone;
import it.pelralix.core.nfc.activities.WSHR_NFC_00_ShowSelectedWasherPhone;
import it.pelralix.core.oven.ui.activities.HomeActivity;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.shared.cloudpreferences.CloudBookmarkPreferences;
import it.pelralix.core.shared.scheduler.PushScheduler;
import it.pelralix.core.shared.utils.CNYLog;
import it.pelralix.core.statssynch.managers.StatisticJobsManager;
import it.pelralix.core.vacuumcleaner.VC_00_ShowSelectedVacuum;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * The activity is its own listener for view clicks and long clicks, shelf taps, reachability,
 * update, personal-data, energy, user-update, demo-chooser and permission callbacks, so every
 * notifier it registers with calls back into the methods below.
 */
public class APP_01_HomeActivity extends CandyFragmentActivity implements View.OnClickListener, CandyApplianceInfterface, CandyReachabilityStatusChangeInterface, CandyUpdaterRegisterInterface, View.OnLongClickListener, CandyUserPersonalDataChangedInterface, CandyApplianceEnergyInterface, UserUpdateInterface, DemoChooserPresenter.DemoChooserPresenterInterface, EasyPermissions.PermissionCallbacks {

	private CandyGPSManager gpsManager;
	private TextView txtWelcome;
	private TextView txtWelcomeName;
	private ImageButton imageButtonProfile;
	private LinearLayout scrollAppliance;
	private ArrayList<CandyApplianceView> appliancesView;
	private TextView txtEditProfile;
	private LogsFragment logs;

	/**
	 * Created in onFoundUpdates on the UI thread. finishedErasure dismisses it and sets it to
	 * null, and onCompletedUpdate hands it to hideWaitProgress.
	 */
	private ProgressDialog pg;

	private CandyGooglePlay googlePlayChecker;
	private ImageButton imageLocation;
 	private ImageButton imagebuttonLogging;
	private ImageButton imagebuttonEnc;
	private ImageButton imagebuttonCandy;
	protected ImageButton imageButtonSettings;
	private Button b;

	private View buttonAddAppliance;
	private TextView txtLocationDisclaimer;
	private View locationDisclaimerContainer;
	private ImageButton imageButtonLocationyes;
	private ImageButton imageButtonLocationno;
	private TextView txtLocationYes;
	private TextView txtLocationNo;
	private static final int RC_LOCATION_PERMISSIONS = 126;
	/**
	 * Request code for the add-appliance screen; onActivityResult acts on it only when the result
	 * is RESULT_OK.
	 */
	private static final int ADD_APPLIANCE = 2;

	private TextView labelDemo;
	private View labelDemoContainer;
	private final int WASHER_DRYER = 1;
	private final int WASHER = 2;
	private int selectedWasherType;

	
	public static final int KIOSK_QUIT_STEP_0 = 1;
	public static final int KIOSK_QUIT_STEP_1 = 1;
	public static final int KIOSK_QUIT_STEP_2 = 1;
	private ImageButton logosi; 
	/**
	 * Every plain click and every shelf tap sets this back to KIOSK_QUIT_STEP_0; only onLongClick
	 * moves it forward.
	 */
	int quittingStep = KIOSK_QUIT_STEP_0;

	/**
	 * Only the presence of this extra is checked in onCreate, never its value; it makes the first
	 * onResume open the profile screen.
	 */
	public static final String EDIT_PERSONAL = "edit.personal";

	private boolean editPersonal;

	/**
	 * Built in onCreate before initUI; it is used only in the demo branches of onClickedAppliance.
	 */
	private DemoChooserPresenter demoPresenter = null;

	/**
	 * Must run after setContentView. scrollAppliance has to be looked up before updateShelf is
	 * called, because updateShelf adds views straight into it.
	 */
	protected void initUI() {

		imagebuttonCandy = (ImageButton) findViewById(R.id.activity_nrlm_01_bg);
		imagebuttonCandy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The background tap does something only in demo mode, where it offers to leave
				// demo.
				if(CandyApplication.isDemo(APP_01_HomeActivity.this)){
					askOutOfDemo();
				}
			}
		});

		txtWelcome = (TextView) findViewById(R.id.activity_hme_home_welcome);
		CandyUIUtility.setFontBold(txtWelcome, this);

		CandyUserData user = CandyDataManager.loadUserData(this);
		String name = user.getFirstName();

		// Fallback shown when the stored user has no first name; onDataChanged and onResume use
		// the same fallback.
		String welcomeName = "User";

		if(name != null) {
			// The name is lowercased before its first letter is raised, so "HELLO" is shown as
			// "Hello".
			welcomeName = CandyStringUtility.firstLetterUppercase(name.toLowerCase());
		}


		txtWelcomeName = (TextView) findViewById(R.id.activity_hme_home_welcome_name);
		CandyUIUtility.setFont(txtWelcomeName, this);

		txtWelcomeName.setText(welcomeName);

		imageButtonProfile = (ImageButton) findViewById(R.id.activity_hme_home_profile_imagebutton);
		imageButtonProfile.setOnClickListener(this);

		// Only tablet layouts have the edit-profile label; on phones txtEditProfile stays null.
		if(!Utility.isPhone(this)){
			txtEditProfile = (TextView) findViewById(R.id.activity_hme_home_profile_text);
			CandyUIUtility.setFont(txtEditProfile, this);
		}

		// The same field is reused for the remote-control label, so after initUI txtWelcome refers
		// to this view, not the header set up above.
		txtWelcome = (TextView) findViewById(R.id.activity_hme_home_txt_remote);
		CandyUIUtility.setFont(txtWelcome, this);

		scrollAppliance = (LinearLayout) findViewById(R.id.activity_hme_home_scroll_appliances_insertpoint);

		updateShelf();

		HorizontalScrollView scrollBar = (HorizontalScrollView) findViewById(R.id.activity_hme_home_scroll_appliances);
		CandyUIUtility.hideScrollbar(scrollBar);

		CandyUIUtility.linkEnergy(this);
		imageLocation = (ImageButton)findViewById(R.id.connection_location);
		// Some layouts lack the location icon, hence the null check. The icon reflects whether the
		// device is on the local network, and demo mode hides it.
		if(imageLocation != null) {
			if (CandyNetworkUtility.isLocalNetwork(APP_01_HomeActivity.this)) {
				imageLocation.setImageDrawable(getResources().getDrawable(R.drawable.athome));
			} else {
				imageLocation.setImageDrawable(getResources().getDrawable(R.drawable.outside));
			}

			if(CandyApplication.isDemo(this)){
				imageLocation.setVisibility(View.GONE);
			}
		}

		imagebuttonLogging = (ImageButton) findViewById(R.id.logging);
		if(imagebuttonLogging != null) {
			if(CandyApplication.isDemo(this)){
				imagebuttonLogging.setVisibility(View.GONE);
			}
			imagebuttonLogging.setOnClickListener(this);
			// The logging button gets a click listener but is hidden in every mode.
			imagebuttonLogging.setVisibility(View.GONE);
		}
		imagebuttonEnc = (ImageButton) findViewById(R.id.encing);
		if(imagebuttonEnc != null) {
			// The lock icon follows the global encryption flag, which onClick toggles; the button
			// itself starts hidden.
			if (CandyApplication.USE_ENCRYPTION) {
				imagebuttonEnc.setImageDrawable(getResources().getDrawable(R.drawable.locon));
			} else {
				imagebuttonEnc.setImageDrawable(getResources().getDrawable(R.drawable.locoff));
			}
			imagebuttonEnc.setOnClickListener(this);
			imagebuttonEnc.setVisibility(View.GONE);
		}


		imageButtonSettings = (ImageButton) findViewById(R.id.activity_hme_home_settings);
		imageButtonSettings.setOnClickListener(this);
		imageButtonSettings.setVisibility(View.VISIBLE);

		boolean elapsed = true;
		CandyUIUtility.initEnergy(this, elapsed);

		labelDemo = (TextView) findViewById(R.id.home_demo_label);
		labelDemoContainer = findViewById(R.id.home_demo_label_container);
		// The exit-demo label is shown only in demo mode, and only then is its container made
		// clickable.
		if(CandyApplication.isDemo(getApplicationContext())) {
			labelDemoContainer.setVisibility(View.VISIBLE);
			labelDemoContainer.setOnClickListener(this);
			labelDemo.setText(CandyStringUtility.internationalize(this, R.string.DEMO_MODE_EXIT_TITLE, new String[]{""}));
			CandyUIUtility.setFont(labelDemo, this);
		}
 		buttonAddAppliance = findViewById(R.id.button_add_appliance);
		// Demo mode hides the add-appliance button; otherwise a click on it leads to
		// askEnrollAppliance.
		if (CandyApplication.isDemo(this)) {
			buttonAddAppliance.setVisibility(View.GONE);
		}
		else {
			buttonAddAppliance.setOnClickListener(this);
		}
	}

	/**
	 * Asks CandyUIUtility for a new set of appliance views, with this activity as the tap
	 * listener, and appends them. It never removes existing children, so onCompletedUpdate and
	 * onResume clear scrollAppliance and appliancesView before calling it again.
	 */
	private void updateShelf(){

		appliancesView = CandyUIUtility.getAppliancesViews(this, this);
		for(CandyApplianceView appView:appliancesView){
			scrollAppliance.addView(appView);
		}

		// Phones keep the default sizes; only tablets get the adjustment pass below.
		if(Utility.isPhone(this)){
			return;	
		}


		// post for properly measuring
		scrollAppliance.post(new Runnable() {
			@Override
			public void run() {
				// Because this runs after layout, the container has real measured sizes when the
				// views are adjusted.
				CandyUIUtility.adjustAppliancesView(scrollAppliance, APP_01_HomeActivity.this);
			}
		});
	}

	/**
	 * The cancel runnable is empty, so choosing cancel only closes the popup; exit hands control
	 * to CandyApplication.quitDemo.
	 */
	private void askOutOfDemo() {

		Runnable exitDemoRun = new Runnable() {
			@Override
			public void run() {
				CandyApplication.quitDemo(APP_01_HomeActivity.this);
			}
		};

		Runnable cancelRun = new Runnable() {
			@Override
			public void run() {
			}
		};

		CandyUIUtility.showNaivePopup(getString(R.string.DEMO_MODE_EXIT_TITLE),
				getString(R.string.DEMO_MODE_EXIT_BODY), getString(R.string.GEN_EXIT),
				getString(R.string.GEN_CANCEL), this, exitDemoRun, cancelRun);
	}

	/**
	 * Branches are tried in order and the first match wins, so the order matters: demo families
	 * come before the real screens, and the dual-tech checks come after the type-specific
	 * branches. If no branch matches, the tap does nothing.
	 */
	@Override  
	public void onClickedAppliance(String type, CandyAppliance model, CandyApplianceView source, boolean shouldUpdateShelf) {
		quittingStep = KIOSK_QUIT_STEP_0;
		boolean isDemo = CandyApplication.isDemo(this);

		// appliance does not exist
        if(model == null){
            // With no enrolled model the user is offered enrollment, except that a demo vacuum
            // cleaner goes straight to the demo chooser.
            if(isDemo) {
                if (!TextUtils.equals(type, "vacuum_cleaner"))
                    askForEnrollment(type);
                else
                	demoPresenter.chooseVacuumCleaner();
            }
            else
                askForEnrollment(type);
            return;
        }

        // Taps on an appliance whose status is null or unknown are ignored.
        if(model.getApplianceStatus() == null || model.getApplianceStatus().equals("appliance.status.unknown"))
			return;
		// An offline appliance starts a search, if none is running, and its screen still opens
		// below.
		if(model.offline && !model.isSearching())
			model.searchAppliance();
		// In demo mode the washer, dishwasher, fridge, tumble dryer and vacuum families stop here
		// at the demo chooser and never reach the real screens.
		if(isDemo && CandyWasher.isWasherFamily(type)){
			demoPresenter.chooseWasherType();
            return;
		}
		else if(isDemo && CandyDishWasher.isDishWasherFamily(type)){
            demoPresenter.chooseDishWasherType();
            return;
		}
		else if (isDemo && CandyFridge.isFridgeFamily(type)) {
            demoPresenter.chooseFridgeType();
			return;
		}
		else if(isDemo && CandyTumbleDryerDualTech.isTumbleDryerFamily(type)){
            demoPresenter.choosetTumbleDryer();
			return;
		}
        else if(isDemo && type.equalsIgnoreCase("vacuum_cleaner")){
            demoPresenter.chooseVacuumCleaner();
			return;
        }
		else if (type.equals("washer") && !CandyWasherDualTech.isDualTech(model.productType, model.interfaceType, model.connectivity)) {
            startActivity(new Intent(getApplicationContext(), Utility.detectPhone(WSHR_00_ShowSelectedWasher.class ,WSHR_00_ShowSelectedWasherPhone.class , this)));
			overridePendingTransition(0, 0);

        } else if(type.equals("oven")){

            // New ovens open the newer home screen, and older ones open OVEN_00. Both receive the
            // uid under APPLIANCE_UID.
            if(CandyOven.isNewOven(model.interfaceType)) {
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.putExtra("APPLIANCE_UID", model.uid);
                startActivity(intent);
				overridePendingTransition(0, 0);
                return;
            }
            Intent intent = new Intent(getApplicationContext(), Utility.detectPhone(OVEN_00_ShowSelectedOven.class ,OVEN_00_ShowSelectedOvenPhone.class , this));
            intent.putExtra("APPLIANCE_UID", model.uid);
            startActivity(intent);
			overridePendingTransition(0, 0);
        } else if(type.equals("dishwasher") && CandyDishWasher.isNewBleAppiance(model.connectivity)) {
            startActivity(new Intent(getApplicationContext(), Utility.isPhone(this)? HNautilusWasherHomeActivity.class : LandscapeHomeActivity.class));
			overridePendingTransition(0, 0);
        } else if(type.equals("dishwasher") && !model.connectivity.equalsIgnoreCase("nfc")) {
            startActivity(new Intent(getApplicationContext(), Utility.detectPhone(DISH_00_ShowSelectedDishWasher.class ,DISH_00_ShowSelectedDishWasherPhone.class , this)));
			overridePendingTransition(0, 0);
		} else if(type.equals("dishwasher") && model.connectivity.equalsIgnoreCase("nfc")) {
			Intent dishWasherActivity;
			// NFC screen choice, repeated for several types: a phone without NFC hardware outside
			// demo gets the no-NFC phone screen, any other phone gets the NFC phone screen, and a
			// tablet always gets the tablet screen.
			if(Utility.isPhone(this)) {

				//If nfc is not present start but no nfc activity
				if(!NFCUtility.isNFCPresent(this) && !isDemo){
					dishWasherActivity = new Intent(getApplicationContext(), DSWH_NFC_00_ShowSelectedDishwasherNoNFCPhone.class);
				} else {
					dishWasherActivity = new Intent(getApplicationContext(), DSHW_NFC_00_ShowSelectedDishWasherPhone.class);
				}
			} else {
				dishWasherActivity = new Intent(getApplicationContext(), DSWH_NFC_00_ShowSelectedDishwasher.class);
			}
			startActivity(dishWasherActivity);
			overridePendingTransition(0, 0);
		} else if(type.equals("fridge")){
			showFridgeActivity(model, isDemo);
		} else if(type.equals("hood")){
			startActivity(new Intent(getApplicationContext(), Utility.detectPhone(HOOD_00_ShowSelectedHood.class ,HOOD_00_ShowSelectedHoodPhone.class , this)));
			overridePendingTransition(0, 0);
		}else if(type.equals("hob")){
			if (model instanceof CandyCooktop) {
                startActivity(it.pelralix.core.hob.home.HomeActivity.getIntent(this, (CandyCooktop) model));
				overridePendingTransition(0, 0);
            }
		} else if(type.equals("washer-nfc")) {
			Intent washerActivity;
			if(Utility.isPhone(this)) {

				//If nfc is not present start but no nfc activity
				if(!NFCUtility.isNFCPresent(this) && !isDemo){
					washerActivity = new Intent(getApplicationContext(), WSHR_NFC_00_ShowSelectedWasherNoNFCPhone.class);
				} else {
					washerActivity = new Intent(getApplicationContext(), WSHR_NFC_00_ShowSelectedWasherPhone.class);
				}
			} else {
				washerActivity = new Intent(getApplicationContext(), WSHR_NFC_00_ShowSelectedWasher.class);
			}
			// washer-nfc, washer_fat and washer_dryer share the same screens; the WASHER_TYPE
			// extra tells them apart.
			washerActivity.putExtra("WASHER_TYPE", "washer-nfc");
			startActivity(washerActivity);
			overridePendingTransition(0, 0);
		}  else if(type.equals("washer_fat")) {
			Intent washerActivity;
			if(Utility.isPhone(this)) {

				//If nfc is not present start but no nfc activity
				if(!NFCUtility.isNFCPresent(this) && !isDemo){
					washerActivity = new Intent(getApplicationContext(), WSHR_NFC_00_ShowSelectedWasherNoNFCPhone.class);
				} else {
					washerActivity = new Intent(getApplicationContext(), WSHR_NFC_00_ShowSelectedWasherPhone.class);
				}
			} else {
				washerActivity = new Intent(getApplicationContext(), WSHR_NFC_00_ShowSelectedWasher.class);
			}
			washerActivity.putExtra("WASHER_TYPE", "washer_fat");
			startActivity(washerActivity);
			overridePendingTransition(0, 0);
		}  else if (type.equals("microwave") || type.equals("sous_vide") || type.equals("smart_steam")) {
			// The static flag is reset before every launch of the microwave screen.
			MicrowaveActivity.alreadyShownOOTB = false;
			Intent i = new Intent(getApplicationContext(), Utility.detectPhone(MicrowaveActivity.class ,MicrowaveActivityPhone.class , this));

			Bundle b = new Bundle();
			// One activity serves microwave, sous_vide and smart_steam, and it is told which
			// through appliance_type.
			b.putSerializable("appliance_type", type);

			i.putExtras(b);
			startActivity(i);
			overridePendingTransition(0, 0);
		} else if(type.equals("chest_freezer")) {
			showChestFreezerActivity(model, isDemo);
		} else if (type.equals("winecool") && model instanceof CandyWineCooler) {
			((CandyWineCooler) model).startActivity();
		} else if(CandyWasherDualTech.isDualTech(model.productType, model.interfaceType, model.connectivity)) {
			// This comes after the type branches, so only types not matched above reach it, such
			// as a dual-tech washer or washer_dryer.
			startDualTechActivity(model);
		} else if(type.equals("washer_dryer")) {
			Intent washerActivity;
			if(Utility.isPhone(this)) {

				//If nfc is not present start but no nfc activity
				if (!NFCUtility.isNFCPresent(this) && !isDemo) {
					washerActivity = new Intent(getApplicationContext(), WSHR_NFC_00_ShowSelectedWasherNoNFCPhone.class);
				} else {
					washerActivity = new Intent(getApplicationContext(), WSHR_NFC_00_ShowSelectedWasherPhone.class);
				}
			} else {
				washerActivity = new Intent(getApplicationContext(), WSHR_NFC_00_ShowSelectedWasher.class);
			}
			washerActivity.putExtra("WASHER_TYPE", "washer_dryer");
			startActivity(washerActivity);
			overridePendingTransition(0, 0);
		} else if ( model instanceof CandyTumbleDryerDualTechAxi ) {
			((CandyTumbleDryerDualTechAxi)model).startActivityTD();
		}else if(type.equals("tumble_dryer") && model.connectivity.equalsIgnoreCase("nfc")) {
			Intent tumbleDryerActivity;
			if (Utility.isPhone(this)) {

				//If nfc is not present start but no nfc activity
				if (!NFCUtility.isNFCPresent(this) && !isDemo) {
					tumbleDryerActivity = new Intent(getApplicationContext(), TMBD_NFC_00_ShowSelectedTumbleDryerNoNFCPhone.class);
				} else {
					tumbleDryerActivity = new Intent(getApplicationContext(), TMBD_NFC_00_ShowSelectedTumbleDryerPhone.class);
				}
			} else {
				tumbleDryerActivity = new Intent(getApplicationContext(), TMBD_NFC_00_ShowSelectedTumbleDryer.class);
			}
			startActivity(tumbleDryerActivity);
			overridePendingTransition(0, 0);
		} else if(  CandyTumbleDryerDualTech.isDualTech(model.productType, model.interfaceType, model.connectivity))
		{
			startActivity(new Intent(getApplicationContext(), Utility.detectPhone(TMBL_00_ShowSelectedTumbleDryerDualTech.class, TMBL_00_ShowSelectedTumbleDryerDualTechPhone.class , this)));
			overridePendingTransition(0, 0);
		} else if (type.equals("vacuum_cleaner")) {
			// The non-demo vacuum screen starts with a null second argument.
			VC_00_ShowSelectedVacuum.startActivity(this, null);
		}

	}

	/**
	 * Chooses the dual-tech screen from productType, ignoring case. Types other than washer and
	 * washer_dryer open nothing.
	 */
	private void startDualTechActivity(CandyAppliance model) {
		if ( model == null ) {
			return;
		}
		String type = model.productType;

		if(type.equalsIgnoreCase("washer")) {
			startActivity(new Intent(getApplicationContext(), Utility.detectPhone(WSHR_00_ShowSelectedWasherDualTech.class, WSHR_00_ShowSelectedWasherDualTechPhone.class , this)));
			overridePendingTransition(0, 0);
		}
		else if(type.equalsIgnoreCase("washer_dryer")) {
			startActivity(new Intent(getApplicationContext(), Utility.detectPhone(WSHR_00_ShowSelectedWasherDryerDualTech.class, WSHR_00_ShowSelectedWasherDryerDualTechPhone.class , this)));
			overridePendingTransition(0, 0);
		}
	}

	/**
	 * Does nothing without internet. If the user confirms, update watching stops and the
	 * enrollment temp data is cleared before the new type is stored, so the stored type survives.
	 * The app status is then set to enrolling, the purchase-date screen opens and the home screen
	 * finishes.
	 */
	private void askForEnrollment(final String type){
		
		if(!CandyNetworkUtility.isInternetAvailable(this, true))
			return;
	
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		
		alert.setTitle(R.string.HOME_ADD_APPLIANCE_ALERT_TITLE);
		String applianceType = CandyStringUtility.applianceTypeWithA(type, this);
		String messageStr = CandyStringUtility.internationalize(this, R.string.HOME_ADD_APPLIANCE_ALERT_BODY, new String[]{applianceType});
		alert.setMessage(messageStr);

		alert.setPositiveButton(R.string.GEN_YES, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {

				CandyApplication.updateChecker(getApplicationContext());
				CandyUpdateManager.stopWatching();

			CandyDataManager.clearEnrollmentTempData(APP_01_HomeActivity.this);
			CandyDataManager.setEnrollmentTempType(type, APP_01_HomeActivity.this);
				CandyDataManager.updateAppStatus("enrolling.appliance", APP_01_HomeActivity.this);
				
				Intent intent = new Intent(APP_01_HomeActivity.this, Utility.detectPhone(NRLM_NFC_06_EnterPurchaseDateActivity.class, NRLM_NFC_06_EnterPurchaseDatePhoneActivity.class, APP_01_HomeActivity.this));
            	startActivity(intent);
				overridePendingTransition(0, 0);

                finish();
			}
		});

		alert.setNegativeButton(R.string.GEN_NO, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		});

		alert.create().show();
	}

	/**
	 * Erases the stored appliances on the calling thread, then moves to the UI thread because
	 * finishedErasure dismisses a dialog and starts an activity.
	 */
	protected void startErasure(){
		
		Persistence.eraseAppliances(this);

		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {

				finishedErasure();
				
			}
		});
		
	}

	protected void finishedErasure(){
		
		// pg must be non-null when this runs, because dismiss is called on it with no check.
		pg.dismiss();
		pg = null;
		
		// After erasure the user is sent back to appliance selection and the home screen closes.
		Intent intent = new Intent(this, Utility.detectPhone(NRLM_01_01_SelectApplianceActivity.class, NRLM_01_01_SelectAppliancePhoneActivityPart2.class, this));
		startActivity(intent);
		finish();
		overridePendingTransition(0, 0);

	}
	
	/**
	 * One LogsFragment is created and reused. It is added into logs_entry_point, and
	 * closeLogFragment removes it.
	 */
	private void showLogFragment(){
		if(logs == null)
			logs = new LogsFragment();
    	FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.logs_entry_point, logs);
    	transaction.commit();
	}

	/**
	 * Runs the same steps as the confirm button in askForEnrollment, but with the type fixed to
	 * "washer" and no dialog.
	 */
	private void forceEnroll() {

		if(!CandyNetworkUtility.isInternetAvailable(this, true))
			return;

		CandyApplication.updateChecker(getApplicationContext());
		CandyUpdateManager.stopWatching();

		CandyDataManager.clearEnrollmentTempData(APP_01_HomeActivity.this);
		CandyDataManager.setEnrollmentTempType("washer", APP_01_HomeActivity.this);
		CandyDataManager.updateAppStatus("enrolling.appliance", APP_01_HomeActivity.this);

		Intent intent = new Intent(APP_01_HomeActivity.this, Utility.detectPhone(NRLM_NFC_06_EnterPurchaseDateActivity.class, NRLM_NFC_06_EnterPurchaseDatePhoneActivity.class, APP_01_HomeActivity.this));
		startActivity(intent);
		overridePendingTransition(0, 0);

		finish();
	}

	public void closeLogFragment(){
    	FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    	if(logs!=null)
    		transaction.remove(logs);
    	// The transaction is committed even when there is no fragment to remove.
    	transaction.commit();
	}

	@Override
	public void onLocationChanged(final String location) {
		
		// Reachability may call this off the UI thread, so the icon change is posted. Any value
		// other than AT_HOME shows the outside icon.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if(location.equals(CandyReachability.AT_HOME)){
					imageLocation.setImageDrawable(getResources().getDrawable(R.drawable.athome));
				}
				else{
					imageLocation.setImageDrawable(getResources().getDrawable(R.drawable.outside));
				}
				
			}
		});
	}

	@Override
	public void onFoundUpdates() {

		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {

                // The dialog is created and shown on the UI thread, but pauseAppliances below runs
                // at once on the caller's thread, possibly before the dialog appears.
                pg = CandyUIUtility.showWaitProgress(APP_01_HomeActivity.this, R.string.SYNCHAPP);
				pg.show();
			}
		});
		
		CandyDataManager.pauseAppliances(this);
		
	}

	@Override
	public void onCompletedUpdate(ArrayList<CandyAppliance> appToBoot) {

		// The old views and the list are dropped first, because updateShelf only appends and
		// replaces appliancesView.
		scrollAppliance.removeAllViews();
		appliancesView.clear();
		appliancesView = null;
		
		updateShelf();

		// Appliances named in appToBoot are booted and every other one is resumed, which undoes
		// the pause done in onFoundUpdates.
		for(CandyAppliance appl:CandyDataManager.appliances){
			if(appToBoot(appToBoot, appl))
				appl.bootUp();
			else
				appl.resume();
		}
		
		CandyUIUtility.hideWaitProgress(this, pg);
		
	}

	@Override
	public void onFoundNewPrograms(final String summary) {

		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// The summary sent with the notification is inserted into the localized
				// new-programs message.
				CandyUIUtility.showNaivePopup(
				getString(R.string.app_name), 
				CandyStringUtility.internationalize(APP_01_HomeActivity.this, R.string.NEW_PROGRAMS_MESSAGE, new String[]{summary}), 
				getString(R.string.GEN_OK), 
				APP_01_HomeActivity.this);
			}
		});
	}
	

	/**
	 * Linear search that matches only when uid and productType both match. For example, a list
	 * holding oven "A1" returns true for oven "A1" but false for a washer "A1". An empty list
	 * returns false.
	 */
	private boolean appToBoot(ArrayList<CandyAppliance> appSyn, CandyAppliance appl){
		for(CandyAppliance app:appSyn){
			String uid = app.uid;
			String type = app.productType;
			if(appl.uid.equals(uid) && appl.productType.equals(type))
				return true;
		}
		return false;
	}

	// ---------------------------------------
	// MANAGE KIOSK MODE
	// ---------------------------------------

	@SuppressWarnings("deprecation")
	private void initKioskButtons() {
		// Three views take part in the long-press sequence: the background, the selected energy
		// button and the simplify logo.
		imagebuttonCandy.setOnLongClickListener(this);

		b = (Button) findViewById(R.id.common_energy_button_selected);
		b.setOnLongClickListener(this);

		logosi = (ImageButton) findViewById(R.id.activity_hme_home_simplify_container);
		logosi.setOnLongClickListener(this);
	}

	/**
	 * Each of the three views moves quittingStep on only from the step before its own, and
	 * otherwise sets it back to KIOSK_QUIT_STEP_0. The logo opens showQuitAction when quittingStep
	 * equals KIOSK_QUIT_STEP_2. These three views consume the long press by returning true; any
	 * other view returns false, so default handling goes on.
	 */
	@Override
	public boolean onLongClick(View v) {

		if (v == imagebuttonCandy) {

			if(quittingStep == KIOSK_QUIT_STEP_0) {
				quittingStep = KIOSK_QUIT_STEP_1;
			}
			else {
				quittingStep = KIOSK_QUIT_STEP_0;
			}
			return true;
		}

		else if ( v == b ) {

			if(quittingStep == KIOSK_QUIT_STEP_1) {
				quittingStep = KIOSK_QUIT_STEP_2;
			}
			else {
				quittingStep = KIOSK_QUIT_STEP_0;
			}
			return true;
		}

		else if ( v == logosi ) {

			if(quittingStep == KIOSK_QUIT_STEP_2) {
				showQuitAction();
			}
			else {
				quittingStep = KIOSK_QUIT_STEP_0;
			}
			return true;
		}




		return false;

	}
	private void showQuitAction() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Candy simply-Fi");
		alert.setMessage("Do you want to quit " + getString(R.string.app_name));

		alert.setNeutralButton(
				"Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						// Looks up the activities that handle the HOME intent and starts the first
						// one that starts without throwing; a failure only moves on to the next
						// candidate.
						PackageManager manager = getPackageManager();
						Intent i = new Intent(Intent.ACTION_MAIN);
						i.addCategory(Intent.CATEGORY_HOME);
						List<ResolveInfo> infos = manager
								.queryIntentActivities(i, 0);
						if (infos != null) {
							for (ResolveInfo info : infos) {
								try {
									Intent intent = new Intent(
											Intent.ACTION_MAIN);
									intent.addCategory(Intent.CATEGORY_HOME);
									intent.setClassName(
											info.activityInfo.packageName,
											info.activityInfo.name);
									startActivity(intent);
									break;
								} catch (Throwable t) {
									t.printStackTrace();
								}

							}
						}
						// The process is killed whether or not a home activity was started.
						int pid = android.os.Process.myPid();
						android.os.Process.killProcess(pid);
						System.exit(0);
					}
				});

		// No and cancel just close the dialog.
		alert.setNegativeButton("No", null);

		alert.setCancelable(true);

		alert.create().show();
	}

	// ---------------------------------------
	// END MANAGE KIOSK MODE
	// ---------------------------------------

	@Override
	public void onDataChanged() {

		// User-data notifications may come from another thread, so the name label is updated on
		// the UI thread with the same formatting and fallback as initUI.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {

				CandyUserData user = CandyDataManager.loadUserData(APP_01_HomeActivity.this);
				String name = user.getFirstName();

				txtWelcomeName.setText(name != null ? CandyStringUtility.firstLetterUppercase(name.toLowerCase()) : "User");

			}
		});

	}

	@Override
	public void onPrivacyChanged() {
		// Request code 14 is handled in onActivityResult, which records the user's answer.
		Intent i = new Intent(getApplicationContext(), Utility.detectPhone(CandyPrivacyPolicy.class ,CandyPrivacyPolicyPhone.class , this));
		i.putExtra("for.updateSettings", "for.updateSettings");
		startActivityForResult(i, 14);
	}
	
	// ---------------- ENERGY ---------------------------

	private void registerForEnergyUpdate() {
		// Paired with deregisterForEnergyUpdate: onResume registers and onPause deregisters,
		// covering every appliance in the shared list.
		for (CandyAppliance a:CandyDataManager.appliances) {
			a.registerForEnergyUpdate(this);
		}
	}

	private void deregisterForEnergyUpdate() {
		for (CandyAppliance a:CandyDataManager.appliances) {
			a.deregisterForEnergyUpdate(this);
		}
	}

	/**
	 * The arguments are ignored; each change triggers a full recomputation of the maximum.
	 */
	@Override
	public synchronized void onEnergyLevelChanged(String type, String uid, final int energyLevel) {
		updateMaxEnergy();
	}

	/**
	 * Takes the highest energy level among all appliances, starting from 0, and passes it to the
	 * energy thumb. For levels 2, 5 and 3 the thumb gets 5; an empty list or only negative levels
	 * give 0.
	 */
	private void updateMaxEnergy(){
		int energyMax = 0;
		for (CandyAppliance a:CandyDataManager.appliances){
			int energyNew = a.getEnergyLevel();
			CNYLog.d("[energy]", ">" + a.productType + " = " + energyNew) ;
			if(energyMax < energyNew)
				energyMax = energyNew;
		}
		CandyUIUtility.updateEnergyThumb(this, energyMax);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {

		if (requestCode == 14) {

			// The consent flag defaults to false when the extra is absent, and the accepted
			// privacy version is set to "9".
			boolean acceptedTerms = data.getBooleanExtra(CandyPrivacyPolicy.FLURRY_KEY, false);
			final CandyUserData userData = CandyDataManager.loadUserData(this);

			userData.acceptedFlurry = acceptedTerms;
			userData.acceptedPrivacyVer = "9";

			// After 1000 ms the user data is saved on the Timer's thread, then sent through
			// ConnectionManager on the UI thread, with this activity as the callback. Either
			// outcome of that call runs resumeAfterPrivacyChange.
			Timer exitTimer = new Timer();

			TimerTask exitTask = new TimerTask() {

				@Override
				public void run() {
					CandyDataManager.saveUserData(userData, getApplicationContext());
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							ConnectionManager.updateUserData(userData, null, false, getApplicationContext(), APP_01_HomeActivity.this);
						}
					});
				}
			};
			exitTimer.schedule(exitTask, 1000);

		}
		else if (requestCode == ADD_APPLIANCE && resultCode == RESULT_OK) {
			final String type = data.getStringExtra("selected_appliance");
			if (type != null) {

				if(!CandyNetworkUtility.isInternetAvailable(this, true))
					return;

				CandyApplication.updateChecker(getApplicationContext());
				CandyUpdateManager.stopWatching();

				CandyDataManager.clearEnrollmentTempData(this);
				CandyDataManager.setEnrollmentTempType(type, this );
				CandyDataManager.updateAppStatus("enrolling.appliance", this);

				Intent intent = new Intent(this, Utility.detectPhone(NRLM_NFC_06_EnterPurchaseDateActivity.class, NRLM_NFC_06_EnterPurchaseDatePhoneActivity.class, this));
				startActivity(intent);
				overridePendingTransition(0, 0);

				finish();
			}
		}
	}

	@Override
	public void onUserUpdateFail(Throwable error) {

		CandyApplication.userUpdater(getApplicationContext()).resumeAfterPrivacyChange();
	}

	@Override
	public void onUserUpdateSuccess() {
		CandyApplication.userUpdater(getApplicationContext()).resumeAfterPrivacyChange();
	}

	/**
	 * Back finishes this activity directly instead of using the default back handling.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Each start outside demo mode spawns the statistics job.
		if(!CandyApplication.isDemo(this)){
			StatisticJobsManager.spawnJob(this.getApplicationContext());
		}
	}

	@Override
	public void onClick(View v) {

		// Any click resets the long-press quit sequence before the click is dispatched.
		quittingStep = KIOSK_QUIT_STEP_0;

		if (v == imageLocation) {

            // Tapping the location icon checks the network again and refreshes the icon.
            if (CandyNetworkUtility.isLocalNetwork(APP_01_HomeActivity.this)) {
				imageLocation.setImageDrawable(getResources().getDrawable(R.drawable.athome));
			} else {
				imageLocation.setImageDrawable(getResources().getDrawable(R.drawable.outside));
			}
			
		}
		
		else if (v == imageButtonProfile) {
			
			Intent intent = new Intent(getApplicationContext(), Utility.detectPhone(APP_06_EditProfileActivity.class, APP_06_EditProfileActivityPhone.class , this));
			startActivity(intent);
			overridePendingTransition(0, 0);
		}
		else if (v == imagebuttonLogging){
			showLogFragment();
		}
		else if (v == imagebuttonEnc){
			// Flips the application-wide encryption flag and updates the lock icon to match.
			CandyApplication.USE_ENCRYPTION = ! CandyApplication.USE_ENCRYPTION;
			if (CandyApplication.USE_ENCRYPTION) {
				imagebuttonEnc.setImageDrawable(getResources().getDrawable(R.drawable.locon));
			} else {
				imagebuttonEnc.setImageDrawable(getResources().getDrawable(R.drawable.locoff));
			}
		}
        else if (v == imageButtonSettings){
            Intent intent = new Intent(getApplicationContext(), Utility.detectPhone(APP_08_GeneralSettings.class ,APP_08_GeneralSettingsPhone.class , this));
            startActivity(intent);
			overridePendingTransition(0, 0);
        }
		else if (v == labelDemoContainer){
			askOutOfDemo();
		}
		else if (v == buttonAddAppliance) {
			askEnrollAppliance();
		}
	}

	/**
	 * Reads the result extras of an ordered broadcast; getResultExtras(true) yields an empty
	 * bundle when there are none, so each key is stored only if present.
	 */
	private class LanguageDetailsChecker extends BroadcastReceiver {

		private List<String> supportedLanguages;
		@SuppressWarnings("unused")
		private String languagePreference;

		@Override
		public void onReceive(Context context, Intent intent) {
			Bundle results = getResultExtras(true);
			if (results.containsKey(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE)) {
				languagePreference =
						results.getString(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE);
			}
			if (results.containsKey(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES)) {
				supportedLanguages =
						results.getStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES);
			}
		}
	}

	@SuppressWarnings("unused")
	private void showDebugActions() {

	}

	// ---------------------------------------
	//   LIFE CYCLE
	// ---------------------------------------

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before initUI looks up views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_01_home);

		CandyDataManager.debugLogExtraEnrollmentInfo(this);
		
		editPersonal = false;
		// Only the presence of EDIT_PERSONAL is checked; onResume then opens the profile screen
		// once.
		if(getIntent() != null) {
			if (getIntent().hasExtra(EDIT_PERSONAL)) {
				editPersonal = true;
			}
		}
		demoPresenter = new DemoChooserPresenter(this);

		initUI();


		PushScheduler.Companion.getInstance();
		CloudBookmarkPreferences.getInstance();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The location permission is checked on every resume and requested only if it is missing.
		requestLocationPermissions();

		CandyUserData user = CandyDataManager.loadUserData(APP_01_HomeActivity.this);
		String name = user.getFirstName();

		if(name == null) {
			txtWelcomeName.setText("User");
		} else {
			txtWelcomeName.setText(CandyStringUtility.firstLetterUppercase(name.toLowerCase()));
		}

		// After registering, the current location is applied right away, so the icon is correct
		// without waiting for a change.
		CandyNetworkUtility.getCandyReachability(this).registerForNotification(this);
		this.onLocationChanged(CandyNetworkUtility.getCandyReachability(this).location);
		
		// The application-level flag is cleared before the shelf is rebuilt; as in
		// onCompletedUpdate, the old views must be removed first.
		if(Utility.getApplication(this).homeShouldUpdateShelf){
			Utility.getApplication(this).homeShouldUpdateShelf = false;
			scrollAppliance.removeAllViews();
			appliancesView.clear();
			appliancesView = null;
			updateShelf();
		}
		
		if(appliancesView!= null){
			// Each shown model notifies its status listeners so the shelf views show the current
			// state after resume.
			for (CandyApplianceView av:appliancesView) {
				if(av.model != null)
					av.model.notifyStatusListeners();
			}
		}
		
		// These registrations are undone in onStop; the energy registration below is undone in
		// onPause.
		CandyApplication.updateChecker(getApplicationContext()).registerForNotification(this);
		CandyUpdateManager.startWatching();
		
		CandyApplication.userUpdater(getApplicationContext()).registerForPersonalDataNotification(this);
		CandyUserSynchManager.startWatching();

		updateMaxEnergy();
		registerForEnergyUpdate();
		CandyAnalyticsManager.getInstance().logPage("home");

		if(editPersonal) {
			// The flag is cleared before callOnClick, so the profile screen opens only once. The
			// call goes through onClick's imageButtonProfile branch.
			editPersonal = false;
			imageButtonProfile.callOnClick();
		}
    }
	
	@Override
    protected void onStop() {
		CandyApplication.updateChecker(getApplicationContext()).deregisterForNotification(this);
		CandyUpdateManager.stopWatching();
		CandyApplication.userUpdater(getApplicationContext()).deregisterForPersonalDataNotification(this);
		CandyNetworkUtility.getCandyReachability(this).deregisterForNotification(this);
		super.onStop();
	}
    
    @Override
    protected void onPause() {
		deregisterForEnergyUpdate();
    	super.onPause();
    }

	@Override
	protected void applicationDidEnterForeground() {
		super.applicationDidEnterForeground();
		// Each return to the foreground sets the global flag so new programs are checked again.
		CandyApplication.checkForNewProgram = true;
	}

	@Override
	public void onConnectionStatusChangedTo(boolean indexConnection) {
		
	}

	@Override
	public void onConnectionTypeChangedTo(String type) {
		
	}

	/*
	 * FRIDGE
	 */

	private void showFridgeActivity(final CandyAppliance model, final boolean isDemo) {
		// Returns at once for a null model or uid. NFC fridges use the same three-way phone,
		// no-NFC and tablet choice as the other NFC types. Any other fridge, including one with
		// null connectivity, opens the fridge home screen with APPLIANCE_UID.
		if(model == null || model.uid == null)
			return;
		Intent intent;

		if(model.connectivity != null && model.connectivity.equalsIgnoreCase("nfc")) {
				intent = Utility.isPhone(this) ? (!NFCUtility.isNFCPresent(this) && !isDemo ? new Intent(getApplicationContext(), FRDG_NFC_00_ShowSelectedWFridgeNoNFCPhone.class) : new Intent(getApplicationContext(), FRDG_NFC_00_ShowSelectedFridgePhone.class)) : new Intent(getApplicationContext(), FRDG_NFC_00_ShowSelectedFridge.class);
		} else {
			intent = new Intent(getApplicationContext(), it.pelralix.core.fridge.ui.home.HomeActivity.class);
			intent.putExtra("APPLIANCE_UID", model.uid);
		}

		startActivity(intent);
		overridePendingTransition(0, 0);
	}

	private void askEnrollAppliance() {

		Intent addAppliance = new Intent(
				getApplicationContext(),
				Utility.detectPhone(AddApplianceActivity.class,
						AddApplianceActivityPhone.class, this));
		// The result comes back in onActivityResult under ADD_APPLIANCE.
		startActivityForResult(addAppliance, ADD_APPLIANCE);
		overridePendingTransition(0, 0);

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The result goes to EasyPermissions with an inline callback, not this activity. Only a
		// denial acts: if a permission is permanently denied, a dialog points the user to the app
		// settings.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, new EasyPermissions.PermissionCallbacks() {
			@Override
			public void onPermissionsGranted(int requestCode, List<String> perms) {

			}

			@Override
			public void onPermissionsDenied(int requestCode, List<String> perms) {

				if (EasyPermissions.somePermissionPermanentlyDenied(APP_01_HomeActivity.this, perms)) {
					new AppSettingsDialog.Builder(APP_01_HomeActivity.this)
							.setNegativeButton(R.string.PERMISSIONS_SETTINGS_RATIONALE_CANCEL)
							.setPositiveButton(R.string.PERMISSIONS_SETTINGS_RATIONALE_OK)
							.setRationale(R.string.PERMISSIONS_HOME_LOCATION_SETTINGS_RATIONALE_MESSAGE)
							.build()
							.show();
				}

			}

			@Override
			public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

			}
		});
	}

	/**
	 * EasyPermissions calls this method again once every permission requested under
	 * RC_LOCATION_PERMISSIONS has been granted.
	 */
	@AfterPermissionGranted(RC_LOCATION_PERMISSIONS)
	private void requestLocationPermissions() {
		String[] perms =  new String[] {Manifest.permission.ACCESS_FINE_LOCATION};
		if (!EasyPermissions.hasPermissions(this, perms)) {

			// Only fine location is checked. On Android 12 and later, coarse location is requested
			// along with fine, as the platform requires when asking for fine location.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				perms = new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
			}

			EasyPermissions.requestPermissions(new PermissionRequest.Builder(this, RC_LOCATION_PERMISSIONS,  perms)
					.setRationale(R.string.PERMISSIONS_HOME_LOCATION_RATIONALE_MESSAGE)
					.build());
		}
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {

	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {

	}

	// ------------------------------------------------
	// CHEST FREEZER
	// ------------------------------------------------

	private void showChestFreezerActivity(final CandyAppliance model, final boolean isDemo) {
	}
}
