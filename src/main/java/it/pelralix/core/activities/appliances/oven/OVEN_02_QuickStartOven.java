/*
 * Lets the user quick-start the configured oven: pick a program from a grid, set a temperature on
 * a thermometer or pick a fixed temperature step, then start the oven now or after a delay.
 * setSelected decides which controls appear for the chosen program, and getCommand builds the
 * start command from whichever control is visible. sendCommand shows a wait dialog and enqueues
 * the command on the oven a second later. The oven's command and status callbacks then close the
 * screen on success, or when the oven goes read-only, searching or not found.
 */
package it.pelralix.core.activities.appliances.oven;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyFragmentActivity;
import it.pelralix.core.activities.appliances.DelayStartFragment;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.OvenProgramAdapterList;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.customviews.CandyApplianceView;
import it.pelralix.core.customviews.CandyThermometerInterface;
import it.pelralix.core.customviews.CandyThermometerView;
import it.pelralix.core.customviews.OvenFavGrillLevelView;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.interfaces.CandyFragmentDelayInterface;
import it.pelralix.core.interfaces.OvenProgramCellInterface;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface;
import it.pelralix.core.models.appliances.CandyOven;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyOvenCommand;
import it.pelralix.core.models.programs.CandyOvenProgram;
import it.pelralix.core.models.programs.CandyProgram;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class OVEN_02_QuickStartOven extends CandyFragmentActivity implements View.OnClickListener, OvenProgramCellInterface, CandyThermometerInterface, CandyApplianceCommandsExecutionInterface, CandyApplianceStatusUpdateInterface, CandyFragmentDelayInterface, CandyApplianceFoundStatusInterface {

    // Properties
    protected CandyOven configuredOven;
    /**
     * Program last tapped in the grid; it stays null until setSelected runs, and both the Next
     * button and the delay callback build their command from it.
     */
    protected CandyOvenProgram currentProgram;
    protected Drawable selectedButton, unselectedButton;
    protected ArrayList<CandyOvenProgram> model;
    /**
     * Wait dialog opened by sendCommand; the command callbacks dismiss it and set it back to null.
     */
    ProgressDialog pd;

    // Views
    protected ImageButton backButton, nextButton;
    protected GridView programGridView;
    protected OvenProgramAdapterList gridAdapter;
    protected ViewGroup temperatureStepsContainer;
    private View panelContainer;
    /**
     * One level view per temperature step of the current program, in list order, so a step index
     * is also a position in this list.
     */
    protected ArrayList<OvenFavGrillLevelView> stepsContainer = new ArrayList<OvenFavGrillLevelView>();
    CandyThermometerView therm;
    /**
     * temperature holds the thermometer value reported through setTemperature;
     * temperatureStepSelected is an index into the current program's temperatureSteps, or -1 when
     * no step is picked.
     */
    private int temperature, temperatureStepSelected;
    private View nextButtonContainer, delayButtonContainer;
    private TextView textBack, textNext,textDelayStart, textTemperature, textMode;
    private ImageButton imageButtonDelayStart;
    private DelayStartFragment delayFragment;
    private LinearLayout scrollAppliance;
    /**
     * Command most recently built for sending; sendCommandNow enqueues this field.
     */
    private CandyOvenCommand currentCommand;
    private int totalmin;
    private int totalhours;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oven_02_quickstart);
        
        
        configuredOven = Utility.getSharedDataManager(this).getOven();
        // The list is used directly as the grid model, so removals below change what the grid
        // shows.
        this.model = configuredOven.getSortedProgram();

        // When the application-level brand check passes, the first program reporting isPyro is
        // removed from the list. Programs with a null name are skipped. The break stops the loop
        // after a single removal, which also avoids reading past an index that just shifted.
        if (CandyApplication.isRosieres(this)) {
            // Removing PYRO program for specific case
            for (int i=0;i<this.model.size();i++) {
                CandyOvenProgram program = this.model.get(i);
                if ((program.name != null) && (program.isPyro())) {
                    this.model.remove(i);
                    break;
                }
            }
        }
        
        this.initUI();
    }


    @Override
    protected void onStart() {
        super.onStart();

        CandyAnalyticsManager.getInstance().logPage("oven_quickstart");
    }

    protected void initUI() {
        this.selectedButton = getResources().getDrawable(R.drawable.detail_button_square_on);
        this.unselectedButton = getResources().getDrawable(R.drawable.detail_button_square_off);
        
        this.programGridView = (GridView)this.findViewById(R.id.activity_oven_02_quickstart_grid);
        this.programGridView.setVisibility(View.VISIBLE);
        // The adapter reports taps back through its delegate, which ends up in setSelected.
        this.gridAdapter = new OvenProgramAdapterList(this, this.model);
        this.gridAdapter.delegate = this;
        this.programGridView.setAdapter(this.gridAdapter);
        panelContainer = findViewById(R.id.activity_oven_02_quickstart_panels_container);
        therm = (CandyThermometerView)findViewById(R.id.activity_oven_02_quickstart_therm);
        // The thermometer reports value changes back through setTemperature.
        therm.delegate = this;
        temperatureStepsContainer = (ViewGroup)this.findViewById(R.id.activity_oven_02_quickstart_temp_steps_layout);
        
        this.nextButtonContainer = this.findViewById(R.id.activity_oven_02_quickstart_nextbutton_container);
        this.nextButton = (ImageButton)this.findViewById(R.id.activity_oven_02_quickstart_nextbutton);
        this.nextButton.setOnClickListener(this);
        
        this.backButton = (ImageButton)this.findViewById(R.id.activity_nrlm_02_quickstart_imagebutton_back);
        this.backButton.setOnClickListener(this);
        this.textBack = (TextView)this.findViewById(R.id.activity_nrlm_02_quickstart_text_back);
        CandyUIUtility.setFontBackButton(this.textBack, this);
        
        this.textNext = (TextView)this.findViewById(R.id.activity_oven_02_quickstart_nextbutton_text);
        CandyUIUtility.setFontNextButton(this.textNext, this);
        
        this.imageButtonDelayStart = (ImageButton)this.findViewById(R.id.activity_oven_02_quickstart_delaybutton);
        this.imageButtonDelayStart.setOnClickListener(this);
        
        this.textDelayStart = (TextView) this.findViewById(R.id.activity_oven_02_quickstart_delaybutton_text);
        CandyUIUtility.setFont(this.textDelayStart, this);
        this.delayButtonContainer = this.findViewById(R.id.activity_oven_02_quickstart_delaybutton_container);

        this.scrollAppliance = (LinearLayout) findViewById(R.id.activity_nrlm_connectappliance_scroll_appliances_insertpoint);

        // Views for the user's other, inactive appliances go into the horizontal strip at the top.
        for (CandyApplianceView applianceView : CandyUIUtility.getInactiveAppliancesViews("oven", this)) {
            this.scrollAppliance.addView(applianceView);
        }

        final HorizontalScrollView scrollview =  (HorizontalScrollView) findViewById(R.id.activity_oven_02_quickstart_scroll_appliances);
        CandyUIUtility.hideScrollbar(scrollview);

        // Runs after the strip has been laid out, so the adjustment can work on its measured size.
        scrollAppliance.post( new Runnable() {
            @Override
            public void run() {
                CandyUIUtility.adjustAppliancesView(scrollAppliance, OVEN_02_QuickStartOven.this);
            }
        });

        this.textMode = (TextView) findViewById(R.id.activity_oven_02_quickstart_text_mode);
        CandyUIUtility.setFont(this.textMode, this);

        this.textTemperature = (TextView) findViewById(R.id.activity_oven_02_quickstart_temperature);
        CandyUIUtility.setFont(this.textTemperature, this);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Registrations last from onResume until onStop, where the same delegates are removed in
        // the same order.
        this.configuredOven.registerStatusDelegate(this);
        this.configuredOven.registerCommandsExecutionDelegate(this);
        this.configuredOven.registerStatusDelegate(this);
    }


    @Override
    protected void onStop() {

        this.configuredOven.deregisterStatusDelegate(this);
        this.configuredOven.deregisterCommandsExecutionDelegate(this);
        this.configuredOven.deregisterStatusDelegate(this);

        super.onStop();
    }

    @Override
    public void onClick(View v) {
            if (v == backButton) {
                finish();
                overridePendingTransition(0, 0);
            } else if (v == nextButton) {
                // A quick start is not a recipe, so the recipe id and step are reset before the
                // command is built.
                this.configuredOven.recipeId = "0";
                this.configuredOven.recipeStep = 0;
                currentCommand = getCommand(currentProgram);
                sendCommand(currentCommand);

            } else if (v == imageButtonDelayStart){

                CandyAnalyticsManager.getInstance().logPage("oven_quickstart_delay");
                // The program panels are hidden while the delay picker is shown;
                // onStartedWithDelay and onDelayStartCancel show them again.
                panelContainer.setVisibility(View.GONE);
                showDelayFragment();
            }
    }
    
    /**
     * The wait dialog appears at once, but the command is enqueued only after 1000 ms. The Timer
     * runs its task on a background thread, so the enqueue is posted back to the UI thread.
     */
    private void sendCommand(final CandyOvenCommand currentCommand) {
    	this.pd = CandyUIUtility.showWaitProgress(this, getString(R.string.GEN_WAIT));
        this.pd.show();
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {            
            @Override
            public void run() {
                OVEN_02_QuickStartOven.this.runOnUiThread(new Runnable() {                    
                    @Override
                    public void run() {
                    	sendCommandNow(currentCommand);                        
                    }
                });
                
            }
        }, 1000);
    	
    }

    private void sendCommandNow(CandyOvenCommand currentCommand){
        // Any pending enqueued sequence is cleared so that only this single start command is
        // queued.
        this.configuredOven.enqueuedSequence = null;
        this.configuredOven.recipeId = "0";
        this.configuredOven.enqueueCommand(this.currentCommand);
    }
    
    /**
     * Builds a start command for the given program. A temperature is set only when the thermometer
     * is visible, meaning the program has a variable temperature. When the program has temperature
     * steps, the selected step's temperature and selector position are copied from its map.
     * Integer.parseInt throws NumberFormatException if the selectorPosition value is missing or
     * not numeric.
     */
    private CandyOvenCommand getCommand(CandyOvenProgram programSelected) {
        CandyOvenCommand currentCommand = new CandyOvenCommand(programSelected);
        currentCommand.appliance = this.configuredOven;
        
        if (this.therm.getVisibility() == View.VISIBLE) {
            currentCommand.temperature = ""+temperature;
        }
        
        if (programSelected.temperatureSteps != null) {
            if (programSelected.temperatureSteps.size() > 0) {
                HashMap<String, String> temperatureStep = this.selectedTempStepForProgram(programSelected);
                if (temperatureStep != null) {
                    //put it on the command
                    String t = temperatureStep.get("temperature");
                    String sel = temperatureStep.get("selectorPosition");
                    currentCommand.temperatureStep = t;
                    currentCommand.selectorPosition = Integer.parseInt(sel);
                }
            }
        }
        
        currentCommand.start = true;
        return currentCommand;
    }
    
    private HashMap<String, String> selectedTempStepForProgram(CandyOvenProgram program) {
        // Reads the step at temperatureStepSelected. Step programs keep Next and Delay hidden
        // until a level is picked, which makes the index valid by the time a command is built.
        return program.temperatureSteps.get(this.temperatureStepSelected);
    }

    /**
     * Clears the old button (skipped when the old index is -1), then marks the new one.
     * setButtonSelected also reveals Next and Delay, so picking a level unlocks starting.
     */
    public void onSelectGrilLevel(int level) {
        this.setButtonSelected(this.temperatureStepSelected, false);
		this.temperatureStepSelected = level;
        this.setButtonSelected(this.temperatureStepSelected, true);
	}

	@Override
	public void setSelected(CandyOvenProgram program) {
        // The adapter keeps the name of the selected program, and the grid is refreshed so the
        // highlight moves.
        gridAdapter.currentProgram = program.name;
        gridAdapter.notifyDataSetChanged();
        currentProgram = program;
		// There are three layouts. A variable-temperature program shows the thermometer set up
		// with the program's max, min and default. A program with a non-empty step list shows the
		// step buttons and hides Next and Delay until a step is picked. Any other program hides
		// both controls and can start right away.
		if (program.hasVariableTemperature()) {
			therm.setVisibility(View.VISIBLE);
			temperatureStepsContainer.setVisibility(View.GONE);
            
            int max = program.getMaxTemp();
            int min = program.getMinTemp();
            // Integer.valueOf throws NumberFormatException if defaultTemperature is not numeric.
            temperature = Integer.valueOf(program.defaultTemperature);
			therm.setup(max, min, temperature);
			this.nextButtonContainer.setVisibility(View.VISIBLE);
			this.delayButtonContainer.setVisibility(View.VISIBLE);
		} else {
            therm.setVisibility(View.GONE);
            if (currentProgram.temperatureSteps != null) {
                if (currentProgram.temperatureSteps.size() > 0) {
                    this.showTemperatureSteps(currentProgram.temperatureSteps);
                    this.nextButtonContainer.setVisibility(View.GONE);
                    this.delayButtonContainer.setVisibility(View.GONE);
                } else {
                    temperatureStepsContainer.setVisibility(View.GONE);
                    this.nextButtonContainer.setVisibility(View.VISIBLE);
                    this.delayButtonContainer.setVisibility(View.VISIBLE);
                }
            } else {
                temperatureStepsContainer.setVisibility(View.GONE);
                this.nextButtonContainer.setVisibility(View.VISIBLE);
                this.delayButtonContainer.setVisibility(View.VISIBLE);
            }
		}
    }
    
	/**
	 * Rebuilds the step buttons for a new step list. Old buttons are dropped first so a second
	 * program's steps do not pile onto the first's. For example, three steps give buttons at
	 * indexes 0, 1 and 2, each with weight 1 so they share the row equally. That index is the
	 * level that onSelectGrilLevel and selectedTempStepForProgram use.
	 */
	protected void showTemperatureSteps(ArrayList<HashMap<String, String>> temperatureSteps) {
	    
	    int index = 0;

	    // The container is cleared only when earlier buttons exist; on the first call it is
	    // already empty.
	    if ((stepsContainer != null) && (stepsContainer.size() > 0)) {
	        this.temperatureStepsContainer.removeAllViews();
	        this.stepsContainer.clear();
	        this.stepsContainer = new ArrayList<OvenFavGrillLevelView>();
	    }

	    // No step of the new list is selected yet
	    this.temperatureStepSelected = -1;
	    
	    temperatureStepsContainer.setVisibility(View.VISIBLE);

	    // Add a view for each temperature step
        for(HashMap<String, String> temperatureStep : temperatureSteps) {
            String temperatureString = temperatureStep.get("temperature");
            LinearLayout.LayoutParams params;
            
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);

            OvenFavGrillLevelView b = new OvenFavGrillLevelView(this);
            b.init(temperatureString, this, index);
            b.setLevelSelected(false);
            stepsContainer.add(b);
            temperatureStepsContainer.addView(b, params);

            index++;
        }
	}

    /**
     * A position of -1 means no button to update. That case returns before Next and Delay are
     * revealed.
     */
    private void setButtonSelected(int position, boolean selected) {
        if (position==-1) {
            return;
        }

        OvenFavGrillLevelView button = this.stepsContainer.get(position);
        
        button.setLevelSelected(selected);
        
        // Show next
        this.nextButtonContainer.setVisibility(View.VISIBLE);
        
        this.delayButtonContainer.setVisibility(View.VISIBLE);
    }

	
    @Override
    public void setTemperature(int temperature) {
         this.temperature = temperature;
    }
     
    // Appliance command delegate methods
         
     @Override
     public void onCommandSendFailure(Throwable err, JSONObject jsonResponse, CandyCommand command) {
         if (this.pd!=null && this.pd.isShowing()) {
             this.pd.dismiss();
             this.pd = null;
         }
     }
     
     @Override
     public void onCommandSendSuccessful(JSONObject jsonResponse, CandyCommand command) {
         // A stop command, or one sent while the oven still needs waking up, updates the oven
         // state but keeps the dialog and the screen open. Any other successful command closes the
         // dialog, applies the command to the oven and closes this screen.
         if (command.stop) {
             this.configuredOven.updateWithCommand(command);
         } else if (this.configuredOven.needToWakeup) {
             this.configuredOven.updateWithCommand(command);
         } else {
             if (this.pd!=null && this.pd.isShowing()) {
                 this.pd.dismiss();
                 this.pd = null;
             }
             
             this.configuredOven.updateWithCommand(command);
             finish();
             overridePendingTransition(0, 0);
         }
     }
     
     // Appliance status updates
     
     @Override
     public void onStatusUpdated() {
         this.updateOvenStatus();
     }

    /**
     * Failed status updates are ignored here.
     */
    @Override
    public void onStatusUpdateFailed(Throwable error) {
    }
     
     private void updateOvenStatus() {
         // A read-only oven can no longer take commands from this screen, so it closes.
         if (this.configuredOven.readonly) {
             finish();
             overridePendingTransition(0, 0);
         }
     }


    @Override
    public void onStartedWithDelay(int delayHour, int delayMin) {
        Calendar currentTime = Calendar.getInstance();
        int currentHours = currentTime.get(Calendar.HOUR_OF_DAY);
        int currentMins = currentTime.get(Calendar.MINUTE);
        currentCommand = getCommand(currentProgram);
        currentCommand.delay = delayHour*60+delayMin;
        
        this.removeDelayFragment();
        panelContainer.setVisibility(View.VISIBLE);
        sendCommand(currentCommand);
    }


    @Override
    public void onDelayStartCancel() {
        
        this.removeDelayFragment();
        panelContainer.setVisibility(View.VISIBLE);
        
    }
    
    /**
     * The picker opens at 1 h 0 min and allows at most 18 hours and 59 minutes. Values are passed
     * as strings under the fragment's argument keys.
     */
    private void showDelayFragment() {
        this.delayFragment = new DelayStartFragment();

        Bundle b = new Bundle();
        b.putString("delay.fragment.default.value.min", "0");
        b.putString("delay.fragment.mins.value.max", "59");
        b.putString("delay.fragment.default.value.hours", "1");
        b.putString("delay.fragment.hours.value.max", "18");

        this.delayFragment.setArguments(b);

        FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
        fr.add(R.id.delay_entry_point, this.delayFragment);
        fr.commit();
    }

    private void removeDelayFragment() {

        // Guarded by the null check, so calling it when no picker is shown does nothing; the field
        // is cleared so the fragment is removed only once.
        if (this.delayFragment!=null) {
            FragmentTransaction fr = getSupportFragmentManager().beginTransaction();
            fr.remove(this.delayFragment);
            fr.commit();
            this.delayFragment = null;
        }
    }

    @Override
    public void onStatusApplianceChanged(String status) {
        // The screen closes when the appliance is being searched for or was not found.
        boolean isStatusported = status.equals("appliance.status.searching") ||
                status.equals("appliance.status.notfound");
        if (isStatusported) {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * ArrayAdapter that shows each program's name in a plain one-line list row. It reads the outer
     * model list directly for its count and items, so the model passed to its constructor is not
     * used. getItemId returns 0 for every position.
     */
    private class CustomAdapter extends ArrayAdapter<CandyProgram> {
        public CustomAdapter(Context context, int resource, ArrayList<CandyOvenProgram> model) {
            super(context, resource);
        }

        @Override
        public int getCount() {
            if (model != null) {
                return model.size();
            } else {
                return 0;
            }

        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public CandyProgram getItem(int position) {
            return model.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // first check to see if the view is null. if so, we have to inflate it.
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) this.getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
            }

            String name = this.getItem(position).name;

            TextView textview = (TextView) convertView.findViewById(android.R.id.text1);
            textview.setText(name);

            return convertView;
        }
    }
       
}
