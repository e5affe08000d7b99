/*
 * Shows a washer's saved favourite programs, lets the user add or remove favourites from the full
 * program list, adjust a favourite's spin, temperature, soil and options, and start it now or with
 * a delay. onCreate takes the shared washer, builds the views, shows a wait dialog and, one second
 * later on the UI thread, loads the sorted programs and creates the favourites manager with this
 * activity as its callback target. onFavouritesReady links each favourite to a program and binds
 * both lists. onSelectFav fills the parameter panel, first from program defaults and then from the
 * favourite's stored parameter string. Start turns the selected* fields into a command and
 * enqueues it; on success the favourite's parameters are rewritten and the screen closes. Washer
 * delegates are registered in onResume and released in onStop.
 */
package it.pelralix.core.activities.appliances.washer;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyFragmentActivity;
import it.pelralix.core.activities.appliances.DelayStartFragment;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.WasherRemotelyStoppedException;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.customviews.CandyApplianceView;
import it.pelralix.core.customviews.CandyFavCellAdapter;
import it.pelralix.core.customviews.CandyFavCellInterface;
import it.pelralix.core.customviews.CandyHorizontalListview;
import it.pelralix.core.customviews.CandyOptionDelegate;
import it.pelralix.core.customviews.CandyStepperInterface;
import it.pelralix.core.customviews.CandyStepperView;
import it.pelralix.core.customviews.CellWasherOption;
import it.pelralix.core.customviews.WasherProgramCellAdapter;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.interfaces.CandyFavManagerInterface;
import it.pelralix.core.interfaces.CandyFragmentDelayInterface;
import it.pelralix.core.interfaces.CandyWasherFavoriteChangesInterface;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyWasherCommand;
import it.pelralix.core.models.common.CandyFavourite;
import it.pelralix.core.models.common.CandyWasherFavourite;
import it.pelralix.core.models.common.CandyWasherFavouritesManager;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class WSHR_03_MyFavouritesWasher extends CandyFragmentActivity implements View.OnClickListener, CandyFavManagerInterface, CandyFavCellInterface, CandyStepperInterface, CandyOptionDelegate, CandyApplianceCommandsExecutionInterface,CandyApplianceStatusUpdateInterface, CandyFragmentDelayInterface, CandyApplianceFoundStatusInterface, CandyWasherFavoriteChangesInterface
{
	private LinearLayout scrollAppliance;
	private ImageButton imgBtnBack;
	private TextView lblBack;
	private View allprogsContainer;
	private View favsContainer;
	private Button buttonEditFavs;
	private ImageButton imageButtonEditFavs;
	private Button buttonAddFavs;
	private ImageButton imageButtonAddFavs;
	private Button buttonBackFavs;
	private ImageButton imageButtonBackFavs;
	public static String 	LOGTAG = "horizontalistview";
	private CandyHorizontalListview 	listFavs;
	private CandyHorizontalListview 	listAllProg;
	private CandyFavCellAdapter	favouritesAdapter;
	private CandyWasherFavouritesManager favManager;
	private ArrayList<CellWasherOption> 	cellOptions;
	private LinearLayout optionsContainer;
	private ArrayList<HashMap<String, Object>> optionsForProgram;
	private View parameterPanel;
	private CandyStepperView 		stepperTemp;
	private CandyStepperView 		stepperSpeed;
	private CandyStepperView 		stepperSoil;
	private TextView txtTempLabel;
	private TextView txtSpinSpeedLabel;
	private TextView txtSoilLabel;
	/**
	 * Spin speed and temperature are kept as strings because they feed the steppers and the
	 * parameter string, and are parsed back to ints only when a command is built.
	 */
	private String selectedSpeed;
	private String selectedTemp;
	private int selectedSoil;
	private CandyWasherProgram seletedProgram;
	private CandyWasher configuredWasher;
	/**
	 * Stays null until the one-second timer started in onCreate has run.
	 */
	private ArrayList<CandyProgram> modelAvailablePrograms;
	private CandyFavourite currentFav;
	/**
	 * Shared by the initial load and by command sending; it is set to null after each hide, so a
	 * later show always creates a new dialog.
	 */
	private ProgressDialog pd;
	private TextView txtSelectedProgName;
	private View paramSpinContainer;
	private View paramTempContainer;
	private View paramSoilContainer;
	private WasherProgramCellAdapter allProgAdapter;
	private ImageButton buttonStart;
	private TextView startText;
	private ImageButton buttonDelay;
	private TextView delayText;
	private int totalhours;
	private int totalmin;
	private DelayStartFragment delayFragment;
	/**
	 * Separate dialog for favourite synchronisation, shown in onFavoritesChangeStarted and
	 * dismissed in onFavoritesChangeComplete.
	 */
	private ProgressDialog pdSynch;
	private ImageView littlePencil;
	private TextView txtNoFavs;
	
	protected void initUI() {
		CandyHorizontalListview favhorizontalScrollView;
		// On a phone only the favourites list's scrollbar is hidden; on a tablet a strip of the
		// user's other inactive washers is also built.
		if (Utility.isPhone(this))
		{
			favhorizontalScrollView = (CandyHorizontalListview)findViewById(R.id.activity_wash_03_favorites_favs_panel_horizontal_list);
			CandyUIUtility.hideScrollbarCandyHorizontalListView(favhorizontalScrollView);
		} else {
			scrollAppliance = (LinearLayout)findViewById(R.id.activity_nrlm_connectappliance_scroll_appliances_insertpoint);
			
			for (CandyApplianceView view : CandyUIUtility.getInactiveAppliancesViews("washer",this))
			{
				scrollAppliance.addView(view);
			}
			
			CandyUIUtility.hideScrollbar((HorizontalScrollView)findViewById(R.id.activity_washer_03_myfavs_scroll_appliances));
			// The adjustment is posted to the UI queue, so it runs after the views just added to
			// the strip have been attached.
			scrollAppliance.post(new Runnable() {
				
				@Override
				public void run() {
					CandyUIUtility.adjustAppliancesView(scrollAppliance,WSHR_03_MyFavouritesWasher.this);

				}
			});
		}
		
		
		imgBtnBack = (ImageButton)findViewById(R.id.activity_washer_03_myfavs_imagebutton_back);
		imgBtnBack.setOnClickListener(this);
		
		this.lblBack = (TextView)this.findViewById(R.id.activity_washer_03_myfavs_label_back);
		CandyUIUtility.setFontBackButton(this.lblBack, this);
		
		this.allprogsContainer = this.findViewById(R.id.activity_wash_03_favorites_allprogs_panel_container);
		this.favsContainer = this.findViewById(R.id.activity_wash_03_favorites_favs_panel_container);
		
		this.buttonEditFavs = (Button)this.findViewById(R.id.activity_wash_03_favorites_favs_panel_title_button);
		this.buttonEditFavs.setOnClickListener(this);
		CandyUIUtility.setFont(buttonEditFavs, this);
		this.imageButtonEditFavs = (ImageButton)this.findViewById(R.id.activity_wash_03_favorites_favs_panel_title_imagebutton);
		this.imageButtonEditFavs.setOnClickListener(this);
		this.buttonAddFavs = (Button)this.findViewById(R.id.activity_wash_03_favorites_favs_panel_button_addfav);
		this.buttonAddFavs.setOnClickListener(this);
		CandyUIUtility.setFont(buttonAddFavs, this);
		this.imageButtonAddFavs = (ImageButton)this.findViewById(R.id.activity_wash_03_favorites_favs_panel_imagebutton_add);
		this.imageButtonAddFavs.setOnClickListener(this);
		this.buttonBackFavs = (Button)this.findViewById(R.id.activity_wash_03_favorites_allprogs_panel_button_backtofav);
		this.buttonBackFavs.setOnClickListener(this);
		CandyUIUtility.setFont(buttonBackFavs, this);
		this.imageButtonBackFavs = (ImageButton)this.findViewById(R.id.activity_wash_03_favorites_allprogs_panel_imagebutton_backtofav);
		this.imageButtonBackFavs.setOnClickListener(this);
		
		// On a phone this is the same view already looked up as favhorizontalScrollView.
		this.listFavs = (CandyHorizontalListview)this.findViewById(R.id.activity_wash_03_favorites_favs_panel_horizontal_list);
		this.listFavs.setItemMargin(10);
		
		
		this.listAllProg = (CandyHorizontalListview)this.findViewById(R.id.activity_wash_03_favorites_allprogs_panel_horizontal_list);
		this.listAllProg.setItemMargin(10);
		
		this.txtSelectedProgName = (TextView)this.findViewById(R.id.activity_washer_03_txt_selected_program_name);
		CandyUIUtility.setFont(this.txtSelectedProgName, this);
		
		this.paramSpinContainer = this.findViewById(R.id.activity_washer_03_param_spin_container);
		
		this.txtSpinSpeedLabel = (TextView)this.findViewById(R.id.activity_washer_03_lbl_spinspeed_label);
		CandyUIUtility.setFont(this.txtSpinSpeedLabel, this);
		this.txtSpinSpeedLabel.setText(CandyStringUtility.internationalize(this, R.string.WA_SPIN_SPEED));
		
		this.stepperSpeed = (CandyStepperView)findViewById(R.id.activity_wash_03_favorites_step_speed);
		
		this.txtTempLabel = (TextView)this.findViewById(R.id.activity_washer_03_lbl_temperature_label);
		CandyUIUtility.setFont(this.txtTempLabel, this);
		this.txtTempLabel.setText(CandyStringUtility.internationalize(this, R.string.WA_TEMPERATURE));
		
		this.stepperTemp 	= (CandyStepperView)findViewById(R.id.activity_wash_03_favorites_step_temperature);

		this.stepperSoil	= (CandyStepperView)this.findViewById(R.id.activity_wash_03_favorites_step_soil); 	
		
		
		this.txtSoilLabel = (TextView)this.findViewById(R.id.activity_washer_03_lbl_soil_label);
		CandyUIUtility.setFont(this.txtSoilLabel, this);
		
		this.paramSoilContainer = this.findViewById(R.id.activity_washer_03_param_soil_container);
		
		this.optionsContainer = (LinearLayout)this.findViewById(R.id.activity_washer_03_options_container);
		
		
		this.parameterPanel = this.findViewById(R.id.activity_wash_03_favorites_parameter_panel_container);
		this.paramTempContainer = this.findViewById(R.id.activity_washer_03_param_temp_container);
		
		buttonStart = (ImageButton)findViewById(R.id.activity_washer_03_quickstart_startbutton);
		buttonStart.setOnClickListener(this);
		startText = (TextView)findViewById(R.id.activity_washer_03_quickstart_startbutton_text);
		CandyUIUtility.setFontNextButton(this.startText, this);
		buttonDelay = (ImageButton)findViewById(R.id.activity_washer_03_quickstart_delaybutton);
		buttonDelay.setOnClickListener(this);
		delayText = (TextView) findViewById(R.id.activity_washer_03_quickstart_delaytext);
		CandyUIUtility.setFont(delayText, this);
		
		littlePencil = (ImageView) findViewById(R.id.activity_washer_03_favorites_favs_panel_pencil_image);
		
		txtNoFavs = (TextView)findViewById(R.id.no_favs_present);
		
		
		CandyUIUtility.setFont(txtNoFavs, this);
		
	}

	@Override
	public void onClick(View v) {
		if (v == imgBtnBack)
		{
			// The on-screen back first closes an open parameter panel and returns to the
			// favourites; only when no panel is open does it leave the activity.
			if (parameterPanel.getVisibility() == View.VISIBLE)
			{
				parameterPanel.setVisibility(View.GONE);
				favsContainer.setVisibility(View.VISIBLE);
				CandyAnalyticsManager.getInstance().logPage("washer_myfavorite");
			}else{
				finish();
				overridePendingTransition(0,0);
			}
			
		}else if ((v== buttonEditFavs) || (v == imageButtonEditFavs))
		{
			// favouritesAdapter is created only in onFavouritesReady, so this branch relies on the
			// favourites having loaded.
			this.favouritesAdapter.setEdit(!favouritesAdapter.isEdit());
			this.updateEditIcon();
		}else if ((v == buttonAddFavs) || (v == imageButtonAddFavs))
		{
			CandyAnalyticsManager.getInstance().logPage("washer_myfavorit_program");
			allprogsContainer.setVisibility(View.VISIBLE);
			favsContainer.setVisibility(View.INVISIBLE);	
			// The top back control is hidden while the all-programs panel is open, so the
			// back-to-favourites buttons are the only way out of it.
			imgBtnBack.setVisibility(View.GONE);
			lblBack.setVisibility(View.GONE);
		}else if ((v== buttonBackFavs) || (v == imageButtonBackFavs))
		{
			CandyAnalyticsManager.getInstance().logPage("washer_myfavorite");
			allprogsContainer.setVisibility(View.INVISIBLE);
			favsContainer.setVisibility(View.VISIBLE);
			imgBtnBack.setVisibility(View.VISIBLE);
			lblBack.setVisibility(View.VISIBLE);
		}else if (v == buttonStart)
		{
			// Uses whatever the steppers and option cells hold for the favourite currently open in
			// the parameter panel.
			this.sendCommand(this.getCommand());
		}else if (v == buttonDelay)
		{
			CandyAnalyticsManager.getInstance().logPage("washer_myfavorite_delay");
			
			// The parameter panel is hidden while the delay picker is shown; onStartedWithDelay
			// and onDelayStartCancel make it visible again.
			parameterPanel.setVisibility(View.GONE);
			showDelayFragment();
		}
		
	}

	/**
	 * Phones show edit mode through the small pencil image, tablets through the edit image button,
	 * with a selected drawable while editing.
	 */
	private void updateEditIcon(){
		if (Utility.isPhone(this))
		{
			if ( favouritesAdapter.isEdit() )
				littlePencil.setImageDrawable(getResources().getDrawable(R.drawable.edit_profile_phone_selected));
			else
				littlePencil.setImageDrawable(getResources().getDrawable(R.drawable.edit_profile_phone));
			
		}
		else{
			if ( favouritesAdapter.isEdit() )
				imageButtonEditFavs.setImageDrawable(getResources().getDrawable(R.drawable.icon_pencil_selected));
			else
				imageButtonEditFavs.setImageDrawable(getResources().getDrawable(R.drawable.icon_pencil));
		}
	}
	
	@Override
	public void onFavouritesReady() {
		// Every step touches views, so the work is posted to the UI thread whichever thread
		// delivers the callback.
		this.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// connect favourites
				
				for (CandyFavourite fav : favManager.favourites)
				{
					// A favourite is matched to a program by stored position first and by name
					// only if no position matches; for example, a favourite at position 7 with no
					// program at position 7 is then looked up by its name.
					int position = fav.getPosition();
					
					CandyWasherProgram cost = WSHR_03_MyFavouritesWasher.this.getProgram(modelAvailablePrograms, position);
					if (cost == null)
					{
						String name = fav.getName();
						cost = WSHR_03_MyFavouritesWasher.this.getProgramWithName(modelAvailablePrograms, name);
					}
					if (cost != null)
					{
						fav.setProgram(cost);
						// Marking the program as faved is what lets the all-programs adapter show
						// it as already chosen.
						cost.isFaved = true;
					}
				}
				
				// Both adapters are rebuilt on every call, because onFavoritesChangeComplete
				// reloads the favourites and ends up here again.
				favouritesAdapter = new  CandyFavCellAdapter(WSHR_03_MyFavouritesWasher.this,favManager.favourites);
				favouritesAdapter.delegate = WSHR_03_MyFavouritesWasher.this;
				listFavs.setAdapter(favouritesAdapter);
				
				allProgAdapter = new WasherProgramCellAdapter(WSHR_03_MyFavouritesWasher.this,WSHR_03_MyFavouritesWasher.this.modelAvailablePrograms);
				allProgAdapter.delegate = WSHR_03_MyFavouritesWasher.this;
				listAllProg.setAdapter(allProgAdapter);
				
				CandyUIUtility.hideWaitProgress(WSHR_03_MyFavouritesWasher.this, pd);
				pd = null;
				
				favoritesModified();
			}
		});
	}
	
	/**
	 * The "no favourites" label is shown when the list is null or empty and hidden otherwise.
	 */
	protected void favoritesModified()
	{
		if (this.favManager.favourites != null && this.favManager.favourites.size() > 0)
			txtNoFavs.setVisibility(View.GONE);
		else
			txtNoFavs.setVisibility(View.VISIBLE);
	}

	/**
	 * Linear search that returns the first program with an equal name, cast to a washer program,
	 * or null when none matches.
	 */
	private CandyWasherProgram getProgramWithName(
			ArrayList<CandyProgram> modelAvailablePrograms, String name) 
	{
		for (CandyProgram program : modelAvailablePrograms)
		{
			if (program.name.equals(name))
			{
				return (CandyWasherProgram)program;
			}
		}
		return null;
	}

