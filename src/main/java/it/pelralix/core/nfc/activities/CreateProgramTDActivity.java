/*
 * Runs a stepped wizard that builds or edits a tumble dryer custom program: the user picks a base
 * program from a list, ticks option checkboxes, and then chooses at most one of rapido, time level
 * or dry level from a spinner. Each press of the next button calls memorizeValue, which copies the
 * current step's widgets into the selected* fields, and then calls nextStep and updateView.
 * updateView clears and rebuilds every container for the new step. At the finish step, saveProgram
 * or updateProgram copies those fields into customProgram, persists it and returns it to the
 * caller through the activity result. Mode widgets and value domains exist only after
 * initParamForMode has run, so the mode click handlers and applyMode depend on the mode step
 * having been drawn first.
 */
package it.pelralix.core.nfc.activities;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyNFCTumbleDryer;
import it.pelralix.core.models.appliances.CandyWasherNFC;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyTumbleDryerNFCProgram;
import it.pelralix.core.nfc.customviews.NFCCreateProgramStepHeader;
import it.pelralix.core.nfc.models.NFCTDCustomProgram;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;

/**
 * The Create program activity for tumbledryer, special version because of
 * Rapido/dry/time parameters
 */
public class CreateProgramTDActivity extends CreateProgramActivity {

    // new steps and model (se base for modalities)
    protected static final int STEP_NAME = -1;
    /**
     * Steps are numbered from zero so that a step number can index the model list built in
     * initModel; the name step sits before them at -1.
     */
    protected static final int STEP_PROGRAM = 0;
    protected static final int STEP_OPTIONS = 1;
    protected static final int STEP_MODE = 2;
    protected static final int STEP_FINISH = 3;

    // views of the mode step
    private View modeMainSelector;
    /**
     * Buttons on the main mode selector; each opens the spinner for its own parameter through
     * startSelect.
     */
    private Button buttonRapidoSelect;
    private Button buttonDrySelect;
    private Button buttonTimeSelect;

    /**
     * Panel shown in place of the main selector while one parameter is being picked; its spinner
     * is refilled with that parameter's labels each time it opens.
     */
    private View specificSelector;
    private TextView specificTitle;
    private Button buttonSpecificClose;
    private Spinner spinnerSpecificValue;
    private ArrayAdapter spinnerSpecificAdapter;

    // views of the options step
    private CheckBox checkBoxAnticrease;
    /**
     * Bound again on every visit to the options step, because updateView inflates a new layout
     * each time.
     */
    private CheckBox checkBoxBestIron;
    private CheckBox checkBoxHybrid;

    /**
     * Program being created or edited; it is set once in initCustomModel and replaced by the
     * persisted instance after saving.
     */
    protected NFCTDCustomProgram customProgram;


    /*** app variables ***/

    // lists and domains
    private ArrayList<String> rapidoLabels;
    /**
     * Labels and values are parallel lists, so the spinner position chosen over a label list is
     * also the index into the matching value list.
     */
    private ArrayList<Integer> rapidoValues;
    private ArrayList<String> timeLabels;
    private ArrayList<Integer> timeValues;
    private ArrayList<String> dryLabels;
    private ArrayList<Integer> dryValues;

    /**
     * Identifiers for the mode parameter currently being picked; NONE means the main selector is
     * showing.
     */
    private static final int NONE = 0;
    private static final int RAPIDO = 1;
    private static final int TIME = 2;
    private static final int DRY = 3;

    /**
     * One of NONE, RAPIDO, TIME or DRY; applyMode reads it to decide which value, if any, to keep.
     */
    private int selectingParameter;

    // program status
    int selectedOtions = NONE;
    /**
     * Zero (NONE) is the unset value. applyMode keeps at most one of these three nonzero at a
     * time.
     */
    int selectedRapido = NONE;
    int selectedTimeLevel = NONE;
    int selectedDryLevel = NONE;

