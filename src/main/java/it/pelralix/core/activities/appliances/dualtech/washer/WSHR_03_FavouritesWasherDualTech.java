/*
 * Activity screen for a dual-tech washer's favourite programs. It shows saved favourites in a
 * horizontal list filtered by a category spinner. It guides the user through building a custom
 * program in successive steps (name entry, base program grid, parameters and options, recap), lets
 * an existing favourite be edited, and starts a program now or after a delay of whole hours. It
 * acts as a passive view for FavouritesWasherDTPresenter: clicks, spinner choices, grid taps and
 * option toggles go to the presenter, which calls back through the interface methods here to
 * inflate, show or hide views. The presenter is subscribed to notifications between onStart and
 * onStop and destroyed in onDestroy. Fields such as cellOptions, the selector views and the start
 * buttons are valid only after the callback that loads their layout.
 */
package it.pelralix.core.activities.appliances.dualtech.washer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyFragmentActivity;
import it.pelralix.core.activities.appliances.DelayStartFragment;
import it.pelralix.core.activities.appliances.dualtech.classes.UICommonControls;
import it.pelralix.core.activities.appliances.dualtech.washer.adapter.DryGridProgramAdapter;
import it.pelralix.core.activities.appliances.dualtech.washer.adapter.FavouritesGridProgramAdapter;
import it.pelralix.core.activities.appliances.dualtech.washer.adapter.WasherDTFavouriteAdapter;
import it.pelralix.core.activities.appliances.dualtech.washer.presenter.FavouritesWasherDTPresenter;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.customviews.CandyOptionDelegate;
import it.pelralix.core.customviews.CandyStepperView;
import it.pelralix.core.customviews.CellWasherOption;
import it.pelralix.core.datamanager.CandyDTDownloadProgramManager;
import it.pelralix.core.interfaces.CandyFragmentDelayInterface;
import it.pelralix.core.models.programs.CandyProgram;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the presenter's view interface plus the listener and delegate interfaces, so one
 * object receives clicks, spinner and grid events, delay fragment results, option toggles and
 * download-manager callbacks. The handlers tell their sources apart by comparing the event source
 * against stored fields.
 */
public class WSHR_03_FavouritesWasherDualTech extends CandyFragmentActivity implements  View.OnClickListener, FavouritesWasherDTPresenter.FavouritesWasherDTPresenterInterface, AdapterView.OnItemSelectedListener, CandyFragmentDelayInterface, CandyOptionDelegate, AdapterView.OnItemClickListener, CandyDTDownloadProgramManager.CandyDTDownloadProgramManagerDelegate {
    private ImageButton nextButton, backButton, saveButton;
    private ViewGroup recapBeforStartView;
    protected ViewGroup programEditView;
    private View nexuButtonContainer;
    /**
     * backButtonContainer is set in initUI, the two start containers are set when a launch or edit
     * view loads, and createProgramView holds whichever creation step is currently showing.
     */
    protected View createProgramView, backButtonContainer, startButtonContainer, startDelayButtonContainer;
    /**
     * Wait dialog from onBGOperationStarted; it is overwritten on each start, so
     * onBGOperationCompleted hides only the most recent one.
     */
    private ProgressDialog pd;

    protected FavouritesWasherDTPresenter presenter;
    protected DelayStartFragment delayFragment;
    protected ImageButton startButton , delayButton;
    protected TextView steamCheckText;

    /**
     * Selector views are reassigned by both the parameter step and the edit view, so the hide
     * callbacks act on whichever of the two was loaded last.
     */
    private View soilSelectorView, spinSelectorView, tempSelectorView, steamCheck, programListContainer ;
    protected View steamSelectorView;
    private EditText programName;
    private Spinner spinnerCategory;

    /**
     * One cell per option, built in onOptionPrepared; each cell's list index equals the position
     * given to it, which onSelectedOption uses to look the cell up.
     */
    private ArrayList<CellWasherOption> cellOptions;
    protected LinearLayout optionsContainer;

