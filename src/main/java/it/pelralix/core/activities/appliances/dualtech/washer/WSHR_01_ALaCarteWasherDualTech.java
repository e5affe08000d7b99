/*
 * Drives a step-by-step washer program builder. The activity draws whatever step its presenter
 * reports and sends every tap back to the presenter. onCreate builds the fixed header and
 * next/back controls, gets the presenter, registers it and asks it to load data. Each step
 * callback (grid choice, options, steam, spin, recap) empties the shared content frame and
 * inflates a new layout into it. Delay start hides the wizard behind a DelayStartFragment until
 * the fragment reports a choice or a cancel. Subclasses can change the layout, the presenter, the
 * grid column count and the gravity through protected hooks.
 */
package it.pelralix.core.activities.appliances.dualtech.washer;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyFragmentActivity;
import it.pelralix.core.activities.appliances.DelayStartFragment;
import it.pelralix.core.activities.appliances.dualtech.classes.UICommonControls;
import it.pelralix.core.activities.appliances.dualtech.washer.adapter.ALaCarteGridAdapter;
import it.pelralix.core.activities.appliances.dualtech.washer.presenter.ALaCarteWasherDTPresenter;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.customviews.CandyOptionDelegate;
import it.pelralix.core.customviews.CandyStepperView;
import it.pelralix.core.customviews.CellWasherOption;
import it.pelralix.core.interfaces.CandyFragmentDelayInterface;

import java.util.ArrayList;
import java.util.HashMap;

