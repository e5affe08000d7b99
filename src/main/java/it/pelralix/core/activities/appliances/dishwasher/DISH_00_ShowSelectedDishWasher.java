/*
 * Shows the live state of the selected dishwasher and lets the user open program screens, stop a
 * running program, open settings, view tab options and search again when offline. onCreate reads
 * the dishwasher from the shared data manager and builds the views through initUI. onResume
 * registers this activity for status and command callbacks, and onStop deregisters it. Status
 * callbacks lead to updateDishWasherStatus, which picks the offline, searching, active or idle
 * layout and fills the program bubble through refreshUIWithProgramAndCommand. Stop and open-door
 * commands are enqueued one second after a wait dialog appears, and the command callbacks dismiss
 * that dialog.
 */
package it.pelralix.core.activities.appliances.dishwasher;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.Picasso;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyApplianceStatusFragmentActivity;
import it.pelralix.core.activities.appliances.MessagesFragment;
import it.pelralix.core.appliances.APP_02_SettingsActivity;
import it.pelralix.core.appliances.APP_02_SettingsActivityPhone;
import it.pelralix.core.classes.DishWasherRemotelyStoppedException;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.demo.DemoChooserPresenter;
import it.pelralix.core.home.models.NavigationRoute;
import it.pelralix.core.home.ui.navigation.HomeNavigationFragment;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface;
import it.pelralix.core.models.appliances.CandyDishWasher;
import it.pelralix.core.models.appliances.CandyMessage;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyDishWasherCommand;
import it.pelralix.core.models.programs.CandyDishWasherProgram;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Activity that is its own click listener and the delegate for the dishwasher's status, command
 * and search callbacks; the Phone subclass keeps all of this and only adds phone artwork.
 */
public class DISH_00_ShowSelectedDishWasher extends CandyApplianceStatusFragmentActivity implements View.OnClickListener, CandyApplianceStatusUpdateInterface, CandyApplianceCommandsExecutionInterface, CandyApplianceFoundStatusInterface, DemoChooserPresenter.DemoChooserPresenterInterface {

	/**
	 * Read once in onCreate; initUI and the status methods use it without null checks because
	 * onCreate finishes the activity before initUI when it is missing.
	 */
	private CandyDishWasher dishwasher;


    private DrawerLayout drawerLayout;

	/**
	 * Wait dialog shown while a stop or open-door command is pending; both command callbacks
	 * dismiss it and reset the field to null.
	 */
	private ProgressDialog pd;

    private View viewSearching;
    private View viewMenuContainer;
	private View viewBubbleContainer;
	private ImageButton btnResearch;
	private View viewSettingContainer;
	private View viewReadonly;
	private View viewStopContainer;
	private View viewOffline;
	private TextView lblProgramCode;
	private TextView lblProgramPhase;
	private TextView lblProgramEta;

	private TextView lblProgramName;
	private TextView lblTargetTemperature;
	private TextView lblBack;
	private ImageButton imgBtnStop;
	private ImageView imgIconBg;
	private ImageView imgIcon;
	private TextView lblProgramNameIcon;
	private TextView lblStop;

	private ImageButton imageButtonBack;
	private ImageButton imageButtonQuickstart;
	private ImageButton imageButtonAlacarte;
	private ImageButton imageButtonMyFav;
	private TextView textQuick;
	private TextView textAlacarte;
	private TextView textMyFavourites;

	private ImageButton imageButtonSettings;
	private Button buttonSettings;

	private TextView txtReadonly;

	private TextView txtReadonlyLbl;

	private TextView txtOffline;



	private RelativeLayout popupCntainer;
	private ImageView imgReadonlyMove;
	private Button popupCloseButton;
	/**
	 * Phase label visibility, reset to false at the start of each refreshUIWithProgramAndCommand
	 * and set to true when a status phase or a delayed start is shown.
	 */
	private boolean phaseVis;
	private TextView actualOptionText;

	private View buttonShowTab;

