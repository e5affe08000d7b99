/*
 * Runs a step-by-step washer wizard: the user picks fabric, colour and soil from grids, a washer
 * program is derived from that combination, and the user then adjusts spin, options and steam
 * before a start command is sent. The integer step drives everything: nextStep and prevStep move
 * it, and createModelForStep hands off to a per-step builder that either pushes a model to the
 * view or, when the step does not apply, advances past it itself. Choices from grid clicks, the
 * spin stepper, the steam toggle and the option cells go into shared fields that the recap and
 * prepareCommand read later. loadAlaCarte must report back through onDataInitCompleted before the
 * grids can be filled, and command results come back through the send failure and success
 * callbacks.
 */
package it.pelralix.core.activities.appliances.dualtech.washer.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import it.pelralix.core.activities.appliances.dualtech.washer.adapter.ALaCarteGridAdapter;
import it.pelralix.core.activities.appliances.dualtech.washer.presenter.base.WasherDTAbstractPresenter;
import it.pelralix.core.classes.WasherRemotelyStoppedException;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.customviews.CandyStepperInterface;
import it.pelralix.core.customviews.CandyStepperView;
import it.pelralix.core.customviews.CellWasherOption;
import it.pelralix.core.datamanager.CandyAlacarteManager;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.models.appliances.CandyWasherDualTech;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyWasherDTCommand;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.persistence.PersistenceDT;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Acts as the grid click listener, the stepper listener and the delegate of the data manager, so
 * all input for the wizard comes back into this one object.
 */
public class ALaCarteWasherDTPresenter extends WasherDTAbstractPresenter implements AdapterView.OnItemClickListener, CandyStepperInterface, CandyAlacarteManager.CandyAlacarteManagerDelegate {
    /**
     * Step values are consecutive because nextStep and prevStep move by one; STEP_NONE sits before
     * the first page and STEP_RECAP is the last page.
     */
    public static final int STEP_NONE=0;
    public static final int STEP_FABRIC=1;
    public static final int STEP_COLOR=2;
    public static final int STEP_SOIL=3;
    public static final int STEP_PARAM_SPEED=4;
    public static final int STEP_PARAM_OPTIONS=5;
    public static final int STEP_PARAM_STEAM=6;
    public static final int STEP_RECAP=7;
    protected int step;
    protected ALaCarteWasherDTPresenterInterface view;
    /**
     * Set by updateOptionsMask and later copied into the command's optionMask and the recap
     * options text.
     */
    protected int bitmask;

    public ALaCarteWasherDTPresenter(){
        //DUMMY
    }

    /**
     * The view must be an Activity, since it is cast to Activity here and to Context elsewhere; a
     * plain interface implementation would fail with a ClassCastException.
     */
    public ALaCarteWasherDTPresenter(ALaCarteWasherDTPresenterInterface __view){
        super();
        washerdt= Utility.getSharedDataManager((Activity)__view).getWasherDualTech();
        view=__view;
        step=STEP_NONE;
    }

    public static ALaCarteWasherDTPresenter with(ALaCarteWasherDTPresenterInterface __view){
        return new ALaCarteWasherDTPresenter(__view);
    }

    public ArrayList<Integer> getOptionsExclusions(){
        String interfaceType = getWasher().interfaceType;
        return getWasher().getOptionsExclusions();
    }

    /**
     * The mask must be updated before the recap step, because the recap text and prepareCommand
     * both read it.
     */
    public void updateOptionsMask(ArrayList<CellWasherOption> cellOptions){
        bitmask= getWasher().selectedOptionsBitmask(cellOptions);
    }

    public void loadAlaCarte(){
        // Passes this presenter as the delegate, so the end of loading is reported through
        // onDataInitCompleted below.
        CandyAlacarteManager.initWith((Activity)view,this);
    }

