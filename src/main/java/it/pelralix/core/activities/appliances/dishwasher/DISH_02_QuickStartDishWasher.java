/*
 * Quick start screen that offers to run the dishwasher's last used program again. It reads the
 * last program number and its serialized parameters from the shared dishwasher model, rebuilds one
 * option cell per available option, and pre-selects the options stored in the last run's bitmask.
 * Option clicks apply the appliance's mutual exclusion masks, and start or delayed start builds a
 * command from the program and the selected option bits, then enqueues it. Command results arrive
 * through the delegate callbacks, which are registered in onResume and removed in onStop, and a
 * favorites change rebuilds the program panel on the UI thread.
 */
package it.pelralix.core.activities.appliances.dishwasher;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyFragmentActivity;
import it.pelralix.core.activities.appliances.DelayStartFragment;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.DishWasherRemotelyStoppedException;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.customviews.CandyApplianceView;
import it.pelralix.core.customviews.CandyOptionDelegate;
import it.pelralix.core.customviews.CellDishWasherOption;
import it.pelralix.core.interfaces.CandyApplianceStatusUpdateInterface;
import it.pelralix.core.interfaces.CandyDishWasherFavoriteChangesInterface;
import it.pelralix.core.interfaces.CandyFragmentDelayInterface;
import it.pelralix.core.models.appliances.CandyApplianceCommandsExecutionInterface;
import it.pelralix.core.models.appliances.CandyDishWasher;
import it.pelralix.core.models.commands.CandyCommand;
import it.pelralix.core.models.commands.CandyDishWasherCommand;
import it.pelralix.core.models.programs.CandyDishWasherProgram;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class DISH_02_QuickStartDishWasher extends CandyFragmentActivity implements View.OnClickListener, CandyOptionDelegate, CandyApplianceCommandsExecutionInterface, CandyApplianceStatusUpdateInterface, CandyFragmentDelayInterface, CandyDishWasherFavoriteChangesInterface {
    private LinearLayout scrollAppliance;
    private ImageButton imageButtonBack;
    private TextView txtBack;

    private LinearLayout optionsContainer;
    private TextView programDescription;
    private TextView programCode;
    private ImageView programIcon;
    private TextView txtSelectedProgName;
    private TextView lbLNoLastTitle;
    private TextView lbLNoLastSubTitle;
    private ImageButton buttonStart;
    private TextView startText;
    private ImageButton buttonDelay;
    private TextView delayText;
    private View paramsContainer;
    private View noLastContainer;

    /**
     * Shared appliance model, taken from the shared data manager in onCreate; it supplies
     * programs, options, exclusions and command sending.
     */
    private CandyDishWasher dishwasher;

    private CandyDishWasherProgram actualProgram;
    /**
     * Program shown and sent by getCommand; it is set only when showLastProgram finds the stored
     * program number.
     */
    private CandyDishWasherProgram lastProgram;
    /**
     * Option definitions for lastProgram; each map has at least an Integer "bitmask" entry, which
     * the bitmask code below reads.
     */
    private ArrayList<HashMap<String, Object>> optionsForProgram;
    /**
     * Cells in the same order as optionsForProgram, so a cell's position is the index passed to
     * onSelectedOption.
     */
    private ArrayList<CellDishWasherOption> cellOptions;

    /**
     * Delay picker fragment while it is on screen, otherwise null.
     */
    private DelayStartFragment delayFragment;
    /**
     * Wait dialog shown between enqueueing a command and its success or failure callback.
     */
    private ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dishwasher_02_quickstart);

        // The dishwasher must be loaded before initUI, which reads its last program.
        dishwasher = Utility.getSharedDataManager(this).getDishWasher();
        initUI();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Registers for command results, status updates and favorites changes each time the screen
     * comes to the foreground; onStop removes the same registrations.
     */
    @Override
    protected void onResume() {
        super.onResume();


        if (dishwasher!=null){
            dishwasher.registerCommandsExecutionDelegate(this);
            dishwasher.registerStatusDelegate(this);
            dishwasher.registerStatusDelegate(this);
            CandyApplication.userUpdater(this.getApplicationContext()).registerForDishWasherFavoriteChangesNotification(this);
        }

        FirebaseAnalyticsManager.INSTANCE.logPage(this,"dw_start_program",dishwasher.serialNumber);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (dishwasher!=null){
            dishwasher.deregisterCommandsExecutionDelegate(this);
            dishwasher.deregisterStatusDelegate(this);
            dishwasher.deregisterStatusDelegate(this);
            CandyApplication.userUpdater(this.getApplicationContext()).deregisterForDishWasherFavoriteChangesNotification(this);
        }
    }

    /**
     * Binds the views and shows either the last program panel or only the no-last-program message.
     * On non-phone layouts it also fills the horizontal strip of inactive appliances.
     */
    protected void initUI() {
        if (!Utility.isPhone(this)) {
            scrollAppliance = (LinearLayout) this.findViewById(R.id.activity_nrlm_connectappliance_scroll_appliances_insertpoint);

            ArrayList<CandyApplianceView> subviews = CandyUIUtility.getInactiveAppliancesViews("dishwasher",this);
            for (CandyApplianceView subview : subviews) {
                scrollAppliance.addView(subview);
            }
            CandyUIUtility.hideScrollbar((HorizontalScrollView) this.findViewById(R.id.activity_dishwasher_02_quickstart_scroll_appliances));

            // Posting the adjustment defers it until the strip has been laid out with its added
            // views.
            scrollAppliance.post(new Runnable() {
                @Override
                public void run() {
                    CandyUIUtility.adjustAppliancesView(scrollAppliance,DISH_02_QuickStartDishWasher.this);
                }
            });
        }

        //No last program selected
        noLastContainer = (View) this.findViewById(R.id.activity_dishwasher_02_quickstart_nolastprogram_container);
        lbLNoLastTitle = (TextView) this.findViewById(R.id.activity_dishwasher_02_quickstart_lbl_lastwash_nowashtitle);
        CandyUIUtility.setFont(lbLNoLastTitle,this);
        lbLNoLastSubTitle = (TextView) this.findViewById(R.id.activity_dishwasher_02_quickstart_lbl_nolastwash);
        CandyUIUtility.setFont(lbLNoLastSubTitle,this);
        lbLNoLastSubTitle.setText(CandyStringUtility.internationalize(this, R.string.WASH_QS_PREVIOUS_WASH_UNAVAILABLE));

        //////////PARAM
        paramsContainer = findViewById(R.id.activity_dishwasher_02_quickstart_parameter_container);
        txtSelectedProgName = (TextView) this.findViewById(R.id.activity_dishwasher_02_txt_selected_program_name);
        CandyUIUtility.setFont(txtSelectedProgName,this);
        programCode = (TextView) this.findViewById(R.id.activity_dishwasher_02_favorites_parameter_programcode);
        CandyUIUtility.setFont(programCode,this);
        programIcon= (ImageView) this.findViewById(R.id.activity_dishwasher_02_favorites_parameter_programicon);
        programDescription= (TextView) this.findViewById(R.id.activity_dishwasher_02_txt_selected_program_description);
        CandyUIUtility.setFont(programDescription,this);
        optionsContainer = (LinearLayout) this.findViewById(R.id.activity_dishwasher_02_options_container);

        buttonStart = (ImageButton) this.findViewById(R.id.activity_dishwasher_02_quickstart_startbutton);
        buttonStart.setOnClickListener(this);
        startText = (TextView) this.findViewById(R.id.activity_dishwasher_02_quickstart_startbutton_text);
        CandyUIUtility.setFontNextButton(startText,this);

        buttonDelay = (ImageButton) this.findViewById(R.id.activity_dishwasher_02_quickstart_delaybutton);
        buttonDelay.setOnClickListener(this);
        delayText = (TextView) this.findViewById(R.id.activity_dishwasher_02_quickstart_delaytext);
        CandyUIUtility.setFont(delayText,this);

        imageButtonBack = (ImageButton) this.findViewById(R.id.activity_dishwasher_02_quickstart_backbutton_imagebutton_back);
        imageButtonBack.setOnClickListener(this);
        txtBack =  (TextView) this.findViewById(R.id.activity_dishwasher_02_quickstart_backbutton_text);
        CandyUIUtility.setFontBackButton(txtBack,this);

        // A negative last_program means no previous wash is recorded, so the parameter panel stays
        // hidden.
        if (dishwasher.last_program>=0){
            //Last program available
            showLastProgram();
        } else {
            //No last program
            paramsContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * This also runs again after favorites change, so it rebuilds the option cells each time. An
     * id unknown to getProgramWithPosition hides the parameter panel.
     */
    private void showLastProgram(){
        int programId = dishwasher.last_program;

        lastProgram =  dishwasher.getProgramWithPosition(programId);
        if (lastProgram==null){
            paramsContainer.setVisibility(View.INVISIBLE);
            return;
        }
        lastProgram.appliance = dishwasher;

        //Last program name
        String localizedProgramName = CandyStringUtility.localizedPrograName(lastProgram, dishwasher,this);
        txtSelectedProgName.setText(localizedProgramName);
        //Description
        String localizedProgramCode = CandyStringUtility.localizedPrograName(this.lastProgram.description, this);
        this.programDescription.setText(localizedProgramCode);
        //Icon
        String iconName = lastProgram.getIconName("b");
        Drawable icon = CandyUIUtility.getDrawableWithString(iconName, this,"");
        programIcon.setImageDrawable(icon);
        ///Code
        String text = this.lastProgram.code();
        programCode.setText(text);

        // Stays null when no parameters are stored, and then no option is pre-selected.
        HashMap<String,String> programParams=null;
        String lastProgramParams = dishwasher.last_program_params;
        if (lastProgramParams!=null){
            programParams= CandyDishWasherCommand.getParametersUnserialized(lastProgramParams);
        }

        //Options
        this.optionsForProgram = dishwasher.getOptionsForProgram(this.lastProgram);
        this.updateOptions();

        //set the status
        if (programParams!=null && programParams.containsKey("dish.opts")){
            String options = programParams.get("dish.opts");
            this.applyOptions(options);
        }

        //Hide no last
        noLastContainer.setVisibility(View.INVISIBLE);
        //Show program
        paramsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Removes the previous option cells and creates one cell for each option
     * of the program, with this activity as the selection delegate.
     */
    private void updateOptions(){
        //cancel previous option if any
        if (this.cellOptions!=null){
            this.cellOptions.clear();
            this.cellOptions=null;
            optionsContainer.removeAllViews();
        }

        this.cellOptions = new ArrayList<>();
        int tag=0;
        for (HashMap<String,Object> option : this.optionsForProgram){
            CellDishWasherOption cellOption = new CellDishWasherOption(this);
            //init square
            cellOption.init(option,tag++);
            cellOption.delegate=this;
            this.cellOptions.add(cellOption);
            //append to root container
            this.appendToOptionContainer(cellOption);
        }
    }

    /**
     * Selects each cell whose bit is set in the stored mask and leaves the others as init set
     * them. Example: for "18", a cell with bitmask 2 is selected because 18 & 2 = 2, while one
     * with bitmask 4 is not, because 18 & 4 = 0.
     */
    private void applyOptions(String optionsAsString) {
        int optionsBitmask =  CandyStringUtility.intValue(optionsAsString);
        for (CellDishWasherOption option : this.cellOptions){
            int bitmask = ((Integer)option.dictDef.get("bitmask")).intValue();
            if ((bitmask & optionsBitmask)>0){
                option.setSelected(true);
            }
        }
    }

    private void appendToOptionContainer(CellDishWasherOption cellOption) {
        this.optionsContainer.addView(cellOption);
    }

    /**
     * For every exclusion mask that contains the clicked option's bit, deselects the other cells
     * whose bits are in that mask, then toggles the clicked cell. Example: with exclusion 6,
     * clicking the bitmask 2 cell turns off the bitmask 4 cell; masks that do not contain bit 2
     * are skipped.
     */
    @Override
    public void onSelectedOption(HashMap<String, Object> dictDef, int index) {
        CellDishWasherOption clickedOption = this.cellOptions.get(index);

        //Disable mutual exclusions
        for (Integer exclusion : this.dishwasher.getOptionsExclusions()) {
            int excl =exclusion.intValue();
            int bitFlag=((Integer)dictDef.get("bitmask")).intValue();

            //bitmask exclusion ?
            if ((excl & bitFlag)>0){
                for (CellDishWasherOption cell : this.cellOptions){
                    // The clicked cell is skipped here so the toggle below sees its state from
                    // before the click.
                    if (cell==clickedOption) continue;
                    //get the bitmask
                    int cellBit = ((Integer)cell.dictDef.get("bitmask")).intValue();
                    if ((excl & cellBit)>0){
                        cell.setSelected(false);
                    }
                }
            }
        }
        //Toggle
        clickedOption.setSelected(!clickedOption.getSelected());
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen with no transition animation, as onBackPressed does.
        if (v==imageButtonBack){
            finish();
            overridePendingTransition(0,0);
        } else if (v==buttonStart){
            sendCommand(this.getCommand());
        } else if (v==buttonDelay){
            // The parameter panel is hidden while the delay picker covers the screen and comes
            // back in removeDelayFragment.
            this.paramsContainer.setVisibility(View.GONE);
            CandyAnalyticsManager.getInstance().logPage("dishwasher_quickstart_delay");
            this.showDelayFragment();
        }
    }

    /**
     * Opens the delay picker for whole hours from 0 to 23, defaulting to 0. The back controls are
     * hidden until removeDelayFragment shows them again.
     */
    private void showDelayFragment() {
        this.delayFragment = new DelayStartFragment ();
        Bundle args = new Bundle();
        args.putString("delay.fragment.hide.mins","");
        args.putString("delay.fragment.default.value.hours","0");
        args.putString("delay.fragment.hours.value.max", "23");
        args.putString("delay.fragment.hours.value.min", "0");
        args.putInt("delay.fragment.economicthreshold", 26);

        this.delayFragment.setArguments(args);

        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.delay_entry_point, this.delayFragment);
        transaction.commit();

        this.imageButtonBack.setVisibility(View.GONE);
        this.txtBack.setVisibility(View.GONE);
    }

    /**
     * The wait dialog is shown before enqueueing, and one of the command callbacks below closes
     * it.
     */
    private void sendCommand(CandyDishWasherCommand cmd ) {
        this.pd = CandyUIUtility.showWaitProgress(this, getString(R.string.GEN_WAIT));
        this.pd.show();
        this.dishwasher.enqueueCommand(cmd);
    }


    /**
     * Builds a start command for lastProgram from the currently selected option cells; the open
     * door flag is set only when the appliance supports it.
     */
    private CandyDishWasherCommand getCommand() {
        CandyDishWasherCommand cmd = new CandyDishWasherCommand(this.lastProgram);
        cmd.optionMask=this.selectedOptionsBitmask();
        if (this.dishwasher.isOpenDoorSupported()){
            cmd.openDoor = this.openDoorSelected();
        }

        cmd.start=true;
        return cmd;
    }

    /**
     * True when the cell whose bitmask value is 16 is selected.
     */
    private boolean openDoorSelected(){
        for (CellDishWasherOption option : this.cellOptions){
            if (option.optionSelected && option.getBitmaskValue()==16)
                return true;
        }
        return false;
    }

    /**
     * Get the selected option bitmask matching with the hashmaps containing all selected
     * options
     * @return an int value
     */
    private int selectedOptionsBitmask(){
        // Sums the selected bit values; for distinct single-bit masks the sum equals their OR.
        // Example: cells 2 and 16 selected give 18.
        int optionsValue=0;
        for (CellDishWasherOption option : this.cellOptions){
            if (option.optionSelected){
                optionsValue+=option.getBitmaskValue();
            }
        }
        return optionsValue;
    }

    /**
     * On success, hides the wait dialog, applies the sent command to the local model so other
     * screens show the new state, and closes the screen.
     */
    @Override
    public void onCommandSendSuccessful(JSONObject jsonObject, CandyCommand candyCommand) {
        CandyUIUtility.hideWaitProgress(this,this.pd);
        this.pd=null;

        dishwasher.shouldHideETA =0;
        dishwasher.updateWithCommand(candyCommand);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * On failure the screen stays open; beyond closing the dialog, only a remote stop gets a
     * popup, which shows the remaining stop time.
     */
    @Override
    public void onCommandSendFailure(Throwable throwable, JSONObject jsonObject, CandyCommand candyCommand) {

        //destroy previous existance
        if (this.pd!=null && this.pd.isShowing()){
            this.pd.dismiss();
            this.pd=null;
        }

        if (throwable instanceof DishWasherRemotelyStoppedException){
            int timeleft = this.dishwasher.getRemainingStopTime();
            CandyUIUtility.showRemotelyStoppedDishWasherPopup(timeleft, this);
        }
    }

    @Override
    public void onStatusUpdated() {
        //not needed now
    }

    @Override
    public void onStatusUpdateFailed(Throwable throwable) {

    }

    /**
     * Builds a fresh command from the current options, puts the chosen hours into its delay, and
     * restores the panel before sending.
     */
    @Override
    public void onStartedWithDelay(int hours, int mins) {
        CandyDishWasherCommand command = this.getCommand();
        command.delay=hours;
        removeDelayFragment();
        this.sendCommand(command);
    }

    @Override
    public void onDelayStartCancel() {
        removeDelayFragment();
    }

    /**
     * Shows the panel and back controls again and removes the fragment if one is present; after
     * that, both delay paths find delayFragment null.
     */
    private void removeDelayFragment(){
        this.paramsContainer.setVisibility(View.VISIBLE);
        this.imageButtonBack.setVisibility(View.VISIBLE);
        this.txtBack.setVisibility(View.VISIBLE);

        if (this.delayFragment!=null){
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.remove(this.delayFragment);
            transaction.commit();
            this.delayFragment = null;
        }
    }


    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onFavoritesChangeStarted() {
        //not used
    }

    /**
     * The change can be reported off the main thread, while showLastProgram changes views, so it
     * is posted to the UI thread.
     */
    @Override
    public void onFavoritesChangeComplete() {
        //update program
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLastProgram();
            }
        });
    }
}