/**
 * Same search keyed on program position; the first program whose position equals pos wins, and
 * null means no match.
 */
private CandyWasherProgram getProgram(
			ArrayList<CandyProgram> modelAvailablePrograms, int pos) 
	{
		for (CandyProgram program : modelAvailablePrograms)
		{
			if (program.position==pos)
			{
				return (CandyWasherProgram)program;
			}
		}
		return null;
	}

	@Override
	public void onMakeFav(int position) {
		// position indexes the all-programs list, not the favourites list, and the tap toggles the
		// program between faved and not faved.
		CandyWasherProgram cost = (CandyWasherProgram)this.modelAvailablePrograms.get(position);
		if (cost.isFaved)
		{
			cost.isFaved = false;
			// Favourites are removed by program name, so every favourite sharing that name goes
			// through the manager's delete.
			this.favManager.deleteFavouriteByName(cost.name);
			favouritesAdapter.notifyDataSetChanged();
			allProgAdapter.notifyDataSetChanged();			
		}else{
			cost.isFaved = true;
			CandyWasherFavourite fav = new CandyWasherFavourite();
			fav.setProgram(cost);
			fav.setProgramSelector(cost.selectorPosition);
			fav.setName(cost.name);
			fav.type = "1";
			fav.setAddedAt(DateTimeUtility.getYYYYMMDDHHMMSS(new Date()));
			fav.setApplianceId(this.configuredWasher.uid);
			fav.setPosition(cost.position);

			// A new favourite starts from the program's default spin, temperature and soil level.
			String spin = ""+cost.defaultSpinSpeed;
			String temp = ""+cost.defaultTemperature;
			// cellOptions holds the cells of the favourite last opened in the parameter panel, or
			// is null before any was opened, which gives a mask of 0.
			int bitmask = selectedOptionsBitmask();
			String strParams = CandyWasher.getStringParameterFrom(cost.defaultSoilLevel, spin, temp, bitmask);
			fav.setStrParameters(strParams);
			
			this.favManager.addFavorite(fav);
			favouritesAdapter.notifyDataSetChanged();
			allProgAdapter.notifyDataSetChanged();
		}
		
		favoritesModified();
		
	}

	@Override
	public void onDeleteFav(int index) {
		// index points into the favourites list; the first program with the same name is then
		// un-faved so the all-programs list no longer shows it as chosen.
		CandyFavourite cfav = this.favManager.favourites.get(index);
		
		for (CandyProgram program : modelAvailablePrograms)
		{
			CandyWasherProgram p = (CandyWasherProgram)program;
			if (cfav.getName().equals(p.name))
			{
				p.isFaved = false;
				break;
			}
		}
		// The favourites timestamp is updated before the delete.
		CandyDataManager.updateWasherFavsTimestamp(this);
		this.favManager.deleteFavouriteByName(cfav.getName());
		this.favouritesAdapter.notifyDataSetChanged();
		this.allProgAdapter.notifyDataSetChanged();
		favoritesModified();
		
	}

	@Override
	public void onSelectFav(int position) {
		
		// position is resolved by the manager; the favourite's program is the one attached in
		// onFavouritesReady.
		currentFav = this.favManager.getFavourite(position);

		this.seletedProgram = (CandyWasherProgram)currentFav.getProgram();
		// The washer is attached to the program before its step lists and soil checks are queried.
		this.seletedProgram.appliance = this.configuredWasher;
		
		String localizedName = CandyStringUtility.localizedPrograName(seletedProgram.name,WSHR_03_MyFavouritesWasher.this);
		txtSelectedProgName.setText(localizedName);
		
		String[] myvalues = seletedProgram.spinSteps();
		String sval =""+seletedProgram.defaultSpinSpeed;
		this.stepperSpeed.initWithSteps(myvalues, sval, true, true, this);
		this.selectedSpeed = sval;
		// A default of 0xFF hides the spin row; the same test on temperature hides the temperature
		// row.
		this.paramSpinContainer.setVisibility((seletedProgram.defaultSpinSpeed != 0xFF) ?View.VISIBLE:View.GONE);
		
		String[] myTempvalues = seletedProgram.temperatureSteps();
		String sTempval =""+seletedProgram.defaultTemperature;
		this.stepperTemp.initWithSteps(myTempvalues, sTempval, true, true, this);
		this.selectedTemp = sTempval;
		this.paramTempContainer.setVisibility((seletedProgram.defaultTemperature != 0xFF) ?View.VISIBLE:View.GONE);
		
		
		int smin = seletedProgram.minimumSoilLevel;
		int smax = seletedProgram.maximumSoilLevel;
		int sval1= seletedProgram.defaultSoilLevel;
		
		this.stepperSoil.init( sval1,smax,smin,1,true,true,this);
		this.selectedSoil= sval1;
		// The soil row is shown only when the program reports that soil level can be set, asked
		// here with both arguments null.
		boolean hide = !seletedProgram.canSetSoilLevel(null,null);
		this.paramSoilContainer.setVisibility(hide ? View.GONE:View.VISIBLE);
		
		// now initialize the options container

		
		this.optionsForProgram = this.configuredWasher.getOptionsForProgram(seletedProgram);
		updateOptions();
		
		
		// restore the parameters stored with the favourite
		
		String favParam =  currentFav.getStrParameters();
		// Stored values override the defaults only when they are above zero; zero leaves the
		// program default in both stepper and field.
		if ((favParam != null))
		{
			int favTemp = CandyWasher.getFavedTempFromParams(favParam);
			int favSpin = CandyWasher.getFavedSpinFromParams(favParam);
			int favSoil = CandyWasher.getFavedSoilFromParams(favParam);
			int favOpt  = CandyWasher.getFavedOptFromParams(favParam);
			
			if (favTemp > 0)
			{
				this.stepperTemp.setValue(favTemp);
				this.selectedTemp = ""+favTemp;
			}
			
			if (favSpin > 0)
			{
				this.stepperSpeed.setValue(favSpin);
				this.selectedSpeed = ""+favSpin;
			}
			
			if (favSoil > 0)
			{
				this.stepperSoil.setValue(favSoil);
				this.selectedSoil = favSoil;
			}
			
			
			if (favOpt > 0)
			{
				int mask = CandyStringUtility.intValue(""+favOpt);
				
				// Each option cell whose bitmask shares a bit with the stored mask is selected;
				// with a stored mask of 5, a cell with bitmask 4 gives 5 & 4 = 4 and is selected,
				// while one with bitmask 2 gives 0 and keeps its state.
				for (CellWasherOption option : this.cellOptions)
				{
					int opv = ((Integer)option.dictDef.get("bitmask")).intValue();
					if ( (mask & opv) > 0)
					{
						option.setSelected(true);
					}
				}
			}
			
			
		}
		
		
		
		// The favourites panel is hidden with INVISIBLE, not GONE, while the parameter panel is
		// shown.
		this.favsContainer.setVisibility(View.INVISIBLE);
		this.parameterPanel.setVisibility(View.VISIBLE);
		
		// The hygiene check runs after the stored parameters are restored, so it sees the restored
		// temperature and the restored options.
		int degrees = CandyStringUtility.intValue(this.selectedTemp);
		CandyWasher.checkHygene(degrees, this.cellOptions);

	}
	
	
	@Override
	public void onChangedValue(int value, View view, int direction) {
		// Each stepper writes only its own field; temperature changes also rerun the hygiene check
		// on the option cells.
		if (view == this.stepperSpeed)
		{
			this.selectedSpeed = ""+value;
		}else if (view == this.stepperTemp)
		{
			this.selectedTemp = ""+value;
			
			CandyWasher.checkHygene(value, this.cellOptions);
			
		}else if (view == this.stepperSoil)
		{
			this.selectedSoil = value;
		}
	
		
	}
	
	private void updateOptions()
	{
		// Old cells and their views are discarded first, so the container never holds cells from
		// the previous program.
		if (cellOptions != null)
		{
			this.cellOptions.clear();
			this.cellOptions = null;
			optionsContainer.removeAllViews();
		}
		cellOptions = new ArrayList<CellWasherOption>();
		int i=0;
	    
	    for (HashMap<String, Object> opt : this.optionsForProgram)
	    {
	    	CellWasherOption optionCell = new CellWasherOption(this);
	    	// Each cell is given its index in cellOptions; onSelectedOption relies on that index
	    	// to find the cell again.
	    	optionCell.init(opt, i);
	    	optionCell.delegate = this;
	    	cellOptions.add(optionCell);
	    	appendToOptionContainer(optionCell);
	    	i++;
	    }
	}
	
	private void appendToOptionContainer(CellWasherOption option)
	{
		this.optionsContainer.addView(option);
	}

	@Override
	public void onSelectedOption(HashMap<String, Object> dict, int index) {
	
		// Before the tapped option is toggled, every exclusion group sharing a bit with it has its
		// other members deselected; with a group mask of 6 and a tapped bitmask of 2, any other
		// selected cell with bit 2 or 4 is cleared.
		CellWasherOption option = this.cellOptions.get(index);
		
		ArrayList<Integer> options = this.configuredWasher.getOptionsExclusions();
		for (Integer inexclusionBitmask: options)
		{
			// The tapped option's bitmask is read from the dict passed in, while the other cells'
			// bitmasks come from their own dictDef.
			int bitmask = ((Integer)dict.get("bitmask")).intValue();
			if ( (inexclusionBitmask & bitmask) > 0)
			{
				for (CellWasherOption op : cellOptions)
				{
					if (op == option) continue;
					int obitmask = ((Integer)op.dictDef.get("bitmask")).intValue();
					if ((inexclusionBitmask & obitmask)>0)
					{
						op.setSelected(false);
					}
				}
				
			}
		}
	
		// The toggle comes last, so a deselected option becomes selected after its group has been
		// cleared, and a selected one is simply switched off.
		option.setSelected(!option.getSelected());
		
	}
	
	/**
	 * Adds the bitmask values of the selected cells; with cells 1 and 4 selected the result is 5,
	 * and with no cells it is 0.
	 */
	private int selectedOptionsBitmask() {
		if (cellOptions == null)
			return 0;
		int ret = 0;
		for (CellWasherOption cv : cellOptions)
		{
			if (cv.getSelected())
			{
				ret += cv.getBitmaskValue();
			}
		}
		return ret;
	}

	protected void sendCommand(CandyWasherCommand command) {
		// The wait dialog stays up until the washer reports back through onCommandSendSuccessful
		// or onCommandSendFailure, which reach this activity only while it is registered as a
		// delegate in onResume.
		pd = CandyUIUtility.showWaitProgress(this, this.getString(R.string.GEN_WAIT));
		pd.show();
		this.configuredWasher.enqueueCommand(command);
	}
	
	
	
	private  CandyWasherCommand getCommand()
	{
		// Spin speed is always taken from selectedSpeed; temperature and soil are set only when
		// their rows are visible and otherwise keep the command's own defaults.
		CandyWasherCommand command = new CandyWasherCommand(seletedProgram);
		command.spinSpeed = CandyStringUtility.intValue(selectedSpeed);
		if (this.paramTempContainer.getVisibility() == View.VISIBLE)
			command.temperature = CandyStringUtility.intValue(selectedTemp);
		if (this.paramSoilContainer.getVisibility() == View.VISIBLE)
			command.soilLevel = selectedSoil;
		command.optionMask =selectedOptionsBitmask();
		// The command is flagged to start the cycle, not only to set parameters.
		command.start = true;
		
		return command;
	}

	@Override
	public void onCommandSendSuccessful(JSONObject response, CandyCommand command) {
		// The washer's state is updated from the sent command, so the next screen can rely on it
		// without waiting for a status poll.
		CandyUIUtility.hideWaitProgress(this, pd);
		pd = null;
		((CandyWasher)this.configuredWasher).shouldHideETA = 0;
		this.configuredWasher.updateWithCommand(command);
		// update the local favourite directly instead of waiting for the updater
		Timer t = new Timer();
		 // After 200 ms updateFav runs on the timer's thread; it saves the favourite and then
		 // hands the finish back to the UI thread.
		 t.schedule(new TimerTask() {
		            @Override
		            public void run() {
		            	updateFav();
		            }
		        }, 200);
	}

	@Override
	public void onCommandSendFailure(Throwable error,
			JSONObject errorResponse, CandyCommand command) {
		
		// The dialog may already have been dismissed, so it is checked for null and visibility
		// before dismissal.
		if (pd != null && pd.isShowing())
		{
			pd.dismiss();
			pd = null;
		}
		
		// A remote stop shows a popup with the washer's remaining stop time; any other failure is
		// passed with the server response to the draining handler.
		if (error instanceof WasherRemotelyStoppedException)
		{
			long stopremaining =  this.configuredWasher.getRemainingStopTime();
			CandyUIUtility.showRemotelyStoppedWasherPopup(stopremaining, this);
		}else{

			CandyWasher.onWasherIsDraining(errorResponse,this);
		}

	}

	private void updateFav()
	{
		// The values just sent are written back into the favourite, so the next time it is opened
		// the steppers and options start from them.
		int optionBitmask = selectedOptionsBitmask();
		// The current field values are saved, including soil and temperature whose rows may have
		// been hidden.
		String strparams = CandyWasher.getStringParameterFrom(selectedSoil, selectedSpeed, selectedTemp, optionBitmask);
		this.currentFav.setStrParameters(strparams);
		Persistence.updateFavoriteParams(this.currentFav, this);
		CandyDataManager.updateWasherFavsTimestamp(this);	
		// Runs off the UI thread, so the label refresh and finish are posted back to it.
		this.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				favoritesModified();
				finish();
				overridePendingTransition(0,0);		
			}
		});
	}
	
	private void updateWasherStatus()
	{
		// Once the washer reports that it is read-only, this screen closes.
		if (this.configuredWasher.readonly)
		{
			finish();
			overridePendingTransition(0,0);
		}
	}
	
	@Override
	public void onStatusUpdated() {
		updateWasherStatus();
	}
	
	private void showDelayFragment()
	{
		imgBtnBack.setVisibility(View.GONE);
		lblBack.setVisibility(View.GONE);
		
		delayFragment = new DelayStartFragment();
		Bundle bundle = new Bundle();
		// Arguments ask the picker to hide minutes and offer hours from 0 to 24, starting at 0.
		bundle.putString("delay.fragment.hide.mins","");
		
		bundle.putString("delay.fragment.default.value.hours", "0");
		bundle.putString("delay.fragment.hours.value.max", "24");
		bundle.putString("delay.fragment.hours.value.min", "0");
		
		delayFragment.setArguments(bundle);
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fm.beginTransaction();
		// The fragment is added into the delay_entry_point container inside this layout.
		fragmentTransaction.add(R.id.delay_entry_point, delayFragment);
		fragmentTransaction.commit();
	}
	
	private void removeDelayFragment()
	{
		// The back controls hidden by showDelayFragment are restored, and the null check lets a
		// repeated call do nothing more.
		imgBtnBack.setVisibility(View.VISIBLE);
		lblBack.setVisibility(View.VISIBLE);
		
		if (delayFragment != null)
		{
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction fragmentTransaction = fm.beginTransaction();
			fragmentTransaction.remove(delayFragment);
			fragmentTransaction.commit();
			delayFragment = null;
		}
	}

	@Override
	public void onStartedWithDelay(int hours, int mins) {
		CandyWasherCommand command = getCommand();
		// Only the hours are put into the command; the mins argument is not used.
		command.delay = hours;
		removeDelayFragment();
		
		// The parameter panel is shown again before the command is sent.
		parameterPanel.setVisibility(View.VISIBLE);		
		sendCommand(command);
	}

	@Override
	public void onDelayStartCancel() {
		removeDelayFragment();		
		parameterPanel.setVisibility(View.VISIBLE);

	}

	/**
	 * Status update failures leave the screen unchanged.
	 */
	@Override
	public void onStatusUpdateFailed(Throwable error) {
		
		
	}
	
	
	
	@Override
	public void onStatusApplianceChanged(String status) {
		// The screen closes when the washer is being searched for again or cannot be found.
		if (status.equals("appliance.status.searching") || status.equals("appliance.status.notfound"))
		{
			finish();
			overridePendingTransition(0,0);			
		}
		
	}

	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(0,0);	
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.activity_washer_03_myfavs);


		// The washer comes from the shared data manager; the delegates in onResume and the
		// one-second load below depend on it.
		this.configuredWasher =  (CandyWasher)Utility.getSharedDataManager(this).getWasher();
		
		initUI();
		
		// The dialog opened here is hidden in onFavouritesReady after the favourites are bound.
		pd = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT);
		pd.show();
		
		Timer t = new Timer();
		 // Loading is delayed by one second and then moved to the UI thread; until then
		 // modelAvailablePrograms and favManager are null.
		 t.schedule(new TimerTask() {
		            @Override
		            public void run() {
		                WSHR_03_MyFavouritesWasher.this.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								WSHR_03_MyFavouritesWasher.this.modelAvailablePrograms = WSHR_03_MyFavouritesWasher.this.configuredWasher.getSortedProgram();
								// The activity is passed to the manager as its callback target,
								// which is how onFavouritesReady is reached.
								WSHR_03_MyFavouritesWasher.this.favManager = new CandyWasherFavouritesManager(WSHR_03_MyFavouritesWasher.this, WSHR_03_MyFavouritesWasher.this.configuredWasher.uid, WSHR_03_MyFavouritesWasher.this);
								WSHR_03_MyFavouritesWasher.this.favManager.loadFavourites(modelAvailablePrograms);
								
							}
		                	
		                });
		            }
		        }, 1000);
		 
		 CandyAnalyticsManager.getInstance().logPage("washer_myfavorite");
		 
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Registration is paired with deregistration in onStop, so command, status and favourite
		// sync callbacks reach this screen only while it is registered.
		if (this.configuredWasher != null) 
		{
			this.configuredWasher.registerCommandsExecutionDelegate(this);
			this.configuredWasher.registerStatusDelegate(this);
			this.configuredWasher.registerFoundStatusDelegate(this);
			
			CandyApplication.userUpdater(getApplicationContext()).registerForWasherFavoriteChangesNotification(this);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (this.configuredWasher != null)
		{
			this.configuredWasher.deregisterCommandsExecutionDelegate(this);
			this.configuredWasher.deregisterStatusDelegate(this);
			this.configuredWasher.deregisterFoundStatusDelegate(this);
			CandyApplication.userUpdater(getApplicationContext()).deregisterForWasherFavoriteChangesNotification(this);
		}
	}

	@Override
	public void onFavoritesChangeComplete() {
		// The sync dialog is dismissed on the UI thread; the reload below is started on whatever
		// thread delivered the callback.
		this.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if (pdSynch != null && pdSynch.isShowing())
				{
					pdSynch.dismiss();
					pdSynch = null;
				}
			}
		});
		
		// favManager is created one second after onCreate, so a sync finishing earlier skips the
		// reload.
		if (this.favManager != null)
		{
			this.favManager.loadFavourites(this.modelAvailablePrograms);
		}
	}

	@Override
	public void onFavoritesChangeStarted() {
		// The sync dialog replaces pdSynch, and onFavoritesChangeComplete dismisses it.
		this.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				 pdSynch = CandyUIUtility.showWaitProgress(WSHR_03_MyFavouritesWasher.this, R.string.GEN_WAIT);
				 pdSynch.show();
			}
		});
		
	}	
	
}
