/*
 * Runs a step-by-step form for building or editing a custom washer program. The user enters a
 * name, picks a base program from the washer's sorted list, then picks temperature, spin and soil
 * values from lists cut down to that program's limits. The result is saved or updated through
 * Persistence and returned to the caller in the result Intent. The field step drives everything:
 * updateView rebuilds the step headers and the parameter panel from it on every change. onCreate
 * must load the washer and value tables before onStart builds the UI, the program list and the
 * headers.
 */
package it.pelralix.core.nfc.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Picasso;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyWasherNFC;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.nfc.adapters.NFCProgramsAvailableAdapter;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;
import it.pelralix.core.nfc.customviews.NFCCreateProgramStepHeader;
import it.pelralix.core.nfc.customviews.NFCStepperView;
import it.pelralix.core.nfc.models.NFCCustomProgram;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;
import java.util.List;

public class CreateProgramActivity extends CandyCompactActivity implements NFCCreateProgramStepHeader.NFCCreateProgramStepHeaderDelegate, AdapterView.OnItemClickListener, NFCStepperView.NFCStepperViewDelegate, View.OnClickListener, CandyButtonWithIcon.CandyButtonDelegate {

    public static int CREATE_PROGRAM_ACTIVITY = 200;

    /**
     * STEP_PROGRAM to STEP_SOIL equal the indices of the four headers in views, and onTappedHeader
     * relies on this because it assigns views.indexOf(v) straight to step. STEP_NAME sits before
     * them and STEP_FINISH one past the last header.
     */
    protected static final int STEP_NAME = -1;
    protected static final int STEP_PROGRAM = 0;
    protected static final int STEP_TEMPERATURE = 1;
    protected static final int STEP_SPIN = 2;
    protected static final int STEP_SOIL = 3;
    protected static final int STEP_FINISH = 4;

    /**
     * Result extra that holds the program saved in create mode; EDITCREATED_PROGRAM is its
     * counterpart after an update, and PROGRAM_TO_EDIT is read from the incoming Intent to switch
     * to edit mode.
     */
    public static final String CREATED_PROGRAM = "CREATED_PROGRAM";
    public static final String EDITCREATED_PROGRAM = "EDITCREATED_PROGRAM";
    public static final String PROGRAM_TO_EDIT = "PROGRAM_TO_EDIT";

    protected Button buttonSave;
    protected Button buttonNameSelected;
    protected View mainContainer;
    protected View nameContainer;
    protected EditText inputName;
    protected CandyButtonWithIcon closeButton;
    private TextView txtTitle;
    protected LinearLayout sectionsContainer;
    protected LinearLayout incomingSectionsContainer;
    protected RelativeLayout paramContainer;

    protected ListView listPrograms;
    protected NFCPRogramsAdapter availableNFCProgramsAdapter;
    private NFCProgramsAvailableAdapter programsAdapter;
    protected NFCStepperView stepperView;
    protected Button nextButton;

    protected ArrayList<CandyProgram> machinePrograms;
    protected ArrayList<NFCCreateProgramStepHeader> views;

    /**
     * Limits of the chosen base program, set in onItemClick. They are compared with the value
     * codes, not with the labels, so maxTemp 3 means up to the "40" entry.
     */
    protected int minTemp;
    protected int minSpin;
    protected int minSoil;
    protected int maxTemp;
    protected int maxSpin;
    protected int maxSoil;
    /**
     * Index into the matching filtered array, or -1 while nothing is chosen; -1 keeps the next
     * button disabled.
     */
    int selectedTempIndex = -1;
    int selectedSoilIndex = -1;
    int selectedSpinIndex = -1;


    protected int step = STEP_NAME;

    /**
     * Backs the program list adapter, so a list position maps directly to an entry here; rebuilt
     * on every onStart.
     */
    ArrayList<NFCAvailablePrograms> allPrograms = new ArrayList<NFCAvailablePrograms>();

    protected ArrayList<NFCCustomProgramParameterContainer> model;

