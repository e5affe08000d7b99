/*
 * Adds a dry step to the custom-program wizard inherited from CreateProgramActivity. onCreate
 * loads the dishwasher from the shared data manager, keeps only its wash programs, then sets up
 * the domains and the program being created or edited. Picking a program from the list looks up a
 * matching dry program through its dry selector position. nextStep then inserts the dry step after
 * the soil step only when such a match exists. saveProgram copies the chosen values into the
 * custom program, persists it and returns it to the caller as an activity result.
 */
package it.pelralix.core.nfc.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyNFCDishWasher;
import it.pelralix.core.models.appliances.CandyWasherDryerNFC;
import it.pelralix.core.models.appliances.CandyWasherNFC;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherDryerProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.nfc.customviews.NFCCreateProgramStepHeader;
import it.pelralix.core.nfc.models.NFCDWCustomProgram;
import it.pelralix.core.nfc.models.NFCWDCustomProgram;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;

public class CreateProgramDWActivity extends CreateProgramActivity {

    /**
     * The dry step is numbered 5, outside the base sequence. It is reached only through the
     * routing in nextStep, which places it between soil (3) and the summary (4).
     */
    private static final int STEP_DRY = 5;

    private ArrayList<CandyProgram> dryProgram;

    /**
     * Holds the dry program matched to the selected wash program, or null if none matches. A null
     * value skips the dry step and hides its header.
     */
    private CandyWasherProgram compatibleDry;

    private CandyNFCDishWasher dishwasher;

    private CheckBox dryCheck;
    /**
     * Holds the selector position of compatibleDry, or 0 when there is none. saveProgram writes it
     * into the dry field.
     */
    private int selectedValueDry;
    private Spinner drySpinner;

