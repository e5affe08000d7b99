/*
 * Runs the step-by-step "à la carte" wizard for a washer-dryer, extending the washer-only wizard
 * with a first step that picks wash, dry or wash-and-dry. The chosen mode, held in runningMode,
 * decides which steps are shown. nextStep, prevStep and the overridden createModelFor* methods
 * skip or redirect steps by rewriting the shared step counter and calling createModelForStep
 * again. The selected dry value is kept as a string and parsed into the program built for the
 * recap and into the command sent to the appliance.
 */
package it.pelralix.core.activities.appliances.dualtech.washer.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyAlacarteManager;
import it.pelralix.core.models.appliances.CandyWasherDryerDualTech;
import it.pelralix.core.models.appliances.CandyWasherDualTech;
import it.pelralix.core.models.commands.CandyWasherDTCommand;
import it.pelralix.core.models.programs.CandyWasherDryerProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;

public class ALaCarteWasherDryerDTPresenter extends ALaCarteWasherDTPresenter {


    public static final int STEP_NONE = 0;
    public static final int STEP_TYPE = 1;

    public static final int MODE_WASH = 0;
    public static final int MODE_DRY = 1;
    public static final int MODE_WASH_DRY = 2;

    public  static final int STEP_FABRIC = 2;
    public  static final int STEP_COLOR = 3;
    public  static final int STEP_SOIL = 4;
    public  static final int STEP_PARAM_SPEED = 5;
    public  static final int STEP_PARAM_OPTIONS = 6;

    public  static final int STEP_PARAM_STEAM = 7;
    public  static final int STEP_PARAM_DRY = 8;
    public  static final int STEP_RECAP = 9;

    /**
     * Set from the type step and read by most overrides below; starts as MODE_WASH until the user
     * picks a type.
     */
    public int runningMode = 0;

    /**
     * Declared here but not read by any method shown in this class.
     */
    CandyAlacarteManager.AlacarteInputOutputDryCombination foundCombinationDry = null;

    /**
     * The view must also be an Activity, because the cast is used to reach the shared data manager
     * that supplies the washer-dryer model.
     */
    public ALaCarteWasherDryerDTPresenter(ALaCarteWasherDTPresenterInterface view) {
        super();
        washerdt = Utility.getSharedDataManager((Activity) view).getWasherDryerDualTech();
        this.view = view;
    }

    public static ALaCarteWasherDryerDTPresenter with(ALaCarteWasherDTPresenterInterface view) {
        return new ALaCarteWasherDryerDTPresenter(view);
    }


    /**
     * Any step below STEP_TYPE (backing out of the first step) closes the wizard; a step above
     * STEP_RECAP matches no case and builds nothing.
     */
    @Override
    protected void createModelForStep() {
        if(step < STEP_TYPE) {
            view.onQuit();
        } else {
            switch (step) {
                case STEP_TYPE:
                    this.createModelForStepType();
                    break;
                case STEP_FABRIC:
                    this.createModelForStepFabric();
                    break;
                case STEP_COLOR:
                    this.createModelForStepColour();
                    break;
                case STEP_SOIL:
                    this.createModelForStepSoil();
                    break;
                case STEP_PARAM_SPEED:
                    this.createModelForStepParams();
                    break;
                case STEP_PARAM_OPTIONS:
                    this.createModelForStepOptions();
                    break;
                case STEP_PARAM_STEAM:
                    this.createModelForSteamOptions();
                    break;
                case STEP_PARAM_DRY:
                    this.createModelForDryOptions();
                    break;
                case STEP_RECAP:
                    this.createModelForRecap();
                    break;
            }
        }
    }

    @Override
    protected void createModelForStepFabric() {
        //we override the default behaviour only in dry or wash&dry mode, showing the fabrics that can be dried
        if (runningMode != MODE_DRY && runningMode != MODE_WASH_DRY) {
            super.createModelForStepFabric();
        } else {
            // Wool drying depends on the mode: dry-only and wash-then-dry ask the appliance
            // different questions, and the fallback true is never used because one of the two
            // branches always runs here.
            boolean canDryWool = true;
            if (runningMode == MODE_DRY) {
                canDryWool = getWasher().canDryWool();
            } else if (runningMode == MODE_WASH_DRY) {
                canDryWool = getWasher().canDryWoolAfterWash();
            }
            items.clear();
            items = CandyAlacarteManager.getFabricInputDataForDry(canDryWool);
            updateAdapter();
        }
    }