    /**
     * Created anew on each showTabsDialog call, and only after the internet check passes.
     */
    private CandyDishwasherTabDialog tabsDialog;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_dishwasher_00_status);
        // Must run before initUI, which asks the model for the read-only image and the tab flag;
        // with no dishwasher the activity closes before any view is looked up.
        dishwasher = Utility.getSharedDataManager(this).getDishWasher();
        if (dishwasher == null)
        {
            finish();
            return;
        }
	    this.initUI();

        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.navigation_fragment_container);
        if (navigationView != null) {
            // Returns true for any item without acting on it, so selections are consumed here
            // while routing is left to the navigation fragment added below.
            navigationView.setNavigationItemSelectedListener(item -> true);
        }

        // The tag lookup avoids adding a second navigation fragment when the activity is recreated
        // and the fragment manager has already restored the earlier one.
        if (getSupportFragmentManager().findFragmentByTag("TAG_NAV_FRAGMENT") == null) {
            HomeNavigationFragment navFragment = HomeNavigationFragment.newInstance(NavigationRoute.DISHWASHER);

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.navigation_fragment_container, navFragment, "TAG_NAV_FRAGMENT")
                    .commit();
        }
	}
	
	/**
	 * Gives the base status activity the model it works with.
	 */
	@Override
	public CandyAppliance getApplianceModel() {
		return this.dishwasher;
	}



	@SuppressWarnings("deprecation")
	@Override
	public void initUI() {
		super.initUI();
		// Phone and tablet layouts share this method; the flag decides whether the settings text
		// button gets a click listener and whether the back label gets its font.
		final boolean isPhone = Utility.isPhone(this);

		this.viewMenuContainer = this.findViewById(R.id.activity_show_selected_appliance_bobblecontainer);
		// Starts invisible; only updateDishWasherStatus shows it, and only when the dishwasher is
		// online, not searching, idle and not read-only.
		this.viewMenuContainer.setVisibility(View.INVISIBLE);
		
		this.imageButtonMyFav = (ImageButton) this.findViewById(R.id.activity_show_selected_appliance_imagebutton_myfavourites);
		this.imageButtonMyFav.setOnClickListener(this);
		this.imageButtonQuickstart = (ImageButton) this.findViewById(R.id.activity_show_selected_appliance_imagebutton_quickstart);
		this.imageButtonQuickstart.setOnClickListener(this);
		this.imageButtonAlacarte = (ImageButton) this.findViewById(R.id.activity_show_selected_appliance_imagebutton_alacarte);
		this.imageButtonAlacarte.setOnClickListener(this);
		

		this.textQuick = (TextView) this.findViewById(R.id.activity_show_selected_appliance_text_quickstart);
		CandyUIUtility.setFont(this.textQuick, this);

		this.textAlacarte = (TextView) this.findViewById(R.id.activity_show_selected_appliance_text_alacarte);
		CandyUIUtility.setFont(this.textAlacarte, this);
		
		this.textMyFavourites = (TextView) this.findViewById(R.id.activity_show_selected_appliance_text_myfavourites);
		CandyUIUtility.setFont(this.textMyFavourites, this);
		
		
		// BOTTOM	

		this.viewSettingContainer = this.findViewById(R.id.activity_dishwasher_00_settings_container);
		this.viewSettingContainer.setVisibility(View.GONE);
		
		this.imageButtonSettings = (ImageButton) this.findViewById(R.id.activity_show_selected_dishwasher_imagebutton_settings);
		this.imageButtonSettings.setOnClickListener(this);
		// On tablets both the icon and the text button open settings; on phones the text button
		// only gets its font and its clicks reach no branch in onClick.
		if (!isPhone) {
			this.buttonSettings = (Button) this.findViewById(R.id.activity_show_selected_dishwasher_button_settings);
			this.buttonSettings.setOnClickListener(this);
			CandyUIUtility.setFont(this.buttonSettings, this);
		} else {
			this.buttonSettings = (Button) this.findViewById(R.id.activity_show_selected_dishwasher_button_settings);
			CandyUIUtility.setFont(this.buttonSettings, this);
		}

	


		// STOP PROGRAM
		
		this.viewStopContainer = this.findViewById(R.id.activity_dishwasher_00_active_stop_container);
		// Stays hidden until updateDishWasherStatus sees a running program.
		this.viewStopContainer.setVisibility(View.GONE);
		
		this.imgBtnStop = (ImageButton) this.findViewById(R.id.activity_dishwasher_00_active_imagebutton_stop);
		this.imgBtnStop.setOnClickListener(this);

		this.lblStop = (TextView) this.findViewById(R.id.activity_dishwasher_00_active_lbl_stop);
		CandyUIUtility.setFont(this.lblStop, this);
		
		
		// STATUS
		
		this.viewBubbleContainer = this.findViewById(R.id.activity_dishwasher_00_status_active_bubble_container);
		
		this.imgIconBg = (ImageView) this.findViewById(R.id.activity_dishwasher_00_active_image_program_icon_bg);
		this.imgIcon = (ImageView) this.findViewById(R.id.activity_dishwasher_00_active_image_program_icon);
		this.lblProgramName = (TextView) this.findViewById(R.id.activity_dishwasher_00_active_lbl_program_name);
		CandyUIUtility.setFont(this.lblProgramName, this);
		
		
		this.lblProgramEta = (TextView) this.findViewById(R.id.activity_dishwasher_00_active_lbl_program_eta);
		CandyUIUtility.setFontBold(this.lblProgramEta, this);
		this.lblProgramPhase = (TextView) this.findViewById(R.id.activity_dishwasher_00_active_lbl_program_phase);
		CandyUIUtility.setFont(this.lblProgramPhase, this);
		
		this.lblProgramCode = (TextView) this.findViewById(R.id.activity_dishwasher_00_active_image_program_code);
		CandyUIUtility.setFont(this.lblProgramCode, this);
		// READONLY

		this.viewReadonly = this.findViewById(R.id.activity_dishwasher_00_active_readonly_container);
		// Tapping the read-only banner opens the explanatory popup; the close button hides it
		// again.
		this.viewReadonly.setOnClickListener(this);
		
		this.txtReadonlyLbl = (TextView) this.findViewById(R.id.activity_dishwasher_00_active_lbl_readonly);
		CandyUIUtility.setFont(this.txtReadonlyLbl, this);
		
		// OFFLINE
		
		this.viewOffline = this.findViewById(R.id.activity_dishwasher_00_active_offline_container);

        //searching
        this.viewSearching = this.findViewById(R.id.activity_dishwasher_00_active_searching_container);

		// BACK
		
		this.imageButtonBack = (ImageButton) this.findViewById(R.id.activity_show_selected_dishwasher_imagebutton_back);
		this.imageButtonBack.setOnClickListener(this);
		
		this.lblBack = (TextView) this.findViewById(R.id.activity_show_selected_dishwasher_text_back);
		if (!isPhone)
			CandyUIUtility.setFontBackButton(this.lblBack, this);
		
		CandyUIUtility.initEnergy(this, false);
		
		
		// RETRY BTN
		
		this.btnResearch = (ImageButton) this.findViewById(R.id.researchButton);
		this.btnResearch.setOnClickListener(this);
		
		
		this.txtOffline = (TextView) this.findViewById(R.id.activity_dishwasher_00_active_lbl_offline);
		CandyUIUtility.setFont(this.txtOffline, this);
		
		
		this.popupCntainer = (RelativeLayout) this.findViewById(R.id.washer_readonly_popup_container);
		this.popupCntainer.setOnClickListener(this);
		
		this.popupCloseButton = (Button) this.findViewById(R.id.washer_readonly_popup_close_button);
		this.popupCloseButton.setOnClickListener(this);
		CandyUIUtility.setFont(this.popupCloseButton, this);
		
		this.txtReadonly = (TextView) this.findViewById(R.id.washer_readonly_popup_text);
		CandyUIUtility.setFont(this.txtReadonly, this);
		
		
		this.imgReadonlyMove = (ImageView) this.findViewById(R.id.washer_readonly_popup_image);
		
		
		// The model supplies a drawable resource id, which Picasso loads into the popup image.
		int idImage = this.dishwasher.getReadonlyImage(this);
		Picasso.with(this).load(idImage).into(imgReadonlyMove);
		
		
		
		this.actualOptionText = (TextView) this.findViewById(R.id.actualOption);
		CandyUIUtility.setFont(this.actualOptionText, this);
		
		this.buttonShowTab = this.findViewById(R.id.show_tab_status);
		this.buttonShowTab.setOnClickListener(this);

		TextView tabTextView = (TextView) this.findViewById(R.id.show_tab_text);
		CandyUIUtility.setFont(tabTextView, this);
		
		// The tab button appears only when the model reports that tabs are supported.
		if (this.dishwasher.showTab()) {
			
			this.buttonShowTab.setVisibility(View.VISIBLE);
			
			
		}
		else {
			
			this.buttonShowTab.setVisibility(View.GONE);
		}
		
		
	}
		
	@Override
	protected void onResume() {
		super.onResume();
		
		// Callbacks are wanted only while the screen is in the foreground; the matching
		// deregistrations are in onStop.
		if (this.dishwasher != null) {
			this.dishwasher.registerStatusDelegate(this);
			this.dishwasher.registerCommandsExecutionDelegate(this);
			this.dishwasher.registerStatusDelegate(this);
		}
		
		// Draws the current state at once instead of waiting for the next status callback.
		this.updateDishWasherStatus();
		
		// Logs the page name together with the appliance serial number.
		FirebaseAnalyticsManager.INSTANCE.logPage(this, "wifi_home", this.getApplianceModel().serialNumber);
	}

	@Override
	protected void onStop() {

		// Stops callbacks once the screen is no longer visible, so later updates do not redraw a
		// hidden screen.
		this.dishwasher.deregisterStatusDelegate(this);
		this.dishwasher.deregisterCommandsExecutionDelegate(this);
		this.dishwasher.deregisterStatusDelegate(this);
	
		super.onStop();
	}
	
	/**
	 * Picks the layout by priority: offline first, then searching, then active or idle, and every
	 * branch leaves the settings container visible. Example: offline true with searching also true
	 * shows the offline layout, because that check returns first.
	 */
	private void updateDishWasherStatus() {
		
		if (this.dishwasher.offline == true) {
			
			this.viewOffline.setVisibility(View.VISIBLE);
			this.viewMenuContainer.setVisibility(View.GONE);
			this.viewBubbleContainer.setVisibility(View.GONE);
			this.viewStopContainer.setVisibility(View.GONE);
			this.viewReadonly.setVisibility(View.GONE);
			this.viewSettingContainer.setVisibility(View.VISIBLE);
			
			return;
		}

        if (this.dishwasher.isSearching()) {

            this.viewOffline.setVisibility(View.GONE);
            this.viewMenuContainer.setVisibility(View.GONE);
            this.viewBubbleContainer.setVisibility(View.GONE);
            this.viewStopContainer.setVisibility(View.GONE);
            this.viewReadonly.setVisibility(View.GONE);
            this.viewSettingContainer.setVisibility(View.VISIBLE);
            this.viewSearching.setVisibility(View.VISIBLE);
            return;
        }
		
		this.viewOffline.setVisibility(View.GONE);
		this.viewSettingContainer.setVisibility(View.VISIBLE);
		
		// While a program runs, read-only mode makes the stop button INVISIBLE rather than GONE so
		// it keeps its place; the bubble is filled only if the model returns a current program.
		if (dishwasher.active) {
			
			if (dishwasher.readonly) {
				
				this.viewStopContainer.setVisibility(View.INVISIBLE);				
			}
			else {
				
				this.viewStopContainer.setVisibility(View.VISIBLE);
			}
				
			this.viewMenuContainer.setVisibility(View.INVISIBLE);
			this.viewBubbleContainer.setVisibility(View.VISIBLE);
			CandyDishWasherProgram executing = this.dishwasher.currentProgram();
			
			if (executing != null)
					this.refreshUIWithProgram(executing);
		}
		else {
			
			// Idle: the program menu is offered only when the appliance accepts commands, and the
			// bubble and stop button are removed.
			if (dishwasher.readonly)
				this.viewMenuContainer.setVisibility(View.INVISIBLE);
			else
				this.viewMenuContainer.setVisibility(View.VISIBLE);
			
			this.viewBubbleContainer.setVisibility(View.GONE);
			this.viewStopContainer.setVisibility(View.GONE);
			
			
		}
		// The read-only banner depends only on the flag and is set after either branch.
		if (dishwasher.readonly)
			this.viewReadonly.setVisibility(View.VISIBLE); 
		else
			this.viewReadonly.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Passes a null command to the full refresh.
	 */
	private void refreshUIWithProgram(CandyDishWasherProgram prog) {
		this.refreshUIWithProgramAndCommand(prog, null);
	}

	/**
	 * Fills the bubble with name, code, phase, ETA, icon and the active options line. Example:
	 * status 3, remaining 45, delay 0, shouldHideETA 2 shows both phase and ETA; the same values
	 * with shouldHideETA 1 keep the phase and hide the ETA.
	 */
	private void refreshUIWithProgramAndCommand(CandyDishWasherProgram prog, CandyCommand optionalCommand) {
		String progName = prog.name;

		String stringLocali = CandyStringUtility.localizedPrograName(prog, this.dishwasher, this);
		
		this.lblProgramName.setText(stringLocali);
		this.lblProgramCode.setText(prog.code());

		
		boolean etaVisible = false;
		this.phaseVis = false;
		
		boolean showHour = false;
		
		// A zero status leaves the phase hidden unless the delay check below shows one.
		if (this.dishwasher.getStatus() != 0)
		{
			this.lblProgramPhase.setText(this.dishwasher.getWashingStatusString());
			this.phaseVis = true;
		}
		
		
		// Example: remaining 90 writes the ETA text and sets showHour; 0 or 0xFFFF leave the label
		// text unchanged and showHour false.
		if (this.dishwasher.getRemainingTime() > 0 && this.dishwasher.getRemainingTime() != 0xFFFF) {
			this.lblProgramEta.setText(this.dishwasher.remainingTimeString());
			showHour = true;
		}

		// Comes after the remaining-time check so a pending delayed start overwrites both the
		// phase and the ETA texts with delay information.
		if (this.dishwasher.getDelay() > 0) {
			this.lblProgramPhase.setText(R.string.GEN_DELAYED_START);
			this.lblProgramEta.setText(this.dishwasher.delayStartString());
			showHour = true;
			this.phaseVis = true;
		}
		
		
		// Any value below 2 hides the ETA even when the remaining time or the delay set showHour.
		if (this.dishwasher.shouldHideETA < 2)	
			showHour = false;
		
		if (showHour)
			etaVisible = true;
		
		if (etaVisible)
		{
			this.lblProgramEta.setVisibility(View.VISIBLE);
		}
		else
		{
			// INVISIBLE keeps the label's space, so the bubble layout does not shift between
			// updates.
			this.lblProgramEta.setVisibility(View.INVISIBLE);
		}
		
		if (this.phaseVis)
		{
			this.lblProgramPhase.setVisibility(View.VISIBLE);
		}
		else
		{
			this.lblProgramPhase.setVisibility(View.INVISIBLE);
		}
	

		// Picks the program icon by name with the "w" variant.
		Drawable mDrawable = CandyUIUtility.getDrawableWithString(prog.getIconName("w"), this, "");
		this.imgIcon.setImageDrawable(mDrawable);



		boolean usingTab = this.dishwasher.isUsingTab();
		boolean willOpenDoor = this.dishwasher.willOpenDoor();

		// Builds the options line: both flags give "USING TAB, WILL OPEN DOOR", one flag gives
		// only its own text, and neither flag empties and hides the label.
		StringBuilder builder = new StringBuilder();

		if (usingTab)
			builder.append("USING TAB");

		if (usingTab && willOpenDoor)
			builder.append(", ");

		if (willOpenDoor)
			builder.append("WILL OPEN DOOR");


		if (TextUtils.isEmpty(builder.toString()))
		{
			this.actualOptionText.setText("");
			this.actualOptionText.setVisibility(View.GONE);
		}
		else
		{
			this.actualOptionText.setText(builder.toString());
			this.actualOptionText.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onClick(View v) {
		// The base class sees every click first, then the branches below handle this screen's own
		// views.
		super.onClick(v);


		if (v == this.imageButtonQuickstart) {

			showQuickStart();
		}
		else if  (v == this.imgBtnStop) {

			// Shows the wait dialog at once, then a Timer thread enqueues the stop command one
			// second later through runOnUiThread; onCommandSendSuccessful or onCommandSendFailure
			// closes the dialog.
			this.pd = CandyUIUtility.showWaitProgress(this, getString(R.string.GEN_WAIT));
			this.pd.show();
			
			 TimerTask task = new TimerTask() {

			        @Override
			        public void run() {
			            // Make sure if it interacts with the UI that it's in the UI thread. 
			            DISH_00_ShowSelectedDishWasher.this.runOnUiThread(new Runnable() {
			            	

			                @Override
			                public void run() {
			                   

			                	CandyDishWasherCommand stopCmd = CandyDishWasherCommand.stop();
								dishwasher.enqueueCommand(stopCmd);
								
								
			                }
			            });
			        }
			    };

			    Timer t = new Timer();
			    t.schedule(task, 1000);
		}
		else if  ((v == this.imageButtonSettings) || (v == this.buttonSettings)) {

			
			
			// The settings map travels as a serializable extra under SETTINGS_APPLIANCE_KEY to the
			// phone or tablet settings activity chosen by detectPhone.
			HashMap<String, String> setts = this.dishwasher.getSettingsInfo();
			
			Bundle b = new Bundle();
			b.putSerializable("SETTINGS_APPLIANCE_KEY", setts);
			
			Intent i = new Intent(getApplicationContext(), Utility.detectPhone(APP_02_SettingsActivity.class, APP_02_SettingsActivityPhone.class, this));
			i.putExtras(b);
			this.startActivity(i);
			this.overridePendingTransition(0, 0);
			
			
		}
		else if  (v == this.imageButtonAlacarte)
		{
			showALaCarte();
		}
		else if  (v == this.imageButtonMyFav)
		{
			showMyfavourites();
		}

		else if (v ==  this.imageButtonBack) {
            // The on-screen back button opens the navigation drawer instead of leaving, unlike the
            // system back key.
            drawerLayout.openDrawer(GravityCompat.START);
		}
		else if (v == this.btnResearch)
		{
			// Starts a search only when the appliance is offline and not already searching, so
			// repeated taps do not start overlapping searches.
			if (this.dishwasher != null && this.dishwasher.offline && !this.dishwasher.isSearching())
			{
                this.dishwasher.searchAppliance();
			}
		}
		else if (v == this.viewReadonly) {
			
			showReadonlyPopup();
		}
		else if (v == this.popupCloseButton) {
			
			closeReadonlyPopup();
		}
		else if (v == this.buttonShowTab) {
			
			showTabsDialog();
		}


	}
	
	
	/**
	 * Quick start, à la carte and favourites each open the phone or tablet class chosen by
	 * detectPhone, with no extras and no transition animation.
	 */
	private void showQuickStart() {
		
		Intent i = new Intent(getApplicationContext(), Utility.detectPhone(DISH_02_QuickStartDishWasher.class, DISH_02_QuickStartDishWasherPhone.class, this));
		this.startActivity(i);
		this.overridePendingTransition(0, 0);
	}
	
	private void showALaCarte() {
		
		Intent i = new Intent(getApplicationContext(), Utility.detectPhone(DISH_01_ALaCarteDishWasher.class, DISH_01_ALaCarteDishWasherPhone.class, this));
		this.startActivity(i);
		this.overridePendingTransition(0, 0);
	}


	private void showMyfavourites() {

		Intent i = new Intent(getApplicationContext(), Utility.detectPhone(DISH_03_MyFavouritesDishWasher.class, DISH_03_MyFavouritesDishWasherPhone.class, this));
		this.startActivity(i);
		this.overridePendingTransition(0, 0);
	}
	
	
	/**
	 * Any successful command marks the dishwasher inactive locally and redraws at once, without
	 * waiting for the next status update.
	 */
	@Override
	public void onCommandSendSuccessful(JSONObject response, CandyCommand command) {
		

		if (this.pd != null && this.pd.isShowing()) {
			this.pd.dismiss();
			this.pd = null;
		}

		dishwasher.active = false;
		this.updateDishWasherStatus();
		
		return;
	}
	
	@Override
	public void onCommandSendFailure(Throwable throwable, JSONObject errorResponse, CandyCommand command) {		

		// The field is cleared after hiding, so the next command creates a fresh dialog.
		CandyUIUtility.hideWaitProgress(this, this.pd);
		this.pd = null;

		// A remote-stop failure shows a popup with the remaining stop time and skips the draining
		// check below.
		if (throwable instanceof DishWasherRemotelyStoppedException)
		{
			CandyUIUtility.showRemotelyStoppedDishWasherPopup(this.dishwasher.getRemainingStopTime(), this);
			return;
		}
		
		// Other failures pass the error response to the model's draining handler.
		CandyDishWasher.onDishwasherIsDraining(errorResponse, this);
	}

		
	
	// Status delegate
	
	@Override
	public void onStatusUpdated() {
		
		// Redraws first, shows messages only when handleErrorPresence returns 0, and updates the
		// error counter in every case.
		this.updateDishWasherStatus();

		if (this.handleErrorPresence() == 0)
		{
			this.handleMessagePresence();
		}

        this.updateErrorCounter();
		
	}
	
	
	@Override
	public void onStatusApplianceChanged(String status) {
	
		
		// The redraw is posted to the UI thread because it changes views; the status string is not
		// read.
		DISH_00_ShowSelectedDishWasher.this.runOnUiThread(new Runnable() {
		     public void run() {
		    	 
		    	 DISH_00_ShowSelectedDishWasher.this.updateDishWasherStatus();
		    
	    	    }
	    	  });
		

			
	}
	
	/**
	 * A failed update leaves the screen as it was.
	 */
	@Override
	public void onStatusUpdateFailed(Throwable t) {
	}
	
	/**
	 * Closes this screen with no transition animation.
	 */
	@Override
	public void onBackPressed() {
	    this.finish();
        overridePendingTransition(0, 0);
	}

	
	
	private void closeReadonlyPopup() {
		
			
		this.popupCntainer.setVisibility(View.GONE);
	}
	
	
	private void showReadonlyPopup() {
		
		
		this.popupCntainer.setVisibility(View.VISIBLE);
		
		
	}
	
	/**
	 * After the base class closes the message, shows the wait dialog and one second later enqueues
	 * the model's open-door command on the UI thread; the command callbacks dismiss the dialog.
	 */
	@Override
	public void closeMessageAndTumble(MessagesFragment msgFragment) {
		super.closeMessageAndTumble(msgFragment);


		this.pd = CandyUIUtility.showWaitProgress(this, getString(R.string.GEN_WAIT));
		this.pd.show();
		
		 TimerTask task = new TimerTask() {

		        @Override
		        public void run() {
		            // Make sure if it interacts with the UI that it's in the UI thread. 
		            DISH_00_ShowSelectedDishWasher.this.runOnUiThread(new Runnable() {
		            	

		                @Override
		                public void run() {
		                	
		                	CandyDishWasherCommand openDoorCmd = DISH_00_ShowSelectedDishWasher.this.dishwasher.getOpenDoor();
							DISH_00_ShowSelectedDishWasher.this.dishwasher.enqueueCommand(openDoorCmd);
							
							
		                }
		            });
		        }
		    };

		    Timer t = new Timer();
		    t.schedule(task, 1000);
		    
		
	}
	
	@Override
	public void closeMessage(MessagesFragment msgFragment, CandyMessage mess) {
		super.closeMessage(msgFragment, mess);
	
	}
	
	
	
	/**
	 * Returns without a dialog when the internet check fails; otherwise the dialog gets the
	 * appliance uid under APPLIANCE_UID and is shown with tag "1".
	 */
	private void showTabsDialog() {
		
		
		if (!CandyNetworkUtility.isInternetAvailable(this, true))
			return;
		
		this.tabsDialog = new CandyDishwasherTabDialog();
		Bundle args = new Bundle();
		args.putString("APPLIANCE_UID", this.dishwasher.uid);
		
		tabsDialog.setArguments(args);
		tabsDialog.show(getSupportFragmentManager(), "1");
		
	}

}
