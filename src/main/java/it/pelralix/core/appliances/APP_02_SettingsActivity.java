/*
 * Shows the settings screen for one appliance, whose details arrive as a string map in the
 * launching intent, and lets the user remove that appliance or open per-appliance actions.
 * onCreate reads the map and the optional dng flag. initUI then fills the labels, wires the back,
 * remove and confirm/cancel buttons, and builds a RecyclerView whose rows come from getButtons and
 * whose taps go to handleTap. Removal runs as a chain: a progress dialog, a 500 ms timer, a demo
 * or connectivity and token check on the UI thread, a server call, a 200 ms timer, local deletion,
 * and finally a cleared-task jump to the home screen. Subclasses add rows and tap handling by
 * overriding getButtons and handleTap.
 */
package it.pelralix.core.appliances;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.activities.appliances.washer.WSHR_00_ShowSelectedWasher;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_04_AskForRegisterActivity;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_04_AskForRegisterPhoneActivity;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_06_EnterPurchaseDateActivity;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_06_EnterPurchaseDatePhoneActivity;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.dg.service.DGService;
import it.pelralix.core.dg.ui.DGActivity;
import it.pelralix.core.home.ui.HomeActivity;
import it.pelralix.core.models.appliances.ApplianceUrlManager;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The class is the click listener for the fixed buttons wired in initUI; list rows get their own
 * listeners from SettingsButtonHolder.
 */