    @Override
    protected void memorizeSelectedValue(ALaCarteStepItem item) {
        switch (step) {
            case STEP_TYPE:
                // The type step stores no input value; it only switches the mode that drives the
                // later skips.
                runningMode = inputModeWith(item);
                break;
            case STEP_FABRIC:
                selectedInputFabric = item.value;
                break;
            case STEP_COLOR:
                selectedInputColour = item.value;
                break;
            case STEP_SOIL:
                selectedInputSoil = item.value;
                break;
            case STEP_PARAM_DRY:
                selectedInputDry = item.value;
            default:
                break;
        }
    }

    /**
     * Matching ignores case, and any unrecognised value falls back to MODE_WASH.
     */
    private int inputModeWith(ALaCarteStepItem item) {
        int mode = MODE_WASH;
        if (item.value.equalsIgnoreCase("WASH")) {
            mode = MODE_WASH;
        } else if (item.value.equalsIgnoreCase("DRY")) {
            mode = MODE_DRY;
        } else if (item.value.equalsIgnoreCase("WASH_N_DRY")) {
            mode = MODE_WASH_DRY;
        }
        return mode;
    }

    private void createModelForStepType() {
        items.clear();
        items = CandyAlacarteManager.getWashDryTypeData();
        updateAdapter();
    }

    @Override
    public void nextStep() {
        step++;
        // In dry mode, leaving the fabric step for a fabric with no dry options goes straight to
        // the recap, e.g. step 2 becomes 3 and is then replaced by 9.
        if (runningMode == MODE_DRY && step==STEP_COLOR && !availableDriesFor(selectedInputFabric)) {
            step = STEP_RECAP;
            createModelForStep();
        } else {
            view.onNextEnabled(false);
            createModelForStep();
        }
    }

    private boolean availableDriesFor(String fabric) {
       // A null fabric (none chosen yet) counts as having no dry options.
       if (fabric == null) return false;
       return CandyAlacarteManager.getAvailableDry(fabric).length > 0;
    }

    @Override
    public void prevStep() {
        // Going back runs recursively: each skipped step calls prevStep again, which decrements
        // once more until it reaches a step that should be shown.
        step--;
        switch (step) {
            case STEP_PARAM_OPTIONS:
                if (options == null || options.size() == 0) {
                    prevStep();
                    return;
                }
                break;
            case STEP_PARAM_SPEED:
                if (assistedProgram.shouldHideSpin()) {
                    prevStep();
                    return;
                }
                break;
            case STEP_PARAM_STEAM:
                // In dry mode the steps between fabric and dry are never shown going forward, so
                // going back from dry lands on the fabric step.
                if (runningMode == MODE_DRY) {
                    step = STEP_FABRIC;
                    view.onNextEnabled(false);
                    view.onStartEnabled(false);
                    createModelForStep();
                    return;
                } else if (runningMode == MODE_WASH_DRY || !assistedProgram.steamAvailable()) {
                    prevStep();
                    return;
                }
                break;
            case STEP_PARAM_DRY:
                if (runningMode == MODE_WASH || !assistedProgram.drySupported()) {
                    prevStep();
                    return;
                } else if (runningMode == MODE_DRY && !availableDriesFor(selectedInputFabric)) {
                    prevStep();
                    return;
                }
                break;
        }
        view.onNextEnabled(false);
        view.onStartEnabled(false);
        createModelForStep();
    }

    protected void createModelForDryOptions() {
        // Wash mode has no dry step, so it advances straight to the recap.
        if (runningMode == MODE_WASH) {
            this.step++;
            view.onNextEnabled(false);
            createModelForStep();
        } else if (runningMode == MODE_DRY) {
            showDryOptionsForDry();
        } else if (runningMode == MODE_WASH_DRY) {
            // Resets any earlier choice so that, when the program cannot dry and the step is
            // skipped, the recap and the command carry dry 0.
            selectedInputDry = "0";
            if (assistedProgram != null && assistedProgram.drySupported()) {
                showDryOptions();
            } else {
                this.step++;
                view.onNextEnabled(false);
                createModelForStep();
            }
        }
    }

    private void showDryOptions() {
        items.clear();
        items = CandyAlacarteManager.getAvailableDryTypeData(assistedProgram.getAvailableDry());
        updateAdapter();
    }