    /**
     * Initializes the program to modify.
     */
    @Override
    protected void initCustomModel() {
        // An incoming PROGRAM_TO_EDIT extra switches the activity to edit mode with that program;
        // otherwise a fresh program is built for the current dryer.
        if (getIntent() != null && getIntent().hasExtra("PROGRAM_TO_EDIT")) {
            customProgram = (NFCTDCustomProgram) getIntent().getSerializableExtra("PROGRAM_TO_EDIT");
            editMode = true;
        } else {
            customProgram = new NFCTDCustomProgram(getTumbleDryer());
            editMode = false;
        }

    }

    /**
     * machine methods
     *
     * @return list of programs on current machine
     */
    @Override
    protected ArrayList<CandyProgram> getMachinePrograms() {
        // nfcWasher is the object returned by getWasherNFC, which in this subclass is the tumble
        // dryer.
        return nfcWasher.getSortedPrograms();
    }

    @Override
    protected CandyWasherNFC getWasherNFC() {
        // Returns the tumble dryer from the shared data manager, so inherited code that asks for a
        // washer works on the dryer.
        return Utility.getSharedDataManager(this).getTumbleDryerNFC();
    }

    private CandyNFCTumbleDryer getTumbleDryer() {
        // The cast holds because getWasherNFC above always returns the tumble dryer.
        return (CandyNFCTumbleDryer) getWasherNFC();
    }

    /**
     * Inits all views.
     */
    @Override
    protected void initBaseViews() {
        // Headers are added in a fixed order, and getOptions and getRapidoDryTimeLevel fetch them
        // by list position (1 and 2), so reordering these adds changes which header those
        // shortcuts return.
        NFCCreateProgramStepHeader programHeader = new NFCCreateProgramStepHeader(getApplicationContext());
        programHeader.init(STEP_OPTIONS, getString(R.string.NFC_CREATE_PROGRAM_SELECT_PROGRAM), this);

        NFCCreateProgramStepHeader dryLevelHeader = new NFCCreateProgramStepHeader(getApplicationContext());
        dryLevelHeader.init(STEP_MODE, getString(R.string.NFC_CREATE_PROGRAM_SELECT_DRY), this);

        NFCCreateProgramStepHeader modeHeader = new NFCCreateProgramStepHeader(getApplicationContext());
        modeHeader.init(STEP_FINISH, getString(R.string.NFC_TD_SELECT_MODE), this);

        views = new ArrayList<>();
        views.add(programHeader);
        views.add(dryLevelHeader);
        views.add(modeHeader);
    }

    /**
     * Prepares parameteters containers for each step, in an ArrayList in which
     * the index is the step (step N means the Nth index).
     */
    @Override
    protected void initModel() {
        // One parameter container per step, added in step order so that the list index matches the
        // step number.
        model = new ArrayList<CreateProgramActivity.NFCCustomProgramParameterContainer>();
        // in order of steps
        CreateProgramActivity.NFCCustomProgramParameterContainer program = new CreateProgramActivity.NFCCustomProgramParameterContainer(
                STEP_PROGRAM);
        CreateProgramActivity.NFCCustomProgramParameterContainer options = new CreateProgramActivity.NFCCustomProgramParameterContainer(
                STEP_FINISH);
        CreateProgramActivity.NFCCustomProgramParameterContainer mode = new CreateProgramActivity.NFCCustomProgramParameterContainer(
                STEP_FINISH);
        // list in same order of custom program steps
        model.add(program);
        model.add(options);
        model.add(mode);
    }