    //region METODI_DELEGATO_DATA_READY
    @Override
    public void onDataInitCompleted(){
        // Posts to the UI thread so the view is updated on the main thread whatever thread the
        // callback arrives on.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                view.onAlacarteDataReady();
            }
        });
    }
    //endregion

    public void setSelectedSteam(boolean isChecked){
        // Steam is optional, so Next is enabled both when it is switched on at the program's
        // maximum step and when it is switched off to 0.
        if (isChecked){
            selectedSteam=Utility.parseInt(assistedProgram.maxSteamStep());
            view.onNextEnabled(true);
        } else {
            selectedSteam=0;
            view.onNextEnabled(true);
        }
    }

    public void destroy(){
        // Drops the reference so the presenter no longer holds the Activity.
        view=null;
    }

    public void nextStep(){
        step++;
        // Next stays disabled until the new step's builder or a grid selection enables it again.
        view.onNextEnabled(false);
        createModelForStep();
    }

    public void prevStep(){
        step--;
        // Steps back over pages that the forward builders skip, using the same tests. Example:
        // from recap (7), with no steam and no options, the step goes to 6 and is skipped, then 5
        // and is skipped, and spin (4) is shown. Each nested call returns early, so the view
        // updates below run only once.
        switch (step) {
            case STEP_PARAM_SPEED:{
                if (assistedProgram.shouldHideSpin()==true){
                    prevStep();
                    return;
                }
            }break;

            case STEP_PARAM_OPTIONS: {
                if (options==null || options.size()==0){
                    prevStep();
                    return;
                }
            }break;

            case STEP_PARAM_STEAM: {
                if (assistedProgram.steamAvailable()==false){
                    prevStep();
                    return;
                }
            }break;
        }

        view.onNextEnabled(false);
        view.onStartEnabled(false);
        createModelForStep();
    }

    protected void createModelForStep(){
        // Going back past the fabric page closes the wizard; a step above STEP_RECAP matches no
        // case and does nothing.
        if (step<STEP_FABRIC) {
            view.onQuit();
            return;
        }
        switch (step){
            case STEP_FABRIC:{
                createModelForStepFabric();
            }break;
            case STEP_COLOR:{
                createModelForStepColour();
            }break;
            case STEP_SOIL:{
                createModelForStepSoil();
            }break;
            case STEP_PARAM_SPEED:{
                createModelForStepParams();
            }break;
            case STEP_PARAM_OPTIONS:{
                createModelForStepOptions();
            }break;
            case STEP_PARAM_STEAM:{
                createModelForSteamOptions();
            }break;
            case STEP_RECAP:{
                createModelForRecap();
            }break;
        }
    }

    protected void updateAdapter(){
        // A new adapter is built over the current items for each step, with the view as Context.
        ALaCarteGridAdapter adapter = new ALaCarteGridAdapter(items, (Context) view);
        view.onStepModelReady(adapter, step);
    }

    protected void createModelForStepFabric() {
        items.clear();
        items=CandyAlacarteManager.getFabricInputData();
        updateAdapter();
    }

    protected void createModelForStepColour() {
        items.clear();
        items=CandyAlacarteManager.getColourInputData();
        updateAdapter();
    }

    protected void createModelForStepSoil() {
        items.clear();
        items=CandyAlacarteManager.getSoilInputData();
        updateAdapter();
    }

    //region CREAZIONE_SCHERMATA_PARAMETRI
    void createModelForStepParams() {
        // The WMWD lookup returns an array of {program, combination}. If it is null, the
        // combination comes from the fabric, colour and soil table and the program from selector
        // position 4. If there is still no program, a default with spin 100 is made.
        Object[] wmwdCycleResult = CandyAlacarteManager.getWMWDCycleWith(selectedInputFabric, selectedInputColour, selectedInputSoil, getWasher());
        CandyAlacarteManager.AlacarteInputOutputCombination out =null;
        CandyWasherProgram wmwdProgram =null;

        if (wmwdCycleResult==null){
            out= CandyAlacarteManager.getCombination(selectedInputFabric,selectedInputColour,selectedInputSoil);
            wmwdProgram= getWasher().getProgramWithSelector(4);
        } else {
            out= (CandyAlacarteManager.AlacarteInputOutputCombination) wmwdCycleResult[1];
            wmwdProgram= (CandyWasherProgram) wmwdCycleResult[0];
        }

        if (wmwdProgram ==null){
            //todo da capire se va bene comunque
            wmwdProgram =getNewProgram();
            wmwdProgram.defaultSpinSpeed =100;
            wmwdProgram.name="Cotton";
        }

        // Later steps, the recap and the command all read these two fields, so this step must run
        // first.
        foundCombination=out;
        assistedProgram= wmwdProgram;
        wmwdProgram.appliance= getWasher();

        String programLocalizedName = CandyStringUtility.localizedPrograName(assistedProgram.name,(Context)view);
        // When spin is hidden, the speed page is skipped at once by moving one step further and
        // rebuilding.
        if (assistedProgram.shouldHideSpin()!=true){
            view.onProgramFound(programLocalizedName);
            view.onNextEnabled(true);
        } else {
            step++;
            view.onNextEnabled(false);
            createModelForStep();
        }
    }


    protected void createModelForStepOptions() {
        Object[] wmwdCycleResult = CandyAlacarteManager.getWMWDCycleWith(selectedInputFabric, selectedInputColour, selectedInputSoil, getWasher());
        // True only when a WMWD cycle was found and its temperature is below 60, for example 40;
        // 60 gives false, and the fallback path with no cycle also gives false.
        boolean tempBellow60= wmwdCycleResult !=null &&
                wmwdCycleResult.length>1 &&
                ((CandyAlacarteManager.AlacarteInputOutputCombination)wmwdCycleResult[1]).temperatureAsInt()<60;

        if (options !=null){
            options.clear();
        }

        options= getWasher().getOptions(assistedProgram,tempBellow60);
        if (options !=null && options.size()>0){
            view.onOptionPrepared(options,getLocalizedName());
            view.onNextEnabled(true);
        } else {
            step++;
            view.onNextEnabled(false);
            createModelForStep();
        }
    }

    protected void createModelForSteamOptions() {
        // Any steam choice is reset each time this page is entered, and Next stays disabled until
        // setSelectedSteam is called.
        selectedSteam=0;
        if (assistedProgram.steamAvailable()){
            view.onSteamStep(getLocalizedName());
            view.onNextEnabled(false);
        } else {
            step++;
            view.onNextEnabled(false);
            createModelForStep();
        }
    }

    void createModelForRecap() {
        // Builds the final values once. A temperature of 255 marks "no temperature", soil 0 marks
        // no soil, and a steam of 0 hides the steam line.
        candidateProgram = initWithAssitedProgram(assistedProgram);
        String wmwdTempText = candidateProgram.temperature((Context)view);
        boolean hasTemperature = candidateProgram.defaultTemperature!=255;
        String wmwdSoilText = candidateProgram.soil((Context)view);
        boolean hasSoil = candidateProgram.defaultSoilLevel>0;
        String wmwdSpinText = candidateProgram.spin((Context) view);
        boolean hasSpin = true; //todo modificare?
        // Concatenating with "" turns the result of steam into a String.
        String wmwdSteamText = candidateProgram.steam((Context) view)+"";
        boolean hasSteam = selectedSteam!=0;
        String optionsText= CandyWasherDualTech.optionsToString(getWasher().optionsSelected(bitmask));
        String wmwdProgramName = getLocalizedName();

        view.showProgramRecapView(
            wmwdProgramName,
            wmwdTempText,hasTemperature,
            wmwdSoilText,hasSoil,
            wmwdSpinText,hasSpin,
            wmwdSteamText,hasSteam,
            optionsText
        );

        view.onStartEnabled(true);
    }
    //endregion

    //region UTILITIES_CONTROLLER
    protected CandyWasherProgram initWithAssitedProgram(CandyWasherProgram program) {
        // foundCombination must already hold the combination set by the speed step. The
        // temperature keeps 255 when the program has none and otherwise takes the combination's
        // value. The soil keeps the program default when the combination shows "/" or the program
        // allows no soil level, and otherwise takes the combination's level.
        CandyAlacarteManager.AlacarteInputOutputCombination out= (CandyAlacarteManager.AlacarteInputOutputCombination) foundCombination;
        CandyWasherProgram prog = getNewProgram();
        prog.selectorPosition=program.selectorPosition;
        if (program.defaultTemperature!=255){
            prog.defaultTemperature=out.temperatureAsInt();
        } else {
            prog.defaultTemperature=255;
        }
        if (out.soil().equalsIgnoreCase("/") || program.maximumSoilLevel==0){
            prog.defaultSoilLevel=program.defaultSoilLevel;
        } else {
            prog.defaultSoilLevel=out.soilAsInt();
        }
        // selectedParamSpin is filled by initSpinStepper and updated by the stepper, so the spin
        // page must have been set up.
        prog.defaultSpinSpeed=Utility.parseInt(selectedParamSpin);
        prog.steam=selectedSteam;
        return prog;
    }

    /**
     * Kept as a separate method so a subclass can supply a different program object.
     */
    protected CandyWasherProgram getNewProgram() {
        return new CandyWasherProgram();
    }

    protected String getLocalizedName() {
        return CandyStringUtility.localizedPrograName(assistedProgram.name, (Context) view);
    }

    public void startProgram(){
        startProgram(0);
    }

    public void startProgram(int hours){
        // The command is built now, so the values selected at this moment are the ones sent; it is
        // queued on the washer half a second later.
        final CandyWasherDTCommand command = prepareCommand(hours);
        view.onStartedBGOperation();
        // Handler() uses the calling thread's Looper, so this must be called from a thread that
        // has one, normally the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getWasher().enqueueCommand(command);
            }
        },500);
    }

    protected CandyWasherDTCommand prepareCommand(int hours) {
        // candidateProgram must already exist from the recap step, because its temperature and
        // soil are read here.
        CandyWasherDTCommand command = new CandyWasherDTCommand(assistedProgram);
        command.spinSpeed= CandyStringUtility.intValue(selectedParamSpin);

        if (steamAvailable()==true){
            command.steam=selectedSteam;
        } else {
            command.steam=0;
        }

        // A temperature of 255 set by the command's constructor means the program has none and is
        // kept; any other value is replaced by the recap temperature.
        if (command.temperature!=255){
            command.temperature=candidateProgram.defaultTemperature;
        }
        command.soilLevel=candidateProgram.defaultSoilLevel;
        command.optionMask=bitmask;
        command.delay=hours;
        command.start=true;
        return command;
    }
    //endregion

    //region METODI_UTILI
    private void runOnMainThread(Runnable runnable){
        ((Activity)view).runOnUiThread(runnable);
    }
    //endregion

    //region LISTENER_LISTVIEW
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Single selection: every item is cleared and only the tapped position i is marked. The
        // parameter named view hides the field, so the field is reached as this.view.
        if (items !=null && items.size()>0) {
            //Setto come deselected tutti gli elementi
            for (ALaCarteStepItem item : items) {
                item.selected=false;
            }

            //Setto come selected solo l'elemento sul quale ho premuto
            items.get(i).selected=true;
            memorizeSelectedValue(items.get(i));     //mi memorizzo il valore dell'opzione selezionata

            this.view.onNextEnabled(true);          //porto in stato enabled il tasto NEXT
            this.view.onStepModelChanged();         //posso notificare attraverso il metodo del Delegate

        }
    }

    protected void memorizeSelectedValue(ALaCarteStepItem __selectedItem) {
        // Only the three input pages store a value; a click on any other step changes no input
        // field.
        switch (step){
            case STEP_FABRIC:{
                selectedInputFabric=__selectedItem.value;
            }break;
            case STEP_COLOR:{
                selectedInputColour=__selectedItem.value;
            }break;
            case STEP_SOIL:{
                selectedInputSoil=__selectedItem.value;
            }
        }
    }
    //endregion

    //region LISTENER_CURIOUS_OPTIONS
    private CandyStepperView spinStepper;

    //region Spin
    public void initSpinStepper(CandyStepperView stepperSpin){
        spinStepper=stepperSpin;
        // The starting spin comes from the combination for this washer. It is stored in
        // selectedParamSpin right away, so the command has a value even if the stepper is never
        // touched.
        int preValue = ((CandyAlacarteManager.AlacarteInputOutputCombination) foundCombination).spinSpeedAsInt(getWasher());
        String[] spinValues = assistedProgram.spinSteps(preValue);
        String currentValue=""+preValue;
        selectedParamSpin=""+currentValue;
        spinStepper.initWithSteps(spinValues,currentValue,true,true,this);
        // A default spin of 255 means the program has no spin, so the view hides the stepper.
        boolean shouldHideSpin = assistedProgram.defaultSpinSpeed == 255;
        view.onHideSpin(shouldHideSpin);
    }
    //endregion

    //region STEAM
    private View steamButton;

    public void initSteamButton(View steamSelectorView){
        // Resets any earlier steam choice and shows the steam control only when the derived
        // program supports steam.
        selectedSteam=0;
        steamButton=steamSelectorView;
        if (assistedProgram.steamAvailable()==true){
            this.view.onHideSteam(false);
        } else {
            this.view.onHideSteam(true);
        }
    }
    //endregion

    private boolean steamAvailable(){
        return ((CandyWasherProgram)assistedProgram).steamAvailable();
    }

    @Override
    public void onChangedValue(int __newValue,View __view, int __swipeDanger) {
        // Only the spin stepper is listened to, so values from any other stepper are ignored.
        if (__view==spinStepper){
            selectedParamSpin=__newValue+"";
        }
    }

    //endregion

