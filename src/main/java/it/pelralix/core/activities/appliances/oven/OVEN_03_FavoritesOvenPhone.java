/*
 * Runs the phone version of a wizard that builds an oven favourite: a named sequence of stages,
 * each holding a program, a temperature and a cooking time. The int field step records which
 * wizard page is showing. The Back and Next click handlers move it up or down, and updateStepView
 * shows the one matching container and refreshes its titles and buttons. Choices made on the
 * program grid, thermometer, level list and time steppers land in fields shared with the parent
 * class. Adding a stage appends a CandyOvenStep to currentFav, and Finish hands currentFav to
 * favManager and returns to the list.
 */
package it.pelralix.core.activities.appliances.oven;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.classes.OvenProgramAdapterListPhone;
import it.pelralix.core.classes.utilities.CandyMemoryTool;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.connectionmanager.CandyServerScheduleInterface;
import it.pelralix.core.customviews.CandyHorizontalListview;
import it.pelralix.core.customviews.CandyStepperInterface;
import it.pelralix.core.customviews.CandyStepperView;
import it.pelralix.core.customviews.CandyThermometerInterface;
import it.pelralix.core.customviews.CandyThermometerView;
import it.pelralix.core.customviews.OvenFavoriteCellInterface;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.interfaces.CandyFragmentDelayInterface;
import it.pelralix.core.interfaces.CandyOvenFavInterface;
import it.pelralix.core.interfaces.OvenProgramCellInterface;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface;
import it.pelralix.core.models.common.CandyOvenFavourite;
import it.pelralix.core.models.common.CandyOvenStep;
import it.pelralix.core.models.programs.CandyOvenProgram;

import java.util.HashMap;

/**
 * Wires itself as listener for clicks, grid selection, the thermometer, the steppers and the name
 * field. The UI work happens in initUI, onClick, setSelected and updateStepView.
 */
public class OVEN_03_FavoritesOvenPhone extends OVEN_03_FavoritesOven implements View.OnClickListener,OvenProgramCellInterface, CandyThermometerInterface, CandyStepperInterface, CandyOvenFavInterface, AdapterView.OnItemClickListener, View.OnFocusChangeListener, OvenFavoriteCellInterface, CandyApplianceCommandsExecutionInterface, CandyServerScheduleInterface, CandyApplianceStatusUpdateInterface, CandyApplianceFoundStatusInterface, CandyFragmentDelayInterface, TextWatcher{
	
	/**
	 * Holds the Next button and its label. It is shown or hidden as a unit through showNext, which
	 * gates moving forward on whether the current page has a valid choice.
	 */
	private View nextContainer;
	private ImageButton imageButtonNext;
	private TextView lblNext;
	private View favContainer;
	/**
	 * The stepNContainer fields are offset by one from the step constants. step2Container is
	 * visible at STEP_1_SELECT_NAME and step7Container at STEP_6_SELECT_RECAP_FAV.
	 */
	private View step2Container;
	private View step3Container;
	private View step4Container;
	private View step5Container;
	private View step6Container;	
	private View step7Container;
	
	private Button favEditButton;
	private ImageButton favEditImageButton;
	
	private View addProgButton;
	private View backContainer;
	private ImageButton imageButtonBack;
	private TextView lblBack;
	
	
	private OvenProgramAdapterListPhone gridAdapter;
	
	private TextView step2Title;
	private TextView lableFavName;
	private EditText inputFavName;
	
	private TextView step3Title1;
	private TextView step3Title2;
	private TextView step3Title3;
	private GridView step3Grid;
	
	private TextView step4Title1;
	private TextView step4Title2;
	private TextView step4Title3;

	
	private TextView step5Title1;
	private TextView step5Title2;
	private TextView step5Title3;
	
	
	private TextView step6Title1;
	private TextView step6Title2;
	private TextView step6Title3;
	private TextView step6Recap1;
	private TextView step6Recap2;
	private TextView step6Recap3;
	private ImageButton step6imagebuttonAddStage;
	private TextView step6textAddStage;	
	