    /**
     * Specific for steps / fields, use custom methods for extensions.
     * <p>
     * Keep the method structure.
     */
    @Override
    protected void updateView() {
        // Every container is emptied first, so each step rebuilds its sections and input widgets
        // from scratch rather than stacking them on the previous step's views.
        sectionsContainer.removeAllViews();
        incomingSectionsContainer.removeAllViews();
        paramContainer.removeAllViews();

        switch (step) {
            case STEP_NAME:
                // if modding exisitng program, show name and allows editing
                if (customProgram.getName() != null && !customProgram.getName().isEmpty()) {
                    // An empty or null name leaves the input field as it is.
                    inputName.setText(customProgram.getName());
                }
                break;
            case STEP_PROGRAM:
                // add existing selection in following sections
                putSection(getProgram(), 0);
                putSectionIncoming(getOptions(), 0);
                putSectionIncoming(getRapidoDryTimeLevel(), 0);

                // create and add programs list
                availableNFCProgramsAdapter = new CreateProgramActivity.NFCPRogramsAdapter(getApplicationContext(),
                        R.layout.cell_create_program_available_programs, allPrograms);
                // A new adapter and list are built on each visit; onItemClick identifies this list
                // by reference to listPrograms.
                listPrograms = new ListView(getApplicationContext());
                listPrograms.setAdapter(availableNFCProgramsAdapter);

                paramContainer.addView(listPrograms, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                listPrograms.setOnItemClickListener(this);
                break;
            case STEP_OPTIONS:
                putSection(getProgram(), 0);
                putSection(getOptions(), 0);
                putSectionIncoming(getRapidoDryTimeLevel(), 0);

                // Passing true as the last argument attaches the inflated layout directly to
                // paramContainer.
                View programsView = getLayoutInflater().inflate(R.layout.cell_create_program_tdoptions_button,
                        paramContainer, true);
                initParamForOptions(programsView);
                break;
            case STEP_MODE:
                putSection(getProgram(), 0);
                putSection(getOptions(), 0);
                putSection(getRapidoDryTimeLevel(), 0);

                View modsView = getLayoutInflater().inflate(R.layout.cell_create_program_tdmode_button, paramContainer,
                        true);
                initParamForMode(modsView);
                break;
            case STEP_FINISH:
                putSection(getProgram(), 0);
                putSection(getOptions(), 0);
                putSection(getRapidoDryTimeLevel(), 0);

                // The last step has no input widgets, so the parameter area is hidden and only the
                // save button is offered.
                buttonSave.setVisibility(View.VISIBLE);
                paramContainer.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Inits the views for the options step.
     *
     * @param toView the view of the options step
     */
    private void initParamForOptions(View toView) {
        // Reads which options the chosen base program supports; selectedNFCBaseProgram must
        // already be set by onItemClick.
        CandyTumbleDryerNFCProgram base = getTDBaseProgram();
        boolean optionAvailable = base.isOptionsAvailable();
        boolean anticreaseAvailable = base.hasAnticrease();
        boolean bestinIronAvailable = base.hasBestIron();
        boolean hybridAvailable = base.hasHybrid();

        TextView noOptions = (TextView) toView.findViewById(R.id.cell_create_program_tdoptions_nooptions);
        checkBoxAnticrease = (CheckBox) toView.findViewById(R.id.cell_create_program_tdoptions_anticrease);
        checkBoxBestIron = (CheckBox) toView.findViewById(R.id.cell_create_program_tdoptions_iron);
        checkBoxHybrid = (CheckBox) toView.findViewById(R.id.cell_create_program_tdoptions_hybrid);

        // The no-options text and the checkboxes are shown in opposite cases. A checkbox appears
        // only when options are available overall and that particular option is supported.
        noOptions.setVisibility(optionAvailable ? View.GONE : View.VISIBLE);
        checkBoxAnticrease.setVisibility(optionAvailable && anticreaseAvailable ? View.VISIBLE : View.GONE);
        checkBoxBestIron.setVisibility(optionAvailable && bestinIronAvailable ? View.VISIBLE : View.GONE);
        checkBoxHybrid.setVisibility(optionAvailable && hybridAvailable ? View.VISIBLE : View.GONE);

        nextButton = (Button) toView.findViewById(R.id.cell_create_program_stepper_button);
        nextButton.setOnClickListener(this);
        // Next is always enabled, so the step can be passed with no box ticked; applyOptions then
        // works from three false flags.
        nextButton.setEnabled(true);
    }

    /**
     * Inits the views for the mode step.
     *
     * @param toView the view of the mode step
     */
    private void initParamForMode(View toView) {

        CandyTumbleDryerNFCProgram base = getTDBaseProgram();
        boolean rapidoAvailable = base.isRapidoAvailable();
        boolean timeAvailable = base.isTimeLevelAvailable();
        boolean dryAvailable = base.isDryLevelAvailable();
        // When the base program supports none of the three modes, only the no-mode text is shown
        // and the main selector is hidden.
        boolean anyModeAvailable = rapidoAvailable || timeAvailable || dryAvailable;

        // domains
        initRapidoDomain();
        initTimeDomain();
        initDryDomain();

        // views
        TextView noMode = (TextView) toView.findViewById(R.id.cell_create_program_tdmode_nomode);

        // main selection
        modeMainSelector = toView.findViewById(R.id.cell_create_program_tdmode_mainselector);
        buttonRapidoSelect = (Button) toView.findViewById(R.id.cell_create_program_tdmode_rapidoselector);
        buttonRapidoSelect.setOnClickListener(this);
        buttonTimeSelect = (Button) toView.findViewById(R.id.cell_create_program_tdmode_timeselector);
        buttonTimeSelect.setOnClickListener(this);
        buttonDrySelect = (Button) toView.findViewById(R.id.cell_create_program_tdmode_dryselector);
        buttonDrySelect.setOnClickListener(this);

        noMode.setVisibility(anyModeAvailable ? View.GONE : View.VISIBLE);
        modeMainSelector.setVisibility(anyModeAvailable ? View.VISIBLE : View.GONE);
        buttonRapidoSelect.setVisibility(rapidoAvailable ? View.VISIBLE : View.GONE);
        buttonTimeSelect.setVisibility(timeAvailable ? View.VISIBLE : View.GONE);
        buttonDrySelect.setVisibility(dryAvailable ? View.VISIBLE : View.GONE);

        // secondary selection
        specificSelector = toView.findViewById(R.id.cell_create_program_tdmode_specificselector);
        // The step opens on the main selector; the spinner panel appears only after a mode button
        // is pressed.
        specificSelector.setVisibility(View.GONE);
        specificTitle = (TextView) toView.findViewById(R.id.cell_create_program_tdmode_specificselector_title);
        buttonSpecificClose = (Button) toView.findViewById(R.id.cell_create_program_tdmode_specificselector_close);
        buttonSpecificClose.setOnClickListener(this);
        spinnerSpecificValue = (Spinner) toView.findViewById(R.id.cell_create_program_tdmode_specificselector_spinner);

        // confirm button
        nextButton = (Button) toView.findViewById(R.id.cell_create_program_stepper_button);
        nextButton.setOnClickListener(this);
        nextButton.setEnabled(true);

        // Clears any parameter left over from an earlier visit, so pressing next without choosing
        // records no mode.
        resetMode();
    }

    /**
     * Calculates the program rapidos domain.
     */
    private void initRapidoDomain() {
        CandyTumbleDryerNFCProgram base = getTDBaseProgram();
        // Labels and values come from the dryer for this base program and must have equal length,
        // since applyMode indexes both lists with one spinner position.
        rapidoLabels = getTumbleDryer().getRapidoLabels(base);
        rapidoValues = getTumbleDryer().getRapidoValues(base);
    }

    /**
     * Calculates the program time level domain.
     */
    private void initTimeDomain() {
        CandyTumbleDryerNFCProgram base = getTDBaseProgram();
        timeLabels = getTumbleDryer().getTimeLabels(base);
        timeValues = getTumbleDryer().getTimeValues(base);
    }

    /**
     * Calculates the program dry levels domain.
     */
    private void initDryDomain() {
        CandyTumbleDryerNFCProgram base = getTDBaseProgram();
        dryLabels = getTumbleDryer().getDryLabels(base);
        dryValues = getTumbleDryer().getDryValues(base);
    }

    /**
     * Resets the mode screen, moving to main mode selection modality.
     */
    private void resetMode() {
        // Only the tracking field is cleared here; the layout just inflated already shows the main
        // selector.
        selectingParameter = NONE;
    }

    /**
     * Shortcut to get the program base model.
     *
     * @return the td base program
     */
    private CandyTumbleDryerNFCProgram getTDBaseProgram() {
        // Valid only after a program has been picked in the program step; before that
        // selectedNFCBaseProgram is not set by this class.
        return (CandyTumbleDryerNFCProgram) selectedNFCBaseProgram.washerProgram;
    }

    // SHORTCUT for customized steps

    /**
     * Shortcut to get the rapido / dry / time level header, can change step position.
     */
    private NFCCreateProgramStepHeader getRapidoDryTimeLevel() {
        // Position 2 is the third header added in initBaseViews; updateStatus is given the current
        // step on every fetch so the header reflects where the wizard is.
        return ((NFCCreateProgramStepHeader) views.get(2)).updateStatus(step);
    }

    /**
     * Shortcut to get the options header, can change step position.
     */
    private NFCCreateProgramStepHeader getOptions() {
        // Position 1 is the second header added in initBaseViews, refreshed with the current step
        // on each call.
        return ((NFCCreateProgramStepHeader) views.get(1)).updateStatus(step);
    }

    // Click listeners for list items

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        // Only clicks on the program list are handled; other adapters are ignored.
        if (adapter == listPrograms) {
            selectedNFCBaseProgram = availableNFCProgramsAdapter.getItem(position);
            // Shows the chosen program's title in the program header.
            getProgram().setValue(selectedNFCBaseProgram.title);

            // reset child params
            resetOptions();

            nextStep();
            updateView();

        }
    }

    /**
     * Reset the options selection.
     */
    private void resetOptions() {
        selectedOtions = NONE;
    }

    // click listeners for buttons

    @Override
    public void onClick(View v) {
        if (v == nextButton) {
            // The current step's widgets are read before nextStep changes step, because
            // memorizeValue switches on step.
            memorizeValue();

            nextStep();
            updateView();
        } else if (v == buttonRapidoSelect) {
            startSelect(RAPIDO);
        } else if (v == buttonDrySelect) {
            startSelect(DRY);
        } else if (v == buttonTimeSelect) {
            startSelect(TIME);
        } else if (v == buttonSpecificClose) {
            // Closing the spinner panel goes through startSelect(NONE), which both restores the
            // main selector and clears the parameter choice.
            startSelect(NONE);
        } else
            super.onClick(v);
    }

    /**
     * Updates view to select with back exit the specified parameter. If
     * selecting param is NONE, goes back to main mode modality.
     *
     * @param parameter the parameter to select
     */
    private void startSelect(int parameter) {
        // Set before the views change, so a later next press knows which list the spinner position
        // refers to.
        selectingParameter = parameter;

        switch (parameter) {
            case RAPIDO:
                initSpecificView(R.string.NFC_TD_MODE_RAPIDO, rapidoLabels);
                break;
            case TIME:
                initSpecificView(R.string.NFC_TD_MODE_TIME_LEVEL, timeLabels);
                break;
            case DRY:
                initSpecificView(R.string.NFC_TD_MODE_DRY_LEVEL, dryLabels);
                break;
            case NONE:
                // Returning to NONE swaps the panels back without touching the stored selected*
                // values; applyMode overwrites those later.
                modeMainSelector.setVisibility(View.VISIBLE);
                specificSelector.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Inits the specific mode parameter selection.
     *
     * @param title  value to display as title
     * @param labels labels to input into the spinner
     */
    private void initSpecificView(int title, ArrayList<String> labels) {
        modeMainSelector.setVisibility(View.GONE);
        specificSelector.setVisibility(View.VISIBLE);

        // The title argument is a string resource id, so setText looks up the resource.
        specificTitle.setText(title);

        // A new adapter per opening means the spinner holds only the labels of the parameter just
        // chosen.
        spinnerSpecificAdapter = new ArrayAdapter<String>(this, R.layout.cell_nfc_spinner_tdmode, labels);
        spinnerSpecificValue.setAdapter(spinnerSpecificAdapter);
    }

    /**
     * Memorizes the parameter values selected.
     */
    private void memorizeValue() {
        // Only the options and mode steps have values to keep; on other steps the next button
        // stores nothing here.
        switch (step) {
            case STEP_OPTIONS:
                applyOptions();
                break;
            case STEP_MODE:
                applyMode();
                break;
        }
    }

    /**
     * Applies the selection for mode steps.
     */
    private void applyMode() {
        int selected;
        // Header text used when no parameter is being selected.
        String description = getString(R.string.NFC_TD_MODE_NO_MODE_SHORT);

        // reset if not set
        selectedRapido = NONE;
        selectedDryLevel = NONE;
        selectedTimeLevel = NONE;

        // The position is read in every case but used only when a parameter is being selected.
        selected = spinnerSpecificValue.getSelectedItemPosition();
        switch (selectingParameter) {
            case RAPIDO:
                selectedRapido = rapidoValues.get(selected);
                description = rapidoLabels.get(selected);
                break;
            case TIME:
                selectedTimeLevel = timeValues.get(selected);
                description = timeLabels.get(selected);
                break;
            case DRY:
                selectedDryLevel = dryValues.get(selected);
                description = dryLabels.get(selected);
                break;
        }

        getRapidoDryTimeLevel().setValue(description);

    }

    /**
     * Applies the selection for options.
     */
    private void applyOptions() {
        boolean selectedAnticrease = checkBoxAnticrease.isChecked();
        boolean selectedHybrid = checkBoxHybrid.isChecked();
        boolean selectedIron = checkBoxBestIron.isChecked();

        // The three checkbox flags are packed into one value by the dryer class; the header gets a
        // readable text built from the same flags.
        selectedOtions = CandyNFCTumbleDryer.calculateTDNFCOption(selectedAnticrease, selectedIron, selectedHybrid);
        getOptions().setValue(CandyNFCTumbleDryer.getOptionsString(selectedAnticrease, selectedIron, selectedHybrid, getApplicationContext()));
    }

    /**
     * Extends the saving to include options and mode..
     */
    @Override
    protected void saveProgram() {
        // The saved name comes from the name input field, unlike updateProgram, which leaves the
        // name as it is.
        String name = inputName.getText().toString();

        // The base program's selector position is what links the custom program to a program on
        // the machine.
        int position = getTDBaseProgram().selectorPosition;
        int options = selectedOtions;
        int dry = selectedDryLevel;
        int time = selectedTimeLevel;
        int rapido = selectedRapido;

        customProgram.setName(name);
        customProgram.setSelectorPosition(position);
        customProgram.setOptions(options);
        customProgram.setDryLevel(dry);
        customProgram.setTimeLevel(time);
        customProgram.setRapido(rapido);

        // The object returned by persistence replaces the field, and that returned instance is the
        // one sent back to the caller.
        customProgram = (NFCTDCustomProgram) Persistence.saveCustomNFCExtendedProgram(customProgram, this);

        Intent intent = new Intent();
        // A new program is returned under CREATED_PROGRAM; an edit uses EDITCREATED_PROGRAM.
        intent.putExtra("CREATED_PROGRAM", customProgram);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected String getCustomProgramName() {
        // Reads the name held by customProgram, which in edit mode comes from the program passed
        // in.
        return customProgram.getName();
    }

    @Override
    protected void updateProgram() {
        // Writes the same fields as saveProgram, except the name, then stores the program through
        // the update call.
        int position = getTDBaseProgram().selectorPosition;
        int options = selectedOtions;
        int dry = selectedDryLevel;
        int time = selectedTimeLevel;
        int rapido = selectedRapido;

        customProgram.setSelectorPosition(position);
        customProgram.setOptions(options);
        customProgram.setDryLevel(dry);
        customProgram.setTimeLevel(time);
        customProgram.setRapido(rapido);

        Persistence.updateCustomProgramExtended(customProgram, this);

        Intent intent = new Intent();
        // The caller receives the edited program under this key with RESULT_OK before the activity
        // closes.
        intent.putExtra("EDITCREATED_PROGRAM", customProgram);

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Domains are initialized per program in the mode step.
     */
    @Override
    protected void initDomains() {

    }

}