    protected Button addProgramButton, editProgramsButton;
    private FrameLayout content;


    GridView grid;
    GridView dryGrid;
    private RecyclerView progList;
    private LinearLayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // The presenter must exist before initUI, which asks it for an empty program model to seed
        // the favourites list.
        presenter = getPresenter();
        initUI();
        // Hands this activity, which implements the download manager's delegate interface, to the
        // manager once the UI is built.
        CandyDTDownloadProgramManager.initWith(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the page with the washer's serial number each time the screen resumes.
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "wifi_favourites", presenter.getWasher().serialNumber);
    }

    /**
     * Overridable layout hook; whatever layout it returns must contain the content, spinner, list
     * and button ids looked up in initUI.
     */
    protected int getLayout(){
        return R.layout.activity_washer_dt_03_favourites;
    }

    /**
     * Overridable hook so another presenter with the same interface can drive this screen.
     */
    protected FavouritesWasherDTPresenter getPresenter(){
        return new FavouritesWasherDTPresenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        CandyAnalyticsManager.getInstance().logPage("washer_dt_dualtech");
        // Registration is paired with deregistration in onStop, and programs and categories are
        // reloaded on every start, so returning to the screen refreshes the list.
        presenter.registerForNotifications();
        presenter.loadProgramsAndCategory();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.deregisterForNotifications();
    }


    protected void initUI(){
        initHeader();

        content = findViewById(R.id.content);

        TextView selectCatText = findViewById(R.id.select_catergory_text);
        CandyUIUtility.setFont(selectCatText, this);
        spinnerCategory = findViewById(R.id.select_catergory_spinner);

        // Seeds the horizontal favourites list with the presenter's empty model, so progList has
        // an adapter before onFavListChanged or onProgramModel can run.
        updateGridAdapter(presenter.emptyProgramModel());

        programListContainer = findViewById(R.id.programs_list_container);

        addProgramButton = findViewById(R.id.create_new_button);
        addProgramButton.setOnClickListener(this);
        CandyUIUtility.setFont(addProgramButton, this);

        editProgramsButton = findViewById(R.id.edit_button);
        editProgramsButton.setOnClickListener(this);
        CandyUIUtility.setFont(editProgramsButton, this);

        // The assignments inside the calls keep the containers, whose visibility is toggled later,
        // alongside the image buttons that onClick compares against.
        backButton =  UICommonControls.initCommonButton(backButtonContainer = findViewById(R.id.back_button), R.id.back_imagebutton, R.id.back_label, this, this);
        nextButton =  UICommonControls.initCommonButton(nexuButtonContainer = findViewById(R.id.next_button), R.id.next_imagebutton, R.id.next_label, this, this);
    }

    /**
     * Overridable hook that sets up the top appliance bar for the washer.
     */
    protected void initHeader(){
        UICommonControls.initTopAppliancesBar(R.id.scroll_appliances, "washer", this);
    }


    @Override
    public void onClick(View v) {
        // Dispatch is by reference equality with stored buttons. saveButton, startButton and
        // delayButton stay null until their views are loaded, so before then those branches cannot
        // match.
        if (v == backButton)                    presenter.prevStep();
        else if (v == nextButton)               presenter.nextStep();
        else if (v == addProgramButton)         presenter.startCreateProgram();
        else if (v == saveButton)               presenter.saveCustomProgram();
        else if (v == editProgramsButton)       presenter.editPrograms();
        else if (v == startButton)              presenter.startProgram(0);

        else if(v == delayButton) {
            // The delay picker is limited to whole hours from 0 to 24, with a default of 0; the
            // hide-minutes key is set with an empty value.
            delayFragment = new DelayStartFragment();
            Bundle args = new Bundle();
            args.putString("delay.fragment.hide.mins", "");
            args.putString("delay.fragment.default.value.hours", "0");
            args.putString("delay.fragment.hours.value.max", "24");
            args.putString("delay.fragment.hours.value.min", "0");
            delayFragment.setArguments(args);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.delay_entry_point, delayFragment);
            transaction.commit();
            // Hides the recap or edit view, the back button and both start buttons while the
            // picker is on top; onStartedWithDelay and onDelayStartCancel restore them.
            if(recapBeforStartView != null)
                recapBeforStartView.setVisibility(View.INVISIBLE);
            if(programEditView != null)
                programEditView.setVisibility(View.INVISIBLE);
            backButtonContainer.setVisibility(View.INVISIBLE);
            onStartEnabled(false);
        } else if(v.getId() == R.id.washer_steam_off) {
            presenter.setSelectedSteam(false);
            UICommonControls.setSteam(steamSelectorView, false);
        } else if(v.getId() == R.id.washer_steam_on){
            presenter.setSelectedSteam(true);
            UICommonControls.setSteam(steamSelectorView, true);
        }
    }

    /**
     * Restores the views hidden by the delay click and starts the program with the chosen hours.
     * Only h is forwarded: a picker value of 3 h starts with startProgram(3), while an immediate
     * start passes 0.
     */
    @Override
    public void onStartedWithDelay(int h, int min){
        removeDelayFragment();
        if(recapBeforStartView != null)
            recapBeforStartView.setVisibility(View.VISIBLE);
        if(programEditView != null)
            programEditView.setVisibility(View.VISIBLE);
        backButtonContainer.setVisibility(View.VISIBLE);
        onStartEnabled(true);
        presenter.startProgram(h);
    }

    protected void removeDelayFragment(){
        // Removes the picker if one is present and clears the field, so a second call does
        // nothing.
        if(delayFragment != null){
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(delayFragment);
            transaction.commit();
            delayFragment = null;
        }
    }

    @Override
    public void onDelayStartCancel() {
        removeDelayFragment();
        if(recapBeforStartView != null)
            recapBeforStartView.setVisibility(View.VISIBLE);
        if(programEditView != null)
            programEditView.setVisibility(View.VISIBLE);
        backButtonContainer.setVisibility(View.VISIBLE);
        onStartEnabled(true);
    }



    public void onStartEnabled(boolean b){
        // Shows or collapses both start containers together; GONE rather than INVISIBLE lets the
        // layout close the gap. Both containers must have been set by a launch or edit view first.
        startButtonContainer.setVisibility(b? View.VISIBLE : View.GONE);
        startDelayButtonContainer.setVisibility(b? View.VISIBLE : View.GONE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter when the activity is destroyed; the guard skips a null presenter.
        if(presenter != null)
            presenter.destroy();
    }

    @Override
    public void onBackPressed() {
        // Back navigation walks the presenter's steps instead of closing the activity; in this
        // class only onQuit calls finish.
        presenter.prevStep();
    }



    /**************************************************
     ******************* INTERFACE DELEGATE ***********
     **************************************************/

    @Override
    public void onSpinnerLoaded(List<String> spinnerVoices) {
        // Rebuilt each time the presenter sends category names. The listener is registered after
        // setAdapter, so spinner selections reach onItemSelected, which loads the category at that
        // index.
        CategorySpinnerAdapter spinnerAdapterCategory = new CategorySpinnerAdapter(this, R.layout.cell_washerdt_fav_category_spinner, spinnerVoices);
        spinnerCategory.setAdapter(spinnerAdapterCategory);
        spinnerCategory.setOnItemSelectedListener(this);
    }

    @Override
    public void showAddButton(boolean b) {
        addProgramButton.setVisibility(b? View.VISIBLE : View.GONE);
        editProgramsButton.setVisibility(b? View.VISIBLE : View.GONE);
    }


    @Override
    public void showEditNameView(String currentName) {
        // Inflated through loadView, which removes the previous creation step first. The presenter
        // is the text watcher, so typed names reach it directly, and a non-null currentName
        // prefills the field.
        createProgramView = loadView(R.layout.include_washerdt_favcreate_step1);

        TextView titleCatName = createProgramView.findViewById(R.id.program_title);
        CandyUIUtility.setFont(titleCatName, this);

        TextView viewCategory = createProgramView.findViewById(R.id.program_enter_title);
        CandyUIUtility.setFont(viewCategory, this);

        programName = createProgramView.findViewById(R.id.input_program_name);
        programName.addTextChangedListener(presenter);
        CandyUIUtility.setFont(programName, this);

        if(currentName != null) programName.setText(currentName);
    }

    @Override
    public void showSelectDryView(final DryGridProgramAdapter adapter, String programName) {
    }

    @Override
    public void showSelectProgramView( FavouritesGridProgramAdapter adapter, String programName) {
        // Step with the grid of base programs; taps go to onItemClick, which passes the grid
        // position to the presenter.
        createProgramView = loadView(R.layout.include_washerdt_favcreate_step2);

        TextView titleCatName = findViewById(R.id.program_title);
        CandyUIUtility.setFont(titleCatName, this);
        titleCatName.setText(programName);

        TextView selectText = findViewById(R.id.select_program);
        CandyUIUtility.setFont(selectText, this);

        grid = createProgramView.findViewById(R.id.available_programs_list);
        grid.setAdapter(adapter);
        // The column count comes from the overridable getColumns hook, which returns 4 here.
        grid.setNumColumns(getColumns());
        grid.setOnItemClickListener(this);
    }

    @Override
    public void showSelectParameterView(final String programName) {
        // Parameter step: each stepper is built by UICommonControls and handed to the presenter to
        // fill. The soil selector passes -1 where the others pass an icon drawable.
        createProgramView = loadView(R.layout.include_washerdt_favcreate_step3);

        TextView titleCatName = findViewById(R.id.program_title);
        CandyUIUtility.setFont(titleCatName, this);
        titleCatName.setText(programName);

        TextView selectText = findViewById(R.id.select_program);
        CandyUIUtility.setFont(selectText, this);

        soilSelectorView = findViewById(R.id.soil);
        CandyStepperView soilSelector = UICommonControls.initWasherParamSelector(soilSelectorView, R.string.WA_SOIL_LEVEL,  -1, this);
        presenter.initSoilStepper(soilSelector);

        spinSelectorView = findViewById(R.id.spin);
        CandyStepperView spinSelector = UICommonControls.initWasherParamSelector(spinSelectorView, R.string.WA_SPIN_SPEED,  R.drawable.washer_icon_spinspeed, this);
        presenter.initSpinStepper(spinSelector);

        tempSelectorView = findViewById(R.id.temp);
        CandyStepperView tempSelector = UICommonControls.initWasherParamSelector(tempSelectorView, R.string.WA_TEMPERATURE,  R.drawable.washer_icon_temp_hot1, this);
        presenter.initTempStepper(tempSelector);

        steamCheckText = findViewById(R.id.switch_steam_text);
        CandyUIUtility.setFont(steamCheckText, this);


        optionsContainer = findViewById(R.id.finalstep_optionscontainer);

        // getOptions comes before checkHygene because onHygeneCheck walks cellOptions, which only
        // onOptionPrepared fills. initSteamView runs last, on the loaded layout.
        presenter.getOptions();
        presenter.checkHygene();
        initSteamView();
    }

    protected void initSteamView(){
        steamSelectorView = findViewById(R.id.switch_steam);
        // The steam on and off ids set up here are handled in onClick's id branches; the presenter
        // then receives the switch view.
        UICommonControls.initSteamSwitch(steamSelectorView, this, this);
        presenter.initSteamButton(steamSelectorView);
    }

    protected int getColumns(){
        return 4;
    }

    @Override
    public void showProgramRecapView(String programName,String baseProgramName, String temp, boolean showTemp, String soil, boolean showSoil, String spin, boolean showSpin, String options, String steam, boolean showSteam, String dry, boolean showDry) {
        createProgramView = loadView(R.layout.include_washerdt_favcreate_step4);

        View card = findViewById(R.id.card);
        // Each show flag turns a hidden row into null before the card is built; for example,
        // showSoil false passes null for soil even when soil holds text.
        UICommonControls.initWasherCard(card, programName,baseProgramName, showTemp ? temp : null, showSoil ? soil : null, showSpin ? spin : null, options, showSteam ? steam : null, showDry ? dry : null, this);

        TextView recapLabel = findViewById(R.id.recap_label);
        CandyUIUtility.setFont(recapLabel, this);

        // saveButton is assigned only here, so the save branch of onClick matches only after the
        // recap step has been shown.
        saveButton = UICommonControls.initCommonButton(findViewById(R.id.savebutton), R.id.button_imagebutton, R.id.button_label, R.string.GEN_SAVE , this, this);
    }
    @Override
    public void onShowProgramsParam(boolean show, String name, String baseProgramname, boolean tempVisible, String temperature, boolean soilVisible, String soil, boolean spinVisible, String spin, String options, String steam,  String dry) {
        // Launch view for a favourite, kept in recapBeforStartView rather than createProgramView
        // so later creation steps do not remove it. Soil and spin are made into strings by
        // concatenation; steam and dry are passed without visibility flags.
        recapBeforStartView = loadView(R.layout.include_washerdt_fav_launch);
        UICommonControls.initWasherCard(findViewById(R.id.card), name, baseProgramname, tempVisible ? temperature : null, soilVisible ? ""+soil : null, spinVisible ? "" + spin : null, options, steam, dry, this);
        startButton = UICommonControls.initStartButton(startButtonContainer = recapBeforStartView.findViewById(R.id.start_button), this, this);
        delayButton = UICommonControls.initStartDelayButton(startDelayButtonContainer =  recapBeforStartView.findViewById(R.id.startdelay_button), this, this);
    }

    @Override
    public void onShowProgramsParamDownload(String name, String desc) {
        // Launch view for a downloaded program, showing only its name and description, with the
        // same start and delayed-start buttons.
        recapBeforStartView = loadView(R.layout.include_washerdt_fav_download_launch);
        TextView nameText = recapBeforStartView.findViewById(R.id.program_title);
        nameText.setText(name);
        CandyUIUtility.setFont(nameText, this);
        TextView description = recapBeforStartView.findViewById(R.id.program_description);
        CandyUIUtility.setFont(description, this);
        description.setText(desc);
        startButton = UICommonControls.initStartButton(startButtonContainer = recapBeforStartView.findViewById(R.id.start_button), this, this);
        delayButton = UICommonControls.initStartDelayButton(startDelayButtonContainer =  recapBeforStartView.findViewById(R.id.startdelay_button), this, this);
    }

    @Override
    public void onShowProgramsParam(boolean b) {
        // false removes any launch view from content; true inflates a fresh plain launch layout
        // and makes it visible.
        if (!b) {
            if (recapBeforStartView != null)
                content.removeView(recapBeforStartView);

        }else {
            recapBeforStartView = loadView(R.layout.include_washerdt_fav_launch);
            recapBeforStartView.setVisibility(View.VISIBLE);


        }
    }

    @Override
    public void onNextButtonEnabled(boolean b) {
        nexuButtonContainer.setVisibility(b? View.VISIBLE : View.GONE);
    }

    @Override
    public void onQuit() {
        finish();
        // Zero animation resources finish the activity with no transition.
        overridePendingTransition(0,0);
    }

    @Override
    public void removeCreationContent() {
        // Removes the current creation step from content; the field keeps its reference, and the
        // later removal of that same view by loadView then has no effect.
        if(createProgramView != null)
            content.removeView(createProgramView);
    }

    @Override
    public String getCustomName() {
        // Reads the name typed in the name step; programName is set only in showEditNameView.
        return programName.getText().toString();
    }

    @Override
    public void onHideSoil(boolean b) {
        // The hide flags map true to GONE, so a hidden selector leaves no space in the layout.
        soilSelectorView.setVisibility(b? View.GONE : View.VISIBLE);
    }

    @Override
    public void onHideSpin(boolean b) {
        spinSelectorView.setVisibility(b? View.GONE : View.VISIBLE);
    }

    @Override
    public void onHideTemp(boolean b) {
        tempSelectorView.setVisibility(b? View.GONE : View.VISIBLE);
    }

    @Override
    public void onHideDry(boolean hide) {
    }

    public void onHideSteam(boolean b) {
        steamSelectorView.setVisibility( b? View.GONE :View.VISIBLE);
    }

    @Override
    public void onShowAlertNoCandidates() {
        AlertDialog build = new AlertDialog.Builder(this).create();
        build.setTitle(getString(R.string.GEN_ERROR));
        build.setMessage("No candidate found");
        // The positive button has an empty handler, so pressing it only dismisses the dialog.
        build.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        build.show();
    }

    @Override
    public void onShowEditingPrograms(String currentName,CandyProgram editingModel) {
        // Edit view for an existing favourite, inflated from an overridable layout. It reuses the
        // selector, option and start fields that the parameter and launch views also use.
        programEditView = loadView(getEditFlangiaProgramResource());

        soilSelectorView = findViewById(R.id.soil);

        TextView nameText = findViewById(R.id.edit_program_name);
        nameText.setText(currentName);
        CandyUIUtility.setFont(nameText, this);

        CandyStepperView soilSelector = UICommonControls.initWasherParamSelector(soilSelectorView, R.string.WA_SOIL_LEVEL,  -1, this);
        presenter.initSoilStepper(soilSelector);

        spinSelectorView = findViewById(R.id.spin);
        CandyStepperView spinSelector = UICommonControls.initWasherParamSelector(spinSelectorView, R.string.WA_SPIN_SPEED,  R.drawable.washer_icon_spinspeed, this);
        presenter.initSpinStepper(spinSelector);

        tempSelectorView = findViewById(R.id.temp);

        CandyStepperView tempSelector = UICommonControls.initWasherParamSelector(tempSelectorView, R.string.WA_TEMPERATURE,  R.drawable.washer_icon_temp_hot1, this);
        presenter.initTempStepper(tempSelector);

        steamCheckText = findViewById(R.id.switch_steam_text);
        CandyUIUtility.setFont(steamCheckText, this);

        // Options go into the edit layout's container id, which differs from the one used in the
        // creation step.
        optionsContainer = findViewById(R.id.options_container);

        presenter.getOptions();

        // The edit view carries its own start buttons, which are shown at once.
        startButton = UICommonControls.initStartButton(startButtonContainer = findViewById(R.id.start_button), this, this);
        delayButton = UICommonControls.initStartDelayButton(startDelayButtonContainer =  findViewById(R.id.startdelay_button), this, this);
        onStartEnabled(true);

        presenter.checkHygene();
        initSteamView();
    }

    /**
     * Overridable edit layout hook; the layout must contain the soil, spin, temp, steam, options
     * and start ids looked up in onShowEditingPrograms.
     */
    protected int getEditFlangiaProgramResource(){
        return R.layout.include_edit_program_wm_dualtech;
    }

    @Override
    public void onHideEditParam(boolean b) {
        // Removes the edit view and clears the field, so the delay handlers skip it afterwards.
        content.removeView(programEditView);
        programEditView = null;
    }

    @Override
    public void onHideSteamSwitch(boolean b) {
        steamSelectorView.setVisibility(b ? View.GONE : View.VISIBLE);
        // steamCheckText is null-checked because it is set only after a parameter or edit view
        // loads.
        if(steamCheckText != null) steamCheckText.setVisibility(b? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDataInitCompleted(){

    }

    @Override
    public void onHygeneCheck(boolean b) {


        // Walks every option cell and enables or disables only those whose bitmask equals 2,
        // leaving all other cells unchanged.
        for (CellWasherOption opt : cellOptions) {
            int mask =  (int) opt.dictDef.get("bitmask");
            // bitmask 2 is the hygiene option
            if(mask == 2){
                if(b)   opt.enable();
                else    opt.disable();
            }
        }
    }

    @Override
    public void onGridModelChanged(int gridType) {
        // Redraws the base-program grid whatever gridType is; before the program step has loaded,
        // grid is null and nothing happens.
        if(grid != null){
            grid.invalidateViews();
        }

    }

    @Override
    public void onBGOperationStarted() {
        // pd is replaced on each call, so overlapping operations leave only the latest dialog
        // referenced.
        pd = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT);
        pd.show();
    }

    @Override
    public void onBGOperationCompleted() {
        CandyUIUtility.hideWaitProgress(this, pd);
    }

    @Override
    public void onFavListChanged() {
        // Relies on progList having an adapter, which initUI gives it through updateGridAdapter.
        progList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onHideKeyboard() {
        CandyUIUtility.hideKeyboard(this);
    }

    @Override
    public void onShowProgramsList(boolean b) {
        programListContainer.setVisibility(b? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRemotelyStoppedPopup(int delayRemaining) {
        // The remaining delay is converted to text and inserted into the localized body; for
        // example, 15 fills the template's first placeholder with 15.
        CandyUIUtility.showNaivePopup(getString(R.string.WA_STOP_PENDING_TITLE), CandyStringUtility.internationalize(this, R.string.WA_STOP_PENDING_BODY, new String[]{delayRemaining + ""}), getString(R.string.GEN_OK), this);
    }

    @Override
    public void onDraining() {
        CandyUIUtility.showNaivePopup(R.string.WA_UNLOADING_TITLE, R.string.WA_UNLOADING_BODY, R.string.GEN_OK, this);
    }

    @Override
    public void onOptionPrepared(ArrayList<HashMap<String, Object>> options) {
        // Old cells and their views are dropped, so repeated calls, such as from the parameter
        // step and then the edit view, do not stack options.
        if(cellOptions != null) {
            cellOptions.clear();
            cellOptions = null;
            optionsContainer.removeAllViews();
        }

        cellOptions = new ArrayList<>();

        // i is the cell's position in cellOptions and is passed to init, so a later
        // onSelectedOption with that position maps back to this cell.
        int i = 0;
        for( HashMap<String, Object> dictDef : options){


            CellWasherOption cell = new CellWasherOption(this);
            cell.init(dictDef, i);
            cell.delegate = this;
            cellOptions.add(cell);
            optionsContainer.addView(cell);
            i++;
        }
    }

    protected ViewGroup loadView(int resource) {
        // Only the current creation step is removed. Launch and edit views loaded here stay until
        // removed explicitly, and each caller decides which field keeps the new view.
        if (createProgramView != null) {
            content.removeView(createProgramView);
        }

        // Inflated with attachToRoot false, then added with explicit full-size, centered
        // FrameLayout params.
        ViewGroup view = (ViewGroup) LayoutInflater.from(this).inflate(resource, content, false);
        FrameLayout.LayoutParams args = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        args.gravity = Gravity.CENTER;
        content.addView(view, args);

        return view;
    }

    /**************************************************
     ******************* END INTERFACE DELEGATE ***********
     **************************************************/

    @Override
    public void onProgramModel(WasherDTFavouriteAdapter model) {
        updateGridAdapter(model);
    }




    private void updateGridAdapter(WasherDTFavouriteAdapter adapter) {
        // On every call the list is looked up, laid out horizontally and given the adapter, which
        // replaces the previous one.
        progList = findViewById(R.id.programs_list);
        progList.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        progList.setLayoutManager(mLayoutManager);
        progList.setAdapter(adapter);

        // Posted so the resize runs after the list has been laid out and getHeight returns a
        // measured value.
        progList.post(new Runnable() {
            @Override
            public void run() {
                resizeProgCard();
            }
        });
    }

    protected void resizeProgCard() {
        // Compares the measured pixel height with 300 and, when it is larger, sets the height to
        // 300 dp converted to pixels. On a screen of density 1.5, 300 dp is 450 px, so a 700 px
        // list becomes 450 px and a 250 px list is left alone.
        int height = progList.getHeight();

        int prefHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
        if(height > 300) {
            android.view.ViewGroup.LayoutParams params = progList.getLayoutParams();
            params.height = prefHeight;
            progList.setLayoutParams(params);
        }
    }




    /**
     * Spinner adapter with separate layouts for the closed spinner and its dropdown rows.
     */
    private class CategorySpinnerAdapter extends ArrayAdapter {
        private final LayoutInflater layoutInflater;

        public CategorySpinnerAdapter(Context context, int textViewResourceId, List<String> objects) {
            super(context, textViewResourceId, objects);
            this.layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // The font is applied only when a row is inflated, and recycled rows keep it. The text
            // is set on every call because a recycled row may show another position.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.cell_washerdt_fav_category_spinner_dropdown, parent, false);
                TextView txt = convertView.findViewById(R.id.cell_category_text);
                CandyUIUtility.setFont(txt, getContext());
            }

            String text = (String) getItem(position);

            TextView txt = convertView.findViewById(R.id.cell_category_text);
            txt.setText(text);

            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.cell_washerdt_fav_category_spinner, parent, false);
                TextView txt = convertView.findViewById(R.id.cell_category_text);
                CandyUIUtility.setFont(txt, getContext());
            }

            String text = (String) getItem(position);

            TextView txt = convertView.findViewById(R.id.cell_category_text);
            txt.setText(text);

            return convertView;
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the category spinner loads categories; position indexes the list given to
        // onSpinnerLoaded.
        if(parent == spinnerCategory)
            presenter.loadCategory(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /*****************************************************
     ********************* CANDY OPTION DELEGATE **********
     *****************************************************/
    @Override
    public void onSelectedOption(HashMap<String, Object> dictDef, int position) {
        // Looks up the tapped cell by position, which matches its index in cellOptions.
        CellWasherOption selectedCell = cellOptions.get(position);
        List<Integer> exclusionsArray = presenter.getOptionsExclusions();

        // Each exclusion mask is a group of mutually exclusive options. Example: with exclusion
        // mask 6 and a tapped option of bitmask 4, 6 & 4 = 4, so every other cell whose bitmask
        // shares a bit with 6, such as 2, is deselected, while a cell with bitmask 1 is left as it
        // is.
        for (Integer exclusionMask: exclusionsArray) {

            int mask = (int) dictDef.get("bitmask");

            //check se l'opzione selezionata fa parte della regola delle esclusioni
            if((exclusionMask & mask) > 0) {

                // se ne fa parte deseleziono tutte le altre opzioni che ne fanno parte.
                for (CellWasherOption cell: cellOptions) {
                    if (cell != selectedCell){
                        int exclMask2 = (int) cell.dictDef.get("bitmask");
                        if((exclusionMask & exclMask2) > 0) {
                            cell.setSelected(false);
                        }
                    }
                }
            }
        }
        // The tapped cell is toggled after its group is cleared, so tapping a selected option
        // turns it off, and tapping an unselected one turns it on as the only selection in its
        // group.
        selectedCell.setSelected(!selectedCell.getSelected());

        // The presenter recomputes the options mask from the updated cell states.
        presenter.updateOptionsMask(cellOptions);

    }

    /*****************************************************
     ********************* END CANDY OPTION DELEGATE **********
     *****************************************************/

    /*****************************************************
     ********************* GRIDVIEW DELEGATE **********
     *****************************************************/
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is the tapped index in the base-program grid's adapter.
        presenter.selectedFavProgramItemGrid(position);
    }
    /*****************************************************
     ********************* END GRIDVIEW DELEGATE **********
     *****************************************************/
}