    // ############### data
    private int selectedDryIndex;
    private String[] stringDry;
    private int[] valueDry;
    private String[] filteredDry;
    private int[] filteredDryValue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nfc_create_program);

        // The dishwasher must be assigned before getMachinePrograms runs, because that method
        // reads it.
        dishwasher = Utility.getSharedDataManager(this).getDishWasherNFC();
        machinePrograms = getMachinePrograms();

        initDomains();
        initCustomModel();
    }

    @Override
    protected void initCustomModel() {
        // When the intent carries PROGRAM_TO_EDIT, that program is edited in place. Otherwise a
        // new empty one is started.
        if (getIntent() != null && getIntent().hasExtra("PROGRAM_TO_EDIT")) {
            customProgram = (NFCDWCustomProgram) getIntent().getSerializableExtra("PROGRAM_TO_EDIT");
            editMode = true;
        } else {
            customProgram = new NFCDWCustomProgram();
            editMode = false;
        }
    }

    /**
     * Returns only the programs whose isWash is true, keeping their sorted order. Programs that
     * are not CandyWasherDryerProgram instances are dropped entirely.
     */
    protected ArrayList<CandyProgram> getMachinePrograms() {
        ArrayList<CandyProgram> base = dishwasher.getSortedPrograms();
        ArrayList<CandyProgram> wash = new ArrayList<CandyProgram>();
        ArrayList<CandyProgram> dry = new ArrayList<CandyProgram>();

        for (CandyProgram p : base) {
            if (p instanceof CandyWasherDryerProgram) {
                CandyWasherDryerProgram wp = (CandyWasherDryerProgram) p;
                if (wp.isWash()) {
                    wash.add(p);
                } else {
                    dry.add(p);
                }
            }
        }

        return wash;
    }


    protected CandyWasherNFC getWasherNFC() {
        return Utility.getSharedDataManager(this).getWasherDryerNFC();
    }

    @Override
    protected void initBaseViews() {
        super.initBaseViews();
        // SELECT DRY
        NFCCreateProgramStepHeader selectWash = new NFCCreateProgramStepHeader(getApplicationContext());
        // The header is numbered STEP_DRY + 1, so it shows 6. getDry later retrieves the header
        // stored at index 4 of views.
        selectWash.init(STEP_DRY + 1, getString(R.string.NFC_CREATE_PROGRAM_SELECT_DRY), this);
        views.add(selectWash);
    }


    @Override
    protected void initModel() {
        super.initModel();
        // Dry
        NFCCustomProgramParameterContainer dryc = new NFCCustomProgramParameterContainer(3);
        model.add(dryc);
    }

    @Override
    protected void nextStep() {
        // With compatibleDry set, step 3 leads to 5; without it, step 3 goes straight to the
        // summary at 4. All other steps are handled by the base class.
        if (step == 3) {
            if (compatibleDry != null) {
                step = STEP_DRY;
                return;
            } else {
                step = 4;
                return;
            }
        }
        if (step == STEP_DRY) {
            step = 4;
            return;
        }
        super.nextStep();
    }

    @Override
    protected void updateView() {
        // All three containers are emptied on every redraw, so sections and parameter controls are
        // never added twice.
        sectionsContainer.removeAllViews();
        incomingSectionsContainer.removeAllViews();
        paramContainer.removeAllViews();
        // In each case, finished steps are added with putSection and later ones with
        // putSectionIncoming. The current step's control goes into paramContainer.
        switch (step) {

            case -1:
                if (customProgram.name != null && !customProgram.name.isEmpty()) {
                    inputName.setText(customProgram.name);
                }
                break;
            case 0:
                putSection(getProgram(), 0);
                putSectionIncoming(getTemperature(), 0);
                putSectionIncoming(getSpin(), 0);
                putSectionIncoming(getSoil(), 0);
                putSectionIncoming(getDry(), 0);

                availableNFCProgramsAdapter = new NFCPRogramsAdapter(getApplicationContext(), R.layout.cell_create_program_available_programs, allPrograms);

                listPrograms = new ListView(getApplicationContext());
                listPrograms.setAdapter(availableNFCProgramsAdapter);

                paramContainer.addView(listPrograms, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

                listPrograms.setOnItemClickListener(this);
                break;
            case 1:
                putSection(getProgram(), 0);
                putSection(getTemperature(), 0);
                putSectionIncoming(getSpin(), 0);
                putSectionIncoming(getSoil(), 0);
                putSectionIncoming(getDry(), 0);
                View cutton = getLayoutInflater().inflate(R.layout.cell_create_program_stepper_button, paramContainer, true);
                initParamForTemp(cutton);
                // autoavanzamento
                if (minTemp == maxTemp) {
                    selectedTempIndex = 0;
                    onStepSelected(selectedTempIndex);
                    nextButton.callOnClick();
                }
                break;
            case 2:
                putSection(getProgram(), 0);
                putSection(getTemperature(), 0);
                putSection(getSpin(), 0);
                putSectionIncoming(getSoil(), 0);
                putSectionIncoming(getDry(), 0);
                View spinbutton = getLayoutInflater().inflate(R.layout.cell_create_program_stepper_button, paramContainer, true);
                initParamForSpin(spinbutton);
                // autoavanzamento
                if (minSpin == maxSpin) {
                    selectedSpinIndex = 0;
                    onStepSelected(selectedSpinIndex);
                    nextButton.callOnClick();
                }
                break;
            case 3:
                putSection(getProgram(), 0);
                putSection(getTemperature(), 0);
                putSection(getSpin(), 0);
                putSection(getSoil(), 0);
                putSectionIncoming(getDry(), 0);
                View but = getLayoutInflater().inflate(R.layout.cell_create_program_stepper_button, paramContainer, true);
                initParamForSoil(but);
                // autoavanzamento
                if (minSoil == maxSoil) {
                    selectedSoilIndex = 0;
                    onStepSelected(selectedSoilIndex);
                    nextButton.callOnClick();
                }
                break;
            case STEP_DRY:
                putSection(getProgram(), 0);
                putSection(getTemperature(), 0);
                putSection(getSpin(), 0);
                putSection(getSoil(), 0);
                putSection(getDry(), 0);
                // The dry step uses a checkbox layout instead of the stepper used by the other
                // steps.
                View chb = getLayoutInflater().inflate(R.layout.cell_create_program_checks_button, paramContainer, true);
                initParamForDry(chb);
                break;

            case 4:
                putSection(getProgram(), 0);
                putSection(getTemperature(), 0);
                putSection(getSpin(), 0);
                putSection(getSoil(), 0);
                putSection(getDry(), 0);


                // The summary step shows the save button and hides the parameter area.
                buttonSave.setVisibility(View.VISIBLE);
                paramContainer.setVisibility(View.GONE);
                break;
        }
    }

    private NFCCreateProgramStepHeader getDry() {
        // Visibility is reset on every call, so the dry header appears only while a compatible dry
        // program exists.
        NFCCreateProgramStepHeader h = views.get(4).updateStatus(step);
        if (compatibleDry == null) {
            h.setVisibility(View.GONE);
        } else {
            h.setVisibility(View.VISIBLE);
        }
        return h;
    }

    private void initParamForDry(View chb) {
        dryCheck = (CheckBox) chb.findViewById(R.id.cell_create_program_checker_check);
        if (compatibleDry != null) {
            String driName = compatibleDry.name;
            dryCheck.setText(driName);
        } else {

            // INVISIBLE rather than GONE keeps the checkbox's space in the layout.
            dryCheck.setVisibility(View.INVISIBLE);

        }
        // nextButton is rebound to this layout's button so that onClick can recognise it on the
        // dry step.
        nextButton = (Button) chb.findViewById(R.id.cell_create_program_stepper_button);
        nextButton.setOnClickListener(this);

    }


    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position,
                            long id) {

        super.onItemClick(adapter, view, position, id);

        // tra quelle  selezionate devo trovare i match per i parametri
        CandyProgram cand = machinePrograms.get(position + 1);
        filterDry(cand);

    }

    private void filterDry(CandyProgram wash) {


        // A selector of 0 means there is no dry position or it could not be parsed, so no dry
        // program is matched.
        int sel = selectorCompatibleDry(wash);

        if (sel > 0) {
            CandyWasherDryerNFC wdn = (CandyWasherDryerNFC) nfcWasher;
            // The dry program is looked up on the washer-dryer by its selector number.
            CandyWasherProgram drii = wdn.getProgramWithSelector(sel);
            compatibleDry = drii;
        } else {
            compatibleDry = null;
        }

    }

    /**
     * Parses selectorPositionDry into an int. For example, "12" gives 12, while null or a
     * non-numeric string gives 0.
     */
    private int selectorCompatibleDry(CandyProgram wash) {
        CandyWasherDryerProgram wdp = (CandyWasherDryerProgram) wash;
        if (wdp.selectorPositionDry != null) {
            try {
                return Integer.parseInt(wdp.selectorPositionDry);
            } catch (Exception e) {
                return 0;

            }
        }
        return 0;
    }


    @Override
    public void onClick(View v) {


        // Only the next button on the dry step is handled here. Every other click goes to the base
        // class.
        if (v == nextButton) {
            if (step == STEP_DRY) {
                // creare dry programm data
                String dr = compatibleDry != null ? compatibleDry.name : "";
                selectedValueDry = compatibleDry != null ? compatibleDry.selectorPosition : 0;

                NFCCreateProgramStepHeader dryD = getDry();
                dryD.setValue(dr);

                // The step is advanced before the redraw, so updateView renders the step that
                // follows.
                nextStep();
                updateView();

                return;
            }
        }
        super.onClick(v);


    }

    @Override
    protected void saveProgram() {
        String name = inputName.getText().toString();
        // Temperature, soil and spin are stored as strings, while the dry selector stays an int.
        String temp = selectedValueTemperature + "";
        String soil = selectedValueSoil + "";
        String spin = selectedValueSpin + "";
        int dryp = selectedValueDry;


        customProgram.selector = selectedNFCBaseProgram.selector;
        customProgram.name = name;
        customProgram.temp = temp;
        customProgram.soil = soil;
        customProgram.spin = spin;
        ((NFCWDCustomProgram) customProgram).dry = dryp;




        // The object returned by persistence replaces customProgram, and that object is the one
        // returned to the caller as CREATED_PROGRAM.
        customProgram = Persistence.saveMyNFCWDProgram(customProgram, this);

        Intent resultIntent = new Intent();
        resultIntent.putExtra("CREATED_PROGRAM", customProgram);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();




    }

}