    /**
     * Each label array runs in parallel with its int array: the label at i shows the code at i.
     * The filtered pairs are the subsets that filterValue builds for the current base program.
     */
    private String[] filteredTemperature;
    protected String[] filteredSpins;
    private String[] filteredSoils;
    private int[] filteredValueTemperature;
    private int[] filteredValueSpins;
    private int[] filteredValueSoils;
    private String[] stringTemperatures;
    private int[] valueTemp;
    private String[] stringSpin;
    private int[] valueSpin;
    private String[] stringSoil;
    private int[] valueSoil;
    protected CandyWasherNFC nfcWasher;

    /**
     * Codes of the final choices, written into the custom program as decimal strings when it is
     * saved.
     */
    protected int selectedValueTemperature;
    protected int selectedValueSpin;
    protected int selectedValueSoil;
    protected String selectedName;
    protected NFCCustomProgram customProgram;
    protected NFCAvailablePrograms selectedNFCBaseProgram;
    protected boolean editMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_create_program);
        // The washer must be loaded first, because getMachinePrograms and initDomains both read
        // nfcWasher.
        nfcWasher = getWasherNFC();
        machinePrograms = getMachinePrograms();
        initDomains();
        initCustomModel();
    }

    protected void initCustomModel(){
        // A program passed under PROGRAM_TO_EDIT switches to edit mode, and saving then goes
        // through updateProgram. Otherwise an empty program is filled in and saved as new.
        if(getIntent() != null && getIntent().hasExtra(PROGRAM_TO_EDIT)){
            customProgram = (NFCCustomProgram) getIntent().getSerializableExtra(PROGRAM_TO_EDIT);
            editMode = true;
        }else{
            customProgram = new NFCCustomProgram();
            editMode = false;
        }
    }

    protected ArrayList<CandyProgram> getMachinePrograms(){
        return nfcWasher.getSortedProgram();
    }

    protected void initDomains(){
        String nfcNone = getString(R.string.NFC_PROGRAM_SOIL_LEVEL_NONE);
        String nfcLow = getString(R.string.NFC_PROGRAM_SOIL_LEVEL_LOW);
        String nfcMedium = getString(R.string.NFC_PROGRAM_SOIL_LEVEL_MEDIUM);
        String nfcHigh = getString(R.string.NFC_PROGRAM_SOIL_LEVEL_HIGH);
        // Temperature labels pair with codes 0 to 5 by position, for example "40" with code 3.
        stringTemperatures = new String[]{"0", "20", "30", "40", "60", "90"};
        valueTemp = new int[] {0, 1, 2, 3, 4, 5};
        // The spin table depends on the interface type: 5 entries for washers reported as 1D or
        // 2D, 14 otherwise, each with codes 0 upward by position.
        if(is1Dor2D(nfcWasher)){
            stringSpin = new String[]{"0", "400", "800", "1000", "MAX"};
            valueSpin = new int[] {0, 1, 2, 3, 4};
        }else{
            stringSpin = new String[]{"0", "400", "500", "600", "700", "800", "900", "1000", "1100", "1200", "1300", "1400", "1500", "MAX"};
            valueSpin = new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
        }
        stringSoil = new String[]{nfcNone, nfcLow, nfcMedium, nfcHigh};
        // The soil codes skip 3, so the fourth label has code 4. With minSoil 1 and maxSoil 2 only
        // the low and medium labels survive filtering.
        valueSoil = new int[] {0, 1, 2, 4};
    }

    /**
     * Case-insensitive substring test on interfaceType. A null washer or a null interfaceType also
     * counts as true, which selects the short spin table.
     */
    private boolean is1Dor2D(CandyWasherNFC nfcWasher) {
        if(nfcWasher!=null && nfcWasher.interfaceType!=null){
            String interfaceType = nfcWasher.interfaceType.toLowerCase();
            if(interfaceType.contains("1d")){
                return true;
            }
            if(interfaceType.contains("2d")){
                return true;
            }
            return false;
        }else{
            return true;
        }
    }

    protected CandyWasherNFC getWasherNFC(){
        return Utility.getSharedDataManager(this).getWasherNFC();
    }

    @Override
    protected void onStart() {
        // onStart runs again whenever the activity returns to the foreground, so this rebuilds the
        // views, model, program list and headers and restarts at STEP_PROGRAM. The selected
        // indices are not reset here.
        super.onStart();
        initUI();
        initModel();
        initAllPrograms();
        initBaseViews();
        step = STEP_PROGRAM;
        updateView();
        // In edit mode the stored name becomes the title and the name panel is hidden, so the flow
        // starts directly at program selection. getCustomProgramName must not return null here,
        // because trim() is called on it.
        if(editMode){
            String customProgramName = getCustomProgramName();
            CandyUIUtility.hideKeyboard(this);
            selectedName = customProgramName.trim();
            getSupportActionBar().setTitle(selectedName);
            nameContainer.setVisibility(View.GONE);
            mainContainer.setVisibility(View.VISIBLE);
            step = STEP_PROGRAM;
        }
    }

    protected String getCustomProgramName(){
        return customProgram.name;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow behaves like the system back action.
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initUI() {
        nameContainer = (View) findViewById(R.id.program_create_params_enter_name);
        // The close button is wired twice, as a CandyButtonWithIcon delegate (onTappedButton) and
        // as a click listener (onClick). Both paths end in finish().
        closeButton = (CandyButtonWithIcon) findViewById(R.id.program_create_close);
        closeButton.init(R.drawable.program_remove, "Close", this);
        closeButton.setOnClickListener(this);
        CandyUIUtility.setFontNFC(closeButton.getTextView(), this);

        txtTitle = (TextView) findViewById(R.id.program_create_params_enter_name_title);
        CandyUIUtility.setFontBoldNFC(txtTitle, this);

        inputName = (EditText) findViewById(R.id.program_create_params_enter_name_input);
        CandyUIUtility.setFontNFC(inputName, this);

        buttonNameSelected = (Button) findViewById(R.id.proram_create_select_name);
        buttonNameSelected.setOnClickListener(this);
        CandyUIUtility.setFontBoldNFC(buttonNameSelected, this);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mainContainer = (View) findViewById(R.id.program_create_params_container);
        sectionsContainer = (LinearLayout) findViewById(R.id.program_sections_container);
        incomingSectionsContainer = (LinearLayout) findViewById(R.id.program_sections_incoming_container);
        paramContainer = (RelativeLayout) findViewById(R.id.program_sections_parameter_container);
        buttonSave = (Button) findViewById(R.id.cell_create_program_save);
        buttonSave.setOnClickListener(this);
        CandyUIUtility.setFontBoldNFC(buttonSave, this);
    }

    private void initAllPrograms() {
        // onStart runs again after the activity returns to the foreground
        allPrograms.clear();
        for(CandyProgram washerProgram : machinePrograms){
            int selector = washerProgram.selectorPosition;
            // The auto-clean care program is never offered as a base for a custom program.
            if(washerProgram.name!=null && washerProgram.name.equals("NFC_CARE_AUTO_CLEAN")){
                continue;
            }
            // The icon resource is looked up by the lowercase program name; -1 marks a program
            // without a name.
            int drawable = washerProgram.name!=null ? CandyUIUtility.getResourceIdWithString(washerProgram.name.toLowerCase(), this , "").intValue() : -1;
            String title = CandyStringUtility.localizedPrograName(washerProgram.name , getApplicationContext());
            // Falls back to the raw program name or description when localization returns nothing.
            if(title == null || title.isEmpty())
                title = washerProgram.name;
            String descr = CandyStringUtility.localizedPrograName(washerProgram.description , getApplicationContext());
            if(descr == null || descr.isEmpty())
                descr = washerProgram.description;
            // Every machine program must be a CandyWasherProgram, or this cast throws
            // ClassCastException.
            NFCAvailablePrograms program = new NFCAvailablePrograms(selector, drawable, title, descr, (CandyWasherProgram) washerProgram);
            allPrograms.add(program);
        }
    }

    protected void initBaseViews(){
        // The headers show the numbers 1 to 4 but are stored at indices 0 to 3, which matches
        // STEP_PROGRAM to STEP_SOIL.
        NFCCreateProgramStepHeader program = new NFCCreateProgramStepHeader(getApplicationContext());
        program.init(1, getString(R.string.NFC_CREATE_PROGRAM_SELECT_PROGRAM),this);
        NFCCreateProgramStepHeader temp = new NFCCreateProgramStepHeader(getApplicationContext());
        temp.init(2, getString(R.string.NFC_CREATE_PROGRAM_SELECT_TEMPERATURE),this);
        NFCCreateProgramStepHeader spin = new NFCCreateProgramStepHeader(getApplicationContext());
        spin.init(3, getString(R.string.NFC_CREATE_PROGRAM_SELECT_SPIN),this);
        NFCCreateProgramStepHeader soil = new NFCCreateProgramStepHeader(getApplicationContext());
        soil.init(4, getString(R.string.NFC_CREATE_PROGRAM_SELECT_SOIL),this);
        views = new ArrayList <NFCCreateProgramStepHeader> ();
        views.add(program);
        views.add(temp);
        views.add(spin);
        views.add(soil);
    }

    protected void initModel() {
        model = new ArrayList <NFCCustomProgramParameterContainer>();
        // The container constructor does not store the type it is given, so the four entries
        // differ only by their position in model.
        NFCCustomProgramParameterContainer container1 = new NFCCustomProgramParameterContainer(NFCCustomProgramParameterContainer.PROGRAM);
        NFCCustomProgramParameterContainer container2 = new NFCCustomProgramParameterContainer(NFCCustomProgramParameterContainer.TEMPERATURE);
        NFCCustomProgramParameterContainer container3 = new NFCCustomProgramParameterContainer(NFCCustomProgramParameterContainer.SPIN);
        NFCCustomProgramParameterContainer container4 = new NFCCustomProgramParameterContainer(NFCCustomProgramParameterContainer.DIRT);
        model.add(container1);
        model.add(container2);
        model.add(container3);
        model.add(container4);
    }

    protected void updateView(){
        // Every redraw clears all three containers before adding views back. Headers for steps
        // reached so far go in sectionsContainer, and headers still to come go in
        // incomingSectionsContainer.
        sectionsContainer.removeAllViews();
        incomingSectionsContainer.removeAllViews();;
        paramContainer.removeAllViews();
        switch(step){
            case STEP_NAME :
                String name = getCustomProgramName();
                if(name != null && !name.isEmpty())
                    inputName.setText(name);
                break;
            case STEP_PROGRAM:
                putSection(getProgram(), step);
                putSectionIncoming(getTemperature(), step);
                putSectionIncoming(getSpin(), step);
                putSectionIncoming(getSoil(), step);
                // A new adapter and ListView are created on each visit to this step, and the list
                // fills the parameter panel (-1 is MATCH_PARENT).
                availableNFCProgramsAdapter = new NFCPRogramsAdapter(getApplicationContext(),R.layout.cell_create_program_available_programs, allPrograms);
                listPrograms = new ListView(getApplicationContext());
                listPrograms.setAdapter(availableNFCProgramsAdapter);
                paramContainer.addView(listPrograms, -1, -1);
                listPrograms.setOnItemClickListener(this);
                break;
            case STEP_TEMPERATURE:
                putSection(getProgram(), step);
                putSection(getTemperature(), step);
                putSectionIncoming(getSpin(), step);
                putSectionIncoming(getSoil(), step);
                // With attachToRoot true, inflate returns paramContainer itself, so the init
                // method searches the whole panel for the stepper and button.
                View viewTemp = getLayoutInflater().inflate(R.layout.cell_create_program_stepper_button, paramContainer, true);
                initParamForTemp(viewTemp);
                // minTemp is always 0, so this is true only when maxTemp is 0. The filtered list
                // is then just "0", index 0 is chosen, and clicking next records it and redraws at
                // STEP_SPIN, skipping the choice.
                if(minTemp==maxTemp){
                    selectedTempIndex = 0;
                    onStepSelected(selectedTempIndex);
                    nextButton.callOnClick();
                }
                break;
            case STEP_SPIN:
                putSection(getProgram(), step);
                putSection(getTemperature(), step);
                putSection(getSpin(), step);
                putSectionIncoming(getSoil(), step);
                View viewSpin = getLayoutInflater().inflate(R.layout.cell_create_program_stepper_button, paramContainer, true);
                initParamForSpin(viewSpin);
                // Same auto-skip for spin: when the limits are equal, the single value is chosen
                // and the flow moves on to STEP_SOIL.
                if(minSpin==maxSpin){
                    selectedSpinIndex = 0;
                    onStepSelected(selectedSpinIndex);
                    nextButton.callOnClick();
                }
                break;
            case STEP_SOIL:
                putSection(getProgram(), step);
                putSection(getTemperature(), step);
                putSection(getSpin(), step);
                putSection(getSoil(), step);
                View viewDirt = getLayoutInflater().inflate(R.layout.cell_create_program_stepper_button, paramContainer, true);
                initParamForSoil(viewDirt);
                // Same auto-skip for soil: the first filtered entry is taken and the flow goes
                // straight to STEP_FINISH.
                if(minSoil==maxSoil){
                    selectedSoilIndex = 0;
                    onStepSelected(selectedSoilIndex);
                    nextButton.callOnClick();
                }
                break;
            case STEP_FINISH:
                putSection(getProgram(), step);
                putSection(getTemperature(), step);
                putSection(getSpin(), step);
                putSection(getSoil(), step);
                // At the end all four headers are complete. Save replaces the parameter panel, and
                // onTappedHeader reverses both visibility changes.
                buttonSave.setVisibility(View.VISIBLE);
                paramContainer.setVisibility(View.GONE);
                break;
        }
    }

    protected void initParamForSoil(View vDirt) {
        // stepperView and nextButton are reassigned on each step, so onClick compares against the
        // button of the current step only.
        stepperView= (NFCStepperView) vDirt.findViewById(R.id.cell_create_program_stepper);
        stepperView.init(filteredSoils, selectedSoilIndex, this);
        nextButton = (Button) vDirt.findViewById(R.id.cell_create_program_stepper_button);
        nextButton.setOnClickListener(this);
        if(selectedSoilIndex==-1)
            nextButton.setEnabled(false);
    }

    protected void initParamForSpin(View vSpin) {
        stepperView= (NFCStepperView) vSpin.findViewById(R.id.cell_create_program_stepper);
        stepperView.init(filteredSpins, selectedSpinIndex, this);
        nextButton = (Button) vSpin.findViewById(R.id.cell_create_program_stepper_button);
        nextButton.setOnClickListener(this);
        if(selectedSpinIndex==-1)
            nextButton.setEnabled(false);
    }

    protected void initParamForTemp(View vTemp) {
        stepperView= (NFCStepperView) vTemp.findViewById(R.id.cell_create_program_stepper);
        stepperView.init(filteredTemperature, selectedTempIndex, this);
        nextButton = (Button) vTemp.findViewById(R.id.cell_create_program_stepper_button);
        nextButton.setOnClickListener(this);
        if(selectedTempIndex==-1)
            nextButton.setEnabled(false);
    }

    protected void putSectionIncoming(NFCCreateProgramStepHeader view, int position) {
        // Headers for later steps get reset() before being shown; completed headers are added
        // unchanged.
        view.reset();
        incomingSectionsContainer.addView(view);
    }

    protected void putSection(NFCCreateProgramStepHeader view, int position) {
        sectionsContainer.addView(view);
    }

    protected NFCCreateProgramStepHeader getProgram() {
        // Each getter refreshes its header against the current step before it is placed or given a
        // value.
        return views.get(0).updateStatus(step);
    }

    protected NFCCreateProgramStepHeader getTemperature() {
        return views.get(1).updateStatus(step);
    }

    protected NFCCreateProgramStepHeader getSpin() {
        return views.get(2).updateStatus(step);
    }

    protected NFCCreateProgramStepHeader getSoil() {
        return views.get(3).updateStatus(step);
    }

    @Override
    public void onTappedHeader(View v) {
        // A view not in views gives -1. Headers beyond the current step are ignored, so the user
        // can only go back or tap the current step.
        int position = views.indexOf(v);
        if(position>step)
            return;
        step = position;
        // Choices at or after the tapped step are cleared. For example, tapping spin (2) from
        // STEP_FINISH clears spin and soil but keeps temperature, while tapping soil (3) keeps all
        // three indices.
        if(step<STEP_TEMPERATURE){
            selectedTempIndex = -1;
            selectedSoilIndex = -1;
            selectedSpinIndex = -1;
        }else if(step<STEP_SPIN){
            selectedTempIndex = -1;
            selectedSoilIndex = -1;
            selectedSpinIndex = -1;
        }else if(step<STEP_SOIL){
            selectedSoilIndex = -1;
            selectedSpinIndex = -1;
        }
        buttonSave.setVisibility(View.GONE);
        paramContainer.setVisibility(View.VISIBLE);
        updateView();
    }

    @Override
    public void onItemClick(AdapterView <?> parent, View view, int position, long id) {
        // Only clicks on the current program list count, because a new list is built on each visit
        // to STEP_PROGRAM.
        if(parent == listPrograms){
            selectedNFCBaseProgram = availableNFCProgramsAdapter.getItem(position);
            getProgram().setValue(selectedNFCBaseProgram.title);

            // Temperature and spin always start at code 0, while the soil range comes from the
            // program. For example, maxTemp 3 leaves labels "0", "20", "30", "40".
            minTemp = 0;
            maxTemp = selectedNFCBaseProgram.washerProgram.maximumTemperature;
            minSpin = 0;
            maxSpin = selectedNFCBaseProgram.washerProgram.maximumSpinSpeed;
            minSoil = selectedNFCBaseProgram.washerProgram.minimumSoilLevel;
            maxSoil = selectedNFCBaseProgram.washerProgram.maximumSoilLevel;

            filterValue(minTemp, maxTemp, stringTemperatures, valueTemp, NFCCustomProgramParameterContainer.TEMPERATURE);
            filterValue(minSpin, maxSpin, stringSpin, valueSpin, NFCCustomProgramParameterContainer.SPIN);
            filterValue(minSoil, maxSoil, stringSoil, valueSoil, NFCCustomProgramParameterContainer.DIRT);

            // The value tables are filtered before step moves from STEP_PROGRAM to
            // STEP_TEMPERATURE, and the next screens read those filtered arrays.
            step++;
            updateView();
        }
    }

    /**
     * Keeps, in table order, every entry whose code lies in the inclusive range [lowBro, highBro].
     * With the 5-entry spin table and a range of 0 to 2 it gives "0", "400", "800". forType picks
     * which filtered pair is replaced; any other type leaves all pairs unchanged.
     */
    private void filterValue(int lowBro, int highBro, String[] stringDomain, int[] valueDomain, int forType) {
        ArrayList<String> filteredString = new ArrayList<>();
        ArrayList<Integer> filteredIntegers = new ArrayList<>();
        for (int i = 0; i<valueDomain.length; i++){
            int currentValue = valueDomain[i];
            String currentString = stringDomain[i];
            if(currentValue>=lowBro && currentValue<=highBro){
                filteredString.add(currentString);
                filteredIntegers.add(currentValue);
            }
        }
        switch (forType){
            case NFCCustomProgramParameterContainer.TEMPERATURE:
                filteredTemperature = getArrayListString(filteredString);
                filteredValueTemperature = getArrayListInt(filteredIntegers);
                break;
            case NFCCustomProgramParameterContainer.DIRT:
                filteredSoils = getArrayListString(filteredString);
                filteredValueSoils = getArrayListInt(filteredIntegers);
                break;
            case NFCCustomProgramParameterContainer.SPIN:
                filteredSpins = getArrayListString(filteredString);
                filteredValueSpins = getArrayListInt(filteredIntegers);
                break;
        }
    }

    /**
     * Unboxes each element; a null element would throw NullPointerException.
     */
    protected int[] getArrayListInt(ArrayList <Integer> arrayList) {
        int[] temp = new int[arrayList.size()];
        for (int i = 0; i < temp.length; i++) {
            temp[i] = arrayList.get(i);
        }
        return temp;
    }

    protected String[] getArrayListString( ArrayList <String> arrayList) {
        String[] temp = new String[arrayList.size()];
        for (int i = 0; i < temp.length; i++) {
            temp[i] = arrayList.get(i);
        }
        return temp;
    }

    @Override
    public void onStepSelected(int currentValue) {
        switch (step){
            case STEP_PROGRAM: break;
            case STEP_NAME: break;
            case STEP_TEMPERATURE:
                selectedTempIndex = currentValue;
                nextButton.setEnabled(true);
                break;
            case STEP_SPIN:
                selectedSpinIndex = currentValue;
                nextButton.setEnabled(true);
                break;
            case STEP_SOIL:
                selectedSoilIndex = currentValue;
                nextButton.setEnabled(true);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if(v==closeButton){
            finish();
        }
        else if(v==buttonNameSelected){
            // Blank or whitespace-only names are ignored and the name panel stays open.
            String name = inputName.getText().toString();
            if(name==null || name.trim().isEmpty())
                return;
            CandyUIUtility.hideKeyboard(this);
            selectedName = name.trim();
            getSupportActionBar().setTitle(selectedName);
            nameContainer.setVisibility(View.GONE);
            mainContainer.setVisibility(View.VISIBLE);
        }
        else if(v==nextButton){
            // The chosen index is turned into a label for the header and a code for saving. For
            // example, index 2 of "0", "20", "30", "40" shows "30°" and stores code 2.
            switch (step) {
                case STEP_PROGRAM:break;
                case STEP_TEMPERATURE:
                    String tempToDisplay = filteredTemperature[selectedTempIndex];
                    selectedValueTemperature = filteredValueTemperature[selectedTempIndex];
                    NFCCreateProgramStepHeader temp = getTemperature();
                    temp.setValue(tempToDisplay+"°");
                    break;
                case STEP_SPIN:
                    String spinToDisplay = filteredSpins[selectedSpinIndex];
                    selectedValueSpin = filteredValueSpins[selectedSpinIndex];
                    NFCCreateProgramStepHeader spin = getSpin();
                    spin.setValue(spinToDisplay);
                    break;
                case STEP_SOIL:
                    String soilToDisplay = filteredSoils[selectedSoilIndex];
                    selectedValueSoil = filteredValueSoils[selectedSoilIndex];
                    NFCCreateProgramStepHeader soil = getSoil();
                    soil.setValue(soilToDisplay);
                    break;
            }
            // The value is recorded first, then the step advances and the screen is rebuilt for
            // the next step.
            nextStep();
            updateView();
        }
        else if(v == buttonSave){
            // Edit mode updates the existing program; otherwise a new one is saved.
            if(editMode)
                updateProgram();
            else
                saveProgram();
        }
    }

    /**
     * Single increment of step, called by onClick between recording a value and redrawing.
     */
    protected void nextStep(){
        step++;
    }

    @Override
    public void onTappedButton(View v) {
        finish();
    }

    protected void saveProgram(){
        // The name is read again from the input field's raw text, and the codes are stored as
        // strings, for example code 3 becomes "3". The selector comes from the base program chosen
        // in this session.
        String name = inputName.getText().toString();
        String temperature =""+ selectedValueTemperature;
        String soil =""+ selectedValueSoil;
        String spin =""+ selectedValueSpin;
        customProgram.selector = selectedNFCBaseProgram.selector;
        customProgram.name = name;
        customProgram.temp = temperature;
        customProgram.soil = soil;
        customProgram.spin = spin;

        // The object returned by Persistence replaces the local one and is passed back under
        // CREATED_PROGRAM with RESULT_OK.
        customProgram = Persistence.saveMyNFCProgram(customProgram, this);
        Intent returnIntent = new Intent();
        returnIntent.putExtra(CREATED_PROGRAM, customProgram);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    protected void updateProgram(){
        // The name from the incoming program is kept. Because onStart always restarts at
        // STEP_PROGRAM, a base program has been picked in this session before save appears, so
        // selectedNFCBaseProgram is set here.
        String temperature =""+ selectedValueTemperature;
        String soil =""+ selectedValueSoil;
        String spin =""+ selectedValueSpin;
        customProgram.selector = selectedNFCBaseProgram.selector;
        customProgram.temp = temperature;
        customProgram.soil = soil;
        customProgram.spin = spin;

        customProgram = Persistence.updateMyNFCProgram(customProgram, this);
        Intent returnIntent = new Intent();
        returnIntent.putExtra(EDITCREATED_PROGRAM, customProgram);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Type codes TEMPERATURE, SPIN and DIRT select the filtered pair in filterValue. PROGRAM to
     * DIRT share their values with the matching step constants.
     */
    protected class NFCCustomProgramParameterContainer{

        public static final int PROGRAM = 0;
        public static final int TEMPERATURE = 1;
        public static final int SPIN = 2;
        public static final int DIRT = 3;
        public static final int DRY = 4;



        public static final int TIME_OF_SOAK = 14;
        public static final int TIME_OF_WASH = 15;
        public static final int TIME_OF_RINSE = 16;
        public static final int TIME_OF_SPIN = 17;

        public String label;

        public NFCCustomProgramParameterContainer(int type){
        }

        /**
         * A container counts as filled once its label is non-null.
         */
        public boolean hasValue() {
            return label != null;
        }
    }


    protected class NFCPRogramsAdapter extends ArrayAdapter<NFCAvailablePrograms>{

        public NFCPRogramsAdapter(Context context, int resource, List <NFCAvailablePrograms> objects) {
            super(context, resource, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Rows are recycled: a new row is inflated only when convertView is null, and its
            // holder is kept in the view tag so later binds skip the findViewById calls.
            if(convertView==null){
                convertView = getLayoutInflater().inflate(R.layout.cell_create_program_available_programs, parent, false);
                convertView.setTag(new ProgViewHolder(convertView));
            }
            ProgViewHolder holder = (ProgViewHolder) convertView.getTag();
            holder.init(getItem(position));
            return convertView;
        }

        private class ProgViewHolder {
            public ImageView icon;
            public TextView title;
            public TextView descr;

            public ProgViewHolder(View v) {
                icon = (ImageView) v.findViewById(R.id.cell_create_program_available_icon);
                title = (TextView)v.findViewById(R.id.cell_create_program_available_title);
                CandyUIUtility.setFontBoldNFC(title, CreateProgramActivity.this);
                descr = (TextView)v.findViewById(R.id.cell_create_program_available_description);
                CandyUIUtility.setFontNFC(descr, CreateProgramActivity.this);
            }

            public void init(NFCAvailablePrograms nfcProgram) {
                // The program icon is loaded by resource id; if building that request throws, the
                // generic program icon is loaded instead.
                try{
                    Picasso.with(CreateProgramActivity.this).load(nfcProgram.resource).noFade().into(icon);
                }catch (Exception e){
                    Picasso.with(CreateProgramActivity.this).load(R.drawable.program_icon).noFade().into(icon);
                }
                title.setText(nfcProgram.title);
                descr.setText(nfcProgram.descr);
            }
        }
    }

    /**
     * One row of the base program list. selector is copied into the custom program on save, and
     * washerProgram supplies the temperature, spin and soil limits.
     */
    public class NFCAvailablePrograms{
        public int selector;
        public int resource;
        public String title;
        public String descr;
        public CandyWasherProgram washerProgram;
        public NFCAvailablePrograms(int selector, int resource, String title, String descr, CandyWasherProgram washerProgram) {
            this.selector = selector;
            this.resource = resource;
            this.title = title;
            this.descr = descr;
            this.washerProgram = washerProgram;
        }
    }

}
