/*
 * Runs a three-step quick start for the configured oven on a phone: pick a program from a grid,
 * set its temperature with a thermometer or pick a temperature level, then review and start it now
 * or with a delay. The shared fields step, currentProgram, temperature and temperatureStepSelected
 * carry the choices from the selection callbacks into updateUIForStep and into getCommand, which
 * turns them into an oven command. sendCommand shows a wait dialog and, one second later on the UI
 * thread, queues that command on the oven. The oven's delegate callbacks, registered in onResume
 * and removed in onStop, close the screen when a start succeeds, when the oven becomes read-only,
 * or when the appliance is being searched for or was not found.
 */
package it.pelralix.core.activities.appliances.oven;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyFragmentActivity;
import it.pelralix.core.activities.appliances.DelayStartFragment;
import it.pelralix.core.classes.OvenProgramAdapterListPhone;
import it.pelralix.core.classes.utilities.CandyMemoryTool;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.customviews.CandyThermometerInterface;
import it.pelralix.core.customviews.CandyThermometerView;
import it.pelralix.core.customviews.OvenFavGrillLevelView;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.interfaces.CandyFragmentDelayInterface;
import it.pelralix.core.interfaces.OvenProgramCellInterface;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface;
import it.pelralix.core.models.appliances.CandyOven;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyOvenCommand;
import it.pelralix.core.models.programs.CandyOvenProgram;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Schermata iniziale del flusso di Quick start Oven; viene visualizzata quando utente sta usando smartphone
 *
 */
