package it.pelralix.core.activities.appliances.oven;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.OvenProgramForFavoritesAdapterList;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.DateTimeUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.CandyServerScheduleInterface;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.customviews.CandyApplianceView;
import it.pelralix.core.customviews.CandyHorizontalListview;
import it.pelralix.core.customviews.CandyStepperInterface;
import it.pelralix.core.customviews.CandyStepperView;
import it.pelralix.core.customviews.CandyThermometerInterface;
import it.pelralix.core.customviews.CandyThermometerView;
import it.pelralix.core.customviews.OvenFavGrillLevelView;
import it.pelralix.core.customviews.OvenFavoriteCellAdapter;
import it.pelralix.core.customviews.OvenFavoriteCellInterface;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.interfaces.CandyFragmentDelayInterface;
import it.pelralix.core.interfaces.CandyOvenFavInterface;
import it.pelralix.core.interfaces.CandyOvenFavoriteChangesInterface;
import it.pelralix.core.interfaces.OvenProgramCellInterface;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyApplianceFoundStatusInterface;
import it.pelralix.core.models.appliances.CandyOven;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyOvenCommand;
import it.pelralix.core.models.common.CandyOvenFavourite;
import it.pelralix.core.models.common.CandyOvenFavouritesManager;
import it.pelralix.core.models.common.CandyOvenStep;
import it.pelralix.core.models.programs.CandyOvenProgram;
import it.pelralix.core.models.programs.CandyProgram;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Implements the callback interfaces of the grid cells, thermometer, steppers, grill-level views,
 * favourite cells, oven, scheduler and favourites manager, so every one of those components
 * reports back into this activity, whose fields hold the editor's state between calls.
 */
public class OVEN_03_FavoritesOven  extends CandyActivity implements View.OnClickListener, OvenProgramCellInterface, CandyThermometerInterface, CandyStepperInterface, CandyOvenFavInterface, AdapterView.OnItemClickListener, View.OnFocusChangeListener, OvenFavoriteCellInterface, CandyApplianceCommandsExecutionInterface, CandyServerScheduleInterface, CandyApplianceStatusUpdateInterface, CandyApplianceFoundStatusInterface, CandyFragmentDelayInterface, CandyOvenFavoriteChangesInterface {

    private TextView backText;
    private ImageButton backButton;

    private ImageButton editImageButton;
    private ImageButton addImageButton;
    private Button editButton;
    private Button addButton;

    private TextView txtTempTitle;
    private TextView txtStepTitle;
    private TextView txtGridTitle;
    private View favListContainer;
    private View favEditorContainer;

    private GridView programGridView;
    private OvenProgramForFavoritesAdapterList gridAdapter;
    /**
     * Programs shown in the grid, taken from the oven's sorted list and possibly shortened by the
     * pyro filter in onCreate before initUI hands it to the grid adapter.
     */
    protected ArrayList<CandyOvenProgram> model;
    /**
     * Program picked in the grid for the next step; null when nothing is picked, and closePanel
     * resets it, so buttonAdd refuses to add a step until a new pick is made.
     */
    protected CandyOvenProgram currentProgram;

    CandyThermometerView therm;

    // STEPS CONTAINER
    protected LinearLayout temperatureStepsContainer;
    /**
     * Grill-level views in the same order as the current program's temperatureSteps, so the index
     * passed to onSelectGrilLevel addresses both lists.
     */
    protected ArrayList<OvenFavGrillLevelView> stepsContainer = new ArrayList<OvenFavGrillLevelView>();

    protected Drawable selectedButton;
    protected Drawable unselectedButton;
    /**
     * Index of the chosen grill level in both stepsContainer and the program's temperatureSteps;
     * -1 means no level is chosen, and setButtonSelected skips that value.
     */
    protected int temperatureStepSelected;

    // FAV PROG ADAPTER
    protected OvenFavoriteCellAdapter favouritesAdapter;

    /**
     * Last temperature reported by the thermometer or the program default set in setSelected;
     * closePanel sets it to -1.
     */
    protected int  temperature;
    /**
     * Hours and minutes mirror the stepper values and are combined as "hours:mins" into each added
     * step's duration.
     */
    protected int hours;
    protected int mins;

    protected  CandyStepperView stepperHR;
    protected  CandyStepperView stepperMIN;

    private ImageButton nextButton;
    private ImageButton buttonAdd;
    private TextView textAdd;

    private View nextButtonContainer;
    private ImageButton buttonFinish;
    private TextView textFinish;

    protected TextView txtNoFavs;
    protected TextView txtStepsDescr;