	private ImageButton buttonStep7AddStage;
	private TextView txtStep7AddStage;
	private ImageButton buttonFinish;
	private TextView txtFinish;
	private TextView txtStepHR;
	private TextView txtStepMIN;
	
	private ImageView phoneBG;
	private ImageView phoneTopShelf;
	private ImageView phoneBottomShelf;
	
	private ImageView littlePencil; 
	private TextView txtAdd;
	
	/**
	 * Copied from the name field when leaving the name page, and used as the suffix of the title
	 * on every stage page.
	 */
	private String currentName;
	
	
	
	/**
	 * The current wizard page, one of the STEP_ constants below. It starts on the favourites list,
	 * and onClick changes it by single steps except for the explicit jumps.
	 */
	int step = 0;
	
	/**
	 * Page indices in wizard order. The step-- and step++ arithmetic in onClick relies on these
	 * being consecutive integers from 0 to 6.
	 */
	public static final int STEP_0_LIST_FAV = 0;
	public static final int STEP_1_SELECT_NAME =1;
	public static final int STEP_2_SELECT_PROG = 2;
	public static final int STEP_3_SELECT_TEMP = 3;
	public static final int STEP_4_SELECT_TIME = 4;
	public static final int STEP_5_SELECT_RECAP_STEP = 5;
	public static final int STEP_6_SELECT_RECAP_FAV = 6;
	
	
	
