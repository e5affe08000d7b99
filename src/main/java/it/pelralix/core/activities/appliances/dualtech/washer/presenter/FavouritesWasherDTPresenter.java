/*
 * Drives a favourites screen for a dual-tech washer: it fills a category spinner (built-in
 * programs, the user's own programs, then downloaded program areas), builds a list adapter for the
 * chosen category, shows the parameters of a picked program and sends it to the washer as a
 * command. The mode field decides which branch back navigation, the stepper initialisers, steam
 * and option handling take, and createProgramStep walks the custom-program wizard from name to
 * base program to parameters to recap before saving. Loading and saving run on a Timer thread
 * after 200 ms and hand their results back through runOnMainThread. The view is cast to Activity
 * and Context throughout, so it must be an Activity. Command callbacks close the screen on success
 * or show a stop or draining message on failure.
 */
package it.pelralix.core.activities.appliances.dualtech.washer.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.dualtech.classes.UICommonControls;
import it.pelralix.core.activities.appliances.dualtech.washer.adapter.DryGridProgramAdapter;
import it.pelralix.core.activities.appliances.dualtech.washer.adapter.FavouritesGridProgramAdapter;
import it.pelralix.core.activities.appliances.dualtech.washer.adapter.WasherDTFavouriteAdapter;
import it.pelralix.core.activities.appliances.dualtech.washer.models.CustomWasherDTProgram;
import it.pelralix.core.activities.appliances.dualtech.washer.models.WasherDTDownloadableProgram;
import it.pelralix.core.activities.appliances.dualtech.washer.presenter.base.WasherDTAbstractPresenter;
import it.pelralix.core.classes.WasherRemotelyStoppedException;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.customviews.CandyStepperInterface;
import it.pelralix.core.customviews.CandyStepperView;
import it.pelralix.core.customviews.CellWasherOption;
import it.pelralix.core.dualtech.programs.CandyDTStorableProgram;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.appliances.CandyWasherDryerDualTech;
import it.pelralix.core.models.appliances.CandyWasherDualTech;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyWasherDTCommand;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.nfc.models.NFCCustomProgramExtended;
import it.pelralix.core.persistence.PersistenceDT;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Serves as text watcher for the custom-name field, as listener for all six parameter steppers,
 * and as delegate of the favourites list adapter for selection and deletion.
 */
public class FavouritesWasherDTPresenter extends WasherDTAbstractPresenter implements TextWatcher, CandyStepperInterface, WasherDTFavouriteAdapter.WasherDTFavouriteAdapterInterface {

    private static final int GRID_PROG = 0;
    /**
     * Category codes for loadRequestedProgram; loadCategory maps spinner indices onto them, with
     * index 0 giving flangia, 1 giving custom and any higher index giving a downloaded area.
     */
    private static final int SHOW_PROGRAM_FLANGIA = 0;
    private static final int SHOW_PROGRAM_DOWNLOAD = 1;
    private static final int SHOW_PROGRAM_CUSTOM = 2;
    /**
     * Fourth wizard step, after the steps 0 to 2 declared below; nextStepCreation reaches it from
     * the parameters step.
     */
    private static final int CREATE_PROGRAM_SELECT_PARAMS_RECAP = 3;
    /**
     * Steppers are kept so onChangedValue can tell by identity which value a callback changes; the
     * flangia set is used while editing a built-in program, the userCreated set while building a
     * custom one.
     */
    private CandyStepperView flangiaEditTempStepper, flangiaEditSoilStepper, flangiaEditSpinStepper;
    private View steamCheck;
    private View userCreatedSteamButton;
    private CandyStepperView userCreatedStepperTemp, userCreatedStepperSoil, userCreatedStepperSpin;
    /**
     * Edited values of a built-in program; null means the stepper has not reported yet, and
     * getFlangiaEditTemp reports a null temperature as "0".
     */
    private String flangiaEditedTemp, flangiaEditedSpin;
    /**
     * -1 marks a soil level not yet chosen; onSelectedProgram puts it back to -1 for every new
     * selection.
     */
    private int flangiaEditedSoil = -1;
    // mode
    public static final int MODE_CREATE_PROGRAM = 2;
    protected static final int MODE_SHOW_PARAMETERS_FOR_EDIT = 3;
    protected static final int MODE_SHOW_PARAMETERS = 1;
    protected static final int MODE_SHOW_PROGRAMS = 0;
    protected static final int CREATE_PROGRAM_NAME = 0;
    protected static final int CREATE_PROGRAM_SELECT_PROGRAM = 1;
    protected static final int CREATE_PROGRAM_SELECT_PARAMS = 2;
    /**
     * Maps each localized area label back to its raw area key, so a spinner label can find its
     * program list in downloadProgramsData.
     */
    protected HashMap<String, String> keyTransaltedKeyMap = new HashMap<String, String>();
    /**
     * Steam level chosen for the built-in program being edited; 0 means off.
     */
    private int selectedFlangiaSteam;
    /**
     * Raw area keys in the order persistence returns them; localizedAreaKeys holds their sorted
     * labels after two fixed entries.
     */
    protected ArrayList<String> areaKeys;
    protected ArrayList<String> localizedAreaKeys;
    /**
     * Built-in program chosen for editing; set in onSelectedProgram and read by the stepper,
     * option, steam and launch methods while mode is 3.
     */
    protected CandyWasherProgram pendinFlangiaProgram;
    protected HashMap<String, ArrayList<CandyDTStorableProgram>> downloadExtendedProgramsData;
    /**
     * Downloaded programs keyed by raw area key, filled by initDownloadProgramData.
     */
    private HashMap<String, ArrayList<WasherDTDownloadableProgram>> downloadProgramsData;

    /**
     * Replaced by a new adapter on every category load, so it always wraps the current
     * favouriteList.
     */
    protected WasherDTFavouriteAdapter favAdapter;
    private FavouritesGridProgramAdapter adapter;
    public int mode;
    protected int createProgramStep;
    /**
     * Shared by every category load and cleared at the start of each; saveCustom also reads its
     * size to number a new recipe.
     */
    protected ArrayList<ProgramWrapper> favouriteList = new ArrayList<ProgramWrapper>();
    private ArrayList<String> spinnerVoices = null;

