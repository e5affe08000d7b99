/*
 * Runs a three-step voice questionnaire (fabric, colours, soil) and then sends the suggested wash
 * program to the appliance over NFC. Each spoken answer comes back from the platform speech
 * recognizer in onActivityResult, goes to VoiceAssistantPresenter.analyze for the current step,
 * and the result is shown on that step's view; confirming moves `step` forward and updateView
 * redraws both containers. At STEP_FINISH the presenter is asked for a program, and the program
 * button opens a start or store-and-start activity. That activity's result is kept in `data` plus
 * a flag, and onPostResume passes it to handleStartCandyProgram or handleStoreStart. Those methods
 * build store/start command messages whose NFCLibrary callbacks drive the wait dialog, progress
 * dialog and result dialog.
 */
package it.pelralix.core.nfc.activities;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.squareup.picasso.Picasso;

import it.candy.nfclibrary.classes.NFCLibrary;
import it.candy.nfclibrary.classes.STDriver;
import it.candy.nfclibrary.interfaces.NFCSendCommandInterface;
import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;
import it.candy.nfclibrary.models.CandyNFCCommandMessage_10_STORE_PROGRAM_CYCLE;
import it.candy.nfclibrary.models.CandyNFCCommandMessage_11_START_PROGRAM_CYCLE;
import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.nfc.NFCUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyWasherNFC;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.models.programs.CandyWasherNFCStorableProgram;
import it.pelralix.core.models.programs.CandyWasherProgram;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;
import it.pelralix.core.nfc.customviews.NFCVoiceControlStepView;
import it.pelralix.core.nfc.dialogs.NFCCareWaitNFCDialog;
import it.pelralix.core.nfc.dialogs.NFCDisabledDialog;
import it.pelralix.core.nfc.dialogs.NFCOperationResultDialog;
import it.pelralix.core.nfc.dialogs.NFCProgramStartDialog;
import it.pelralix.core.nfc.dialogs.NFCShowDisclaimerDialog;
import it.pelralix.core.nfc.dialogs.NFCStartProgramActivity;
import it.pelralix.core.nfc.dialogs.NFCStoreStartProgramActivity;
import it.pelralix.core.nfc.dialogs.NFCWaitNFCDialog;
import it.pelralix.core.nfc.models.CandyNFCCallInfo;
import it.pelralix.core.nfc.presenters.VoiceAssistantPresenter;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.voicecontrol.VoiceControlManager;
import it.pelralix.core.voicecontrol.models.MultiClusterableEntry;
import it.pelralix.core.voicecontrol.models.RichWords;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the delegate of every step view and of the program button, and as the
 * NFCSendCommandInterface callback that NFCLibrary.sendCommand reports to.
 */
public class VoiceAssistantActivity extends CandyCompactActivity implements NFCVoiceControlStepView.VoiceControlStepDelegate, CandyButtonWithIcon.CandyButtonDelegate, NFCProgramStartDialog.NFCStartProgramDialogInterface, View.OnClickListener, NFCCareWaitNFCDialog.NFCCareWaitNFCDialogInterface, NFCSendCommandInterface {

    /**
     * Request codes for startActivityForResult; onActivityResult tells the child activities apart
     * only by these three values, so they must stay distinct.
     */
    protected static final int LAUNCH_CANDY_PROGRAM = 2;
    protected static final int STORE_LAUNCH_STORABLE = 8;
    protected static final int VOICE_RECOGNITION_ACTIVITY = 1234;
    /**
     * The step constants do two jobs: they are the states of `step`, and they are the indices into
     * `views`, because initBaseViews adds the fabric, colour and soil views in exactly this order.
     */
    public static final int STEP_CLOTHES_FABRIC = 0;
    public static final int STEP_COLOURS = 1;
    public static final int STEP_SOIL = 2;
    public static final int STEP_FINISH = 3;

    //title
    private TextView title;

    //voice control
    protected int step;
    /**
     * Holds the three step views, built once per onStart by initBaseViews; updateView moves them
     * between sectionContainer and incomingSectionContainer.
     */
    protected ArrayList<NFCVoiceControlStepView> views;
    private View voiceControlClose;

    //program view
    private View programView;
    private ImageView selectedIcon;
    private TextView selectedProgramTitle;
    private TextView selectedProgramDescr;
    protected CandyButtonWithIcon selectedProgramButton0;
    private CandyButtonWithIcon selectedProgramButton1;

    /**
     * Answered or active steps go in sectionContainer, and steps not reached yet go in
     * incomingSectionContainer; updateView empties both before refilling them.
     */
    protected LinearLayout sectionContainer;
    protected LinearLayout incomingSectionContainer;

    /**
     * Carries the child activity's result Intent from onActivityResult to onPostResume.
     * onTappedButton clears it before each new launch.
     */
    protected Intent data;
    protected VoiceAssistantPresenter presenter;
    private ImageView selectedProgramIcon;
    private boolean isDemo;
    private NFCProgramStartDialog startDialog;
    private NFCWaitNFCDialog waitForNFC;
    /**
     * Set by showWaitNFCDialog and dismissed by tagConfirmed once the tag answers.
     */
    public NFCCareWaitNFCDialog dialog;
    /**
     * Progress dialog shown by tagConfirmed while a command is on the tag; onHideProgress closes
     * it on success or failure.
     */
    private ProgressDialog pd;