    @Override
	protected void initUI(){
    	
    	
    	// Looks up each view by id and sets its font. Every button or field whose events this
    	// class handles gets this activity as listener, so onClick can tell them apart by
    	// identity.
    	CandyUIUtility.initApplianceIconPhone(this, "oven");
    	nextContainer = (View) findViewById(R.id.activity_oven_03_myfavorites_nextbutton_container);
    	imageButtonNext = (ImageButton) findViewById(R.id.activity_oven_03_myfavorites_nextbutton);
    	imageButtonNext.setOnClickListener(this);
    	lblNext = (TextView)findViewById(R.id.activity_oven_03_myfavorites_nextbutton_text);
    	CandyUIUtility.setFont(lblNext , this);  
    	
    	backContainer = (View) findViewById(R.id.activity_oven_03_myfavorites_backbutton_container);
    	imageButtonBack = (ImageButton) findViewById(R.id.activity_nrlm_03_myfavorites_imagebutton_back);
    	imageButtonBack.setOnClickListener(this); 
    	lblBack = (TextView)findViewById(R.id.activity_nrlm_03_myfavorites_lbl_back);
    	CandyUIUtility.setFont(lblBack , this); 
    	
    	favContainer = (View) findViewById(R.id.activity_oven_02_favorites_favs_panel_container);
    	
    	favEditButton = (Button ) findViewById(R.id.activity_oven_02_favorites_favs_panel_title_button);
    	CandyUIUtility.setFont(favEditButton , this);    	
    	favEditButton.setOnClickListener(this);
    	
    	favEditImageButton = (ImageButton) findViewById(R.id.activity_oven_02_favorites_favs_panel_title_imagebutton);
    	favEditImageButton.setOnClickListener(this);
    	
    	mListView = (CandyHorizontalListview) findViewById(R.id.activity_oven_02_favorites_favs_panel_horizontal_list);
    
    	step2Container = (View) findViewById(R.id.activity_oven_03_step2_container);
    	
    	addProgButton = (View) findViewById(R.id.activity_oven_02_favorites_favs_panel_addprog);
    	addProgButton.setOnClickListener(this);
    	
    	step2Title = (TextView) this.findViewById(R.id.activity_oven_03_fav_step2_title);
    	CandyUIUtility.setFont(step2Title , this); 
    	
    	lableFavName = (TextView) this.findViewById(R.id.activity_oven_03_fav_label_favname);
    	CandyUIUtility.setFont(lableFavName , this); 
    	
    	inputFavName = (EditText) this.findViewById(R.id.activity_oven_03_fav_input_favname);
    	CandyUIUtility.setFont(inputFavName , this);
    	inputFavName.addTextChangedListener(this);
    	
    	
    	step3Container = (View) findViewById(R.id.activity_oven_fav_step3_container);
    	step3Title1 = (TextView) this.findViewById(R.id.activity_oven_fav_step3_title_1);
    	CandyUIUtility.setFont(step3Title1 , this);
    	
    	step3Title2 = (TextView) this.findViewById(R.id.activity_oven_fav_step3_title_2);
    	CandyUIUtility.setFont(step3Title2 , this);
    	step3Title3 = (TextView) this.findViewById(R.id.activity_oven_fav_step3_title_3);
    	CandyUIUtility.setFont(step3Title3 , this);
    	
    	step3Grid = (GridView) this.findViewById(R.id.activity_oven_fav_step3_grid);
    	
    	// The grid adapter reports a chosen program back through delegate, which calls
    	// setSelected. isFavs false makes it list the model's programs rather than favourites.
    	gridAdapter=new OvenProgramAdapterListPhone(this, model);
    	gridAdapter.delegate=this;
    	gridAdapter.isFavs=false;
    	step3Grid.setAdapter(gridAdapter);
   

    	step4Container = (View) findViewById(R.id.activity_oven_fav_step4_container);
    	step4Title1 = (TextView) this.findViewById(R.id.activity_oven_fav_step4_title_1);
    	CandyUIUtility.setFont(step4Title1 , this);
    	step4Title2 = (TextView) this.findViewById(R.id.activity_oven_fav_step4_title_2);
    	CandyUIUtility.setFont(step4Title2 , this);
    	step4Title3 = (TextView) this.findViewById(R.id.activity_oven_fav_step4_title_3);
    	CandyUIUtility.setFont(step4Title3 , this);
    	
    	// The thermometer calls back into this activity as delegate when the user changes the
    	// temperature.
    	therm = (CandyThermometerView) findViewById(R.id.activity_oven_fav_step4_therm);
    	therm.delegate = this;
    	
    	temperatureStepsContainer = (LinearLayout) findViewById(R.id.activity_oven_fav_step4_temp_steps_layout);
    	
    	
    	
    	step5Container = (View) findViewById(R.id.activity_oven_fav_step5_container);
    	step5Title1 = (TextView) this.findViewById(R.id.activity_oven_fav_step5_title_1);
    	CandyUIUtility.setFont(step5Title1 , this);
    	step5Title2 = (TextView) this.findViewById(R.id.activity_oven_fav_step5_title_2);
    	CandyUIUtility.setFont(step5Title2 , this);
    	step5Title3 = (TextView) this.findViewById(R.id.activity_oven_fav_step5_title_3);
    	CandyUIUtility.setFont(step5Title3 , this);
    	
    	
    	stepperHR = (CandyStepperView)findViewById(R.id.activity_oven_fav_step5_step_hr);
    	// Hours range over 0 to 23. The hours and mins fields are set next to each stepper so that
    	// a new wizard starts at 0 h 5 min before any stepper callback.
    	stepperHR.init(0,23,0,1,true,true,this);
    	hours=0;
    	txtStepHR = (TextView) this.findViewById(R.id.activity_oven_fav_step5_title_step_hr);
    	CandyUIUtility.setFont(txtStepHR , this);
    	
    	stepperMIN = (CandyStepperView)findViewById(R.id.activity_oven_fav_step5_step_min);
    	// Minutes range over 5 to 59, which matches the mins=5 start value just below.
    	stepperMIN.init(5,59,2,1,true,true,this);
    	mins=5;
    	txtStepMIN = (TextView) this.findViewById(R.id.activity_oven_fav_step5_title_step_min);
    	CandyUIUtility.setFont(txtStepMIN , this);
    	
    	
    	//step6
    	step6Container = (View) findViewById(R.id.activity_oven_fav_step6_container);
    	step6Title1 = (TextView) this.findViewById(R.id.activity_oven_fav_step6_title_1);
    	CandyUIUtility.setFont(step6Title1 , this);
    	step6Title2 = (TextView) this.findViewById(R.id.activity_oven_fav_step6_title_2);
    	CandyUIUtility.setFont(step6Title2 , this);
    	step6Title3 = (TextView) this.findViewById(R.id.activity_oven_fav_step6_title_3);
    	CandyUIUtility.setFont(step6Title3 , this);
    	
    	step6Recap1 = (TextView) this.findViewById(R.id.activity_oven_fav_step6_recap1);
    	CandyUIUtility.setFont(step6Recap1 , this);
    	step6Recap2 = (TextView) this.findViewById(R.id.activity_oven_fav_step6_recap2);
    	CandyUIUtility.setFont(step6Recap2 , this);
    	step6Recap3 = (TextView) this.findViewById(R.id.activity_oven_fav_step6_recap3);
    	CandyUIUtility.setFont(step6Recap3 , this);
    	
    	step6imagebuttonAddStage = (ImageButton) findViewById(R.id.activity_oven_fav_step6_imagebutton_addstage);
    	step6imagebuttonAddStage.setOnClickListener(this);
    	step6textAddStage = (TextView) this.findViewById(R.id.activity_oven_fav_step6_txt_addstage);
    	CandyUIUtility.setFont(step6textAddStage , this);
    	
    	    	
    	
    	//step7    	
    	step7Container = (View) findViewById(R.id.activity_oven_fav_step7_container);
    	
    	txtStepsDescr = (TextView) findViewById(R.id.activity_oven_fav_step7_allsteps);
    	CandyUIUtility.setFont(txtStepsDescr, this);
    	
    	buttonStep7AddStage = (ImageButton) findViewById(R.id.activity_oven_fav_step7_imagebutton_addstage);
    	buttonStep7AddStage.setOnClickListener(this);
    	txtStep7AddStage = (TextView) this.findViewById(R.id.activity_oven_fav_step7_txt_addstage);
    	CandyUIUtility.setFont(txtStep7AddStage, this);
     
    	buttonFinish = (ImageButton) findViewById(R.id.activity_oven_fav_step7_imagebutton_finish);
    	buttonFinish.setOnClickListener(this);
    	txtFinish = (TextView) this.findViewById(R.id.activity_oven_fav_step7_txt_finish);
    	CandyUIUtility.setFont(txtFinish, this);
    	
    	
    	phoneBG = (ImageView) findViewById(R.id.activity_oven_favs_phone_bg);
    	// The three phone frame images are loaded through CandyMemoryTool, and onDestroy recycles
    	// them again.
    	CandyMemoryTool.postLoadImage(phoneBG,this.getResources(), R.drawable.phone_background,"oven status "+"phone_background",this,true);
    	
    	phoneBottomShelf = (ImageView) findViewById(R.id.activity_oven_favs_phone_bottom);
    	CandyMemoryTool.postLoadImage(phoneBottomShelf,this.getResources(), R.drawable.phone_foreground_detail_bottom,"oven status "+"phone_foreground_detail_bottom",this,true);
    	
    	phoneTopShelf = (ImageView) findViewById(R.id.activity_oven_favs_phone_top);
    	CandyMemoryTool.postLoadImage(phoneTopShelf,this.getResources(), R.drawable.phone_foreground_detail_top,"oven status "+"phone_foreground_detail_top",this,false);
    	
    	littlePencil = (ImageView) findViewById(R.id.activity_oven_03_favorites_favs_panel_pencil_image);
    	
    	txtNoFavs = (TextView) findViewById(R.id.no_favs_present);
    	CandyUIUtility.setFont(txtNoFavs, this);
	
    	txtAdd = (TextView) findViewById(R.id.activity_oven_03_addrec);

    	CandyUIUtility.setFont(txtAdd, this);

    	// the layout also holds the tablet's list panel and back, which this screen does not handle
    	findViewById(R.id.activity_oven_03_favorites_favs_panel_container).setVisibility(View.GONE);
    	findViewById(R.id.activity_oven_03_favorites_imagebutton_back).setVisibility(View.GONE);
    	findViewById(R.id.activity_oven_03_favorites_text_back).setVisibility(View.GONE);
	    

	}

	
	
	
    
