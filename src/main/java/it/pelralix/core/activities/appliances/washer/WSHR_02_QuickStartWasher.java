/*
 * Shows a quick-start screen that reloads the washer's last-run program with its saved spin,
 * temperature, soil and option settings, lets the user adjust them, and sends a start command
 * either at once or after a delay chosen in a fragment. initUI seeds the steppers and option cells
 * from the shared washer and its serialized last parameters. The steppers and cells report changes
 * back through onChangedValue and onSelectedOption, which keep selectedSpeed, selectedTemp,
 * selectedSoil and the cell selection current. getCommand turns that state into a command, and
 * sendCommand shows a wait dialog and enqueues it. The washer answers through the command
 * callbacks, while status callbacks close the screen when the washer turns read-only or is no
 * longer found.
 */
package it.pelralix.core.activities.appliances.washer;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyFragmentActivity;
import it.pelralix.core.activities.appliances.DelayStartFragment;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.WasherRemotelyStoppedException;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.customviews.CandyApplianceView;
import it.pelralix.core.customviews.CandyOptionDelegate;
import it.pelralix.core.customviews.CandyStepperInterface;
import it.pelralix.core.customviews.CandyStepperView;
import it.pelralix.core.customviews.CellWasherOption;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.interfaces.CandyFragmentDelayInterface;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyWasherCommand;
import it.pelralix.core.models.programs.CandyWasherProgram;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class WSHR_02_QuickStartWasher extends CandyFragmentActivity implements View.OnClickListener, CandyOptionDelegate
		,CandyApplianceCommandsExecutionInterface, CandyStepperInterface, CandyApplianceStatusUpdateInterface
		,CandyFragmentDelayInterface, CandyApplianceFoundStatusInterface  {						

	/**
	 * Option descriptions for lastProgram as returned by the washer; each map carries an Integer
	 * under "bitmask", and cellOptions is built from this list in the same order.
	 */
	protected ArrayList<HashMap<String, Object>> optionsForProgram;
	protected int spinSpeedValue = 1000;
	protected int maxSpinSpeed = 1000;
	
	protected int tempValue = 60;
	protected int maxTempValue = 60;
	
	/**
	 * Shared washer model from the data manager; every command, delegate registration and status
	 * check on this screen goes through it.
	 */
	CandyWasher washer;

	protected View paramsContainer, noLastContainer;

	protected ImageButton backButton, startButton, delayButton;
	protected TextView lblBack, startText,delaytext;
	protected TextView noLastProgramMessage, lastProgramTitle,lastWashTitle, tempLabel;

	/**
	 * One cell per entry of optionsForProgram, at the same index, so the position a cell reports
	 * in onSelectedOption indexes straight into this list.
	 */
	protected ArrayList<CellWasherOption> cellOptions;

	protected LinearLayout optionsContainer;

	/**
	 * Wait dialog created in sendCommand and kept until one of the command callbacks dismisses and
	 * clears it.
	 */
	protected ProgressDialog pd;

	/**
	 * Program at washer.last_program; stays null when there is no previous wash, and getCommand
	 * builds its command on it.
	 */
	protected CandyWasherProgram lastProgram;

	/**
	 * Stepper values kept as strings, seeded from the saved parameters or program defaults and
	 * converted with intValue when the command is built.
	 */
	protected String selectedSpeed, selectedTemp;
	protected CandyStepperView stepperSpeed, stepperTemp;

	protected int totalhours = 0;
	protected int totalmin = 0;

	private CandyStepperView stepperSoil;
	private TextView txtSoilLabel;
	private int selectedSoil;
	private View paramSoilContainer;
	private View spinContainer;
	protected LinearLayout scrollAppliance;
	protected TextView spinLabel;
	protected TextView lastWashTitleWProg;
	/**
	 * Non-null only while the delay picker is attached; removeDelayFragment clears it.
	 */
	protected DelayStartFragment delayFragment;
	protected View paramTempContainer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_washer_02_quickstart);
		washer = Utility.getSharedDataManager(this).getWasher();
		initUI();
	}
	@Override
	protected void onStart() {
		super.onStart();
		CandyAnalyticsManager.getInstance().logPage("washer_quickstart");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		washer.registerCommandsExecutionDelegate(this);
		washer.registerStatusDelegate(this);
		washer.registerFoundStatusDelegate(this);

	}

	@Override
	protected void onStop() {
		washer.deregisterCommandsExecutionDelegate(this);
		washer.deregisterStatusDelegate(this);
		washer.deregisterFoundStatusDelegate(this);
		super.onStop();
	}

	protected void initUI() {
		backButton = (ImageButton) findViewById(R.id.activity_washer_02_quickstart_backbutton_imagebutton_back);
		backButton.setOnClickListener(this);
		lblBack = (TextView) findViewById(R.id.activity_washer_02_quickstart_backbutton_text);
		CandyUIUtility.setFontBackButton(lblBack, this);

		startButton = (ImageButton) findViewById(R.id.activity_washer_02_quickstart_startbutton);
		startButton.setOnClickListener(this);
		startText = (TextView) findViewById(R.id.activity_washer_02_quickstart_startbutton_text);
		CandyUIUtility.setFontNextButton(startText, this);
		
		delayButton = (ImageButton) findViewById(R.id.activity_washer_02_quickstart_delaybutton);
		delayButton.setOnClickListener(this);
		delaytext = (TextView) findViewById(R.id.activity_washer_02_quickstart_delaybutton_text);
		CandyUIUtility.setFont(delaytext, this);
		
		// Tablet layout only: fills the horizontal strip with views for the other, inactive
		// appliances.
		if (!Utility.isPhone(this)) {
           scrollAppliance =(LinearLayout)findViewById(R.id.activity_nrlm_connectappliance_scroll_appliances_insertpoint);
			List<CandyApplianceView> appliances = CandyUIUtility.getInactiveAppliancesViews("washer",this)	;
		
			
			for(CandyApplianceView appliance:appliances){
				scrollAppliance.addView(appliance);
			}
			HorizontalScrollView hs = (HorizontalScrollView)findViewById(R.id.activity_washer_02_quickstart_scroll_appliances);

			CandyUIUtility.hideScrollbar(hs);
			// Posted so the adjustment runs on a later pass of the UI thread, after the added
			// appliance views are in the strip.
			scrollAppliance.post(new Runnable() {
				@Override
				public void run() {
					CandyUIUtility.adjustAppliancesView(scrollAppliance,WSHR_02_QuickStartWasher.this);
				}
			});
			
		}

		paramsContainer = findViewById(R.id.activity_washer_02_quickstart_parameter_container);
		noLastContainer = findViewById(R.id.activity_washer_02_quickstart_nolastprogram_container);

		stepperSoil = (CandyStepperView)findViewById(R.id.activity_wash_02_favorites_step_soil);
		txtSoilLabel = (TextView)findViewById(R.id.activity_washer_02_lbl_soil_label);
		CandyUIUtility.setFont(txtSoilLabel, this);

		paramSoilContainer = findViewById(R.id.activity_washer_02_param_soil_container);
		spinContainer = findViewById(R.id.activity_washer_02_param_spin_container);

		stepperSpeed = (CandyStepperView)findViewById(R.id.activity_wash_02_favorites_step_speed);
		stepperTemp = (CandyStepperView)findViewById(R.id.activity_wash_02_favorites_step_temp);
		paramTempContainer = findViewById(R.id.activity_washer_02_param_temp_container);
		optionsContainer = (LinearLayout)findViewById(R.id.activity_washer_02_options_container);

		noLastProgramMessage = (TextView)findViewById(R.id.activity_washer_02_quickstart_lbl_nolastwash);
		CandyUIUtility.setFont(noLastProgramMessage, this);

		noLastProgramMessage.setText(CandyStringUtility.internationalize(this, R.string.WASH_QS_PREVIOUS_WASH_UNAVAILABLE));
		lastWashTitle = (TextView)findViewById(R.id.activity_washer_02_quickstart_lbl_lastwash_nowashtitle);
		CandyUIUtility.setFont(lastWashTitle, this);
		lastWashTitleWProg = (TextView)findViewById(R.id.activity_washer_02_quickstart_lbl_lastwash);
		CandyUIUtility.setFont(lastWashTitleWProg, this);

		spinLabel = (TextView)findViewById(R.id.activity_washer_02_lbl_spinspeed_label);
		CandyUIUtility.setFont(spinLabel, this);
		spinLabel.setText(CandyStringUtility.internationalize(this, R.string.WA_SPIN_SPEED));

		tempLabel = (TextView)findViewById(R.id.activity_washer_02_lbl_templabel);
		CandyUIUtility.setFont(tempLabel, this);
		tempLabel.setText(CandyStringUtility.internationalize(this, R.string.WA_TEMPERATURE));
		lastProgramTitle = (TextView)findViewById(R.id.activity_washer_02_quickstart_lbl_lastprog_title);
		CandyUIUtility.setFont(lastProgramTitle, this);

		// A negative last_program means no previous wash, so only the no-last-program message is
		// shown.
		if (washer.last_program >= 0) {
			int prog = washer.last_program;
			lastProgram = washer.getProgramWithPosition(prog);
			// An unknown position also falls back to the message and returns before any stepper is
			// set up, so paramsContainer keeps its layout visibility.
			if (lastProgram == null) {
				noLastContainer.setVisibility(View.VISIBLE);
				return ;
			}
			String programName = CandyStringUtility.localizedPrograName(lastProgram.name, this);
			lastProgramTitle.setText(programName);
			
			HashMap<String, String> lastProgramParams = null;
			// Saved parameters of the last run, keyed by the CandyWasherProgram PARAM_ constants;
			// when present they override the program defaults below.
			lastProgramParams = (washer.last_program_params != null) ? CandyWasherCommand.getParametersUnserialized(washer.last_program_params) : null;

			lastProgram.appliance = washer;
			int min = lastProgram.minimumSoilLevel,  max = lastProgram.maximumSoilLevel;
			int defaultSoil = lastProgram.defaultSoilLevel;
			stepperSoil.init( defaultSoil , max, min, 1, true, true, this);
			selectedSoil = (lastProgramParams != null && lastProgramParams.containsKey(CandyWasherProgram.PARAM_SOIL)) ? 
					CandyStringUtility.intValue(lastProgramParams.get(CandyWasherProgram.PARAM_SOIL)) : defaultSoil ;

			// The soil row is shown only when the program allows it, and getCommand reads this
			// visibility to decide whether soilLevel is sent.
			boolean canSetSoilLevel = lastProgram.canSetSoilLevel(null, null);
			paramSoilContainer.setVisibility(canSetSoilLevel ? View.VISIBLE : View.GONE);
	
			
			String[] spinSpeedsStr = lastProgram.spinSteps(); 
			int spinSpeed = (lastProgram.defaultSpinSpeed);
			String firstSpinSpeed = ""+spinSpeed;
			// A saved spin value wins over the default: with a default of 1000 and a saved "800",
			// the stepper starts at "800" and selectedSpeed is "800".
			firstSpinSpeed = (lastProgramParams != null && lastProgramParams.containsKey(CandyWasherProgram.PARAM_SPIN)) ? lastProgramParams.get(CandyWasherProgram.PARAM_SPIN) : firstSpinSpeed;
			
			stepperSpeed.initWithSteps(spinSpeedsStr, firstSpinSpeed, true,true, this);
			this.selectedSpeed = firstSpinSpeed;
			// 255 means the program has no adjustable spin speed
			spinContainer.setVisibility((lastProgram.defaultSpinSpeed != 255) ? View.VISIBLE : View.GONE);
		
			
			String[] tempsStr = lastProgram.temperatureSteps();
			int defaultTemperature = (lastProgram.defaultTemperature);
			String firstTemperature = ""+defaultTemperature;
			firstTemperature = (lastProgramParams != null && lastProgramParams.containsKey(CandyWasherProgram.PARAM_TEMP)) ? lastProgramParams.get(CandyWasherProgram.PARAM_TEMP) : firstTemperature;
			
			stepperTemp.initWithSteps(tempsStr, firstTemperature, true,true, this);
			this.selectedTemp = firstTemperature;
			// Same 255 check as for spin, but the row turns INVISIBLE rather than GONE, keeping
			// its space; getCommand sends a temperature only while the row is VISIBLE.
			paramTempContainer.setVisibility((lastProgram.defaultTemperature != 255) ? View.VISIBLE : View.INVISIBLE);
	
			// The cells must exist before applyOptions can mark the saved options on them.
			optionsForProgram = washer.getOptionsForProgram(lastProgram);
			updateOptions();
			if (lastProgramParams != null && lastProgramParams.containsKey(CandyWasherProgram.PARAM_OPTS))
				applyOptions (lastProgramParams.get(CandyWasherProgram.PARAM_OPTS));
			
			// Runs once with the starting temperature so the hygiene rule matches the initial
			// state; onChangedValue repeats it on each temperature change.
			CandyWasher.checkHygene(CandyStringUtility.intValue(firstTemperature), cellOptions);
			noLastContainer.setVisibility(View.INVISIBLE);
			paramsContainer.setVisibility(View.VISIBLE);
		}
		else
			noLastContainer.setVisibility(View.VISIBLE);
		
	}

	/**
	 * Parses the saved option mask and selects each cell whose bitmask shares a bit with it; for
	 * example, a saved "5" selects the cells with masks 4 and 1 and leaves mask 2 alone. Cells are
	 * only ever selected here, never cleared.
	 */
	private void applyOptions(String string) {
		int bitmask = (int) CandyStringUtility.intValue(string);
		for (CellWasherOption cell : cellOptions) {
			int optionbitmask = ((Integer) cell.dictDef.get("bitmask")).intValue();
			if ((bitmask & optionbitmask) > 0)
				cell.setSelected(true);
		}
	}

	/**
	 * Drops any previous cells and views, then creates one cell per option dictionary, passing its
	 * index so that later taps map back to cellOptions.
	 */
	private void updateOptions() {

		if (cellOptions != null) {
			cellOptions.clear();
			cellOptions = null;
			optionsContainer.removeAllViews();
		}
		cellOptions = new ArrayList<CellWasherOption>();
		int i = 0;
		for (HashMap<String, Object> optionDict : optionsForProgram) {
			CellWasherOption cell = new CellWasherOption(this);
			cell.init(optionDict, i);
			cell.delegate = this;
			cellOptions.add(cell);
			appendToOptionContainer(cell);
			i++;
		}
	}

	
	private void appendToOptionContainer(CellWasherOption cell) {
		optionsContainer.addView(cell);
		
	}

	@Override
	public void onClick(View v) {
		// Back closes the screen without a transition animation.
		if (v == backButton) {
			this.finish();
			overridePendingTransition(0, 0);
		}
		if (v == startButton)
			sendCommand(getCommand());
	else if (v == delayButton){
		CandyAnalyticsManager.getInstance().logPage("washer_quickstart_delay");
		paramsContainer.setVisibility(View.GONE);
		showDelayFragment();
	}
	}

	/**
	 * Builds a start command for lastProgram from the current selections. Spin speed is always
	 * taken from selectedSpeed, while temperature and soil level are set only when their rows are
	 * VISIBLE, so a hidden row leaves those fields as the constructor set them. The options come
	 * from the washer as a bitmask over the selected cells.
	 */
	private CandyWasherCommand getCommand() {
		CandyWasherCommand comm = new CandyWasherCommand(lastProgram);
		comm.spinSpeed = (int) CandyStringUtility.intValue(selectedSpeed);
		if(paramTempContainer.getVisibility() == View.VISIBLE)
			comm.temperature = (int) CandyStringUtility.intValue(selectedTemp);
		if (paramSoilContainer.getVisibility() == View.VISIBLE)
			comm.soilLevel = selectedSoil;
		comm.optionMask = washer.selectedOptionsBitmask(cellOptions);
		comm.start = true;
		return comm;
	}

	/**
	 * Shows the wait dialog, then after 1000 ms on a Timer thread hands the command back to the UI
	 * thread to be enqueued; the outcome arrives later in onCommandSendSuccessful or
	 * onCommandSendFailure.
	 */
	private void sendCommand( final CandyCommand command) {
		pd = CandyUIUtility.showWaitProgress(this, getString(R.string.GEN_WAIT));
		pd.show();
		new Timer().schedule(new TimerTask() {
			@Override
			public void run() {
				WSHR_02_QuickStartWasher.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						__sendCommand( command);
					}
				});
			}
		}, 1000);
	}

	private void __sendCommand(CandyCommand command) {
		washer.enqueueCommand(command);
	}

	
	@Override
	public void onSelectedOption(HashMap<String, Object> dict, int position) {
		CellWasherOption cell = this.cellOptions.get(position);
		//deselect all the options incompatible with this one
		ArrayList<Integer> forbiddenOptions = washer.getOptionsExclusions();
		for (Integer element : forbiddenOptions) {
			int optionRefmask = ((Integer) dict.get("bitmask")).intValue();
			if ((optionRefmask & element) > 0) {
				for (CellWasherOption option : cellOptions) {
					if (option == cell)
						continue;
					int optionmask = ((Integer) option.dictDef.get("bitmask")).intValue();
					if ((element & optionmask) <= 0)
						continue;
					option.setSelected(false);
				}
			}
		}
		cell.setSelected(!(cell.getSelected()));
		
	}

	@Override
	public void onCommandSendSuccessful(JSONObject json, CandyCommand command) {
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
			pd = null;
		}
		((CandyWasher) washer).shouldHideETA = 0;
		washer.updateWithCommand(command);
		this.finish();
		overridePendingTransition(0, 0);
	}

	@Override
	public void onCommandSendFailure(Throwable error, JSONObject errorResponse, CandyCommand command) {
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
			pd = null;
		}

		// A remote stop shows a popup with the washer's remaining stop time; any other failure
		// goes to the draining check along with the server's error response.
		if (error instanceof WasherRemotelyStoppedException){
			
			int remainTime = washer.getRemainingStopTime();
			
			CandyUIUtility.showRemotelyStoppedWasherPopup(remainTime, this);
			return;
		}
		CandyWasher.onWasherIsDraining(errorResponse, this);
			
	}

	@Override
	public void onChangedValue(int value, View stepper, int keepDir) {
		if (stepper == stepperSpeed)
			selectedSpeed = ""+value;
		else if (stepper == stepperTemp) {
			selectedTemp = ""+value;
			CandyWasher.checkHygene(value, cellOptions);
		} else if (stepper == stepperSoil) {
			selectedSoil = (int) value;
		}
	}

	@Override
	public void onStatusUpdated() {
		updateWasherStatus();
	}

	private void updateWasherStatus() {
		// Closes the screen as soon as a status update reports the washer as read-only.
		if(washer.readonly) {
			this.finish();
			overridePendingTransition(0, 0);
		}
	}
	
	
	/**
	 * Hides the screen's back controls while the picker is open, then attaches the picker with
	 * hours starting at 0 within a 0 to 24 range.
	 */
	private void showDelayFragment() {

		backButton.setVisibility(View.GONE);
		lblBack.setVisibility(View.GONE);

		delayFragment = new DelayStartFragment();
		Bundle arg = new Bundle();
		arg.putString("delay.fragment.hide.mins"
				,"");
		arg.putString("delay.fragment.default.value.hours"
				, "0");
		arg.putString("delay.fragment.hours.value.max"
				, "24");
		arg.putString("delay.fragment.hours.value.min"
				, "0");
		delayFragment.setArguments(arg);
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();  
		transaction.add(R.id.delay_entry_point, delayFragment);
		transaction.commit();
	}

	/**
	 * Restores the back controls; the null check means a second call only restores the buttons.
	 */
	private void removeDelayFragment() {
		backButton.setVisibility(View.VISIBLE);
		lblBack.setVisibility(View.VISIBLE);
		if(delayFragment != null){
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			transaction.remove(delayFragment);
			transaction.commit();
			delayFragment = null;
		}
	}
	
	
	@Override
	public void onStartedWithDelay(int hours, int minutes) {
		CandyWasherCommand cmd = getCommand();
		cmd.delay = hours;
		removeDelayFragment();
		paramsContainer.setVisibility(View.VISIBLE);
		sendCommand(cmd);
	}

	@Override
	public void onDelayStartCancel() {
		removeDelayFragment();
		paramsContainer.setVisibility(View.VISIBLE);
	}
	@Override
	public void onBackPressed() {
		this.finish();
		overridePendingTransition(0, 0);
	}
	@Override
	public void onStatusUpdateFailed(Throwable e) {}
	@Override
	public void onStatusApplianceChanged(String status) {
		// Closes the screen when the washer drops to searching or not found.
		if(status.equals("appliance.status.searching")
				|| status.equals("appliance.status.notfound")){
			this.finish();
			overridePendingTransition(0, 0);
		}
	
	}
}
