/*
 * Waits for the phone to rejoin the home Wi-Fi recorded during enrollment, then opens the home
 * network check screen. Each onResume starts three things: a timer that calls check() on the UI
 * thread every 2.5 s, the shared enrollment countdown shown in txtTimer, and, on non-phone
 * devices, a help timer that cycles three instruction steps every 5 s. check() compares the
 * current SSID with the stored enrollment SSID, or accepts any network in demo mode. On the first
 * match it sets founded, cancels every timer, starts the next activity and finishes. onStop
 * cancels the timers, so nothing polls while the screen is hidden. On phones the user pages
 * through the steps by hand with the tile buttons instead.
 */
package it.pelralix.core.activities.enrollment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.customviews.CandyPagerView;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.interfaces.CandyEnrollmentInterface;

import java.util.Timer;
import java.util.TimerTask;

public class NRLM_03_05_WillSwitchWifiToHomeActivity extends CandyActivity implements View.OnClickListener, CandyEnrollmentInterface {
	
	private TextView lblConnection;

	private View step1;
	
	private View step2;

	private View step3;

	private ImageButton buttonNeedhelp;
	
	private ImageButton buttonMoreInfo;

	private Button buttonSkipStep;

	private View helpContainer;

	/**
	 * Created by startHelpTimer and set back to null by stopHelpTimer; only used on non-phone
	 * devices.
	 */
	private Timer helpTimer;

	private TextView lblClose,
	textClose;

	private Button buttonClose,
	buttonNextTile,
	buttonCloseTiles,
	buttonSupport;

	private CandyPagerView pager;

	/**
	 * Zero-based index, 0..2, of the tile shown in the phone pager; showPhoneCell wraps it back to
	 * 0 once it passes 2.
	 */
	private int phoneStep;

	private TextView txtBack;

	private TextView txtMoreInfo;
	boolean pressedBack = false;
	
  String someNetwork1="SOME_NETWORK", someNetwork2="SOME_OTHER_NETWORK";
	
	private TextView textHotwto0;

	private TextView txtTimer;

	private View tilesContainer;

	private FrameLayout tilesInsertPoint;

	private ImageButton imageButtonBack;

	private Timer enrollmentTimer;

	private AlertDialog wrongNetworkDialog;
	