    @Override
    protected void createModelForStepColour() {
        // Dry mode jumps from colour straight to the dry step, bypassing colour, soil, speed,
        // options and steam.
        if (runningMode == MODE_DRY) {
            step = STEP_PARAM_DRY;
            createModelForStep();
        } else {
            super.createModelForStepColour();
        }
    }

    @Override
    protected void createModelForSteamOptions() {
        // Wash-and-dry has no steam step and moves on to the dry step.
        if (runningMode == MODE_WASH_DRY) {
            step = STEP_PARAM_DRY;
            createModelForStep();
        } else {
            super.createModelForSteamOptions();
        }
    }

    private void showDryOptionsForDry() {
        items.clear();
        // Dry-only mode has no assisted program yet at this point, so the dry choices come from
        // the fabric alone.
        items = CandyAlacarteManager.getAvailableDryTypeData(CandyAlacarteManager.getAvailableDry(selectedInputFabric));
        updateAdapter();
    }

    @Override
    void createModelForRecap() {
        if (runningMode == MODE_DRY) {
           Object[] cycle = CandyAlacarteManager.getDryCycle(selectedInputFabric,selectedInputDry, getWasher());
           // When no dry cycle matches the fabric and dry choice, the program at selector position
           // 4 is used instead.
           assistedProgram = (cycle==null)?(CandyWasherProgram)getWasher().getProgramWithPosition(4):(CandyWasherProgram)cycle[0];
           candidateProgram = initWithAssitedProgram(assistedProgram);


           String optionString = CandyWasherDualTech.optionsToString(getWasher().optionsSelected(bitmask));
           String dryString = CandyWasherDryerDualTech.dryWithValue(selectedInputDry, (Activity) view);


            // A dry value of "0" or an empty value shows no dry text in the recap.
            if (TextUtils.isEmpty(selectedInputDry) || selectedInputDry.equals("0")) dryString = "";
            StringBuilder builder = new StringBuilder();
            builder.append(optionString);
            // When both texts are empty a single newline is added, so the recap text is "\n"
            // rather than an empty string.
            if (TextUtils.isEmpty(optionString) && TextUtils.isEmpty(dryString)) {
                builder.append("\n");
            }
            builder.append(dryString);

            String program = getLocalizedName();
            // Each value comes with a flag: a default of 255 for temperature or soil, or 0 or 255
            // for spin, gives false, and steam gives true only when a steam level was selected.
            view.showProgramRecapView(program, candidateProgram.
                    temperature((Context)view), (candidateProgram.defaultTemperature!=255),
                    candidateProgram.soil((Context)view), (candidateProgram.defaultSoilLevel!=255 ),
                    candidateProgram.spin((Context)view), (candidateProgram.defaultSpinSpeed!=0 && candidateProgram.defaultSpinSpeed!=255),"" + candidateProgram.steam((Context) view), (selectedSteam != 0), builder.toString());
            view.onNextEnabled(false);
            view.onStartEnabled(true);

        } else {
            super.createModelForRecap();
        }
    }

    @Override
    protected CandyWasherProgram initWithAssitedProgram(CandyWasherProgram assistedProgram) {
        // Dry mode copies only selector position, defaults and steam into a fresh program instead
        // of using the parent's setup; both branches then add the parsed dry value.
        if (runningMode == MODE_DRY) {


            CandyWasherProgram pro = getNewProgram();
            pro.selectorPosition = assistedProgram.selectorPosition;
            pro.defaultTemperature = assistedProgram.defaultTemperature;
            pro.defaultSoilLevel = assistedProgram.defaultSoilLevel;
            pro.defaultSpinSpeed = assistedProgram.defaultSpinSpeed;
            pro.steam = this.selectedSteam;
            pro.dry = Utility.parseInt(selectedInputDry);
            return pro;

        } else {

            CandyWasherProgram pro = super.initWithAssitedProgram(assistedProgram);
            pro.dry = Utility.parseInt(selectedInputDry);
            return pro;
        }
    }

    @Override
    protected CandyWasherDTCommand prepareCommand(int delay) {
        // The command built by the parent has no dry value, so the current dry choice is added
        // after it.
        CandyWasherDTCommand cmd = super.prepareCommand(delay);
        cmd.dry = Utility.parseInt(selectedInputDry);
        return cmd;
    }

    @Override
    protected CandyWasherProgram getNewProgram() {
        // Gives the parent's program-building code a washer-dryer program, which carries the dry
        // field set above.
        return new CandyWasherDryerProgram();
    }
}
