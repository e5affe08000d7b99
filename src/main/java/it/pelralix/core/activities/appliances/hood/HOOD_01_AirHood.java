/*
 * Lets the user pick a hood fan setting and send it as one command. Taps on the speed buttons, the
 * auto and smoke toggles and the timer button only change local fields (desideredSpeed,
 * desideredStatus and the mode flags) and redraw panels through changesMade. Nothing reaches the
 * hood until confirm builds a CandyHoodCommand from those fields and enqueues it one second later,
 * behind a wait dialog. Status pushes redraw the screen through updateHoodStatus and updateUI
 * until the first tap. The activity closes on success, on back, or when the appliance is reported
 * as searching or not found.
 */
package it.pelralix.core.activities.appliances.hood;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyFragmentActivity;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.customviews.CandyApplianceView;
import it.pelralix.core.customviews.CandyTwoStateButtonView;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface;
import it.pelralix.core.models.appliances.CandyHood;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyHoodCommand;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class HOOD_01_AirHood extends CandyFragmentActivity implements View.OnClickListener, CandyApplianceStatusUpdateInterface, CandyApplianceCommandsExecutionInterface, CandyApplianceFoundStatusInterface
{
	/**
	 * Mode ids for showStatusMode, which only compares them with each other to pick its texts, so
	 * any two distinct values work.
	 */
	private static final int SMOKE = 63;
	private static final int AUTO = 64;
	
	private ImageButton imgBtnPow1;
	private TextView lblPow1;
	private ImageButton imgBtnPow2;
	private TextView lblPow2;
	private ImageButton imgBtnPow3;
	private TextView lblPow3;
	private ImageButton imgBtnPow4;
	private TextView lblPow4;
	private ImageButton imgBtnConfirm;
	private TextView lblConfirm;
	
	private ImageButton imgBtnBack;
	private TextView lblBack;
	
	private ImageButton imgBtnAuto;
	private TextView lblAuto;
	
	private ImageButton imgBtnSmoke;
	private TextView lblButtonSmoke;
	
	private ImageButton imgBtnStop;
	private TextView lblStop;
	
	private TextView txtAirMode;
	private TextView txtAirDescr;
	
	/**
	 * Toggling auto or smoke clears the other two flags, while toggling the timer clears only
	 * autoActive.
	 */
	boolean smokeActive;
	boolean timerActive;
	boolean autoActive;
	
	private Drawable squareOn;
	private Drawable squareOff;
	private Drawable rectangleOn;
	private Drawable rectangleOff;
	
	private boolean dissuasorActive;
	
	private CandyTwoStateButtonView timer2SButton;
	private TextView timerLabel;
	
	/**
	 * desideredSpeed runs from 0 to 4, where 4 is intensive, and desideredStatus is "N", "A" or
	 * "S". Both are seeded from the hood in onResume and read by getCurrentCommand.
	 */
	private int desideredSpeed;
	private String desideredStatus;
	
	private View intensivePower;
	private View confirmContainer;
	private ProgressDialog pd;
	private View powerPanel;
	private CandyHood hood;
	private View timerContainer;
	private Timer ticker;
	private TimerTask timer;
	private long ts;
	LinearLayout scrollAppliance;
	private boolean skipFistUpdate;
	/**
	 * Set on every tap. After that, updateHoodStatus returns early, so an incoming status push
	 * cannot overwrite the selection the user has not yet sent.
	 */
	private boolean dontUpdate = false;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hood_01_air);
		// One hood instance is fetched here and used for every delegate registration, status read
		// and command in this activity.
		hood = Utility.getSharedDataManager(this).getHood();
		initUI();
	}
	
	protected void initUI(){
		imgBtnPow1 = (ImageButton)findViewById(R.id.activity_hood_01_air_imagebutton_pow1);
		imgBtnPow1.setOnClickListener(this);
		lblPow1 = (TextView)findViewById(R.id.activity_hood_01_air_txt_pow1_text);
		CandyUIUtility.setFont(lblPow1, this);
		imgBtnPow2 = (ImageButton)findViewById(R.id.activity_hood_01_air_imagebutton_pow2);
		imgBtnPow2.setOnClickListener(this);
		lblPow2 = (TextView)findViewById(R.id.activity_hood_01_air_txt_pow2_text);
		CandyUIUtility.setFont(lblPow2, this);
		imgBtnPow3 = (ImageButton)findViewById(R.id.activity_hood_01_air_imagebutton_pow3);
		imgBtnPow3.setOnClickListener(this);
		lblPow3 = (TextView)findViewById(R.id.activity_hood_01_air_txt_pow3_text);
		CandyUIUtility.setFont(lblPow3, this);
		imgBtnPow4 = (ImageButton)findViewById(R.id.activity_hood_01_air_imagebutton_pow4);
		imgBtnPow4.setOnClickListener(this);
		lblPow4 = (TextView)findViewById(R.id.activity_hood_01_air_txt_pow4_text);
		CandyUIUtility.setFont(lblPow4, this);
		
		confirmContainer = findViewById(R.id.activity_hood_01_air_container_confirm);
		imgBtnConfirm = (ImageButton)findViewById(R.id.activity_hood_01_air_imagebutton_confirm);
		imgBtnConfirm.setOnClickListener(this);
		lblConfirm = (TextView)findViewById(R.id.activity_hood_01_air_txt_confirm);
		CandyUIUtility.setFont(lblConfirm, this);
		
		imgBtnBack = (ImageButton)findViewById(R.id.activity_hood_01_air_imagebutton_back);
		imgBtnBack.setOnClickListener(this);
		
		lblBack = (TextView)findViewById(R.id.activity_hood_01_air_text_back);
		CandyUIUtility.setFontBackButton(lblBack, this);
		
		imgBtnAuto = (ImageButton)findViewById(R.id.activity_hood_01_air_imagebutton_auto);
		imgBtnAuto.setOnClickListener(this);
		
		lblAuto = (TextView)findViewById(R.id.activity_hood_01_air_label_auto_text);
		CandyUIUtility.setFont(lblAuto, this);
		
		squareOn = getResources().getDrawable(R.drawable.detail_button_square_on);
		squareOff = getResources().getDrawable(R.drawable.detail_button_square_off);
		rectangleOn = getResources().getDrawable(R.drawable.detail_button_standard_on);
		rectangleOff = getResources().getDrawable(R.drawable.detail_button_standard_off);
		
		// SCROLL APPLIANCES
		if(!CandyApplication.isPhone){
			// Tablet only. The appliance views returned for "hood" are added to the strip, and
			// adjustAppliancesView is posted so it runs on a later turn of the UI message queue,
			// after the views have been added.
			scrollAppliance = (LinearLayout)this.findViewById(R.id.activity_hood_01_air_scroll_appliances_insertpoint);
			
			List<CandyApplianceView> list = CandyUIUtility.getInactiveAppliancesViews("hood", this);
			for(CandyApplianceView inactiveView : list){
				scrollAppliance.addView((View)inactiveView);
			}
			
			CandyUIUtility.hideScrollbar((HorizontalScrollView)this.findViewById(R.id.activity_hood_01_air_scroll_appliances));
			scrollAppliance.post(new Runnable(){
				@Override
				public void run()
				{
					CandyUIUtility.adjustAppliancesView(scrollAppliance, HOOD_01_AirHood.this);
				}
			});
		}
		powerPanel = findViewById(R.id.activity_hood_01_air_power_panel);
		
		// May be null if the layout has no such id, which is why backToNormal and showStatusMode
		// check it before use.
		intensivePower = findViewById(R.id.activity_hood_01_air_power_intensive_container);
		txtAirMode = (TextView)findViewById(R.id.activity_hood_01_air_mode_txt);
		CandyUIUtility.setFont(txtAirMode, this);
		
		txtAirDescr = (TextView)findViewById(R.id.activity_hood_01_air_mode_descr);
		CandyUIUtility.setFont(txtAirDescr, this);
		
		imgBtnSmoke = (ImageButton)findViewById(R.id.activity_hood_01_air_imagebutton_smoke);
		imgBtnSmoke.setOnClickListener(this);
		lblButtonSmoke = (TextView)findViewById(R.id.activity_hood_01_air_label_smoke);
		CandyUIUtility.setFont(lblButtonSmoke, this);
		
		timerContainer = findViewById(R.id.activity_hood_01_air_container_timer);
		timer2SButton = (CandyTwoStateButtonView)findViewById(R.id.activity_hood_01_air_imagebutton_timer);
		timer2SButton.onClickListener(this);
		timerLabel = (TextView)findViewById(R.id.activity_hood_01_air_txt_timer);
		CandyUIUtility.setFont(timerLabel, this);
		
		// The first onResume after creation then skips updateHoodStatus and clears this flag, so
		// only later resumes redraw from the hood's status.
		skipFistUpdate = true;
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		// The pending selection is reset to the hood's current state on each resume. Confirming
		// without any change therefore sends the current speed and status back.
		desideredSpeed = hood.getFanSpeed();
		desideredStatus = hood.status;
		
		hood.registerStatusDelegate(this);
		hood.registerCommandsExecutionDelegate(this);
		hood.registerStatusDelegate(this);
		
		
		if(!skipFistUpdate){
			updateHoodStatus();
		}else{
			skipFistUpdate = false;
		}
		
		FirebaseAnalyticsManager.INSTANCE.logPage(this, "hood_air_extraction", hood.serialNumber);
	}
	
	@Override
	protected void onStop(){
		// Removal here pairs with the registration in onResume, so delegate callbacks are only
		// wanted while the activity is visible.
		hood.deregisterStatusDelegate(this);
		hood.deregisterCommandsExecutionDelegate(this);
		hood.deregisterStatusDelegate(this);
		
		super.onStop();
	}

	@Override
	public void onClick(View v){
		
		dontUpdate = true;
		
		if(v == imgBtnStop){
			
			setPowButton(0);
			updateDesideresSpeed(0);
			
		}else if(v == imgBtnPow1){
			
			setPowButton(1);
			updateDesideresSpeed(1);
			
		}else if(v == imgBtnPow2){
			
			setPowButton(2);
			updateDesideresSpeed(2);
			
		}else if(v == imgBtnPow3){
			
			setPowButton(3);
			updateDesideresSpeed(3);
			
		}else if(v == imgBtnPow4){
			
			// Intensive speed and the timer exclude each other. Choosing speed 4 turns the timer
			// off and hides its button and label, and updateDesideresSpeed shows them again for
			// speeds below 4.
			timerActive = false;
			CandyUIUtility.__setCandyButtonActive(timer2SButton, timerLabel, false, this, rectangleOn, rectangleOff);
			timer2SButton.setVisibility(View.GONE);
			timerLabel.setVisibility(View.GONE);
			
			setPowButton(4);
			updateDesideresSpeed(4);
		}else if(v == imgBtnConfirm){
			// Confirm is the only place a command is sent. It is built from the pending fields
			// with start set to true.
			CandyHoodCommand command = getCurrentCommand();
			command.start = true;
			sendCommand(command);
			
		}else if(v == imgBtnBack){
			finish();
			overridePendingTransition(0, 0);
			
		}else if(v == imgBtnAuto){
			// tappedSwitchButton flips the flag first, so autoActive here is already the new
			// state. Turning the mode off restores the speed panel with status "N".
			tappedSwitchButton(imgBtnAuto, lblAuto);
			if(autoActive){
				showStatusMode(AUTO);
			}else{
				backToNormal();
				changesMade();
			}
		}else if(v == imgBtnSmoke){
			tappedSwitchButton(imgBtnSmoke, lblButtonSmoke);
			if(smokeActive){
				showStatusMode(SMOKE);
			}else{
				backToNormal();
				changesMade();
			}
		}else if (v == timer2SButton){
			// This is the other side of the timer and intensive rule. For example, at speed 4 with
			// the timer off, one tap drops the speed to 3 and then turns the timer on.
			if(!timerActive && desideredSpeed == 4){
				setPowButton(3);
				updateDesideresSpeed(3);
			}
			tappedSwitchButton(timer2SButton, timerLabel); 
		}
	}

	/**
	 * INVISIBLE rather than GONE keeps the space of the mode texts in the layout, so the panels do
	 * not shift.
	 */
	private void showIntensiveModeLabel(boolean intensive) {
		if(intensive){
			txtAirMode.setText(R.string.HOOD_INTENSIVE);
			txtAirDescr.setText(R.string.HOOD_DESC_INTENSIVE);
			txtAirMode.setVisibility(View.VISIBLE);
			txtAirDescr.setVisibility(View.VISIBLE);
		}else{
			txtAirMode.setVisibility(View.INVISIBLE);
			txtAirDescr.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Restores the speed and timer panels, shows the intensive label only for speed 4, and forces
	 * status "N". A following changesMade call may hide the timer again.
	 */
	private void backToNormal() {
		powerPanel.setVisibility(View.VISIBLE);
		if(intensivePower != null){intensivePower.setVisibility(View.VISIBLE);}
		if(desideredSpeed<4){
			showIntensiveModeLabel(false);
		}else{
			showIntensiveModeLabel(true);
		}
		desideredStatus = "N";
		timerContainer.setVisibility(View.VISIBLE);
	}

	/**
	 * Hides the speed controls and shows the mode title and description. An id other than SMOKE or
	 * AUTO leaves the previous texts in place.
	 */
	private void showStatusMode(int modeId) {
		powerPanel.setVisibility(View.INVISIBLE);
		if(intensivePower != null){intensivePower.setVisibility(View.INVISIBLE);}
		txtAirMode.setVisibility(View.VISIBLE);
		txtAirDescr.setVisibility(View.VISIBLE);
		
		switch (modeId){
		case SMOKE:
			txtAirMode.setText(R.string.HOOD_SMOKE_DETECTION);
			txtAirDescr.setText(R.string.HOOD_DESC_SMOKE_DETECTION);
			break;
		case AUTO:
			txtAirMode.setText(R.string.HOOD_AUTO);
			txtAirDescr.setText(R.string.HOOD_DESC_AUTO);
			break;
		}
	}

	/**
	 * Any speed choice sets status "N". For speeds 0 to 3 the timer button is redrawn from
	 * timerActive and shown again, while speed 4 only shows the intensive label.
	 */
	private void updateDesideresSpeed(int speed) {
		desideredSpeed = speed;
		desideredStatus = "N";
		if(speed < 4){
			CandyUIUtility.__setCandyButtonActive(timer2SButton, timerLabel, timerActive, this, rectangleOn, rectangleOff);
			timer2SButton.setVisibility(View.VISIBLE);
			timerLabel.setVisibility(View.VISIBLE);
		
			showIntensiveModeLabel(false);
		}else{
			showIntensiveModeLabel(true);
		}
		changesMade();
	}

	/**
	 * Confirm is hidden only when there is nothing to send: speed 0 with auto and smoke both off.
	 * The timer is hidden under auto, smoke or speed 4. Otherwise the mode texts are hidden as
	 * well, so speed 2 with no mode shows confirm and the timer but no mode text.
	 */
	private void changesMade() {
		if(desideredSpeed == 0 && !autoActive && !smokeActive){
			confirmContainer.setVisibility(View.INVISIBLE);
		}else{
			confirmContainer.setVisibility(View.VISIBLE);
		}
		
		if((smokeActive ||autoActive || desideredSpeed ==4)){
			timerContainer.setVisibility(View.INVISIBLE);
		}else {
			timerContainer.setVisibility(View.VISIBLE);
			
			 txtAirMode.setVisibility(View.INVISIBLE);
			txtAirDescr.setVisibility(View.INVISIBLE);
		} 
	}

	/**
	 * Copies the light state from the hood, turns both filters off, sets warning to "0" and
	 * expects desideredStatus to be set, as onResume does. The fan field depends on the status.
	 * With status "N", speed 3 gives "3" and speed 4 gives "P". Auto or smoke always sends "0".
	 */
	private CandyHoodCommand getCurrentCommand() {
		CandyHoodCommand command = new CandyHoodCommand();
		command.light = hood.light;
		command.appliance = hood;
		command.carbonFilter = false;
		command.greaseFilter = false;
		command.status = desideredStatus;
		String fanSpeed = "";
		boolean skipSpeedCalculation = false;
		
		if(command.status.equals("N")){
			int fanSpeedInt = desideredSpeed;
			// intensive speed is sent as "P"
			if(fanSpeedInt == 4){
				skipSpeedCalculation = true;
			}
			if(!skipSpeedCalculation){
				fanSpeed = ""+fanSpeedInt;
			}else{
				fanSpeed = "P";
			}
		}else{
			fanSpeed = "0";
		}
		boolean timer = timerActive;
		command.fan = fanSpeed;
		command.timer = timer;
 		command.warning = "0";
 		return command;
	}

	/**
	 * The wait dialog is shown first. A Timer thread fires after 1000 ms and moves back to the UI
	 * thread through runOnUiThread before the hood is touched.
	 */
	private void sendCommand(final CandyHoodCommand command) {
		pd = CandyUIUtility.showWaitProgress(this, getString(R.string.GEN_WAIT));
		pd.show();
		Timer timer = new Timer();
		timer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				runOnUiThread(new Runnable(){
					@Override
					public void run()
					{
						__sendCommand(command);
					}
				});
			}
		}, 1000);
	}

	/**
	 * The result comes back through onCommandSendSuccessful or onCommandSendFailure, and both
	 * dismiss the dialog.
	 */
	private void __sendCommand(CandyHoodCommand command) {
		hood.enqueueCommand(command);
	}

	/**
	 * Lights indices 0 to activeMax and dims the rest up to 4. Index 0 maps to the first button,
	 * so activeMax 2 lights button 1 twice plus buttons 2 and 3 and dims 3 to 4. activeMax 0
	 * lights button 1 and then dims it, leaving all four off. On tablets, button 4 uses the
	 * rectangle drawables.
	 */
	private void setPowButton(int activeMax) {
		
		for(int i=0; i<=activeMax; i++){
			if(Utility.isPhone(this) == false && i==4){
				CandyUIUtility.setCandyButtonActive(getImageButton(i), getTextView(i), true, this, rectangleOn, rectangleOff);
			}else{
				CandyUIUtility.setCandyButtonActive(getImageButton(i), getTextView(i), true, this, squareOn, squareOff);
			}
		}
		for(int i=activeMax+1; i<=4; i++){
			if(Utility.isPhone(this) == false && i==4){
				CandyUIUtility.setCandyButtonActive(getImageButton(i), getTextView(i), false, this, rectangleOn, rectangleOff);
			}else{
				CandyUIUtility.setCandyButtonActive(getImageButton(i), getTextView(i), false, this, squareOn, squareOff);
			}
		}
	}

	/**
	 * Any index other than 1 to 4, including 0, falls back to the first button. setPowButton
	 * relies on this for index 0.
	 */
	private ImageButton getImageButton(int i) {
		switch(i){
		case 1: return imgBtnPow1;
		case 2: return imgBtnPow2;
		case 3: return imgBtnPow3;
		case 4: return imgBtnPow4;
		}
		return imgBtnPow1;
	}
	
	private TextView getTextView(int i) {
		switch(i){
		case 1: return lblPow1;
		case 2: return lblPow2;
		case 3: return lblPow3;
		case 4: return lblPow4;
		}
		return lblPow1;
	}

	
	/**
	 * The parameter is an Object because the timer button is a CandyTwoStateButtonView, not an
	 * ImageButton. The timer toggle resets the status only when it was "A" or "S", so "N" is kept.
	 * All three toggles are then redrawn from the flags.
	 */
	private void tappedSwitchButton(Object button, TextView buttonLabel){
		if(button == imgBtnAuto){
			autoActive = !autoActive;
			timerActive = false;
			smokeActive = false;
			desideredStatus =  autoActive ? "A" : "N";
		}else if(button == imgBtnSmoke){
			smokeActive = !smokeActive;
			autoActive = false;
			timerActive = false;
			dissuasorActive = false;
			desideredStatus =  smokeActive ? "S" : "N";
		}else if(button == timer2SButton){
			timerActive = !timerActive;
			autoActive = false;
			dissuasorActive = false;
			if(desideredStatus != null && (desideredStatus.equals("S")|| desideredStatus.equals("A"))){
				desideredStatus = "N";
			}
		}
		
		CandyUIUtility.setCandyButtonActive(imgBtnAuto, lblAuto, autoActive, this, rectangleOn, rectangleOff);
		CandyUIUtility.setCandyButtonActive(imgBtnSmoke, lblButtonSmoke, smokeActive, this, rectangleOn, rectangleOff);
		CandyUIUtility.__setCandyButtonActive(timer2SButton, timerLabel, timerActive, this, rectangleOn, rectangleOff);
		timer2SButton.setIsSelected(timerActive);
		changesMade();
	}

	@Override
	public void onStatusUpdated()
	{
		updateHoodStatus();
	}
	
	private void updateHoodStatus(){
		if(dontUpdate){return;}
		ts = System.currentTimeMillis();
		updateUI();
	}
	
	/**
	 * The hood's state checks run in order: normal, auto, then smoke. If none matches, the mode
	 * panels keep their current look. Only fan speeds 1 to 4 relight the speed buttons, so any
	 * other value, such as 0, leaves them as they were.
	 */
	private void updateUI(){
		if(hood.normalStatus()){
			backToNormal();
			CandyUIUtility.setCandyButtonActive(imgBtnAuto, lblAuto, false, this, rectangleOn, rectangleOff);
			CandyUIUtility.setCandyButtonActive(imgBtnSmoke, lblButtonSmoke, false, this, rectangleOn, rectangleOff);
			CandyUIUtility.__setCandyButtonActive(timer2SButton, timerLabel, hood.timer, this, rectangleOn, rectangleOff);
			fixscale();
		}else if(hood.autoStatus()){
			showStatusMode(AUTO);
			CandyUIUtility.setCandyButtonActive(imgBtnAuto, lblAuto, true, this, rectangleOn, rectangleOff);
			CandyUIUtility.setCandyButtonActive(imgBtnSmoke, lblButtonSmoke, false, this, rectangleOn, rectangleOff);
			CandyUIUtility.__setCandyButtonActive(timer2SButton, timerLabel, false, this, rectangleOn, rectangleOff);
		}else if(hood.smokeStatus()){
			showStatusMode(SMOKE);
			CandyUIUtility.setCandyButtonActive(imgBtnAuto, lblAuto, false, this, rectangleOn, rectangleOff);
			CandyUIUtility.setCandyButtonActive(imgBtnSmoke, lblButtonSmoke, true, this, rectangleOn, rectangleOff);
			CandyUIUtility.__setCandyButtonActive(timer2SButton, timerLabel, false, this, rectangleOn, rectangleOff);
		}
		
		imgBtnAuto.setScaleType(ImageView.ScaleType.FIT_XY);
		imgBtnSmoke.setScaleType(ImageView.ScaleType.FIT_XY);
		
		switch(hood.getFanSpeed()){
		case 1:
			setPowButton(1);
			break;
		case 2:
			setPowButton(2);
			break;
		case 3: 
			setPowButton(3);
			break;
		case 4: 
			setPowButton(4);
			break;
		}
		
		
		// In auto or smoke mode the timer row stays hidden whatever branch ran above.
		if(!hood.normalStatus()){
			timerContainer.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	public void onStatusUpdateFailed(Throwable throwable)
	{
		
	}

	@Override
	public void onBackPressed(){
		finish();
		overridePendingTransition(0, 0);
	}

	@Override
	public void onCommandSendFailure(Throwable throwable, JSONObject response, CandyCommand command){
		// A failure only dismisses the dialog. The activity stays open with the pending selection,
		// so confirm can be tapped again.
		if(pd != null && pd.isShowing()){
			pd.dismiss();
			pd = null;
		}
	}

	@Override
	public void onCommandSendSuccessful(JSONObject object, CandyCommand command){
		if(pd != null && pd.isShowing()){
			pd.dismiss();
			pd = null;
		}
		// The local hood model is updated from the sent command before closing, so the screen
		// underneath sees the new state at once.
		hood.updateWithCommand(command);
		finish();
		overridePendingTransition(0, 0);
	}

	@Override
	public void onStatusApplianceChanged(String status)
	{
		// Only these two status strings close the screen, and any other status change is ignored.
		if(status.equals("appliance.status.searching") || status.equals("appliance.status.notfound")){
			finish();
			overridePendingTransition(0, 0);
		}
		
	}
	
	private void fixscale() {
		
	}

}