    protected CandyWasherNFC washer;
    boolean mic_auto_start = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nfc_voice_assistant);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // presenter is only created in onStart, and onStart can skip setup through getSkipSuper,
        // so it may still be null here.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_voice_close) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Subclasses can return true from getSkipSuper to bypass all of the setup below.
        if (getSkipSuper()) return;

        // This runs on every onStart, not only at creation. Whenever the activity becomes visible
        // again after being stopped, the views, washer model and presenter are rebuilt and the
        // questionnaire goes back to the first step. initUI must come before initBaseViews and
        // updateView because updateView uses the containers that initUI looks up.
        initUI();
        getApplianceModel();
        presenter = getVoiceAssistantPresenter();
        initBaseViews();

        //start at step 0
        step = STEP_CLOTHES_FABRIC;
        updateView();

        // The demo flag is read here and used by willStoreAndStart, which skips the NFC send and
        // shows the result dialog straight away.
        isDemo = CandyApplication.isDemo(this);

        //show disclaimer if needed
        if (presenter.shouldShowDisclaimer()) {
            showDisclaimer();
        }
    }

    protected void getApplianceModel() {
        // The washer model is used only to choose the 1d or 2d wording of the "started" message;
        // when it is null the generic message is used.
        washer = Utility.getSharedDataManager(this).getWasherNFC();
    }

    /**
     * Factory hook so subclasses can supply their own presenter; the base version binds a new
     * presenter to this activity.
     */
    public VoiceAssistantPresenter getVoiceAssistantPresenter() {
        return new VoiceAssistantPresenter(this);
    }

    /**
     * Runs fixed sample phrases through VoiceControlManager instead of speech, then puts the
     * resulting entries into the presenter and asks it for a suggestion. Each choose* call returns
     * a list whose element 0 is the RichWords list and element 1 is the MultiClusterableEntry.
     * Only element 1 is passed on.
     */
    private void voiceTestFLAn() {
        VoiceControlManager vcm = VoiceControlManager.with(getApplicationContext());

        //select fabric
        String fabricWords = "pantaloni mutande calzini";
        ArrayList analyzedFabric = vcm.chooseFabriClothes(fabricWords);
        ArrayList<RichWords> entryActionFab = (ArrayList<RichWords>)analyzedFabric.get(0);
        MultiClusterableEntry entryFabriclothes = (MultiClusterableEntry)analyzedFabric.get(1);
        //select color
        String colorWords = "bianco";
        ArrayList analyzedColor = vcm.chooseColor(colorWords);
        ArrayList<RichWords> entryActionColor = (ArrayList<RichWords>)analyzedColor.get(0);
        MultiClusterableEntry entryColor = (MultiClusterableEntry)analyzedColor.get(1);
        //select quantity
        String soilWords = "poco";
        ArrayList analyzedSoil = vcm.chooseSoil(soilWords);
        ArrayList<RichWords> entryActionSoil = (ArrayList<RichWords>)analyzedSoil.get(0);
        MultiClusterableEntry entrySoil = (MultiClusterableEntry)analyzedSoil.get(1);

        vcm.outputWith(entryFabriclothes, entryColor, entrySoil);

        //set inputs
        presenter.entryFabricClothes = entryFabriclothes;
        presenter.entrySoil = entrySoil;
        presenter.entryColor = entryColor;
        presenter.getSuggestedProgram();
    }

    /**
     * Same flow as voiceTestFLAn, with different sample phrases for fabric, colour and soil.
     */
    private void voiceTestDownlaod() {
        VoiceControlManager vcm = VoiceControlManager.with(getApplicationContext());

        //select fabric
        String fabricWords = "camicie sintetici magliette";
        ArrayList analyzedFabric = vcm.chooseFabriClothes(fabricWords);
        ArrayList<RichWords> entryActionFab = (ArrayList<RichWords>)analyzedFabric.get(0);
        MultiClusterableEntry entryFabriclothes = (MultiClusterableEntry)analyzedFabric.get(1);
        //select color
        String colorWords = "rosso";
        ArrayList analyzedColor = vcm.chooseColor(colorWords);
        ArrayList<RichWords> entryActionColor = (ArrayList<RichWords>)analyzedColor.get(0);
        MultiClusterableEntry entryColor = (MultiClusterableEntry)analyzedColor.get(1);
        //select quantity
        String soilWords = "molto";
        ArrayList analyzedSoil = vcm.chooseSoil(soilWords);
        ArrayList<RichWords> entryActionSoil = (ArrayList<RichWords>)analyzedSoil.get(0);
        MultiClusterableEntry entrySoil = (MultiClusterableEntry)analyzedSoil.get(1);

        vcm.outputWith(entryFabriclothes, entryColor, entrySoil);

        //set inputs
        presenter.entryFabricClothes = entryFabriclothes;
        presenter.entrySoil = entrySoil;
        presenter.entryColor = entryColor;
        presenter.getSuggestedProgram();
    }

    protected void initUI() {
        title = (TextView)findViewById(R.id.voice_control_title);
        CandyUIUtility.setFontBoldNFC(title, this);

        sectionContainer = (LinearLayout)findViewById(R.id.content_voice_sections_container);
        incomingSectionContainer = (LinearLayout)findViewById(R.id.content_voice_incoming_sections_container);

        //default close button
        voiceControlClose = findViewById(R.id.voice_control_close);
        voiceControlClose.setOnClickListener(this);

        //incoming view
        initProgram();
    }

    private void initProgram() {

        // The view is inflated against incomingSectionContainer only to get matching layout
        // params. attachToRoot is false, so updateWithProgram can later add it to
        // sectionContainer.
        programView = getLayoutInflater().inflate(R.layout.cell_nfc_programs_vc, incomingSectionContainer, false);
        selectedIcon = (ImageView)programView.findViewById(R.id.cell_nfc_program_icon);
        selectedProgramIcon = (ImageView)programView.findViewById(R.id.cell_nfc_program_icon);
        selectedProgramTitle = (TextView)programView.findViewById(R.id.cell_nfc_program_title);
        CandyUIUtility.setFontBoldNFC(selectedProgramTitle, getApplicationContext());
        selectedProgramDescr = (TextView)programView.findViewById(R.id.cell_nfc_program_descr);
        CandyUIUtility.setFontNFC(selectedProgramDescr, getApplicationContext());
        selectedProgramButton0 = (CandyButtonWithIcon)programView.findViewById(R.id.cell_nfc_program_button_0);
        selectedProgramButton1 = (CandyButtonWithIcon)programView.findViewById(R.id.cell_nfc_program_button_1);

        // Only button 0 is wired to this activity as a delegate. Button 1 is hidden below, and
        // onTappedButton reacts to button 0 alone.
        selectedProgramButton0.init(R.drawable.program_start, getString(R.string.NFC_CREATE_PROGRAM_SELECT_PROGRAM), this);
        CandyUIUtility.setFontNFC(selectedProgramButton0.getTextView(), getApplicationContext());

        CandyUIUtility.setFontNFC((TextView)findViewById(R.id.selected_for_you), getApplicationContext());
        selectedProgramButton1.setVisibility(View.INVISIBLE);
    }

    /**
     * Creates the fabric, colour and soil step views. The first two init arguments are the step
     * constant and the list position, which match, so views.get(STEP_x) finds the right view. Each
     * view gets this activity as its delegate for mic, confirm and repeat touches.
     */
    protected void initBaseViews() {
        NFCVoiceControlStepView fabricView = new NFCVoiceControlStepView(getApplicationContext());
        fabricView.init(STEP_CLOTHES_FABRIC, 0, getString(R.string.NFC_VOICE_CONTROL_SELECT_CLOTHES_FABRIC), getString(R.string.NFC_VOICE_CONTROL_WHICH_FABRIC), getString(R.string.NFC_VOICE_CONTROL_EG_FABRIC), this);

        NFCVoiceControlStepView colorView = new NFCVoiceControlStepView(getApplicationContext());
        colorView.init(STEP_COLOURS, 1, getString(R.string.NFC_VOICE_CONTROL_SELECT_COLORS), getString(R.string.NFC_VOICE_CONTROL_WHICH_COLORS), getString(R.string.NFC_VOICE_CONTROL_EG_COLORS), this);

        NFCVoiceControlStepView soilView = new NFCVoiceControlStepView(getApplicationContext());
        soilView.init(STEP_SOIL, 2, getString(R.string.NFC_VOICE_CONTROL_SELECT_SOIL), getString(R.string.NFC_VOICE_CONTROL_WHICH_SOIL), getString(R.string.NFC_VOICE_CONTROL_EG_SOIL), this);

        views = new ArrayList<>();
        views.add(fabricView);
        views.add(colorView);
        views.add(soilView);
    }

    /**
     * Redraws the questionnaire for the current step. Example: at STEP_COLOURS, fabric and colour
     * go to sectionContainer and soil stays in incomingSectionContainer. At STEP_FINISH all three
     * are shown and the presenter is asked for a program.
     */
    protected void updateView() {
        if (views == null || views.size() == 0) {
            return; //nothing to see here
        }

        // Both containers are cleared first, because addView on a view that still has a parent
        // throws. The same step views are re-added on every call.
        sectionContainer.removeAllViews();
        incomingSectionContainer.removeAllViews();
        switch (step) {
            case STEP_CLOTHES_FABRIC:
                putSection(getClothesFabric());
                putSectionIncoming(getColor());
                putSectionIncoming(getSoil());
                break;

            case STEP_COLOURS:
                putSection(getClothesFabric());
                putSection(getColor());
                putSectionIncoming(getSoil());
                break;

            case STEP_SOIL:
                putSection(getClothesFabric());
                putSection(getColor());
                putSection(getSoil());
                break;

            case STEP_FINISH:
                putSection(getClothesFabric());
                putSection(getColor());
                putSection(getSoil());
                presenter.getSuggestedProgram();
                break;

        }
    }

    protected void putSectionIncoming(NFCVoiceControlStepView v) {
        incomingSectionContainer.addView(v);
    }
    protected void putSection(NFCVoiceControlStepView v) {
        sectionContainer.addView(v);
    }

    /**
     * Each getter calls updateStatus with the current step before the view is placed, so the view
     * can show itself as done, active or pending; the returned view is the one added.
     */
    protected NFCVoiceControlStepView getClothesFabric() {
        return views.get(0).updateStatus(step);
    }
    protected NFCVoiceControlStepView getColor() {
        return views.get(1).updateStatus(step);
    }
    protected NFCVoiceControlStepView getSoil() { return views.get(2).updateStatus(step); }

    @Override
    public void onTouchedMic(NFCVoiceControlStepView view, int actionID, int id) {

        //intent
        try {
            // Starts the platform speech recognizer with free-form language and the device's
            // default locale. The result comes back in onActivityResult under
            // VOICE_RECOGNITION_ACTIVITY.
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, Locale.getDefault());

            startActivityForResult(intent, VOICE_RECOGNITION_ACTIVITY);
        } catch (ActivityNotFoundException e) {
            // Thrown when no installed activity handles the recognize-speech intent; the user is
            // then offered an app to install.
            tellToActivate();
        }

    }

    @Override
    public void onConfirmTouched(NFCVoiceControlStepView view, int actionID, int id) {
        // Confirming always advances one step and redraws, so confirming the soil step reaches
        // STEP_FINISH and asks for a program.
        nextStep();
        updateView();
    }

    protected void nextStep() {
        step++;
    }

    @Override
    public void onRepeatTouched(NFCVoiceControlStepView view, int actionID, int id) {
        view.willRepeat();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result returns before any step analysis or flag is set, so backing out of
        // the recognizer or a start activity changes nothing.
        if (resultCode == RESULT_CANCELED) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (requestCode == VOICE_RECOGNITION_ACTIVITY && resultCode == RESULT_OK) {
            // Only the first recognizer hypothesis is analyzed.
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            String result = matches.get(0);

            //analyze step
            ArrayList<RichWords> entry;

            boolean shouldInformUser = false;
            boolean canContinue = false;
            String errorCode = null;
            String userInfo = "";

            // The presenter is queried right after analyze, so its warning, continue and
            // error-code answers describe this utterance. At STEP_FINISH no case matches and the
            // utterance is ignored.
            switch (step) {
                case STEP_CLOTHES_FABRIC:
                    //analyze step
                    entry = presenter.analyze(result, STEP_CLOTHES_FABRIC);
                    shouldInformUser = presenter.shouldShowWarning();
                    canContinue = presenter.canContinue();
                    errorCode = presenter.warningWithErrorCode();
                    userInfo = getString(R.string.NFC_VOICE_CONTROL_FEEDBACK_WRONG_FABRICS);

                    views.get(STEP_CLOTHES_FABRIC).updateWithResult(entry, shouldInformUser, canContinue, errorCode, userInfo);
                    break;

                case STEP_COLOURS:
                    //analyze step
                    entry = presenter.analyze(result, STEP_COLOURS);
                    shouldInformUser = presenter.shouldShowWarning();
                    canContinue = presenter.canContinue();
                    errorCode = presenter.warningWithErrorCode();
                    userInfo = getString(R.string.NFC_VOICE_CONTROL_FEEDBACK_WRONG_COLORS);

                    views.get(STEP_COLOURS).updateWithResult(entry, shouldInformUser, canContinue, errorCode, userInfo);
                    break;

                case STEP_SOIL:
                    //analyze step
                    entry = presenter.analyze(result, STEP_SOIL);
                    shouldInformUser = presenter.shouldShowWarning();
                    canContinue = presenter.canContinue();
                    errorCode = presenter.warningWithErrorCode();
                    userInfo = getString(R.string.NFC_VOICE_CONTROL_FEEDBACK_WRONG_SOIL_LEVEL);

                    views.get(STEP_SOIL).updateWithResult(entry, shouldInformUser, canContinue, errorCode, userInfo);
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == LAUNCH_CANDY_PROGRAM) {
            super.onActivityResult(requestCode, resultCode, data);
            this.data = data;
            mReturningWithResultCandyProgram = true;
        } else if (requestCode == STORE_LAUNCH_STORABLE) {
            this.data = data;
            super.onActivityResult(requestCode, resultCode, data);
            mReturningWithResultStorable = true;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    protected boolean mReturningWithResultCandyProgram;
    protected boolean mReturningWithResultStorable;

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Each flag is cleared before its handler runs, so a later resume does not send the same
        // command again.
        if (mReturningWithResultCandyProgram) {
            mReturningWithResultCandyProgram = false;
            handleStartCandyProgram(data);
        } else if (mReturningWithResultStorable) {
            mReturningWithResultStorable = false;
            handleStoreStart(data);
        }
    }

    @Override
    public void onTappedButton(View v) {


        // The NFC check comes first, so with NFC off the user only sees the disabled dialog and no
        // child activity is started.
        if (v == selectedProgramButton0) {
            //check if NFC enable or disable
            if (!NFCUtility.isNFCEnable(this)) {
                NFCDisabledDialog nfcDisabledDialog = new NFCDisabledDialog();
                nfcDisabledDialog.show(getSupportFragmentManager(), "NFCDisabledDialog");
                return;
            }

            //analize program
            this.data = null;
            mReturningWithResultCandyProgram = false;
            mReturningWithResultStorable = false;

            //init start activity with program
            if (presenter.programFound == null) {
                return;
            }

            // The storable check comes first, so a program that matches both types takes the
            // store-and-start route.
            if (presenter.programFound instanceof CandyWasherNFCStorableProgram) {
                CandyWasherNFCStorableProgram p = (CandyWasherNFCStorableProgram)presenter.programFound;
                willStoreOrLaunch(p);
            } else if (presenter.programFound instanceof CandyProgram) {
                CandyProgram dishwasherProgram = (CandyProgram)presenter.programFound;
                launchCandyProgram(dishwasherProgram);

            }
        }

    }

    @Override
    public void onStartDialogUploadProgram(DialogFragment dialog) {
    }

    /**
     * Shows the NFC wait dialog with an empty program argument; the dialog passed in and `which`
     * are not used.
     */
    @Override
    public void onStartDialogStartProgram(DialogFragment dialog, int which) {
        //wait for nfc
        //pass program as param
        Bundle args = new Bundle();
        args.putString("dialog.param.program", "");
        waitForNFC = new NFCWaitNFCDialog();
        waitForNFC.setArguments(args);

        waitForNFC.show(this.getSupportFragmentManager(), "");

    }

    @Override
    public void onClick(View v) {
        if (v == voiceControlClose) {
            finish();
            // Passing 0 for both animations closes the screen without a transition.
            overridePendingTransition(0,0);
        }
    }

    /**
     * Fills the program cell and appends it after the step views in sectionContainer. A null or
     * empty description is shown as "". A non-positive image id leaves the icon unchanged. The
     * cell must not already be attached, because updateView's clearing of sectionContainer is what
     * detaches it.
     */
    public void updateWithProgram(int programImageId, String title, String descr) {
        if (descr == null || descr.isEmpty()) {
            descr = "";
        }

        if (programImageId > 0) {
            //set image
            Picasso.with(getApplicationContext()).load(programImageId).noFade().into(selectedIcon);
        }

        //set title
        this.selectedProgramTitle.setText(title);

        //set descr
        this.selectedProgramDescr.setText(descr);
        //add view
        sectionContainer.addView(programView);
    }

    public void noProgramFound() {
        CandyUIUtility.showNaivePopup(getString(R.string.app_name), "No program found that matches yor request", getString(R.string.GEN_OK), this);
    }

    /**
     * Opens the store/start chooser for a storable program. Its result returns as
     * STORE_LAUNCH_STORABLE and is finally handled by handleStoreStart.
     */
    private void willStoreOrLaunch(CandyWasherNFCStorableProgram storableModel) {
        Intent intent = new Intent(getApplicationContext(), NFCStoreStartProgramActivity.class);
        intent.putExtra("PROGRAM", storableModel);
        startActivityForResult(intent,STORE_LAUNCH_STORABLE);
        overridePendingTransition(0,0);
    }

    /**
     * The program must be a CandyWasherProgram, because its medium default duration is read
     * through that cast. The result returns as LAUNCH_CANDY_PROGRAM and is finally handled by
     * handleStartCandyProgram.
     */
    public void launchCandyProgram(CandyProgram dishwasherProgram) {
        Intent intent = new Intent(getApplicationContext(), getStartingActivity());
        intent.putExtra("PROGRAM", dishwasherProgram);
        //passing default duration as med
        intent.putExtra("DURATION", ((CandyWasherProgram)dishwasherProgram).defaultDurationMed);
        startActivityForResult(intent,LAUNCH_CANDY_PROGRAM);
        overridePendingTransition(0,0);
    }

    /**
     * Subclasses can override this hook to launch a different start activity with the same extras.
     */
    protected Class<NFCStartProgramActivity> getStartingActivity() {
        return NFCStartProgramActivity.class;
    }

    @Override
    public void onWaitNFCCanceled(DialogFragment dialog) {
        // Called when the user cancels the wait dialog. The pending driver command is fetched,
        // with the result discarded, and then the driver's wait is interrupted.
        STDriver.getCommand();
        STDriver.interruptWait();
    }

    /**
     * The dialog reports back through responder. tagConfirmed dismisses it later through the
     * `dialog` field.
     */
    public void showWaitNFCDialog() {
        dialog = new NFCCareWaitNFCDialog();
        dialog.responder = this;
        dialog.show(this.getSupportFragmentManager(), "");
    }

    public void onHideProgress() {
        CandyUIUtility.hideWaitProgress(this, pd);
    }

    public void showSuccessDialog(CandyNFCCallInfo _tag) {
        NFCOperationResultDialog.instanceWith(_tag).show(this.getSupportFragmentManager(), "");
    }

    @Override
    public void onNFCTagPresenceConfirmed(CandyNFCCommandMessageBase __message) {
        tagConfirmed();
    }

    /**
     * NFC callbacks may arrive off the UI thread, so the dialog work is posted with runOnUiThread.
     * A new progress dialog is created only if none is currently showing, so repeated
     * confirmations do not stack dialogs.
     */
    public void tagConfirmed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    dialog.dismiss();
                }

                if (pd == null || !pd.isShowing()) {
                    pd = CandyUIUtility.showWaitProgress(VoiceAssistantActivity.this, R.string.GEN_WAIT);
                    pd.show();
                }
            }
        });
    }

    /**
     * Builds and sends a start-cycle command from the start activity's result, and does nothing if
     * START_TYPE is absent. START_NOW, or START_DELAY with a zero delay, sends 0xFF as the delay
     * byte. Otherwise the delay is cast to a byte, keeping its low 8 bits; for example a delay of
     * 3 gives 0x03.
     */
    public void handleStartCandyProgram(Intent data) {
        if (data.hasExtra("START_TYPE")) {
            String type = data.getStringExtra("START_TYPE");
            int delay = 0;
            byte delayByte = 0;

            if (type.equals("START_NOW")) {
                delay = 0;
                delayByte = (byte) 0xFF;
            } else if (type.equals("START_DELAY")) {
                delay = data.getIntExtra("DELAY_TIME", 0);;

                if (delay == 0) {
                    delayByte = (byte) 0xFF;
                } else {
                    delayByte = (byte) delay;
                }
            }

            CandyProgram program = (CandyProgram)data.getSerializableExtra("PROGRAM");

            String popupTitle = "";
            String msg = "";

            // A positive delay selects the start-at or finish-at confirmation by DELAY_TYPE, with
            // the human-readable time filled in. Any other DELAY_TYPE leaves the message and title
            // empty.
            if (delay > 0) {
                String delayHuman = data.getStringExtra("DELAY_TIME_HUMANREADABLE");
                String delayType = data.getStringExtra("DELAY_TYPE");

                if ("DELAY_TYPE_STARTAT".equals(delayType)) {
                    msg = CandyStringUtility.internationalize(getApplicationContext(), R.string.NFC_GEN_DELAY_START_AT_CONFIRM_MESSAGE, new String[]{delayHuman});
                    popupTitle = getString(R.string.NFC_GEN_START_DELAY);
                } else if ("DELAY_TYPE_FINISHAT".equals(delayType)) {
                    msg = CandyStringUtility.internationalize(getApplicationContext(), R.string.NFC_GEN_DELAY_FINISH_AT_CONFIRM_MESSAGE, new String[]{delayHuman});
                    popupTitle = getString(R.string.NFC_GEN_START_DELAY);
                }
            } else {
                msg = CandyStringUtility.internationalize(getApplicationContext(), R.string.NFC_GEN_WASH_STARTED_ENJOY, new String[]{});

                // The generic "started" text is replaced by a 1d or 2d variant when the washer's
                // interfaceType matches, ignoring case.
                if (washer != null && washer.interfaceType.equalsIgnoreCase("1d")) {
                    msg = CandyStringUtility.internationalize(getApplicationContext(), R.string.NFC_GEN_JUST_STARTED_1D, new String[]{});
                } else if (washer != null && washer.interfaceType.equalsIgnoreCase("2d")) {
                    msg = CandyStringUtility.internationalize(getApplicationContext(), R.string.NFC_GEN_JUST_STARTED_2D, new String[]{});
                }

                popupTitle = getApplicationContext().getString(R.string.NFC_CARE_INPROGRESS);
            }

            CandyNFCCallInfo tag = NFCUtility.tagWith(program, getApplicationContext() , msg, popupTitle);
            CandyNFCCommandMessage_11_START_PROGRAM_CYCLE m_startProgram = new CandyNFCCommandMessage_11_START_PROGRAM_CYCLE();
            m_startProgram.init();
            //same program geometry abstracted - default
            CandyWasherProgram cp = (CandyWasherProgram)program;

            int chartPage = cp.selectorPosition;
            int temp = cp.defaultTemperature;
            int soil = cp.defaultSoilLevel;
            int spin = cp.defaultSpinSpeed;

            m_startProgram.setSelector(chartPage);
            m_startProgram.setTemperature(temp);
            m_startProgram.setSoil(soil);
            m_startProgram.setSpin(spin);
            m_startProgram.setDry(0);
            m_startProgram.setDelay(delayByte);
            m_startProgram.setOpt1((byte)0);
            m_startProgram.setOpt2((byte)0);
            m_startProgram.setOpt3((byte)0);
            m_startProgram.setXR((byte)0);
            m_startProgram.setTag(tag);
            // The command carries the result tag for the success dialog. getWaitForStart's
            // runnable is passed with it to show the wait dialog and send the pending command.
            NFCLibrary.sendCommandOnTag(m_startProgram, getWaitForStart());
            return;
        }
    }

    /**
     * The runnable shows the NFC wait dialog, then after 500 ms sends the driver's pending command
     * on a Timer thread, with this activity as callback. Success or failure then arrives in
     * onNFCCommandSuccess or onNFCCommandFailure.
     */
    private Runnable getWaitForStart() {
        return new Runnable() {
            @Override
            public void run() {
                showWaitNFCDialog();

                Timer timer = new Timer();
                timer.schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                NFCLibrary.sendCommand(STDriver.getCommand(), VoiceAssistantActivity.this);
                            }
                        },
                        500
                );
            }
        };
    }

    /**
     * Same delayed send as getWaitForStart, but without the wait dialog; it is used for the start
     * command that follows a store.
     */
    private Runnable getWaitForStartAfterStore() {
        return new Runnable() {
            @Override
            public void run() {
                Timer timer = new Timer();
                timer.schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                NFCLibrary.sendCommand(STDriver.getCommand(), VoiceAssistantActivity.this);
                            }
                        },
                        500
                );
            }
        };
    }

    @Override
    public void onNFCCommandFailure(Exception ex, CandyNFCCommandMessageBase __message) {
        // On failure only the progress dialog is closed; no error dialog is shown.
        onHideProgress();
    }

    @Override
    public void onNFCCommandSuccess(byte[] response, CandyNFCCommandMessageBase __message) {
        if (__message instanceof CandyNFCCommandMessage_10_STORE_PROGRAM_CYCLE) {
            CandyNFCCommandMessage_10_STORE_PROGRAM_CYCLE msg = (CandyNFCCommandMessage_10_STORE_PROGRAM_CYCLE)__message;


            // The store message remembers whether the user asked to start after storing; that
            // decides between chaining a start command and just reporting the store.
            boolean startNow = msg.isStartNow();

            if (startNow) {

                // remember stored program
                try {
                    // The stored program's name is saved from the message tag, and a failure to
                    // save it does not stop the start.
                    CandyNFCCallInfo tagres = (CandyNFCCallInfo) __message.getTag();
                    Persistence.setNFCExtraInfo("nfc.last.stored", tagres.progName, this);
                } catch (Exception e) {

                }

                try {
                    // Blocks the callback thread for 5 seconds between the store command and the
                    // chained start command.
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                //live care cycle call for start
                byte startDelay = msg.startDelay();

                CandyNFCCommandMessage_11_START_PROGRAM_CYCLE m_startProgram = new CandyNFCCommandMessage_11_START_PROGRAM_CYCLE();
                m_startProgram.init();

                int defTemp = msg.getDefaultTemp();
                int defSoil = msg.getDefaultSoil();
                int defRa = msg.getDefaultSpin();

                // The chained start uses selector 15 rather than the stored program's chart page.
                // Temperature, soil, spin and delay come from the store message.
                m_startProgram.setSelector(15);
                m_startProgram.setTemperature(defTemp);
                m_startProgram.setSoil(defSoil);
                m_startProgram.setSpin(defRa);
                m_startProgram.setDry(0);
                m_startProgram.setDelay(startDelay);
                m_startProgram.setOpt1((byte)0);
                m_startProgram.setOpt2((byte)0);
                m_startProgram.setOpt3((byte)0);
                m_startProgram.setXR((byte)0);

                //no tag - program was just stored
                NFCLibrary.sendCommandOnTagNoWait(m_startProgram, getWaitForStartAfterStore());
                return;
            } else {
                //store
                CandyNFCCallInfo tagres = (CandyNFCCallInfo) __message.getTag();

                try {
                    Persistence.setNFCExtraInfo("nfc.last.stored", tagres.progName, this);
                } catch (Exception e) {

                }
                //goto popup oper result
                showSuccessDialog(tagres);
            }
        } else if (__message instanceof CandyNFCCommandMessage_11_START_PROGRAM_CYCLE) {
            // Only start commands that carry a CandyNFCCallInfo tag produce a result dialog.
            if (__message.getTag() != null && __message.getTag() instanceof CandyNFCCallInfo) {
                CandyNFCCallInfo tag = (CandyNFCCallInfo)__message.getTag();
                showSuccessDialog(tag);
            }
        }

        onHideProgress();
    }

    @Override
    public void onUpdateJob(int current, int total, CandyNFCCommandMessageBase __message) {
        //no update for progs
    }

    /**
     * Routes the chooser's result: START_NOW stores and starts with no delay, START_DELAY stores
     * and starts with DELAY_TIME, and STORE only stores. A missing or unknown START_TYPE sends
     * nothing.
     */
    public void handleStoreStart(Intent data) {
        if (data.hasExtra("START_TYPE")) {
            CandyWasherNFCStorableProgram program = (CandyWasherNFCStorableProgram)data.getSerializableExtra("PROGRAM");
            String type = data.getStringExtra("START_TYPE");
            if (type.equals("START_NOW")) {
                willStoreAndStart(program, 0, true, data);
                return;
            } else if (type.equals("START_DELAY")) {
                int delay = data.getIntExtra("DELAY_TIME", 0);;
                willStoreAndStart(program, delay, true, data);
                return;
            } else if (type.equals("STORE")) {
                willStore(program, data);
                return;
            }
        }
    }

    private void willStore(CandyWasherNFCStorableProgram model, Intent data) {
        willStoreAndStart(model, 0, false, data);
    }

    /**
     * Builds one store-cycle command for all three routes. startAfterStore and delayStart decide
     * the confirmation text, the delay byte and the startNow flag that onNFCCommandSuccess later
     * reads back. A start after store with a positive delay always uses the start-at text; only
     * handleStartCandyProgram also offers finish-at.
     */
    private void willStoreAndStart(CandyWasherNFCStorableProgram model, int delayStart, boolean startAfterStore, Intent data) {
        CandyNFCCommandMessage_10_STORE_PROGRAM_CYCLE storeMsg = new CandyNFCCommandMessage_10_STORE_PROGRAM_CYCLE();
        storeMsg.init();
        String msg = "";
        String popupTitle = "";

        if (startAfterStore) {
            if (delayStart > 0) {
                String delayHuman = data.getStringExtra("DELAY_TIME_HUMANREADABLE");
                msg = CandyStringUtility.internationalize(getApplicationContext(), R.string.NFC_GEN_DELAY_START_AT_CONFIRM_MESSAGE, new String[]{delayHuman});
                popupTitle = getString(R.string.NFC_GEN_START_DELAY);
            } else {
                msg = CandyStringUtility.internationalize(getApplicationContext(), R.string.NFC_GEN_WASH_STARTED_ENJOY, new String[]{});

                if (washer != null && washer.interfaceType.equalsIgnoreCase("1d")) {
                    msg = CandyStringUtility.internationalize(getApplicationContext(), R.string.NFC_GEN_JUST_STARTED_1D, new String[]{});
                } else if (washer != null && washer.interfaceType.equalsIgnoreCase("2d")) {
                    msg = CandyStringUtility.internationalize(getApplicationContext(), R.string.NFC_GEN_JUST_STARTED_2D, new String[]{});
                }
                popupTitle = getString(R.string.NFC_CARE_INPROGRESS);
            }
        } else {
            msg = CandyStringUtility.internationalize(VoiceAssistantActivity.this, R.string.NFC_PROGRAM_IS_STORED, new String[]{});
            popupTitle = getString(R.string.NFC_PROGRAM_TRANSFERT_PROGRAM);
        }
        CandyNFCCallInfo tag = NFCUtility.tagWith(model, getApplicationContext(), msg, popupTitle);
        //determine store operation

        int program_card = model.chart_page;
        int page = model.subcycle;
        int def_heating = model.defaultTemperature;
        int max_heating = model.maxTemperature;
        int def_soil = model.defaultSoil;
        int soil_tot = model.defaultSpeed;
        int max_soil = model.maxSpeed;
        // Each option string has any "0x" removed and is left-padded to two hex digits before
        // conversion; the first byte of the converted array is used. Example: "0x8" becomes "8",
        // then "08", then byte 0x08, while "0x1A" gives byte 0x1A.
        String opt_label_1 = model.availableOptions0.replace("0x", "");

        if (opt_label_1.length() == 1) {
            opt_label_1 = "0" + opt_label_1;
        }

        String opt_label_2 = model.availableOptions1.replace("0x", "");

        if (opt_label_2.length() == 1) {
            opt_label_2 = "0" + opt_label_2;
        }

        String opt_label_3 = model.availableOptions2.replace("0x", "");

        if (opt_label_3.length() == 1) {
            opt_label_3 = "0" + opt_label_3;
        }

        byte[] opt1_arr = it.candy.nfclibrary.classes.Utility.hexStringToByteArray(opt_label_1);
        byte opt_leart = (byte)opt1_arr[0];

        byte[] opt2_arr = it.candy.nfclibrary.classes.Utility.hexStringToByteArray(opt_label_2);
        byte opt_weige = (byte)opt2_arr[0];

        byte[] opt3_arr = it.candy.nfclibrary.classes.Utility.hexStringToByteArray(opt_label_3);
        byte opt_id = (byte)opt3_arr[0];

        // Charge levels 0 to 2 of the model go to setCharge1 to setCharge3.
        int charge_0 = model.chargeLevel0;
        int charge_1 = model.chargeLevel1;
        int charge_2 = model.chargeLevel2;


        storeMsg.setChartPage(program_card);
        storeMsg.setSubCycle(page);
        storeMsg.setDefTemp(def_heating);
        storeMsg.setMaxTemp(max_heating);
        storeMsg.setDefSoil(def_soil);
        storeMsg.setDefSpin(soil_tot);
        storeMsg.setMaxSpin(max_soil);
        storeMsg.setOpt1(opt_leart);
        storeMsg.setOpt2(opt_weige);
        storeMsg.setOpt3(opt_id);
        storeMsg.setCharge1(charge_0);
        storeMsg.setCharge2(charge_1);
        storeMsg.setCharge3(charge_2);

        // As in handleStartCandyProgram, no delay is sent as 0xFF and a positive delay is cast to
        // a byte. Store-only calls always pass 0 and therefore send 0xFF.
        if (delayStart > 0) {
            storeMsg.setDelay((byte) delayStart);
        } else {
            storeMsg.setDelay((byte) 0xFF);
        }

        storeMsg.startNow(startAfterStore);

        storeMsg.setTag(tag);

        // In demo mode no NFC command is sent and the result dialog appears at once. Otherwise the
        // command goes out with the same wait runnable used for a direct start.
        if (isDemo) {
            //run straight away
            showSuccessDialog(tag);
        } else {
            NFCLibrary.sendCommandOnTag(storeMsg, getWaitForStart());
        }
    }

    protected void showDisclaimer() {
        NFCShowDisclaimerDialog.instance().show(getSupportFragmentManager(), "");
    }

    private void tellToActivate() {
        // Offers to install a voice-search app. OK opens its app-store page through the market
        // scheme and falls back to the web page when no app handles that scheme; Cancel does
        // nothing.
        CandyUIUtility.showNaivePopup(getString(R.string.app_name), getString(R.string.NO_VOICE_APP), getString(R.string.GEN_OK), getString(R.string.GEN_CANCEL), this, new Runnable() {
            @Override
            public void run() {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.googlequicksearchbox")));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox")));
                }
            }
        }, new Runnable() {
            @Override
            public void run() {

            }
        });

    }

    /**
     * Base implementation never skips, so onStart always runs its full setup unless a subclass
     * overrides this.
     */
    protected boolean getSkipSuper() {
        return false;
    }

    /**
     * Reads recognizer language details from an ordered broadcast's result extras.
     * getResultExtras(true) returns an empty bundle rather than null, so the key checks are
     * enough. Each field is set only when its key is present.
     */
    private class LanguageDetailsChecker extends BroadcastReceiver {

        private List<String> supportedLanguages;

        private String languagePreference;

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle results = getResultExtras(true);

            if (results.containsKey(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE)) {
                languagePreference = results.getString(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE);
            }

            if (results.containsKey(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES)) {
                supportedLanguages = results.getStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES);
            }

            for (String k : results.keySet()) {
                results.get(k);
            }
        }
    }

}
