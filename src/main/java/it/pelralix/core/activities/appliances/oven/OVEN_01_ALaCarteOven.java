/*
 * Runs a four-screen wizard: the user picks a food, then a recipe for it, then a quantity, then
 * reviews the suggested sequence of steps and starts it now or with a delay. Each screen's data is
 * read from the local database on a Timer thread after 200 ms and then bound to views on the UI
 * thread, while the shared progress dialog is shown. The step field records which screen is
 * visible, and the Next and Back clicks move it while hiding and showing containers. On the local
 * network the first step is sent to the oven and the rest goes to the ConnectionManager scheduler
 * once that send succeeds; otherwise the whole sequence goes to the scheduler. The command and
 * schedule callbacks dismiss the dialog and close the activity.
 */
package it.pelralix.core.activities.appliances.oven;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyFragmentActivity;
import it.pelralix.core.activities.appliances.DelayStartFragment;
import it.pelralix.core.classes.RecipesAdapter;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.CandyServerScheduleInterface;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.customviews.CandyApplianceView;
import it.pelralix.core.customviews.CandyOvenSupportedFood;
import it.pelralix.core.customviews.OvenALaCarteQTS;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.interfaces.CandyFragmentDelayInterface;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface;
import it.pelralix.core.models.appliances.CandyOven;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyOvenCommand;
import it.pelralix.core.models.common.CandyOvenFavourite;
import it.pelralix.core.models.common.CandyOvenStep;
import it.pelralix.core.models.programs.CandyOvenProgram;
import it.pelralix.core.persistence.CandyOvenALaCarteAccess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Acts as the delegate for several sources at once: oven status, command execution,
 * appliance-found status, clicks in the recipe list, the delay fragment and the scheduler's
 * results.
 */
public class OVEN_01_ALaCarteOven extends CandyFragmentActivity implements View.OnClickListener, CandyApplianceStatusUpdateInterface, CandyApplianceCommandsExecutionInterface, CandyApplianceFoundStatusInterface, AdapterView.OnItemClickListener, CandyFragmentDelayInterface, CandyServerScheduleInterface {
  /**
   * 0 is food, 1 is recipe, 2 is quantity and 3 is review; Back below 0 closes the activity.
   */
  int step = 0;//start in step 0 that is food choice
	private ImageButton startButton;
	private TextView txtStart;
	private ImageButton buttonNext;
	private ImageButton buttonBack;
	protected View nextContainer;
	private View prevContainer;
	protected View step1Container;
	private View step2Container;
	private View step3rContainer;
	private View step4Container;
	private View startDelayContainer;
	private ImageButton delayStartButton;
	private TextView txtDelayStart;
	private TextView txtNext;
	private TextView txtBack;
  private TextView txtTitle;
  private ListView listRecipes;
	/**
	 * Each map read from the database initialises exactly one CandyOvenSupportedFood view.
	 */
	protected ArrayList<HashMap<String, String>> supportedFood;
	private LinearLayout supportedFoodContainer;
	/**
	 * Kept so that onClickedFood can tell every food view which food is now selected.
	 */
	protected ArrayList<CandyOvenSupportedFood> supportedFoodView = new ArrayList<>();
	private ArrayList<OvenALaCarteQTS> supportedQTView = new ArrayList<>();
	private ImageView imgIconQts;
	private ImageView imgIconRecipes;
	private TextView txtStep2Title;
  private TextView txtStep3Title;
	private LinearLayout qtContainer;
	/**
	 * Set by onClickedFood and used as the key for the recipe, quantity and command queries.
	 */
	protected String selectedFoodType;
	protected String selectedFoodIcon;
	private ArrayList<String[]> recipes;
	private RecipesAdapter recipesAdapter;
	/**
	 * Comes from column 0 of the clicked recipe row; selectedLocalizableRecipe comes from column 1
	 * and is localised for the review title.
	 */
	public String selectedRecipe;
	private String selectedLocalizableRecipe;
	private ArrayList<String[]> quantities;
	private String selectedQuantity;
	private TextView txtStep4Title;
	private ImageView suggestedRecipeIcon;
	private TextView suggestedRecipeTitle;
	private TextView suggestedRecipeText;
	/**
	 * Rows returned by getSuggestedCommand, which the oven turns into commandsSequence.
	 */
	private ArrayList<String[]> commandData;
	/**
	 * Makes sure the food list is loaded only on the first onResume, not every time the activity
	 * comes back.
	 */
	private boolean inited;
	private CandyOven configuredOven;
	private DelayStartFragment delayFragment;
	/**
	 * A single dialog field shared by every load and send; the callbacks set it to null after
	 * dismissing it, so their null checks skip a dialog that is already gone.
	 */
	protected ProgressDialog pd;
	private CandyOvenCommand currentCommand;
	private CandyOvenFavourite commandsSequence;
	/**
	 * Stored so that the timer runnable and the scheduler call in sendSequenceToServer use the
	 * same delay.
	 */
	private int selectedDelay;
	/**
	 * Holds column 2 of the last quantity row once the quantity loop ends; __loadRecipe puts it in
	 * the review title.
	 */
	private String ms;
	ConnectionManager scheduler;
	private LinearLayout scrollAppliance;
  private String foodName;
  private CheckBox preheatCheck;