public class APP_02_SettingsActivity extends CandyActivity implements View.OnClickListener {
	/**
	 * The value under this intent extra key is cast to HashMap<String,String> and read for the
	 * keys id, type, model, serial and date.
	 */
	public static final String SETTINGS_APPLIANCE_KEY="SETTINGS_APPLIANCE_KEY";
	private ImageButton imgBtnBack;
	/**
	 * Only the presence of this extra matters; its value is never read.
	 */
	private static final String DNG = "dng";
	/**
	 * Set in onCreate from the dng extra; with useNewDNG it decides whether the promo row is
	 * listed and which flow restartDNG starts.
	 */
	protected boolean useDNG;
	/**
	 * Computed once in initUI by doesUseNewDNG; when true it takes precedence over useDNG in
	 * restartDNG.
	 */
	protected boolean useNewDNG;
	String serial;
	/**
	 * This progress dialog is shared by the removal chain. It is created in onClick or the popup
	 * callback, and it is dismissed by cannotRemoveAppliance, finishedErasure or the no-internet
	 * branch.
	 */
	private ProgressDialog pg;
	private ImageButton imgButtonConfirm;
	private ImageButton imgButtonCancel;
	private View popupRemoveContainer;
	private ImageButton imgButtonRemove;
	private String applianceId;
	private String type;
	private String model;
	/**
	 * onResume and onStart read this map again, so it must be set before they run, which onCreate
	 * does.
	 */
	private HashMap<String, String> applianceInfo = null;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app_02_settings);
		// getExtras returns null when the intent carries no extras, so the activity needs the
		// SETTINGS_APPLIANCE_KEY extra to start.
		Bundle b=getIntent().getExtras();
		applianceInfo =(HashMap<String, String>) b.getSerializable(SETTINGS_APPLIANCE_KEY);
		this.useDNG=b.containsKey(DNG);
		// The subclasses override initUI, call the base version first and then look up their own
		// views, so they see the layout set above.
		initUI();
	}
	@Override
	protected void onResume() {
		super.onResume();
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "settings", applianceInfo.get("serial"));
	}
	
	@Override
	public void onBackPressed() {
		finish();
		// Passing 0, 0 turns off the transition animation, as every screen change in this class
		// does.
		overridePendingTransition(0, 0);
	}
	@Override
	protected void onStart()
	{
		super.onStart();
        // With type washer, the page name logged below is _washer_settings.
        String type = applianceInfo.get("type") + "_" + "settings";
        CandyAnalyticsManager.getInstance().logPage("_" + type);
	}
	protected void initUI()
	{
		applianceId=applianceInfo.get("id");
		type=applianceInfo.get("type");
		model=applianceInfo.get("model");
		serial=applianceInfo.get("serial");
		String date=applianceInfo.get("date");
		// This must run after the fields above are filled, because doesUseNewDNG reads applianceId
		// and serial.
		this.useNewDNG=this.doesUseNewDNG();
		// Dashes are shown as single backslashes, so a-b-c becomes a\b\c; a null date stays null
		// and is passed on as is.
		if (date!=null) date=date.replace("-", "\\");
		
		// On tablets the shelf is inserted into a LinearLayout inside a view brought to the front;
		// on phones it is drawn into the RelativeLayout itself.
		if (!Utility.isPhone(this)){
			findViewById(R.id.activity_appliance_settings_scroll_appliances).bringToFront();
			
			LinearLayout llTemp=(LinearLayout)findViewById(R.id.activity_appliance_settings_scroll_appliances_insertpoint);
			CandyUIUtility.prepareEnrollingShelf(this,type, llTemp);
		}else{
			RelativeLayout llTemp=(RelativeLayout)findViewById(R.id.activity_appliance_settings_scroll_appliances);
			CandyUIUtility.prepareEnrollingShelfPhone(this,type, llTemp);

		}
		TextView txtview_setting=(TextView)findViewById(R.id.activity_appliance_settings_lbl_title);
		CandyUIUtility.setFontBold(txtview_setting, this);
		String localizedType=CandyStringUtility.localizeAppliance(this.type, this);
		txtview_setting.setText(CandyStringUtility.internationalize(this, R.string.AS_APPLIANCE_SETTING, new String[]{localizedType} ));
		
		TextView lblModel=(TextView)findViewById(R.id.activity_appliance_settings_data_lbl_model);
		CandyUIUtility.setFont(lblModel, this);
		lblModel.setText(CandyStringUtility.internationalize(this, R.string.AS_MODEL, new String[]{model} ));
		
		TextView lblSerial=(TextView)findViewById(R.id.activity_appliance_settings_data_lbl_serial);
		CandyUIUtility.setFont(lblSerial, this);
		lblSerial.setText(CandyStringUtility.internationalize(this, R.string.AS_SERIAL_NUMBER, new String[]{serial} ));
		
		TextView lblDate=(TextView)findViewById(R.id.activity_appliance_settings_data_lbl_purchase);
		CandyUIUtility.setFont(lblDate, this);
		lblDate.setText(CandyStringUtility.internationalize(this, R.string.AS_PURCHASE_DATE, new String[]{date} ));
		// An empty or literal "null" date hides the label but keeps its space; a real null date
		// leaves the label visible.
		if (date!=null && (date.equals("")||date.equals("null"))) lblDate.setVisibility(View.INVISIBLE);
		imgBtnBack=(ImageButton)findViewById(R.id.activity_app_02_settings_imagebutton_back);
		imgBtnBack.setOnClickListener(this);
		
		CandyUIUtility.setFontBackButton((TextView)findViewById(R.id.activity_app_02_home_settings_txt_back), this);
		
		imgButtonConfirm=(ImageButton) findViewById(R.id.activity_app_02_settings_remove_imagebutton_confirm);
		imgButtonConfirm.setOnClickListener(this);
		CandyUIUtility.setFont((TextView)findViewById(R.id.activity_app_02_settings_remove_txt_confirm), this);
		imgButtonCancel=(ImageButton) findViewById(R.id.activity_app_02_settings_remove_imagebutton_cancel);
		imgButtonCancel.setOnClickListener(this);
		CandyUIUtility.setFont((TextView)findViewById(R.id.activity_app_02_settings_remove_text_txt_cancel), this);
		
		TextView tvRemoveText = (TextView)findViewById(R.id.activity_app_02_settings_remove_text);
		// Only the washer-nfc type gets the NFC wording in the inline removal popup; the dialog
		// opened by the remove button always uses the generic body.
		if (type.equals("washer-nfc")){
			tvRemoveText.setText(CandyStringUtility.internationalize(this, R.string.NFC_REMOVE_FROM_SERVER_BODY, new String[]{}));
		}else{
			tvRemoveText.setText(CandyStringUtility.internationalize(this, R.string.REMOVE_FROM_SERVER_BODY, new String[]{}));
		}
		CandyUIUtility.setFont(tvRemoveText, this);
		CandyUIUtility.setFont((TextView)findViewById(R.id.activity_app_02_settings_remove_title), this);
		
		
		imgButtonRemove=(ImageButton)findViewById(R.id.activity_appliance_settings_imagebutton_remove);
		imgButtonRemove.setOnClickListener(this);
		CandyUIUtility.setFont((TextView)findViewById(R.id.activity_appliance_settings_txt_remove), this);
		popupRemoveContainer=findViewById(R.id.activity_app_02_settings_remove_popup);
		// The popup is brought to the front so the inline confirmation overlays the list; this
		// class only ever hides it, on cancel.
		popupRemoveContainer.bringToFront();
		
		this.initButtons();
	}
	protected void initButtons() {
			// The adapter calls getButtons for every count and bind, so a subclass override of
			// getButtons decides the rows.
			RecyclerView rv=(RecyclerView)this.findViewById(R.id.scrollview);
			LinearLayoutManager llm= new LinearLayoutManager(this);
			rv.setLayoutManager(llm);
			RecyclerView.Adapter<SettingsButtonHolder> rva=new SettingsButtonAdatpter();
			rv.setAdapter(rva);
	}
	@Override
	public void onClick(View v) {
		// Views are matched by identity against the stored buttons; any other view routed here
		// reaches the last branch.
		if (v==imgBtnBack){
			finish();
			overridePendingTransition(0, 0);
		}else if(v==imgButtonConfirm){
			// The 500 ms delay lets the dialog appear before the work starts. The TimerTask runs
			// on a timer thread, so startErasure moves back to the UI thread.
			pg=CandyUIUtility.showWaitProgress(this,"Cleaning...");
			pg.show();
			new Timer().schedule(new TimerTask(){
				@Override
				public void run() {
					startErasure();
				}
			}, 500);
		}else if (v==imgButtonCancel){
			this.popupRemoveContainer.setVisibility(View.GONE);
		}else if(v==imgButtonRemove){
			// In demo mode the remove button only shows a message and never deletes.
			if (CandyApplication.isDemo(this)){
				CandyUIUtility.showNaivePopup(R.string.app_name, R.string.NOT_REMOVABLE_APPLIANCES_DEMO, R.string.GEN_OK, this);
			}else{
				// The confirm action repeats the dialog-then-delayed-erasure sequence of the
				// inline confirm button, and the cancel action does nothing.
				CandyUIUtility.showNaivePopup(
						CandyStringUtility.internationalize(this,  R.string.REMOVE_FROM_SERVER_TITLE,new String[]{})
						,CandyStringUtility.internationalize(this,  R.string.REMOVE_FROM_SERVER_BODY,new String[]{})
						,CandyStringUtility.internationalize(this,  R.string.REMOVE_APPLIANCE,new String[]{})
						,CandyStringUtility.internationalize(this,  R.string.GEN_CANCEL,new String[]{})
						,
						this, new Runnable(){
							@Override
							public void run() {
								pg=CandyUIUtility.showWaitProgress(APP_02_SettingsActivity.this,"Cleaning...");
								pg.show();
								new Timer().schedule(new TimerTask(){
									@Override
									public void run() {
										startErasure();
									}
								}, 500);
							}
							}, 
							new Runnable(){
								@Override
								public void run() {
									//DO NOT DELETE APPLIANCE
									}
							});
			}
		}else{
				// The last branch starts registration of a new appliance on the phone or tablet
				// screen, as chosen by Utility.detectPhone.
				Intent intent=new Intent(this.getApplicationContext(),Utility.detectPhone(NRLM_NFC_04_AskForRegisterActivity.class,NRLM_NFC_04_AskForRegisterPhoneActivity.class,this));
				// Se avvio la registrazione di un nuovo elettrodomestico devo pulire la pila:(altrimenti sono in settings anche dopo che l'elettrodomestico è stato eliminato
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				overridePendingTransition(0, 0);
				finish();
		}
	}
	/**
	 * Timer callbacks arrive off the UI thread, so this posts the checks back onto it.
	 */
	private void startErasure() {
		runOnUiThread(new Runnable(){
			@Override
			public void run() {
			__startErasurePreCheck();
			}		
		});
	}
	/**
	 * When runIfDemo returns true, finishedErasure is handed to it and nothing else runs. With
	 * internet, the token is checked before the server call, and a failed check goes to
	 * handleUnauthorized. Without internet, only the progress dialog is hidden.
	 */
	private void __startErasurePreCheck() {
		if (CandyApplication.runIfDemo(new Runnable(){
			@Override
			public void run() {
				finishedErasure();
			}
		},this)){
			return;
		}else if(CandyNetworkUtility.isInternetAvailable(this,true)){
			CandyNetworkUtility.checkToken(this, new Runnable() {

				@Override
				public void run() {
					__startErasure();
				}
			}, 
			new Runnable() {
				
				@Override
				public void run() {
					CandyNetworkUtility.handleUnauthorized(APP_02_SettingsActivity.this);
				}
			});
		}else{
			//NO INTERNET
			CandyUIUtility.hideWaitProgress(this, pg);
		}
	}
	/**
	 * On server success this waits 200 ms on a new timer thread and then deletes the local data;
	 * on failure it reports the error.
	 */
	private void __startErasure() {
		ConnectionManager.removeApplianceFromServer(applianceId,this,
				new Runnable() {
					
					@Override
					public void run() {
						Timer t=new Timer();
						t.schedule(new TimerTask() {
							
							@Override
							public void run() {
								startErasureLocal();
							}
						},200);
					}
				},
				new Runnable() {
					
					@Override
					public void run() {
						cannotRemoveAppliance();
					}
				});
	}
	/**
	 * The error popup appears only if the dialog is still showing, so a dialog that was already
	 * dismissed suppresses the popup as well.
	 */
	private void cannotRemoveAppliance() {
		if (pg != null){
			if (pg.isShowing()){
				pg.dismiss();
				pg=null;
				CandyUIUtility.showNaivePopup(
						"Error"
						,"Impossible to remove appliance from server"
						,"OK"
						,this);
			}
		}
	}
	/**
	 * This runs on the timer thread. The appliance, its programs and its configured entry are all
	 * removed there by applianceId, and only finishedErasure is posted to the UI thread.
	 */
	private void startErasureLocal() {
		//CLEAR TMP
		if (type!=null && type.equals("washer"))WSHR_00_ShowSelectedWasher.clearNoMore(this);
		
		//CLEAR
		Persistence.removeAppliancesWithID(applianceId, this);
		Persistence.removeProgramsForAppliance(applianceId,this);
		CandyDataManager.getInstance(getApplicationContext()).removeConfiguredAppliance(applianceId);
		
		// finishedErasure dismisses the dialog and starts an activity, so it is posted to the UI
		// thread.
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				finishedErasure();
			}
		});	
	}
	/**
	 * Sets the application's homeShouldUpdateShelf flag before returning home with a cleared task.
	 */
	private void finishedErasure() {
		pg.dismiss();
		pg=null;
		CandyApplication ca = Utility.getApplication(this);
		ca.homeShouldUpdateShelf = true;
		Intent intent=new Intent(this.getApplicationContext(),HomeActivity.class);
		//Altrimenti l'elettrodemestico rimane nella pila ancora se lo cancello dal server
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
		overridePendingTransition(0, 0);
	}
	/**
	 * Builds the same labels as getButtons, in the same order, but as resolved strings.
	 */
	protected ArrayList<String> getModel() {
		ArrayList<String> model = new ArrayList<String>(10);
		CandyAppliance app = CandyDataManager.getInstance().getApplianceByUid(this.applianceId);
		// The manual entry is listed only when the appliance is known and a manual URL exists for
		// its interface type, connectivity and product type.
		if (app != null && ApplianceUrlManager.Companion.getManualUrl(app.interfaceType, app.connectivity,app.productType) != null)
			model.add(getString(R.string.AS_USER_MANUAL));
		model.add(getString(R.string.NFC_CARE_HELP_ONLINE));
		if  (this.useDNG || this.useNewDNG)
			model.add(getString(R.string.NFC_ENR_CHECK_PROMO));
		return model;
	}
	/**
	 * Row order is the user manual when available, then help online always, then the promo check
	 * when either DNG flag is set. For example, with no manual and useDNG true, the list is
	 * NFC_CARE_HELP_ONLINE, NFC_ENR_CHECK_PROMO.
	 */
	protected ArrayList<Integer> getButtons() {
		ArrayList<Integer> buttons= new ArrayList<Integer>(10);
		CandyAppliance app = CandyDataManager.getInstance().getApplianceByUid(this.applianceId);
		if (app != null)
			if (ApplianceUrlManager.Companion.getManualUrl(app.interfaceType, app.connectivity,app.productType) != null)
				buttons.add(R.string.AS_USER_MANUAL);
		buttons.add(R.string.NFC_CARE_HELP_ONLINE);
		if  (this.useDNG || this.useNewDNG)
			buttons.add(R.string.NFC_ENR_CHECK_PROMO);
		return buttons;
	}
	/**
	 * Dispatch is by label resource id, not by position, so it matches the right action even when
	 * the manual row is absent.
	 */
	protected void handleTap(int resourceId) {
		if (resourceId==R.string.AS_USER_MANUAL){
			this.showManual();
		}else if (resourceId == R.string.NFC_CARE_HELP_ONLINE){
			this.showHelpOnline();
		}else if (resourceId == R.string.NFC_ENR_CHECK_PROMO){
			this.restartDNG();
		}
	}
	/**
	 * Maps fixed positions 0, 1 and 2 to manual, help and promo; any other index does nothing.
	 */
	protected void onButtonTapped(int i) {
		switch (i) {
		case 0: this.showManual();
			break;
		case 1: this.showHelpOnline();
			break;
		case 2:this.restartDNG();
		}
	
	}
	/**
	 * The new flow opens the DG screen for this serial; otherwise the legacy flow runs only when
	 * useDNG is set.
	 */
	private void restartDNG() {
		if (useNewDNG){
			DGActivity.show(this, this.serial);
		}else{
			if(useDNG){
				String temp=type;
				// The type washer-nfc is stored as washer for enrollment.
				if(type != null && type.equals("washer-nfc")) temp = "washer";
				CandyDataManager.setEnrollmentTempType(temp, this);
				String checkEnrollmentAfterPurchase = Persistence.getNFCExtraInfo("enroll.dg.date",this.getApplicationContext());
				// The purchase-date screen opens only when no enroll.dg.date value is stored.
				// Serial and model are saved only when absent, so earlier values are kept.
				if (checkEnrollmentAfterPurchase==null){
					if (Persistence.getNFCExtraInfo("enroll.dg.serial",getApplicationContext()) == null)
						Persistence.setNFCExtraInfo("enroll.dg.serial", serial,getApplicationContext());
					if (Persistence.getNFCExtraInfo("enroll.dg.model",getApplicationContext()) == null)
						Persistence.setNFCExtraInfo("enroll.dg.model", model,getApplicationContext());
					Intent intent=new Intent(this.getApplicationContext(),Utility.detectPhone(NRLM_NFC_06_EnterPurchaseDateActivity.class,NRLM_NFC_06_EnterPurchaseDatePhoneActivity.class,this));
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
					intent.putExtra("emergency", "true");
					startActivity(intent);
					overridePendingTransition(0, 0);
					finish();
				}
			}
		}
	}
	private void showManual() {
		// Depends on the appliance being found, which getButtons checks before listing the manual
		// row.
		CandyAppliance app = CandyDataManager.getInstance().getApplianceByUid(this.applianceId);
		Utility.showOnBrowser(ApplianceUrlManager.Companion.getManualUrl(app.interfaceType, app.connectivity,app.productType), this);
	}

	private void showHelpOnline() {
		// The help screen receives this appliance's serial and type as extras.
		Intent intent = new Intent(this.getApplicationContext(),Utility.detectPhone(APP_HelpOnLineActivity.class,APP_HelpOnLinePhoneActivity.class,this));
		intent.putExtra("serial", serial);
		intent.putExtra("type",type);
		startActivity(intent);
		overridePendingTransition(0, 0);
	}
	
	/**
	 * It is an inner class so it can use the activity for fonts and for handleTap.
	 */
	private class SettingsButtonHolder extends RecyclerView.ViewHolder{
		
		private final ImageButton button;
		private final TextView buttonText;
		public SettingsButtonHolder(View itemView) {
			super(itemView);
			this.button=(ImageButton)itemView.findViewById(R.id.imagebutton);
			this.buttonText=(TextView)itemView.findViewById(R.id.label);
			CandyUIUtility.setFont(this.buttonText, APP_02_SettingsActivity.this);
		}
		/**
		 * The listener captures the resource id, so each rebind replaces it with the row's current
		 * label id.
		 */
		public void init(final Integer resourceId,int pos){
			this.buttonText.setText(resourceId);
			this.button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					handleTap(resourceId);
				}
			});
		}
	}
	private class SettingsButtonAdatpter extends RecyclerView.Adapter<SettingsButtonHolder>{

		@Override
		public SettingsButtonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View v=getLayoutInflater().inflate(R.layout.cell_settings_button, parent, false);
			SettingsButtonHolder sbh=new SettingsButtonHolder(v);
			return sbh;
		}

		@Override
		public void onBindViewHolder(SettingsButtonHolder holder, int position) {
			// getButtons rebuilds the list and looks the appliance up again on every bind and
			// count call.
			holder.init(getButtons().get(position),position);
		}

		@Override
		public int getItemCount() {
			return getButtons().size();
		}
		
	}
	/**
	 * Returns true only when the appliance is known, the serial is non-empty, DGService allows the
	 * DG screen for that serial, and the appliance supports DG; evaluation stops at the first
	 * false.
	 */
	private boolean doesUseNewDNG() {
		CandyAppliance app= CandyDataManager.getInstance().getApplianceByUid(applianceId);
		if(app==null) return false;
		return 
		(
		        serial !=null && !serial.equals("")
		        && DGService.shouldDGActivityShow(this.serial,true,this)
		        && app.doesApplianceSupportDG()
		);
	}
}