    @Override
    public void onDestroy() { 
    	// Frees the bitmaps loaded in initUI and drops the references before the parent tears down
    	// the activity.
    	CandyMemoryTool.recycleImage(phoneBG);
    	CandyMemoryTool.recycleImage(phoneTopShelf);
    	CandyMemoryTool.recycleImage(phoneBottomShelf);
    	CandyMemoryTool.recycleAppliancePhoneView(this);    	
    	phoneBG = null;
    	phoneTopShelf = null;
    	phoneBottomShelf = null;		
    	
		super.onDestroy();
	}
  
    
    
    
 
    @Override
	public void onClick(View v) {
		// Either edit control toggles the favourites adapter between normal and edit mode, then
		// refreshes the pencil icon to match.
		if (v==favEditButton || v == favEditImageButton){
			favouritesAdapter.setEdit(!favouritesAdapter.isEdit());
			updateEditIcon();
		}  
		else if (v == imageButtonBack) {
			// On the list page Back leaves the activity with no transition animation. Every other
			// page falls through to the shared step-- below, after setting Next for the page being
			// returned to.
			if (step == STEP_0_LIST_FAV){
				
				this.finish();
				overridePendingTransition(0, 0);
				return;
			} else if (step == STEP_1_SELECT_NAME) {
				CandyUIUtility.hideKeyboard(this);
				showBack(true);
				showNext(false);
			}  else if (step == STEP_2_SELECT_PROG && currentFav != null && currentFav.size()>0) {
				step = STEP_6_SELECT_RECAP_FAV;
				updateStepView();
				return;
			} else if (step == STEP_2_SELECT_PROG) {
					// Returning to the name page shows Next only when a name is already typed.
					String s = this.inputFavName.getText().toString();						
					showNext((s!= null && !s.isEmpty())?true:false);
			} else if (step == STEP_3_SELECT_TEMP) {
				showNext((currentProgram != null )?true:false);
			}  else if (step == STEP_4_SELECT_TIME) {
				// programs without a temperature setting skip the temperature step
				if ( !useTempsStep() && !useThermomether() ) {
					step--;
				}
				showNext((temperature!=0 )?true:false);
				
				
			} else if (step == STEP_5_SELECT_RECAP_STEP) {
				// Returning to the time page shows Next only if some time is set. 0 h 0 min would
				// be refused by the Next check anyway.
				showNext((hours!=0 || mins !=0 )?true:false);
			}
			step--;
			updateStepView();
		} 
		
		
		
		else if (v == imageButtonNext) {
			// The list page has no Next action of its own. New favourites start from
			// addProgButton.
			if (step == STEP_0_LIST_FAV) {
				
			} else if (step == STEP_1_SELECT_NAME) {
				// An empty name marks the field with an error and stays on the page. Otherwise the
				// name is stored both in currentName and in the favourite being built.
				if (!CandyStringUtility.checkStringMandatory(inputFavName)){
					inputFavName.setError("Please enter the program name");
					return;
				}
				else
				{	
					currentName=inputFavName.getText().toString();
					currentFav.setName(currentName);
					
					CandyUIUtility.hideKeyboard(this);
					showNext((currentProgram != null )?true:false);
				}
				
				
				
				
			}  else if (step == STEP_2_SELECT_PROG) {
				// Next on the temperature page stays hidden until a level or a thermometer
				// temperature is positive. A program with no temperature control advances twice,
				// from 2 to 4, skipping the temperature page.
				showNext( ((useTempsStep() && temperatureStepSelected > 0) || (useThermomether() && temperature > 0 ) )  ?true:false);
				if ( !useThermomether() && !useTempsStep()) {
					step++;
				}
				
			} else if (step == STEP_4_SELECT_TIME) {
				// A stage needs a nonzero duration. With 0 h 0 min the popup shows and step stays
				// at the time page.
				if (hours == 0 && mins ==0){
					CandyUIUtility.showNaivePopup(R.string.GEN_ATTENTION, R.string.OV_FAV_MINIMUM_TIME, R.string.GEN_OK  , this);
					return;
				}
				
			}
			step++;
			updateStepView();
			return;
		} else if ( v == step6imagebuttonAddStage) {
			// Commits the stage on screen. The temperature becomes "t:" plus the value when the
			// thermometer is visible, for example "t:180". For a level it becomes "l:" plus the
			// level's temperature and selector position, and it stays empty when neither applies.
			step3Title3.setText(R.string.OV_QS_MODE);
			String name = currentProgram.name;
			String temp = "" ;
			if (therm.getVisibility() == View.VISIBLE) {
					temp = "t:"+temperature;
			} else if (currentProgram.temperatureSteps != null && currentProgram.temperatureSteps.size()>0) {
				
				HashMap<String, String> selectedTempStep = selectedTempStepForProgram(currentProgram);
				if (selectedTempStep != null) {
					temp = "l:"+selectedTempStep.get("temperature") +":"+selectedTempStep.get("selectorPosition");
				}
			} 
			// The time is stored as hours and minutes joined by a colon, so 1 h 30 min becomes
			// "1:30".
			String time = hours+":"+ mins;
			
			// The stage order is its zero-based index in the favourite. The first stage gets 0,
			// the second 1, and so on.
			int recipeOrder = currentFav.size();  
			
			CandyOvenStep recipe = new CandyOvenStep(CandyStringUtility.localizedPrograName(name,this), currentProgram, time, temp,recipeOrder);
			currentFav.add(recipe);

			// The all-stages text on the recap page is rebuilt from the whole favourite after each
			// addition.
			txtStepsDescr.setText(currentFav.toString(this));
			
			
			// Clears the program, temperature and grid selection so the next stage starts blank,
			// then moves from stage recap (5) to favourite recap (6).
			resetValues();
			
			
			step++;
			updateStepView();
			return;
		} else if ( v == addProgButton ) {
			
			// Starts a new favourite: clears the name field, replaces any favourite in progress
			// with an empty one and opens the name page.
			inputFavName.setText("");
			//resettare quello che stiamo facendo.
			if (currentFav != null) {
				currentFav = null;
			}
			currentFav = new CandyOvenFavourite();
			step = STEP_1_SELECT_NAME;
			updateStepView();
			return;

		
		} else if (v == buttonStep7AddStage ) {
			// Adds another stage to the same favourite by clearing the per-stage choices and going
			// back to program selection.
			resetValues();
			step = STEP_2_SELECT_PROG;
			updateStepView();
			return;
		}
		else if (v == buttonFinish) {
			// Saves the finished favourite through favManager and clears currentFav, so
			// updateStepView shows stage number 1 for the next one.
			favManager.addFavourite(currentFav);
			currentFav = null;
			step = STEP_0_LIST_FAV;
			updateStepView();
			return;
		}
	}
    
    
    /**
     * Uses -1 as the "nothing chosen" value for temperature and level, which keeps the
     * positive-value checks for Next false until the user picks again.
     */
    protected void resetValues() {
		currentProgram = null;
		temperature = -1;
		temperatureStepSelected = -1;
		gridAdapter.currentProgram = null;
		gridAdapter.notifyDataSetChanged();
	}




