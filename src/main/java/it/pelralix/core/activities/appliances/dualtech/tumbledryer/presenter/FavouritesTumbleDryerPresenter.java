/*
 * Drives the favourites screen for a dual-tech tumble dryer, adding dry level, time level and
 * rapido parameters to the washer favourites presenter it extends. Selecting a tumble dryer
 * program opens an editor. Off phones this is mode 3 with inline spinners. On phones it is a
 * stepwise flow in MODE_SHOW_PARAMETERS_FOR_EDIT_PHONE, tracked by editingPhoneStep. Other models
 * become a ready command. The three selected level fields are kept mutually exclusive, and
 * updateControls and updateStart read them. The user-created program wizard runs createProgramStep
 * 2 to 5, skipping steps the program cannot use, and saveCustom persists the result; launching
 * builds a CandyTumbleDryerCommand that is enqueued on the appliance half a second later.
 */
package it.pelralix.core.activities.appliances.dualtech.tumbledryer.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.appliances.dualtech.tumbledryer.TMBL_03_FavouritesTumbleDryerDualTech;
import it.pelralix.core.activities.appliances.dualtech.washer.adapter.WasherDTFavouriteAdapter;
import it.pelralix.core.activities.appliances.dualtech.washer.presenter.FavouritesWasherDTPresenter;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.customviews.CellWasherOption;
import it.pelralix.core.dualtech.programs.CandyDTStorableProgram;
import it.pelralix.core.models.appliances.CandyTumbleDryerDualTech;
import it.pelralix.core.models.appliances.CandyWasherDualTech;
import it.pelralix.core.models.commands.CandyTumbleDryerCommand;
import it.pelralix.core.models.programs.CandyTumbleDryerProgram;
import it.pelralix.core.nfc.models.CandyTDCustomProgram;
import it.pelralix.core.nfc.models.NFCCustomProgramExtended;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.persistence.PersistenceDT;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class FavouritesTumbleDryerPresenter extends FavouritesWasherDTPresenter{


          /**
           * Wizard step values handled by createViewForProgramCreation; steps up to 1 stay with
           * the base class and step 2 shows the choice of parameter type.
           */
          private static final int CREATE_PROGRAM_SELECT_PARAM_VALUE = 3;
    private static final int CREATE_PROGRAM_SELECT_OPTIONS=4;
    private static final int CREATE_PROGRAM_RECAP=5;

          /**
           * Spinner adapters created by the init*Level methods, each wrapping the label array of
           * its level.
           */
          private LevelOptionSpinnerAdapter spinnerDryLevelAdapter;
          private LevelOptionSpinnerAdapter spinnerTimeLevelAdapter;
          private LevelOptionSpinnerAdapter spinnerRapidoLevelAdapter;
          /**
           * Spinner references are stored only when the matching level is available, so
           * updateControls does nothing until all three have been set.
           */
          private Spinner dryLevelSpinner;
          private Spinner timeLevelSpinner;
          private Spinner rapidoLevelSpinner;
    /**
     * Values picked while creating a user program, kept apart from the selected* fields used to
     * launch a program; saveCustom copies them into the custom program, with
     * userCreatedSelectedTimeRapido carrying the rapido value.
     */
    private int userCreatedSelectedDryLevel;
    private int userCreatedSelectedParamType;
    private int userCreatedSelectedTimeLevel;
    private int userCreatedSelectedTimeRapido;
    /**
     * Option bitmask set by updateOptionsMask in phone editing mode and copied into the command's
     * optionMask by prepareToLaunchFlangiaProgram.
     */
    private int userSelectedOption;

    /**
     * Levels for the program about to be launched; the setSelected* methods clear the other two
     * when one is set above its first position, and updateStart enables start once any of them is
     * above 0.
     */
    private int selectedTimeLevel;
    private int selectedRapidoLevel;
    /**
     * Parameter type codes passed to selectedUserParamType and onSelectParameterValue;
     * getParamsAvailableForProgram lists them in the order dry, rapido, time level.
     */
    public  static final int PARAM_DRY=0;
    public  static final int PARAM_TIMELEVEL=1;
    public  static final int PARAM_RAPIDO=2;
          private int selectedDryLevel;
          /**
           * Level values from CandyTumbleDryerDualTech, indexed by spinner position; each labels
           * array below runs parallel to its values array.
           */
          private int[] supportedTimeLevel;
    private int[] supportedDryLevel;
    private int[] supportedRapidoLevel;
    private       String[] supportedDryLevelLabels;
    private         String[] supportedTimeLevelLabels;
    private         String[] supportedRapidoLevelLabels;

    /**
     * Returns the text of the last picked parameter, its title and label as built by the
     * setUserCreated*Level methods; the recaps append it to the program name or use it as the
     * description.
     */
    public String getStrParam() {
        return strParam;
    }

    public void setStrParam(String strParam) {
        this.strParam = strParam;
    }

    private String strParam;


    /**
     * Phone editing mode value followed by the editingPhoneStep values; nextStepEditinPhone
     * increments editingPhoneStep, so the numeric order of these constants is the order of the
     * screens, from program selection at 32 to recap at 36.
     */
    public static final int MODE_SHOW_PARAMETERS_FOR_EDIT_PHONE=31;
    private static final int SELECT_PHONE_PROGRAM=32;
    private static final int SELECT_PHONE_PARAM_TYPE=33;
    private static final int SELECT_PHONE_PARAM_VALUE=34;
    private static final int SELECT_PHONE_OPTION=35;
    private static final int SELECT_RECAP=36;
    /**
     * Parameter type picked during phone editing, read by createViewforProgramParamValueSelect and
     * isBestIroningDisabled instead of userCreatedSelectedParamType.
     */
    private int flangiaEditingParamType;

    /**
     * Current phone editing screen; starts at SELECT_PHONE_PROGRAM or SELECT_PHONE_PARAM_TYPE and
     * moves one step per next or previous call.
     */
    private int editingPhoneStep;


    /**
     * The view is cast to Activity here and to Context elsewhere, so it must be an Activity; the
     * tumble dryer taken from the shared data manager is stored in the inherited washerdt field
     * and mode starts at 0.
     */
    public FavouritesTumbleDryerPresenter(FavouritesTumbleDryerDTPresenterInterface view) {
            this.washerdt=Utility.getSharedDataManager((Activity) view).getTumbleDryerDualTech();
            this.view=view;
            mode=0;

    }
    public FavouritesTumbleDryerPresenter() {
        super();
    }

    /**
     * Callbacks the tumble dryer screens add to the washer view contract: the options list, the
     * recap, a value picker with its min and max, the choice among the parameter types the program
     * allows, and the recap shown before launching on a phone.
     */
    public interface FavouritesTumbleDryerDTPresenterInterface extends FavouritesWasherDTPresenterInterface {
          public void onOptionPrepared(ArrayList<HashMap<String, Object>> arrayList, String programNamePretty);
          public void onShowRecap(String programNamePretty,String programDescription,String optionsString);
          public void onSelectParameterValue(int type,int min,int max,String programName);
          public void onParamterChoose(boolean dryLevelAvailable, boolean rapidoAvailable, boolean timeLevelAvailable, String programName);
          void onShowRecapForFlangiaLaunchOnPhone(String programName, String description);
      }


        //******************************************************************//
        //************************UTILITY**********************************//
        //******************************************************************//
         private CandyTumbleDryerDualTech getTumbleDryer(){
            // Downcasts the inherited appliance, relying on the constructor having stored a tumble
            // dryer.
            return (CandyTumbleDryerDualTech) getWasher();

        }
        /**
         * Downcasts the inherited pending program; onSelectedProgram and onSelectedProgramPhone
         * only store CandyTumbleDryerProgram instances there.
         */
        private CandyTumbleDryerProgram getFlangiaProgram(){
            return (CandyTumbleDryerProgram) pendinFlangiaProgram;
        }

        //******************************************************************//
        //************************  FLANGIA  *******************************//
        //*******************************************************************//
        public void initDryLevel(View dryLevelContainer,Spinner dryLevelSpinner){
            // Shows the dry level spinner only when the pending program offers a dry level and
            // allows setting it. A default dry level above 0 is used both as the spinner position
            // and as selectedDryLevel, so here the position and the value coincide.
            CandyTumbleDryerProgram prog=getFlangiaProgram();
            if(prog.isDryLevelAvailable()) {
                this.dryLevelSpinner=dryLevelSpinner;
                supportedDryLevel = CandyTumbleDryerDualTech.getDryLevel();
                supportedDryLevelLabels = CandyTumbleDryerDualTech.getDryLevelLabels(((Context) view));
                spinnerDryLevelAdapter = new LevelOptionSpinnerAdapter(((Context) view), R.layout.cell_washerdt_steam_category_spinner, supportedDryLevelLabels);
                dryLevelSpinner.setAdapter(spinnerDryLevelAdapter);
                int defaultDry=prog.getDefaultDryingLevel();
                if(defaultDry>0){
                    dryLevelSpinner.setSelection(defaultDry);
                    this.selectedDryLevel=defaultDry;
                }
                if(!prog.canSetDryLevel())
                    dryLevelContainer.setVisibility(View.GONE);
                else
                    dryLevelContainer.setVisibility(View.VISIBLE);

            }
            else
                dryLevelContainer.setVisibility(View.GONE);
        }
        /**
         * Loads dry level values and labels without touching any view, so setSelectedDryLevel and
         * label lookups work on screens without a dry spinner.
         */
        public void initDryLevelsData(){
            supportedDryLevel = CandyTumbleDryerDualTech.getDryLevel();
            supportedDryLevelLabels = CandyTumbleDryerDualTech.getDryLevelLabels(((Context) view));

        }
        public void initTimeLevel(View timeLevelContainer,Spinner timeLevelSpinner){
        CandyTumbleDryerProgram prog=getFlangiaProgram();
        if(prog.isTimeLevelAvailable()) {
            this.timeLevelSpinner=timeLevelSpinner;
            // The time level range depends on the program: both values and labels span from its
            // default time level up to its max time level.
            supportedTimeLevel = CandyTumbleDryerDualTech.getTimeLevel(prog.getDefaultTimeLevel(),prog.getMaxTimeLevel());
            supportedTimeLevelLabels = CandyTumbleDryerDualTech.getTimeLevelLabels(((Context) view),prog.getDefaultTimeLevel(),prog.getMaxTimeLevel());
            spinnerTimeLevelAdapter = new LevelOptionSpinnerAdapter(((Context) view), R.layout.cell_washerdt_steam_category_spinner, supportedTimeLevelLabels);
            this.timeLevelSpinner.setAdapter(spinnerTimeLevelAdapter);

            if(!prog.canSetTimeLevel())
                timeLevelContainer.setVisibility(View.GONE);
            else
                timeLevelContainer.setVisibility(View.VISIBLE);

        }
        else
            timeLevelContainer.setVisibility(View.GONE);
        }
        /**
         * Unlike dry and time level, the container visibility here depends only on availability
         * and not on a can-set check.
         */
        public void initRapidoLevel(View rapidoLevelContainer,Spinner rapidoLevelSpinner){
            CandyTumbleDryerProgram prog=getFlangiaProgram();
            if(prog.isRapidoLevelAvailable()) {
                this.rapidoLevelSpinner=rapidoLevelSpinner;
                supportedRapidoLevel = CandyTumbleDryerDualTech.getRapidoLevel();
                supportedRapidoLevelLabels = CandyTumbleDryerDualTech.getRapidoLevelLabels(((Context) view));
                spinnerRapidoLevelAdapter = new LevelOptionSpinnerAdapter(((Context) view), R.layout.cell_washerdt_steam_category_spinner, supportedRapidoLevelLabels);
                this.rapidoLevelSpinner.setAdapter(spinnerRapidoLevelAdapter);
                rapidoLevelContainer.setVisibility(View.VISIBLE);
            }
            else
                rapidoLevelContainer.setVisibility(View.GONE);

        }


        /**
         * The argument is a spinner position that is mapped through supportedDryLevel to the
         * stored value. Position 0 leaves the other two levels as they are; any later position
         * resets time level and rapido to their first supported value, or 0 when their arrays are
         * not loaded. Example: position 2 stores supportedDryLevel[2] and sets selectedTimeLevel
         * to supportedTimeLevel[0].
         */
        public void setSelectedDryLevel(int selectedDryLevel) {
           this.selectedDryLevel=this.supportedDryLevel[selectedDryLevel];
            if(selectedDryLevel>0){
                if(supportedTimeLevel!=null&&this.supportedTimeLevel.length>0)
                    this.selectedTimeLevel=this.supportedTimeLevel[0];
                else
                    this.selectedTimeLevel=0;
                if(this.supportedRapidoLevel!=null&&this.supportedRapidoLevel.length>0)
                    this.selectedRapidoLevel=this.supportedRapidoLevel[0];
                else
                    this.selectedRapidoLevel=0;
            }

        }

        /**
         * Same rule as setSelectedDryLevel with the roles swapped: a time level position above 0
         * resets dry level and rapido to their first supported value or 0.
         */
        public void setSelectedTimeLevel(int selectedTimeLevel) {
            this.selectedTimeLevel=this.supportedTimeLevel[selectedTimeLevel];
            if(selectedTimeLevel>0){
                if(this.supportedDryLevel!=null&&this.supportedDryLevel.length>0)
                    this.selectedDryLevel=this.supportedDryLevel[0];
                else
                    this.selectedDryLevel=0;

                if(this.supportedRapidoLevel!=null&&this.supportedRapidoLevel.length>0)
                    this.selectedRapidoLevel=this.supportedRapidoLevel[0];
                else
                    this.selectedRapidoLevel=0;
            }
        }
        /**
         * Same rule again: a rapido position above 0 resets time level and dry level to their
         * first supported value or 0.
         */
        public void setSelectedRapidLevel(int selectedRapidoLevel) {
        this.selectedRapidoLevel=this.supportedRapidoLevel[selectedRapidoLevel];
        if(selectedRapidoLevel>0){
            if(this.supportedTimeLevel!=null&&this.supportedTimeLevel.length>0)
                this.selectedTimeLevel=this.supportedTimeLevel[0];
            else
                this.selectedTimeLevel=0;
            if(this.supportedDryLevel!=null&&this.supportedDryLevel.length>0)
                this.selectedDryLevel=this.supportedDryLevel[0];
            else
                this.selectedDryLevel=0;
        }
        }

        /**
         * Start is enabled when any level is above 0 or when the pending program needs no
         * parameters; only the TMBL_03 activity receives the result.
         */
        public void updateStart() {

            boolean startEnabled=false;
            if(this.selectedDryLevel>0||this.selectedTimeLevel>0
                    ||this.selectedRapidoLevel>0
            ||(getFlangiaProgram()!=null&&getFlangiaProgram().needsNoParameters()))
                startEnabled=true;
            if(view instanceof TMBL_03_FavouritesTumbleDryerDualTech){
                ((TMBL_03_FavouritesTumbleDryerDualTech) view).enableStart(startEnabled);
            }
        }

        /**
         * In phone editing mode navigation runs on editingPhoneStep instead of the base class
         * flow.
         */
        @Override
        public void nextStep() {
            if(this.mode!=MODE_SHOW_PARAMETERS_FOR_EDIT_PHONE)
                super.nextStep();
            else
                nextStepEditinPhone();

        }

    /**
     * Mirrors nextStep: phone editing steps back through prevStepEditinPhone, every other mode
     * uses the base class.
     */
    @Override
    public void prevStep() {
        if(this.mode!=MODE_SHOW_PARAMETERS_FOR_EDIT_PHONE)
            super.prevStep();
        else
            prevStepEditinPhone();
    }

    /**
     * Enables all three spinners, then disables the other two for each level above 0, so only the
     * parameter already chosen stays editable. With every level at 0 all spinners stay enabled.
     */
    public void updateControls() {
            if(this.dryLevelSpinner==null||this.timeLevelSpinner==null||this.rapidoLevelSpinner==null)
                return;
            dryLevelSpinner.setEnabled(true);
            timeLevelSpinner.setEnabled(true);
            rapidoLevelSpinner.setEnabled(true);

            if(selectedDryLevel>0){
                timeLevelSpinner.setEnabled(false);
                rapidoLevelSpinner.setEnabled(false);

            }
            if(this.selectedTimeLevel>0){
                dryLevelSpinner.setEnabled(false);
                rapidoLevelSpinner.setEnabled(false);
            }
            if(this.selectedRapidoLevel>0){
                dryLevelSpinner.setEnabled(false);
                timeLevelSpinner.setEnabled(false);
            }
    }

    /**
     * Spinner adapter with custom cells for the closed view and the dropdown; the app font is
     * applied once when a row is inflated, and the label is set on every bind so recycled rows
     * show the right item.
     */
    private class LevelOptionSpinnerAdapter extends ArrayAdapter<String> {
            LayoutInflater inflater;

            LevelOptionSpinnerAdapter(Context context, int resource, String[] objects) {
                super(context, resource, objects);
                this.inflater = LayoutInflater.from(context);
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View rowView = convertView;
                if (rowView == null) {
                    rowView = inflater.inflate(R.layout.cell_washerdt_fav_category_spinner_dropdown, parent, false);
                    CandyUIUtility.setFont((TextView) rowView.findViewById(R.id.cell_category_text), getContext());
                }
                String categoryName = getItem(position);
                ((TextView) rowView.findViewById(R.id.cell_category_text)).setText(categoryName);
                return rowView;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View rowView = convertView;
                if (rowView == null) {
                    rowView = inflater.inflate(R.layout.cell_washerdt_fav_category_spinner, parent, false);
                    CandyUIUtility.setFont((TextView) rowView.findViewById(R.id.cell_category_text), getContext());
                }
                String categoryName = getItem(position);
                ((TextView) rowView.findViewById(R.id.cell_category_text)).setText(categoryName);
                return rowView;

            }


        }


        /**
         * Every caller treats the view as a Context, which holds because the constructor requires
         * an Activity.
         */
        private Context getContext() {
            return (Context) view;
        }



    /**
     * Routes the chosen parameter type to the flow in progress and advances it one step: phone
     * editing stores flangiaEditingParamType, the wizard stores userCreatedSelectedParamType.
     */
    public void selectedUserParamType(int type) {
            if(mode==MODE_SHOW_PARAMETERS_FOR_EDIT_PHONE){
                this.flangiaEditingParamType=type;
                nextStepEditinPhone();
            }
            else {
                this.userCreatedSelectedParamType = type;
                nextStep();
            }
    }

    /**
     * A value of 0 means nothing was picked and disables Next. Otherwise the value goes to
     * selectedDryLevel in phone editing mode or to userCreatedSelectedDryLevel in the wizard, and
     * its label, read with the value as index, becomes strParam for the recap.
     */
    public void setUserCreatedDryLevel(int userCreatedDryLevel) {
            if(userCreatedDryLevel!=0) {
                if(editingFlangiaPhone())
                    this.selectedDryLevel = userCreatedDryLevel;
                else
                    this.userCreatedSelectedDryLevel = userCreatedDryLevel;

                String dryLabels[] = CandyTumbleDryerDualTech.getDryLevelLabels(getContext());
                String dryString = dryLabels[userCreatedDryLevel];

                setStrParam(getContext().getString(R.string.NFC_TD_MODE_DRY_LEVEL) + ": " + dryString);
                view.onNextButtonEnabled(true);
            }
            else
                view.onNextButtonEnabled(false);

    }

    public void setUserCreatedTimeLevel(int userCreatedTimeLevel) {
            if(userCreatedTimeLevel!=0) {
                if(editingFlangiaPhone())
                    this.selectedTimeLevel = userCreatedTimeLevel;
                else
                    this.userCreatedSelectedTimeLevel = userCreatedTimeLevel;
                // Time level values are not label positions, so the value is converted with
                // gettimeLevelIndexFromValue before reading the label array.
                int index=CandyTumbleDryerDualTech.gettimeLevelIndexFromValue(userCreatedTimeLevel);
                String timeLevelLabels[] = CandyTumbleDryerDualTech.getTimeLevelLabels(getContext());
                String timeString = timeLevelLabels[index];
                setStrParam(getContext().getString(R.string.NFC_TD_MODE_TIME_LEVEL) + ": " + timeString);
                view.onNextButtonEnabled(true);
            }
            else
                view.onNextButtonEnabled(false);
    }

    /**
     * Follows setUserCreatedDryLevel: 0 disables Next, and any other value is stored for the
     * current flow and used directly as the index of its rapido label.
     */
    public void setUserCreatedRapidoLevel(int userCreatedRapidoLevel) {
            if(userCreatedRapidoLevel!=0) {
                if(editingFlangiaPhone())
                    this.selectedRapidoLevel = userCreatedRapidoLevel;
                else
                    this.userCreatedSelectedTimeRapido = userCreatedRapidoLevel;

                String rapLabels[] = CandyTumbleDryerDualTech.getRapidoLevelLabels(getContext());
                String rapString = rapLabels[userCreatedRapidoLevel];

                setStrParam(getContext().getString(R.string.NFC_TD_MODE_RAPIDO) + ":" + rapString);
                view.onNextButtonEnabled(true);
            }
            else
                view.onNextButtonEnabled(false);
    }

    private boolean editingFlangiaPhone() {
            return this.mode==MODE_SHOW_PARAMETERS_FOR_EDIT_PHONE;
    }
    /**
     * Returns false only when the parameter type chosen in the current flow, phone editing or
     * wizard, is the dry level.
     */
    public boolean isBestIroningDisabled(){
            if(mode==MODE_SHOW_PARAMETERS_FOR_EDIT_PHONE)
              return  (flangiaEditingParamType!=PARAM_DRY);
            else
                return (userCreatedSelectedParamType!=PARAM_DRY);
    }

    /**
     * Loads dry level data for a non-spinner control and shows its container only when the pending
     * program allows setting a dry level; this variant does not check isDryLevelAvailable first.
     */
    public void initDryLevelRecyclerView(View dryLevelContainer) {
       CandyTumbleDryerProgram prog=getFlangiaProgram();

            supportedDryLevel = CandyTumbleDryerDualTech.getDryLevel();
            supportedDryLevelLabels = CandyTumbleDryerDualTech.getDryLevelLabels(((Context) view));
        if(prog.canSetDryLevel())
            dryLevelContainer.setVisibility(View.VISIBLE);
        else
            dryLevelContainer.setVisibility(View.GONE);

    }

    /**
     * Loads the time level values and labels between the program's default and max time level, and
     * shows the container only when the program allows setting a time level.
     */
    public void initTimeLevelStepper(View dryTimeLevelContainer) {

        CandyTumbleDryerProgram prog=getFlangiaProgram();

            supportedTimeLevel = CandyTumbleDryerDualTech.getTimeLevel(prog.getDefaultTimeLevel(),prog.getMaxTimeLevel());
            supportedTimeLevelLabels = CandyTumbleDryerDualTech.getTimeLevelLabels(((Context) view),prog.getDefaultTimeLevel(),prog.getMaxTimeLevel());

        if(prog.canSetTimeLevel())
            dryTimeLevelContainer.setVisibility(View.VISIBLE);
        else
            dryTimeLevelContainer.setVisibility(View.GONE);
    }

    /**
     * Loads rapido values and labels and shows the container only when the pending program allows
     * setting rapido.
     */
    public void initRapidoLevelStepper(View dryRapidoLevelContainer) {
            supportedRapidoLevel = CandyTumbleDryerDualTech.getRapidoLevel();
            supportedRapidoLevelLabels = CandyTumbleDryerDualTech.getRapidoLevelLabels(((Context) view));
            if(getFlangiaProgram().canSetRapido())
                dryRapidoLevelContainer.setVisibility(View.VISIBLE);
            else
                dryRapidoLevelContainer.setVisibility(View.GONE);
    }

        /**
         * Mode 3 and phone editing build a fresh command from the selected levels; other modes
         * reuse the command prepared in onSelectedProgram and only set its delay. The command is
         * enqueued 500 ms later through a Handler on the calling thread's looper, after the view
         * has been told a background operation started.
         */
        @Override
        public void startProgram(int delay) {
            if(mode==3 ||mode==MODE_SHOW_PARAMETERS_FOR_EDIT_PHONE)
                prepareToLaunchFlangiaProgram(delay);
            else
                selectedProgramToLaunch.delay=delay;
            view.onBGOperationStarted();
            Handler h= new Handler();
            h.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getWasher().enqueueCommand(selectedProgramToLaunch);
                }
            }, 500);
        }


    /**
     * Builds the launch command from pendinFlangiaProgram with the start flag and
     * userSelectedOption as option mask. Each level the program makes available is written as a
     * decimal string, for example selectedDryLevel 3 becomes "3"; levels the program lacks are
     * left untouched on the command.
     */
    @Override
    protected void prepareToLaunchFlangiaProgram(int delay) {
        selectedProgramToLaunch= new CandyTumbleDryerCommand(this.pendinFlangiaProgram);
        selectedProgramToLaunch.start=true;
        selectedProgramToLaunch.optionMask=userSelectedOption;
        CandyTumbleDryerProgram flangiaTDProgram=(CandyTumbleDryerProgram) pendinFlangiaProgram;
        if(flangiaTDProgram.isDryLevelAvailable()) {
            ((CandyTumbleDryerCommand) selectedProgramToLaunch).dryLevel = String.valueOf(selectedDryLevel);
        }
        if(flangiaTDProgram.isRapidoLevelAvailable()) {
            ((CandyTumbleDryerCommand) selectedProgramToLaunch).rapidoLevel = String.valueOf(selectedRapidoLevel);
        }
        if(flangiaTDProgram.isTimeLevelAvailable()){
            ((CandyTumbleDryerCommand) selectedProgramToLaunch).timeLevel = String.valueOf(selectedTimeLevel);
        }
        selectedProgramToLaunch.delay=delay;
    }




    /**
     * Element 0 of the persisted data is the list of area keys and element 1 maps each area to its
     * programs, both for this appliance's product type and uid. The spinner receives two fixed
     * localized entries, and the view callbacks are posted to the main thread.
     */
    @Override
    protected void initDownloadProgramData()
        {
            Object[] transformed= PersistenceDT.loadDTExtendedDownloadPrograms(getWasher().productType,getWasher().uid,((Context) view));
            this.downloadExtendedProgramsData=(HashMap<String, ArrayList<CandyDTStorableProgram>>) transformed[1];
            this.areaKeys=(ArrayList<String>) transformed[0];
            this.localizedAreaKeys=new ArrayList<>();
            localizedAreaKeys.add(0,((Context) view).getString(R.string.MENU_PROGRAMS));
            localizedAreaKeys.add(1,( (Context) view).getString(R.string.NFC_PROGRAMS_MENU_MY_PROGRAMS));

            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    view.onBGOperationCompleted();
                    view.onSpinnerLoaded(localizedAreaKeys);
                }
            });
    }

        /**
         * The list is cleared first, then the spinner entry is mapped back to an area key through
         * keyTransaltedKeyMap; an unknown entry returns with the list left empty. Each stored
         * program is wrapped, a new adapter with this presenter as delegate is handed to the view,
         * and the add button is hidden.
         */
        @Override
        protected void loadRequestedProgram(int showProgramDownload, int position)
        {
            favouriteList.clear();
            String area_Index=localizedAreaKeys.get(position);
            String area_index=keyTransaltedKeyMap.get(area_Index);
            if(area_index==null) return;

            ArrayList<CandyDTStorableProgram> categoryPrograms = downloadExtendedProgramsData.get(area_index);


            for(Iterator<CandyDTStorableProgram> it = categoryPrograms.iterator(); it.hasNext(); ) {

                final CandyDTStorableProgram cur = it.next();
                FavouritesWasherDTPresenter.ProgramWrapper el=new FavouritesWasherDTPresenter.ProgramWrapper();
                el.init(cur,(Context)view);

                favouriteList.add(el);
            }

            this.favAdapter=  new WasherDTFavouriteAdapter(favouriteList,(Context)view);
            favAdapter.delegate=this;
            view.onProgramModel(favAdapter);
            view.showAddButton(false);
        }


   /**
    * Narrows the inherited view to the tumble dryer interface so its extra callbacks can be
    * called.
    */
   public FavouritesTumbleDryerDTPresenterInterface getView(){
       return (FavouritesTumbleDryerDTPresenterInterface) view;

   }

    /**
     * Steps above 1 are tumble dryer screens: 2 parameter type, 3 parameter value, 4 options, 5
     * recap; lower steps are built by the base class.
     */
    @Override
    protected void createViewForProgramCreation() {
        if(this.createProgramStep>1){
        switch(createProgramStep){

            case 2:
                this.createViewforProgramParamSelect();
                break;
            case CREATE_PROGRAM_SELECT_PARAM_VALUE:
                this.createViewforProgramParamValueSelect();
                break;
            case CREATE_PROGRAM_SELECT_OPTIONS:
                this.createViewforProgramOptionsSelect();
                break;
            case CREATE_PROGRAM_RECAP:
                createViewForUserCreatedProgramRecap();
        }}
        else
        super.createViewForProgramCreation();
    }

    /**
     * In phone editing the pending program drives the choice screen. In the wizard nothing is
     * shown unless the selected program is a tumble dryer program, and Next stays disabled until a
     * parameter type is picked.
     */
    private void createViewforProgramParamSelect() {
       if(mode==MODE_SHOW_PARAMETERS_FOR_EDIT_PHONE)
           onSelectedProgramPhone(pendinFlangiaProgram);
       else {
           if(userCreatedSelectedProgram==null||!(userCreatedSelectedProgram instanceof CandyTumbleDryerProgram))
           return;

           CandyTumbleDryerProgram userTDSelectedProgram = getTDUserSelectedCreatedProgram();
           boolean dryEnabled = userTDSelectedProgram.canSetDryLevel();
           boolean rapidoEnabled = userTDSelectedProgram.canSetRapido();
           boolean timeEnabled = userTDSelectedProgram.canSetTimeLevel();
           this.getView().onParamterChoose(dryEnabled, rapidoEnabled, timeEnabled, userCreatedProgramName);
           view.onNextButtonEnabled(false);
       }
    }

    /**
     * The recap shows the localized program name, with the picked parameter text on a second line
     * when there is one, and the options the appliance reports for the selected mask; Next is
     * disabled on this last step.
     */
    private void createViewForUserCreatedProgramRecap() {
        String paramString=getStrParam();
        String pName=CandyStringUtility.localizedPrograName(userCreatedSelectedProgram.name, getContext());

        if(!TextUtils.isEmpty(paramString))
            pName=pName+"\n"+paramString;

       String options=CandyWasherDualTech.optionsToString(getWasher().optionsSelected(userCreatedSelectedOptions));
       getView().onShowRecap(userCreatedProgramName,pName,options);
        view.onNextButtonEnabled(false);

    }

    private CandyTumbleDryerProgram getTDUserSelectedCreatedProgram(){
        return (CandyTumbleDryerProgram) userCreatedSelectedProgram;

    }



    /**
     * Takes the parameter type, program name and program from the flow in progress, then asks the
     * view for a value between min and max. Dry level and rapido use the first and last entries of
     * the appliance-wide value arrays, while time level uses the program's default and max time
     * level.
     */
    private void createViewforProgramParamValueSelect() {
        CandyTumbleDryerProgram userTDSelectedProgram;
        int paramType;
        String programName;

        if(this.mode==MODE_SHOW_PARAMETERS_FOR_EDIT_PHONE) {
             paramType = this.flangiaEditingParamType;
             programName = CandyStringUtility.localizedPrograName(getFlangiaProgram().name, getContext());
             userTDSelectedProgram=getFlangiaProgram();
        }
        else {
             paramType = this.userCreatedSelectedParamType;
             programName = this.userCreatedProgramName;
             userTDSelectedProgram = getTDUserSelectedCreatedProgram();
        }
        switch(paramType){
            case PARAM_DRY:
                int min=CandyTumbleDryerDualTech.getDryLevel()[0];
                int max=CandyTumbleDryerDualTech.getDryLevel()[CandyTumbleDryerDualTech.getDryLevel().length-1];
                this.getView().onSelectParameterValue(paramType,min,max,programName);
                view.onNextButtonEnabled(false);
                break;
            case PARAM_TIMELEVEL:
                int mintime=userTDSelectedProgram.getDefaultTimeLevel();
                int maxtime=userTDSelectedProgram.getMaxTimeLevel();
                this.getView().onSelectParameterValue(paramType,mintime,maxtime,programName);
             // For time level, Next starts enabled when the pending program has a default dry
             // level above 0; otherwise the user must pick a value first.
             if(getFlangiaProgram()!=null&&getFlangiaProgram().getDefaultDryingLevel()>0)
                 view.onNextButtonEnabled(true);
                else
                    view.onNextButtonEnabled(false);
                break;
            case PARAM_RAPIDO:
                int minRap=CandyTumbleDryerDualTech.getRapidoLevel()[0];
                int maxRap=CandyTumbleDryerDualTech.getRapidoLevel()[CandyTumbleDryerDualTech.getRapidoLevel().length-1];
                this.getView().onSelectParameterValue(paramType,minRap,maxRap,programName);
                // For rapido, Next starts enabled when the pending program has a default time
                // level or default dry level above 0.
                if(getFlangiaProgram()!=null&&(getFlangiaProgram().getDefaultTimeLevel()>0||
                        getFlangiaProgram().getDefaultDryingLevel()>0))
                    view.onNextButtonEnabled(true);
                else
                    view.onNextButtonEnabled(false);
                break;
        }

    }

    /**
     * Rebuilds the options list for the program in the current flow; Next is enabled at once, so
     * the step can be passed with no option chosen.
     */
    private void createViewforProgramOptionsSelect() {
            if(options!=null)
                options.clear();

            if(mode==MODE_SHOW_PARAMETERS_FOR_EDIT_PHONE) {
                options = getWasher().getOptions(getFlangiaProgram());
                String name = CandyStringUtility.localizedPrograName(getFlangiaProgram().name, getContext());
                getView().onOptionPrepared(options, name);
                view.onNextButtonEnabled(true);
            }
            else {
                options = getWasher().getOptions(this.userCreatedSelectedProgram);
                getView().onOptionPrepared(options, this.userCreatedProgramName);
                view.onNextButtonEnabled(true);
            }

    }




    /**
     * Builds a custom program from the wizard values, with a recipe id of "U_" plus the current
     * favourites count, e.g. "U_4" when four entries exist. The saved copy is wrapped and inserted
     * at the top of the list, then on the main thread mode returns to 0 and the step view is
     * rebuilt.
     */
    @Override
    protected void saveCustom() {
            CandyTDCustomProgram cust=new CandyTDCustomProgram(getTumbleDryer());
            cust.setName(this.userCreatedProgramName);
            cust.setSelectorPosition(this.userCreatedSelectedProgram.selectorPosition);
            cust.setRapido(userCreatedSelectedTimeRapido);
            cust.setDryLevel(userCreatedSelectedDryLevel);
            cust.setTimeLevel(userCreatedSelectedTimeLevel);
            cust.setOptions(this.userCreatedSelectedOptions);
            cust.setRecipeId("U_"+favouriteList.size());
           CandyTDCustomProgram saved= (CandyTDCustomProgram) Persistence.saveCustomExtendedProgram(cust,getContext());

        ProgramWrapper wrapper=new ProgramWrapper();
        wrapper.initWithCustom(saved,getContext(),getTumbleDryer());
            this.favouriteList.add(0,wrapper);

            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    view.onBGOperationCompleted();
                    view.onFavListChanged();
                    mode=0;
                    createViewForStep();
                }
            });

        }

    /**
     * Replaces the favourites list with the custom programs stored for this appliance, each
     * downcast to a tumble dryer custom program; the adapter is rebuilt and published on the main
     * thread.
     */
    @Override
    protected void loadCustomProgramsFromDB(String uid, String productType, Context context) {
        List<NFCCustomProgramExtended> cpe= Persistence.loadCustomProgramExtended(getWasher(),context);

        favouriteList.clear();
        for(NFCCustomProgramExtended elem:cpe){
            CandyTDCustomProgram cust=CandyTDCustomProgram.downcastFrom(elem);
                FavouritesWasherDTPresenter.ProgramWrapper wrapper=new FavouritesWasherDTPresenter.ProgramWrapper();
                wrapper.initWithCustom(cust,context,getTumbleDryer());

                favouriteList.add(wrapper);
        }

        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                favAdapter=   new WasherDTFavouriteAdapter(favouriteList,(Context)view);
                favAdapter.delegate=FavouritesTumbleDryerPresenter.this;
                view.onProgramModel(favAdapter);
                view.onBGOperationCompleted();

            }
        });

    }

    /**
     * For a custom program its database serial identifies the list entry; a serial of -1 returns
     * before anything changes. Only the first entry with a matching serial is removed, then the
     * program is deleted from persistence and the view refreshed.
     */
    @Override
    public void onDeleteProgram(Object model) {
        int idx=-1;
        if(model instanceof CandyTDCustomProgram){
         CandyTDCustomProgram cpd=(CandyTDCustomProgram)model;
         idx=cpd.getDbSerial();
            if(idx==-1)
                return;
        }
        for(int i=0;i<favouriteList.size();i++){
            ProgramWrapper el=favouriteList.get(i);
            if(el.model!=null && el.model instanceof CandyTDCustomProgram){
                if(((CandyTDCustomProgram) el.model).getDbSerial()==idx){
                    favouriteList.remove(i);
                    break;
                }
            }
        }
     Persistence.deleteNFCCustomExtendedProgram((CandyTDCustomProgram) model,getContext());
        view.onFavListChanged();
    }




    /**
     * Each call advances one phone screen. With no parameters the step is set to the value step
     * and the recursive call lands on the option step; with exactly one parameter it is picked
     * automatically, and selectedUserParamType recurses into the value step. The option step is
     * skipped when the program has no options.
     */
    private void nextStepEditinPhone() {
        this.editingPhoneStep++;
        switch (this.editingPhoneStep){
            case SELECT_PHONE_PARAM_TYPE:
                view.onShowProgramsList(false);
                ArrayList<Integer> paramsAvailable = getParamsAvailableForProgram(getFlangiaProgram());
                if(paramsAvailable.size()==0){
                    this.editingPhoneStep=SELECT_PHONE_PARAM_VALUE;
                    nextStepEditinPhone();
                }
                else if(paramsAvailable.size()==1){
                    selectedUserParamType(paramsAvailable.get(0));
                }

                else
                    this.createViewforProgramParamSelect();

                break;
            // The value screen reads flangiaEditingParamType, set by selectedUserParamType just
            // before this step is reached.
            case SELECT_PHONE_PARAM_VALUE:
                this.createViewforProgramParamValueSelect();
                break;
            case SELECT_PHONE_OPTION:
                if(getOptionsCount()==0){
                    nextStepEditinPhone();
                    break;
                }
                this.createViewforProgramOptionsSelect();
                break;
            // The recap is the last phone step; further calls only raise editingPhoneStep without
            // showing anything.
            case SELECT_RECAP:
                createViewForProgramEditingRecap();
            default:


        }
    }

    /**
     * Stepping back below the parameter type screen leaves phone editing and rebuilds the base
     * screen. Screens skipped going forward are skipped again: zero or one parameter hands over to
     * prevStepCreation, and a program with no options steps back once more.
     */
    private void prevStepEditinPhone() {
        this.editingPhoneStep--;
        if (this.editingPhoneStep < SELECT_PHONE_PARAM_TYPE) {
            this.mode = 0;
            createViewForStep();
            return;

        }
        switch (this.editingPhoneStep) {


            case SELECT_PHONE_PARAM_TYPE:
                ArrayList<Integer> params = getParamsAvailableForProgram(getFlangiaProgram());
                if (params.size() == 0) {
                    prevStepCreation();
                    break;
                }
                if (params.size() == 1) {
                    prevStepCreation();
                    break;
                }
                this.createViewforProgramParamSelect();
                break;
            case SELECT_PHONE_PARAM_VALUE:
                ArrayList<Integer> par = getParamsAvailableForProgram(getFlangiaProgram());
                if (par.size() == 0) {
                    prevStepCreation();
                    break;
                }
                this.createViewforProgramParamValueSelect();
                break;
            case SELECT_PHONE_OPTION:
                if (getOptionsCount() == 0) {
                    prevStepEditinPhone();
                    return;
                }
                this.createViewforProgramOptionsSelect();
                break;
            case SELECT_RECAP:
                this.createViewForProgramEditingRecap();
                break;

        }
    }

    /**
     * Walks createProgramStep back one screen. The options step (4) is skipped when there are no
     * options, the parameter type step (2) is skipped when there are no parameters, and with a
     * single parameter the wizard lands on step 1 as it was skipped going forward. Below 0 the
     * base class handles the exit.
     */
    @Override
    protected void prevStepCreation() {

        createProgramStep--;

        if (createProgramStep == 4) {
            if (getOptionsCount() == 0) {
                prevStepCreation();
                return;
            }
        } else if (createProgramStep == 2) {
            ArrayList<Integer> dee = getParamsAvailableForProgram();
            if (dee.size() == 0) {
                prevStepCreation();
                return;
            } else if (dee.size() == 1) {
                int par = dee.get(0);
                createProgramStep = 1;
            }
        } else if (createProgramStep < 0) {
            super.prevStepCreation();
            return;
        }
        createViewForStep();
    }

    /**
     * Counts the options for the program in the current flow, used to decide whether the options
     * screen is skipped.
     */
    private int getOptionsCount() {
        if(this.mode==MODE_SHOW_PARAMETERS_FOR_EDIT_PHONE)
        return getTumbleDryer().getOptions(getFlangiaProgram()).size();
        else
            return this.getTumbleDryer().getOptions(userCreatedSelectedProgram).size();
    }

    /**
     * Leaving step 1 clears the three wizard levels. With no parameters the step becomes 3 and the
     * recursion reaches the options check; with one parameter step 2 is set and
     * selectedUserParamType jumps straight to value selection. At step 3 with no options, step 4
     * is set and nextStep moves past the options screen.
     */
    @Override
    public void nextStepCreation() {
		if (createProgramStep == 1) {
            this.userCreatedSelectedDryLevel = 0;
            this.userCreatedSelectedTimeLevel = 0;
            this.userCreatedSelectedTimeRapido = 0;

            ArrayList<Integer> po = getParamsAvailableForProgram();
            if (po.size() == 0) {
                createProgramStep = 3;
                nextStepCreation();
                return;
            } else if (po.size() == 1) {
                int par = po.get(0);
                createProgramStep = 2;
                selectedUserParamType(par);

                return;
            }
            super.nextStepCreation();
        }
        else if (createProgramStep == 3) {
			if(this.getOptionsCount()==0){
                this.createProgramStep=4;
				this.nextStep();
				return;
			}
            super.nextStepCreation();
        }
		else
        super.nextStepCreation();
    }

    /**
     * Uses the wizard's selected program, which must be a tumble dryer program.
     */
    private ArrayList<Integer> getParamsAvailableForProgram() {
            CandyTumbleDryerProgram program=getTDUserSelectedCreatedProgram();
        return getParamsAvailableForProgram(program);
    }
    /**
     * Collects the parameter types the program lets the user set, in the order dry, rapido, time
     * level; an empty or single-item result makes the flows skip the choice screen.
     */
    private ArrayList<Integer> getParamsAvailableForProgram(CandyTumbleDryerProgram program) {


            boolean dryAvailable=program.canSetDryLevel();
            boolean rapiAvailable=program.canSetRapido();
            boolean timeAvailable=program.canSetTimeLevel();
            ArrayList<Integer> params=new ArrayList<>(3);
            if(dryAvailable)
                params.add(PARAM_DRY);
            if(rapiAvailable)
                params.add(PARAM_RAPIDO);
            if(timeAvailable)
                params.add(PARAM_TIMELEVEL);
            return params;

    }

    /**
     * Tumble dryer programs open an editor: on phones the stepwise flow starts at
     * SELECT_PHONE_PROGRAM, so the first nextStepEditinPhone shows the parameter type screen;
     * elsewhere mode 3 clears the levels and shows inline editing. Stored downloaded programs and
     * custom programs become a start command, and mode 1 shows their name and description.
     */
    @Override
    public void onSelectedProgram(final Object inModel) {
        final Activity me= (Activity) view;
        if(inModel instanceof CandyTumbleDryerProgram){
            if(CandyApplication.isPhone){
                mode = MODE_SHOW_PARAMETERS_FOR_EDIT_PHONE;
                editingPhoneStep = SELECT_PHONE_PROGRAM;
                final CandyTumbleDryerProgram tdProgram = (CandyTumbleDryerProgram) inModel;
                tdProgram.appliance=getWasher();
                pendinFlangiaProgram = tdProgram;
                this.nextStepEditinPhone();
            }else {
                mode = 3;
                final CandyTumbleDryerProgram tdProgram = (CandyTumbleDryerProgram) inModel;
                tdProgram.appliance=getWasher();
                pendinFlangiaProgram = tdProgram;
                this.selectedDryLevel = 0;
                this.selectedRapidoLevel = 0;
                this.selectedTimeLevel = 0;
                final String retVal = CandyStringUtility.localizedPrograName(tdProgram.name, me);
                view.onShowProgramsList(false);
                view.onShowEditingPrograms(retVal, tdProgram);
            }
        }
        else{
            String name=null;
            String description="";
            CandyTumbleDryerCommand himy;
            boolean isStored=false;
            if(inModel instanceof CandyDTStorableProgram) {
                 isStored=true;
                 CandyDTStorableProgram prog=((CandyDTStorableProgram)inModel);
                 himy=new CandyTumbleDryerCommand(prog,getTumbleDryer());

                 name=CandyStringUtility.localizedPrograName(prog.getName(),me);
                description=CandyStringUtility.localizedPrograName(prog.getDescription(),me);
            }
            else if(inModel instanceof CandyTDCustomProgram){
                CandyTDCustomProgram cust=(CandyTDCustomProgram) inModel;
                name=cust.getName();
                description=
                        cust.getDescription(me,getTumbleDryer());

                        himy=new CandyTumbleDryerCommand(cust,getTumbleDryer());
            }
            else
                himy=null;
            this.selectedProgramToLaunch=himy;
            this.selectedProgramToLaunch.start=true;

            this.mode=1;
            if(isStored){
                view.onShowProgramsList(false);
                view.onShowProgramsParamDownload(name,description);
            }
            else{
                view.onShowProgramsList(false);
                view.onShowProgramsParamDownload(name,description);
            }

        }


    }

    /**
     * Enters phone editing at the parameter type screen with all three levels cleared, attaches
     * the appliance to the program and shows the parameter types it allows; Next stays disabled
     * until one is picked.
     */
    private void onSelectedProgramPhone(Object model) {

        mode = MODE_SHOW_PARAMETERS_FOR_EDIT_PHONE;
        editingPhoneStep = SELECT_PHONE_PARAM_TYPE;
        this.selectedDryLevel = 0;
        this.selectedRapidoLevel = 0;
        this.selectedTimeLevel = 0;
        final CandyTumbleDryerProgram tdProgram = (CandyTumbleDryerProgram) model;
        tdProgram.appliance=getWasher();
        pendinFlangiaProgram = tdProgram;
        boolean canSetDry = tdProgram.canSetDryLevel();
        boolean canRapido = tdProgram.canSetRapido();
        boolean timeLevel = tdProgram.canSetTimeLevel();
        String retVal = CandyStringUtility.localizedPrograName(tdProgram.name, getContext());
        this.getView().onParamterChoose(canSetDry, canRapido, timeLevel, retVal);
        view.onNextButtonEnabled(false);
        view.onShowProgramsList(false);
    }


    /**
     * In phone editing the bitmask is kept locally for prepareToLaunchFlangiaProgram; other modes
     * use the base class handling.
     */
    @Override
    public void updateOptionsMask(ArrayList<CellWasherOption> in) {
                if(this.mode==MODE_SHOW_PARAMETERS_FOR_EDIT_PHONE)
                    this.userSelectedOption=getWasher().selectedOptionsBitmask(in);
                else
                    super.updateOptionsMask(in);
    }

    /**
     * Builds the text shown before launching on a phone. The parameter text from the value picker
     * is used first; when it is empty, the label of the first level above 0 is used, checked in
     * the order dry, rapido, time level. When any option bit is set, the options follow on a new
     * line.
     */
    private void createViewForProgramEditingRecap() {
        CandyTumbleDryerProgram flangiaProgram=new CandyTumbleDryerProgram();
        flangiaProgram.setSetRapido(this.selectedRapidoLevel);
        flangiaProgram.setSetDryLevel(this.selectedDryLevel);
        flangiaProgram.setSetTimeLevel(this.selectedTimeLevel);


        String prettyName=CandyStringUtility.localizedPrograName(this.pendinFlangiaProgram.name,getContext());
        String description=this.strParam;
            if(description==null)
                description="";
        if(TextUtils.isEmpty(description)){
            //no user selected value
            if(this.selectedDryLevel>0)
                description+=CandyTumbleDryerDualTech.getDryLevelLabels(getContext())[selectedDryLevel];
            else if(this.selectedRapidoLevel>0)
                description+=CandyTumbleDryerDualTech.getRapidoLevelLabels(getContext())[selectedRapidoLevel];
            else if(this.selectedTimeLevel>0)
                description+=CandyTumbleDryerDualTech.getTimeLevelLabels(getContext())[selectedTimeLevel];

        }

        // userSelectedOption is a bitmask, so any value above 0 means at least one option was
        // chosen.
        if(this.userSelectedOption>0){
         String optionsString=getTumbleDryer().getOptionsString(this.userSelectedOption);
            description+="\n"+optionsString;

        }

        ((FavouritesTumbleDryerDTPresenterInterface)this.view).onShowRecapForFlangiaLaunchOnPhone(prettyName,description);
    }



}
