/*
 * Runs a three-step guided flow that picks a dishwasher program from what the user loads and how
 * dirty it is, then starts it. Step 0 collects dropped items, with drag-and-drop bound only on
 * non-phone layouts; step 1 takes a soil level from four buttons; step 2 looks up a program from
 * the items and soil level on a timer thread and shows it with its option cells. From there the
 * user can start it now, start it with an hour delay, or toggle it as a favourite. Back and next
 * buttons move the shared step counter, and updateViewForStep redraws the containers for it.
 * Commands go to the shared dishwasher model, whose delegate callbacks (registered in onResume,
 * removed in onStop) hide the wait dialog and either save favourite options and close the screen
 * or show an error popup.
 */
package it.pelralix.core.activities.appliances.dishwasher;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyFragmentActivity;
import it.pelralix.core.activities.appliances.DelayStartFragment;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.DishWasherRemotelyStoppedException;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.customviews.CandyApplianceView;
import it.pelralix.core.customviews.CandyDishDroppableInterface;
import it.pelralix.core.customviews.CandyDishDroppableView;
import it.pelralix.core.customviews.CandyOptionDelegate;
import it.pelralix.core.customviews.CellDishWasherOption;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.interfaces.CandyFragmentDelayInterface;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyDishWasher;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyDishWasherCommand;
import it.pelralix.core.models.common.CandyDishWasherFavourite;
import it.pelralix.core.models.common.CandyDroppableItem;
import it.pelralix.core.models.common.CandyFavourite;
import it.pelralix.core.models.programs.CandyDishWasherProgram;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.persistence.CandyDishWasherALaCarteAccess;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class DISH_01_ALaCarteDishWasher extends CandyFragmentActivity implements View.OnClickListener, CandyOptionDelegate, CandyApplianceCommandsExecutionInterface,  CandyApplianceStatusUpdateInterface, CandyFragmentDelayInterface, CandyDishDroppableInterface {
	
	//DRAG&DROP DETAILS
	private LinearLayout scrollAppliance;
	/**
	 * Area holding the next button; its visibility, not the button's, is what the step logic and
	 * drop callbacks toggle.
	 */
	protected View nextContainer;
	private ImageButton imageButtonNext; 
	private TextView txtNext;
	
	/**
	 * Step indexes compared against the step field; the back button finishes the screen only when
	 * step equals 0.
	 */
	public static int STEP_1_SELECT_ITEMS = 0;
	public static int STEP_2_SELECT_DIRTY_LEVEL = 1; 
	public static int STEP_3_SELECT_PARAMETERS = 2;
	
	/**
	 * Option cells for the loaded program, rebuilt by updateOptions; a cell's index here is the
	 * position passed back to onSelectedOption.
	 */
	private ArrayList<CellDishWasherOption> cellOptions;


	
	//STEP
	private int step;
	
	//UI Controls for step 1 : select items
		private TextView tempMessContainer;
		//The timer for hiding the tempMessage container
		private Timer messHidingTimer;

	/**
	 * On phones this field stays null, so every use of it is guarded by a null check.
	 */
	private View step1Container;
	private TextView txtStep1Title;
	private CandyDishDroppableView dragDropDishwasher;

	//	-------------------------------------
	//UI Controls for step 2 : dirty value
	
	private View step2Container;
	private TextView txtStep2Title;
	
	private LinearLayout dirty1Container;
	private LinearLayout dirty2Container;
	private LinearLayout dirty3Container;
	private LinearLayout dirty4Container;
	
	private ImageButton imageButtonDirty1;
	private TextView textDirty1;
	private ImageButton imageButtonDirty2;
	private TextView textDirty2;
	private ImageButton imageButtonDirty3;
	private TextView textDirty3;
	private ImageButton imageButtonDirty4;
	private TextView textDirty4;
	
	//	-------------------------------------
	
	//	-------------------------------------
	//UI Controls for step 3 : dishwasher parameters
	
	private View paramsContainer;

	//The cover showing parameters after selecting dirty level
	private View step3Container;
	private TextView txtStep3Title;
	private TextView txtProgramCode;
	private ImageView iconProgram;
	private TextView txtProgramName;
	private TextView txtProgramDescr;
	private LinearLayout optionsContainer;
	private ImageButton imageButtonStart;
	private TextView textButtonStart;
	private ImageButton imageButtonDelay;
	private TextView textButtonDelay;
	//END parameters
	
	//	-------------------------------------
	
	//NAVIGATION BAR
	private ImageButton imageButtonBack;
	private TextView txtBack;

	/**
	 * Shared dishwasher model from the data manager; it receives commands and calls back this
	 * screen through the registered delegates.
	 */
	private CandyDishWasher dishwasher;
	/**
	 * Stays at -1 until one of the four dirty buttons sets it to 1 to 4; on step 1 a value of -1
	 * keeps the next area hidden.
	 */
	int soilLevel = -1;
	/**
	 * Matched program; null until getProgram finds one, and setFav, getCommand and programLoaded
	 * all read it without a null check.
	 */
	CandyDishWasherProgram prog = null;
	private boolean programIsFav;
	/**
	 * Saved favourite for the current program, if any; when it is non-null, a successful start
	 * rewrites its stored option parameters.
	 */
	private CandyFavourite currentFav;
	/**
	 * Wait dialog shared by the program lookup and command sending; each shows a new one and the
	 * callbacks hide it.
	 */
	private ProgressDialog pd;
	
	//FAVOURITES
	private ImageButton imageButtonSetFav;
	private ImageView imageFav;
	
	
	/**
	 * Loads the layout first so initUI can look up its views, and takes the dishwasher before any
	 * step logic runs.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dishwasher_01_alacarte);
		
		dishwasher = Utility.getSharedDataManager(this).getDishWasher();
		this.initUI();
		
	}
	
	protected void onStart() {
		
		super.onStart();
	}
	
	/**
	 * Registers this screen as command and status delegate each time it comes to the foreground,
	 * and logs the page view with the appliance serial number.
	 */
	protected void onResume() {
		super.onResume();
		
		dishwasher.registerCommandsExecutionDelegate(this);		
		dishwasher.registerStatusDelegate(this);
		dishwasher.registerStatusDelegate(this);
		
		FirebaseAnalyticsManager.INSTANCE.logPage(this, "dw_whats_inside", dishwasher.serialNumber);
	}

	/**
	 * Deregisters the delegates so a stopped screen no longer gets command results; this must stay
	 * paired with the registration in onResume.
	 */
	protected void onStop() {
		super.onStop();
		
		dishwasher.deregisterCommandsExecutionDelegate(this);
		dishwasher.deregisterStatusDelegate(this);
		dishwasher.deregisterStatusDelegate(this);
	}

	/**
	 * Binds every view and listener once; all later step and callback code assumes these fields
	 * are set.
	 */
	protected void initUI() {
		
		//APPLIANCES SCROLL
		boolean isPhone = Utility.isPhone(this);
		// On non-phone layouts the other inactive appliances are listed in a horizontal scroll.
		if (!isPhone) {
			
			this.scrollAppliance = (LinearLayout) this.findViewById(R.id.activity_nrlm_connectappliance_scroll_appliances_insertpoint);
			ArrayList<CandyApplianceView> applianceViews = CandyUIUtility.getInactiveAppliancesViews("dishwasher", this);
			for (CandyApplianceView anAV : applianceViews) {
				this.scrollAppliance.addView(anAV);
			}
			
			HorizontalScrollView scrollviewIcons = (HorizontalScrollView)findViewById(R.id.activity_dishwasher_01_quickstart_scroll_appliances);
			CandyUIUtility.hideScrollbar(scrollviewIcons);
			// Posted so the adjustment runs after the views have been laid out and have sizes.
			this.scrollAppliance.post(new Runnable() {
				@Override
				public void run() {
					CandyUIUtility.adjustAppliancesView(scrollAppliance, DISH_01_ALaCarteDishWasher.this);
				}
			});
		}
		//END SCROLLBAR
		
		/* navigation bar */
		this.imageButtonBack = (ImageButton) this.findViewById(R.id.activity_dishwasher_01_quickstart_imagebutton_back);
		this.imageButtonBack.setOnClickListener(this);
		this.txtBack = (TextView) this.findViewById(R.id.activity_dishwasher_01_quickstart_text_back);
		CandyUIUtility.setFontBackButton(this.txtBack, this);
		
		// 'next' area
		this.nextContainer = (View) this.findViewById(R.id.activity_dishwasher_01_quickstart_next_container);
		this.imageButtonNext = (ImageButton) this.findViewById(R.id.activity_dishwasher_01_quickstart_imagebutton_next); 
		this.imageButtonNext.setOnClickListener(this);
		
		this.txtNext = (TextView) this.findViewById(R.id.activity_dishwasher_01_quickstart_text_next);
		CandyUIUtility.setFontBackButton(this.txtNext, this);
		//END navigation bar
		

		
		//STEP 1
		this.step1Container = (View) this.findViewById(R.id.activity_dishwasher_01_step1_container);

		this.txtStep1Title =  (TextView) this.findViewById(R.id.activity_dishwasher_01_alacarte_step1_txt_title);
		CandyUIUtility.setFont(this.txtStep1Title, this);
		// The drop view is looked up only here, so on phones no item can be dropped and step 0
		// relies on the next button alone.
		if (!isPhone) {
			this.dragDropDishwasher = (CandyDishDroppableView) this.findViewById(R.id.activity_dishwasher_01_alacarte_step1_dragdrop_dish);
			 this.dragDropDishwasher.delegate = this;
		}



		this.step2Container = (View) this.findViewById(R.id.activity_dishwasher_01_step2_container);
		
		this.dirty1Container = (LinearLayout) this.findViewById(R.id.activity_dishwasher_01_alacarte_step2_dirty1_container);
		this.dirty2Container = (LinearLayout) this.findViewById(R.id.activity_dishwasher_01_alacarte_step2_dirty2_container);
		this.dirty3Container = (LinearLayout) this.findViewById(R.id.activity_dishwasher_01_alacarte_step2_dirty3_container);
		this.dirty4Container = (LinearLayout) this.findViewById(R.id.activity_dishwasher_01_alacarte_step2_dirty4_container);

		this.txtStep2Title =  (TextView) this.findViewById(R.id.activity_dishwasher_01_alacarte_step2_txt_title);
		CandyUIUtility.setFont(this.txtStep2Title, this);
		
		this.imageButtonDirty1  = (ImageButton)findViewById(R.id.activity_dishwasher_01_alacarte_step2_dirty1_imagebutton); 
		this.imageButtonDirty1.setOnClickListener(this);
		this.textDirty1 = (TextView)findViewById(R.id.activity_dishwasher_01_alacarte_step2_dirty1_text);
		CandyUIUtility.setFont(this.textDirty1, this);
		
		this.imageButtonDirty2  = (ImageButton)findViewById(R.id.activity_dishwasher_01_alacarte_step2_dirty2_imagebutton); 
		this.imageButtonDirty2.setOnClickListener(this);
		this.textDirty2 = (TextView)findViewById(R.id.activity_dishwasher_01_alacarte_step2_dirty2_text);
		CandyUIUtility.setFont(this.textDirty2, this);
		
		this.imageButtonDirty3  = (ImageButton)findViewById(R.id.activity_dishwasher_01_alacarte_step2_dirty3_imagebutton); 
		this.imageButtonDirty3.setOnClickListener(this);
		this.textDirty3 = (TextView)findViewById(R.id.activity_dishwasher_01_alacarte_step2_dirty3_text);
		CandyUIUtility.setFont(this.textDirty3, this);
		
		this.imageButtonDirty4  = (ImageButton)findViewById(R.id.activity_dishwasher_01_alacarte_step2_dirty4_imagebutton); 
		this.imageButtonDirty4.setOnClickListener(this);
		this.textDirty4 = (TextView)findViewById(R.id.activity_dishwasher_01_alacarte_step2_dirty4_text);
		CandyUIUtility.setFont(this.textDirty4, this);
		//	-------------------------------------
		
		//STEP 3
		this.step3Container = (View) this.findViewById(R.id.activity_dishwasher_01_step3_container);

		this.txtStep3Title =  (TextView) this.findViewById(R.id.activity_dishwasher_01_alacarte_step3_txt_title);
		CandyUIUtility.setFont(this.txtStep3Title, this);
		this.txtProgramCode = (TextView) this.findViewById(R.id.activity_dishwasher_01_favorites_parameter_programcode);
		CandyUIUtility.setFont(this.txtProgramCode, this);

		this.iconProgram = (ImageView) this.findViewById(R.id.activity_dishwasher_01_favorites_parameter_programicon);

		this.txtProgramName = (TextView) this.findViewById(R.id.activity_dishwasher_01_txt_selected_program_name);
		CandyUIUtility.setFont(this.txtProgramName, this);
		this.txtProgramDescr = (TextView) this.findViewById(R.id.activity_dishwasher_01_txt_selected_program_description);
		CandyUIUtility.setFont(this.txtProgramDescr, this);
		this.optionsContainer = (LinearLayout) this.findViewById(R.id.activity_dishwasher_01_options_container);


		this.imageButtonStart = (ImageButton) this.findViewById(R.id.activity_dishwasher_01_alacarte_startbutton); 
		this.imageButtonStart.setOnClickListener(this);
		this.textButtonStart = (TextView) this.findViewById(R.id.activity_dishwasher_01_alacarte_startbutton_text);
		CandyUIUtility.setFont(this.textButtonStart, this);
		this.imageButtonDelay = (ImageButton) this.findViewById(R.id.activity_dishwasher_01_alacarte_delaybutton); 
		this.imageButtonDelay.setOnClickListener(this);
		this.textButtonDelay = (TextView) this.findViewById(R.id.activity_dishwasher_01_alacarte_delaytext);
		CandyUIUtility.setFont(this.textButtonDelay, this);
		//	-------------------------------------
		
		// STEP 4
		this.imageButtonSetFav = (ImageButton) this.findViewById(R.id.activity_dishwasher_01_alacarte_step4_isfavbutton); 
		this.imageButtonSetFav.setOnClickListener(this);
		this.imageFav = (ImageView) this.findViewById(R.id.activity_dishwasher_01_alacarte_step4_isfavimage);
		
	
		//Message container
		this.tempMessContainer = (TextView) this.findViewById(R.id.activity_dishwasher_01_alacarte_step1_drop_error_message);
		CandyUIUtility.setFont(this.tempMessContainer, this);
	
	}
	
	// ---------------------------------------------
	// onClick
	// ---------------------------------------------
	
	public void onClick(View v) {
		// On-screen back: at step 0 it closes the screen with no animation, otherwise it steps
		// back one stage and redraws.
		if (v == this.imageButtonBack) {
			if (this.step == 0) {
				this.finish();

				this.overridePendingTransition(0, 0);
			}
			else {
				this.step = this.step - 1;
				this.updateViewForStep();
			}
		}
		else if (v == this.imageButtonNext) {

			// Next advances one stage; the button is only reachable while its container is
			// visible.
			this.step = this.step + 1;
			this.updateViewForStep();
		
		}
		else 
		if( v == this.imageButtonStart)//START
		{
			// Starts right away; the wait dialog then stays up until a command callback arrives.
			CandyDishWasherCommand cmd = this.getCommand();
			this.sendCommand(cmd);
		}
		else
		if( v == this.imageButtonDelay)//DELAY
		{
			// Hides the parameters cover while the delay picker is shown; removeDelayFragment
			// makes it visible again.
			CandyAnalyticsManager.getInstance().logPage("dishwasher_alacarte_delay");
			step3Container.setVisibility(View.GONE);
			this.showDelayFragment();
		}
		// Step 2 : soilLevels
		else
			if (v == this.imageButtonDirty1) {
				// Each dirty button stores its level 1 to 4, dims the other three containers to
				// half alpha and redraws the current step, which reveals next now that soilLevel
				// is no longer -1.
				this.soilLevel = 1;
				CandyUIUtility.setAlphaMultipleLinearLayout(1.0f, this.dirty1Container);
				CandyUIUtility.setAlphaMultipleLinearLayout(0.5f, this.dirty2Container, this.dirty3Container, this.dirty4Container);
				
				this.updateViewForStep();
			}
			else if (v == this.imageButtonDirty2) {
				this.soilLevel = 2;
				CandyUIUtility.setAlphaMultipleLinearLayout(1.0f, this.dirty2Container);
				CandyUIUtility.setAlphaMultipleLinearLayout(0.5f, this.dirty1Container, this.dirty3Container, this.dirty4Container);
				
				this.updateViewForStep();
				
			}
			else if (v == this.imageButtonDirty3) {
				this.soilLevel = 3;
				CandyUIUtility.setAlphaMultipleLinearLayout(1.0f, this.dirty3Container);
				CandyUIUtility.setAlphaMultipleLinearLayout(0.5f, this.dirty1Container, this.dirty2Container, this.dirty4Container);
				
				this.updateViewForStep();
				
			}
			else if (v == this.imageButtonDirty4) {
				this.soilLevel = 4;
				CandyUIUtility.setAlphaMultipleLinearLayout(1.0f, this.dirty4Container);
				CandyUIUtility.setAlphaMultipleLinearLayout(0.5f, this.dirty1Container, this.dirty2Container, this.dirty3Container);
				
				this.updateViewForStep();
				
			}
			else if (v == this.imageButtonSetFav) {
				
				// Toggles by passing the opposite of the current favourite state, so true means
				// add and false means remove.
				this.setFav(!this.programIsFav);
				
			}
	}

	/**
	 * Adds or removes the current program as a favourite and refreshes the star button; prog must
	 * already be loaded.
	 */
	private void setFav(boolean state) {
		if (state) { //if this program is NOT a favourite
			this.currentFav = new CandyDishWasherFavourite();
			this.currentFav.setProgram(this.prog);
			this.currentFav.setProgramSelector(this.prog.selectorPosition);
			this.currentFav.setName(this.prog.name);
			this.currentFav.type = "2";
			// Records when it was added as a YYYYMMDDHHMMSS string built from the current date.
			String todayStr = DateTimeUtility.getYYYYMMDDHHMMSS(new Date());
			this.currentFav.setAddedAt(todayStr);
			// Stores only the regular options; the open-door value 16 is left out by
			// selectedOptionsBitmask.
			int bitmask = this.selectedOptionsBitmask();
			String strParams = CandyDishWasher.getStringParameterFrom(bitmask);
			
			this.currentFav.setStrParameters(strParams);
			this.currentFav.setApplianceId(this.dishwasher.uid);
			Persistence.addFavourite(this.currentFav, this.getApplicationContext());
			
			this.programIsFav = true;
			
			this.updateFavButton();
		}
		else { //it is a fav, remove it!
			// Removal builds a fresh favourite carrying only the selector position and appliance
			// id, which is all it passes to Persistence.removeFavourite.
			int programSelPos = this.prog.selectorPosition;
			CandyFavourite f = new CandyDishWasherFavourite();
			f.setProgramSelector(programSelPos);
			f.setApplianceId(this.dishwasher.uid);
			Persistence.removeFavourite(f, this);					
			this.programIsFav = false;
			this.currentFav = null;
			
			this.updateFavButton();
		}
	}

	/**
	 * Picks the on or off button image and the filled or white star from programIsFav.
	 */
	private void updateFavButton() {
		if (this.programIsFav) {
			this.imageButtonSetFav.setImageDrawable(this.getResources().getDrawable(R.drawable.detail_button_standard_on));
			this.imageFav.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_star_b));
		}
		else {
			this.imageButtonSetFav.setImageDrawable(this.getResources().getDrawable(R.drawable.detail_button_standard_off));
			this.imageFav.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_star_w));
		}
	}
	
	// ---------------------------------------------
	// step management
	// ---------------------------------------------
	private void updateViewForStep() {
		// Containers for steps 0 and 1 are shown only for their own step; the parameters cover is
		// always hidden here and is shown again only by programLoaded or removeDelayFragment.
		this.step1Container.setVisibility(STEP_1_SELECT_ITEMS == this.step ? View.VISIBLE : View.GONE);
		this.step2Container.setVisibility(STEP_2_SELECT_DIRTY_LEVEL == this.step ? View.VISIBLE : View.GONE);
		
		//if step is a step with perception controls hide the parameters
		//when one is pressed is gonna be shown after the program is got.
		this.step3Container.setVisibility(View.GONE);

		// On step 0 the next area's visibility depends on whether the drop view exists and how
		// many items it holds.
		if (STEP_1_SELECT_ITEMS == this.step) {
			
			CandyAnalyticsManager.getInstance().logPage("dishwasher_alacarte_whatsinside");

			if(this.dragDropDishwasher != null)
			{
				ArrayList<String> itemsInDishwash = this.getModelContainer();
				
				//if there is at least one item inside the dishwash
				if(itemsInDishwash.size() > 0)
					this.nextContainer.setVisibility(View.GONE);
				else
					this.nextContainer.setVisibility(View.VISIBLE);
			}
			else
				this.nextContainer.setVisibility(View.VISIBLE);
		}

		else if (STEP_2_SELECT_DIRTY_LEVEL == this.step) {
			
			CandyAnalyticsManager.getInstance().logPage("dishwasher_alacarte_howdirty");

			// Until a soil level is chosen the user cannot move on to the program step.
			if (this.soilLevel == -1) {
				this.nextContainer.setVisibility(View.GONE); // hide next button
			}
			else {
				this.nextContainer.setVisibility(View.VISIBLE); // show next
																// button
			}

		}

		else if (STEP_3_SELECT_PARAMETERS == this.step) {
			
			CandyAnalyticsManager.getInstance().logPage("dishwasher_alacarte_program");

			this.nextContainer.setVisibility(View.GONE); // hide next button

			//look up the matching program
			this.pd = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT);
			this.pd.show();
			
		
			
			(new Timer()).schedule(new TimerTask() {
				
				@Override
				public void run() {
					DISH_01_ALaCarteDishWasher.this.getProgram();
				}
			}, 500);
		}
		
	}
	
	// ---------------------------------------------
	// send command
	// ---------------------------------------------
	private void sendCommand(CandyDishWasherCommand aDishWasherCommand) {
		// Shows the wait dialog before queuing; onCommandSendSuccessful or onCommandSendFailure
		// dismisses it.
		this.pd = CandyUIUtility.showWaitProgress(this, this.getString(R.string.GEN_WAIT));
		this.pd.show();
		this.dishwasher.enqueueCommand(aDishWasherCommand);
		
	}

	/**
	 * Builds a start command for the loaded program with the selected option mask; the open-door
	 * flag is set only when the appliance reports support for it.
	 */
	private CandyDishWasherCommand getCommand() {		
		CandyDishWasherCommand cmd = new CandyDishWasherCommand(this.prog);
		
		//add parameters
		cmd.optionMask = this.selectedOptionsBitmask();
		//add open door command if this dishwasher supports it
		
		if (this.dishwasher.isOpenDoorSupported())
			cmd.openDoor = this.openDoorSelected();
		
		//add mandatory parameters
		cmd.start = true;
		
		return cmd;
	}
	
	/**
	 * Reports whether any selected cell carries the bitmask value 16, which this code sends as the
	 * separate openDoor flag.
	 */
	private boolean openDoorSelected() {
		for (CellDishWasherOption cell : this.cellOptions) {
			if (cell.optionSelected) {
				int val = cell.getBitmaskValue();
				if (val == 16)
					return true;
			}
		}
		
		return false;
	}

	/**
	 * Adds up the bitmask values of selected cells, skipping 16; for example, selected cells 2, 8
	 * and 16 give 10, and no selection gives 0.
	 */
	private int selectedOptionsBitmask() {
		int retVal = 0;
		for (CellDishWasherOption cell : this.cellOptions) {
			if (cell.optionSelected) {
				int val = cell.getBitmaskValue();
				if (val != 16)//it's not the opendoor special command bitmask
					retVal += val;
			}
		}
		
		return retVal;
	}
	
	//----------------------------------------------
	//COMMAND EXECUTION INTERFACE DELEGATE
	//----------------------------------------------

	public void onCommandSendSuccessful(JSONObject info, CandyCommand command ) {
		// Command accepted: the dialog goes away, the local model is updated from the command, and
		// the close-and-save step runs 200 ms later.
		CandyUIUtility.hideWaitProgress(this, this.pd);
		this.pd = null;
		
		// Resets the ETA-hiding counter on the model after a command is accepted.
		this.dishwasher.shouldHideETA = 0;
		
		this.dishwasher.updateWithCommand(command);
		
		(new Timer()).schedule(new TimerTask() {
			

			@Override
			public void run() {
				updateFav();
			}
			
		}, 200);

	}

	/**
	 * Runs on the Timer thread: it rewrites the saved favourite's parameters from the current
	 * selection and updates the favourites timestamp, then closes the screen on the UI thread.
	 */
	private void updateFav() {
		//update current favorite if there is one
		if(this.currentFav != null)
		{
			int bitmask = this.selectedOptionsBitmask();
			String strParams = CandyDishWasher.getStringParameterFrom(bitmask);
			currentFav.setStrParameters(strParams);			
			Persistence.updateFavoriteParams(currentFav, DISH_01_ALaCarteDishWasher.this);
			
			//update timestamp
			CandyDataManager.updateWasherFavsTimestamp(DISH_01_ALaCarteDishWasher.this);
		}

		DISH_01_ALaCarteDishWasher.this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				DISH_01_ALaCarteDishWasher.this.finish();
				DISH_01_ALaCarteDishWasher.this.overridePendingTransition(0, 0);
			}
		});
	}

	/**
	 * Dismisses the dialog only if it is still showing; a remotely stopped error shows the
	 * remaining stop time, and any other error is passed with its info to onDishwasherIsDraining.
	 */
	public void onCommandSendFailure(Throwable error, JSONObject info, CandyCommand command ) {
		if (this.pd != null && this.pd.isShowing()) {
			this.pd.dismiss();
			this.pd = null;
		}
		
		if(error instanceof DishWasherRemotelyStoppedException)
		{
			CandyUIUtility.showRemotelyStoppedDishWasherPopup(dishwasher.getRemainingStopTime(), this);
		}
		else
		{
			CandyDishWasher.onDishwasherIsDraining(info, this);
		}

	}
	
	//----------------------------------------------
	//DELAY START FRAGMENT OWNER
	//----------------------------------------------
	
	private DelayStartFragment delayFragment;
	
	/**
	 * Delay picker callback: only the hours go into the command, the picker is closed, and the
	 * command is sent like a normal start.
	 */
	public void onStartedWithDelay(int hours, int minutes) {

		CandyDishWasherCommand cmd = this.getCommand();
		cmd.delay = hours;//minutes are ignored
		
		this.removeDelayFragment();
		
		sendCommand(cmd);
	}

	public void onDelayStartCancel() {
		this.removeDelayFragment();
	}
	
	/**
	 * Adds the delay picker with hours from 0 to 23 and a default of 0, and hides the back
	 * controls so the user must confirm or cancel it.
	 */
	private void showDelayFragment()
	{

		this.delayFragment = new DelayStartFragment();

		Bundle args = new Bundle();
		args.putString("delay.fragment.hide.mins", "");
		args.putString("delay.fragment.default.value.hours", "0");
		args.putString("delay.fragment.hours.value.max", "23");
		args.putString("delay.fragment.hours.value.min", "0");
		args.putInt("delay.fragment.economicthreshold", 26);

		this.delayFragment.setArguments(args);
		FragmentTransaction trans = getSupportFragmentManager().beginTransaction() ;
		
		trans.add(R.id.delay_entry_point, this.delayFragment);
		trans.commit();
		
		this.imageButtonBack.setVisibility(View.GONE);
		this.txtBack.setVisibility(View.GONE);
	}
	
	/**
	 * Restores the parameters cover and back controls even if no fragment is attached, then
	 * removes the fragment once and clears the reference.
	 */
	private void removeDelayFragment() {
		step3Container.setVisibility(View.VISIBLE);
		this.imageButtonBack.setVisibility(View.VISIBLE);
		this.txtBack.setVisibility(View.VISIBLE);
		
		
		
		if (this.delayFragment != null) {
			FragmentTransaction trans = getSupportFragmentManager().beginTransaction() ;
			
			trans.remove(this.delayFragment);
			trans.commit();
			
			this.delayFragment = null;
		}
	}

	// ---------------------------------------------
	// CandyOptionDelegate
	// ---------------------------------------------
	public void onSelectedOption(HashMap<String, Object> theOption, int position) {
		// Before toggling the tapped cell, every exclusion mask that shares a bit with its bitmask
		// deselects the other cells that share a bit with that mask; for example, with mask 6,
		// tapping option 2 clears option 4.
		CellDishWasherOption selectedCell = this.cellOptions.get(position);
		ArrayList<Integer> arrExclOpt = dishwasher.getOptionsExclusions();
		for (Integer	optMask : arrExclOpt) {
			int intOpt = optMask.intValue();
			if ((intOpt & ((int)((Integer)theOption.get("bitmask")).intValue() )) > 0) {
				
				//s'è premuto un pulsante
				//allora vai e cerca quelli esclusi da questo pulsante e toglili
				
				//OK, hai trovato un bitmask con questo numero che è tra quelle esclusioni
				//quindi vai e togli tutti quelli che sono tra le esclusioni di quelli lì
				for (CellDishWasherOption aCell : this.cellOptions) {
					if (aCell == selectedCell)
						continue;
					
					if ((intOpt & ((Integer)aCell.dictDef.get("bitmask")).intValue()) > 0)
						aCell.setSelected(false);
				}
			}
		}
		
		// Toggles last, so tapping an already selected option deselects it but still clears its
		// exclusions.
		selectedCell.setSelected(!selectedCell.getSelected());
	}
	
	//----------------------------------------------
	//CandyDishDroppableInterface
	//----------------------------------------------

	@Override
	public void onItemNotDroppable(CandyDroppableItem theItem) {
		// Shows the rejection message when the drop view refuses an item.
		this.showMessage();
		
	}
	
	/**
	 * Shows the temporary message and restarts its hide countdown, so repeated rejections keep it
	 * visible 3 seconds after the latest one.
	 */
	protected void showMessage(){
		this.tempMessContainer.setVisibility(View.VISIBLE);
		//it is necessary to start the timer for hiding the message
		this.startHidingTimer();
	}
	
	
	//Hiding timer task
	/**
	 * After a minim time it hides the temporary message
	 */
	private class MessageHiderTimerTask extends TimerTask{
				
		/**
		 * Fires on the timer thread, so the hide is posted to the UI thread; INVISIBLE keeps the
		 * message's layout space.
		 */
		@Override public void run() {
			DISH_01_ALaCarteDishWasher.this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
		
					DISH_01_ALaCarteDishWasher.this.tempMessContainer.setVisibility(View.INVISIBLE);
					
				}
			});
		}//end method
	}
	
	/**
	 * Starts the timer for hiding the temporary message
	 * overriding the current if already scheduled
	 */
	public void startHidingTimer(){

		// Cancelling the previous timer first means only one hide is ever pending.
		this.stopHidingTimer();
		
		// A named, non-daemon timer that runs the hide task once after 3000 ms.
		this.messHidingTimer = new Timer("hiding-timer", false);
		this.messHidingTimer.schedule(new DISH_01_ALaCarteDishWasher.MessageHiderTimerTask(), 3000);
	}
	
	/**
	 * Stops the timer for hiding thetemporary message
	 */
	public void stopHidingTimer(){
		if(this.messHidingTimer != null){
			this.messHidingTimer.cancel();
			this.messHidingTimer = null;
		}
	}

	/**
	 * Re-evaluates the next area after each drop.
	 */
	public void onItemDropped() {
		this.shelvesChanged();
		
	}
	
	/**
	 * Shows next once at least one item is inside; otherwise it is made INVISIBLE, keeping its
	 * space.
	 */
	private void shelvesChanged() {
		if(this.dragDropDishwasher != null)
		{
			ArrayList<String> itemsInDishwash = this.getModelContainer();
			
			if(itemsInDishwash.size() > 0)
				this.nextContainer.setVisibility(View.VISIBLE);
			else
				this.nextContainer.setVisibility(View.INVISIBLE);
		}
		else
			this.nextContainer.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * Item names currently in the drop view; callers on the phone layout must not reach this
	 * because the view is null there.
	 */
	protected ArrayList<String> getModelContainer()
	{
		return this.dragDropDishwasher.getItemsInDishwash();
	}
	
	//
	//PROGRAM GETTER
	//
	
	private void getProgram() {
		// Runs off the UI thread: it asks the à-la-carte store for a program from the dropped
		// items and soil level and expects a two-entry array of program code and soil sign.
		ArrayList<String> items = this.getModelContainer();
		String[] arrProgram = CandyDishWasherALaCarteAccess.getProgramForItemsAndSoil(items, soilLevel, this);
		
		if (arrProgram != null && arrProgram.length == 2) {
			// Strips P, -, + and spaces before parsing the selector position; for example "P 12+"
			// becomes "12".
			String strProgram = arrProgram[0];				
			strProgram = strProgram.replace("P", "");	
			strProgram = strProgram.replace("-", "");
			strProgram = strProgram.replace("+", "");
			strProgram = strProgram.replace(" ", "");
			String strDirtySignage = arrProgram[1];
			strDirtySignage = strDirtySignage.replace(" ", "");
			int progSelPos = CandyStringUtility.intValue(strProgram);
			
			// Needs an exact match on both selector position and cleaned soil string; no match
			// leaves prog null.
			this.prog = this.getProgramWithSelectorPosAndSoil(progSelPos, strDirtySignage);
			
			int progPos = 0;
			
			if (this.prog != null)
			{
				progPos = this.prog.selectorPosition;
			}
			
			// With no match the favourite lookup uses position 0.
			this.currentFav = Persistence.getFav(progPos, this.dishwasher.uid, this);
			this.programIsFav = (this.currentFav != null);


 
			// Hides the dialog and then either fills the parameters view or shows the not-found
			// popup, all on the UI thread.
			DISH_01_ALaCarteDishWasher.this.runOnUiThread(new Runnable() {
            	public void run() {
            			
            		CandyUIUtility.hideWaitProgress(DISH_01_ALaCarteDishWasher.this, DISH_01_ALaCarteDishWasher.this.pd);
            		
            		if(DISH_01_ALaCarteDishWasher.this.prog != null)
				{   
						programLoaded();
            		}
            		else				{
            			programNotFound();
            		}
				}
			});
		}
		else {
			DISH_01_ALaCarteDishWasher.this.runOnUiThread(new Runnable() {
				public void run() {
					CandyUIUtility.hideWaitProgress(DISH_01_ALaCarteDishWasher.this, DISH_01_ALaCarteDishWasher.this.pd);
				}
			});
			// Not on the UI thread here; programNotFound posts its popup itself.
			this.programNotFound();
		}
	}
	
	/**
	 * Returns the first program of the dishwasher whose selector position and default soil level
	 * both match, or null.
	 */
	private CandyDishWasherProgram getProgramWithSelectorPosAndSoil(int selPos, String strCleanedSoilLevel) {
		
		CandyDishWasherProgram aProg = null;
		ArrayList<CandyProgram> progs = this.dishwasher.programs;
		
		for (CandyProgram aP : progs) {
			int 	pSelPos = ((CandyDishWasherProgram)aP).selectorPosition;
			String 	pSoil	= ((CandyDishWasherProgram)aP).defaultSoilLevel;

			if (pSelPos == selPos && strCleanedSoilLevel.equals(pSoil)) {
				aProg = (CandyDishWasherProgram)aP;
				break;
			}
		}

		
		return aProg;
	}
	
	/**
	 * Shows a popup whose OK acts like the back button, returning from the program step to the
	 * soil step.
	 */
	private void programNotFound() {
		DISH_01_ALaCarteDishWasher.this.runOnUiThread(new Runnable() {
			@Override public void run() {
				// show popup
				CandyUIUtility.showNaivePopup("Candy simply-Fi", "No program found that matches yor request", "OK", DISH_01_ALaCarteDishWasher.this, new Runnable() {
					
					@Override
					public void run() {
						DISH_01_ALaCarteDishWasher.this.onClick(DISH_01_ALaCarteDishWasher.this.imageButtonBack);
					}
				});
			}
		});
		
	}
	
	/**
	 * Runs on the UI thread after a match: fills code, icon, name and description, shows the cover
	 * and rebuilds the option cells for this program.
	 */
	private void programLoaded() {
		this.updateFavButton();
		// update UI

		String progName = this.prog.code() ;
		String progShortName = CandyStringUtility.localizedPrograName(this.prog, this.dishwasher, this);
		String progDescription = CandyStringUtility.localizedPrograName( this.prog.description, this);
		String iconName = this.prog.getIconName("b");
		
		txtProgramCode.setText(progName);//Program Code
		iconProgram.setImageDrawable(CandyUIUtility.getDrawableWithString(iconName, this,""));

		txtProgramName.setText(progShortName);//ShortName
		txtProgramDescr.setText(progDescription);//Long description
		
		//make visible program selection view
		this.step3Container.setVisibility(View.VISIBLE);

		
		//load options routine
		this.optionsForProgram = this.dishwasher.getOptionsForProgram(this.prog);

		//update options
		this.updateOptions();
		
		//INITIALIZE THEM
		if (this.programIsFav) {
			// For a favourite, preselects every cell whose bitmask shares a bit with the saved
			// option mask; a mask of 0 leaves all cells unselected.
			String paramStr = this.currentFav.getStrParameters();
			int oBitmask = CandyWasher.getFavedOptFromParams(paramStr);
			if (oBitmask > 0) {//if there is one
				int optionBitmask = CandyStringUtility.intValue("" + oBitmask);
				//scelgolo!
				for (CellDishWasherOption aCell : this.cellOptions) {
					if ((((int)((Integer)aCell.dictDef.get("bitmask")).intValue()) & optionBitmask) > 0 ) {
						aCell.setSelected(true);
					}
				}
			}
		}

	}
	
	/**
	 * Option definitions for the loaded program, each a map holding at least a "bitmask" Integer
	 * read by the selection code.
	 */
	private ArrayList<HashMap<String, Object>> optionsForProgram;

	/**
	 * Discards old cells and their views before building one cell per option, indexed in order so
	 * positions match cellOptions.
	 */
	private void updateOptions() {
		if (this.cellOptions != null) {
			this.cellOptions.clear();
			this.cellOptions = null;
			this.optionsContainer.removeAllViews();
		}

		this.cellOptions = new ArrayList<CellDishWasherOption>();
		int i = 0;
		for (HashMap<String, Object> option : this.optionsForProgram) {
			CellDishWasherOption oCell = new CellDishWasherOption(this);
			oCell.init(option, i);
			oCell.delegate = this;
			this.cellOptions.add(oCell);
			this.appendToOptionContainer(oCell);
			
			i ++;
		}
	}

	private void appendToOptionContainer(CellDishWasherOption optionCell) {
		this.optionsContainer.addView(optionCell);
	}
	
	//----------------------------------------------
	//END CandyDishDroppableInterface
	//----------------------------------------------
	
	//UPDATE APP STATUS INTERFACE
	//----------------------------------------------
		
	public void onBackPressed() {
		// The system back key closes the screen at any step, unlike the on-screen back button,
		// which steps back.
		this.finish();
		this.overridePendingTransition(0, 0);
	}

	/**
	 * Status updates are received but leave this screen unchanged.
	 */
	public void onStatusUpdated() {
		
	}


	/**
	 * Status update failures are ignored here.
	 */
	public void onStatusUpdateFailed(Throwable error) {
		
	}
	
}
