/*
 * Shows the live state of the selected oven and is the entry point to its program, favourites,
 * settings and camera screens. onCreate takes the oven model from the shared data manager and
 * builds the views, and updateOvenStatus redraws them from the model's flags whenever a status
 * callback arrives. The activity is registered as the oven's status, command-execution and
 * found-status delegate from onResume until onStop. Starting a sequence goes through heatClosed,
 * which either enqueues the first step as a local command or sends the whole sequence to the
 * server scheduler. The shared progress dialog pd is dismissed by whichever command or schedule
 * callback finishes first.
 */
package it.pelralix.core.activities.appliances.oven;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.squareup.picasso.Picasso;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyApplianceStatusFragmentActivity;
import it.pelralix.core.activities.appliances.ErrorsFragment;
import it.pelralix.core.activities.appliances.MessagesFragment;
import it.pelralix.core.appliances.APP_02_SettingsActivity;
import it.pelralix.core.appliances.APP_02_SettingsActivityPhone;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.CandyServerScheduleInterface;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.interfaces.FragmentErrorInterface;
import it.pelralix.core.managers.CandyS3Manager;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface;
import it.pelralix.core.models.appliances.CandyOven;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyOvenCommand;
import it.pelralix.core.models.common.CandyOvenStep;
import it.pelralix.core.models.programs.CandyOvenProgram;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * The listener interfaces it implements let the oven model and the connection manager call back
 * into this screen. Each callback ends by redrawing from the model or by dismissing the wait
 * dialog.
 */
