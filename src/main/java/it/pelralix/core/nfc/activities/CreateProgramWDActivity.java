/*
 * Runs the washer-dryer version of the custom-program wizard, adding an optional drying step to
 * the inherited program, temperature, spin and soil steps. Tapping a wash program looks up a
 * matching drying program from that program's dry selector and stores it in compatibleDry. That
 * field decides whether the dry header is shown and whether step 3 goes to STEP_DRY or straight to
 * the summary step 4. The dry choice is kept in selectedValueDry and written, with the other
 * selected values, to an NFCWDCustomProgram that is saved or updated and returned to the caller as
 * the activity result.
 */
package it.pelralix.core.nfc.activities;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyWasherDryerNFC;
import it.pelralix.core.models.appliances.CandyWasherNFC;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherDryerProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.nfc.customviews.NFCCreateProgramStepHeader;
import it.pelralix.core.nfc.models.NFCWDCustomProgram;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;

public class CreateProgramWDActivity extends CreateProgramActivity {
    /**
     * Drying programs split off by getMachinePrograms; in the shown code only the forced-demo
     * branch of filterDry reads it.
     */
    private ArrayList<CandyProgram> dryProgram;
    private String[] stringDry;
    private int[] valueDry;

    private CheckBox dryCheck;
    /**
     * Drying program matching the chosen wash program, or null when there is none; set by
     * filterDry and read by nextStep, getDry, initParamForDry and onClick.
     */
    private CandyWasherProgram compatibleDry;

    private Spinner drySpinner;
    private int selectedDryIndex;

    private String [] filteredDry;
    private int [] filteredDryValue;

    /**
     * Selector position of the chosen drying program, or 0 when drying is not checked; saved as
     * the program's dry value.
     */
    private int selectedValueDry;

    /**
     * The dry step's number is higher than the summary step 4, but the step is visited between
     * steps 3 and 4, so nextStep routes it by hand.
     */
    private final static int STEP_DRY = 5;

    @Override
    protected void initCustomModel() {
        // Edit mode starts when the caller passes a program to edit; that extra must be an
        // NFCWDCustomProgram or the cast throws.
        if(getIntent()!=null && getIntent().hasExtra("PROGRAM_TO_EDIT")) {
            customProgram = (NFCWDCustomProgram) getIntent().getSerializableExtra("PROGRAM_TO_EDIT");
            editMode = true;
        }
        else {
            customProgram = new NFCWDCustomProgram();
            editMode = false;
        }
    }

    @Override
    protected ArrayList<CandyProgram> getMachinePrograms() {
        ArrayList<CandyProgram> list = new ArrayList<>();
        ArrayList<CandyProgram> listDry = new ArrayList<>();

        ArrayList<CandyProgram> mixedWasherDryer = ((CandyWasherNFC)nfcWasher).getSortedPrograms();

        // Only CandyWasherDryerProgram entries are kept: drying ones go to listDry, the rest form
        // the returned wash list, and any other program type is dropped.
        for(CandyProgram program : mixedWasherDryer) {

            if(program instanceof CandyWasherDryerProgram) {

                CandyWasherDryerProgram wdprogram = (CandyWasherDryerProgram) program;

                if(wdprogram.isDry()) {

                    listDry.add(program);
                }
                else {
                    list.add(program);
                }
            }
        }

        // The dry list is stored as a side effect instead of being returned, so dryProgram is
        // filled only after this method has run.
        dryProgram = listDry;

        return list;
    }

    protected CandyWasherNFC getWasherNFC() {
        return Utility.getSharedDataManager(CreateProgramWDActivity.this).getWasherDryerNFC();
    }


    protected void initBaseViews() {
        super.initBaseViews();

        // getDry later reads views.get(4) and expects this appended header at that index.
        NFCCreateProgramStepHeader dry = new NFCCreateProgramStepHeader(this.getApplicationContext());
        dry.init(6, this.getString(R.string.NFC_CREATE_PROGRAM_SELECT_DRY), this);
        views.add(dry);
    }

    protected void initModel() {
        super.initModel();

        NFCCustomProgramParameterContainer dry = new NFCCustomProgramParameterContainer(3);
        model.add(dry);
    }

    @Override
    protected void nextStep() {

        // Example: with compatibleDry null the path is 3 -> 4; with a drying program it is 3 -> 5
        // -> 4. Every other step uses the inherited order.
        if(step == 3) {

            if(compatibleDry != null) {

                step = STEP_DRY;
            }
            else {
                step = 4;
            }
        }
        else if(step == STEP_DRY) {
            step = 4;
        }
        else {
            super.nextStep();
        }
    }