//region METODI_COMANDI_LAVATRICE
@Override
public void onCommandSendFailure(Throwable error,JSONObject response,CandyCommand command){
    // The busy state is cleared first. A remote stop shows the remaining stop time, a draining
    // washer shows its own notice, and any other error only clears the busy state.
    view.onCompletedBGOperation();
    if (error instanceof WasherRemotelyStoppedException){
        int out = getWasher().getRemainingStopTime();
        view.onRemotelyStoppedPopup(out);
    }  else if (CandyWasher.isDraining(response)){
        view.onDraining();
    }
}

@Override
public void onCommandSendSuccessful(JSONObject response, CandyCommand command) {
    // On success the washer is updated from the command, the command is saved as the last program
    // for this appliance, and the wizard closes.
    view.onCompletedBGOperation();
    ((CandyWasherDualTech) getWasher()).shouldHideETA = 0;
    getWasher().updateWithCommand(command);

    if (command instanceof CandyWasherDTCommand){
        ((CandyWasherDTCommand) command).revertPinkRule();
    }
    if (command instanceof CandyWasherDTCommand){
        PersistenceDT.updateLastProgramWasherDT((CandyWasherDTCommand) command, CandyWasherProgram.TYPE_FLANGIA, getWasher().uid, getWasher().productType,(Context)view);
    }
    view.onQuit();
}