public class OVEN_00_ShowSelectedOven extends CandyApplianceStatusFragmentActivity implements
		View.OnClickListener,
		FragmentErrorInterface,
		CandyApplianceStatusUpdateInterface,
		CandyApplianceCommandsExecutionInterface,
		CandyApplianceFoundStatusInterface,CandyServerScheduleInterface
{

	protected ImageButton imgButtonBack;
	/**
	 * Wait dialog shown when stop is tapped. Every callback that dismisses it first checks for
	 * null and isShowing, then sets it to null, so a second callback does nothing.
	 */
	ProgressDialog pd;


	private ImageButton imageButtonQuickstart;
	private ImageButton imageButtonAlacarte;
	private ImageButton imageButtonMyFav;
	private ImageButton imageButtonSettings;
	private TextView textQuick;
	private TextView textMyFavourites;
	private TextView textAlacarte;
	private TextView lblBack;
	private Button buttonSettings;
	private View viewSettingContainer;
	private View viewSearching;
	private View viewOffline;
	private RelativeLayout popupCntainer;
	private ImageView imgReadonlyMove;
	private ImageButton btnResearch;
	private TextView txtOffline;
	private View cntReadonlyButton;
	private View viewBubbleContainer;
	private View viewStopContainer;
	private ImageButton imgBtnStop;
	private View viewReadonly;
	private View viewMeatProbe;
	private TextView lblMeatProbe;
	private TextView lblReadOnly;
	private TextView lblStop;
	private View viewMenuContainer;
	private TextView lblProgramName;
	private TextView lblTargetTemperature;
	private TextView lblProgramEta;
	private ImageView imgIcon;
	private ImageView imgIconBg;
	private TextView lblProgramTempIcon;
	private Button popupCloseButton;
	private TextView txtReadonly;
	private TextView txtSecondRowText;
	private View buttonCam;

	/**
	 * Shared oven model set in onCreate. initUI, updateOvenStatus and the click handlers read it
	 * without a null check, so it must be non-null before they run.
	 */
	private CandyOven oven;
	private ErrorsFragment errorsFragment;
	/**
	 * Server scheduler for multi-step sequences. Its results arrive in onScheduleSuccessfull and
	 * onScheduleFail on this activity.
	 */
	private ConnectionManager scheduler;

	/* ***************************************************************************
	 *
	 *                              状态UI
	 *
	 * ****************************************************************************  */

	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be inflated before initUI, because initUI looks up every view by id.
		setContentView(R.layout.activity_oven_00_status);

		// The oven is fetched before initUI, because initUI reads isJFF, getMacAddress and
		// interfaceType from it.
		oven = Utility.getSharedDataManager(this).getOven();
		initUI();

		this.scheduler = new ConnectionManager();
		// Registering this activity as scheduleDelegate is what routes schedule results back to
		// onScheduleSuccessfull and onScheduleFail.
		this.scheduler.scheduleDelegate = this;
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Runs on every start, so returning from a child screen logs the page again.
		CandyAnalyticsManager.getInstance().logPage("oven_home");
	}

	@Override
	public CandyAppliance getApplianceModel ()
	{
		// The base status activity gets its appliance from here, so it works on the same model
		// this screen draws.
		return oven;
	}

	@Override
	public void initUI ()
	{
		// The base class sets up its shared views before this class adds the oven-specific ones.
		super.initUI();

		final boolean isPhone = Utility.isPhone(this);

		viewMenuContainer = this.findViewById(R.id.activity_show_selected_appliance_bobblecontainer);
		// The menu starts hidden so nothing flashes before updateOvenStatus chooses the visible
		// state.
		viewMenuContainer.setVisibility(View.INVISIBLE);

			imageButtonMyFav = (ImageButton) findViewById(R.id.activity_show_selected_appliance_imagebutton_myfavourites);
			imageButtonMyFav.setOnClickListener(this);

			imageButtonQuickstart = (ImageButton) findViewById(R.id.activity_show_selected_appliance_imagebutton_quickstart);
			imageButtonQuickstart.setOnClickListener(this);

			imageButtonAlacarte = (ImageButton) findViewById(R.id.activity_show_selected_appliance_imagebutton_alacarte);
			imageButtonAlacarte.setOnClickListener(this);


		textQuick = (TextView) findViewById(R.id.activity_show_selected_appliance_text_quickstart);
		CandyUIUtility.setFont(textQuick, this);

		textAlacarte = (TextView) findViewById(R.id.activity_show_selected_appliance_text_alacarte);
		CandyUIUtility.setFont(textAlacarte, this);

		textMyFavourites = (TextView)findViewById(R.id.activity_show_selected_appliance_text_myfavourites);
		CandyUIUtility.setFont(textMyFavourites, this);

		viewSettingContainer = findViewById(R.id.activity_oven_00_settings_container);
		viewSettingContainer.setVisibility(View.GONE);

		imageButtonSettings = (ImageButton)findViewById(R.id.activity_show_selected_appliance_imagebutton_settings);
		imageButtonSettings.setOnClickListener(this);

		// On tablets the text button also opens settings. On phones it is only styled and receives
		// no click listener, so only imageButtonSettings reacts there.
		if (!isPhone) {
			buttonSettings = (Button)findViewById(R.id.activity_show_selected_appliance_button_settings);
			buttonSettings.setOnClickListener(this);
			CandyUIUtility.setFont(buttonSettings, this);
		} else {
			buttonSettings = (Button)findViewById(R.id.activity_show_selected_appliance_button_settings);
			CandyUIUtility.setFont(buttonSettings, this);
		}

		viewStopContainer = findViewById(R.id.activity_oven_00_active_stop_container);
		// The stop button stays hidden until updateOvenStatus finds the oven active and writable.
		viewStopContainer.setVisibility(View.GONE);

		imgBtnStop = findViewById(R.id.activity_oven_00_active_imagebutton_stop);
		imgBtnStop.setOnClickListener(this);

		lblStop = findViewById(R.id.activity_oven_00_active_lbl_stop);
		CandyUIUtility.setFont(lblStop, this);

		cntReadonlyButton = findViewById(R.id.activity_oven_00_active_readonly_container);
		cntReadonlyButton.setOnClickListener(this);

		lblReadOnly = (TextView) findViewById(R.id.activity_oven_00_active_lbl_readonly);
		CandyUIUtility.setFont(lblReadOnly, this);

		viewBubbleContainer = this.findViewById(R.id.activity_oven_00_status_active_bubble_container);


		imgIconBg = (ImageView) this.findViewById(R.id.activity_oven_00_active_image_program_icon_bg);
		imgIcon = (ImageView) this.findViewById(R.id.activity_oven_00_active_image_program_icon);

		lblProgramName = (TextView) findViewById(R.id.activity_oven_00_active_lbl_program_name);
		CandyUIUtility.setFont(lblProgramName, this);

		lblTargetTemperature = (TextView) findViewById(R.id.activity_oven_00_active_lbl_program_target_temperature);
		CandyUIUtility.setFontBold(lblTargetTemperature, this);

		lblProgramEta = (TextView) findViewById(R.id.activity_oven_00_active_lbl_program_eta);
		CandyUIUtility.setFontBold(lblProgramEta, this);
		// The ETA label starts hidden. refreshUIWithProgramAndCommand may set its text, but
		// nothing in this class makes it visible.
		lblProgramEta.setVisibility(View.GONE);



		imgButtonBack = (ImageButton) findViewById(R.id.activity_show_selected_oven_imagebutton_back);
		imgButtonBack.setOnClickListener(this);
		lblBack = (TextView) findViewById(R.id.activity_show_selected_oven_text_back);
		if (!Utility.isPhone(this)){
			CandyUIUtility.setFontBackButton(lblBack, this);
		}

		// This uses the same id as cntReadonlyButton, so both fields point to one view.
		// updateOvenStatus toggles it, and onClick opens the readonly popup from it.
		viewReadonly = findViewById(R.id.activity_oven_00_active_readonly_container);
		viewOffline = findViewById(R.id.activity_oven_00_active_offline_container);
		txtOffline = findViewById(R.id.activity_oven_00_active_lbl_offline);
		CandyUIUtility.setFont(txtOffline, this);
		viewSearching = findViewById(R.id.activity_oven_00_active_searching_container);

		CandyUIUtility.initEnergy(this, false);

		btnResearch = findViewById(R.id.researchButton);
		btnResearch.setOnClickListener(this);

		popupCntainer = findViewById(R.id.oven_readonly_popup_container);
		popupCntainer.setOnClickListener(this);

		popupCloseButton = findViewById(R.id.oven_readonly_popup_close_button);
		popupCloseButton.setOnClickListener(this);
		CandyUIUtility.setFont(popupCloseButton, this);

		txtReadonly = findViewById(R.id.oven_readonly_popup_text);
		CandyUIUtility.setFont(txtReadonly, this);

		imgReadonlyMove = findViewById(R.id.oven_readonly_popup_image);

		txtSecondRowText = findViewById(R.id.activity_oven_00_active_bouble_2st_row_text);
		CandyUIUtility.setFont(txtSecondRowText, this);

		buttonCam = findViewById(R.id.webcam_button);
		// The camera button is wired and shown only for JFF ovens or in demo mode, and images for
		// the oven's MAC address are prefetched ahead of a tap.
		if (oven.isJFF() || CandyApplication.isDemo(this)){
			buttonCam.setOnClickListener(this);
			CandyS3Manager.prefetch(this, oven.getMacAddress());
			buttonCam.setVisibility(View.VISIBLE);
		} else buttonCam.setVisibility(View.GONE);

// ---- Meat Probe ---------------------------------------------------

		viewMeatProbe = findViewById(R.id.activity_oven_00_active_meatprobe_container);
		viewMeatProbe.setOnClickListener(this);

		lblMeatProbe = findViewById(R.id.activity_oven_00_active_lbl_meatprobe);
		CandyUIUtility.setFont(lblMeatProbe, this);

		// The special interface type, matched ignoring case, swaps the readonly popup's text and
		// picture. Picasso loads the drawable without a fade.
		if (oven.interfaceType != null && oven.interfaceType.equalsIgnoreCase("bitron")){
			txtReadonly.setText(R.string.OVEN_BITRON_READONLY_INFO);
			Picasso.with(this).load(R.drawable.readonly_oven_bitron).noFade().into(imgReadonlyMove);
		}
	}

	/* ***************************************************************************
	 *
	 *                              状态
	 *
	 * ****************************************************************************  */

	@Override
	protected void onResume() {
		super.onResume();

		if (oven != null) {
			// The three delegates registered here are removed in onStop, so callbacks reach this
			// screen only while it is started.
			oven.registerStatusDelegate(this);
			oven.registerCommandsExecutionDelegate(this);
			oven.registerFoundStatusDelegate(this);
		}
		// Redraws at once so the screen reflects the model's current state without waiting for the
		// next callback.
		this.updateOvenStatus();
	}

	@Override
	protected void onStop() {
		super.onStop();

		if (oven != null) {
			// Each deregistration must pair with a registration in onResume, so the model does not
			// keep calling a stopped activity.
			oven.deregisterStatusDelegate(this);
			oven.deregisterCommandsExecutionDelegate(this);
			oven.deregisterFoundStatusDelegate(this);
		}
	}

	//region Oven Status

	@Override
	public void onStatusUpdateFailed(Throwable error) {
	}

	//endregion

	private void updateOvenStatus ()
	{
		// The states are checked in order: offline, then searching, then online. The first two
		// return early, so the active, readonly and meat-probe logic below runs only when the oven
		// is online.
		if (oven.offline) {
			viewMenuContainer.setVisibility(View.GONE);
			viewBubbleContainer.setVisibility(View.GONE);
			viewStopContainer.setVisibility(View.GONE);
			viewReadonly.setVisibility(View.GONE);
			viewSearching.setVisibility(View.GONE);
			viewSettingContainer.setVisibility(View.VISIBLE);
			viewOffline.setVisibility(View.VISIBLE);
			return;
		} else
		if (oven.isSearching()) {
			viewOffline.setVisibility(View.GONE);
			viewMenuContainer.setVisibility(View.GONE);
			viewBubbleContainer.setVisibility(View.GONE);
			viewStopContainer.setVisibility(View.GONE);
			viewReadonly.setVisibility(View.GONE);
			viewSettingContainer.setVisibility(View.VISIBLE);
			viewSearching.setVisibility(View.VISIBLE);
			return;
		}
		else {
			viewOffline.setVisibility(View.GONE);
			viewSearching.setVisibility(View.GONE);
			viewSettingContainer.setVisibility(View.VISIBLE);
		}

		if (oven.active) {
			// A readonly oven gets INVISIBLE rather than GONE, so the stop area keeps its layout
			// space but cannot be tapped.
			if (oven.readonly)
				viewStopContainer.setVisibility(View.INVISIBLE);
			else
				viewStopContainer.setVisibility(View.VISIBLE);

			viewMenuContainer.setVisibility(View.INVISIBLE);
			viewBubbleContainer.setVisibility(View.VISIBLE);

			// A non-null localization key means a local sequence is running. In that case the
			// sequence name replaces the program name written by refreshUIWithProgram.
			final CandyOvenProgram program = oven.currentProgram();
			final String programName = oven.currentSequenceLocalizationKey();
			if (programName != null) {

				// This has to run before the name is set below. It writes the icon and
				// temperature, and it may also write a program or delay name that the next line
				// then overwrites.
				refreshUIWithProgram(program);

				// local sequence
				lblProgramName.setText(programName);

				// During preheat the label shows only the preheat text. Otherwise it shows the
				// name with the target divided by 10, so "2000" becomes "<name> 200°" and integer
				// division drops any remainder, so "1855" gives 185.
				if (oven.isExecutingPreHeat()) {
					lblTargetTemperature.setText(CandyStringUtility.localizedPrograName("OVEN_PRE_HEAT", this));
					lblTargetTemperature.setVisibility(View.VISIBLE);
				} else {
					String name = CandyStringUtility.localizedPrograName(program.name, this);
					int tempAsInt = CandyStringUtility.intValue(oven.targetTemperature);
					int temp = tempAsInt /10;
					String tempAsString = String.valueOf(temp) + "°";
					lblTargetTemperature.setText(name + " " + tempAsString);
					lblTargetTemperature.setVisibility(View.VISIBLE);
				}
			}


			else if (program != null) {
				refreshUIWithProgram(program);
			}
			else if (oven.delay > 0) {
				Drawable img = getResources().getDrawable(R.drawable.orologio_w);
				imgIcon.setImageDrawable(img);
				if (oven.targetStep != null && oven.targetStep.length()>0) {
					if (oven.interfaceType != null && oven.interfaceType.equalsIgnoreCase("bitron") ){
						lblTargetTemperature.setText("L"+oven.targetStep);
						lblTargetTemperature.setVisibility(View.VISIBLE);
					} else {
						lblTargetTemperature.setText(oven.targetStep);
						lblTargetTemperature.setVisibility(View.VISIBLE);
					}
				}
				else if (oven.targetTemperature != null) {
					int temp = CandyStringUtility.intValue(oven.targetTemperature);
					temp /= 10;
					String tem = String.valueOf(temp);

					lblTargetTemperature.setText(tem + "°");
					lblTargetTemperature.setVisibility(View.VISIBLE);
				}

				if (program != null) {
					if (program.isPyro()) {
						String temp = getPyroTemp();
						lblTargetTemperature.setText(temp + "");
						lblTargetTemperature.setVisibility(View.VISIBLE);
					}
				}

				if (oven.delay > 0) {
					Drawable imgs = getResources().getDrawable(R.drawable.orologio_w);
					imgIcon.setImageDrawable(imgs);
					// The delay branch replaces the name with the localized "starting in" text
					// built from formattedDelay and hides the temperature label.
					lblProgramName.setText(CandyStringUtility.internationalize(this, R.string.OV_STARTING_IN, new String[]{oven.formattedDelay()}));
					lblTargetTemperature.setVisibility(View.INVISIBLE);
				}
				lblProgramEta.setVisibility(View.GONE);
			}
			// The second-row text for meat probe and door lock is refreshed for every active
			// state, whichever branch above ran.
			updateMeatProbeMess();
		} else {
			// When idle, a readonly oven keeps the menu area but makes it invisible, so the
			// program buttons cannot be reached.
			if (oven.readonly)
				viewMenuContainer.setVisibility(View.INVISIBLE);
			else
				viewMenuContainer.setVisibility(View.VISIBLE);

			viewBubbleContainer.setVisibility(View.GONE);
			viewStopContainer.setVisibility(View.GONE);
		}

		viewReadonly.setVisibility(oven.readonly ? View.VISIBLE : View.INVISIBLE);

		// This runs after the active and idle branches, so it wins over them. A writable oven with
		// a meat probe shows the probe view and hides both the stop button and the menu that were
		// just set.
		if (oven.readonly) {
			viewMeatProbe.setVisibility(View.GONE);
		}
		else if (oven.meatProbe) {
			viewMeatProbe.setVisibility(View.VISIBLE);
			viewStopContainer.setVisibility(View.GONE);
			viewMenuContainer.setVisibility(View.GONE);
		}
		else {
			viewMeatProbe.setVisibility(View.GONE);
		}

		// The settings label depends on active and doorlocked, so it is refreshed on every pass
		// that gets past the offline and searching checks.
		updateApplianceLabel();
	}

	private String getPyroTemp(){
		// The threshold is 90*60 = 5400. A timeProg of 5400 gives the eco level and 5401 gives the
		// super level.
		int timeProg = oven.timeProg;
		String pyroString;
		if (timeProg <= 90*60){
			//eco
			pyroString = getString(R.string.OVEN_PYRO_LEVEL_ECO);
		} else pyroString = getString(R.string.OVEN_PYRO_LEVEL_SUPER);
		// The result starts with " - ", and callers use it as the whole temperature label.
		return " - "+pyroString ;
	}

	private void updateApplianceLabel() {
		// The door-locked suffix is added only when the oven is not active. An active oven always
		// shows the plain label.
		if (oven.active)
			buttonSettings.setText(R.string.GEN_OVEN);
		else if (oven.doorlocked) {
			String one = getString(R.string.GEN_OVEN);
			String two = getString(R.string.OV_DOOR_LOCKED);
			String text = one +" - "+two;

			buttonSettings.setText(text);
		}
		else
			buttonSettings.setText(R.string.GEN_OVEN);
	}

	private void updateMeatProbeMess ()
	{
		// Builds the probe text and the lock text joined by " - ". For example, meatProbeTempRead
		// 65 with the door locked gives "<probe> 65° - <locked>". With neither flag set the row is
		// hidden.
		final boolean visible = oven.meatProbe || oven.doorlocked;
		String msg = "";
		if (oven.meatProbe) msg = getString(R.string.OV_MEAT_PROBE) + " " + oven.meatProbeTempRead + "°";
		if (oven.doorlocked) {
			if (!TextUtils.isEmpty(msg)) msg += " - ";
			msg += getString(R.string.OV_DOOR_LOCKED);
		}

		if (visible) {
			txtSecondRowText.setVisibility(View.VISIBLE);
			txtSecondRowText.setText(msg);
		}
		else
			txtSecondRowText.setVisibility(View.GONE);
	}

	private void refreshUIWithProgram(final CandyOvenProgram prog) {
		// Passes a null command. The command parameter is not read in the method it calls.
		refreshUIWithProgramAndCommand(prog,null);
	}

	/**
	 * Each later step overwrites the label from an earlier one: the program's default temperature,
	 * then targetStep or targetTemperature, then the pyro level, and finally the delay text.
	 */
	private void refreshUIWithProgramAndCommand(final CandyOvenProgram prog, CandyOvenCommand com) {
		if (prog != null) {
			String name = CandyStringUtility.localizedPrograName(prog.name,this);
			// Falls back to the raw program name when no localized string is found.
			if (TextUtils.isEmpty(name)) name = prog.name;
			lblProgramName.setText(name);
			lblTargetTemperature.setText(prog.defaultTemperature);
			lblTargetTemperature.setVisibility(View.VISIBLE);
		}
		// The icon is looked up by the program's iconName with the "_w" suffix added.
		Drawable img = CandyUIUtility.getDrawableWithString(prog.iconName, this, "_w");
		imgIcon.setImageDrawable(img);

		if (oven.targetStep != null && oven.targetStep.length()>0) {
			if (oven.interfaceType != null && oven.interfaceType.equalsIgnoreCase("bitron") ){
				lblTargetTemperature.setText("L"+oven.targetStep);
				lblTargetTemperature.setVisibility(View.VISIBLE);
			} else {
				lblTargetTemperature.setText(oven.targetStep);
				lblTargetTemperature.setVisibility(View.VISIBLE);
			}
		}
		else if (oven.targetTemperature != null) {
			int temp = CandyStringUtility.intValue(oven.targetTemperature);
			// Outside demo mode the raw value is divided by 10, so "1800" shows as 180°. In demo
			// mode it is shown as read.
			if (!CandyApplication.isDemo(this)) temp/=10;
			String tem = String.valueOf(temp);
			lblTargetTemperature.setText(tem + "°");
			lblTargetTemperature.setVisibility(View.VISIBLE);
		}

		if (prog != null && prog.isPyro()){
			String temp = getPyroTemp();
			lblTargetTemperature.setText(temp+"");
			lblTargetTemperature.setVisibility(View.VISIBLE);
		}

		// The ETA text is written only for a positive remainingTime other than 65535.
		if (oven.remainingTime > 0 && oven.remainingTime != 65535){
			String timeRemain = DateTimeUtility.humanRemainingTimeOven(oven.remainingTime);
			lblProgramEta.setText("Eta: "+timeRemain);
		}

		// A pending delay wins over the program display. It shows the clock icon and the "starting
		// in" text and hides the temperature.
		if (oven.delay > 0) {
			Drawable imgs = getResources().getDrawable(R.drawable.orologio_w);
			imgIcon.setImageDrawable(imgs);
			lblProgramName.setText(CandyStringUtility.internationalize(this, R.string.OV_STARTING_IN, new String[]{oven.formattedDelay()}));
			lblTargetTemperature.setVisibility(View.INVISIBLE);
		}
		else if (!(oven.recipeId == null || oven.recipeId.equals("0")) ) {
			if (oven.recipeId != null && !oven.recipeId.equals("0")) {
			}
		}
		lblProgramEta.setVisibility(View.GONE);
	}


	/* ***************************************************************************
	 *
	 *                              操作
	 *
	 * ****************************************************************************  */

	@Override
	public void onClick (View view)
	{
		// The base class handles its shared views first. The branches below then match the clicked
		// view by identity, and at most one of them runs.
		super.onClick(view);

		if (view == imageButtonQuickstart) {
			showQuickStart();
		}

		else if (view == imageButtonAlacarte) {
			showALaCarte();
		}

		else if (view == imgBtnStop) {
			// The stop command is enqueued 1000 ms after the wait dialog appears. TimerTask runs
			// on the timer's own thread, so the enqueue is posted back to the UI thread. The
			// dialog is closed by onCommandSendSuccessful for stop commands or by
			// onCommandSendFailure.
			pd = CandyUIUtility.showWaitProgress(this,getString(R.string.GEN_WAIT));
			pd.show();
			final Timer t = new Timer();
			t.schedule(new TimerTask() {
				public void run() {
					runOnUiThread(new Runnable() {
									  @Override
									  public void run() {
										  CandyOvenCommand cmd = CandyOvenCommand.stop();
										  oven.enqueueCommand(cmd);
									  }
								  });
				}
			}, 1000 );

			return;
		}

		else if (view == imageButtonSettings || view == buttonSettings) {
			// The oven's settings map is passed as a serializable extra under
			// "SETTINGS_APPLIANCE_KEY". detectPhone picks the phone or tablet activity class.
			HashMap<String,String> params = oven.getSettingsInfo();
			Bundle bundle = new Bundle();
			bundle.putSerializable("SETTINGS_APPLIANCE_KEY", params);
			Intent settings = new Intent(getApplicationContext(), Utility.detectPhone(APP_02_SettingsActivity.class, APP_02_SettingsActivityPhone.class, this));
			settings.putExtras(bundle);
			startActivity(settings);
			overridePendingTransition(0, 0);
		}

		else if (view == imgButtonBack) {
			finish();
			overridePendingTransition(0, 0);
		}

		else if (view == imageButtonMyFav) {
			// This local Intent is named oven and hides the oven field inside this branch only.
			Intent oven = new Intent(getApplicationContext(), Utility.detectPhone(OVEN_03_FavoritesOven.class, OVEN_03_FavoritesOvenPhone.class, this));
			startActivity(oven);
			overridePendingTransition(0, 0);
		}

		else if (view == btnResearch) {
			// A new search starts only when the oven is offline and not already searching, so
			// repeated taps do not start overlapping searches.
			if (oven != null && oven.offline && ! oven.isSearching()) {
				oven.searchAppliance();
			}
		}

		else if (view == cntReadonlyButton) {
			showReadonlyPopup();

		} else if (view == popupCloseButton) {
			closeReadonlyPopup();
		}

		else if (view == buttonCam) {
			showJFFImage();

		}
		else if (view == viewMeatProbe) {
			// Tapping the meat-probe view only shows a disclaimer popup and sends no command.
			CandyUIUtility.showNaivePopup(R.string.app_name, R.string.OV_MEAT_PROBE_READONLY_DISCLAIMER,
					R.string.GEN_OK, this);
		}
	}

	private void showQuickStart() {
		// Like the other screen launches here, this picks the phone or tablet class and turns off
		// the transition animation.
		final Intent showIntent = new Intent(getApplicationContext(), Utility.detectPhone(OVEN_02_QuickStartOven.class, OVEN_02_QuickStartOvenPhone.class, this));
		startActivity(showIntent);
		overridePendingTransition(0, 0);
	}

	private void showALaCarte() {
		final Intent showIntent = new Intent(getApplicationContext(), Utility.detectPhone(OVEN_01_ALaCarteOven.class, OVEN_01_ALaCarteOvenPhone.class, this));
		startActivity(showIntent);
		overridePendingTransition(0, 0);
	}


	@Override
	public void onCommandSendFailure(Throwable error, JSONObject jsonObject, CandyCommand command) {
		// A failed send only closes the wait dialog and leaves the oven model and the screen
		// unchanged.
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
			pd = null;
		}
	}

	@Override
	public void onCommandSendSuccessful(JSONObject jsonObject, CandyCommand command) {
		// For a stop command, this closes the dialog, applies the command to the model and
		// redraws.
		if (command.stop) {
			if (pd != null && pd.isShowing()) {
				pd.dismiss();
				pd = null;
			}
			oven.updateWithCommand(command);
			updateOvenStatus();
		}
		else   {
			// For other commands, timeProg is reset to 0 before the command is applied. Only a
			// sequence of two or more steps whose command was flagged willSchedule in heatClosed
			// is then sent to the server, without a progress signal.
			oven.timeProg = 0;
			oven.updateWithCommand(command);
			updateOvenStatus();
			if (oven.enqueuedSequence != null){
				if (oven.enqueuedSequence.size() > 1){
					if (((CandyOvenCommand)command).willSchedule){
						sendSequenceToServer(false);
					}
				}
			}
		}
	}

	//region FragmentErrorInterface

	@Override
	public void closeError(ErrorsFragment errorsFragment) {

		// Removes the given error fragment in its own transaction.
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.remove(errorsFragment);
		fragmentTransaction.commit();
	}

	//endregion

	//region CandyApplianceStatusUpdateInterface

	@Override
	public void onStatusUpdated() {
		// Redraws first. Messages are handled only when handleErrorPresence reports zero errors,
		// so errors take priority, and the error counter is updated either way.
		updateOvenStatus();
		final int errors = handleErrorPresence();
		if (errors == 0)
			handleMessagePresence();
		updateErrorCounter();
	}
	//endregion

	//region CandyApplianceFoundStatusInterface

	@Override
	public void onStatusApplianceChanged(String applianceStatus) {
		// The redraw is posted to the UI thread because Android views may only be changed from
		// that thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				updateOvenStatus();
			}
		});
	}

	//endregion

	@Override
	public void onBackPressed()
	{
		// Behaves like the back button: finishes without a transition animation.
		finish();
		overridePendingTransition(0, 0);
	}

	/* ***************************************************************************
	 *
	 *                              readonly
	 *
	 * ****************************************************************************  */

	private void closeReadonlyPopup ()
	{
		// The readonly popup is opened and closed only by changing its visibility, so no state is
		// kept between openings.
		popupCntainer.setVisibility(View.GONE);
	}

	private void showReadonlyPopup ()
	{
		popupCntainer.setVisibility(View.VISIBLE);
	}

	/* ***************************************************************************
	 *
	 *                              jff
	 *
	 * ****************************************************************************  */

	private void showJFFImage () {
		// The camera viewer opens only when internet is available. Otherwise the method returns
		// without doing anything.
		if (!CandyNetworkUtility.isInternetAvailable(this, true))
			return;

		Intent camViewer = new Intent(getApplicationContext(), Utility.detectPhone(JFFCamViewerActivity.class, JFFCamViewerActivityPhone.class, this));
		String address = oven.getMacAddress();
		// Demo mode passes an empty string as the "mac.address" extra instead of the oven's
		// address.
		if (CandyApplication.isDemo(this)) address = "";
		camViewer.putExtra("mac.address", address);
		startActivity(camViewer);
		overridePendingTransition(0, 0);
	}

	@Override
	public void heatClosed(boolean start, MessagesFragment fragment) {
		super.heatClosed(start, fragment);
		// Closing without starting cancels the enqueued sequence, and nothing is sent.
		if (!start) {
			oven.cancelSequence();
			return;
		}
		// On the local network, only the first step is sent as a start command with no delay and
		// recipe step 1. willSchedule is set so that onCommandSendSuccessful later hands a
		// multi-step sequence to the server. Off the local network, the whole sequence goes to the
		// server with a progress signal.
		if (CandyNetworkUtility.isLocalNetwork(this)) {
			CandyOvenStep step = oven.enqueuedSequence.get(0);
			CandyOvenProgram program = step.getProgram();

			CandyOvenCommand command = new CandyOvenCommand(program);
			command.start = true;
			command.delay = 0;
			command.recipeId =oven.enqueuedSequence.getRecipeId();
			command.recipeStep = 1;
			command.temperature = step.getTemp();
			command.duration = step.getDuration();
			command.isPreheat = false;
			command.willSchedule = true;
			oven.enqueueCommand(command);
		} else sendSequenceToServer(true);
	}


	private void sendSequenceToServer(final boolean signalProgress){
		// The session token is checked first. If it is valid, the full enqueued sequence is
		// scheduled starting at index 0 with this activity as delegate. If not, the unauthorized
		// handler runs and nothing is scheduled.
		CandyNetworkUtility.checkToken(OVEN_00_ShowSelectedOven.this,
				new Runnable() {
					@Override
					public void run() {
						scheduler.scheduleSequence(oven.enqueuedSequence, 0,
								signalProgress, OVEN_00_ShowSelectedOven.this, oven);
					}
				},
				new Runnable() {
					@Override
					public void run() {
						CandyNetworkUtility.handleUnauthorized(OVEN_00_ShowSelectedOven.this);
					}
				});
	}

	@Override
	public void onScheduleSuccessfull() {
		// Off the local network, the model is updated from the first step as if a start command
		// had run. The temperature is scaled up by 10, so 180 becomes "1800", which
		// updateOvenStatus divides back to 180°. The recipe id is "ALC_" plus alcSequenceId.
		if (!CandyNetworkUtility.isLocalNetwork(OVEN_00_ShowSelectedOven.this)) {
			CandyOvenStep step = oven.enqueuedSequence.get(0);
			CandyOvenProgram program = step.getProgram();
			CandyOvenProgram equiv = oven.getProgramWithNameOrEquivalent(program);
			CandyOvenCommand cmd = new CandyOvenCommand(equiv);
			cmd.duration = step.getDuration();
			cmd.temperature = "" + step.getTempAsInt() * 10;
			cmd.recipeId = "ALC_" + step.alcSequenceId;
			cmd.recipeStep = 1;
			cmd.start = true;
			oven.updateWithCommand(cmd);
			// The model is flagged to skip updates and then asked to resume them after a delay, so
			// the state just written is not replaced straight away.
			oven.skipUpdates = true;
			oven.reactivateUpdatesAfterDelay();
			Log.e("oven", "skip updates");
		}
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
			pd = null;
		}
	}

	@Override
	public void onScheduleFail(Exception e) {
		// A failed schedule closes the wait dialog and cancels the enqueued sequence, so the oven
		// model holds no half-started sequence.
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
			pd = null;
		}
		oven.cancelSequence();
	}
}