    @Override
    protected void updateView() {
        // Each step rebuilds the header rows and the parameter area from scratch, so all three
        // containers are cleared first.
        sectionsContainer.removeAllViews();
        incomingSectionsContainer.removeAllViews();
        paramContainer.removeAllViews();

        switch(step) {
            case -1:
                if(customProgram.name != null && !customProgram.name.isEmpty()) {
                    inputName.setText(customProgram.name);
                }

                break;
            case 0:

                // Headers up to the current step go through putSection and later ones through
                // putSectionIncoming; the dry header is added at every step and hides itself when
                // there is no drying program.
                putSection(getProgram(), 0);
                putSectionIncoming(getTemperature(), 0);
                putSectionIncoming(getSpin(),0);
                putSectionIncoming(getSoil(),0);
                putSectionIncoming(getDry(),0);

                // Step 0 lists allPrograms, and a tap reaches onItemClick, which also resolves the
                // drying program.
                availableNFCProgramsAdapter = new NFCPRogramsAdapter(getApplicationContext(), R.layout.cell_create_program_available_programs, allPrograms);
                listPrograms = new ListView(this.getApplicationContext());
                listPrograms.setAdapter(availableNFCProgramsAdapter);
                paramContainer.addView(listPrograms, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                listPrograms.setOnItemClickListener(this);

                break;
            case 1:

                putSection(getProgram(), 0);
                putSection(getTemperature(), 0);
                putSectionIncoming(getSpin(),0);
                putSectionIncoming(getSoil(),0);
                putSectionIncoming(getDry(),0);

                View buttonViewT = (View) getLayoutInflater().inflate(R.layout.cell_create_program_stepper_button, paramContainer, true);

                initParamForTemp(buttonViewT);
                // When only one temperature is possible, index 0 is chosen and the next button is
                // clicked in code, so the user never sees the step; spin and soil below do the
                // same.
                if(minTemp==maxTemp)
                {
                    selectedTempIndex=0;
                    onStepSelected(selectedTempIndex);
                    nextButton.callOnClick();
                }
                break;

            case 2:

                putSection(getProgram(), 0);
                putSection(getTemperature(), 0);
                putSection(getSpin(),0);
                putSectionIncoming(getSoil(),0);
                putSectionIncoming(getDry(),0);

                View buttonViewS = (View) getLayoutInflater().inflate(R.layout.cell_create_program_stepper_button, paramContainer, true);

                initParamForSpin(buttonViewS);
                if(minSpin==maxSpin)
                {
                    selectedSpinIndex=0;
                    onStepSelected(selectedSpinIndex);
                    nextButton.callOnClick();
                }
                break;

            case 3:

                putSection(getProgram(), 0);
                putSection(getTemperature(), 0);
                putSection(getSpin(),0);
                putSection(getSoil(),0);
                putSectionIncoming(getDry(),0);

                View buttonViewSo = (View)getLayoutInflater().inflate(R.layout.cell_create_program_stepper_button, paramContainer, true);

                initParamForSoil(buttonViewSo);

                if(minSoil==maxSoil)
                {
                    selectedSoilIndex=0;
                    onStepSelected(selectedSoilIndex);
                    nextButton.callOnClick();
                }


                break;

            case 4:

                putSection(getProgram(), 0);
                putSection(getTemperature(), 0);
                putSection(getSpin(),0);
                putSection(getSoil(),0);
                putSection(getDry(),0);

                // just show the save button before starting
                buttonSave.setVisibility(View.VISIBLE);

                // The summary step has no parameter input, only the save button.
                paramContainer.setVisibility(View.GONE);

                break;

            case STEP_DRY: {

                putSection(getProgram(), 0);
                putSection(getTemperature(), 0);
                putSection(getSpin(), 0);
                putSection(getSoil(), 0);
                putSection(getDry(), 0);

                // The dry step uses a checkbox layout instead of the stepper layout, and
                // initParamForDry rebinds nextButton to the button inside it.
                View buttonViewDry = (View) getLayoutInflater().inflate(R.layout.cell_create_program_checks_button, paramContainer, true);

                initParamForDry(buttonViewDry);
            }
        }
    }

    private NFCCreateProgramStepHeader getDry() {
        // The header status is refreshed for the current step before its visibility is set from
        // compatibleDry.
        NFCCreateProgramStepHeader section = views.get(4).updateStatus(step);

        if(compatibleDry == null)
        {
            section.setVisibility(View.GONE);
        }
        else {
            section.setVisibility(View.VISIBLE);
        }

        return section;
    }

    private void initParamForDry(View buttonView) {

        dryCheck =  (CheckBox) buttonView.findViewById(R.id.cell_create_program_checker_check);

        // With no drying program the checkbox is hidden, and onClick then stores 0 whether or not
        // the box is checked.
        if(compatibleDry != null) {

            String dryTemp = CandyStringUtility.localizedPrograName(compatibleDry.name, this);
            dryCheck.setText(dryTemp);

        }
        else {
            dryCheck.setVisibility(View.INVISIBLE);
        }

        nextButton = (Button) buttonView.findViewById(R.id.cell_create_program_stepper_button);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        super.onItemClick(adapterView, view, position, l);

        // The drying lookup runs after the inherited handling and uses the machinePrograms entry
        // one past the tapped position.
        filterDry(machinePrograms.get(position+1));

    }


    private void filterDry(CandyProgram washSelected) {

        // A positive selector looks the drying program up on the appliance. A selector of 0 in
        // forced demo takes the first drying program, and any other value clears it. If the demo
        // list is empty, compatibleDry keeps its earlier value.
        int compatibleDrySelector = selectorCompatibleDry(washSelected);



        if( compatibleDrySelector == 0 && CandyApplication.forceDemo) {

            if(dryProgram != null && dryProgram.size() > 0) {

                compatibleDry = (CandyWasherProgram) dryProgram.get(0);
            }
        }
        else if(compatibleDrySelector > 0) {

            compatibleDry = ((CandyWasherDryerNFC)nfcWasher).getProgramWithSelector(compatibleDrySelector);
        }
        else {
            compatibleDry = null;
        }
    }

    private int selectorCompatibleDry(CandyProgram washSelected) {

        int compatibilitySelectorDry = 0;

        // The cast throws ClassCastException for any program that is not a
        // CandyWasherDryerProgram.
        CandyWasherDryerProgram washerProgram = (CandyWasherDryerProgram) washSelected;

        if(washerProgram.selectorPositionDry != null) {

            // Example: "12" gives 12, while null or a non-numeric string gives 0, which means no
            // drying program unless forced demo applies.
            try {
                compatibilitySelectorDry = Integer.parseInt(washerProgram.selectorPositionDry);
            }
            catch(Exception exc) {
                // not a number: no compatible dry program
            }
        }

        return compatibilitySelectorDry;
    }


    @Override
    public void onClick(View view) {

        if(view == nextButton) {

            // Only the next button on the dry step is handled here; every other click goes to the
            // inherited handler.
            if(step == STEP_DRY) {

                String dry = "";

                // If checked, the header shows the localized drying program name and its selector
                // position is stored. If unchecked, the header gets an empty string and 0 is
                // stored.
                if(dryCheck != null && dryCheck.isChecked()) {

                    if(compatibleDry != null) {
                        dry = CandyStringUtility.localizedPrograName(compatibleDry.name, this);
                    }

                    selectedValueDry = 0;

                    if(compatibleDry != null) {
                        selectedValueDry = compatibleDry.selectorPosition;
                    }

                }
                else {
                    selectedValueDry = 0;
                }

                getDry().setValue(dry);

                // nextStep moves from STEP_DRY to 4, and the summary is then drawn.
                nextStep();
                updateView();
            }
            else {
                super.onClick(view);
            }
        }
        else {
            super.onClick(view);
        }
    }


    protected void saveProgram() {

        // Temperature, soil and spin are stored as decimal strings of their selected values, while
        // dry stays an int. The selector comes from the base program picked at step 0.
        String name = inputName.getText().toString();
        String temperature =  selectedValueTemperature+"";
        String soil =  selectedValueSoil+"";
        String spin =  selectedValueSpin+"";
        int dry = selectedValueDry;

        customProgram.selector = selectedNFCBaseProgram.selector;
        customProgram.name = name;
        customProgram.temp = temperature;
        customProgram.soil = soil;
        customProgram.spin = spin;

        ((NFCWDCustomProgram)customProgram).dry = dry;
        // The persisted program replaces the in-memory one before it is returned under
        // CREATED_PROGRAM.
        customProgram = Persistence.saveMyNFCWDProgram(customProgram, this);

        Intent i = new Intent();
        i.putExtra("CREATED_PROGRAM",  customProgram);
        setResult(RESULT_OK, i);

        finish();
    }


    @Override
    protected void updateProgram() {

        // Works like saveProgram, except the name is left unchanged and the result is returned
        // under EDITCREATED_PROGRAM.
        String temperature =  selectedValueTemperature+"";
        String soil =  selectedValueSoil+"";
        String spin =  selectedValueSpin+"";
        int dry = selectedValueDry;


        customProgram.selector = selectedNFCBaseProgram.selector;

        customProgram.temp = temperature;
        customProgram.soil = soil;
        customProgram.spin = spin;

        ((NFCWDCustomProgram)customProgram).dry = dry;

        customProgram = Persistence.updateMyWDNFCProgram(customProgram, this);

        Intent i = new Intent();
        i.putExtra("EDITCREATED_PROGRAM", customProgram);
        setResult(RESULT_OK, i);

        finish();
    }

}