  @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_oven_01_alacarte);
		// The oven must be fetched before initUI and onResume, because both use configuredOven.
		configuredOven = Utility.getSharedDataManager(this).getOven();
		initUI();
		scheduler = new ConnectionManager();
		// Routes onScheduleSuccessfull and onScheduleFail back to this activity.
		scheduler.scheduleDelegate = this;
	} 

	@Override
	protected void onResume() {
		super.onResume();
		// Registered on every resume and paired with the deregistration in onStop, so callbacks
		// only arrive while the activity is visible.
		configuredOven.registerStatusDelegate(this);
		configuredOven.registerCommandsExecutionDelegate(this);
		configuredOven.registerStatusDelegate(this);
		// May finish the activity at once if the oven is read-only.
		updateOvenStatus();
		if (!inited) {
			inited = true;
			pd = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT);
			pd.show();
			Timer t = new Timer();
			// The 200 ms delay lets the dialog appear before the database query runs on the Timer
			// thread.
			t.schedule(new TimerTask() {
						
						@Override
						public void run() {
							getSupportedFood();						
						}
					}, 200);
		}
	}

	@Override
	protected void onStop() {
		configuredOven.deregisterStatusDelegate(this);
		configuredOven.deregisterCommandsExecutionDelegate(this);
		configuredOven.deregisterStatusDelegate(this);
		super.onStop();
	}
	
	
	private void updateOvenStatus() {
		// A read-only oven cannot be controlled, so the screen closes without animation; this is
		// checked on resume and on every status update.
		if (configuredOven.readonly) {
			finish();
			overridePendingTransition(0, 0);
		} 
	}

	protected void initUI() {
		step1Container = findViewById(R.id.activity_oven_01_alacarte_step1_container);
		step2Container = findViewById(R.id.activity_oven_01_alacarte_step2_container);
		step3rContainer = findViewById(R.id.activity_oven_01_alacarte_step3r_container);
		step4Container = findViewById(R.id.activity_oven_01_alacarte_step3_container);
		txtTitle = (TextView) findViewById(R.id.activity_oven_01_alacarte_step1_txt_title);
		CandyUIUtility.setFont(txtTitle, this);
		nextContainer = findViewById(R.id.activity_oven_01_alacarte_button_next_container);
		prevContainer = findViewById(R.id.activity_oven_01_alacarte_button_prev_container);
		buttonNext = (ImageButton) findViewById(R.id.activity_oven_01_alacarte_imagebutton_next);
		buttonNext.setOnClickListener(this);
		txtNext = (TextView) findViewById(R.id.activity_oven_01_alacarte_text_next);
		CandyUIUtility.setFontNextButton(txtNext, this);
		buttonBack = (ImageButton) findViewById(R.id.activity_oven_01_alacarte_imagebutton_back);
		buttonBack.setOnClickListener(this);
		txtBack = (TextView) findViewById(R.id.activity_oven_01_alacarte_text_back);
		CandyUIUtility.setFontBackButton(txtBack, this);
		startDelayContainer = findViewById(R.id.activity_oven_01_alacarte_start_delay_container);
		// The food container is bound only when the device is not a phone.
		if (!Utility.isPhone(this)) {
			supportedFoodContainer = (LinearLayout) findViewById(R.id.oven_alc_supported_container);
		}
		listRecipes = (ListView) findViewById(R.id.oven_alc_step2_recipes);
		listRecipes.setOnItemClickListener(this);
		txtStep2Title = (TextView) findViewById(R.id.oven_alc_step2_title);
		CandyUIUtility.setFontBackButton(txtStep2Title, this);
		imgIconRecipes = (ImageView) findViewById(R.id.oven_alc_step2_titleicon);
    txtStep3Title = (TextView) findViewById(R.id.activity_oven_01_alacarte_step3r_txt_title);
    CandyUIUtility.setFontBackButton(txtStep3Title, this);
		qtContainer = (LinearLayout) findViewById(R.id.oven_alc_quantity_container);
		imgIconQts = (ImageView) findViewById(R.id.oven_alc_step3_titleicon);
		txtStep4Title = (TextView) findViewById(R.id.activity_oven_01_alacarte_step4_title);
		CandyUIUtility.setFont(txtStep4Title, this);
		suggestedRecipeIcon = (ImageView) findViewById(R.id.activity_oven_01_alacarte_step3_recipe_icon);
		suggestedRecipeTitle = (TextView) findViewById(R.id.activity_oven_01_alacarte_step3_recipe_title);
		CandyUIUtility.setFont(suggestedRecipeTitle, this);
		suggestedRecipeText = (TextView) findViewById(R.id.activity_oven_01_alacarte_step3_recipe_text);
		CandyUIUtility.setFont(suggestedRecipeText, this);
		startButton = (ImageButton) findViewById(R.id.activity_oven_01_alacarte_imagebutton_start);
		startButton.setOnClickListener(this);
		txtStart = (TextView) findViewById(R.id.activity_oven_01_alacartetxt_text_start);
		CandyUIUtility.setFont(txtStart, this);
		delayStartButton = (ImageButton) findViewById(R.id.activity_oven_01_alacarte_imagebutton_delayed);
		delayStartButton.setOnClickListener(this);
		txtDelayStart = (TextView) findViewById(R.id.activity_oven_01_alacarte_text_delayed);
		CandyUIUtility.setFont(txtDelayStart, this);

		// On non-phone layouts a strip of the inactive appliances is filled in and its scrollbar
		// hidden.
		if (!Utility.isPhone(this)) {
			scrollAppliance = (LinearLayout) findViewById(R.id.activity_nrlm_connectappliance_scroll_appliances_insertpoint);
			for (CandyApplianceView inactiveAppliancesView : CandyUIUtility.getInactiveAppliancesViews("oven", this)) {
				scrollAppliance.addView(inactiveAppliancesView);
			}
			HorizontalScrollView applianceScroller = (HorizontalScrollView) findViewById(R.id.activity_oven_01_alacarte_scroll_appliances);
			CandyUIUtility.hideScrollbar(applianceScroller);
			// Posting defers the size adjustment until the strip has been laid out.
			scrollAppliance.post(new Runnable() {

        @Override
				public void run() {
					CandyUIUtility.adjustAppliancesView(scrollAppliance,OVEN_01_ALaCarteOven.this);
				}});
		}
    preheatCheck = (CheckBox) findViewById(R.id.activity_oven_01_alacarte_preheat);
    CandyUIUtility.setFont(preheatCheck,this);
	}

	protected void getSupportedFood() {
		//legge da db il cibo supportato
		supportedFood = CandyOvenALaCarteAccess.getSupportedFood(this);
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// Clearing first stops a repeated call from doubling the food views.
				supportedFoodContainer.removeAllViews();
				supportedFoodView.clear();
				for (HashMap<String, String> obj : supportedFood) {
					CandyOvenSupportedFood view = new CandyOvenSupportedFood(OVEN_01_ALaCarteOven.this);
					view.init(OVEN_01_ALaCarteOven.this, obj);
					supportedFoodContainer.addView(view);
					supportedFoodView.add(view);
				}
				step1Container.setVisibility(View.VISIBLE);
				CandyUIUtility.hideWaitProgress(OVEN_01_ALaCarteOven.this,pd);
			}
		});
		
	}

	@Override
	public void onClick(View v) {
		// Next increments step first and then branches on the new value. Each branch hides the
		// current screen and the Next button; the loader shows the next screen when its data is
		// ready, and Next reappears only after the user selects something there.
		if (v == buttonNext) {
			step++;
			if (step == 1) {
				step1Container.setVisibility(View.GONE);
				nextContainer.setVisibility(View.GONE);
				getRecipesForFood();
			}
			else if (step == 2) {
				step2Container.setVisibility(View.GONE);
				nextContainer.setVisibility(View.GONE);
				loadQuantities(true);
			}
			else if (step == 3) {
				step3rContainer.setVisibility(View.GONE);
				nextContainer.setVisibility(View.GONE);
				loadRecipe();
			}
		}
		else if (v == buttonBack) {
			// For example, going back from step 2 to step 1 shows the recipes again and hides the
			// quantities. The earlier selection stays in its fields, but Next stays hidden until
			// the user selects again.
			step--; 
			if (step < 0) {
				finish();
				overridePendingTransition(0, 0);
			}
			else if (step == 0) {
				step1Container.setVisibility(View.VISIBLE);
				step2Container.setVisibility(View.GONE);
				nextContainer.setVisibility(View.GONE);
			}
			else if (step == 1) {
				step2Container.setVisibility(View.VISIBLE);
				step3rContainer.setVisibility(View.GONE);
				nextContainer.setVisibility(View.GONE);
			}
			else if (step == 2) {
				step3rContainer.setVisibility(View.VISIBLE);
				nextContainer.setVisibility(View.GONE);
				step4Container.setVisibility(View.GONE);
			}
		} 
		else if (v == startButton) {
			// An immediate start is the same path as a delayed one with a delay of 0 minutes.
			ssendCommandSequence(0);
		} 
		else if (v == delayStartButton) {
			// The review screen and Back are hidden while the delay fragment is shown, and
			// onDelayStartCancel restores them.
			step4Container.setVisibility(View.GONE);
			prevContainer.setVisibility(View.GONE);
			showDelayFragment();
		} 
	}

	private void getRecipesForFood() {
		pd = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT);
		pd.show();
		Timer t = new Timer();
		t.schedule(new TimerTask() {
    	@Override
			public void run() {
				__getRecipesForFood();						
			}
		}, 200);
	}	
	
	private void __getRecipesForFood() {
		recipes = CandyOvenALaCarteAccess.getSupportedRecipesForFood(selectedFoodType,this);
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				imgIconRecipes.setImageDrawable(CandyUIUtility.getDrawableWithString(selectedFoodIcon, OVEN_01_ALaCarteOven.this, "_w"));
				// The adapter is reused after the first load, so the list is refilled rather than
				// recreated.
				if (recipesAdapter != null) {
					recipesAdapter.clear();
					recipesAdapter.addAll(recipes);
				}
				else {
					recipesAdapter = new RecipesAdapter(OVEN_01_ALaCarteOven.this, 0, recipes);
				}
				listRecipes.setAdapter(recipesAdapter);
				step2Container.setVisibility(View.VISIBLE);
				CandyUIUtility.hideWaitProgress(OVEN_01_ALaCarteOven.this,pd);
			}
		});		}

	private void loadQuantities(final boolean showWait) {
		if (showWait) {
			// The only caller passes true, so the dialog is always shown here.
			pd = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT);
			pd.show();
		}
		Timer t = new Timer();
		t.schedule(new TimerTask() {
    	@Override
			public void run() {
				__loadQuantities();						
			}
		}, 200);
	}

	private void __loadQuantities() {
		quantities = CandyOvenALaCarteAccess.getSupportedQuantityForFoodandRecipe(selectedFoodType, selectedRecipe, this);
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				qtContainer.removeAllViews();
				supportedQTView.clear();
				// Column 0 of each row is the quantity label and column 2 is the unit. The unit is
				// written to ms on each pass, so only the last row's unit is left afterwards.
				for (int i = 0; i < quantities.size(); i++) {
					String[] qts = quantities.get(i);
					String qt = qts[0];
					ms = qts[2];
					OvenALaCarteQTS view = new OvenALaCarteQTS(OVEN_01_ALaCarteOven.this);
					view.init(OVEN_01_ALaCarteOven.this, qt, ms);
					qtContainer.addView(view);
					supportedQTView.add(view);
				}
				imgIconQts.setImageDrawable(CandyUIUtility.getDrawableWithString(selectedFoodIcon, OVEN_01_ALaCarteOven.this,"_w"));
				step3rContainer.setVisibility(View.VISIBLE);
				CandyUIUtility.hideWaitProgress(OVEN_01_ALaCarteOven.this,pd);
			}
		});		
	}

	private void loadRecipe() {
		// Unlike the other loaders, this one shows no progress dialog.
		Timer t = new Timer();
		t.schedule(new TimerTask() {
    	@Override
			public void run() {
				__loadRecipe();						
			}
		}, 200);
	}
	
	private void __loadRecipe() {
		final String recipeName = CandyStringUtility.localizedPrograName(selectedLocalizableRecipe, this);
		// For example, a quantity of "2" and a unit that localises to "kg" give "(2 kg)".
		final String strDose = "(" + selectedQuantity + " " + CandyStringUtility.localizedPrograName(ms,this) + ")";
		commandData = CandyOvenALaCarteAccess.getSuggestedCommand(selectedFoodType, selectedRecipe, selectedQuantity, this);
		// The sequence and its text are built on the Timer thread, and only the finished strings
		// are posted to the UI.
		commandsSequence = configuredOven.getSequence(commandData,recipeName);
		final String recipeContent = commandsSequence.toSequenceString(this);
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				suggestedRecipeIcon.setImageDrawable(CandyUIUtility.getDrawableWithString(selectedFoodIcon, OVEN_01_ALaCarteOven.this,"_b"));
				suggestedRecipeTitle.setText(recipeName + " " + strDose);
				suggestedRecipeText.setText(recipeContent);
				step4Container.setVisibility(View.VISIBLE);
				startDelayContainer.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Called by the food views; every view gets the chosen identifier so it can decide whether to
	 * show itself as selected.
	 */
	public void onClickedFood(String alsIdentifier, String localizableIconName) {
		selectedFoodType = alsIdentifier;
		selectedFoodIcon = localizableIconName;
		for (CandyOvenSupportedFood view : supportedFoodView) {
			view.setFoodSelected(alsIdentifier);
		}
		nextContainer.setVisibility(View.VISIBLE);
	}
	/**
	 * Every quantity view gets the chosen value so that only the matching one shows as selected.
	 */
	public void onClickedQuantity(String quantity) {
		selectedQuantity = quantity;
		for (OvenALaCarteQTS view : supportedQTView) {
			view.setQuantitySelected(quantity);
		}
		nextContainer.setVisibility(View.VISIBLE);		
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		//seleziono la ricetta
		String[] recipeSelected = (String[]) parent.getItemAtPosition(position);
		recipesAdapter.setSelectedIndex(position);
		selectedRecipe = recipeSelected[0];
		selectedLocalizableRecipe = recipeSelected[1];
		nextContainer.setVisibility(View.VISIBLE);
	}

	
  private void ssendCommandSequence(final int delayInMinutes) {
    // If there is neither a local network nor internet access, nothing happens and no dialog is
    // shown.
    if (CandyNetworkUtility.isLocalNetwork(this)|| CandyNetworkUtility.isInternetAvailable(this,false)) {
      selectedDelay = delayInMinutes;
      pd = CandyUIUtility.showWaitProgress(this, getString(R.string.GEN_WAIT));
      pd.show();
      // After a 1000 ms pause the send moves back onto the UI thread, because it reads the preheat
      // checkbox.
      Timer t = new Timer();
      t.schedule(new TimerTask() {

        @Override
        public void run() {
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              __sendCommandSequence(selectedDelay);
            }});
        }
      }, 1000);
    }
  }
	@Override
	public void onStatusUpdated() {
		updateOvenStatus();
	}
	@Override
	public void onCommandSendSuccessful(JSONObject response, CandyCommand command) {
	 	// There are three cases. A stop command only updates the oven state. A preheat sets a
	 	// default duration and closes the screen unless the oven needs waking. Any other command
	 	// updates the state and then schedules the sequence on the server with sendFirst false,
	 	// because the first step has already been sent locally.
	 	CandyOvenCommand cmd = (CandyOvenCommand)command;
	 	if (cmd.stop) {
	 		//è un comando di stop
			configuredOven.updateWithCommand(command);
			
	 	}
	 	else if (cmd.isPreheat) {
				configuredOven.timeProg = CandyOvenCommand.defaultDuration();
			// When the oven needs waking, the dialog stays open and the activity stays on screen.
			if (configuredOven.needToWakeup) {
				configuredOven.updateWithCommand(command);
			}
			else {
				if (pd != null && pd.isShowing()) {
					pd.dismiss();
					pd = null;
				}
				configuredOven.updateWithCommand(command);
				finish();
				overridePendingTransition(0, 0);
			}
	 	}
	 	else {
	 		configuredOven.updateWithCommand(command);
			sendSequenceToServer(false);
	 	}

	}
	@Override
	public void onCommandSendFailure(final Throwable error,
			JSONObject errorResponse, CandyCommand command) {
		// Only the dialog is dismissed; the user stays on the review screen and can try again.
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
			pd = null;
		}
	}
	@Override
	public void onStatusApplianceChanged(final String newStatus) {
		// The activity closes once the appliance is being searched for or cannot be found.
		if (newStatus.equals("appliance.status.searching") || newStatus.equals("appliance.status.notfound")) {
			finish();
			overridePendingTransition(0, 0);
		}
	}
	
	@Override
	public void onStatusUpdateFailed(Throwable error) {
		
	}

	@Override
	public void onBackPressed() {
		// The system back key closes the whole wizard from any step, unlike the on-screen Back
		// button, which moves one step back.
		finish();
		overridePendingTransition(0, 0);
	}

	private void showDelayFragment() {
		delayFragment = new DelayStartFragment();
    Bundle b = new Bundle();
    // The picker opens at 1 hour and 0 minutes, with maxima of 18 hours and 59 minutes.
    b.putString("delay.fragment.default.value.min","0");
    b.putString("delay.fragment.mins.value.max","59");
    b.putString("delay.fragment.default.value.hours", "1");
    b.putString("delay.fragment.hours.value.max", "18");
    delayFragment.setArguments(b);
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// The fragment is added into the delay_entry_point container.
		ft.add(R.id.delay_entry_point, delayFragment);
		ft.commit();
	}

	@Override
	public void onDelayStartCancel() {
		prevContainer.setVisibility(View.VISIBLE);
		removeDelayFragment();
		step4Container.setVisibility(View.VISIBLE);
	}

	private void removeDelayFragment() {
		// The null check and the reset to null stop the same fragment from being removed twice.
		if (delayFragment!=null) {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.remove(delayFragment);
			ft.commit();
			delayFragment = null;
		}
	}

	@Override
	public void onStartedWithDelay(int hours, int minutes) {
		removeDelayFragment();
		step4Container.setVisibility(View.VISIBLE);
		// For example, 1 hour and 30 minutes gives 90.
		int delayInMin = (hours * 60) + minutes;
    sendCommandSequence(delayInMin);
	}

	private void sendCommand(final CandyOvenCommand newCommand) {
    // Uses the same pattern as the sequence send: show the dialog, wait 1000 ms, then run on the
    // UI thread.
    pd = CandyUIUtility.showWaitProgress(this, getString(R.string.GEN_WAIT));
    pd.show();
    Timer t = new Timer();
    t.schedule(new TimerTask() {

      @Override
      public void run() {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
           __sendCommand(newCommand);
          }});
      }
    }, 1000);
	}

	private void __sendCommand(CandyOvenCommand newCommand) {
    configuredOven.enqueueCommand(currentCommand);
	}

  private void sendCommandSequence(final int delayInMinutes) {
    // The delay is stored in selectedDelay before the timer, so the deferred runnable and the
    // later scheduling both read it.
    if (CandyNetworkUtility.isLocalNetwork(this)|| CandyNetworkUtility.isInternetAvailable(this,false)) {
      selectedDelay = delayInMinutes;
      pd = CandyUIUtility.showWaitProgress(this,getString(R.string.GEN_WAIT));
      pd.show();
      Timer t = new Timer();
      t.schedule(new TimerTask() {

        @Override
        public void run() {
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              __sendCommandSequence(selectedDelay);
            }});
        }
      }, 1000);
    }
  }

  private void __sendCommandSequence(int delayInMinutes) {
    // When preheat is checked, a preheat command is sent first, unless the first step is a grill
    // program, which starts directly.
    if (this.preheatCheck.isChecked()) {
      if (firstCommandIsGrill()) {
        this.startSequence(delayInMinutes);
      } else {
        startSequenceWithPreheat(delayInMinutes);
      }
    } else {
      this.startSequence(delayInMinutes);
    }
  }

  private boolean firstCommandIsGrill() {
    if (commandsSequence != null) {
      // The stored program is mapped to the oven's equivalent before isGrill is checked; with no
      // sequence or no first step the answer is false.
      CandyOvenStep firstStep = commandsSequence.get(0);
      if (firstStep!=null) {
        CandyOvenProgram prog = firstStep.getProgram();
        if (configuredOven.getProgramWithNameOrEquivalent(prog).isGrill()) {
          return true;
        }
      }
    }
    return false;
  }

  private void startSequence(int delayInMinutes) {
    // Off the local network, the whole sequence goes to the server with sendFirst true. On the
    // local network, only the first step is enqueued here, and onCommandSendSuccessful schedules
    // the rest.
    if (!CandyNetworkUtility.isLocalNetwork(this) ) {
      sendSequenceToServer(true);
    } else {
      CandyOvenStep first = commandsSequence.get(0);
      CandyOvenProgram prog = first.getProgram();
      prog = configuredOven.getProgramWithNameOrEquivalent(prog);
      CandyOvenCommand command = new CandyOvenCommand(prog);
      command.start = true;
      command.delay = delayInMinutes;
      command.recipeId = commandsSequence.getRecipeId();
      // The first step of the recipe is numbered 1.
      command.recipeStep = 1;
      command.temperature = first.getTemp();
      command.duration = first.getDuration();
      command.isPreheat = false;
      // A sequence with more than one step gets extra duration on its first command; a single-step
      // sequence keeps the step's own duration.
      if (commandsSequence.size() > 1) {
        //cioe' se e' una sequenza con piu' di un passo
        command.duration += 180;//cioe' aggiungo 3 minuti
      }
      configuredOven.enqueueCommand(command);
    }
  }



  private void startSequenceWithPreheat(int delayInMinutes) {
    if (commandsSequence != null) {
      CandyOvenStep first = commandsSequence.get(0);
      CandyOvenProgram prog = first.getProgram();
      prog = configuredOven.getProgramWithNameOrEquivalent(prog);
      //invia solo il preheat, che e' associato al primo
      CandyOvenCommand command = new CandyOvenCommand(prog);
      // No duration is set for a preheat; onCommandSendSuccessful recognises the command by
      // isPreheat and gives the oven a default duration.
      command.start = true;
      command.delay = delayInMinutes;
      command.temperature = first.getTemp();
      command.recipeId = commandsSequence.getRecipeId();
      command.recipeStep = 1;
      command.isPreheat = true;
      configuredOven.enqueueCommand(command);
    }
  }

  private void sendSequenceToServer(final boolean sendFirst) {
		// Scheduling runs only after the token check passes; otherwise the unauthorized handler
		// runs instead.
		CandyNetworkUtility.checkToken(this, new Runnable() {
			@Override
			public void run() {
				// The sequence is stored on the oven before it is handed to the scheduler.
				configuredOven.enqueuedSequence = commandsSequence;
        scheduler.scheduleSequence(commandsSequence,selectedDelay,sendFirst,OVEN_01_ALaCarteOven.this,configuredOven);
			}
		}, new Runnable() {
			@Override
			public void run() {
				CandyNetworkUtility.handleUnauthorized(OVEN_01_ALaCarteOven.this);
			}
		});
	}

	@Override
	public void onScheduleSuccessfull() {
		//tutto ok
		if (!CandyNetworkUtility.isLocalNetwork(this)) {
      //update the oven state with the first step right away
      CandyOvenStep first = commandsSequence.get(0);
      CandyOvenProgram prog = first.getProgram();
      prog = configuredOven.getProgramWithNameOrEquivalent(prog);
      CandyOvenCommand fake = new CandyOvenCommand(prog);
      fake.duration =  first.getDuration();
      // The first step's integer temperature is multiplied by 10 and turned into text, so 180
      // becomes "1800".
      fake.temperature = "" + (first.getTempAsInt()*10);
      fake.recipeId = "ALC_" + first.alcSequenceId;
      fake.recipeStep = 1;
      fake.start = true;
      configuredOven.updateWithCommand(fake);
			// Status updates are set to be skipped, and reactivateUpdatesAfterDelay is called
			// right after.
			configuredOven.skipUpdates = true;
			configuredOven.reactivateUpdatesAfterDelay();
			Log.e("oven","skip updates");
		}
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
			pd = null;
		}
		// The activity closes after a successful schedule on either network path.
		finish();
		overridePendingTransition(0, 0);
	}

	@Override
	public void onScheduleFail(Exception e) {
		// On failure only the dialog is dismissed, and the review screen stays open.
		if (pd != null && pd.isShowing()) {
			pd.dismiss();
			pd = null;
		}
	}
}
