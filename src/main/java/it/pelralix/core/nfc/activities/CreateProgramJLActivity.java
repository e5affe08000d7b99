/*
 * Drives a step-by-step wizard for building a custom washer program: the user picks a built-in
 * program from a list, then chooses soak and wash times with spinners and rinse and spin values
 * with stepper views, and finally saves. The integer field step selects what updateView draws, and
 * each list pick or next-button press records the choice in a header and an index field,
 * increments step and redraws. Spinner and stepper selections both arrive in onStepSelected, which
 * stores the index according to the current step. On save, the stored indices are written into the
 * custom program, which is persisted as new or as an update depending on whether an edit extra was
 * supplied and then returned as the activity result.
 */
package it.pelralix.core.nfc.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyWasherNFC;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherFATProgram;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;
import it.pelralix.core.nfc.customviews.NFCCreateProgramStepHeader;
import it.pelralix.core.nfc.customviews.NFCStepperView;
import it.pelralix.core.nfc.models.NFCJLCustomProgram;
import it.pelralix.core.persistence.Persistence;

import java.util.ArrayList;

/**
 * The wizard reuses the base activity's containers, buttons and lists, and it implements the
 * header, list, stepper, click and icon-button callbacks itself, so every user action comes back
 * into this class.
 */
public class CreateProgramJLActivity
    extends CreateProgramActivity
    implements NFCCreateProgramStepHeader.NFCCreateProgramStepHeaderDelegate,
    AdapterView.OnItemClickListener,
    NFCStepperView.NFCStepperViewDelegate,
    View.OnClickListener,
    CandyButtonWithIcon.CandyButtonDelegate {
    /**
     * These values double as wizard step numbers: updateView, onStepSelected and onClick switch on
     * this.step against them, so they must stay 1 to 4 and sit between STEP_PROGRAM and
     * STEP_FINISH.
     */
    private static final int TIME_OF_SOAK  = 1;
    private static final int TIME_OF_WASH  = 2;
    private static final int TIME_OF_RINSE = 3;
    private static final int TIME_OF_SPIN  = 4;

    /**
     * Steps run in increasing order, with STEP_PROGRAM at 0 and STEP_FINISH at 5, because every
     * forward move is a plain this.step++.
     */
    private static final int STEP_PROGRAM = 0;
    private static final int STEP_NAME = -1;
    private static final int STEP_FINISH = 5;

    /**
     * Choice lists shown to the user, one per time step, filled by initDomains.
     */
    private String[] stringTimeOfSoak;
    private String[] stringTimeOfWash;
    private String[] stringTimeOfRinse;
    private String[] stringTimeOfSpin;

    /**
     * The index chosen in each list, or -1 while nothing has been chosen. The -1 value keeps the
     * next button disabled when its step is built.
     */
    int selectedTimeOfSoakIndex = -1;
    int selectedTimeOfWashIndex = -1;
    int selectedTimeOfRinseIndex = -1;
    int selectedTimeOfSpinIndex = -1;

    /**
     * The confirmed index for each step, copied from the matching index field when the next button
     * is pressed.
     */
    private int selectedTimeOfSoak;
    private int selectedTimeOfWash;
    private int selectedTimeOfRinse;
    private int selectedTimeOfSpin;

    /**
     * True when the activity was started with a program to edit, which routes the save button to
     * updateProgram instead of saveProgram.
     */
    private boolean editMode;
    /**
     * These hold the input widget of the step being shown and are rebound every time a step's
     * layout is inflated.
     */
    private Spinner spinnerView;
    private NFCStepperView stepperView;

    @Override
    protected ArrayList<CandyProgram> getMachinePrograms()
    {
        return this.nfcWasher.getSortedProgram();
    }

    @Override
    protected CandyWasherNFC getWasherNFC()
    {
        // The washer comes from the shared data manager; getMachinePrograms reads its sorted
        // program list through the nfcWasher field.
        return Utility.getSharedDataManager(this).getWasherNFCFAT();
    }

    @Override
    protected void initCustomModel()
    {

        // The presence of the PROGRAM_TO_EDIT extra alone chooses edit mode. The extra must hold
        // an NFCJLCustomProgram, or the cast throws.
        if(this.getIntent() != null && this.getIntent().hasExtra("PROGRAM_TO_EDIT"))
        {
            this.customProgram = (NFCJLCustomProgram)this.getIntent().getSerializableExtra("PROGRAM_TO_EDIT");
            this.editMode = true;
        }
        else
        {
            this.customProgram = new NFCJLCustomProgram();
            this.editMode = false;
        }
    }

    @Override
    protected void initDomains()
    {
        // For soak, wash and spin, the position equals the number shown, so index 7 displays "7".
        // Rinse differs: index 2 displays "1+" and index 6 displays "3+", so the stored index is
        // not the displayed label.
        this.stringTimeOfSoak = new String[] {"0","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21"};
        this.stringTimeOfWash = new String[] {"0","1","2","3","4","5","6","7","8","9","10","11","12","13","14","15","16"};
        this.stringTimeOfRinse = new String[] {"0","1","1+","2","2+","3","3+"};
        this.stringTimeOfSpin = new String[] {"0","1","2","3","4","5"};
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
            {
                this.onBackPressed();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initBaseViews()
    {

        // Headers are numbered 1 to 5 in wizard order, and the getters below fetch them by list
        // position 0 to 4, so this order must match those indices.
        NFCCreateProgramStepHeader builtInPrograms = new NFCCreateProgramStepHeader(getApplicationContext());
        builtInPrograms.init(1, getString(R.string.NFC_FAT_PROGRAMS_CUSTOM_SELECT), this);

        NFCCreateProgramStepHeader timeOfSoak = new NFCCreateProgramStepHeader(getApplicationContext());
        timeOfSoak.init(2, getString(R.string.NFC_FAT_PROGRAMS_CUSTOM_SOAK), this);

        NFCCreateProgramStepHeader timeOfWash = new NFCCreateProgramStepHeader(getApplicationContext());
        timeOfWash.init(3, getString(R.string.NFC_FAT_PROGRAMS_CUSTOM_WASH), this);

        NFCCreateProgramStepHeader timeOfRinse = new NFCCreateProgramStepHeader(getApplicationContext());
        timeOfRinse.init(4, getString(R.string.NFC_FAT_PROGRAMS_CUSTOM_RINSE), this);

        NFCCreateProgramStepHeader timeOfSpin = new NFCCreateProgramStepHeader(getApplicationContext());
        timeOfSpin.init(5, getString(R.string.NFC_FAT_PROGRAMS_CUSTOM_SPIN), this);

        this.views = new ArrayList<>();
        this.views.add(builtInPrograms);
        this.views.add(timeOfSoak);
        this.views.add(timeOfWash);
        this.views.add(timeOfRinse);
        this.views.add(timeOfSpin);
    }

    @Override
    protected void initModel()
    {
        this.model = new ArrayList<>();

        // One parameter container per wizard step, added in the same order as the headers.
        NFCCustomProgramParameterContainer program = new NFCCustomProgramParameterContainer(0);
        NFCCustomProgramParameterContainer timeOfSoak = new NFCCustomProgramParameterContainer(14);
        NFCCustomProgramParameterContainer timeOfWash = new NFCCustomProgramParameterContainer(15);
        NFCCustomProgramParameterContainer timeOfRinse = new NFCCustomProgramParameterContainer(16);
        NFCCustomProgramParameterContainer timeOfSpin = new NFCCustomProgramParameterContainer(17);

        this.model.add(program);
        this.model.add(timeOfSoak);
        this.model.add(timeOfWash);
        this.model.add(timeOfRinse);
        this.model.add(timeOfSpin);
    }

    protected void initAllPrograms()
    {
        // This appends to allPrograms without clearing it first, so each call adds another entry
        // for every machine program.
        for (CandyProgram program: machinePrograms)
        {
            int selPosition = program.selectorPosition;
            // The auto-clean care program is never offered as a base for a custom program.
            if( program.name != null && program.name.equals("NFC_CARE_AUTO_CLEAN"))
            {
                continue;
            }
            // A program without a name gets image id -1. Otherwise its lowercased name is looked
            // up as a resource identifier.
            int imageId = program.name == null ? -1 : CandyUIUtility.getResourceIdWithString(program.name.toLowerCase(), this, "").intValue();
            // If localization yields null or an empty string, the raw program name is shown
            // instead; the description below falls back the same way.
            String title = CandyStringUtility.localizedPrograName(program.name, getApplicationContext());
            if( title == null || title.isEmpty())
            {
                title = program.name;
            }
            String description = CandyStringUtility.localizedPrograName(program.description, getApplicationContext());
            if(description == null || description.isEmpty())
            {
                description = program.description;
            }
            // The cast requires every listed machine program to be a CandyWasherFATProgram, or it
            // throws.
            NFCAvailablePrograms avPr = new NFCAvailablePrograms(selPosition, imageId, title, description, (CandyWasherFATProgram)program);
            allPrograms.add(avPr);
        }
    }

    @Override
    protected void updateView()
    {
        // Headers are created once and re-added on every redraw. Android refuses to add a view
        // that already has a parent, so all three containers are emptied first.
        this.sectionsContainer.removeAllViews();
        this.incomingSectionsContainer.removeAllViews();
        this.paramContainer.removeAllViews();

        switch (this.step)
        {
                // The name step only refills the text field from the edited program; it adds no
                // headers or inputs.
                case STEP_NAME:
                    if(customProgram.name != null && !customProgram.name.isEmpty())
                    {
                        inputName.setText(customProgram.name);
                    }
                    break;
                // On the first step, all five headers appear: the program header as current, the
                // four time headers as upcoming, and the list of base programs below them.
                case STEP_PROGRAM:
                    this.putSection(getProgram(), STEP_PROGRAM);

                    this.putSectionIncoming(getTimeOfSoak(), STEP_PROGRAM);
                    this.putSectionIncoming(getTimeOfWash(), STEP_PROGRAM);
                    this.putSectionIncoming(getTimeOfRinse(), STEP_PROGRAM);
                    this.putSectionIncoming(getTimeOfSpin(), STEP_PROGRAM);

                    // A fresh adapter and ListView are built on each redraw of this step, and
                    // onItemClick identifies the list by comparing against this.listPrograms.
                    this.availableNFCProgramsAdapter = new NFCPRogramsAdapter(getApplicationContext(), R.layout.cell_create_program_available_programs, this.allPrograms);
                    this.listPrograms = new ListView(getApplicationContext());
                    this.listPrograms.setAdapter(this.availableNFCProgramsAdapter);
                    this.paramContainer.addView(this.listPrograms, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                    this.listPrograms.setOnItemClickListener(this);
                    break;
               // Each time step moves its own header from the upcoming container to the completed
               // one, so the header layout mirrors the step number.
               case TIME_OF_SOAK:
                   this.putSection(getProgram(), STEP_PROGRAM);
                   this.putSection(getTimeOfSoak(), STEP_PROGRAM);

                   this.putSectionIncoming(getTimeOfWash(), STEP_PROGRAM);
                   this.putSectionIncoming(getTimeOfRinse(), STEP_PROGRAM);
                   this.putSectionIncoming(getTimeOfSpin(), STEP_PROGRAM);

                   // With attachToRoot set to true, inflate returns paramContainer itself, so the
                   // init method looks up the spinner and button inside the whole container.
                   View soak = getLayoutInflater().inflate(R.layout.cell_create_program_stepper_button_spinner, this.paramContainer, true);
                   this.initParamForTimeOfSoak(soak);
                   break;
               case TIME_OF_WASH:
                   this.putSection(getProgram(), STEP_PROGRAM);
                   this.putSection(getTimeOfSoak(), STEP_PROGRAM);
                   this.putSection(getTimeOfWash(), STEP_PROGRAM);

                   this.putSectionIncoming(getTimeOfRinse(), STEP_PROGRAM);
                   this.putSectionIncoming(getTimeOfSpin(), STEP_PROGRAM);

                   View wash = getLayoutInflater().inflate(R.layout.cell_create_program_stepper_button_spinner, this.paramContainer, true);
                   this.initParamForTimeOfWash(wash);
                   break;
               case TIME_OF_RINSE:
                   this.putSection(getProgram(), STEP_PROGRAM);
                   this.putSection(getTimeOfSoak(), STEP_PROGRAM);
                   this.putSection(getTimeOfWash(), STEP_PROGRAM);
                   this.putSection(getTimeOfRinse(), STEP_PROGRAM);

                   this.putSectionIncoming(getTimeOfSpin(), STEP_PROGRAM);

                   // Rinse and spin use a layout with a stepper view instead of a spinner.
                   View rinse = getLayoutInflater().inflate(R.layout.cell_create_program_stepper_button, this.paramContainer, true);
                   this.initParamForTimeOfRinse(rinse);
                   break;
               case TIME_OF_SPIN:
                   this.putSection(getProgram(), STEP_PROGRAM);
                   this.putSection(getTimeOfSoak(), STEP_PROGRAM);
                   this.putSection(getTimeOfWash(), STEP_PROGRAM);
                   this.putSection(getTimeOfRinse(), STEP_PROGRAM);
                   this.putSection(getTimeOfSpin(), STEP_PROGRAM);

                   View spin = getLayoutInflater().inflate(R.layout.cell_create_program_stepper_button, this.paramContainer, true);
                   this.initParamForTimeOfSpin(spin);
                   break;
               // The final step shows every header as completed, reveals the save button and hides
               // the input area.
               case STEP_FINISH:
                   this.putSection(getProgram(), STEP_PROGRAM);
                   this.putSection(getTimeOfSoak(), STEP_PROGRAM);
                   this.putSection(getTimeOfWash(), STEP_PROGRAM);
                   this.putSection(getTimeOfRinse(), STEP_PROGRAM);
                   this.putSection(getTimeOfSpin(), STEP_PROGRAM);

                   this.buttonSave.setVisibility(View.VISIBLE);
                   this.paramContainer.setVisibility(View.GONE);
                   break;
        }
    }

    private void initSpinner(Spinner spinner, String[] domain, int cachedValue)
    {
        // The list shows plain strings from the domain array, so a selected position is an index
        // into that same array.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, domain);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        spinner.setAdapter(spinnerArrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Spinner picks go through the same handler as stepper picks, and the position
                // becomes the step's selected index.
                CreateProgramJLActivity.this.onStepSelected(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }

        });
    }

    private void initParamForTimeOfSoak(View v)
    {
        this.spinnerView = (Spinner)v.findViewById(R.id.cell_create_program_stepper_spinner);
        this.initSpinner(this.spinnerView, this.stringTimeOfSoak, this.selectedTimeOfSoakIndex);
        this.nextButton = (Button)v.findViewById(R.id.cell_create_program_stepper_button);
        this.nextButton.setOnClickListener(this);
        // Without a previous choice, the button stays disabled until onStepSelected enables it,
        // which keeps onClick from reading the domain array at index -1.
        if(this.selectedTimeOfSoakIndex == -1){
            this.nextButton.setEnabled(false);
        }
    }

    private void initParamForTimeOfWash(View v)
    {
        this.spinnerView = (Spinner)v.findViewById(R.id.cell_create_program_stepper_spinner);
        this.initSpinner(this.spinnerView, this.stringTimeOfWash, this.selectedTimeOfWashIndex);
        this.nextButton = (Button)v.findViewById(R.id.cell_create_program_stepper_button);
        this.nextButton.setOnClickListener(this);
        if(this.selectedTimeOfWashIndex == -1){
            this.nextButton.setEnabled(false);
        }
    }

    private void initParamForTimeOfRinse(View v)
    {
        // The stepper receives the rinse domain, the previously chosen index and this activity as
        // delegate, so its picks reach onStepSelected.
        this.stepperView = (NFCStepperView) v.findViewById(R.id.cell_create_program_stepper);
        this.stepperView.init(this.stringTimeOfRinse,this.selectedTimeOfRinseIndex, this);

        this.nextButton = (Button)v.findViewById(R.id.cell_create_program_stepper_button);
        this.nextButton.setOnClickListener(this);
        if(this.selectedSpinIndex == -1){
            this.nextButton.setEnabled(false);
        }
    }



    private void initParamForTimeOfSpin(View v)
    {
        this.stepperView = (NFCStepperView) v.findViewById(R.id.cell_create_program_stepper);
        this.stepperView.init(this.stringTimeOfSpin, this.selectedTimeOfSpinIndex, this);

        this.nextButton = (Button)v.findViewById(R.id.cell_create_program_stepper_button);
        this.nextButton.setOnClickListener(this);
        // The button is disabled until a spin value is chosen, because onClick indexes
        // stringTimeOfSpin with selectedTimeOfSpinIndex.
        if(this.selectedTimeOfSpinIndex == -1){
            this.nextButton.setEnabled(false);
        }
    }

    @Override
    protected void putSectionIncoming(NFCCreateProgramStepHeader section, int identifier)
    {
        // The header is reset before it is shown as upcoming, so any value it held is cleared from
        // view.
        section.reset();
        this.incomingSectionsContainer.addView(section);
    }

    @Override
    protected void putSection(NFCCreateProgramStepHeader section, int identifier) {
        this.sectionsContainer.addView(section);
    }

    @Override
    protected NFCCreateProgramStepHeader getProgram()
    {
        // Each getter asks its header to update for the current step and returns the result, so
        // the header is refreshed whenever it is fetched.
        return this.views.get(0).updateStatus(this.step);
    }

    private NFCCreateProgramStepHeader getTimeOfSoak()
    {
        return this.views.get(1).updateStatus(this.step);
    }

    private NFCCreateProgramStepHeader getTimeOfWash()
    {
        return this.views.get(2).updateStatus(this.step);
    }

    private NFCCreateProgramStepHeader getTimeOfRinse()
    {
        return this.views.get(3).updateStatus(this.step);
    }

    private NFCCreateProgramStepHeader getTimeOfSpin()
    {
        return this.views.get(4).updateStatus(this.step);
    }


    //delegate

    @Override
    public void onTappedButton(View v)
    {
        this.finish();
    }

    @Override
    public void onTappedHeader(View v)
    {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The list is rebuilt on every redraw, so only clicks from the current list are handled.
        if(parent == this.listPrograms)
        {
            this.selectedNFCBaseProgram = this.availableNFCProgramsAdapter.getItem(position);
            this.getProgram().setValue(this.selectedNFCBaseProgram.title);
            // The step moves from STEP_PROGRAM (0) to TIME_OF_SOAK (1), and the redraw then shows
            // the soak spinner.
            this.step++;
            this.updateView();
        }
    }

    @Override
    public void onStepSelected(int step)
    {
        // The parameter is the chosen index, not a wizard step. The current this.step decides
        // which index field receives it, and any choice enables the next button.
        switch (this.step)
        {
            case TIME_OF_SOAK:
                this.selectedTimeOfSoakIndex = step;
                this.nextButton.setEnabled(true);
                break;
            case TIME_OF_WASH:
                this.selectedTimeOfWashIndex = step;
                this.nextButton.setEnabled(true);
                break;
            case TIME_OF_RINSE:
                this.selectedTimeOfRinseIndex = step;
                this.nextButton.setEnabled(true);
                break;
            case TIME_OF_SPIN:
                this.selectedTimeOfSpinIndex = step;
                this.nextButton.setEnabled(true);
                break;

        }
    }

    @Override
    public void onClick(View v)
    {
        if(v == this.closeButton)
        {
            this.finish();
        }
        else if(v == this.buttonNameSelected)
        {
            String insertedName = this.inputName.getText().toString();
            // Blank or whitespace-only names are ignored and the name panel stays visible. A name
            // such as "  Wool  " is kept as "Wool" and shown as the action bar title.
            if(insertedName != null && !insertedName.trim().isEmpty())
            {
                CandyUIUtility.hideKeyboard(this);
                this.selectedName = insertedName.trim();
                this.getSupportActionBar().setTitle(this.selectedName);
                this.nameContainer.setVisibility(View.GONE);
                this.mainContainer.setVisibility(View.VISIBLE);
            }
        }
        else if(v == this.nextButton)
        {
            // Each case reads the label for the chosen index into its header and copies the index
            // into the confirmed field. For example, rinse index 4 writes "2+" to the rinse header
            // and stores 4.
            switch (this.step)
            {
                case TIME_OF_SOAK:
                    String timeOfSoak = this.stringTimeOfSoak[this.selectedTimeOfSoakIndex];
                    this.selectedTimeOfSoak = this.selectedTimeOfSoakIndex;
                    this.getTimeOfSoak().setValue(timeOfSoak);
                    break;
                case TIME_OF_WASH:
                    String timeOfWash = this.stringTimeOfWash[this.selectedTimeOfWashIndex];
                    this.selectedTimeOfWash = this.selectedTimeOfWashIndex;
                    this.getTimeOfWash().setValue(timeOfWash);
                    break;
                case TIME_OF_RINSE:
                    String timeOfRinse = this.stringTimeOfRinse[this.selectedTimeOfRinseIndex];
                    this.selectedTimeOfRinse = this.selectedTimeOfRinseIndex;
                    this.getTimeOfRinse().setValue(timeOfRinse);
                    break;
                case TIME_OF_SPIN:
                    String timeOfSpin = this.stringTimeOfSpin[this.selectedTimeOfSpinIndex];
                    this.selectedTimeOfSpin = this.selectedTimeOfSpinIndex;
                    this.getTimeOfSpin().setValue(timeOfSpin);
                    break;
            }
            // Every press advances exactly one step, so pressing next on TIME_OF_SPIN (4) leads to
            // STEP_FINISH (5).
            this.step++;
            this.updateView();
        }
        else if(v == this.buttonSave)
        {
            // The choice between update and create depends only on whether the program arrived
            // through the edit extra.
            if(this.editMode)
            {
                this.updateProgram();
            }
            else
            {
                this.saveProgram();
            }
        }
    }

    @Override
    protected void saveProgram() {
        // The name is read from the text field at save time, without the trimming applied when the
        // name was confirmed.
        String name = this.inputName.getText().toString();
        this.customProgram.name = name;
        ((NFCJLCustomProgram)this.customProgram).timeOfSoak = this.selectedTimeOfSoakIndex;
        ((NFCJLCustomProgram)this.customProgram).timeOfWash = this.selectedTimeOfWashIndex;
        ((NFCJLCustomProgram)this.customProgram).timeOfRinse = this.selectedTimeOfRinseIndex;
        ((NFCJLCustomProgram)this.customProgram).timeOfSpin = this.selectedTimeOfSpin;
        // The program returned by persistence replaces the local one, so the result intent carries
        // the stored version.
        this.customProgram = Persistence.saveMyNFCFatProgram((NFCJLCustomProgram)this.customProgram, this);
        Intent intent = new Intent();
        intent.putExtra("CREATED_PROGRAM", this.customProgram);
        // The caller receives RESULT_OK with the program under CREATED_PROGRAM, and the activity
        // closes.
        this.setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    @Override
    protected void updateProgram() {
        ((NFCJLCustomProgram)this.customProgram).timeOfSoak = this.selectedTimeOfSoakIndex;
        ((NFCJLCustomProgram)this.customProgram).timeOfWash = this.selectedTimeOfWashIndex;
        ((NFCJLCustomProgram)this.customProgram).timeOfRinse = this.selectedTimeOfRinseIndex;
        ((NFCJLCustomProgram)this.customProgram).timeOfSpin = this.selectedTimeOfSpin;
        // This keeps the name already set on the edited program and replaces only the four time
        // values before persisting.
        this.customProgram = Persistence.updateMyNFCFatProgram((NFCJLCustomProgram)this.customProgram, this);
        Intent intent = new Intent();
        // Edits are returned under a different key than new programs, so the caller can tell an
        // update from a creation.
        intent.putExtra("EDITCREATED_PROGRAM", this.customProgram);
        this.setResult(Activity.RESULT_OK, intent);
        this.finish();
    }
}