    /**
     * Wizard state: name, base program and chosen parameters, read by createViewForProgramRecap
     * when it builds the custom program.
     */
    protected String userCreatedProgramName;
    protected CandyWasherProgram userCreatedSelectedProgram;
    private int userCreatedSelectedSoil;
    private String userCreatedSelectedTemp;
    private String userCreatedSelectedSpin;
    protected int userCreatedSelectedOptions;
    protected int userCreatedSelectedSteam;
    protected int userCreatedSelectedDry;
    protected ArrayList<HashMap<String, Object>> options;
    /**
     * Grid wrappers for the program step, built once on first use and reused, so selections
     * survive going back and forth.
     */
    private ArrayList<GridProgramWrapper> dataForGrid;
    /**
     * Toggled by editPrograms; while true the recap step updates the existing customProgram
     * instead of creating a new one.
     */
    private boolean editingCustomProgram;
    protected CustomWasherDTProgram customProgram;
    protected FavouritesWasherDTPresenterInterface view;
    /**
     * Command built in onSelectedProgram or prepareToLaunchFlangiaProgram and sent by
     * startProgram.
     */
    protected CandyWasherDTCommand selectedProgramToLaunch;
    /**
     * Set when a downloaded program's parent program is missing from the washer; startProgram then
     * shows an alert instead of sending.
     */
    private boolean isParentNotFound;
    protected String[] availableDry;


    /**
     * Sets no view or washer, so methods that use either need them assigned before use.
     */
    public FavouritesWasherDTPresenter() {
        super();
    }

    /**
     * The view doubles as the Activity from which the shared data manager supplies the dual-tech
     * washer.
     */
    public FavouritesWasherDTPresenter(FavouritesWasherDTPresenterInterface __view) {
        super();
        Activity act = (Activity) __view;
        this.washerdt = Utility.getSharedDataManager(act).getWasherDualTech();
        this.view = __view;
        // Starts on the program list (MODE_SHOW_PROGRAMS).
        this.mode = 0;
    }

    public void setFlangiaEditSoil(int soilLevel) {
        flangiaEditedSoil = soilLevel;
    }

    /**
     * Returns "0" until the temperature stepper of the edited built-in program has reported a
     * value.
     */
    public String getFlangiaEditTemp() {
        if (flangiaEditedTemp == null) {
            return "0";
        } else {
            return flangiaEditedTemp;
        }
    }

    /**
     * Valid only after a built-in program has been selected, since pendinFlangiaProgram is set
     * only then.
     */
    public String getFlangiaName() {
        return pendinFlangiaProgram.name;
    }

    /**
     * Drops the view reference so the presenter no longer holds the Activity.
     */
    public void destroy() {
        this.view = null;
    }


    /**
     * Shows progress and schedules initDownloadProgramData on a new Timer thread after 200 ms;
     * does nothing when spinnerVoices already has entries.
     */
    public void loadProgramsAndCategory() {
        if (spinnerVoices == null || spinnerVoices.size() == 0) {
            this.view.onBGOperationStarted();
            Timer t = new Timer();
            t.schedule(new TimerTask() {
                @Override
                public void run() {
                    initDownloadProgramData();
                }
            }, 200);
        }
    }

    /*
     * Methods for LOADING Download and Custom Prograns
     * */