public class WSHR_01_ALaCarteWasherDualTech extends CandyFragmentActivity implements View.OnClickListener, ALaCarteWasherDTPresenter.ALaCarteWasherDTPresenterInterface, CandyFragmentDelayInterface,
        CandyOptionDelegate {
    /**
     * Assigned once in onCreate from getPresenter; every navigation, start and selection event
     * below is forwarded to it.
     */
    ALaCarteWasherDTPresenter presenter;
    private ProgressDialog pd;
    //views
    private ImageButton backbutton, nextButton;
    private View nextButtonContainer, backButtonContainer;
    /**
     * The start containers exist only once the recap step has been built, and spinSelectorView
     * only once the spin step has been built; before that they are null.
     */
    protected View startButtonContainer, startDelayButtonContainer, spinSelectorView;
    /**
     * Set by onSteamStep and used by the steam on/off clicks and by onHideSteam.
     */
    private View steamSelectorView;
    protected ImageButton startButton, startDelayButton;
    protected FrameLayout content;
    private GridView gridChoices;
    private LinearLayout optionsContainer;
    /**
     * Cells of the options step, in the same order as their definitions, so the index each cell
     * reports can be used directly on this list.
     */
    private ArrayList<CellWasherOption> cellOptions;
    /**
     * Non-null only while the delay picker is attached; removeDelayFragment relies on this.
     */
    private DelayStartFragment delayFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set and initUI runs before the presenter exists, so content and the
        // next/back containers are ready before loadAlaCarte can trigger any step callback.
        setContentView(getLayout());
        initUI();
        presenter=getPresenter();
        presenter.registerForNotifications();
        presenter.loadAlaCarte();
    }

    @Override
    protected void onResume () {
        super.onResume();
        // Reads the serial number through the presenter, which onCreate has always assigned before
        // the first onResume.
        FirebaseAnalyticsManager.INSTANCE.logPage (
            this,
            "wifi_a_la_carte",
            presenter.getWasher().serialNumber
        );
    }

    protected ALaCarteWasherDTPresenter getPresenter(){
        // Passes this activity as the target of the presenter's callbacks; subclasses override
        // this hook to supply their own presenter.
        return ALaCarteWasherDTPresenter.with(this);
    }

    protected int getLayout(){
        return R.layout.activity_washer_dt_01_alacarte;
    }
    @Override
    protected void onStart() {
        super.onStart();
        CandyAnalyticsManager.getInstance().logPage("washer_dt_alacarte");
        // Paired with the deregistration in onStop, so each return to the foreground registers
        // again.
        presenter.registerForNotifications();
    }

    @Override
    public void onAlacarteDataReady () {
        // Once the presenter reports that its data is loaded, the first advance is also requested
        // from the presenter rather than built here.
        presenter.nextStep();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.deregisterForNotifications();
    }

    protected void initUI(){
        if(Utility.isPhone(this)) {
            UICommonControls.initTopAppliancePhone(R.id.activity_show_washer_alacarte_bg, R.id.header, R.drawable.icon_washer_phone, this);
        }
        else{
            UICommonControls.initTopAppliancesBar(R.id.scroll_appliances, "washer-nfc", this);
        }
        //cards container
        content = (FrameLayout)findViewById(R.id.content);
        // The container is kept for onNextEnabled to toggle, while the returned button is what
        // onClick compares against.
        nextButton = UICommonControls.initNextButton(nextButtonContainer = findViewById(R.id.next_button), this, this);

        backbutton = UICommonControls.initBackButton(backButtonContainer = findViewById(R.id.back_button), this, this);
    }
    @Override
    public void onClick(View v) {
        // Buttons are matched by identity; startButton and startDelayButton stay null until the
        // recap step is built, so those branches cannot match earlier.
        if(v==nextButton){
            presenter.nextStep();
        }else if(v==backbutton){
            presenter.prevStep();
        }else if(v==startButton){
            presenter.startProgram();
        }
        else if(v==startDelayButton){
            // add delay fragment
            delayFragment = new DelayStartFragment();
            Bundle bundle = new Bundle();
            bundle.putString("delay.fragment.hide.mins", "");
            // Hours are bounded from 0 to 24 with a default of 0, and the values are passed as
            // strings.
            bundle.putString("delay.fragment.default.value.hours", "0");
            bundle.putString("delay.fragment.hours.value.max", "24");
            bundle.putString("delay.fragment.hours.value.min", "0");
            delayFragment.setArguments(bundle);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction trans = fm.beginTransaction();
            trans.add(R.id.delay_entry_point,delayFragment);
            trans.commit();
            // The wizard and the back control are hidden while the picker is showing; both delay
            // callbacks restore them.
            content.setVisibility(View.INVISIBLE);
            backButtonContainer.setVisibility(View.INVISIBLE);
            onStartEnabled(false);
        }
        else if(v.getId()==R.id.washer_steam_off){
            presenter.setSelectedSteam(false);
            UICommonControls.setSteam(steamSelectorView, false);
        }
        else if(v.getId()==R.id.washer_steam_on){
            presenter.setSelectedSteam(true);
            UICommonControls.setSteam(steamSelectorView, true);
        }
    }

    @Override
    public void onStartedWithDelay(int hours, int minutes) {
        removeDelayFragment();
        content.setVisibility(View.VISIBLE);
        backButtonContainer.setVisibility(View.VISIBLE);
        onStartEnabled(true);
        // Only the hour count is forwarded, matching a picker set up without minutes.
        presenter.startProgram(hours);
    }

    @Override
    public void onDelayStartCancel() {
        removeDelayFragment();
        content.setVisibility(View.VISIBLE);
        backButtonContainer.setVisibility(View.VISIBLE);
        onStartEnabled(true);
    }

    private void removeDelayFragment(){
        // Does nothing when no picker is attached; clearing the field lets a later tap create a
        // fresh fragment.
        if(delayFragment!=null) {
            FragmentManager m = getSupportFragmentManager();
            FragmentTransaction t = m.beginTransaction();
            t.remove(delayFragment);
            t.commit();
            delayFragment=null;
        }
    }
    @Override
    public void onBackPressed() {
        //no superior call to back here.
        presenter.prevStep();
    }

    @Override
    public void onStepModelReady(ALaCarteGridAdapter adapter, int stepNumber) {
        // Every step replaces the frame's children, so only one step layout is attached at any
        // time.
        clearContent();
        //inflating layout
        int layout = getSteplayoutResource(stepNumber);
        ViewGroup root = (ViewGroup)LayoutInflater.from(this).inflate(layout, content, false);
        FrameLayout.LayoutParams fParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fParams.gravity=getStepGravity();
        content.addView(root, fParams);
        TextView label = (TextView)findViewById(R.id.title);
        CandyUIUtility.setFont(label,this);
        label.setText(getTitleForStep(stepNumber));
        gridChoices = (GridView)root.findViewById(R.id.grid);
        gridChoices.setNumColumns(getColsForGrid(adapter));
        gridChoices.setAdapter(adapter);
        // The presenter itself handles grid taps.
        gridChoices.setOnItemClickListener(presenter);

    }

    /**
     * Steps 1 to 3 ask about fabric, colours and soil; any other number gets no title text.
     */
    protected String getTitleForStep(int number){
        switch (number){
            case 1:
                return getString(R.string.WA_ALC_WHICH_FABRIC);
            case 2:
                return getString(R.string.NFC_VOICE_CONTROL_WHICH_COLORS);
            case 3:
                return getString(R.string.WA_ALC_HOW_DIRTY);
            default:
                return "";
        }
    }

    protected int getSteplayoutResource(int stepNumber){
        return R.layout.include_washerdt_alacarte_step;
    }
    protected int getColsForGrid(ALaCarteGridAdapter adapter){
        int items = adapter.items.size();
        // Up to four items stay in one row, and five or more use three columns. For example, 4
        // items give 4 columns, while 7 items give 3 columns in rows of 3, 3 and 1. An empty
        // adapter gives 0.
        return items>4?3:items;
    }

    @Override
    public void onStepModelChanged() {
        // Null before the first grid step; when set, it redraws the visible cells so that changed
        // selections show without a new adapter.
        if(gridChoices!=null){
            gridChoices.invalidateViews();
        }
    }

    @Override
    public void onNextEnabled(boolean enabled) {
        // INVISIBLE keeps the button's space, so the layout does not shift when next toggles.
        nextButtonContainer.setVisibility(enabled?View.VISIBLE:View.INVISIBLE);
    }

    @Override
    public void onStartEnabled(boolean enabled) {
        // GONE frees the space, and the null checks allow calls made before the recap step has
        // created these containers.
        if(startButtonContainer!=null) {
            startButtonContainer.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
        if(startDelayButtonContainer!=null) {
            startDelayButtonContainer.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onRemotelyStoppedPopup(int timeRemaining) {
        // The remaining time is turned into text and inserted into the localized body template.
        CandyUIUtility.showNaivePopup(
                getString(R.string.WA_STOP_PENDING_TITLE),
                CandyStringUtility.internationalize(this, R.string.WA_STOP_PENDING_BODY, new String[]{ "" + timeRemaining }),
                getString(R.string.GEN_OK),
                this);
    }

    @Override
    public void onDraining() {
        CandyUIUtility.showNaivePopup(
                R.string.WA_UNLOADING_TITLE,
                R.string.WA_UNLOADING_BODY,
                R.string.GEN_OK,
                this);
    }

    @Override
    public void onOptionPrepared(ArrayList<HashMap<String, Object>> parsedDefs, String prefix) {
        clearContent();
        int layout = R.layout.include_washerdt_alacarte_stepoptions;
        ViewGroup root = (ViewGroup)LayoutInflater.from(this).inflate(layout, content, false);
        FrameLayout.LayoutParams fParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fParams.gravity=getStepGravity();
        content.addView(root, fParams);
        optionsContainer=(LinearLayout)findViewById(R.id.finalstep_optionscontainer);
        TextView selectedForYou = (TextView)findViewById(R.id.finalstep_selectedforyou);
        CandyUIUtility.setFont(selectedForYou, this);
        // populate
        if(cellOptions!=null) {
            // drop the cells of a previous visit
            cellOptions.clear();
            cellOptions=null;
            optionsContainer.removeAllViews();
        }
        cellOptions = new ArrayList<>();
        // Each cell receives its position, which later comes back as selectedIdx in
        // onSelectedOption.
        int index=0;
        for(HashMap<String, Object> dictDef : parsedDefs){
            CellWasherOption cell = new CellWasherOption(this);
            cell.init(dictDef, index);
            // Makes cell toggles come back to onSelectedOption.
            cell.delegate = this;
            cellOptions.add(cell);
            optionsContainer.addView(cell);
            index++;
        }
    }

    @Override
    public void onSteamStep(String welcomeMessage) {
        clearContent();
        //inflating layout
        int layout = R.layout.include_washerdt_alacarte_stepsteam;
        ViewGroup root = (ViewGroup)LayoutInflater.from(this).inflate(layout, content, false);
        FrameLayout.LayoutParams fParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fParams.gravity=getStepGravity();
        content.addView(root, fParams);
        TextView steamText = (TextView) findViewById(R.id.finalstep_selectedforyou);
        CandyUIUtility.setFont(steamText, this);
        View steam = findViewById(R.id.switch_steam);
        // The selector is stored for the steam clicks and onHideSteam, then the presenter sets its
        // initial state.
        UICommonControls.initSteamSwitch(steamSelectorView = steam, this, this);
        presenter.initSteamButton(steamSelectorView);
    }
    @Override
    public void onShowDrySelector() {

    }
    @Override
    public void onStartedBGOperation() {
        // A new dialog replaces pd on each start; onCompletedBGOperation hides whichever dialog is
        // current.
        pd = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT);
        pd.show();
    }

    @Override
    public void onCompletedBGOperation() {
        CandyUIUtility.hideWaitProgress(this, pd);
    }
    @Override
    public void onProgramFound(String assistedProgramName) {
        clearContent();
        //inflating layout
        int layout = R.layout.include_washerdt_alacarte_stepspin;
        ViewGroup root = (ViewGroup)LayoutInflater.from(this).inflate(layout, content, false);
        FrameLayout.LayoutParams fParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The spin step always centers horizontally and does not use the getStepGravity hook.
        fParams.gravity=Gravity.CENTER_HORIZONTAL;
        content.addView(root, fParams);

        TextView selectedForYou = (TextView) findViewById(R.id.finalstep_selectedforyou);
        CandyUIUtility.setFont(selectedForYou, this);
        selectedForYou.setText(getString(R.string.NFC_CREATE_PROGRAM_SELECT_SPIN));
        View spinParamSelectorView = findViewById(R.id.spin);
        // spinSelectorView is stored for onHideSpin and for the phone subclass, and the stepper
        // returned here is handed to the presenter.
        CandyStepperView spinner = UICommonControls.initWasherParamSelector(spinSelectorView = spinParamSelectorView, R.string.WA_SPIN_SPEED, R.drawable.washer_icon_spinspeed, this);
        presenter.initSpinStepper(spinner);
    }
    @Override
    public void showProgramRecapView(String assistedProgramName, String temp, boolean showTemp, String soil, boolean showSoil, String spin, boolean showSpin, String steam, boolean showSteam, String options) {
        clearContent();
        //inflating layout
        int layout = R.layout.include_washerdt_alacarte_final;
        ViewGroup root = (ViewGroup)LayoutInflater.from(this).inflate(layout, content, false);
        FrameLayout.LayoutParams fParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fParams.gravity=Gravity.CENTER_HORIZONTAL;
        content.addView(root, fParams);
        TextView recapLabel = (TextView) findViewById(R.id.recap_label);
        CandyUIUtility.setFont(recapLabel, this);
        // A value whose show flag is false is passed as null.
        UICommonControls.initWasherCardNoBasename(findViewById(R.id.card), assistedProgramName, showTemp ? temp : null, showSoil ? soil : null,
                showSpin ? spin : null, showSteam ? steam : null, options, "", this);
        View startButtonView = findViewById(R.id.start_button);
        // The start buttons are created here, so start and delay controls exist only from the
        // recap step onward.
        startButton = UICommonControls.initStartButton(startButtonContainer = startButtonView, this, this);
        View startDelayButtonView = findViewById(R.id.startdelay_button);
        startDelayButton = UICommonControls.initStartDelayButton(startDelayButtonContainer = startDelayButtonView, this, this);

    }

    protected void clearContent(){
        content.removeAllViews();
    }

    @Override
    public void onQuit() {
        finish();
        // Zero animation resources suppress the exit transition.
        overridePendingTransition (0, 0);
    }

    //spin selector methods
    @Override
    public void onHideSpin(boolean toHide) {
        spinSelectorView.setVisibility(toHide ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onHideSteam(boolean hideSteam) {
        steamSelectorView.setVisibility(hideSteam ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSelectedOption(HashMap<String, Object> options, int selectedIdx) {
        // For each exclusion mask that shares a bit with the tapped option, every other cell
        // sharing a bit with that mask is deselected, and then the tapped cell toggles. Example:
        // exclusion 0b0110, tapped 0b0010, other cell 0b0100. Since 0110&0010 = 0010 > 0 and
        // 0110&0100 = 0100 > 0, the other cell is cleared, while a cell with 0b1000 is untouched.
        // The whole list then goes to the presenter.
        CellWasherOption selectedCell = cellOptions.get(selectedIdx);
        for (Integer excl : presenter.getOptionsExclusions()) {
            if ((excl & ((Integer) options.get("bitmask"))) > 0) {
                for (CellWasherOption singleCell : cellOptions) {
                    if (singleCell == selectedCell) {
                        continue;
                    }
                    if (((excl & ((Integer) singleCell.dictDef.get("bitmask"))) > 0)) {
                        singleCell.setSelected(false);
                    }
                }
            }
        }
        selectedCell.setSelected(!selectedCell.getSelected());
        presenter.updateOptionsMask(cellOptions);
    }

    /**
     * Hook for subclasses; it sets the gravity of the grid and options steps.
     */
    protected int getStepGravity(){
        return Gravity.CENTER_HORIZONTAL;
    }
}
