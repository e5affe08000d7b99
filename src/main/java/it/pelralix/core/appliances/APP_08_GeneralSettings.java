/*
 * Settings screen that opens FAQ, manual and support pages in the browser, shows the app version,
 * and runs a "remove all appliances" flow. Confirming the removal shows a progress dialog and, 500
 * ms later on a Timer thread, startErasure queues every appliance uid. __startErasure then asks
 * the server to remove one uid at a time. Each success or failure callback records the outcome and
 * calls __startErasure again. The fields uidsToDelete, uidsCouldntDelete, deletingUid and pg are
 * shared by the whole chain, which ends in a success or error close once the queue is empty.
 */
package it.pelralix.core.appliances;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.CandyConstants;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.connectionmanager.Constants;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class APP_08_GeneralSettings extends CandyActivity implements View.OnClickListener{

	private ImageButton imgBtnFaq;
	private TextView lblFaq;
	private ImageButton imgBtnManual;
	private TextView lblManual;
	private ImageButton imgBtnSupport;
	private TextView lblSupport;
	private ImageButton imgBtnRemove;
	private TextView lblRemove;
	private ImageButton imgBtnBack;
	private TextView lblBack;
	
	private TextView lblClose;
	private Button buttonClose;
	
	private TextView lblRemoveCancel;
	private ImageButton imageButtonCancel;
	
	private ImageButton imageButtonConfirm;
	private TextView lblConfirm;
	/**
	 * Shown by the remove button and hidden by either the close or the cancel button.
	 */
	private View removePopup;
	
	/**
	 * Created on confirm; every path that ends the removal dismisses it and sets it to null.
	 */
	private ProgressDialog pg;
	/**
	 * Uid whose server removal is in flight. Only one request runs at a time, so the callbacks
	 * read the right value.
	 */
	private String deletingUid;
	
	private TextView txtTitle;
	private TextView lblVersion;
	
	/**
	 * Uids whose server removal failed; any entry makes the flow end with the error popup.
	 */
	ArrayList<String> uidsCouldntDelete;
	/**
	 * Queue consumed from the front by __startErasure. It is rebuilt on each startErasure, so a
	 * second confirm starts fresh.
	 */
	ArrayList<String> uidsToDelete;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_08_settings_home);
		initUI();
	}
	
	@Override
	public void onBackPressed(){
		finish();
    	overridePendingTransition(0, 0);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// CandyAnalyticsManager.logPage prefixes the name, so this is sent as
		// "PAGE_global_settings".
		CandyAnalyticsManager.getInstance().logPage("global_settings");
	}
	
	protected void initUI() 
	{
		
		txtTitle = (TextView)findViewById(R.id.activity_app_08_home_settings_title);
		
		
		imgBtnFaq = (ImageButton)findViewById(R.id.activity_app_08_home_settings_imagebutton_faq);
		imgBtnFaq.setOnClickListener(this);
		lblFaq = (TextView)findViewById(R.id.activity_app_08_home_settings_txt_faq);
		
		imgBtnManual = (ImageButton)findViewById(R.id.activity_app_08_home_settings_imagebutton_manual);
		imgBtnManual.setOnClickListener(this);
		lblManual = (TextView)findViewById(R.id.activity_app_08_home_settings_txt_manual);
		
		imgBtnSupport = (ImageButton)findViewById(R.id.activity_app_08_home_settings_imagebutton_support);
		imgBtnSupport.setOnClickListener(this);
		lblSupport = (TextView)findViewById(R.id.activity_app_08_home_settings_txt_support);
		
		imgBtnRemove = (ImageButton)findViewById(R.id.activity_app_08_home_settings_imagebutton_remove);
		imgBtnRemove.setOnClickListener(this);
		lblRemove = (TextView)findViewById(R.id.activity_app_08_home_settings_txt_remove);
		
		imgBtnBack = (ImageButton)findViewById(R.id.activity_nrlm_02_quickstart_imagebutton_back);
		imgBtnBack.setOnClickListener(this);
		lblBack = (TextView)findViewById(R.id.activity_app_08_home_settings_txt_back);
		
		lblClose = (TextView)findViewById(R.id.activity_app_08_home_settings_close_txt);
		buttonClose = (Button)findViewById(R.id.activity_app_08_home_settings_close_button);
		buttonClose.setOnClickListener(this);
		
//===================================PopUp============================================//		

		
		lblRemove = (TextView)findViewById(R.id.activity_app_08_home_settings_remove_text);
		
		imageButtonCancel = (ImageButton)findViewById(R.id.activity_app_08_home_settings_remove_imagebutton_cancel);
		imageButtonCancel.setOnClickListener(this);
		lblRemoveCancel = (TextView)findViewById(R.id.activity_app_08_home_settings_remove_text_txt_cancel);
		
		imageButtonConfirm = (ImageButton)findViewById(R.id.activity_app_08_home_settings_remove_imagebutton_confirm);
		imageButtonConfirm.setOnClickListener(this);
		lblConfirm = (TextView)findViewById(R.id.activity_app_08_home_settings_remove_txt_confirm);
		
		removePopup = (View)findViewById(R.id.activity_app_08_home_settings_remove_popup);
		
//===================================================================================//	
		lblVersion = (TextView)findViewById(R.id.activity_app_08_home_settings_txt_version);
		String ver = Utility._getVersion(this);
		// Outside release builds, a space and the build type's name are appended to the version
		// before it is placed into the AP_VERSION string.
		if (Constants.BuildType.current() != Constants.BuildType.RELEASE) {
			ver += " " + Constants.BuildType.current().toString();
		}
		ver = CandyStringUtility.internationalize(this, R.string.AP_VERSION, new String[] {ver});
		lblVersion.setText(ver);
		
		findViewById(R.id.activity_app_08_home_settings_buttons_container_2);
		
	}
	
	@Override
	public void onClick(View v) 
	{
		// Picks between the Simplyfi and Wizard URL getters for FAQ, manual and support.
		boolean simplyfi = CandyApplication.isCandy(CandyApplication.getBrand(this));
		if(v == imgBtnBack){
			finish();
			overridePendingTransition(0, 0);
		}else if(v == imgBtnFaq){
			String language = Utility.getLang(getApplicationContext());
			String faqUrl = (simplyfi) ? CandyConstants.getFAQSimplyfi(language) : CandyConstants.getFAQWizard(language);
			// The Jinling brand replaces the language-specific FAQ URL with one fixed service
			// page.
			if (CandyApplication.isJinling(CandyApplication.getBrand(this))) {
				faqUrl = "http://www.brand-service.example/index.php/service";
			}
			Utility.showOnBrowser(faqUrl, this);
		}else if(v == imgBtnManual){
			String language = Utility.getLang(getApplicationContext());
			String url = (simplyfi) ? CandyConstants.getManualSimplyfi(language) : CandyConstants.getManualWizard(language);
			Utility.showOnBrowser(url, this);
		}else if(v == imgBtnSupport){
			String language = Utility.getLang(getApplicationContext());
			String url = (simplyfi) ? CandyConstants.getSupportSimplyfi(language) : CandyConstants.getSupportWizard(language);
			// Jinling is checked before the Chinese-locale case, so a Jinling brand never gets the
			// regional page.
			if (CandyApplication.isJinling(CandyApplication.getBrand(this))) {
				url = "http://www.brand-service.example/index.php/service";
			} else if (Utility.isChinese()) {
				url = "http://www.regional-support.example/cover-4.html";
			}
			Utility.showOnBrowser(url, this);
		}else if(v == imgBtnRemove){
			
			removePopup.setVisibility(View.VISIBLE);
			
		}else if(v==buttonClose){
			removePopup.setVisibility(View.GONE);
		}else if(v==imageButtonCancel){
			
			removePopup.setVisibility(View.GONE);
			
		}else if(v==imageButtonConfirm){
			
			// The dialog is shown before the work starts, and startErasure runs on the Timer's
			// background thread rather than inside this click handler.
			pg = CandyUIUtility.showWaitProgress(this, "Cleaning...");
			pg.show();
			
			new Timer().schedule(new TimerTask() {
				
				@Override
				public void run() {
					startErasure();
				}
			}, 500);
			
			
			
		}
	}
	
	
	/**
	 * Runs on the UI thread when the queue is empty. Pressing OK closes the screen without setting
	 * the shelf-update flag.
	 */
	private void noAppliancesToDelete() {
		
		pg.dismiss();
		pg = null;
		
		CandyUIUtility.showNaivePopup("Remove all appliances", "No appliances to remove", "OK", this, new Runnable(){
			
			@Override
			public void run() {
				finish();
				overridePendingTransition(0, 0);			
			}
		} );
	}
	
	/**
	 * Called from the Timer thread after confirm: queues the uid of each appliance the app holds
	 * for __startErasure, or with none tells the user so. Both run on the UI thread, since the
	 * cloud client's callbacks need a looper thread.
	 */
	protected void startErasure() {
		uidsToDelete = new ArrayList<String>();
		uidsCouldntDelete = new ArrayList<String>();
		for (CandyAppliance a : CandyDataManager.appliances) uidsToDelete.add(a.uid);
		runOnUiThread(uidsToDelete.isEmpty() ? this::noAppliancesToDelete : this::__startErasure);
	}
	
	/**
	 * Example with queue [A, B]: A is removed from the queue and sent. Its success callback
	 * deletes A locally and re-enters here, and then B is sent. If B fails, uidsCouldntDelete
	 * becomes [B] and the next call finds the queue empty and reports errors. Each pass removes
	 * one uid from the queue, so the recursion stops after one call per uid plus one.
	 */
	protected void __startErasure() {
		
		if(uidsToDelete!=null && uidsToDelete.size()>0)
		{
			
			deletingUid = uidsToDelete.remove(0);
			
			ConnectionManager.removeApplianceFromServer(deletingUid, this, new Runnable() {
				
				@Override
				public void run() {
					removeSingleAppliance(deletingUid);
				}
			}, new Runnable() {
				
				@Override
				public void run() {
					uidsCouldntDelete.add(deletingUid);
					deletingUid = null; 
					__startErasure();
				}
			});
			
		} 
		else
		{
			//ha finito
			startErasureLocal();
		}
		
	
	}

	/**
	 * Deletes the appliance's stored record and its programs, and drops it from the data manager's
	 * configured list. This happens only after the server accepted the removal; then the chain
	 * continues with the next uid.
	 */
	private void removeSingleAppliance(String uid)
	{
		Persistence.removeAppliancesWithID(uid, this);
		Persistence.removeProgramsForAppliance(uid, this);
		CandyDataManager.getInstance(getApplicationContext()).removeConfiguredAppliance(uid);

		deletingUid = null;
		__startErasure();
	}
	
	/**
	 * The local deletions have already been done per uid. This only chooses the outcome on the UI
	 * thread.
	 */
	protected void startErasureLocal() {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// Any uid whose server removal failed makes the result an error.
				if (!uidsCouldntDelete.isEmpty()) {
					finishedErasureWithErrors();
				} else {
					finishedErasure();
				}
			}
		});
	}

	protected void finishedErasure() 
	{
		pg.dismiss();
		pg = null;
		updateAndClose();
		
	}
	
	/**
	 * Both the success and partial-failure paths end here, setting the application's
	 * homeShouldUpdateShelf flag before finishing.
	 */
	private void updateAndClose() {
		Utility.getApplication(this).homeShouldUpdateShelf = true;
		finish();
		overridePendingTransition(0, 0);
	}

	/**
	 * Even with failures, OK still goes through updateAndClose, because the uids that succeeded
	 * were already removed locally.
	 */
	protected void finishedErasureWithErrors() 
	{
		pg.dismiss();
		pg = null;
		
		CandyUIUtility.showNaivePopup("Remove all appliances", "Not all appliances could be delete correctly", "OK", this, new Runnable(){
			
			@Override
			public void run() 
			{
				updateAndClose();
			}
		} );
	}
	
}