public class OVEN_02_QuickStartOvenPhone extends CandyFragmentActivity implements android.view.View.OnClickListener,	OvenProgramCellInterface,	CandyThermometerInterface ,
                                                                                  CandyApplianceStatusUpdateInterface, CandyApplianceCommandsExecutionInterface,
                                                                                  CandyFragmentDelayInterface, CandyApplianceFoundStatusInterface {

  private ImageButton nextButton;
  private TextView txtBack;
  private TextView txtNext;
  private ImageButton backButton;

  /**
   * Current wizard position, compared against the three STEP_ constants below; it can go to -1
   * when the user backs out of the first step.
   */
  private int step;
  private static int STEP_SELECT_PROGRAM = 0;
  private static int STEP_SELECT_TEMP = 1;
  private static int STEP_REVIEW  = 2;

  private View nextContainter;
  private View backContainter;

  private View step1Container;
  private View step2Container;
  private View step3Container;
  private TextView lblTitleStep1;
  private TextView lblSubTitleStep1;

  private GridView programGridView;
  private OvenProgramAdapterListPhone gridAdapter;

  private Drawable selectedButton;
  private Drawable unselectedButton;
  private ArrayList<CandyOvenProgram> model;
  private CandyOvenProgram currentProgram;
  /**
   * Index into currentProgram.temperatureSteps; it starts at 0 and is moved only by
   * onSelectGrilLevel, so getCommand uses level 0 if the user never taps a level.
   */
  private int temperatureStepSelected;

  private TextView step2Title;

  private CandyThermometerView therm;
  /**
   * Temperature shown on the thermometer, first set from the program default in setSelected and
   * then updated by the thermometer through setTemperature.
   */
  private int temperature ;

  private LinearLayout temperatureStepsContainer;
  private View temperatureContainer;

  private TextView step3Title;
  private View tempStepsContainer;

  private ImageView reviewIcon;
  private TextView reviewProgName;

  private CandyThermometerView reviewTherm;
  private TextView tempStepsText;

  private ImageButton startButton;
  private TextView startTxt;
  private ImageButton delayButton;
  private TextView delayTxt;

  private int totalhours;
  private int totalmin;
  private TextView delayText;


  private ProgressDialog pd;

  /**
   * Command last built by getCommand; __sendCommand queues this field, so it must be assigned
   * before sendCommand is called.
   */
  private CandyOvenCommand currentCommand;

  private CandyDataManager sharedDataManager;
  private DelayStartFragment delayFragment;
  private CandyOven configuredOven;

  /**
   * Level views in the same order as the children of temperatureStepsContainer, so an index from
   * onSelectGrilLevel picks the matching view.
   */
  protected ArrayList<OvenFavGrillLevelView> stepsContainer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_oven_02_quickstart);

    stepsContainer = new ArrayList<OvenFavGrillLevelView>();

    sharedDataManager = Utility.getSharedDataManager(this);
    // The program list comes from the oven held by the shared data manager, and the same oven
    // object receives the command and the delegates later.
    configuredOven = sharedDataManager.getOven();
    model = configuredOven.getSortedProgram();

    //hide pyrolisi
    if(CandyApplication.isRosieres(this)){
      for (int i = 0; i < model.size(); i++) {
        CandyOvenProgram ovenProgram = model.get(i);
        if (ovenProgram.name != null) {
          if (ovenProgram.isPyro()) {
            model.remove(i);
            break;
          }
        }
      }

    }

    step = STEP_SELECT_PROGRAM;

    initUI();


  }

  @Override
  protected void onResume() {
    super.onResume();
    // Delegates are registered on every resume and removed in onStop, so status and command
    // callbacks reach this activity only while it is in the foreground.
    configuredOven.registerStatusDelegate(this);
    configuredOven.registerCommandsExecutionDelegate(this);
  }

  @Override
  protected void onStop() {
    configuredOven.deregisterStatusDelegate(this);
    configuredOven.deregisterCommandsExecutionDelegate(this);
    super.onStop();
  }

  /**
   * inizializzaazione UI
   */
  private void initUI() {

    // Looks up every view of the layout and wires the buttons, the program grid and the
    // thermometer back to this activity; it must run after setContentView and after model is
    // filled, since the adapter is built from model.
    CandyUIUtility.initApplianceIconPhone(this, "oven");

    selectedButton = getResources().getDrawable(R.drawable.detail_button_square_on);
    unselectedButton = getResources().getDrawable(R.drawable.detail_button_square_off);

    nextContainter = findViewById(R.id.activity_oven_02_quickstart_nextbutton_container);
    nextButton = (ImageButton) findViewById(R.id.activity_oven_02_quickstart_nextbutton);
    nextButton.setOnClickListener(this);
    txtNext = (TextView)findViewById(R.id.activity_oven_02_quickstart_nextbutton_text);
    CandyUIUtility.setFontNextButton(txtNext, this);

    backContainter = findViewById(R.id.activity_oven_02_quickstart_backbutton_container);
    backButton = (ImageButton) findViewById(R.id.activity_nrlm_02_quickstart_imagebutton_back);
    backButton.setOnClickListener(this);
    txtBack = (TextView)findViewById(R.id.activity_nrlm_02_quickstart_lbl_back);
    CandyUIUtility.setFontBackButton(txtBack, this);

    step1Container = findViewById(R.id.activity_oven_quickstart_step1_container);
    step2Container = findViewById(R.id.activity_oven_quickstart_step2_container);
    step3Container = findViewById(R.id.activity_oven_quickstart_step3_container);

    lblTitleStep1 = (TextView)findViewById(R.id.activity_oven_quickstart_step1_title);
    CandyUIUtility.setFont(lblTitleStep1, this);
    lblSubTitleStep1 = (TextView)findViewById(R.id.activity_oven_quickstart_step1_message);
    CandyUIUtility.setFont(lblSubTitleStep1, this);

    programGridView = (GridView) findViewById(R.id.activity_oven_02_quickstart_grid);

    // The adapter calls setSelected through its delegate when a program cell is tapped; isFavs
    // false makes it list all programs rather than favourites.
    gridAdapter = new OvenProgramAdapterListPhone(this, model);
    gridAdapter.delegate = this;
    gridAdapter.isFavs = false;
    programGridView.setAdapter(gridAdapter);

    step2Title  = (TextView)findViewById(R.id.activity_oven_quickstart_step2_title);
    CandyUIUtility.setFont(step2Title, this);

    therm = (CandyThermometerView)findViewById(R.id.activity_oven_02_quickstart_therm);
    therm.delegate = this;

    temperatureStepsContainer = (LinearLayout)findViewById(R.id.activity_oven_02_quickstart_temp_steps_layout);

    step3Title = (TextView)findViewById(R.id.activity_oven_quickstart_step3_title);
    CandyUIUtility.setFont(step3Title, this);

    temperatureContainer = (View)findViewById(R.id.activity_oven_quickstart_step3_review_temperature_container);

    reviewIcon   = (ImageView)findViewById(R.id.activity_oven_quickstart_step3_review_prg_icon);
    reviewProgName = (TextView)findViewById(R.id.activity_oven_quickstart_step3_review_prg_name);
    CandyUIUtility.setFont(reviewProgName, this);
    reviewTherm = (CandyThermometerView)findViewById(R.id.activity_oven_quickstart_step3_review_therm);
    tempStepsContainer = (View)findViewById(R.id.activity_oven_quickstart_step3_temperaturestep_container);
    tempStepsText = (TextView)findViewById(R.id.activity_oven_quickstart_step3_temperaturestep_text);
    CandyUIUtility.setFont(tempStepsText, this);

    startButton = (ImageButton) findViewById(R.id.activity_oven_01_quickstart_imagebutton_start);
    startButton.setOnClickListener(this);
    startTxt = (TextView)findViewById(R.id.activity_oven_01_quickstart_lbl_start);
    CandyUIUtility.setFont(startTxt, this);
    delayButton = (ImageButton) findViewById(R.id.activity_oven_01_quickstart_imagebutton_delay);
    delayButton.setOnClickListener(this);
    delayTxt   = (TextView)findViewById(R.id.activity_oven_01_quickstart_lbl_delay);
    CandyUIUtility.setFont(delayTxt, this);

    // IMPOSTO IMMAGINI GENERALI
    phoneBG = (ImageView) findViewById(R.id.activity_oven_quickstart_phone_bg);
    // The background and shelf images are loaded through the memory helper and recycled again in
    // onDestroy.
    CandyMemoryTool.postLoadImage(this.phoneBG, getResources(), R.drawable.phone_background, "oven status phone_background", this, true);

    phoneBottomShelf = (ImageView) findViewById(R.id.activity_oven_quickstart_phone_bottom);
    CandyMemoryTool.postLoadImage(this.phoneBottomShelf, getResources(), R.drawable.phone_foreground_detail_bottom, "oven status phone_foreground_detail_bottom", this, true);

    phoneTopShelf = (ImageView) findViewById(R.id.activity_oven_quickstart_phone_top);
    CandyMemoryTool.postLoadImage(this.phoneTopShelf, getResources(), R.drawable.phone_foreground_detail_top, "oven status phone_foreground_detail_top", this, false);

  }

  private ImageView phoneBG;
  private ImageView phoneBottomShelf;
  private ImageView phoneTopShelf;

  @Override
  protected void onDestroy() {
    // Images are recycled and their fields cleared before super.onDestroy so the bitmaps are
    // released along with the activity.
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
  public void onClick(View view) {

    // A null view is handled as a request to close the screen.
    if (view == null) {
      finish();
      return;
    }

    if (view == nextButton) {
      step++;
      // The temperature step is skipped when the program has neither a variable temperature nor
      // levels: for example step 0 becomes 1 and then 2, going straight to review.
      if (step == STEP_SELECT_TEMP) {
        if (!useThermomether() && !useTempsStep())
          step++;
      }
      updateUIForStep();
    }  else if (view == backButton) {
      step--;
      // Going back mirrors the skip: from review, step 2 becomes 1 and then 0 for a program
      // without temperature settings.
      if (step == STEP_SELECT_TEMP) {
        if (!useThermomether() && !useTempsStep())
          step--;
      }
      // When step falls below 0 the activity finishes, and updateUIForStep still runs once with
      // step -1, which hides all three step containers.
      if (step < 0){  //torno indietro alla main activity
        finish();
        overridePendingTransition(0, 0);
      }
      updateUIForStep();
    } else if (view == startButton) {
      // Start rebuilds the command from the current choices at press time, so any change made
      // since the review was shown is included.
      currentCommand= getCommand(currentProgram);
      sendCommand(currentCommand);
    } else if (view == delayButton) {
      showDelayFragment();
    }
  }

  /**
   * Funzione che a partire dall'oggetto programma ritorna il comando associato
   * @param __program un oggetto programma
   * @return Comando associato
   */
  private CandyOvenCommand getCommand(CandyOvenProgram __program) {

    // Builds a start command for the given program: the temperature is copied only when the
    // thermometer is visible, and the level's temperature and selector position are copied when
    // the program has levels; selectorPosition is parsed with Integer.parseInt, so the map must
    // hold a numeric string under that key.
    CandyOvenCommand command = new CandyOvenCommand(__program);
    command.appliance  = configuredOven;

    // Thermometer visibility is set in setSelected from hasVariableTemperature, so it tells
    // whether the chosen program takes a free temperature.
    if (therm.getVisibility()== View.VISIBLE) {
      //se programma ha temperatura variabile
      command.temperature = "" +temperature;
    }

    if (__program.temperatureSteps!= null && __program.temperatureSteps.size()> 0){
      HashMap<String, String> step = selectedTempStepForProgram(__program);
      if(step!= null) {
        String temperatureStep = step.get("temperature");
        String selectorPosition = step.get("selectorPosition");
        command.temperatureStep = temperatureStep;
        command.selectorPosition = Integer.parseInt(selectorPosition);
      }
    }
    command.start = true;

    return command;

  }


  /**
   * Returns the level map at temperatureStepSelected, which holds at least the keys "temperature"
   * and "selectorPosition" read by getCommand.
   */
  private HashMap<String, String> selectedTempStepForProgram(CandyOvenProgram __program) {
    HashMap<String, String> step = __program.temperatureSteps.get(temperatureStepSelected);
    return step;
  }

  private  void  updateUIForStep(){
    // Exactly one container is visible for steps 0 to 2; any other value hides all three.
    step1Container.setVisibility((step== 0) ? View.VISIBLE: View.GONE);
    step2Container.setVisibility((step== 1) ? View.VISIBLE: View.GONE);
    step3Container.setVisibility((step== 2) ? View.VISIBLE: View.GONE);

    // Next is hidden on the review step, where start and delay take over.
    nextButton.setVisibility((step!= STEP_REVIEW) ? View.VISIBLE: View.INVISIBLE);
    txtNext.setVisibility((step!= STEP_REVIEW) ? View.VISIBLE: View.INVISIBLE);

    if (step == STEP_SELECT_PROGRAM ){

    }
    else if (step == STEP_SELECT_TEMP){

    }
    else if (step == STEP_REVIEW){
      // The review shows the localized name and the icon variant found with the "_b" suffix for
      // the chosen program.
      String localizedPrgName = CandyStringUtility.localizedPrograName(currentProgram.name,this);
      reviewProgName.setText(localizedPrgName);

      Drawable logoDrawable = CandyUIUtility.getDrawableWithString(currentProgram.iconName,this,"_b");

      reviewIcon.setImageDrawable(logoDrawable);
      if (useThermomether()){
        //se programma ha temperatura variabile
        temperatureContainer.setVisibility(View.VISIBLE);

        int max = currentProgram.getMaxTemp();
        int min = currentProgram.getMinTemp();
        // The review thermometer repeats the chosen value inside the program's min and max range
        // and is made read-only.
        reviewTherm.setup( max,min,temperature);
        reviewTherm.disableInteraction(true);
        reviewTherm.setVisibility(View.VISIBLE);
        temperatureStepsContainer.setVisibility(View.INVISIBLE);
        tempStepsContainer.setVisibility(View.INVISIBLE);
      }
      else if (useTempsStep()){
        temperatureContainer.setVisibility(View.VISIBLE);
        reviewTherm.setVisibility(View.INVISIBLE);
        tempStepsContainer.setVisibility(View.VISIBLE);
        // Levels are shown starting from 1, so temperatureStepSelected 0 is shown as "L1" and 2 as
        // "L3".
        tempStepsText.setText("L" +(temperatureStepSelected+1));
      }
      else{
        //altrimenti niente temperatura
        temperatureContainer.setVisibility(View.GONE);

      }

    }
  }


  @Override
  public void setSelected(CandyOvenProgram program) {
    // The adapter highlights the cell by program name and redraws the grid.
    gridAdapter.currentProgram = program.name;
    gridAdapter.notifyDataSetChanged();
    currentProgram =  program;

    nextContainter.setVisibility(View.VISIBLE);

    String localizedPrgName = CandyStringUtility.localizedPrograName(currentProgram.name,this);
    // The step 1 subtitle is replaced with the localized name of the chosen program.
    lblSubTitleStep1.setText(localizedPrgName);

    if (program.hasVariableTemperature()){
      //se programma ha temperatura variabile
      therm.setVisibility(View.VISIBLE);
      temperatureStepsContainer.setVisibility(View.GONE);
      int max = program.getMaxTemp();
      int min = program.getMinTemp();
      // defaultTemperature is parsed with Integer.valueOf, so a program with variable temperature
      // needs a numeric default.
      temperature = Integer.valueOf(program.defaultTemperature);
      therm.setup(max, min, temperature);


    }else {
      //altrimenti niente temperatura

      therm.setVisibility(View.GONE);
      // A program with a fixed temperature shows its level buttons when it has levels, otherwise
      // no temperature control at all.
      if (currentProgram.temperatureSteps != null && currentProgram.temperatureSteps.size() > 0) {
        showTemperatureSteps(currentProgram.temperatureSteps);
      } else {
        //hide
        temperatureStepsContainer.setVisibility(View.GONE);
      }

    }

    nextContainter.setVisibility(View.VISIBLE);
  }

  @Override
  public void setTemperature(int value) {
    // Called by the thermometer view as the user drags it; the value is read later by getCommand
    // and the review step.
    temperature = value;
  }


  /*** Altre funzioni di utilità **/

  private boolean useThermomether() {
    // Both helpers read currentProgram, so they must not run before a program has been selected.
    return currentProgram.hasVariableTemperature();
  }

  private boolean useTempsStep() {
    if (currentProgram.temperatureSteps != null && currentProgram.temperatureSteps.size() > 0) {
      return true;
    }
    return false;
  }

  private void sendCommand( final CandyOvenCommand command){


    // The wait dialog stays open until a command callback dismisses it.
    pd = CandyUIUtility.showWaitProgress(OVEN_02_QuickStartOvenPhone.this, getString(R.string.GEN_WAIT));
    pd.show();

    // The command is queued one second after the dialog appears; the Timer thread only schedules
    // it, while the actual queueing runs on the UI thread through runOnUiThread.
    Timer timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        OVEN_02_QuickStartOvenPhone.this.runOnUiThread(new Runnable() {
          @Override
          public void run() {
            __sendCommand(command);
          }
        });
      }
    }, 1000);
  }

  /**
   * Queues the currentCommand field rather than the parameter; both callers set that field just
   * before sendCommand, so the two are the same object.
   */
  private void __sendCommand(final CandyOvenCommand command){
    configuredOven.enqueueCommand(currentCommand);
  }

  @Override
  public void onCommandSendSuccessful(JSONObject successfulResponse, CandyCommand successfulCommand) {
    // Stop commands only update the oven model. For a start, when the oven reports needToWakeup
    // the model is updated but the dialog stays open and the screen is kept; otherwise the dialog
    // is closed, the model is updated and the activity finishes.
    if (successfulCommand.stop){
      this.configuredOven.updateWithCommand(successfulCommand);
    }else{
      if (this.configuredOven.needToWakeup){
        this.configuredOven.updateWithCommand(successfulCommand); //ignore
      }else{
        if (pd != null && pd.isShowing()) {
          pd.dismiss();
          pd = null;
        }
        this.configuredOven.updateWithCommand(successfulCommand);
        finish();
        overridePendingTransition(0, 0);
      }
    }

  }

  @Override
  public void onCommandSendFailure(Throwable error, JSONObject errorResponse, CandyCommand failedCommand) {
    // On failure only the wait dialog is closed; the user stays on the review step and can press
    // start again.
    if (pd != null && pd.isShowing()) {
      pd.dismiss();
      pd = null;
    }
  }

  /*** Metodi interface Appliance Status change ***/

  @Override
  public void onStatusUpdated() {
    updateOvenStatus();
  }

  @Override
  public void onStatusUpdateFailed(Throwable error) {

  }

  /**
   * Se cambia lo status locked chiudo la activity
   */
  private void updateOvenStatus() {

    // A read-only oven ends the quick start, since the status update can arrive while this screen
    // is open.
    if (configuredOven.readonly){
      finish();
      overridePendingTransition(0, 0);
    }

  }

  /*** DELAY TIME **/

  @Override
  public void onStartedWithDelay(int hours, int mins) {


    // The delay is converted to minutes: 2 hours and 30 minutes give 2 * 60 + 30 = 150.
    currentCommand= getCommand(currentProgram);
    int delayMinutes = hours * 60;
    delayMinutes += mins;
    currentCommand.delay = delayMinutes;

    // The fragment is removed and the review shown again before sending; the back container stays
    // hidden while the command is sent.
    removeDelayFragment();
    step3Container.setVisibility(View.VISIBLE);

    sendCommand(currentCommand);

  }

  @Override
  public void onDelayStartCancel() {
    // Cancelling restores both views that showDelayFragment hid.
    removeDelayFragment();
    step3Container.setVisibility(View.VISIBLE);
    backContainter.setVisibility(View.VISIBLE);

  }

  private void showDelayFragment(){
    // The review and back controls are hidden so only the delay picker is visible while it is
    // shown.
    step3Container.setVisibility(View.GONE);
    backContainter.setVisibility(View.GONE);

    delayFragment = new DelayStartFragment();
    Bundle args = new Bundle();
    // Arguments are passed as strings: the picker starts at 1 hour 0 minutes, with at most 18
    // hours and 59 minutes.
    args.putString("delay.fragment.default.value.min", "0");
    args.putString("delay.fragment.mins.value.max", "59");
    args.putString("delay.fragment.default.value.hours", "1");
    args.putString("delay.fragment.hours.value.max", "18");


    delayFragment.setArguments(args);

    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    // The fragment is placed in the delay_entry_point container and kept in delayFragment so
    // removeDelayFragment can take it out again.
    ft.add(R.id.delay_entry_point, delayFragment);
    ft.commit();

  }

  private void removeDelayFragment(){
    // The null check lets removeDelayFragment be called when no picker is shown, and clearing the
    // field afterwards keeps a second call from removing it again.
    if (delayFragment!= null){

      FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
      ft.remove(delayFragment);
      ft.commit();
      delayFragment = null;
    }
  }



  /**
   * Observer per cambi di stato: elettrodomestico in ricerca / non trovato
   **/
  @Override
  public void onStatusApplianceChanged(String __applianceStatus) {
    // Any status other than searching or not found is ignored; __applianceStatus must not be null,
    // because equals is called on it.
    if (__applianceStatus.equals("appliance.status.searching") ||
            __applianceStatus.equals("appliance.status.notfound")) {
      finish();
      overridePendingTransition(0, 0);
    }
  }

  /* STEPS TEMP */

  protected void showTemperatureSteps(ArrayList<HashMap<String, String>> arr) {

    // Old level views are removed only when the list is not empty, before new ones are built for
    // the newly chosen program.
    if (stepsContainer!= null && stepsContainer.size()>0){
      temperatureStepsContainer.removeAllViews();
      stepsContainer.clear();
      stepsContainer = new ArrayList<OvenFavGrillLevelView>();
    }

    temperatureStepsContainer.setVisibility(View.VISIBLE);

    int i =0;
    for(HashMap<String, String> step: arr ){
      String temperatureStep = step.get("temperature");

      // Each level view gets weight 1.0, so all levels share the row width evenly.
      LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT,
              LinearLayout.LayoutParams.MATCH_PARENT,
              1.0f
      );

      OvenFavGrillLevelView stepView = new OvenFavGrillLevelView(this);
      // The view receives its position i, which it passes back to onSelectGrilLevel when tapped.
      stepView.init(temperatureStep,this, i);
      stepView.setLevelSelected(false);
      stepsContainer.add(stepView);
      temperatureStepsContainer.addView(stepView,params);

      i++;

    }

  }


  /**
   * Called with the position of the tapped level view; it unmarks the previous level, stores the
   * new index and marks it.
   */
  public void onSelectGrilLevel(int index) {

    setButtonSelected(temperatureStepSelected, false);
    temperatureStepSelected = index;
    setButtonSelected(temperatureStepSelected, true);

  }

  private void setButtonSelected(final int index, final boolean state) {
    // An index of -1 means no level, so nothing is changed; any other index must be within
    // stepsContainer.
    if (index == -1) return;

    OvenFavGrillLevelView temp = stepsContainer.get(index);
    temp.setLevelSelected(state);
  }

}