	/**
	 * One-based help step, 1..3, shown on tablets; changed both by the help timer thread and by
	 * clicks on the UI thread.
	 */
	int step = 1;
	/**
	 * Replaced by a new task in onResume before anything is scheduled, because a
	 * java.util.TimerTask cannot be scheduled a second time.
	 */
	TimerTask myTimerTask = new TimerTask() {
	    @Override
	    public void run() {
	    		runOnUiThread(	new Runnable() {
	    			public void run() {
	    				check();
	    			}
	    		});
	    	
	    }
	};
	/**
	 * Polling timer; onResume rebuilds it, while onStop and a successful check() cancel it and set
	 * it to null.
	 */
	Timer timer = new Timer();
	int resume = 0;
	/**
	 * Set once the home network is seen; after that check() does nothing more and the expiry
	 * dialog is suppressed.
	 */
	boolean founded = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nrlm_02_02_willswitchwifi);
		initUI();
		// Phones skip this, so their step views keep the layout's initial visibility until the
		// next-tile button is pressed.
		if(!Utility.isPhone(this)) showStep(step);
		CandyAnalyticsManager.getInstance().logPage("enrollment_connect_back_to_home_wifi");
		CandyDataManager.updateAppStatus("wait.for.homeinternet", this);
	}
	
	protected void onStop(){
		// Stops the help rotation, the countdown and the polling while the screen is not visible;
		// onResume starts them all again.
		stopHelpTimer();
		pressedBack = false;
		Utility.stopEnrollmentTimer(enrollmentTimer);
		if( timer != null ){
		    timer.cancel();
		    timer.purge();
		    timer = null;
		}
		super.onStop();
	}
	
	protected void onResume(){
		startHelpTimer();
		// Stops any countdown left from an earlier resume, so only one enrollment timer runs at a
		// time.
		Utility.stopEnrollmentTimer(enrollmentTimer);
		enrollmentTimer = Utility.startEnrollmentTimer(this, this, txtTimer);
		super.onResume();
		resume ++;
		// A cancelled Timer cannot take new tasks, so the old one is discarded and a new Timer is
		// built below.
		if( timer != null ){
		    timer.cancel();
		    timer.purge();
		    timer = null;
		}
		// polls the current network until the phone is back on the home wifi
		myTimerTask =  new TimerTask() {
		    @Override
		    public void run() {
		    	NRLM_03_05_WillSwitchWifiToHomeActivity.this.runOnUiThread(	new Runnable() {
 			public void run() {
 				
 		    		check();
		    			}
		    		});
		    			
 								}
				};
		timer = new Timer();
		// First check 500 ms after resume, then every 2500 ms at a fixed rate: 0.5 s, 3 s, 5.5 s
		// and so on.
		timer.scheduleAtFixedRate(myTimerTask, 500,2500);
	}
	
	void check(){
		// check() touches views and starts activities, so a call from another thread posts itself
		// to the main thread and returns.
		if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            runOnUiThread(	new Runnable() {
    			public void run() {
    				check();
    			}
    		});
            return;
        }
	// Runnables the timer queued before it was cancelled can still arrive; this guard turns them
	// into no-ops, so the next screen is started only once.
	if(!founded){
		    	if(isRightNetwork()){
		    		founded = true;
		    		if( timer != null ){
			    		timer.cancel();
			    		timer.purge();
			    		timer = null;
			    		}
		    		stopHelpTimer();
		    		Utility.stopEnrollmentTimer(enrollmentTimer);
		    		// detectPhone is given the tablet and phone classes of the next screen and
		    		// returns the class to launch.
		    		Intent intent = new Intent(getApplicationContext(),Utility.detectPhone( NRLM_04_01_CheckNetworkHomeActivity.class,NRLM_04_01_CheckNetworkHomeActivityPhone.class,this));
		    		startActivity(intent);
		    		// Passing 0, 0 turns off the enter and exit animations for this change of
		    		// screen.
		    		overridePendingTransition(0, 0);
		    		finish();
		    }
	}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}


	private boolean isRightNetwork(){
		// In demo mode any network counts as the home network, so the flow moves on at the first
		// poll.
		if(CandyApplication.isDemo(this)) return true;
		String ssid = CandyNetworkUtility.getSSID(this);
		String someRet = CandyDataManager.getEnrollmentSSID(this);
		// The SSID must match the stored enrollment SSID exactly; a null current SSID never
		// matches.
		if(ssid != null && ssid.equals(someRet)) return true;
		return false;
	}

	private void initUI() {
		
		lblConnection = (TextView) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_lbl_appliance_connection);
		lblConnection.setText(CandyStringUtility.internationalize(this,R.string.ENR_WIFI_ACTIVATION));
		
		step1 = findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_step1);
		step2 = findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_step2);
		step3 = findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_step3);

		buttonNeedhelp = (ImageButton) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_lbl_appliance_button_needhelp);
		buttonNeedhelp.setOnClickListener(this);

		buttonMoreInfo = (ImageButton) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_imagebutton_moreinfo);
		buttonMoreInfo.setOnClickListener(this);
		
		txtMoreInfo = (TextView) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_txt_moreinfo);
		
		TextView lblHelp1 = (TextView) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_lbl_help_1);

		TextView lblHelp2 = (TextView) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_lbl_help_2);
		boolean candy = CandyApplication.isCandy(CandyApplication.getBrand(this));
		// The second help line names a pseudo network derived from the appliance type being
		// enrolled and the brand flag.
		lblHelp2.setText(CandyStringUtility.internationalize(this, R.string.ENR_2_02_SWITCH_HELP_2, CandyNetworkUtility.getPseudoNetworkName(CandyDataManager.getEnrollmentTempType(this),candy)));
		
		TextView lblHelp3 = (TextView) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_lbl_help_3);

		tilesContainer = (View) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_tiles_container);
		tilesInsertPoint = (FrameLayout) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_tiles_insertpoint);
		
		// Tablets get a fixed tile area; the layout-param values are raw pixels, 400 wide by 420
		// high.
		if(!Utility.isPhone(this)){
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tilesInsertPoint.getLayoutParams();
			params.width =400;
			params.height = 420;
			tilesInsertPoint.setLayoutParams(params);
		}
		
		pager = (CandyPagerView) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_pager);
		// Three pages, matching step1 to step3 and phoneStep values 0 to 2.
		pager.setup(3);
		
		buttonNextTile = (Button) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_tiles_nextstep);
		buttonNextTile.setOnClickListener(this);
		
		buttonCloseTiles = (Button) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_tilescontainer_closebutton);
		buttonCloseTiles.setOnClickListener(this);;
		
		helpContainer = findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_lbl_appliance_help_container);
		
		lblClose = (TextView) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_lbl_appliance_lbl_helpclose);
		
		buttonClose = (Button) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_lbl_appliance_button_helpclose);
		buttonClose.setOnClickListener(this);;

		buttonSupport = (Button) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_button_support);
		buttonSupport.setOnClickListener(this);
		CandyUIUtility.setFont(buttonSupport, this);
		
		String enrollmentSSID = CandyDataManager.getEnrollmentSSID(this);
		// The same enrollment SSID fills the step 2 instruction and the summary line below.
		initBoxesFontsPhone(enrollmentSSID);
		
		textHotwto0 = (TextView) findViewById(R.id.activity_nrlm_02_02_willswitch_wifi_lbl_appliance_connection_istru);
		textHotwto0.setText(CandyStringUtility.internationalize(this,R.string.ENR_2_02_SWITCH_NET_SUMMARY,enrollmentSSID));
		
		CandyUIUtility.initNavigation(2, this);
		txtTimer = (TextView) findViewById(R.id.enrollment_timer);
		CandyUIUtility.initQuitButton(this);
	}

	private void initBoxesFontsPhone(String nexw) {
		TextView lblHowto1 = (TextView) findViewById(R.id.willswitch_wifi_step1_box1_istru_1);
		
		TextView lblHowto2 = (TextView) findViewById(R.id.willswitch_wifi_step2_box1_istru_2);
		lblHowto2.setText(CandyStringUtility.internationalize(this, R.string.ENR_2_02_SWITCH_HOWTO_2, nexw));
		
		TextView lblHowto3 = (TextView) findViewById(R.id.willswitch_wifi_step3_box1_istru_3);
		lblHowto3.setText(CandyStringUtility.internationalize(this, R.string.ENR_2_02_SWITCH_HOWTO_3));
		
		
	}

	@Override
	public void onClick(View v) {
			 // Each branch compares the clicked view by identity with the stored field.
			 if(v == imageButtonBack){
			pressedBack = true;
			finish();
			overridePendingTransition(0, 0);
		}else if(v == buttonNeedhelp){
			showHelp(true);
		}else if(v == buttonClose){
			showHelp(false);
		}else if(v == buttonSupport){
			showSupport();
		}else if(v == buttonSkipStep){
			// The help timer is restarted after a manual change, so the next automatic switch
			// comes a full 5 s later.
			stopHelpTimer();
			step ++;
			// Wraps the step from 3 back to 1, the same cycle the help timer uses.
			if(step >3){
				step = 1;
			}
			showStep(step);
			startHelpTimer();
		}else if(v == buttonMoreInfo){
			tilesContainer.setVisibility(View.VISIBLE);
		}else if(v == buttonNextTile){
			// showPhoneCell does the wrapping, so 2 becomes 3 here and then 0 there.
			phoneStep++;
			showPhoneCell();
		}else if(v == buttonCloseTiles){
			tilesContainer.setVisibility(View.GONE);
		}
		
	}
	
	
	private void showPhoneCell() {
		// Gives the cycle 0 → 1 → 2 → 0.
		if(phoneStep >2) phoneStep = 0;
		
		pager.setCurrentPage(phoneStep);
		
		// The hidden steps are INVISIBLE, not GONE, so they keep their space and the layout does
		// not shift.
		step1.setVisibility(phoneStep==0?View.VISIBLE:View.INVISIBLE);
		step2.setVisibility(phoneStep==1?View.VISIBLE:View.INVISIBLE);
		step3.setVisibility(phoneStep==2?View.VISIBLE:View.INVISIBLE);
		
		
	}

	private void showSupport() {
	}

	private void showHelp(boolean b) {
		helpContainer.setVisibility(b ? View.VISIBLE : View.GONE);
		
	}

	private void showStep(int x) {
		// Any value outside 1..3 hides all three steps.
		step1.setVisibility(x==1?View.VISIBLE:View.INVISIBLE);
		step2.setVisibility(x==2?View.VISIBLE:View.INVISIBLE);
		step3.setVisibility(x==3?View.VISIBLE:View.INVISIBLE);
	}

	public void startHelpTimer(){
		// On phones both starting and stopping are no-ops, so the help timer exists only on larger
		// devices.
		if(Utility.isPhone(this)) return;
		// A cancelled Timer cannot be reused, so stopping first leaves helpTimer null, and a new
		// non-daemon Timer is then created.
		stopHelpTimer();
		if(helpTimer == null){
			helpTimer = new Timer("help-switcher",false);
		}
		helpTimer.scheduleAtFixedRate(new HelpTaskTimer(), 5000, 5000);
	}
	
	public void stopHelpTimer(){
		if(Utility.isPhone(this)) return;
		if(helpTimer != null){
			helpTimer.cancel();
			helpTimer = null;
		}
	}
	
	// cycles through the three help steps
	private class HelpTaskTimer extends TimerTask{
		public void run() {
			// Advances step on the timer thread; showStep reads the field later on the UI thread,
			// when the posted runnable runs.
			step++;
			if(step > 3){
				step = 1;
			}
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					showStep(step);
				}
			});

		}
	};

	@Override
	public void onTimerExpired() {
		// The callback may come off the UI thread, so it is posted there; founded stops the expiry
		// screen from appearing after the network was already found.
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if(founded){
		    		return;
		    	}
				Utility.showExpiredEnrollment(NRLM_03_05_WillSwitchWifiToHomeActivity.this);
			}
		});
	}
}
