/*
 * Guides the user through three voice-answered questions (fabric, soil, time), then shows a
 * suggested washer program and sends it to the appliance over NFC. Each spoken answer comes back
 * from the system speech recognizer, goes through the presenter's analyze for the current step,
 * and is shown in that step's view. Confirming advances `step` and rebuilds the screen. At the
 * final step the presenter supplies the program card. Tapping the card opens a start or store
 * activity, whose result is kept until onPostResume. A start or store command is then built and
 * sent through NFCLibrary, and its callbacks switch between the wait dialog, the progress dialog
 * and the result dialog.
 */
package it.pelralix.core.nfc.activities;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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
import it.pelralix.core.classes.nfc.NFCUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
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
import it.pelralix.core.nfc.presenters.VoiceAssistantJLPresenter;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.voicecontrol.models.RichWords;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VoiceAssistantJLActivity extends VoiceAssistantActivity implements NFCVoiceControlStepView.VoiceControlStepDelegate, CandyButtonWithIcon.CandyButtonDelegate, NFCProgramStartDialog.NFCStartProgramDialogInterface, View.OnClickListener, NFCCareWaitNFCDialog.NFCCareWaitNFCDialogInterface, NFCSendCommandInterface {

    /**
     * Created in onCreate after initUI and used by nearly every handler, so no method that touches
     * it may run before onCreate.
     */
    private VoiceAssistantJLPresenter presenter;

    /**
     * Progress dialog shown once a tag is confirmed and hidden by onHideProgress after a command
     * succeeds or fails.
     */
    private ProgressDialog pd;
    /**
     * Wait-for-tag dialog; tagConfirmed dismisses it when the tag answers, so it must be assigned
     * before any command can reach the tag.
     */
    public NFCCareWaitNFCDialog dialog;



    /**
     * Holds the fabric, soil and time step views at indexes 0, 1 and 2; the getters and
     * onActivityResult read them by those fixed positions.
     */
    private ArrayList<NFCVoiceControlStepView> views;

    private LinearLayout sectionContainer;
    private LinearLayout incomingSectionContainer;

    //action bar
    private TextView title;
    private View voiceControlClose;

    //selection phase
    public static final int STEP_CLOTHES_FABRIC = 0;
    /**
     * Steps run 0 to 3 in order, and onConfirmTouched moves between them with step++, so the
     * values must stay consecutive.
     */
    public static final int STEP_SOIL = 0b1;
    public static final int STEP_TIME = 0b10;

    public static final int STEP_FINISH = 0b11;

    /**
     * Current question index; it picks which sections updateView shows and which view a speech
     * result updates.
     */
    private int step;

    //selected program

    private View programView;
    private CandyButtonWithIcon selectedProgramButton0, selectedProgramButton1;
    private NFCProgramStartDialog startDialog;
    private ImageView selectedIcon;
    private ImageView selectedProgramIcon;
    private TextView selectedProgramTitle;
    private TextView selectedProgramDescr;

    /**
     * Result intent held from onActivityResult until onPostResume hands it to the matching
     * handler.
     */
    private Intent data;

    private NFCWaitNFCDialog waitForNFC;

    /**
     * Request codes that tell apart the plain program launch, the store-or-start flow and speech
     * recognition in onActivityResult; they must stay distinct.
     */
    private static final int LAUNCH_CANDY_PROGRAM = 2;
    private static final int STORE_LAUNCH_STORABLE = 8;

    /**
     * Set in onActivityResult and cleared in onPostResume, so each returned result is handled
     * once.
     */
    private boolean mReturningWithResultCandyProgram;
    private boolean mReturningWithResultStorable;

    private boolean isDemo;
    private static final int VOICE_RECOGNITION_ACTIVITY = 1234;

    boolean mic_auto_start = true;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_voice_assistant);
        initUI();

        presenter = new VoiceAssistantJLPresenter(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(null != presenter){
            presenter.onDestroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if(i == R.id.action_voice_close){
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first. The step views are rebuilt and the flow
        // restarts at the first question whenever the activity comes back from being stopped.
        initBaseViews();

        step = 0;
        updateView();
        // Demo mode, read here, makes willStoreAndStart show the success dialog without talking to
        // a tag.
        isDemo = CandyApplication.isDemo(this);

        if(this.presenter.shouldShowDisclaimer()){
            showDisclaimer();
        }
    }

    @Override
    protected void initUI() {

        title = findViewById(R.id.voice_control_title);
        CandyUIUtility.setFontBoldNFC(title,this);
        title.setText(R.string.NFC_FAT_VOICE_TITLE);

        sectionContainer = findViewById(R.id.content_voice_sections_container);
        incomingSectionContainer = findViewById(R.id.content_voice_incoming_sections_container);

        voiceControlClose = findViewById(R.id.voice_control_close);
        voiceControlClose.setOnClickListener(this);

        initProgram();
    }

    private void initProgram(){
        // Inflated once without attaching; updateWithProgram adds it to the incoming container
        // when a program is suggested.
        programView = getLayoutInflater().inflate(R.layout.cell_nfc_programs_vc,incomingSectionContainer,false);
        // Both icon fields point at the same view, so the icon Picasso loads into selectedIcon is
        // the one selectedProgramIcon refers to.
        selectedIcon = programView.findViewById(R.id.cell_nfc_program_icon);
        selectedProgramIcon = programView.findViewById(R.id.cell_nfc_program_icon);
        selectedProgramTitle = programView.findViewById(R.id.cell_nfc_program_title);
        CandyUIUtility.setFontBoldNFC(selectedProgramTitle,getApplicationContext());
        selectedProgramDescr = programView.findViewById(R.id.cell_nfc_program_descr);
        CandyUIUtility.setFontNFC(selectedProgramDescr,getApplicationContext());

        selectedProgramButton0 = programView.findViewById(R.id.cell_nfc_program_button_0);
        selectedProgramButton1 = programView.findViewById(R.id.cell_nfc_program_button_1);

        selectedProgramButton0.init(R.drawable.program_start,getString(R.string.NFC_CREATE_PROGRAM_SELECT_PROGRAM),this);
        CandyUIUtility.setFontNFC(selectedProgramButton0.getTextView(),getApplicationContext());

        // INVISIBLE rather than GONE keeps the second button's layout space, so the single start
        // button stays in place.
        selectedProgramButton1.setVisibility(View.INVISIBLE);

    }


    @Override
    protected void initBaseViews() {
        // The first argument is the step id that updateStatus compares with `step`. The order in
        // which the views are added below fixes the indexes used by the getters.
        NFCVoiceControlStepView fabric = new NFCVoiceControlStepView(getApplicationContext());
        fabric.init(STEP_CLOTHES_FABRIC, 0,getString(R.string.NFC_FAT_VOICE_SELECTION_01_TITLE), getString(R.string.NFC_FAT_VOICE_SELECTION_01_DESCRIPTION), getString(R.string.NFC_VOICE_CONTROL_EG_FABRIC) ,this);

        NFCVoiceControlStepView soil = new NFCVoiceControlStepView(getApplicationContext());
        soil.init(STEP_SOIL, STEP_TIME, getString(R.string.NFC_FAT_VOICE_SELECTION_02_TITLE), getString(R.string.NFC_FAT_VOICE_SELECTION_02_DESCRIPTION), getString(R.string.NFC_VOICE_CONTROL_EG_SOIL) ,this);

        NFCVoiceControlStepView time = new NFCVoiceControlStepView(getApplicationContext());
        time.init(STEP_TIME, STEP_FINISH, getString(R.string.NFC_FAT_VOICE_SELECTION_03_TITLE), getString(R.string.NFC_FAT_VOICE_SELECTION_03_DESCRIPTION), getString(R.string.NFC_VOICE_CONTROL_EG_COLORS) ,this);

        this.views = new ArrayList<NFCVoiceControlStepView>();
        views.add(fabric);
        views.add(soil);
        views.add(time);

    }

    @Override
    protected void updateView() {

        // Clearing both containers first detaches every step view and the program card. They can
        // then be added again without already having a parent, which Android rejects.
        sectionContainer.removeAllViews();
        incomingSectionContainer.removeAllViews();

        // Answered steps go into the upper container and the rest into the incoming one. For
        // example, at STEP_SOIL the fabric and soil views are in the upper container and only time
        // is incoming. A step value above STEP_FINISH matches no case and leaves both containers
        // empty.
        switch (step) {
            case STEP_CLOTHES_FABRIC:
                putSection(getClothesFabric());
                this.putSectionIncoming(getSoil());
                this.putSectionIncoming(getTime());

                break;

            case STEP_SOIL:
                putSection(getClothesFabric());
                putSection(getSoil());
                putSectionIncoming(getTime());

                break;

            case STEP_TIME:
                putSection(getClothesFabric());
                putSection(getSoil());
                putSection(getTime());

                break;

            case STEP_FINISH:
                putSection(getClothesFabric());
                putSection(getSoil());
                putSection(getTime());

                TextView selectedForYou = new TextView(this);
                selectedForYou.setText(R.string.NFC_VOICE_CONTROL_SELECTED_FOR_YOU);
                selectedForYou.setTextColor(ContextCompat.getColor(this,R.color.nfc_whitebg));
                selectedForYou.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
                CandyUIUtility.setFontBoldNFC(selectedForYou,this);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER_HORIZONTAL;
                incomingSectionContainer.addView(selectedForYou,params);


                // The suggested program is expected to arrive through updateWithProgram. That
                // method appends the program card under the heading added just above.
                presenter.getSuggestedProgram();

                break;
        }
    }

    @Override
    protected void putSectionIncoming(NFCVoiceControlStepView section){
        incomingSectionContainer.addView(section);
    }

    @Override
    protected void putSection(NFCVoiceControlStepView section){
        sectionContainer.addView(section);
    }

    @Override
    protected NFCVoiceControlStepView getClothesFabric() {
        // updateStatus is called with the current step before the view is placed, so each view can
        // render itself as answered, active or pending.
        return views.get(0).updateStatus(step);
    }

    private NFCVoiceControlStepView getTime(){
        return views.get(2).updateStatus(step);
    }

    @Override
    protected NFCVoiceControlStepView getSoil() {
        return views.get(1).updateStatus(step);
    }

    @Override
    public void onTouchedMic(NFCVoiceControlStepView section, int identifier, int relativeId) {
        // The spoken text comes back in onActivityResult under VOICE_RECOGNITION_ACTIVITY. The
        // current `step`, not the section or ids passed in, decides which view it updates.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        startActivityForResult(intent, VOICE_RECOGNITION_ACTIVITY);
    }

    @Override
    public void onConfirmTouched(NFCVoiceControlStepView section, int identifier, int relativeId) {
        // Each confirm moves exactly one step ahead; at STEP_TIME it reaches STEP_FINISH, which
        // triggers the program suggestion.
        step++;
        updateView();
    }

    @Override
    public void onRepeatTouched(NFCVoiceControlStepView section, int identifier, int relativeId) {
        section.willRepeat();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {

        // A cancelled result of any request code is passed to the superclass and otherwise
        // ignored, so no pending flag is set.
        if(resultCode == RESULT_CANCELED){
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if(requestCode==VOICE_RECOGNITION_ACTIVITY && resultCode==RESULT_OK)
        {

            ArrayList thingsYouSaid= data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Only the recognizer's first result is used; the rest are ignored.
            final String target = ((String)thingsYouSaid.get(0));

            switch(step){
                case STEP_CLOTHES_FABRIC:
                    ArrayList<RichWords> richWordsFabrics = presenter.analyze(target,STEP_CLOTHES_FABRIC);
                    // shouldShowWarning is read right after analyze, so it reflects the phrase
                    // just analyzed and is passed as that view's warning flag.
                    boolean fabricSoiledlight = presenter.shouldShowWarning();
                    this.views.get(0).updateWithResult(richWordsFabrics,fabricSoiledlight,false,"","");
                    break;
                case STEP_SOIL:
                    ArrayList<RichWords> richWordsSoil = presenter.analyze(target,STEP_SOIL);
                    boolean soil = presenter.shouldShowWarning();
                    this.views.get(1).updateWithResult(richWordsSoil,soil,false,"","");
                    break;
                case STEP_TIME:
                    ArrayList<RichWords> richWordsTime = presenter.analyze(target,STEP_TIME);
                    boolean time = presenter.shouldShowWarning();
                    this.views.get(2).updateWithResult(richWordsTime,time,false,"","");
                    break;
                case STEP_FINISH:
                    break;


            }

        }
        else {
            if (requestCode == LAUNCH_CANDY_PROGRAM) {
                super.onActivityResult(requestCode, resultCode, data);

                // The intent is only stored here. Processing waits for onPostResume, so the
                // dialogs it opens are shown only once the activity has fully resumed.
                this.data = data;
                mReturningWithResultCandyProgram = true;

                return;
            } else if (requestCode == STORE_LAUNCH_STORABLE) {

                this.data = data;

                super.onActivityResult(requestCode, resultCode, data);

                mReturningWithResultStorable = true;

                return;
            }
        }
        super.onActivityResult(requestCode,resultCode,data);
    }

    //results of the launched activities are handled once the activity has resumed
    @Override
    protected void onPostResume() {
        super.onPostResume();
        if(mReturningWithResultCandyProgram) {
            mReturningWithResultCandyProgram = false;

            handleStartCandyProgram(data);
        }else{
            if(mReturningWithResultStorable){
                mReturningWithResultStorable = false;

                handleStoreStart(data);
            }
        }
    }

    /////////////////////////////////////////////////////////////////////
    // FINAL VIEW
    ////////////////////////////////////////////////////////////////////

    @Override
    public void onTappedButton(View v) {
        if (v == this.selectedProgramButton0) {

            // With NFC switched off only the disabled dialog is shown and no program activity is
            // launched.
            if(!NFCUtility.isNFCEnable(this)){
                NFCDisabledDialog disabledDialog = new NFCDisabledDialog();
                disabledDialog.show(getSupportFragmentManager(),"NFCDisabledDialog");
                return;
            }

            // Clears any earlier pending result, so an outcome from a previous launch cannot be
            // replayed by onPostResume.
            this.data = null;
            mReturningWithResultCandyProgram = false;
            mReturningWithResultStorable = false;

            if (presenter.programFound==null){
                return;
            }

            // The storable check comes first, so a storable program takes the store-or-start flow
            // even if it also passes the plain program check.
            if(presenter.programFound instanceof CandyWasherNFCStorableProgram){

                this.willStoreOrLaunch((CandyWasherNFCStorableProgram)presenter.programFound);

            }else if(presenter.programFound instanceof CandyProgram){

                this.launchCandyProgram((CandyProgram)presenter.programFound);
            }


        }
    }

    @Override
    public void onStartDialogUploadProgram(DialogFragment dialog) {
        //not used.
    }

    @Override
    public void onStartDialogStartProgram(DialogFragment dialog, int programID) {
        Bundle bundle = new Bundle();
        // An empty program name is passed as the dialog argument, so the wait dialog opens without
        // naming a program.
        bundle.putString("dialog.param.program", "");
        this.waitForNFC = new NFCWaitNFCDialog();
        this.waitForNFC.setArguments(bundle);
        this.waitForNFC.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onClick(View v) {
        if(v == this.voiceControlClose){
            finish();
            overridePendingTransition(0,0);
        }
    }

    @Override
    public void updateWithProgram(int resId,String title, String descr){

        // A null or empty description shows as blank text.
        if(descr==null || descr.isEmpty()){
            descr="";
        }
        // The icon is loaded only for a positive resource id; otherwise the card keeps whatever
        // icon it already shows.
        if (resId > 0)
            Picasso.with(getApplicationContext()).load(resId).noFade().into(selectedIcon);

        this.selectedProgramTitle.setText(title);
        this.selectedProgramDescr.setText(descr);

        // Adding the card works only because updateView has just emptied the container. A second
        // call without that reset would try to add a view that already has a parent.
        this.incomingSectionContainer.addView(this.programView);
    }


    private void willStoreOrLaunch(CandyWasherNFCStorableProgram program) {
        Intent nfcIntent = new Intent(getApplicationContext(), NFCStoreStartProgramActivity.class);

        // The program is sent as an extra. The launched activity is expected to return it with a
        // START_TYPE, which handleStoreStart reads.
        nfcIntent.putExtra("PROGRAM", program);

        startActivityForResult(nfcIntent, STORE_LAUNCH_STORABLE);
        overridePendingTransition(0, 0);//disable animations
    }

    @Override
    public void launchCandyProgram(CandyProgram p) {

        // The program must be a washer program; its medium default duration is sent along as the
        // DURATION extra.
        int duration =  ((CandyWasherProgram) p).defaultDurationMed;

        Intent nfcIntent = new Intent(getApplicationContext(), NFCStartProgramActivity.class);

        nfcIntent.putExtra("PROGRAM", p);

        nfcIntent.putExtra("DURATION", duration);

        startActivityForResult(nfcIntent, LAUNCH_CANDY_PROGRAM);
        overridePendingTransition(0, 0);//disable animations


    }



    @Override
    public void onWaitNFCCanceled(DialogFragment dialog) {
        // interruptWait is called after reading the driver's pending command, ending the wait that
        // the cancelled dialog represented.
        STDriver.getCommand();
        STDriver.interruptWait();
    }

    @Override
    public void showWaitNFCDialog() {
        dialog = new NFCCareWaitNFCDialog();
        // Setting the responder lets the dialog report cancellation back through
        // onWaitNFCCanceled.
        dialog.responder= this;
        dialog.show(getSupportFragmentManager(), "");

    }

    @Override
    public void onHideProgress() {
        CandyUIUtility.hideWaitProgress(this, pd);
    }

    @Override
    public void showSuccessDialog(CandyNFCCallInfo info) {
        NFCOperationResultDialog.instanceWith(info).show(getSupportFragmentManager(),"");
    }

    @Override
    public void tagConfirmed() {
        //tag found: close the wait dialog and show the progress
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (VoiceAssistantJLActivity.this.pd == null || !VoiceAssistantJLActivity.this.pd.isShowing()) {
                    VoiceAssistantJLActivity.this.pd = CandyUIUtility.showWaitProgress(VoiceAssistantJLActivity.this, R.string.GEN_WAIT);
                    VoiceAssistantJLActivity.this.pd.show();
                }
            }
        });
    }

    @Override
    public void handleStartCandyProgram(Intent data) {
        String modelCode =  Utility.getSharedDataManager(this).getWasherNFC().model;

        // A result without START_TYPE is ignored, and nothing is sent.
        if (data.hasExtra("START_TYPE")) {

            CandyNFCCallInfo info = null;

            String string = data.getStringExtra("START_TYPE");

            int timeStart = 0;
            // startTime is the delay byte written into the command. START_NOW keeps -1 and any
            // unknown type uses 0. START_DELAY uses DELAY_TIME cast to a byte: 3 stays 3, but 300
            // wraps to 44. A START_DELAY with DELAY_TIME 0 keeps -1.
            byte startTime = -1;

            if (string.equals("START_NOW")) {
                timeStart = 0;
            } else if (string.equals("START_DELAY")) {
                timeStart = data.getIntExtra("DELAY_TIME", 0);
                if (timeStart != 0) {
                    startTime = (byte) timeStart;
                }
            } else {
                timeStart = 0;
                startTime = 0;
            }

            CandyProgram program = null;
            program = (CandyProgram) data.getSerializableExtra("PROGRAM");

            String message = "";
            String subtitle="";
            if (timeStart > 0) {
                String delayTime = data.getStringExtra("DELAY_TIME_HUMANREADABLE");
                String delayType = data.getStringExtra("DELAY_TYPE");
                // With a delay but a DELAY_TYPE that is neither start-at nor finish-at, the
                // message and subtitle stay empty strings.
                if ("DELAY_TYPE_STARTAT".equals(delayType)) {
                    message = CandyStringUtility.internationalize(getApplicationContext(), R.string.NFC_GEN_DELAY_START_AT_CONFIRM_MESSAGE, new String[]{delayTime});
                    subtitle = getString(R.string.NFC_GEN_START_DELAY);
                } else if ("DELAY_TYPE_FINISHAT".equals(delayType)) {
                    message = CandyStringUtility.internationalize(getApplicationContext(), R.string.NFC_GEN_DELAY_FINISH_AT_CONFIRM_MESSAGE, new String[]{delayTime});
                    subtitle = getString(R.string.NFC_GEN_START_DELAY);
                }
            } else {
                message = CandyStringUtility.internationalize(getApplicationContext(), R.string.NFC_GEN_WASH_STARTED_ENJOY, new String[0]);
                subtitle = getApplicationContext().getString(R.string.NFC_CARE_INPROGRESS);
            }

            // The tag object carries the program and texts; onNFCCommandSuccess reads it back from
            // the command to fill the success dialog.
            info = NFCUtility.tagWith(program,getApplicationContext(),message,subtitle);


            CandyNFCCommandMessage_11_START_PROGRAM_CYCLE commandStart = new CandyNFCCommandMessage_11_START_PROGRAM_CYCLE();
            commandStart.init();

            CandyWasherProgram cwp = (CandyWasherProgram) program;

            int selector = cwp.selectorPosition;
            int temperature = cwp.defaultTemperature;
            // The locals named spin and soil are crossed, so setSoil still receives
            // defaultSoilLevel and setSpin receives defaultSpinSpeed.
            int spin = cwp.defaultSoilLevel;
            int soil = cwp.defaultSpinSpeed;


            commandStart.setSelector(selector);
            commandStart.setTemperature(temperature);
            commandStart.setSoil(spin);
            commandStart.setSpin(soil);
            commandStart.setDry(0);
            commandStart.setDelay(startTime);


            // Options and the XR value are all sent as zero for this start.
            commandStart.setOpt1((byte) 0);
            commandStart.setOpt2((byte) 0);
            commandStart.setOpt3((byte) 0);

            commandStart.setXR((byte) 0);

            commandStart.setTag(info);

            // The runnable runs as the follow-up of sending on the tag. It opens the wait dialog
            // and then sends the driver's pending command.
            NFCLibrary.sendCommandOnTag(commandStart,getWaitForStart());
        }
    }

    /**
     * Opens the wait-for-tag dialog, then after 500 ms sends whatever command STDriver holds. This
     * activity receives the success, failure and presence callbacks. Each call starts a new Timer
     * for a single run.
     */
    private Runnable getWaitForStart(){
        return new Runnable() {
            @Override
            public void run() {

                showWaitNFCDialog();
                Timer t = new Timer();
                //send the pending command once, after the delay
                t.schedule(new TimerTask() {
                               @Override
                               public void run() {
                                   NFCLibrary.sendCommand(STDriver.getCommand(),VoiceAssistantJLActivity.this);
                               }

                           },
//delay before running the TimerTask (in milliseconds)
                        500);
            }
        };
    }


    /**
     * Same delayed send as getWaitForStart but without opening a wait dialog. It is used after a
     * store, when the follow-up start is sent from inside a callback.
     */
    private Runnable getWaitForStartAfterStore(){
        return new Runnable() {
            @Override
            public void run() {

                Timer t = new Timer();
                //send the pending command once, after the delay
                t.schedule(new TimerTask() {
                               @Override
                               public void run() {
                                   NFCLibrary.sendCommand(STDriver.getCommand(),VoiceAssistantJLActivity.this);
                               }

                           },
//delay before running the TimerTask (in milliseconds)
                        500);


            }
        };
    }


    @Override
    public void onNFCCommandFailure(Exception e, CandyNFCCommandMessageBase base) {
        // Any failure only hides the progress dialog; no error dialog is shown from here.
        onHideProgress();
    }

    @Override
    public void onNFCCommandSuccess(byte[] response, CandyNFCCommandMessageBase base) {

        if (base instanceof CandyNFCCommandMessage_10_STORE_PROGRAM_CYCLE) {
            final CandyNFCCommandMessage_10_STORE_PROGRAM_CYCLE nfcCommandMessageStore = (CandyNFCCommandMessage_10_STORE_PROGRAM_CYCLE) base;
            // Store-with-start: the stored program name is saved, errors ignored. The calling
            // thread then sleeps 5 seconds and builds a start command using the delay and defaults
            // carried by the store command.
            if (nfcCommandMessageStore.isStartNow()) {
                try {
                    Persistence.setNFCExtraInfo("nfc.last.stored", ((CandyNFCCallInfo) base.getTag()).progName, VoiceAssistantJLActivity.this);
                } catch (Exception e) {

                }

                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                byte delay = nfcCommandMessageStore.startDelay();
                CandyNFCCommandMessage_11_START_PROGRAM_CYCLE commandStart = new CandyNFCCommandMessage_11_START_PROGRAM_CYCLE();
                commandStart.init();


                int temperature = nfcCommandMessageStore.getDefaultTemp();
                // As in handleStartCandyProgram, the crossed names still send the stored default
                // soil to setSoil and the default spin to setSpin.
                int mSpin = nfcCommandMessageStore.getDefaultSoil();
                int mSoil = nfcCommandMessageStore.getDefaultSpin();

                commandStart.setSelector(0x0f);
                commandStart.setTemperature(temperature);
                commandStart.setSoil(mSpin);
                commandStart.setSpin(mSoil);
                commandStart.setDry(0);
                commandStart.setDelay(delay);

                commandStart.setOpt1((byte) 0);
                commandStart.setOpt2((byte) 0);
                commandStart.setOpt3((byte) 0);

                commandStart.setXR((byte) 0);


                // Returning early skips onHideProgress, so the progress dialog stays up until the
                // start command's own success or failure callback hides it.
                NFCLibrary.sendCommandOnTagNoWait(commandStart,getWaitForStartAfterStore());
                return;
            }
            // Store-only result: the name is saved, any exception ignored, and the success dialog
            // uses the texts prepared in willStoreAndStart.
            CandyNFCCallInfo info = (CandyNFCCallInfo) base.getTag();
            try {
                Persistence.setNFCExtraInfo("nfc.last.stored", info.progName, VoiceAssistantJLActivity.this);
            } catch (Exception e) {

            }
            //Store only
            showSuccessDialog(info);
        } else if (base instanceof CandyNFCCommandMessage_11_START_PROGRAM_CYCLE) {
            // A start command without a call-info tag closes the progress dialog silently, with no
            // success dialog.
            if (base.getTag() != null && base.getTag() instanceof CandyNFCCallInfo) {
                //success
                CandyNFCCallInfo info = (CandyNFCCallInfo) base.getTag();
                showSuccessDialog(info);

            }


        }

        onHideProgress();
    }

    @Override
    public void onUpdateJob(int br, int totalBr, CandyNFCCommandMessageBase base) {
        //not used.
    }

    @Override
    public void onNFCTagPresenceConfirmed(CandyNFCCommandMessageBase message) {
        tagConfirmed();
    }

    @Override
    public void handleStoreStart(Intent data) {
        // Dispatches on START_TYPE: START_NOW stores and starts at once, START_DELAY stores and
        // starts with DELAY_TIME, and STORE only stores. A missing or other type does nothing.
        if (data.hasExtra("START_TYPE")) {
            CandyWasherNFCStorableProgram program = (CandyWasherNFCStorableProgram) data.getSerializableExtra("PROGRAM");
            String string = data.getStringExtra("START_TYPE");
            if (string.equals("START_NOW")) {
                willStoreAndStart(program, 0, true,data);
            } else if (string.equals("START_DELAY")) {
                int timeStart = data.getIntExtra("DELAY_TIME", 0);
                willStoreAndStart(program, timeStart, true,data);
            } else if (string.equals("STORE")) {
                willStore(program,data);
            }
        }
    }

    private void willStore(CandyWasherNFCStorableProgram p,Intent data) {
        willStoreAndStart(p, 0, false,data);
    }

    /**
     * Builds and sends the store command; when alsoStart is true, onNFCCommandSuccess follows it
     * with a start command. Message and subtitle are chosen for the result dialog: delayed start,
     * immediate start or store only.
     */
    private void willStoreAndStart(CandyWasherNFCStorableProgram program, int timeStart, boolean alsoStart, Intent data) {
        CandyNFCCommandMessage_10_STORE_PROGRAM_CYCLE cmdStorable = new CandyNFCCommandMessage_10_STORE_PROGRAM_CYCLE();
        cmdStorable.init();
        String message = "";
        String subtitle = "";
        if (alsoStart) {
            if (timeStart > 0) {
                String delayTime = data.getStringExtra("DELAY_TIME_HUMANREADABLE");
                message = CandyStringUtility.internationalize(getApplicationContext(), R.string.NFC_GEN_DELAY_START_AT_CONFIRM_MESSAGE, new String[]{delayTime});
                subtitle = getString(R.string.NFC_GEN_START_DELAY);
            } else {
                message = CandyStringUtility.internationalize(getApplicationContext(), R.string.NFC_GEN_WASH_STARTED_ENJOY, new String[0]);
                subtitle = getString(R.string.NFC_CARE_INPROGRESS);
            }
        } else {
            message = CandyStringUtility.internationalize(VoiceAssistantJLActivity.this, R.string.NFC_PROGRAM_IS_STORED, new String[0]);
            subtitle = getString(R.string.NFC_PROGRAM_TRANSFERT_PROGRAM);
        }

        CandyNFCCallInfo info = NFCUtility.tagWith(program,getApplicationContext(),message,subtitle);

        cmdStorable.setChartPage(program.chart_page);
        cmdStorable.setSubCycle(program.subcycle);
        cmdStorable.setDefTemp(program.defaultTemperature);
        cmdStorable.setMaxTemp(program.maxTemperature);
        cmdStorable.setDefSoil(program.defaultSoil);
        cmdStorable.setDefSpin(program.defaultSpeed);
        cmdStorable.setMaxSpin(program.maxSpeed);

        // Each option field is a hex string turned into one byte. Stripping "0x" and left-padding
        // to two digits makes "0x5" become "05", giving 0x05, while "0x1A" gives 26. Only the
        // first parsed byte is kept.
        String options0 = program.availableOptions0.replace("0x", "");
        if (options0.length() == 1) {
            options0 = "0" + options0;
        }

        byte options0Byte = it.candy.nfclibrary.classes.Utility.hexStringToByteArray(options0)[0];

        String options1 = program.availableOptions1.replace("0x", "");
        if (options1.length() == 1) {
            options1 = "0" + options1;
        }

        byte options1Byte = it.candy.nfclibrary.classes.Utility.hexStringToByteArray(options1)[0];

        String options2 = program.availableOptions2.replace("0x", "");
        if (options2.length() == 1) {
            options2 = "0" + options2;
        }

        byte options2Byte = it.candy.nfclibrary.classes.Utility.hexStringToByteArray(options2)[0];

        cmdStorable.setOpt1(options0Byte);
        cmdStorable.setOpt2(options1Byte);
        cmdStorable.setOpt3(options2Byte);

        cmdStorable.setCharge1(program.chargeLevel0);
        cmdStorable.setCharge2(program.chargeLevel1);
        cmdStorable.setCharge3(program.chargeLevel2);

        // A positive delay is sent as a byte; zero or negative is sent as -1.
        if (timeStart > 0) {
            cmdStorable.setDelay((byte) timeStart);
        } else {
            cmdStorable.setDelay((byte) -1);
        }

        // This flag is what onNFCCommandSuccess reads through isStartNow to decide whether to
        // follow the store with a start.
        cmdStorable.startNow(alsoStart);

        cmdStorable.setTag(info);
        // In demo mode no command is sent and the success dialog appears right away, built from
        // the same info as a real store.
        if(isDemo){
            showSuccessDialog(info);
        }else{
            NFCLibrary.sendCommandOnTag(cmdStorable,getWaitForStart());
        }
    }

    @Override
    protected void showDisclaimer(){
        NFCShowDisclaimerDialog dialog = NFCShowDisclaimerDialog.instance();
        dialog.show(getSupportFragmentManager(),"");
    }

    /**
     * Collects the recognizer's preferred language and its list of supported languages from a
     * broadcast result, each only when the result bundle contains that key.
     */
    private class LanguageDetailsChecker extends BroadcastReceiver {

        private List<String> supportedLanguages;

        private String languagePreference;

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle results = getResultExtras(true);
            if (results.containsKey(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE)) {
                languagePreference =
                        results.getString(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE);
            }
            if (results.containsKey(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES)) {
                supportedLanguages =
                        results.getStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES);
            }
            for (String key : results.keySet()) {
                results.get(key);
            }

        }
    }



}