//endregion
    //region CLASSI_INTERNE

    //region ALACARTE_STEP_ITEM
    public static class ALaCarteStepItem {
        /**
         * Holds one grid choice: value is what memorizeSelectedValue stores, while icon and label
         * are resource ids; an icon of 0 or less means no icon.
         */
        public int id = 0;
        public String value;
        public int icon,label;
        public boolean selected;
        public ALaCarteStepItem(String __value,int __iconRes,int __labelRes){
            value=__value;
            icon=__iconRes;
            label=__labelRes;
        }
        public boolean hasIcon(){
            return icon>0;
        }
    }
    //endregion

    //region Interface
    public interface ALaCarteWasherDTPresenterInterface{
        /**
         * Every screen update goes through these calls, and onAlacarteDataReady signals that the
         * grids can be filled.
         */
        void showProgramRecapView(
            String programName,
            String temperature,
            boolean shouldShowTemperature,
            String soil,
            boolean shouldShowSoil,
            String spin,
            boolean shouldShowSpin,
            String steam,
            boolean shouldShowSteam,
            String options
        );
        void onStartedBGOperation();
        void onProgramFound(String programName);
        void onCompletedBGOperation();
        void onQuit();
        void onNextEnabled(boolean enabled);
        void onStepModelChanged();
        void onStepModelReady(ALaCarteGridAdapter adapter, int stepLevel);

        void onAlacarteDataReady();
        void onStartEnabled(boolean enabled);
        void onShowDrySelector();
        void onHideSpin(boolean hidden);
        void onOptionPrepared(ArrayList<HashMap<String, Object>> options, String text);
        void onSteamStep(String text);
        void onHideSteam(boolean hidden);
        void onRemotelyStoppedPopup(int remaining);
        void onDraining();
    }
    //endregion

    //endregion

    //region INTERNAL_VARIABLES
    protected ArrayList<ALaCarteStepItem> items = new ArrayList<>();
    protected CandyWasherProgram candidateProgram;
    /**
     * Declared with the wider type but cast to AlacarteInputOutputCombination wherever it is read,
     * so only that kind may be stored here.
     */
    protected CandyAlacarteManager.AlacarteCombination foundCombination;
    protected CandyWasherProgram assistedProgram;
    protected String selectedInputFabric;
    protected String selectedInputColour;
    protected String selectedInputSoil;
    protected String selectedInputDry;
    protected String selectedParamSpin;
    /**
     * 0 means no steam; otherwise it holds the program's maximum steam step.
     */
    public int selectedSteam;
    /**
     * Option rows for the current program; an empty list or null makes both forward and backward
     * moves skip the options page.
     */
    protected ArrayList<HashMap<String, Object>> options;
    //endregion
}