	/**
	 * Uses INVISIBLE rather than GONE, so the button row keeps its space when Next is hidden.
	 */
	private void showNext(boolean show) {
    	nextContainer.setVisibility(show?View.VISIBLE:View.INVISIBLE);
    }	
    
    private void showBack(boolean show) {
	    	backContainer.setVisibility(show?View.VISIBLE:View.INVISIBLE);
	}	
    
   
    
    private void updateStepView(){
    	// Exactly one container is visible for any step from 0 to 6, because each visibility is
    	// tested against a different constant.
    	favContainer.setVisibility((step == STEP_0_LIST_FAV)?View.VISIBLE:View.INVISIBLE);
    	step2Container.setVisibility((step == STEP_1_SELECT_NAME)?View.VISIBLE:View.INVISIBLE);
    	step3Container.setVisibility((step == STEP_2_SELECT_PROG)?View.VISIBLE:View.INVISIBLE);
    	step4Container.setVisibility((step == STEP_3_SELECT_TEMP)?View.VISIBLE:View.INVISIBLE);
    	step5Container.setVisibility((step== STEP_4_SELECT_TIME)?View.VISIBLE:View.INVISIBLE);
    	step6Container.setVisibility((step == STEP_5_SELECT_RECAP_STEP)?View.VISIBLE:View.INVISIBLE);
    	step7Container.setVisibility((step == STEP_6_SELECT_RECAP_FAV)?View.VISIBLE:View.INVISIBLE);
    	
    	// The stage number shown is the count of stages already stored plus one. With two stages
    	// saved the titles read stage 3, and with no favourite in progress they read stage 1.
    	int current = currentFav == null?0:currentFav.size();
    	
    	step3Title1.setText(this.getString(R.string.OV_MF_START_PROG_TITLE) + " " + currentName) ;
    	step3Title2.setText(this.getString(R.string.OV_FAV_STAGE_NUMBER) + (current+1)); 
    	
    	step4Title1.setText(this.getString(R.string.OV_MF_START_PROG_TITLE) + " " + currentName) ;
    	step4Title2.setText(this.getString(R.string.OV_FAV_STAGE_NUMBER) + (current+1)); 
    	
    	step5Title1.setText(this.getString(R.string.OV_MF_START_PROG_TITLE) + " " + currentName) ;
    	step5Title2.setText(this.getString(R.string.OV_FAV_STAGE_NUMBER) + (current+1)); 
    	
    	step5Title1.setText(this.getString(R.string.OV_MF_START_PROG_TITLE) + " " + currentName) ;
    	step5Title2.setText(this.getString(R.string.OV_FAV_STAGE_NUMBER) + (current+1)); 
    	
    	step6Title1.setText(this.getString(R.string.OV_MF_START_PROG_TITLE) + " " + currentName) ;
    	step6Title2.setText(this.getString(R.string.OV_FAV_STAGE_NUMBER) + (current+1)); 
    	
		if (step == STEP_0_LIST_FAV) {
			showNext(false);
			showBack(true);
			
		} else if (step == STEP_4_SELECT_TIME) {
			showNext(true);
			showBack(true);
		} else if (step == STEP_5_SELECT_RECAP_STEP) {
			// The stage recap formats the pending choices through a temporary CandyOvenStep that
			// has an empty name and order 0. It uses the same "t:" and "l:" temperature encoding
			// as the stage that Add Stage later stores. This branch needs currentProgram to be
			// set.
			String progName = currentProgram.name;
			CandyOvenProgram progModel = currentProgram;
			progName = CandyStringUtility.localizedPrograName(progName,this);
			
			String temp = null;
			if (useThermomether()) {
				
				temp = "t:"+temperature;
				
			} else if (useTempsStep()) {
				
				HashMap<String, String> selectedTempStep = null;
				temp = "";
				if (progModel.temperatureSteps != null && progModel.temperatureSteps.size()>0) {
					
					selectedTempStep = selectedTempStepForProgram(progModel);
					if (selectedTempStep != null) {
						temp = "l:"+selectedTempStep.get("temperature") +":"+selectedTempStep.get("selectorPosition");
					}
				} 
			}
			String time = hours+":"+ mins;
			CandyOvenStep recipe = new CandyOvenStep("", progModel, time, temp,0);
			step6Recap1.setText(progName);	
			// A null temp means neither temperature mode applies, so the temperature line is left
			// blank rather than formatted.
			step6Recap2.setText(temp!=null?recipe.getFormattedTemp():"");
			step6Recap3.setText(recipe.getFormattedTime(this));
			// The recap page hides both Back and Next, so the only way out is the add-stage
			// button.
			showNext(false);
			showBack(false);
		}
		
		
		// On the favourite recap the user continues only through Add Stage or Finish, so Next is
		// hidden.
		if (step == STEP_6_SELECT_RECAP_FAV) {
			nextContainer.setVisibility(View.INVISIBLE);
		}
    	
    }