    protected void initDownloadProgramData() {

        // res[0] carries the area keys and res[1] the map of programs per area; the raw HashMap
        // cast gets the map past generic type checks.
        Object[] res = PersistenceDT.loadDTDownloadPrograms(getWasher().productType, (Context) view);
        this.downloadProgramsData = (HashMap<String, ArrayList<WasherDTDownloadableProgram>>) (HashMap) res[1];
        this.areaKeys = (ArrayList<String>) res[0];
        this.localizedAreaKeys = new ArrayList<String>();
        // Each raw key is localized once, recorded in the reverse map and added to the label list.
        for (String key : this.areaKeys) {
            String localizedKey = CandyStringUtility.localizedPrograName(key, (Context) view);
            keyTransaltedKeyMap.put(localizedKey, key);
            localizedAreaKeys.add(localizedKey);
        }
        // Labels are sorted first and the two fixed entries inserted at 0 and 1 afterwards, so
        // sorted areas [X, Y] become [programs menu, my programs, X, Y] and spinner index 2 means
        // X, matching loadCategory.
        Collections.sort(localizedAreaKeys);
        localizedAreaKeys.add(0, ((Context) view).getString(R.string.MENU_PROGRAMS));
        localizedAreaKeys.add(1, ((Context) view).getString(R.string.NFC_PROGRAMS_MENU_MY_PROGRAMS));
        // This runs on the Timer thread, so view callbacks are posted to the UI thread.
        this.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                view.onBGOperationCompleted();
                view.onSpinnerLoaded(localizedAreaKeys);
            }
        });
    }

    /**
     * Translates a spinner position into a category; positions from 2 up are passed on so the
     * downloaded-area label can be looked up.
     */
    public void loadCategory(int index) {
        switch (index) {
            case 0:
                loadRequestedProgram(SHOW_PROGRAM_FLANGIA);
                break;
            case 1:
                loadRequestedProgram(SHOW_PROGRAM_CUSTOM);
                break;
            default:
                loadRequestedProgram(SHOW_PROGRAM_DOWNLOAD, index);
                break;
        }
    }


    /**
     * Looks up the spinner label at index and maps it back to its raw area key; when the label has
     * no raw key the list is cleared but the adapter and view stay as they were.
     */
    protected void loadRequestedProgram(int requestedProgramType, int index) {
        this.favouriteList.clear();

        String areaKey = this.localizedAreaKeys.get(index);
        areaKey = this.keyTransaltedKeyMap.get(areaKey);
        if (areaKey == null) return;
        ArrayList<WasherDTDownloadableProgram> programs = this.downloadProgramsData.get(areaKey);
        WasherDTDownloadableProgram model;
        // Each downloaded program is wrapped with localized title and description.
        for (Iterator<WasherDTDownloadableProgram> iterator = programs.iterator(); iterator.hasNext(); ) {
            model = iterator.next();
            ProgramWrapper wrap = new ProgramWrapper();
            wrap.init(model, (Context) view);
            // Marks every wrapper when the washer is a washer-dryer model.
            wrap.isWD = getWasher() instanceof CandyWasherDryerDualTech;
            this.favouriteList.add(wrap);
        }
        // A fresh adapter per load, with this presenter as delegate so taps and deletes come back
        // to onSelectedProgram and onDeleteProgram.
        this.favAdapter = new WasherDTFavouriteAdapter(this.favouriteList, (Context) view);
        this.favAdapter.delegate = this;

        view.onProgramModel(this.favAdapter);
        // The add button is shown only for the user's own programs.
        view.showAddButton(false);
    }


    /**
     * Handles only the flangia and custom codes; downloaded areas go through the two-argument
     * overload, and any other code does nothing.
     */
    protected void loadRequestedProgram(int requestedProgramType) {
        switch (requestedProgramType) {
            case SHOW_PROGRAM_FLANGIA:
                loadflangiaPrograms();
                break;
            case SHOW_PROGRAM_CUSTOM:
                this.loadCustomPrograms();
                break;
        }
    }

    /**
     * Runs on the calling thread without progress display, wrapping the washer's sorted programs
     * except null ones and those the washer class marks as hidden.
     */
    private void loadflangiaPrograms() {
        this.favouriteList.clear();
        ArrayList<CandyProgram> bpr = getWasher().getSortedProgram();
        for (CandyProgram data : bpr) {
            CandyWasherProgram program = (CandyWasherProgram) data;
            if (program != null && !CandyWasherDualTech.shouldHideProgram(program)) {
                ProgramWrapper wrap = new ProgramWrapper();
                wrap.init(program);
                this.favouriteList.add(wrap);
            }
        }
        this.favAdapter = new WasherDTFavouriteAdapter(this.favouriteList, (Context) view);
        this.favAdapter.delegate = this;
        view.onProgramModel(this.favAdapter);
        view.showAddButton(false);
    }

    private void loadCustomPrograms() {
        this.view.onBGOperationStarted();

        // Washer uid and type are read here, before the timer thread starts.
        final String applianceUID = getWasher().uid;
        final String applianceType = getWasher().productType;


        Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                FavouritesWasherDTPresenter.this.loadCustomProgramsFromDB(applianceUID, applianceType, (Context) view);
            }
        }, 200);

        // An empty adapter and the add button are shown at once; the real list replaces it once
        // the database load finishes.
        view.onProgramModel(this.emptyProgramModel());
        view.showAddButton(true);
    }

    /**
     * Runs on the Timer thread: favouriteList is refilled there, and the adapter is built and
     * handed to the view on the UI thread.
     */
    protected void loadCustomProgramsFromDB(String applianceUID, String applianceType, Context ctx) {
        List<CustomWasherDTProgram> wcpr = PersistenceDT.loadWMDTCustomPrograms(applianceUID, applianceType, ctx);
        this.favouriteList.clear();
        ProgramWrapper wrap;
        for (CustomWasherDTProgram cpr : wcpr) {
            wrap = new ProgramWrapper();
            wrap.init(cpr);
            favouriteList.add(wrap);
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FavouritesWasherDTPresenter.this.favAdapter = new WasherDTFavouriteAdapter(FavouritesWasherDTPresenter.this.favouriteList, (Context) view);
                FavouritesWasherDTPresenter.this.favAdapter.delegate = FavouritesWasherDTPresenter.this;
                view.onProgramModel(FavouritesWasherDTPresenter.this.favAdapter);
                view.onBGOperationCompleted();
            }
        });
    }

    /**
     * Builds an empty adapter without a delegate and makes it the current favAdapter.
     */
    public WasherDTFavouriteAdapter emptyProgramModel() {
        this.favAdapter = new WasherDTFavouriteAdapter(new ArrayList<ProgramWrapper>(), (Context) view);
        return this.favAdapter;

    }

    /**
     * Back navigation: from the list it quits, from parameters it returns to the list, in the
     * wizard it goes one step back, and from built-in editing it hides the edit panel and shows
     * the list.
     */
    public void prevStep() {
        switch (this.mode) {
            case MODE_SHOW_PROGRAMS:
                view.onQuit();
                break;

            case MODE_SHOW_PARAMETERS:
                prevStepParameters();
                break;

            case MODE_CREATE_PROGRAM:
                prevStepCreation();
                break;
            case MODE_SHOW_PARAMETERS_FOR_EDIT: {
                this.mode = MODE_SHOW_PROGRAMS;
                view.onHideEditParam(true);
                view.onShowProgramsList(true);
            }
            break;
        }
    }

    private void prevStepParameters() {
        this.mode = MODE_SHOW_PROGRAMS;
        view.onShowProgramsParam(false);
        view.onShowProgramsList(true);
    }

    /**
     * Forward navigation exists only in the creation wizard.
     */
    public void nextStep() {
        switch (this.mode) {
            case MODE_CREATE_PROGRAM:
                nextStepCreation();
                break;
        }
    }


    /*
     * Methods for CREATE CUSTOM PROGRAM
     * */


    protected void prevStepCreation() {
        // Going back from the name step drops below 0 and leaves the wizard for the list;
        // createProgramStep then stays at -1 until startCreateProgram resets it.
        this.createProgramStep--;
        if (this.createProgramStep < 0) {
            this.mode = MODE_SHOW_PROGRAMS;
            this.createViewForStep();
        } else {
            this.createViewForStep();
        }
    }

    /**
     * Stores the current step's input before advancing; only the name step stores anything here,
     * since grid selection and stepper callbacks record their values as they happen.
     */
    protected void nextStepCreation() {
        if (this.mode == MODE_CREATE_PROGRAM) {
            this.saveCreatingValue();
        }
        this.createProgramStep++;
        this.createViewForStep();
    }

    private void saveCreatingValue() {
        switch (this.createProgramStep) {
            case CREATE_PROGRAM_SELECT_PROGRAM:

                break;

            case CREATE_PROGRAM_SELECT_PARAMS:

                break;

            case CREATE_PROGRAM_NAME:
                // The keyboard is hidden before the name is read and the view moves on.
                view.onHideKeyboard();
                this.userCreatedProgramName = view.getCustomName();
                break;
        }
    }


    /**
     * Resets step and name only; soil, spin and temperature are reset later when the program step
     * is shown.
     */
    public void startCreateProgram() {
        this.mode = MODE_CREATE_PROGRAM;
        this.createProgramStep = 0;
        this.userCreatedProgramName = null;
        view.onShowProgramsList(false);
        this.createViewForStep();
    }

    /**
     * Shows the list when the wizard has been left, otherwise the view for the current wizard
     * step; the parameters mode needs no work here.
     */
    protected void createViewForStep() {
        switch (this.mode) {
            case MODE_SHOW_PROGRAMS:
                view.onShowProgramsList(true);
                view.removeCreationContent();
                view.onNextButtonEnabled(false);
                break;

            case MODE_CREATE_PROGRAM:
                createViewForProgramCreation();
                break;

            case MODE_SHOW_PARAMETERS:
                break;
        }
    }

    protected void createViewForProgramCreation() {
        switch (this.createProgramStep) {
            case CREATE_PROGRAM_NAME: {
                // The name field is filled with the name entered before, so going back to this
                // step keeps it.
                view.showEditNameView(this.userCreatedProgramName);
            }
            break;

            case CREATE_PROGRAM_SELECT_PROGRAM: {
                createViewForProgramSelector();
                // Next stays disabled until a program is picked in the grid.
                view.onNextButtonEnabled(false);
            }
            break;
            case CREATE_PROGRAM_SELECT_PARAMS: {
                view.showSelectParameterView(this.userCreatedProgramName);
                // Next is enabled at once, since the steppers start from valid values.
                view.onNextButtonEnabled(true);

            }
            break;

            case CREATE_PROGRAM_SELECT_PARAMS_RECAP: {
                createViewForProgramRecap();
                // Next stays disabled on the recap; saving goes through saveCustomProgram.
                view.onNextButtonEnabled(false);
            }
            break;
        }
    }

    /**
     * Copies the wizard values into customProgram and asks the view to show the recap with a
     * visibility flag for each parameter.
     */
    protected void createViewForProgramRecap() {

        // a new custom program is built unless an existing one is being edited
        if (this.editingCustomProgram == false || this.customProgram == null)
            this.customProgram = new CustomWasherDTProgram();
        this.customProgram.name = this.userCreatedProgramName;
        this.customProgram.programSelector = this.userCreatedSelectedProgram.selectorPosition;
        this.customProgram.temperature = this.userCreatedSelectedTemp;
        this.customProgram.spin = this.userCreatedSelectedSpin;
        this.customProgram.soil = this.userCreatedSelectedSoil;
        // A soil of 0, the value the program step resets to, is replaced by the program's default
        // soil; a default of 9 is replaced in turn by the program's maximum soil level.
        if (this.customProgram.soil == 0) {
            this.customProgram.soil = this.userCreatedSelectedProgram.defaultSoilLevel;
            if (this.customProgram.soil == 9) {
                this.customProgram.soil = this.userCreatedSelectedProgram.maximumSoilLevel;
            }
        }
        // Options, steam and dry are stored as decimal strings, so an option mask of 5 becomes
        // "5".
        this.customProgram.options = this.userCreatedSelectedOptions + "";
        this.customProgram.steam = this.userCreatedSelectedSteam + "";
        this.customProgram.dry = this.userCreatedSelectedDry + "";

        // Turns the option bitmask into the washer's list of selected options and then into
        // display text.
        String optionsRecap = CandyWasherDualTech.optionsToString(this.getWasher().optionsSelected(this.userCreatedSelectedOptions));

        String key = CandyStringUtility.localizedPrograName(this.userCreatedSelectedProgram.name, (Context) view);
        // Temperature and spin show unless the base program hides them, soil only when the program
        // allows a soil level for the temperature passed and has a default soil above 0, and steam
        // and dry only when their values are above 0.
        view.showProgramRecapView(this.customProgram.name, key,
                this.customProgram.temperature((Context) view), !this.userCreatedSelectedProgram.shouldHideTempControl(),
                this.customProgram.soil((Context) view), this.userCreatedSelectedProgram.canSetSoilLevel(getWasher(), flangiaEditedTemp) && this.userCreatedSelectedProgram.defaultSoilLevel > 0,
                this.customProgram.spin((Context) view), !this.userCreatedSelectedProgram.shouldHideSpin(),
                optionsRecap, getSteamLabel(), this.userCreatedSelectedSteam > 0,
                this.customProgram.dry((Context) view), this.userCreatedSelectedDry > 0
        );
    }

    /**
     * Needs customProgram, so it is valid only once the recap has built it.
     */
    protected String getSteamLabel() {
        return this.customProgram.steam((Context) view);
    }

    /**
     * Builds the grid on first use from the washer's sorted programs without the hidden ones; each
     * wrapper keeps its position in the full sorted list.
     */
    protected void createViewForProgramSelector() {

        if (this.dataForGrid == null) {
            this.dataForGrid = new ArrayList<GridProgramWrapper>();
            ArrayList<CandyProgram> data = getWasher().getSortedProgram();
            CandyWasherProgram program;

            for (int i = 0; i < data.size(); i++) {
                program = (CandyWasherProgram) data.get(i);
                if (CandyWasherDualTech.shouldHideProgram(program) == false) {
                    GridProgramWrapper gridWrap = new GridProgramWrapper(program, i);
                    dataForGrid.add(gridWrap);
                }
            }
        }
        // Soil, spin and temperature are cleared so the parameter steppers start from the defaults
        // of whichever program is chosen next.
        userCreatedSelectedSoil = 0;
        userCreatedSelectedSpin = null;
        userCreatedSelectedTemp = null;
        // A new adapter over the same wrappers, so selected flags from an earlier visit still
        // show.
        this.adapter = new FavouritesGridProgramAdapter(dataForGrid, (Context) view);
        view.showSelectProgramView(this.adapter, this.userCreatedProgramName);
    }

    // textwatcher
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Enables next only when the name field is not empty; clearing the field disables it again.
     */
    @Override
    public void afterTextChanged(Editable s) {
        boolean len = TextUtils.isEmpty(s);
        view.onNextButtonEnabled(!len);
    }

    /**
     * Clears every grid selection before marking the tapped one, so at most one cell is selected,
     * then enables next and tells the view to refresh the grid.
     */
    public void selectedFavProgramItemGrid(int index) {
        this.userCreatedSelectedProgram = null;
        Iterator<GridProgramWrapper> iter = this.dataForGrid.iterator();
        while (iter.hasNext()) {
            GridProgramWrapper curr = iter.next();
            curr.selected = false;
        }
        GridProgramWrapper wrapper = this.dataForGrid.get(index);
        wrapper.selected = true;
        this.userCreatedSelectedProgram = (CandyWasherProgram) this.getWasher().getSortedProgram().get(index);
        this.userCreatedSelectedProgram.appliance = getWasher();
        view.onNextButtonEnabled(true);
        view.onGridModelChanged(0);

    }

    public void initDrySpinner(Spinner spinner, TextView label) {
    }

    /**
     * In edit mode the stepper starts from -1 and visibility uses the edited temperature or,
     * before any edit, the program's default temperature; in the wizard it starts from the soil
     * chosen earlier.
     */
    public void initSoilStepper(CandyStepperView stepperSoil) {
        if (this.mode == MODE_SHOW_PARAMETERS_FOR_EDIT) {
            flangiaEditedSoil = -1;
            flangiaEditSoilStepper = stepperSoil;
            flangiaEditedSoil = UICommonControls.initStepperSoil(stepperSoil, pendinFlangiaProgram, -1, this);
            boolean hide = !pendinFlangiaProgram.canSetSoilLevel(getWasher(), flangiaEditedTemp != null ? flangiaEditedTemp : pendinFlangiaProgram.defaultTemperature + "");
            view.onHideSoil(hide);
        } else {
            userCreatedStepperSoil = stepperSoil;
            userCreatedSelectedSoil = UICommonControls.initStepperSoil(stepperSoil, userCreatedSelectedProgram, userCreatedSelectedSoil, this);
            boolean hide = !userCreatedSelectedProgram.canSetSoilLevel(getWasher(), this.flangiaEditedTemp);
            view.onHideSoil(hide);
        }
    }

    /**
     * Re-evaluates soil visibility for a new temperature, since whether soil can be set depends on
     * it.
     */
    public void updateSoilStepper(String tempValue) {
        boolean hide;
        if (this.mode == MODE_SHOW_PARAMETERS_FOR_EDIT)
            hide = !pendinFlangiaProgram.canSetSoilLevel(getWasher(), tempValue);
        else
            hide = !userCreatedSelectedProgram.canSetSoilLevel(getWasher(), tempValue);
        view.onHideSoil(hide);
    }

    /**
     * Stores the stepper's starting spin as the current value for the active mode and hides the
     * control when the program hides spin.
     */
    public void initSpinStepper(CandyStepperView stepperSpin) {
        if (this.mode == MODE_SHOW_PARAMETERS_FOR_EDIT) {
            flangiaEditSpinStepper = stepperSpin;
            flangiaEditedSpin = UICommonControls.initStepperSpin(stepperSpin, pendinFlangiaProgram, this);
            boolean hide = pendinFlangiaProgram.shouldHideSpin();
            view.onHideSpin(hide);
        } else {
            userCreatedStepperSpin = stepperSpin;
            userCreatedSelectedSpin = UICommonControls.initStepperSpin(stepperSpin, userCreatedSelectedProgram, this);
            boolean hide = userCreatedSelectedProgram.shouldHideSpin();
            view.onHideSpin(hide);
        }
    }

    /**
     * The previous temperature is passed in, so re-creating the stepper keeps the value already
     * chosen.
     */
    public void initTempStepper(CandyStepperView stepperTemp) {
        if (this.mode == MODE_SHOW_PARAMETERS_FOR_EDIT) {
            flangiaEditTempStepper = stepperTemp;
            flangiaEditedTemp = UICommonControls.initStepperTemp(stepperTemp, pendinFlangiaProgram, flangiaEditedTemp, this);
            boolean hide = pendinFlangiaProgram.shouldHideTempControl();
            view.onHideTemp(hide);
        } else {
            userCreatedStepperTemp = stepperTemp;
            userCreatedSelectedTemp = UICommonControls.initStepperTemp(stepperTemp, userCreatedSelectedProgram, userCreatedSelectedTemp, this);
            boolean hide = userCreatedSelectedProgram.shouldHideTempControl();
            view.onHideTemp(hide);
        }
    }

    /**
     * Matches the stepper by identity; spin and temperature are stored as decimal strings and soil
     * as an int. Temperature updates the hygiene indicator with true for 60 and above, so 40 gives
     * false, and only the built-in program's temperature also refreshes soil visibility.
     */
    @Override
    public void onChangedValue(int value, View stepper, int direction) {
        if (stepper == userCreatedStepperSpin) {
            this.userCreatedSelectedSpin = value + "";
        }
        else if (stepper == userCreatedStepperTemp) {
            this.userCreatedSelectedTemp = value + "";
            view.onHygeneCheck(value < 60 ? false : true);
        }
        else if (stepper == userCreatedStepperSoil) {
            this.userCreatedSelectedSoil = value;
        }
        else if (stepper == flangiaEditSoilStepper) {
            this.flangiaEditedSoil = value;
        }
        else if (stepper == flangiaEditSpinStepper) {
            this.flangiaEditedSpin = value + "";
        }
        else if (stepper == flangiaEditTempStepper) {
            this.flangiaEditedTemp = value + "";
            view.onHygeneCheck(value < 60 ? false : true);
            updateSoilStepper(this.flangiaEditedTemp);
        }
    }

    /**
     * Shows progress and runs saveCustom on a Timer thread after 200 ms.
     */
    public void saveCustomProgram() {
        this.view.onBGOperationStarted();
        Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                FavouritesWasherDTPresenter.this.saveCustom();
            }
        }, 200);
    }


    /**
     * Runs on the Timer thread. The recipe ID is taken from the list size before insertion, so two
     * saved programs give "U_2"; the saved copy is put at the front of the list.
     */
    protected void saveCustom() {
        final String productType = washerdt.productType;
        String applianceVendorData = washerdt.uid;
        String recipeID = "U_" + this.favouriteList.size();
        this.customProgram.recipeID = recipeID;
        CustomWasherDTProgram saved = PersistenceDT.saveWMDTCustomPrograms((Context) this.view, this.customProgram, productType, applianceVendorData);
        ProgramWrapper wrap = new ProgramWrapper();
        wrap.init(saved);
        this.favouriteList.add(0, wrap);
        this.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                view.onBGOperationCompleted();
                view.onFavListChanged();
                // Mode is set before createViewForStep, so it shows the list and removes the
                // wizard content.
                mode = MODE_SHOW_PROGRAMS;
                createViewForStep();
            }
        });
    }

    /**
     * Toggles the adapter's edit state; the same flag makes the recap reuse customProgram.
     */
    public void editPrograms() {
        this.editingCustomProgram = !editingCustomProgram;
        this.favAdapter.setEditing(editingCustomProgram);
        view.onFavListChanged();
    }

    /*
    * interface for favourite adapter
    * */
    @Override
    public void onDeleteProgram(Object model) {
        int delID = -1;
        if (model instanceof CustomWasherDTProgram) {
            delID = ((CustomWasherDTProgram) model).databaseId;
            if(delID == -1) return;
        }

        ProgramWrapper wrap;
        for (int i = 0; i < this.favouriteList.size(); i++) {
            wrap = this.favouriteList.get(i);
            if(wrap.model == null) continue;
            if(wrap.model instanceof CustomWasherDTProgram == false) continue;
            CustomWasherDTProgram cpr = (CustomWasherDTProgram) wrap.model;
            if(cpr.databaseId == delID) {
                this.favouriteList.remove(i);
                break;
            }
        }
        PersistenceDT.deleteWMDTCustomPrograms(delID, getWasher().uid, getWasher().productType, (Context) this.view);
        view.onFavListChanged();
    }

    /**
     * Clears the edited built-in values and handles each kind of program: a built-in one opens
     * editing, a custom or downloaded one gets a command and the parameter view.
     */
    @Override
    public void onSelectedProgram(Object model) {
        Activity a = (Activity) this.view;
        String key = "";
        String tempLabel = "";
        String soilLabel = "";
        String spinLabel = "";
        String optionLabel = "";
        String steamLabel = "";
        String dryLabel = "";
        String descriptionLabel = "";
        boolean showTemp = false, showSpin = false;
        boolean showSoil = true;

        this.flangiaEditedSpin = null;
        this.flangiaEditedSoil = -1;
        this.flangiaEditedTemp = null;
        isParentNotFound = false;


        // Built-in programs switch to edit mode and return early; their command is built only in
        // startProgram from the edited values.
        if (model instanceof CandyWasherProgram) {
            this.mode = MODE_SHOW_PARAMETERS_FOR_EDIT;
            CandyWasherProgram exdModel = (CandyWasherProgram) model;
            exdModel.appliance = getWasher();

            pendinFlangiaProgram = exdModel;
            key = CandyStringUtility.localizedPrograName(exdModel.name, a);
            this.view.onShowProgramsList(false);
            this.view.onShowEditingPrograms(key, pendinFlangiaProgram);
            return;

        } else if (model instanceof CustomWasherDTProgram) {
            // The command is built from the saved program, while visibility and the description
            // come from the base program found by its selector position.
            CustomWasherDTProgram cpr = (CustomWasherDTProgram) model;
            this.selectedProgramToLaunch = new CandyWasherDTCommand(cpr, getWasher());
            key = cpr.name;
            descriptionLabel = "";

            CandyWasherProgram refPr = this.getWasher().getProgramWithSelector(cpr.programSelector);

            descriptionLabel = CandyStringUtility.localizedPrograName(refPr.name, a);
            showTemp = !refPr.shouldHideTempControl();
            showSoil = refPr.canSetSoilLevel(getWasher(), flangiaEditedTemp);
            showSpin = !refPr.shouldHideSpin();

            tempLabel = cpr.temperature(a);
            soilLabel = cpr.soil(a);
            spinLabel = cpr.spin(a);
            steamLabel = cpr.steam(a);
            dryLabel = cpr.dry(a);
            int opmask = cpr.optionsAsInt();
            optionLabel = getWasher().getOptionsString(opmask);

        } else if (model instanceof WasherDTDownloadableProgram) {
            // Labels and visibility come from the downloaded program checked against this washer.
            WasherDTDownloadableProgram dpr = (WasherDTDownloadableProgram) model;
            this.selectedProgramToLaunch = new CandyWasherDTCommand(dpr, getWasher());
            key = CandyStringUtility.localizedPrograName(dpr.name, a);
            descriptionLabel = CandyStringUtility.localizedPrograName(dpr.description, a);

            showTemp = !dpr.shouldHideTempControl(getWasher());
            showSoil = dpr.canSetSoilLevel(getWasher());
            showSpin = !dpr.shouldHideSpin(getWasher());

            tempLabel = dpr.temperature(a);
            soilLabel = dpr.soil(a);
            spinLabel = dpr.spin(a);
            steamLabel = dpr.steam(a);
            dryLabel = dpr.dry(a);
            int opmask = dpr.optionsAsInt();
            optionLabel = getWasher().getOptionsString(opmask);

            // A parent id the washer does not know sets isParentNotFound, which startProgram
            // checks.
            if (getWasher().getProgramWithParentId(dpr.parent) == null) {
                isParentNotFound = true;
            }
        } else {
            this.selectedProgramToLaunch = null;
        }

        // Custom and downloaded commands are flagged to start, and the screen enters parameter
        // mode.
        this.selectedProgramToLaunch.start = true;
        this.mode = MODE_SHOW_PARAMETERS;
        // Downloaded programs show only title and description; custom ones show every parameter
        // label.
        if (model instanceof WasherDTDownloadableProgram) {
            this.view.onShowProgramsList(false);
            this.view.onShowProgramsParamDownload(key, descriptionLabel);
        } else {
            this.view.onShowProgramsList(false);
            this.view.onShowProgramsParam(true, key, descriptionLabel, showTemp, tempLabel, showSoil, soilLabel, showSpin, spinLabel, optionLabel, steamLabel, dryLabel);
        }

    }

    /**
     * In edit mode the command is built now from the edited values; otherwise only the delay is
     * added to the command from onSelectedProgram. The Handler binds to the calling thread's
     * looper, and the command is queued 500 ms later, with the outcome arriving in
     * onCommandSendSuccessful or onCommandSendFailure.
     */
    public void startProgram(int delay) {
        if (this.mode == MODE_SHOW_PARAMETERS_FOR_EDIT) {
            prepareToLaunchFlangiaProgram(delay);
        } else {
            this.selectedProgramToLaunch.delay = delay;
        }
        if(this.isParentNotFound == true) {
            view.onShowAlertNoCandidates();
        } else {
            this.view.onBGOperationStarted();

            Handler h = new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getWasher().enqueueCommand(selectedProgramToLaunch);
                }
            }, 500);
        }
    }

    /**
     * Builds the command from the edited built-in program; the option mask comes from
     * userCreatedSelectedOptions, which updateOptionsMask fills in either mode.
     */
    protected void prepareToLaunchFlangiaProgram(int delay) {
        this.selectedProgramToLaunch = new CandyWasherDTCommand(pendinFlangiaProgram);
        this.selectedProgramToLaunch.start = true;
        this.selectedProgramToLaunch.temperature = Utility.parseInt(this.flangiaEditedTemp);
        this.selectedProgramToLaunch.soilLevel = flangiaEditedSoil;
        this.selectedProgramToLaunch.spinSpeed = Utility.parseInt(this.flangiaEditedSpin);
        this.selectedProgramToLaunch.optionMask = userCreatedSelectedOptions;
        this.selectedProgramToLaunch.steam = selectedFlangiaSteam;
        this.selectedProgramToLaunch.delay = delay;
    }

    /*
    * section for options
    * */
    public void getOptions() {
        // Empties the previous option list, fetches the options of the program for the current
        // mode and hands them to the view.
        if(this.options != null) this.options.clear();
        if (this.mode == MODE_SHOW_PARAMETERS_FOR_EDIT) {
            this.options = this.getWasher().getOptions(pendinFlangiaProgram);
        } else {
            this.options = this.getWasher().getOptions(this.userCreatedSelectedProgram);
        }
        view.onOptionPrepared(this.options);
    }

    /**
     * Packs the option cells' state into the washer's bitmask.
     */
    public void updateOptionsMask(ArrayList<CellWasherOption> options) {
        this.userCreatedSelectedOptions = this.getWasher().selectedOptionsBitmask(options);
    }

    public ArrayList<Integer> getOptionsExclusions() {
        return this.getWasher().getOptionsExclusions();
    }

    /*
    * Sectio for steam
    *
    * */
    public void initSteamButton(View button) {
        if (this.mode == MODE_SHOW_PARAMETERS_FOR_EDIT) {
            this.steamCheck = button;
            this.selectedFlangiaSteam = 0;
            boolean steamAvailable = pendinFlangiaProgram.steamAvailable();
            view.onHideSteamSwitch(!steamAvailable);
            UICommonControls.setSteam(button, false);
        } else {
            this.userCreatedSteamButton = button;
            this.userCreatedSelectedSteam = 0;
            boolean steamAvailable = userCreatedSelectedProgram.steamAvailable();
            view.onHideSteamSwitch(!steamAvailable);
            UICommonControls.setSteam(button, false);
        }
    }

    /**
     * Sets the hygiene indicator from the program's default temperature, so a default of 60 gives
     * true.
     */
    public void checkHygene() {
        if (this.mode == MODE_SHOW_PARAMETERS_FOR_EDIT) {
            if(this.pendinFlangiaProgram != null) {
                int hygeneTemp = this.pendinFlangiaProgram.defaultTemperature;

                view.onHygeneCheck(hygeneTemp < 60 ? false : true);
            }
        } else {
            if(this.userCreatedSelectedProgram != null) {
                int hygeneTemp = this.userCreatedSelectedProgram.defaultTemperature;
                view.onHygeneCheck(hygeneTemp < 60 ? false : true);
            }
        }
    }
    /**
     * Turning steam on picks the program's maximum steam step parsed as an int; off gives 0.
     */
    public void setSelectedSteam(boolean steam) {
        if (this.mode == MODE_SHOW_PARAMETERS_FOR_EDIT) {
            if (steam) {
                this.selectedFlangiaSteam = Utility.parseInt(pendinFlangiaProgram.maxSteamStep());
            } else {
                this.selectedFlangiaSteam = 0;
            }
        } else {
            if (steam) {
                this.userCreatedSelectedSteam = Utility.parseInt(this.userCreatedSelectedProgram.maxSteamStep());
            } else {
                this.userCreatedSelectedSteam = 0;
            }
        }
    }

    /**
     * Sets an exact steam level for the current mode.
     */
    public void setSelectedSteam(int steam) {
        if (this.mode == MODE_SHOW_PARAMETERS_FOR_EDIT) {
            this.selectedFlangiaSteam = steam;
        } else {
            this.userCreatedSelectedSteam = steam;
        }
    }

    /**
     * Progress is stopped first; a remote stop shows the remaining stop time and returns, a
     * draining washer shows the draining message, and any other failure shows nothing more.
     */
    @Override
    public void onCommandSendFailure(Throwable e, JSONObject errorResponse, CandyCommand command) {
        view.onBGOperationCompleted();
        if (e instanceof WasherRemotelyStoppedException) {
            int remainingTime = getWasher().getRemainingStopTime();
            view.onRemotelyStoppedPopup(remainingTime);
            return;
        }
        if (CandyWasher.isDraining(errorResponse)) {
            view.onDraining();
        }
    }

    /**
     * Updates the washer's state from the sent command, records it as last run program and closes
     * the screen.
     */
    @Override
    public void onCommandSendSuccessful(JSONObject response, CandyCommand command) {
        view.onBGOperationCompleted();
        getWasher().shouldHideETA = 0;
        getWasher().updateWithCommand(command);
        if (command instanceof CandyWasherDTCommand) {
            ((CandyWasherDTCommand) command).revertPinkRule();
        }
        updateLastRunCommand(command);
        view.onQuit();
    }

    /**
     * Only dual-tech commands are stored, keyed by washer uid and type together with the command's
     * program type.
     */
    protected void updateLastRunCommand(CandyCommand command) {
        if (command instanceof CandyWasherDTCommand) {
            CandyWasherDTCommand dtCommand = (CandyWasherDTCommand) command;
            PersistenceDT.updateLastProgramWasherDT(dtCommand, dtCommand.programType, getWasher().uid, getWasher().productType, (Context) view);
        }
    }

    /**
     * Posts work to the Activity's UI thread; background tasks use it for every view callback.
     */
    protected void runOnMainThread(Runnable runnable) {
        ((Activity) view).runOnUiThread(runnable);
    }

    /**
     * Callbacks the Activity implements to show lists, wizard steps, parameter visibility,
     * progress and results.
     */
    public interface FavouritesWasherDTPresenterInterface {
        public void onShowProgramsList(boolean visible);

        public void onProgramModel(WasherDTFavouriteAdapter model);

        public void onShowProgramsParam(boolean show);

        public void onShowAlertNoCandidates();

        public void onShowProgramsParam(boolean show, String title, String description, boolean showTemp, String tempLabel,
                                        boolean showSoil, String soilLabel, boolean showSpin, String spinLabel,
                                        String options, String steamLabel, String dryLabel);

        public void onHideDry(boolean show);

        public void onShowProgramsParamDownload(String title, String description);

        public void onNextButtonEnabled(boolean enabled);

        public void removeCreationContent();

        public void showSelectProgramView(FavouritesGridProgramAdapter adapter, String programName);

        public void showSelectParameterView(String programName);

        public void showSelectDryView(DryGridProgramAdapter adapter, String programName);

        public void showEditNameView(String programName);

        public String getCustomName();

        public void showProgramRecapView(String customProgramName, String baseProgramName, String tempLabel, boolean tempVisibity,
                                         String soilLabel, boolean soilVisibility, String spinLabel, boolean spinVisibility,
                                         String optionLabel, String steamLabel, boolean steamVisibility, String dryLabel, boolean dryVisibility);

        public void showAddButton(boolean visible);

        public void onFavListChanged();

        public void onGridModelChanged(int i);

        public void onBGOperationStarted();

        public void onBGOperationCompleted();

        public void onSpinnerLoaded(List<String> items);


        public void onHygeneCheck(boolean shouldHide);


        public void onHideKeyboard();

        public void onShowEditingPrograms(String title, CandyProgram model);

        public void onHideEditParam(boolean hide);

        public void onHideTemp(boolean hide);

        public void onHideSoil(boolean hide);

        public void onHideSpin(boolean hide);

        public void onHideSteamSwitch(boolean hide);

        public void onOptionPrepared(ArrayList<HashMap<String, Object>> options);

        public void onDraining();

        public void onRemotelyStoppedPopup(int remaningTime);

        public void onQuit();
    }

    /**
     * Inner class, so each init reads the presenter's view and washer for localizing and
     * descriptions; its type codes 1 to 3 differ from the category codes 0 to 2.
     */
    public class ProgramWrapper {
        public static final int PROGRAM_FLANGIA = 1;
        public static final int PROGRAM_DOWNLOAD = 2;
        public static final int PROGRAM_CUSTOM = 3;
        public Object model;
        public int type;
        public String title;
        public String description;
        public boolean isWD;

        public void init(CandyWasherProgram p) {
            this.title = CandyStringUtility.localizedPrograName(p.name, (Context) view);
            this.description = CandyStringUtility.localizedPrograName(p.description, (Context) view);
            this.type = PROGRAM_FLANGIA;
            this.model = p;
        }

        public void init(CustomWasherDTProgram cr) {
            this.title = cr.name;
            this.description = cr.description(getWasher(),(Context) view);
            this.type = PROGRAM_CUSTOM;
            this.model = cr;
        }

        public void init(WasherDTDownloadableProgram dr, Context ctx) {
            String title = CandyStringUtility.localizedPrograName(dr.name, ctx);
            String description = CandyStringUtility.localizedPrograName(dr.description, ctx);
            this.title = title;
            this.description = description;
            this.type = PROGRAM_DOWNLOAD;
            this.model = dr;
        }

        /**
         * Storable programs are marked as downloaded.
         */
        public void init(CandyDTStorableProgram st, Context ctx) {

            String title = CandyStringUtility.localizedPrograName(st.getName(), ctx);
            String description = CandyStringUtility.localizedPrograName(st.getDescription(), ctx);
            this.title = title;
            this.description = description;
            this.type = PROGRAM_DOWNLOAD;
            this.model = st;
        }

        /**
         * Extended NFC programs are marked as custom.
         */
        public void initWithCustom(NFCCustomProgramExtended ext, Context ctx, CandyAppliance appliance) {

            String title = CandyStringUtility.localizedPrograName(ext.getName(), ctx);
            String description = CandyStringUtility.localizedPrograName(ext.getDescription(ctx,appliance), ctx);
            this.title = title;
            this.description = description;
            this.type = PROGRAM_CUSTOM;
            this.model = ext;
        }
    }

    /**
     * Grid cell for the program step: localized name, icon, selection flag and the program's index
     * in the sorted list and selector position.
     */
    public class GridProgramWrapper {
        public String name;
        public int icon;
        public boolean selected;
        int index;
        int selector;

        public GridProgramWrapper(CandyWasherProgram prog, int index) {
            this.index = index;
            this.name = CandyStringUtility.localizedPrograName(prog.name, (Context) view);
            this.icon = getIconWithName(prog.name, "_w", (Context) view);
            this.selector = prog.selectorPosition;
        }

        /**
         * Replaces the name prefix with "icon_washer_", lowercases the whole name and resolves it
         * as a resource with suffix "_w", so "DUAL_WM_WD_PROGRAM_NAME_COTTON" becomes
         * "icon_washer_cotton"; a null name gives -1.
         */
        private int getIconWithName(String name, String suffix, Context ctx) {
            if (name != null) {
                name = name.replace("DUAL_WM_WD_PROGRAM_NAME_", "icon_washer_").toLowerCase();
                return CandyUIUtility.getResourceIdWithString(name, ctx, suffix);
            } else {
                return -1;
            }
        }


    }

}