    protected CandyHorizontalListview mListView;
    private LinearLayout scrollAppliance;

    private EditText txtProgramName;
    /**
     * Stays null until the delayed task in onCreate runs, so getSerialForFavorite, buttonFinish,
     * OnDeleteFav and favoritesModified depend on that task having run first.
     */
    CandyOvenFavouritesManager favManager = null;
    /**
     * Favourite under construction; created lazily when the first step is added and set back to
     * null on finish or when the editor is closed.
     */
    CandyOvenFavourite currentFav = null;
    private TextView lblSelProgram, lblHR, lblMN;



    /**
     * Wait dialog shown between onFavoritesChangeStarted and onFavoritesChangeComplete.
     */
    private ProgressDialog pdSynch;
    /**
     * Wait dialog shared by the initial load and by starting a favourite; it is set to null after
     * dismissal so later null checks skip it.
     */
    private ProgressDialog pd;
    private ImageButton quitEditButton;


    /**
     * Created in the same delayed task as favManager; its scheduleDelegate is this activity, so
     * onScheduleSuccessfull and onScheduleFail arrive here.
     */
    ConnectionManager scheduler;
    private CandyOven configuredOven;
    /**
     * Favourite being started; read again in the asynchronous command and schedule callbacks to
     * know how many steps remain and which serial to use as recipeId.
     */
    private CandyOvenFavourite executingFav;
    private CandyOvenCommand currentCommand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oven_03_favorites);

        // Every read and command on this screen targets this oven instance from the shared data
        // manager.
        configuredOven = Utility.getSharedDataManager(this).getOven();

        // sorted program used as model
        model = configuredOven.getSortedProgram();
        // On Rosieres builds the first program that has a name and reports isPyro is removed; the
        // break stops after one removal, which also keeps the index from skipping the element
        // shifted into slot i.
        if (CandyApplication.isRosieres(this)) {
            for (int i=0; i<model.size(); i++) {
                CandyOvenProgram p = model.get(i);
                if (p.name != null) {
                    if (p.isPyro()) {
                        model.remove(i);
                        break;
                    }
                }
            }
        }

        // Must follow the model setup because the grid adapter is built over model.
        initUI();

        // Stays visible until onFavouritesReady hides it once the manager has loaded the
        // favourites.
        pd = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT);
        pd.show();

        // The TimerTask runs on the timer's background thread, so it hops to the UI thread before
        // creating the manager with this activity as its delegate and the scheduler.
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        favManager = new CandyOvenFavouritesManager(OVEN_03_FavoritesOven.this, OVEN_03_FavoritesOven.this);
                        scheduler = new ConnectionManager();
                        scheduler.scheduleDelegate = (CandyServerScheduleInterface) OVEN_03_FavoritesOven.this;
                    }
                });
            }
        };
        // One-second delay before the manager and scheduler exist; until then the favourites list
        // is empty and the wait dialog covers the screen.
        timer.schedule(task, 1000);
    }

    /**
     * Registers for oven status, found-status and oven-change notifications; onStop removes each
     * of these again, plus the commands-execution delegate that startFavorite may have registered.
     */
    protected void onResume() {

        // register to appliance status update
        configuredOven.registerStatusDelegate(OVEN_03_FavoritesOven.this);
        configuredOven.registerFoundStatusDelegate(OVEN_03_FavoritesOven.this);

        // you are becoming active update oven
        if (configuredOven != null)
            CandyApplication.userUpdater(getApplicationContext()).registerForOvenChangesNotification(this);

        super.onResume();
    }

    @Override
    protected void onStop() {
        // Deregistering here stops oven callbacks from reaching the activity after it leaves the
        // foreground.
        configuredOven.deregisterStatusDelegate(OVEN_03_FavoritesOven.this);
        configuredOven.deregisterCommandsExecutionDelegate(OVEN_03_FavoritesOven.this);
        configuredOven.deregisterFoundStatusDelegate(this);

        // you are becoming not active update oven

        if ( configuredOven != null)
            CandyApplication.userUpdater(getApplicationContext()).deregisterForOvenChangesNotification(this);

        super.onStop();
    }

    /**
     * Runs on each status update; once the oven is marked readonly the screen closes with no
     * transition animation.
     */
    private void updateOvenStatus() {
        if ( configuredOven.readonly ) {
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
     * Looks up and wires every view; the listeners all point at this activity, whose onClick
     * dispatches by comparing the clicked view to the stored references.
     */
    protected void initUI() {
        unselectedButton = getResources().getDrawable(R.drawable.oven_program_square_on);
        selectedButton = getResources().getDrawable(R.drawable.oven_program_square_off);

        // appliance scroll
        scrollAppliance = (LinearLayout) findViewById(R.id.activity_nrlm_connectappliance_scroll_appliances_insertpoint);
        // The other inactive appliances are added to the top strip; the size adjustment is
        // deferred with post so it runs on a later pass of the UI queue, after all of them were
        // added.
        ArrayList<CandyApplianceView> list = CandyUIUtility.getInactiveAppliancesViews("oven", this);
        for (CandyApplianceView cav : list) {
            scrollAppliance.addView(cav);
        }
        scrollAppliance.post(new Runnable() {
            @Override
            public void run() {
                CandyUIUtility.adjustAppliancesView(scrollAppliance,OVEN_03_FavoritesOven.this);
            }
        });

        // program selector grid

        programGridView = (GridView) findViewById(R.id.activity_oven_03_favorites_grid);
        // The adapter reads model and calls setSelected on this delegate when a program cell is
        // tapped; currentProgram on the adapter, a program name, drives the highlight.
        gridAdapter =  new OvenProgramForFavoritesAdapterList(this, model);
        gridAdapter.delegate = this;
        gridAdapter.isFavs = true;
        programGridView.setAdapter(gridAdapter);

        // titles fonts
        txtGridTitle =(TextView) findViewById(R.id.activity_oven_03_favorites_grid_title);
        CandyUIUtility.setFont(txtGridTitle, this);

        txtTempTitle =(TextView) findViewById(R.id.activity_oven_03_favorites_quickstart_therm_title);
        CandyUIUtility.setFont(txtTempTitle, this);

        txtStepTitle =(TextView) findViewById(R.id.activity_oven_03_favorites_steppers_title);
        CandyUIUtility.setFont(txtStepTitle, this);

        // thermometer
        therm = (CandyThermometerView) findViewById(R.id.activity_oven_03_favorites_quickstart_therm);
        // Same argument order as the setup call in setSelected (max, min, default), so before any
        // program is picked the range is 50 to 240 with 145 preselected.
        therm.setup(240, 50, 145);
        therm.delegate = this;

        // temperature steps for grill selection
        temperatureStepsContainer = (LinearLayout)findViewById(R.id.activity_oven_03_quickstart_temp_steps_layout);

        // step duration steppers
        stepperHR = (CandyStepperView) findViewById(R.id.activity_oven_03_favorites_step_hr);
        // The hours and mins fields are seeded with the same starting values the steppers get (0
        // hours, 5 minutes), because they change only when onChangedValue reports a new value.
        stepperHR.init(0, 23, 0, 1, true, true, this);
        hours = 0;

        stepperMIN = (CandyStepperView) findViewById(R.id.activity_oven_03_favorites_step_mn);
        stepperMIN.init(5, 59, 2, 1, true, true, this);
        mins = 5;

        // seconda riga

        buttonAdd = (ImageButton)findViewById(R.id.activity_oven_03_favorites_step_add);
        // buttonAdd appends one step to the favourite being built, buttonFinish saves it.
        buttonAdd.setOnClickListener(this);

        textAdd =(TextView) findViewById(R.id.activity_oven_03_favorites_step_add_text);
        CandyUIUtility.setFont(textAdd, this);

        txtStepsDescr  = (TextView) findViewById(R.id.activity_oven_03_favorites_text_allsteps);
        CandyUIUtility.setFont(txtStepsDescr,this);

        buttonFinish = (ImageButton)findViewById(R.id.activity_oven_03_favorites_imagebutton_finish);
        buttonFinish.setOnClickListener(this);

        textFinish = (TextView) findViewById(R.id.activity_oven_03_favorites_text_finish);
        CandyUIUtility.setFont(textFinish, this);

        // terza riga

        mListView = (CandyHorizontalListview) findViewById(R.id.activity_oven_03_favorites_favourites_scroll);
        mListView.setItemMargin(10);
        // Tapping a favourite reaches OnSelectedFav through the favourite adapter's delegate set
        // in onFavouritesReady; onItemClick itself does nothing.
        mListView.setOnItemClickListener(this);

        // view switch

        favListContainer = findViewById(R.id.activity_oven_03_favorites_favs_panel_container);
        favEditorContainer = findViewById(R.id.activity_oven_03_favorites_editor_panel_container);

        txtProgramName = (EditText) findViewById(R.id.activity_oven_03_favorites_edit_panel_txt_program_name);
        txtProgramName.setOnFocusChangeListener(this);
        CandyUIUtility.setFont(txtProgramName, this);

        editButton = (Button) findViewById(R.id.activity_oven_03_favorites_favs_panel_title_button);
        editButton.setOnClickListener(this);
        CandyUIUtility.setFont(editButton,this);

        editImageButton = (ImageButton) findViewById(R.id.activity_oven_03_favorites_favs_panel_title_imagebutton);
        editImageButton.setOnClickListener(this);

        addImageButton = (ImageButton) findViewById(R.id.activity_oven_03_favorites_favs_panel_imagebutton_add);
        addImageButton.setOnClickListener(this);

        addButton = (Button) findViewById(R.id.activity_oven_03_favorites_favs_panel_button_addfav);
        addButton.setOnClickListener(this);
        CandyUIUtility.setFont(addButton, this);

        // back button
        backButton = (ImageButton) this.findViewById(R.id.activity_oven_03_favorites_imagebutton_back);
        backButton.setOnClickListener(this);

        backText = (TextView) this.findViewById(R.id.activity_oven_03_favorites_text_back);
        CandyUIUtility.setFontBackButton(backText, this);

        // quit edit button
        quitEditButton  = (ImageButton)findViewById(R.id.activity_oven_03_favorites_edit_panel_imagebutton_close);
        quitEditButton.setOnClickListener(this);

        lblSelProgram =(TextView) findViewById(R.id.activity_oven_03_favorites_prog_title);
        CandyUIUtility.setFont(lblSelProgram, this);

        lblHR = findViewById(R.id.activity_oven_03_favorites_step_hr_lbl);
        CandyUIUtility.setFont(lblHR, this);
        lblMN = findViewById(R.id.activity_oven_03_favorites_step_mn_lbl);
        CandyUIUtility.setFont(lblMN, this);

        HorizontalScrollView scrollView = (HorizontalScrollView)findViewById(R.id.activity_oven_03_favorites_scroll_appliances);
        CandyUIUtility.hideScrollbar(scrollView);

        txtNoFavs = (TextView) findViewById(R.id.no_favs_present);
        CandyUIUtility.setFont(txtNoFavs, this);
    }

    /**
     * Central click dispatcher for every button registered in initUI.
     */
    public void onClick(View v) {
        if (v == backButton) {
            finish();
            this.overridePendingTransition(0, 0);
        } else if (v == nextButton ) {
            // the next button has no action on this screen
        } else if (v == buttonAdd) {

            // The details string depends on the visible control: "t:<temperature>" for the
            // thermometer, such as "t:180", or "l:<temperature>:<selectorPosition>" from the
            // chosen grill level; it stays empty when the program has neither.
            if (!isValidData()) return;
            String details = "";
            if (currentFav == null) {
                currentFav = new CandyOvenFavourite();
                currentFav.setSerial(getSerialForFavorite());
            }
            String progName = currentProgram.name;
            // setSelected shows the thermometer only for variable-temperature programs, so its
            // visibility tells which kind of detail applies.
            if (therm.getVisibility() == View.VISIBLE ) {
                details = "t:" + temperature;
            } else if (currentProgram.temperatureSteps != null && currentProgram.temperatureSteps.size() > 0) {
                HashMap<String,String> selectedTemperatureStep = selectedTempStepForProgram(currentProgram);
                if (selectedTemperatureStep != null) {
                    String level = selectedTemperatureStep.get("temperature");
                    details = "l:" + level + ":" + selectedTemperatureStep.get("selectorPosition");
                }
            }
            // Values are joined without padding, so 1 hour 5 minutes gives "1:5".
            String duration = hours + ":" + mins;
            // The last argument is the favourite's size before the add, so the first step gets
            // index 0, the second 1, and so on.
            CandyOvenStep programSelected = new CandyOvenStep(CandyStringUtility.localizedPrograName(progName, this),  currentProgram, duration, details,currentFav.size());
            currentFav.add(programSelected);
            // Refreshes the summary of all steps added so far.
            txtStepsDescr.setText(currentFav.toString(this));

        } else if (v == buttonFinish) {

            // Requires a name and at least one step; after saving, the editor fields and
            // currentFav are cleared and the list panel returns.
            if (!finishValidData()) return;
            currentFav.setName(txtProgramName.getText().toString());
            favManager.addFavourite(currentFav);
            txtStepsDescr.setText("");
            txtProgramName.setText("");
            lblSelProgram.setText("");
            currentFav = null;
            closePanel();
            // Updates the "no favourites" label against the manager's list.
            favoritesModified();

        } else if (v == editButton || v == editImageButton) {
            // Flips the favourite cells between normal and edit mode.
            favouritesAdapter.setEdit(!favouritesAdapter.isEdit());

        } else if (v == addImageButton || v == addButton) {

            favListContainer.setVisibility(View.GONE);
            favEditorContainer.setVisibility(View.VISIBLE);

        } else if (v == quitEditButton ) {
            // resetto il controller
            currentFav = null;
            txtStepsDescr.setText("");
            closePanel();
        }
    }

    /**
     * Starts from 1, takes the largest existing serial and returns it plus one: no favourites
     * gives 2, serials 3 and 7 give 8. The serial later becomes the recipeId when the favourite is
     * started.
     */
    private int getSerialForFavorite() {
        int max = 0;
        max++;
        for (CandyOvenFavourite fav : favManager.favourites) {
            if (max < fav.getSerial()) max = fav.getSerial();
        }
        return max + 1;
    }

    /**
     * Resets the program choice, temperature and grill level to their empty values and clears the
     * grid highlight; the duration steppers keep their values, so the next step starts from the
     * last duration.
     */
    private void closePanel() {
        favListContainer.setVisibility(View.VISIBLE);
        favEditorContainer.setVisibility(View.GONE);
        currentProgram = null;
        temperature = -1;
        temperatureStepSelected = -1;
        gridAdapter.currentProgram = null;
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * The name is checked before the steps, so only the first missing item is reported.
     */
    private boolean finishValidData() {
        if (txtProgramName.getText() == null || txtProgramName.getText().toString().isEmpty()) {
            CandyUIUtility.showNaivePopup(getString(R.string.GEN_ATTENTION), getString(R.string.OV_MF_MISSING_FAV_NAME), getString(R.string.GEN_OK), this);
            return false;
        }

        if (currentFav == null) {
            CandyUIUtility.showNaivePopup(getString(R.string.GEN_ATTENTION), getString(R.string.OV_MF_MISSING_FAV_STEP), getString(R.string.GEN_OK), this);
            return false;
        }
        return true;
    }

    /**
     * A favourite already holding five steps accepts no more, since the check refuses when the
     * size exceeds four; then a program and a non-zero duration are required.
     */
    private boolean isValidData() {

        if (currentFav != null && currentFav.size() > 4) {
            CandyUIUtility.showNaivePopup(R.string.GEN_ATTENTION, R.string.OV_MF_SUCH_STEP_WOW, R.string.GEN_OK, this);
            return false;
        }

        if (currentProgram == null) {
            CandyUIUtility.showNaivePopup(R.string.GEN_ATTENTION, R.string.OV_FAV_SELECT_PROG, R.string.GEN_OK, this);
            return false;
        };
        if (hours == 0 && mins == 0) {
            CandyUIUtility.showNaivePopup(R.string.GEN_ATTENTION, R.string.OV_FAV_MINIMUM_TIME, R.string.GEN_OK, this);
            return false;
        };
        return true;
    }



    @Override
    public void setSelected(CandyOvenProgram p) {

        gridAdapter.currentProgram = p.name;
        gridAdapter.notifyDataSetChanged();

        currentProgram = p;

        if (p != null) {
            String localizedProgramName = CandyStringUtility.localizedPrograName(p.name, this);
            lblSelProgram.setText(localizedProgramName);
        } else {
            lblSelProgram.setText("");
        }

        if (p.hasVariableTemperature()) {
            therm.setVisibility(View.VISIBLE);
            temperatureStepsContainer.setVisibility(View.GONE);

            int max = p.getMaxTemp();
            int min = p.getMinTemp();
            // defaultTemperature is parsed with Integer.valueOf, so it must be a numeric string;
            // copying it into temperature means an untouched thermometer still yields the default.
            int def = Integer.valueOf(p.defaultTemperature);
            therm.setup(max, min , def);
            temperature = def;
        } else {
            therm.setVisibility(View.GONE);

            if (currentProgram.temperatureSteps != null && currentProgram.temperatureSteps.size() > 0) {
                showTemperatureSteps(this.currentProgram.temperatureSteps);
            } else {
                temperatureStepsContainer.setVisibility(View.GONE);
            }
        }
    }

    //region TEMPERATURE STEP

    protected void showTemperatureSteps(ArrayList<HashMap<String, String>> stepsList) {
        // Rebuilds the grill-level row: old views are removed, then one view per step is added
        // with weight 1 so they share the width equally, each given its index i to report back
        // through onSelectGrilLevel, all starting unselected.
        boolean isPhone = Utility.isPhone(this);
        if (stepsContainer != null && stepsContainer.size() > 0) {
            temperatureStepsContainer.removeAllViews();
            stepsContainer.clear();
            stepsContainer = new ArrayList<OvenFavGrillLevelView>();
        }
        temperatureStepsContainer.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams cellParams;
        OvenFavGrillLevelView v;
        String title;
        int i = 0;
        for (HashMap<String, String> steps : stepsList) {
            title = steps.get("temperature");

            cellParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            v = new OvenFavGrillLevelView(this);

            if (isPhone) {
                v.initForPhone(title, this, i);
            } else {
                v.init(title, this, i);
            }
            v.setLevelSelected(false);
            stepsContainer.add(v);
            temperatureStepsContainer.addView(v, cellParams);
            i++;
        }
    }

    /**
     * The returned map carries the "temperature" and "selectorPosition" keys that buttonAdd reads.
     */
    protected HashMap<String,String> selectedTempStepForProgram(CandyOvenProgram p) {
        return p.temperatureSteps.get(temperatureStepSelected);
    }

    /**
     * Deselects the previous level before selecting the new one; on the first pick the previous
     * index is -1, which setButtonSelected ignores.
     */
    public void onSelectGrilLevel(int i) {
        setButtonSelected(temperatureStepSelected, false);
        // remember selected
        temperatureStepSelected = i;
        setButtonSelected(temperatureStepSelected, true);
    }

    protected void setButtonSelected(int i, boolean s) {
        if (i == -1) {
            return;
        }
        stepsContainer.get(i).setLevelSelected(s);
    }

    /**
     * Thermometer callback; the value is only stored and read when a step is added.
     */
    @Override
    public void setTemperature(int t) {
        temperature = t;
    }

    //endregion

    //region STEPPER INTERFACE


    @Override
    public void onChangedValue(int current, View stepperView, int secondsToNextChange) {
        if (stepperView == stepperHR) {
            hours = current;
            if (current == 0) {
                stepperMIN.setMin(2);
                stepperMIN.ensureMin(2);
            } else {
                stepperMIN.setMin(0);
            }
        } else if (stepperView == stepperMIN) {
            mins = current;
        }
    }
    //endregion

    //region FAVORITES DELEGATE
    public void onFavoritesChangeComplete() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (pdSynch != null && pdSynch.isShowing() ) {
                    pdSynch.dismiss();
                    pdSynch = null;
                }
            }});
        favManager.loadFavourites();
    }

    public void onFavoritesChangeStarted() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pdSynch = CandyUIUtility.showWaitProgress(OVEN_03_FavoritesOven.this, R.string.GEN_WAIT);
                pdSynch.show();
            }});

    }

    //endregion

    //region  Favorites delegate
    @Override
    public void onFavouritesReady() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                favouritesAdapter = new OvenFavoriteCellAdapter(OVEN_03_FavoritesOven.this, favManager.favourites);
                favouritesAdapter.delegate = OVEN_03_FavoritesOven.this;
                mListView.setAdapter(favouritesAdapter);
                CandyUIUtility.hideWaitProgress(OVEN_03_FavoritesOven.this, pd);
                pd = null;
                favoritesModified();
            }
        });
    }

    /**
     * Shows the "no favourites" label when the manager's list is null or empty.
     */
    protected void favoritesModified() {
        if (favManager.favourites != null && favManager.favourites.size() > 0) {
            txtNoFavs.setVisibility(View.GONE);
        } else {
            txtNoFavs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void OnDeleteFav(int i) {
        favManager.deleteFavourite(i);
        favouritesAdapter.notifyDataSetChanged();
        favoritesModified();
    }

    @Override
    public void OnSelectedFav(int i) {
        configuredOven.recipeId = "0";
        configuredOven.enqueuedSequence = null;
        final CandyOvenFavourite fav = favManager.getFavourite(i);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.OVEN_START_SEQUENCE_ALERT_TITLE);
        alertDialogBuilder.setMessage(R.string.OVEN_START_SERVER_SEQUENCE_ALERT_TEXT);
        alertDialogBuilder.setPositiveButton(R.string.GEN_START, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {

                pd = CandyUIUtility.showWaitProgress(OVEN_03_FavoritesOven.this, getString(R.string.STARTING_FAVORITE));
                pd.show();

                // After confirmation, a 500 ms timer runs the start so the wait dialog appears
                // first; each branch then moves back to the UI thread.
                Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        if (CandyApplication.isDemo(OVEN_03_FavoritesOven.this)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // Demo mode applies only step 1 to the oven's local state and
                                    // calls onScheduleSuccessfull, which closes the screen without
                                    // any network traffic.
                                    CandyOvenCommand c = ((CandyOvenStep)fav.get(0)).commandForProgram2();
                                    c.start = true;
                                    configuredOven.deregisterCommandsExecutionDelegate(OVEN_03_FavoritesOven.this);
                                    configuredOven.updateWithCommand(c);
                                    onScheduleSuccessfull();
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // On the local network step 1 goes straight to the oven
                                    // through startFavorite; otherwise the whole sequence is
                                    // scheduled with the server.
                                    boolean isOnLocal = CandyNetworkUtility.isLocalNetwork(OVEN_03_FavoritesOven.this);
                                    if ( !isOnLocal) {
                                        executingFav = fav;
                                        scheduleSequenceWithServer(fav);
                                    } else {
                                        startFavorite(fav);
                                    }
                                }
                            });
                        }
                    }
                };

                timer.schedule(task, 500);
            }
        });
        alertDialogBuilder.setNegativeButton(R.string.GEN_CANCEL, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {

            }
        });

        // The dialog can be dismissed without choosing; the negative button does nothing.
        alertDialogBuilder.setCancelable(true);
        AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
    }


    //endregion

    //region Items delegate
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

    }
    //endregion

    //region View.OnFocusChangeListener
    @Override
    public void onFocusChange(View view, boolean hasFocus) {

    }
    //endregion


    //region  FAVORITES

    @Override
    protected void onStart() {
        super.onStart();
        CandyAnalyticsManager.getInstance().logPage ("oven_myfavorite");
    }

    /**
     * For multi-step favourites step 1's duration is first raised from 60 to 120 if needed and
     * then extended by 180: 60 becomes 300 and 600 becomes 780. The recipe id is the favourite's
     * serial and the step number is 1.
     */
    private void startFavorite(CandyOvenFavourite fav) {
        configuredOven.registerCommandsExecutionDelegate(this);
        executingFav = fav;
        CandyOvenCommand c = fav.get(0).commandForProgram2();
        if (fav.size() > 1) {
            if (c.duration == 60) { c.duration = 120; }
            c.duration = c.duration + 180;
        }
        c.start = true;
        c.recipeId = ""+fav.getSerial();
        c.recipeStep = 1;
        configuredOven.enqueueCommand(c);
    }

    @Override
    public void onCommandSendSuccessful(JSONObject d, final CandyCommand c) {
        configuredOven.deregisterCommandsExecutionDelegate(this);
        configuredOven.updateWithCommand(c);
        if (executingFav.size() == 1) {
            onScheduleSuccessfull();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    scheduleSequenceWithServer(executingFav);
                }
            });
        }
    }

    @Override
    public void onCommandSendFailure(Throwable error, JSONObject errorResponse, CandyCommand c) {
        configuredOven.registerCommandsExecutionDelegate(this);
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
            pd = null;
        }
        CandyUIUtility.showNaivePopup("Error", "Cannot start program", "OK", this);
    }

    /**
     * Builds one scheduled command per step, each with appliance_id, a GMT server timestamp in
     * start_at and the command body. Step i+1 starts getMinDuration()*60 seconds after step i:
     * with step minimum durations of 10 and 20 minutes, step 2 starts at now+600 s and step 3 at
     * now+1800 s.
     */
    private void scheduleSequenceWithServer(CandyOvenFavourite fav) {

        Date lastTime = new Date();
        final ArrayList<HashMap<String, String>> params = new ArrayList<HashMap<String, String>>();


        // Off the local network step 1 is part of the schedule, starting now.
        if (!CandyNetworkUtility.isLocalNetwork(OVEN_03_FavoritesOven.this)) {

            final CandyOvenCommand c = fav.get(0).commandForProgram2();
            c.appliance = configuredOven;
            c.recipeId = ""+executingFav.getSerial();
            c.recipeStep = 1;
            if (c.duration == 60) { c.duration = 120; }
            int i = 1;
            // With i fixed at 1 the extra 180 is added to step 1 only when the favourite has three
            // or more steps.
            if (i < fav.size() - 1) c.duration = c.duration + 180;

            // This timestamp is the base from which later steps' start times are accumulated.
            lastTime = Calendar.getInstance().getTime();
            String serverDate = DateTimeUtility.serverTimestampFromDate(DateTimeUtility.toGMTDate(lastTime));

            HashMap<String, String> param = new HashMap<String, String>();
            param.put("appliance_id", c.appliance.uid);
            param.put("start_at", serverDate);
            param.put("body", c.getParameterString());
            params.add(param);
        }

        for (int i = 1; i < fav.size(); i++ ) {

            final CandyOvenStep step = fav.get(i-1);
            final CandyOvenCommand c = fav.get(i).commandForProgram2();
            c.appliance = configuredOven;
            c.recipeId = ""+executingFav.getSerial();
            c.recipeStep = i + 1;
            // Every step gets the 60-to-120 adjustment, and all but the last also get 180 more;
            // recipeStep numbers the steps from 1.
            if (c.duration == 60) { c.duration = 120; }
            if (i < fav.size() - 1) c.duration = c.duration + 180;
            lastTime = DateTimeUtility.addSecondsTo(lastTime, step.getMinDuration()*60);
            String serverDate = DateTimeUtility.serverTimestampFromDate(DateTimeUtility.toGMTDate(lastTime));

            HashMap<String, String> param = new HashMap<String, String>();
            param.put("appliance_id", c.appliance.uid);
            param.put("start_at", serverDate);
            param.put("body", c.getParameterString());
            params.add(param);
        }

        // Without internet the wait dialog is hidden and nothing is sent.
        if (!CandyNetworkUtility.isInternetAvailable(this,true)) {
            CandyUIUtility.hideWaitProgress(this, pd);
            return;
        }

        // checkToken runs the first runnable to send the schedule, or the second one, which logs
        // to Crashlytics and hands over to the unauthorized handler.
        CandyNetworkUtility.checkToken(this, new Runnable() {
            @Override
            public void run() {
                scheduler.schedule(params, configuredOven, OVEN_03_FavoritesOven.this);
            }
        }, new Runnable() {
            @Override
            public void run() {
                FirebaseCrashlytics.getInstance().log("schedulesequence " + getClass().getCanonicalName());
                CandyNetworkUtility.handleUnauthorized(OVEN_03_FavoritesOven.this);
            }
        });
    }

    @Override
    public void onScheduleSuccessfull() {

        if (!CandyNetworkUtility.isLocalNetwork(OVEN_03_FavoritesOven.this)) {
            configuredOven.remainingTime = 0; // attente avvio remoto.

            final CandyOvenCommand c = executingFav.get(0).commandForProgram2();
            c.start = true;
            c.temperature = c.temperature+"0";
            c.recipeId = ""+executingFav.getSerial();
            c.recipeStep = 1;
            configuredOven.updateWithCommand(c);
        }

        if (pd != null && pd.isShowing()) {
            pd.dismiss();
            pd = null;
        }

        finish();
        overridePendingTransition(0,0);
    }

    @Override
    public void onScheduleFail(Exception e) {
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
            pd = null;
        }
        CandyUIUtility.showNaivePopup("Error", "Cannot start program", "OK", this);
    }

    //endregion

    //region STATUS UPDATE
    @Override
    public void onStatusUpdated() {
        updateOvenStatus();
    }

    @Override
    public void onStatusUpdateFailed(Throwable e) {}

    @Override
    public void onStatusApplianceChanged(String status) {
        if (status.equals("appliance.status.searching") || status.equals("appliance.status.notfound")) {
            finish();
            overridePendingTransition(0, 0);
        }
    }
    //endregion

    //region Favorites update on edit mode
    protected void updateEditIcon() {
        if (favouritesAdapter.isEdit()) {
            editImageButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_pencil_selected));
        } else {
            editImageButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_pencil));
        }
    }
    //endregion

    //region ADAPTER
    private class CustomAdapter extends ArrayAdapter<CandyProgram> {

        public CustomAdapter(Context context, int textViewResourceId, ArrayList<CandyOvenProgram> model) {
            super(context, textViewResourceId);
        }

        @Override
        public CandyProgram getItem(int position) {
            return model.get(position);
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;

            if (v == null) {
                LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = li.inflate(android.R.layout.simple_list_item_1, null);
            }

            String d = getItem(position).name;

            TextView tv = (TextView) v.findViewById(android.R.id.text1);
            tv.setText(d);

            return v;
        }

        @Override
        public int getCount() {
            if (model != null)
                return model.size();
            return 0;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }
    }
    //endregion


    @Override
    public void onDelayStartCancel() {

    }

    /**
     * Delayed-start callbacks; both leave the screen unchanged.
     */
    @Override
    public void onStartedWithDelay(int hours, int min) {

    }

}