	@Override
	public void onSelectGrilLevel(int level) {
		// Choosing a grill level is enough to let the user move on, so Next is shown after the
		// parent records the level.
		super.onSelectGrilLevel(level);
		showNext(true);
		
		
	}




	@Override
	public void setSelected(CandyOvenProgram currProgram) {
		// The grid highlights the chosen program by name and redraws. The program itself is kept
		// for the later pages and recaps.
		gridAdapter.currentProgram = currProgram.name;
		gridAdapter.notifyDataSetChanged();
		this.currentProgram = currProgram;
		
		
		
		
		if (currentProgram != null ){
			String temp = CandyStringUtility.localizedPrograName(currentProgram.name, this);
			step3Title3.setText(temp);
		} else {
			step3Title3.setText(R.string.OV_QS_MODE);
		}
		
		
		nextContainer.setVisibility(android.view.View.VISIBLE);
		// A program with a variable temperature uses the thermometer, set to its range with the
		// default temperature preselected. The default also becomes the current temperature, so
		// Next on the temperature page is ready at once. Integer.valueOf throws if the default is
		// not numeric.
		if (currProgram.hasVariableTemperature()){
			therm.setVisibility(View.VISIBLE);
			temperatureStepsContainer.setVisibility(View.GONE);
			
			
			int maxTemperature   = currProgram.getMaxTemp();
			int minTemperature   = currProgram.getMinTemp();
			int defaultTemperature = temperature = Integer.valueOf(currProgram.defaultTemperature);

			therm.setup(maxTemperature, minTemperature, defaultTemperature );
		} else {
			therm.setVisibility(View.GONE);
			
			// Without a variable temperature the program either shows its fixed levels or has no
			// temperature choice at all, in which case both widgets are hidden.
			if (currentProgram.temperatureSteps != null && currentProgram.temperatureSteps.size()>0){
				showTemperatureSteps(currentProgram.temperatureSteps);
			} else {
				temperatureStepsContainer.setVisibility(View.GONE);
			}
		}	
		
	}

	
	/**
	 * This and useTempsStep read currentProgram without a null check, so they may be called only
	 * while a program is selected.
	 */
	private boolean useThermomether(){
		return currentProgram.hasVariableTemperature();
	}
	
	private boolean useTempsStep(){
		return (currentProgram.temperatureSteps != null && currentProgram.temperatureSteps.size()>0);	
	}




	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}




	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}




	@Override
	public void afterTextChanged(Editable s) {
		// Next stays hidden while the name is empty or only whitespace. For example, "  " hides it
		// and " Roast" shows it.
		String temp = inputFavName.getText().toString();
		if (temp==null ||  temp.trim().length()<=0) {
			showNext(false);
			return;
		}
		showNext(true);
	}
	
	@Override
	protected void updateEditIcon(){
		// Shows the selected pencil drawable while the favourites adapter is in edit mode, and the
		// plain one otherwise.
		if (favouritesAdapter.isEdit()){
			littlePencil.setImageDrawable(getResources().getDrawable(R.drawable.edit_profile_phone_selected));
		}
		else{
			littlePencil.setImageDrawable(getResources().getDrawable(R.drawable.edit_profile_phone));
		}	
	}
	
}
