/*
 * Runs a four-step wizard that picks a washer program from the user's answers and then starts it.
 * The first three steps reuse one grid, filled from CandyAlacarteManager with fabric, colour and
 * soil choices. Each tap stores the chosen value and shows Next. Next advances the shared step
 * field, and the last step asks the manager for a matching program on a timer thread. It then
 * fills a parameter panel with spin, temperature and soil steppers and option cells, where the
 * user can toggle a favourite and start now or with a delay. Starting enqueues a command on the
 * washer, and a successful send saves the favourite's parameters and closes the screen.
 */
package it.pelralix.core.activities.appliances.washer;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyFragmentActivity;
import it.pelralix.core.activities.appliances.DelayStartFragment;
import it.pelralix.core.activities.appliances.dualtech.washer.adapter.ALaCarteGridAdapter;
import it.pelralix.core.activities.appliances.dualtech.washer.presenter.ALaCarteWasherDTPresenter;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.WasherRemotelyStoppedException;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.customviews.CandyApplianceView;
import it.pelralix.core.customviews.CandyOptionDelegate;
import it.pelralix.core.customviews.CandyStepperInterface;
import it.pelralix.core.customviews.CandyStepperView;
import it.pelralix.core.customviews.CellWasherOption;
import it.pelralix.core.datamanager.CandyAlacarteManager;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.interfaces.CandyFragmentDelayInterface;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyWasherCommand;
import it.pelralix.core.models.common.CandyFavourite;
import it.pelralix.core.models.common.CandyWasherFavourite;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class WSHR_01_ALaCarteWasher extends CandyFragmentActivity implements View.OnClickListener, CandyApplianceStatusUpdateInterface, CandyApplianceCommandsExecutionInterface, CandyStepperInterface, CandyOptionDelegate, CandyFragmentDelayInterface,CandyApplianceFoundStatusInterface, CandyAlacarteManager.CandyAlacarteManagerDelegate, AdapterView.OnItemClickListener{

    public static final int WashSpeedNone = 0;
    public static final int WashSpeedShort = 1;
    public static final int WashSpeedNormal = 2;
    public static final int WashSpeedLong = 4;
    public static final int WashSpeedRapid = 8;

    /**
     * Fabric codes are distinct powers of two; getImageViewForFabric switches on them.
     */
    public static final int WasherFabricNone = 0;
    public static final int WasherFabricCotton = 1;
    public static final int WasherFabricSynthetic = 2;
    public static final int WasherFabricWool = 4;
    public static final int WasherFabricDelicates = 8;

    protected ImageButton imageButtonBack;
    protected ImageButton imageButtonNext;
    protected View nextContainer;
    protected TextView lblBack;
    protected TextView lblNext;

    private View selectContainer;
    private TextView textSelect;
    private GridView gridSelect;
    /**
     * Current wizard step, one of the STEP_ constants 0 to 3. On-screen Next adds one and Back
     * subtracts one, and every change is followed by updateUIForStep.
     */
    int step = STEP_FABRIC;

    private static final int STEP_FABRIC = 0;
    private static final int STEP_COLOR = 1;
    private static final int STEP_DIRT = 2;
    private static final int STEP_PARAM = 3;

    protected View stepParametersContainer;
    protected TextView alacarteProgramName;
    private TextView forYou;
    private CandyStepperView stepperSoil;
    private TextView txtSoilLabel;
    protected Drawable selectedDrw;

    protected ImageView imageCotton;
    protected ImageView imageSynth;
    protected ImageView imageWool;
    protected ImageView imageDelicates;

    /**
     * Holds the value of the fabric item tapped in the first step. Together with selectedColor and
     * selectedDirt it is the input to getWMCycleWith.
     */
    protected String selectedFabric;
    /**
     * Spin and temperature are kept as strings and turned back into ints with
     * CandyStringUtility.intValue in getCommand.
     */
    protected String selectedParamSpin;
    protected String selectedParamTemp;
    /**
     * When non-null, updateProgramUI uses this instead of the program's default temperature.
     */
    protected String selectedTemp;
    protected TextView spinSpeedLabel;
    protected TextView tempLabel;

    protected CandyStepperView spinStepper;
    protected CandyStepperView tempStepper;
    private View paramSoilContainer;
    private View spinContainer;
    protected View tempContainer;
    protected LinearLayout optionsContainer;
    protected ImageButton imageButtonStart;
    protected TextView lblStart;
    protected ImageButton imageButtonDelay;
    protected TextView txtDelatnDelay;
    protected DelayStartFragment delayFragment;
    /**
     * One cell per option map of the current program, in the same order. The index given to each
     * cell at init is its position here, and onSelectedOption relies on that.
     */
    protected ArrayList<CellWasherOption> cellOptions ;
    protected ArrayList<HashMap<String, Object>> optionsForProgram;
    protected CandyWasher washer;

    private ImageButton imageButtonSetFav;
    private TextView txtFav;
    private ImageView imageFav;

    protected CandyWasherProgram assistedProgram;
    protected LinearLayout scrollAppliance;
    protected ProgressDialog pd;

    private String selectedDirt;
    private String selectedColor;
    /**
     * Mirrors the soil stepper. userSelectedSoil at -1 means no user value, so the program default
     * is used.
     */
    private int selectedSoil;
    /**
     * True when the shown program is stored as a favourite for this washer; currentFav is then
     * that stored record, else null.
     */
    private boolean programIsFav;
    private CandyFavourite currentFav;
    private int userSelectedSoil = -1;

    private ALaCarteGridAdapter gridAdapter;

    /**
     * Entries of the grid step now on screen, replaced by a fresh list from the manager on each
     * step. onItemClick writes their selected flags.
     */
    private ArrayList<ALaCarteWasherDTPresenter.ALaCarteStepItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_washer_01_alacarte);


        // Every status registration and command in this activity goes to this washer.
        washer = Utility.getSharedDataManager(this).getWasher();
        initUI();
    }

    @Override
    protected void onStart() {
        super.onStart();
        CandyAnalyticsManager.getInstance().logPage("washer_alacarte_fabric");
        // Passes this activity, which is also the manager's delegate, before the first grid is
        // filled.
        CandyAlacarteManager.initWith(this,this);
        // Re-renders whatever step is current, so coming back to the activity at the parameter
        // step runs the program search again.
        updateUIForStep();
    }

    /**
     * The first three steps fill the grid. The parameter step fills nothing and runs the program
     * search instead.
     */
    private void updateUIForStep() {
        switch (step) {
            case STEP_FABRIC:
                updateStepForFabric();
                break;
            case STEP_COLOR:
                updateStepForColor();
                break;
            case STEP_DIRT:
                updateStepForDirt();
                break;
            case STEP_PARAM:
                findProgram();
                break;
        }
    }

    private void updateStepForFabric() {

        items.clear();
        items = CandyAlacarteManager.getFabricInputData();
        updateAdapter();
    }


    private void updateStepForColor() {

        items.clear();
        items = CandyAlacarteManager.getColourInputData();
        updateAdapter();
    }

    /**
     * Going Back from the parameter step lands here with the grid hidden. This restores the grid
     * and hides the parameter panel. Only this step needs it, because the parameter step is
     * reached only from here.
     */
    private void updateStepForDirt() {

        if (selectContainer.getVisibility() == View.GONE) {
            selectContainer.setVisibility(View.VISIBLE);
            stepParametersContainer.setVisibility(View.GONE);
        }

        items.clear();
        items = CandyAlacarteManager.getSoilInputData();
        updateAdapter();
    }


    /**
     * Sets the question for the step and builds a new adapter. Next is hidden until a tap selects
     * an item, so the user cannot advance without an answer.
     */
    private void updateAdapter() {

        switch (step) {

            case STEP_FABRIC:
                textSelect.setText(R.string.WA_ALC_WHICH_FABRIC);
                break;
            case STEP_COLOR:
                textSelect.setText(R.string.NFC_VOICE_CONTROL_WHICH_COLORS);
                break;
            case STEP_DIRT:
                textSelect.setText(R.string.WA_ALC_HOW_DIRTY);
                break;
        }

        gridAdapter = new ALaCarteGridAdapter(items, this);
        gridSelect.setNumColumns(getColsForGrid());
        gridSelect.setAdapter(gridAdapter);
        gridSelect.setOnItemClickListener(this);
        nextContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * One column per item puts all choices in a single row; for example, 4 fabric items give 4
     * columns. It is protected so a subclass can change the layout.
     */
    protected int getColsForGrid(){
        return items.size();
    }

    protected void initUI(){
        // On non-phone layouts, shows the user's other washers in a horizontal strip above the
        // wizard.
        if (!CandyApplication.isPhone) {
            scrollAppliance = (LinearLayout) this.findViewById(R.id.activity_nrlm_connectappliance_scroll_appliances_insertpoint);

            for (CandyApplianceView cellAppliance : CandyUIUtility.getInactiveAppliancesViews("washer", this)) {
                scrollAppliance.addView(cellAppliance);
            }

            CandyUIUtility.hideScrollbar((HorizontalScrollView) findViewById(R.id.activity_wash_01_alacarte_scroll_appliances));
            // Posting delays the size adjustment until the strip has been laid out and its
            // children have measured sizes.
            scrollAppliance.post(new Runnable() {
                @Override
                public void run() {
                    CandyUIUtility.adjustAppliancesView(scrollAppliance, WSHR_01_ALaCarteWasher.this);
                }
            });
        }

        this.imageButtonBack = (ImageButton) this.findViewById(R.id.activity_wash_01_alacarte_imagebutton_back);
        imageButtonBack.setOnClickListener(this);
        lblBack = (TextView) this.findViewById(R.id.activity_wash_01_alacarte_text_back);
        CandyUIUtility.setFontBackButton(lblBack, this);

        nextContainer = findViewById(R.id.activity_wash_01_alacarte_button_next_container);
        imageButtonNext = (ImageButton) this.findViewById(R.id.activity_wash_01_alacarte_imagebutton_next);
        imageButtonNext.setOnClickListener(this);
        lblNext = (TextView) this.findViewById(R.id.activity_wash_01_alacarte_text_next);
        CandyUIUtility.setFontNextButton(lblNext, this);

        selectContainer = findViewById(R.id.select_container);
        textSelect = (TextView)findViewById(R.id.select_text);
        CandyUIUtility.setFont(textSelect,this);
        gridSelect = (GridView) findViewById(R.id.select_grid);

        stepParametersContainer = findViewById(R.id.activity_wash_01_alacarte_step4_container);
        forYou = (TextView) findViewById(R.id.activity_washer_01_alacarte_lbl_selected_foryou);
        CandyUIUtility.setFont(forYou, this);

        alacarteProgramName = (TextView) findViewById(R.id.activity_washer_01_alacarte_lbl_program_name);
        CandyUIUtility.setFont(alacarteProgramName, this);
        stepperSoil = (CandyStepperView) findViewById(R.id.activity_wash_01_favorites_step_soil);
        txtSoilLabel = (TextView) findViewById(R.id.activity_washer_01_lbl_soil_label);
        CandyUIUtility.setFont(txtSoilLabel, this);


        paramSoilContainer = findViewById(R.id.activity_washer_01_param_soil_container);

        spinContainer = findViewById(R.id.activity_washer_01_param_spin_container);
        spinSpeedLabel = (TextView) findViewById(R.id.activity_washer_01_lbl_spinspeed_label);
        CandyUIUtility.setFont(spinSpeedLabel, this);
        spinSpeedLabel.setText(CandyStringUtility.internationalize(this, R.string.WA_SPIN_SPEED));
        spinStepper = (CandyStepperView) findViewById(R.id.activity_wash_02_favorites_step_speed);

        tempContainer = findViewById(R.id.activity_washer_01_param_temp_container);
        tempLabel = (TextView) findViewById(R.id.activity_washer_01_lbl_templabel);
        CandyUIUtility.setFont(tempLabel, this);
        tempLabel.setText(CandyStringUtility.internationalize(this, R.string.WA_TEMPERATURE));
        tempStepper = (CandyStepperView) findViewById(R.id.activity_wash_02_favorites_step_temp);

        optionsContainer = (LinearLayout) findViewById(R.id.activity_washer_01_options_container);
        imageButtonStart = (ImageButton) this.findViewById(R.id.activity_washer_01_alacarte_startbutton);
        imageButtonStart.setOnClickListener(this);
        lblStart = (TextView) this.findViewById(R.id.activity_washer_01_alacarte_startbutton_text);
        CandyUIUtility.setFontNextButton(lblStart, this);

        imageButtonDelay = (ImageButton) this.findViewById(R.id.activity_washer_01_alacarte_delaybutton);
        imageButtonDelay.setOnClickListener(this);
        txtDelatnDelay = (TextView) this.findViewById(R.id.activity_washer_01_alacarte_delaytxt);
        CandyUIUtility.setFont(txtDelatnDelay, this);

        imageButtonSetFav = (ImageButton) this.findViewById(R.id.activity_washer_01_alacarte_step4_isfavbutton);
        imageButtonSetFav.setOnClickListener(this);
        imageFav = (ImageView) this.findViewById(R.id.activity_washer_01_alacarte_step4_isfavimage);
        // The favourite label is looked up only on phones; elsewhere txtFav stays null.
        if (Utility.isPhone(this)) {
            txtFav = (TextView) this.findViewById(R.id.activity_washer_01_alacarte_step4_isfavtext);
            CandyUIUtility.setFont(txtFav, this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registrations made here are undone in onStop. The status check closes the screen at once
        // if the washer is read-only.
        washer.registerStatusDelegate(this);
        washer.registerCommandsExecutionDelegate(this);
        washer.registerStatusDelegate(this);
        updateWasherStatus();

    }

    @Override
    protected void onStop() {
        washer.deregisterStatusDelegate(this);
        washer.deregisterCommandsExecutionDelegate(this);
        washer.deregisterStatusDelegate(this);
        super.onStop();
    }

    /**
     * A read-only washer cannot take commands, so the screen closes without animation. This runs
     * on resume and on every status update.
     */
    private void updateWasherStatus() {
        if(washer.readonly){
            finish();
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // At the first step Back leaves the activity; otherwise it goes back one step and redraws
        // it.
        if (v == imageButtonBack) {
            if (step == 0) {
                finish();
                overridePendingTransition(0, 0);
            } else {
                step--;
                updateUIForStep();
            }
        } else if (v == imageButtonNext) {
            // Next is visible only after a grid tap, so the step moves at most from STEP_DIRT to
            // STEP_PARAM, which triggers the program search. __findProgram hides Next again, so
            // step never passes STEP_PARAM.
            step++;
            updateUIForStep();

        } else if (v == imageButtonStart) {
            sendCommand(getCommand());
        } else if (v == imageButtonDelay) {
            // Hides the parameters and Back while the delay picker is shown. onDelayStartCancel
            // and onStartedWithDelay bring the parameter panel back.
            stepParametersContainer.setVisibility(View.GONE);
            imageButtonBack.setVisibility(View.GONE);
            lblBack.setVisibility(View.GONE);
            CandyAnalyticsManager.getInstance().logPage("washer_alacarte_delay");
            showDelayFragment();
        } else if (v == imageButtonSetFav) {
            setFav(!programIsFav);
        }

    }





    /**
     * Fills the parameter panel from assistedProgram and does nothing while no program is found.
     * Steppers start at program defaults, and a default of 255 hides its row. Options are rebuilt,
     * and for a favourite the saved temperature, spin, soil and option bits override the defaults.
     * The hygiene check runs last so it sees the final temperature and option selection.
     */
    protected void updateProgramUI() {
        if (assistedProgram == null)
            return;
        String localizedP = CandyStringUtility.localizedPrograName(assistedProgram.name, this);
        alacarteProgramName.setText(localizedP);
        // Linked to the washer before spinSteps and temperatureSteps are read.
        assistedProgram.appliance = washer;
        String[] steps = assistedProgram.spinSteps();
        String currentValue = "" + assistedProgram.defaultSpinSpeed;
        selectedParamSpin = "" + currentValue;
        spinStepper.initWithSteps(steps, currentValue, true, true, this);
        // 255 means the program has no spin setting
        spinContainer.setVisibility(assistedProgram.defaultSpinSpeed == 255 ? View.GONE : View.VISIBLE);
        steps = assistedProgram.temperatureSteps();
        selectedParamTemp = "" + assistedProgram.defaultTemperature;
        // A preset temperature replaces the program default before the stepper is initialised.
        if (this.selectedTemp != null){
            selectedParamTemp = selectedTemp;
        }
        tempStepper.initWithSteps(steps, selectedParamTemp, true, true, this);
        tempContainer.setVisibility(assistedProgram.defaultTemperature == 255 ? View.GONE : View.VISIBLE);
        // The soil stepper is init(value, max, min, step 1). For example, min 1, max 3 and default
        // 2 start it at 2 unless the user picked a value.
        int minv = assistedProgram.minimumSoilLevel;
        int maxv = assistedProgram.maximumSoilLevel;
        int defv = assistedProgram.defaultSoilLevel;


        if (userSelectedSoil != -1){
            stepperSoil.init(userSelectedSoil, maxv, minv, 1, true, true, this);
            selectedSoil = userSelectedSoil;
        }
        else {
            stepperSoil.init(defv, maxv, minv, 1, true, true, this);
            selectedSoil = defv;
        }



        // Hiding the soil row also keeps soilLevel out of the command, because getCommand reads
        // this visibility.
        boolean canShow = assistedProgram.canSetSoilLevel(null,null);
        paramSoilContainer.setVisibility(canShow ? View.VISIBLE : View.GONE);
        optionsForProgram = washer.getOptionsForProgram(assistedProgram);
        updateOptions();
        // Each saved value replaces the default only when it is greater than 0. For example, a
        // saved temperature of 40 moves the temperature stepper to 40, while a saved 0 keeps the
        // program default.
        if (programIsFav) {

            String params = currentFav.getStrParameters();
            int ftemp = CandyWasher.getFavedTempFromParams(params);
            int fspin = CandyWasher.getFavedSpinFromParams(params);
            int fsoil = CandyWasher.getFavedSoilFromParams(params);
            int fopt = CandyWasher.getFavedOptFromParams(params);

            if (ftemp > 0) {
                tempStepper.setValue(ftemp);
                selectedParamTemp = "" + ftemp;
            }
            if (fspin > 0) {
                spinStepper.setValue(fspin);
                selectedParamSpin = "" + fspin;
            }
            if (fsoil > 0) {
                stepperSoil.setValue(fsoil);
                selectedSoil = fsoil;
            }
            if (fopt > 0) {
                // Each cell whose bitmask shares a bit with the saved mask is selected. For
                // example, a saved mask of 5 selects cells with masks 1 and 4. Cells without a
                // shared bit are left as init set them.
                String temp = "" + fopt;
                fopt = CandyStringUtility.intValue(temp);
                for (CellWasherOption cellOption : cellOptions) {
                    int bm = (Integer) cellOption.dictDef.get("bitmask");
                    if ((bm & fopt) > 0) {
                        cellOption.setSelected(true);
                    }
                }
            }
        }
        CandyWasher.checkHygene(CandyStringUtility.intValue(selectedParamTemp), cellOptions);
    }

    /**
     * Old cells and their views are dropped first, so a second call does not stack duplicate rows.
     */
    protected void updateOptions() {
        if (cellOptions != null) {
            cellOptions.clear();
            cellOptions = null;
            optionsContainer.removeAllViews();
        }
        cellOptions = new ArrayList<>();
        int i = 0;
        for (HashMap<String, Object> opt : optionsForProgram) {
            CellWasherOption cell = new CellWasherOption(this);
            cell.init(opt, i);
            cell.delegate = this;
            cellOptions.add(cell);
            optionsContainer.addView(cell);
            i++;
        }
    }

    /**
     * Shows the wait dialog, then runs the search on a Timer thread after 200 ms. __findProgram
     * therefore runs off the UI thread and must post all view work with runOnUiThread.
     */
    protected void findProgram() {
        pd = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT);
        pd.show();
        Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                __findProgram();
            }
        }, 200);
    }

    /**
     * Only the first element of the result is used. A null or empty result hides the dialog and
     * closes the activity. The favourite is looked up by the program's selector position and the
     * washer uid.
     */
    protected void __findProgram(){
        Object [] s = CandyAlacarteManager.getWMCycleWith(selectedFabric, selectedColor, selectedDirt, washer);
        if (s == null || s.length == 0){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CandyUIUtility.hideWaitProgress(WSHR_01_ALaCarteWasher.this, pd);
                    WSHR_01_ALaCarteWasher.this.finish();
                }
            });
            return;
        }


        assistedProgram = (CandyWasherProgram)s[0];
        currentFav = Persistence.getFav(assistedProgram.selectorPosition, washer.uid, this);
        programIsFav = (currentFav != null);

        // Order matters: favourite state and the dialog are handled before the panel is filled and
        // swapped in. Next is hidden so step cannot go past STEP_PARAM.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateFavButton();
                CandyUIUtility.hideWaitProgress(WSHR_01_ALaCarteWasher.this, pd);
                updateProgramUI();
                selectContainer.setVisibility(View.GONE);
                stepParametersContainer.setVisibility(View.VISIBLE);
                nextContainer.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Button background and star icon show programIsFav: the on pair when true, the off pair when
     * false.
     */
    private void updateFavButton() {
        if (programIsFav) {
            imageButtonSetFav.setImageDrawable(getResources().getDrawable(R.drawable.detail_button_standard_on));
            imageFav.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_b));
        } else {
            imageButtonSetFav.setImageDrawable(getResources().getDrawable(R.drawable.detail_button_standard_off));
            imageFav.setImageDrawable(getResources().getDrawable(R.drawable.icon_star_w));
        }
    }

    /**
     * Hides the dialog and updates the local washer state from the command that was sent.
     * shouldHideETA is reset to 0 first. Saving the favourite and closing follow 200 ms later on a
     * Timer thread.
     */
    @Override
    public void onCommandSendSuccessful(JSONObject response, CandyCommand command) {
        CandyUIUtility.hideWaitProgress(this, pd);
        pd = null;
        CandyWasher wsr = (CandyWasher)washer;
        wsr.shouldHideETA = 0;
        wsr.updateWithCommand(command);

        Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                updateFav();
            }
        },200);
    }

    /**
     * A favourite of the started program gets its stored parameters overwritten with the values
     * just sent. The activity then closes on the UI thread whether or not a favourite exists.
     */
    private void updateFav() {

        if (currentFav != null) {
            String parameters = CandyWasher.getStringParameterFrom(selectedSoil, selectedParamSpin, selectedParamTemp, washer.selectedOptionsBitmask(cellOptions));
            currentFav.setStrParameters(parameters);
            Persistence.updateFavoriteParams(currentFav, this);
            CandyDataManager.updateWasherFavsTimestamp(this);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * The activity stays open on failure. A remote-stop error shows the remaining stop time, and
     * any other error goes with the response JSON to onWasherIsDraining.
     */
    @Override
    public void onCommandSendFailure(Throwable error, JSONObject jo, CandyCommand command) {
        CandyUIUtility.hideWaitProgress(this, pd);
        pd = null;
        if (error instanceof WasherRemotelyStoppedException) {
            CandyUIUtility.showRemotelyStoppedWasherPopup(washer.getRemainingStopTime(), this);
            return;
        }
        CandyWasher.onWasherIsDraining(jo, this);
    }


    @Override
    public void onStatusUpdateFailed(Throwable e) {

    }

    @Override
    public void onStatusUpdated() {
        updateWasherStatus();
    }

    /**
     * Maps a fabric code to its image view. Any other value, including WasherFabricNone, returns
     * null.
     */
    private ImageView getImageViewForFabric(int fabric) {
        switch (fabric) {

            case WasherFabricCotton:
                return imageCotton;

            case WasherFabricSynthetic:
                return imageSynth;

            case WasherFabricWool:
                return imageWool;

            case WasherFabricDelicates:
                return imageDelicates;

            default:
                break;
        }



        return null;
    }
    /**
     * Keeps the selected fields in step with the three steppers. A temperature change also re-runs
     * the hygiene check against the option cells.
     */
    @Override
    public void onChangedValue(int value, View source, int direction) {
        if (source == spinStepper) {
            selectedParamSpin = "" + value;
        } else if (source == tempStepper) {
            selectedParamTemp = "" + value;
            int exv = value;
            CandyWasher.checkHygene(exv,cellOptions);
        } else if (source == stepperSoil) {
            selectedSoil = value;
        }

    }

    @Override
    public void onDataInitCompleted() {

    }

    /**
     * Applies option exclusions, then toggles the tapped cell. For each exclusion mask sharing a
     * bit with the tapped option, every other cell sharing a bit with that mask is deselected. For
     * example, exclusion 6, tapped mask 2 and another cell with mask 4 deselects that cell. The
     * tapped cell is skipped, so its toggle starts from its own prior state.
     */
    @Override
    public void onSelectedOption(HashMap<String, Object> opt, int index) {
        CellWasherOption cell = cellOptions.get(index);
        ArrayList<Integer> exclusions = washer.getOptionsExclusions();
        for (Integer n : exclusions) {
            int myMask = (Integer) opt.get("bitmask");
            if ((n & myMask) > 0) {
                for (CellWasherOption inallCell : cellOptions) {
                    if (inallCell == cell)
                        continue;
                    int hisMask = (Integer) inallCell.dictDef.get("bitmask");
                    if ((n & hisMask) > 0) {
                        inallCell.setSelected(false);
                    }
                }
            }
        }
        cell.setSelected(!cell.getSelected());
    }

    /**
     * Builds a start command from the panel. Spin is always sent, while temperature and soil are
     * sent only when their rows are visible. The option mask comes from the selected cells.
     */
    protected CandyWasherCommand getCommand() {
        CandyWasherCommand c = new CandyWasherCommand(assistedProgram);
        c.spinSpeed = CandyStringUtility.intValue(selectedParamSpin);
        if (tempContainer.getVisibility() == View.VISIBLE) {
            c.temperature = CandyStringUtility.intValue(selectedParamTemp);
        }
        if (paramSoilContainer.getVisibility() == View.VISIBLE) {
            c.soilLevel = selectedSoil;
        }
        c.optionMask = washer.selectedOptionsBitmask(cellOptions);
        c.start = true;
        return c;
    }

    /**
     * Shows the wait dialog, then after 1000 ms posts the enqueue back onto the UI thread. The
     * outcome arrives through onCommandSendSuccessful or onCommandSendFailure, which hide the
     * dialog.
     */
    protected void sendCommand(final CandyWasherCommand command) {
        pd = CandyUIUtility.showWaitProgress(this,getString( R.string.GEN_WAIT));
        pd.show();
        Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    __sendCommand(command);
                }
            });
            }
        }, 1000);
    }

    private void __sendCommand(CandyCommand command) {
        washer.enqueueCommand(command);
    }

    /**
     * Configures the picker to hide minutes and offer 0 to 24 hours, starting at 0. It is added
     * into the delay_entry_point container.
     */
    protected void showDelayFragment() {

        delayFragment = new DelayStartFragment();
        Bundle b = new Bundle();
        b.putString("delay.fragment.hide.mins", "");
        b.putString("delay.fragment.default.value.hours", "" + 0);
        b.putString("delay.fragment.hours.value.max", "24");
        b.putString("delay.fragment.hours.value.min", "0");
        delayFragment.setArguments(b);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.delay_entry_point, delayFragment);
        transaction.commit();
    }

    /**
     * The null check and cleared reference make a second call harmless.
     */
    private void removeDelayFragment() {
        if (delayFragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(delayFragment);
            transaction.commit();
            delayFragment = null;
        }
    }

    /**
     * Starts from the same command as Start and adds the picked hours as the delay. The picker is
     * removed and the parameters shown again before sending.
     */
    @Override
    public void onStartedWithDelay(int hours, int mins) {
        CandyWasherCommand c = getCommand();
        c.delay = hours;
        removeDelayFragment();
        stepParametersContainer.setVisibility(View.VISIBLE);
        sendCommand(c);
    }

    /**
     * Undoes what the Delay click hid, so the user is back on the parameter panel.
     */
    @Override
    public void onDelayStartCancel() {
        removeDelayFragment();
        stepParametersContainer.setVisibility(View.VISIBLE);
        imageButtonBack.setVisibility(View.VISIBLE);
        lblBack.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the screen when the washer is being searched for or was not found.
     */
    @Override
    public void onStatusApplianceChanged(String status) {

        if (status.equals("appliance.status.searching") || status.equals("appliance.status.notfound")) {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Turning on stores a new favourite with the program, selector, name, type "1", current time,
     * current parameters and washer uid. Turning off removes the stored favourite matched by
     * selector and appliance id through a temporary record. Both paths refresh the button and the
     * favourites timestamp.
     */
    private void setFav(boolean onOff) {
        if (onOff) {

            currentFav = new CandyWasherFavourite();
            currentFav.setProgram(assistedProgram);
            currentFav.setProgramSelector(assistedProgram.selectorPosition);
            currentFav.setName(assistedProgram.name);
            currentFav.type = "1";
            currentFav.setAddedAt(DateTimeUtility.getYYYYMMDDHHMMSS(new Date()));
            String parameters = CandyWasher.getStringParameterFrom(selectedSoil, selectedParamSpin, selectedParamTemp, washer.selectedOptionsBitmask(cellOptions));
            currentFav.setStrParameters(parameters);
            currentFav.setApplianceId(washer.uid);
            Persistence.addFavourite(currentFav, this);
            programIsFav = true;
            updateFavButton();
        } else {
            int selector = assistedProgram.selectorPosition;
            CandyFavourite temp = new CandyWasherFavourite();
            temp.setProgramSelector(selector);
            temp.setApplianceId(washer.uid);
            Persistence.removeFavouriteByName(temp, this);
            programIsFav = false;
            currentFav = null;
            updateFavButton();
        }
        CandyDataManager.updateWasherFavsTimestamp(this);
    }

    /**
     * The system Back key closes the activity at any step, unlike the on-screen Back, which steps
     * back.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Single selection: every flag is cleared before the tapped item is marked. The value is
     * stored for the current step, the grid is redrawn and Next appears.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (items != null && items.size() > 0) {
            for (ALaCarteWasherDTPresenter.ALaCarteStepItem item : items) {
                item.selected = false;
            }

            items.get(position).selected = true;
            memorizeSelectedValue(items.get(position));

            gridSelect.invalidateViews();

            nextContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The parameter step has no grid answer, so nothing is stored for it.
     */
    private void memorizeSelectedValue(ALaCarteWasherDTPresenter.ALaCarteStepItem item) {
        switch (step) {
            case STEP_FABRIC:
                selectedFabric = item.value;
                break;
            case STEP_COLOR:
                selectedColor = item.value;
                break;
            case STEP_DIRT:
                selectedDirt = item.value;
                break;
            case STEP_PARAM:
                break;
        }
    }
}
