/*
 * Runs a voice-driven wizard that picks a dishwasher program from three spoken answers, material,
 * load and dirt level, and then stores or starts that program over NFC. Speech results come back
 * through onActivityResult. The presenter analyzes each answer, and the matching step view shows
 * the outcome. updateView redraws the sections for the current step, and at step 3 it asks the
 * presenter for a suggested program. Tapping the program button opens a store/start dialog or a
 * start screen. Their answers reach handleStoreStart or handleStartCandyProgram, which build NFC
 * store or start commands. The success callbacks then chain a store into a start, save the last
 * program names and show result dialogs. Demo mode skips the tag exchange.
 */
package it.pelralix.core.nfc.activities;

import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;

import it.candy.nfclibrary.classes.NFCLibrary;
import it.candy.nfclibrary.classes.STDriver;
import it.candy.nfclibrary.models.CandyNFCCommandMessageBase;
import it.candy.nfclibrary.models.dishwasher.CandyNFCCommandMessage_DW_10_STORE_PROGRAM_CYCLE;
import it.candy.nfclibrary.models.dishwasher.CandyNFCCommandMessage_DW_11_START_PROGRAM_CYCLE;
import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.classes.nfc.NFCUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.models.appliances.CandyNFCDishWasher;
import it.pelralix.core.models.programs.CandyDishWasherNFCStorableProgram;
import it.pelralix.core.models.programs.CandyDishwasherNFCProgram;
import it.pelralix.core.models.programs.CandyProgram;
import it.pelralix.core.nfc.customviews.NFCVoiceControlStepView;
import it.pelralix.core.nfc.dialogs.NFCCareWaitNFCDialog;
import it.pelralix.core.nfc.dialogs.NFCDisabledDialog;
import it.pelralix.core.nfc.dialogs.NFCOperationResultDialog;
import it.pelralix.core.nfc.dialogs.NFCStartProgramDWActivity;
import it.pelralix.core.nfc.dialogs.NFCStoreStartDWProgramActivity;
import it.pelralix.core.nfc.models.CandyNFCCallInfo;
import it.pelralix.core.nfc.models.DWStatisticsResponse;
import it.pelralix.core.nfc.presenters.VoiceAssistantDWPresenter;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.voicecontrol.VoiceControlDWManager;
import it.pelralix.core.voicecontrol.models.MultiClusterableEntry;
import it.pelralix.core.voicecontrol.models.RichWords;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fields used here but not declared, such as views, step, presenter, data, dialog, washer and the
 * section containers, come from the base class.
 */
public class VoiceAssistantDWActivity extends VoiceAssistantActivity {

    /**
     * The three step constants serve both as indices into views and as values of step; step 3,
     * which has no constant, means all three answers are in.
     */
    public final static int STEP_MATERIAL = 0;
    public final static int STEP_CHARGE = 1;
    public final static int STEP_DIRT = 2;
    /**
     * Read in onStart and checked before every NFC send; when it is true and the app is not in
     * kiosk mode, no tag is contacted.
     */
    private boolean isDemo;

    /**
     * Must be non-null before any non-demo send, because its placing instruction supplies the
     * message shown while the user waits for the tag.
     */
    private CandyNFCDishWasher dishwasher;

    @Override
    protected void onStart() {
        super.onStart();

        // The order matters: updateView returns early unless initBaseViews has filled views, and
        // the step views need the presenter's host already set up.
        initUI();

        getApplianceModel();
        presenter = new VoiceAssistantDWPresenter(this);
        initBaseViews();
        // onStart runs each time the activity becomes visible, so the wizard is rebuilt and reset
        // to the first question each time.
        step = 0;
        updateView();

        this.isDemo = CandyApplication.isDemo(this);

        // The presenter decides whether the disclaimer is needed, so it has to exist before this
        // check.
        if(presenter.shouldShowDisclaimer()){
            showDisclaimer();
        }
    }

    @Override
    protected void getApplianceModel(){
        dishwasher = Utility.getSharedDataManager(this).getDishWasherNFC();
    }

    @Override
    protected void initBaseViews(){
        // The first init argument is the view's position and the second its step id, and they
        // match for all three views; passing this routes the view's callbacks to the activity.
        NFCVoiceControlStepView material = new NFCVoiceControlStepView(getApplicationContext());
        material.init(0, STEP_MATERIAL, getString(R.string.NFC_DW_VOICE_MATERIAL), getString(R.string.NFC_DW_VOICE_MATERIAL_SUGGESTION), getString(R.string.NFC_DW_VOICE_MATERIAL_EG), this);
        NFCVoiceControlStepView charge = new NFCVoiceControlStepView(getApplicationContext());
        charge.init(1, STEP_CHARGE, getString(R.string.NFC_DW_VOICE_FULLLEVEL), getString(R.string.NFC_DW_VOICE_FULLLEVEL_SUGGESTION), getString(R.string.NFC_DW_VOICE_FULLLEVEL_EG), this);
        NFCVoiceControlStepView dirt = new NFCVoiceControlStepView(getApplicationContext());
        dirt.init(2, STEP_DIRT, getString(R.string.NFC_DW_VOICE_DIRTYLEVEL), getString(R.string.NFC_DW_VOICE_DIRTYLEVEL_SUGGESTION), getString(R.string.NFC_DW_VOICE_DIRTYLEVEL_EG), this);
        views    = new ArrayList<>();
        views.add(material);
        views.add(charge);
        views.add(dirt);
    }

    @Override
    protected void updateView(){
        // This guard runs before the containers are touched, so a call made before initBaseViews
        // leaves the screen as it was.
        if(views == null || views.size() == 0) return;
        // Both containers are emptied first so that each call rebuilds the list from scratch;
        // answered or current steps go into sectionContainer and later steps into the incoming
        // area.
        sectionContainer.removeAllViews();
        incomingSectionContainer.removeAllViews();
        switch (step) {
            case 0:
                putSection(getMaterial());
                putSectionIncoming(getCharge());
                putSectionIncoming(getDirt());
                break;

            case 1:
                putSection(getMaterial());
                putSection(getCharge());
                putSectionIncoming(getDirt());
                break;

            case 2:
                putSection(getMaterial());
                putSection(getCharge());
                putSection(getDirt());
                break;

            // A step value outside 0 to 3 matches no case, so it leaves both containers empty.
            case 3:
                //show results
                putSection(getMaterial());
                putSection(getCharge());
                putSection(getDirt());
                ((VoiceAssistantDWPresenter)presenter).getSuggestedProgram();
                break;
        }
    }

    /**
     * Feeds fixed sample phrases through the same three manager choices a spoken answer would use,
     * without speech recognition. In each result list, index 0 holds the parsed words and index 1
     * the clustered entry. The entries are then stored on the presenter before it is asked for a
     * suggestion.
     */
    private void voiceTestDownlaod(){
        VoiceControlDWManager voiceControlManager = VoiceControlDWManager.with(getApplicationContext());
        ArrayList materialResult = voiceControlManager.chooseMaterial("cavatappi");
        ArrayList<RichWords> materialParsed = (ArrayList<RichWords>)materialResult.get(0);
        MultiClusterableEntry entryMaterial = (MultiClusterableEntry) materialResult.get(1);

        ArrayList chargeResult = voiceControlManager.chooseCharge("mezzo");
        ArrayList<RichWords> chargeParsed = (ArrayList<RichWords>)chargeResult.get(0);
        MultiClusterableEntry entryCharge = (MultiClusterableEntry) chargeResult.get(1);

        ArrayList dirtResult = voiceControlManager.chooseDirt("normale");
        ArrayList<RichWords> dirtParsed = (ArrayList<RichWords>)dirtResult.get(0);
        MultiClusterableEntry entryDirt = (MultiClusterableEntry)dirtResult.get(1);

        voiceControlManager.outputWith(entryMaterial, entryCharge, entryDirt);
        ((VoiceAssistantDWPresenter)presenter).entryMaterial = entryMaterial;
        ((VoiceAssistantDWPresenter)presenter).entryCharge = entryCharge;
        ((VoiceAssistantDWPresenter)presenter).entryDirt = entryDirt;

        presenter.getSuggestedProgram();
    }

    /**
     * Works the same way as voiceTestDownlaod but with a different set of fixed phrases.
     */
    private void voiceTestFlangia(){
        VoiceControlDWManager voiceControlManager = VoiceControlDWManager.with(getApplicationContext());
        ArrayList materialResult = voiceControlManager.chooseMaterial("pentole");
        ArrayList<RichWords> materialParsed = (ArrayList<RichWords>)materialResult.get(0);
        MultiClusterableEntry entryMaterial = (MultiClusterableEntry) materialResult.get(1);

        ArrayList chargeResult = voiceControlManager.chooseCharge("pieno");
        ArrayList<RichWords> chargeParsed = (ArrayList<RichWords>)chargeResult.get(0);
        MultiClusterableEntry entryCharge = (MultiClusterableEntry) chargeResult.get(1);

        ArrayList dirtResult = voiceControlManager.chooseDirt("normale");
        ArrayList<RichWords> dirtParsed = (ArrayList<RichWords>)dirtResult.get(0);
        MultiClusterableEntry entryDirt = (MultiClusterableEntry)dirtResult.get(1);

        voiceControlManager.outputWith(entryMaterial, entryCharge, entryDirt);
        ((VoiceAssistantDWPresenter)presenter).entryMaterial = entryMaterial;
        ((VoiceAssistantDWPresenter)presenter).entryCharge = entryCharge;
        ((VoiceAssistantDWPresenter)presenter).entryDirt = entryDirt;
        presenter.getSuggestedProgram();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intentData) {

        // A cancelled result of any request code goes to the base class before the speech-specific
        // branch can run.
        if(resultCode == RESULT_CANCELED) {
            super.onActivityResult(requestCode, resultCode, intentData);
            return;
        }

        // Request code 1234 carries the speech recognizer's result list; any other request code is
        // passed to the base class.
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            ArrayList<String> thingsYouSaid = intentData.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Only the first hypothesis is used; RecognizerIntent orders EXTRA_RESULTS with the
            // most likely text first.
            String item = thingsYouSaid.get(0);
            switch(step){
                case 0:
                    // analyze has to run first, because the warning, continue and error-code
                    // queries that follow read the presenter's state for this utterance.
                    ArrayList<RichWords> materialParsed = ((VoiceAssistantDWPresenter)presenter).analyze(item, STEP_MATERIAL);

                    boolean shouldShowMaterialWarning = presenter.shouldShowWarning();
                    boolean canContinueMaterial = presenter.canContinue();
                    String errorCodeMaterial = presenter.warningWithErrorCode();
                    String materialFeedback = getString(R.string.NFC_DW_VOICE_CONTROL_FEEDBACK_WRONG_MATERIAL);
                    // The view receives the parsed words together with the verdicts and a
                    // step-specific feedback string; the step itself is not advanced here.
                    views.get(STEP_MATERIAL).updateWithResult(materialParsed, shouldShowMaterialWarning, canContinueMaterial, errorCodeMaterial, materialFeedback);
                    break;

                case 1:
                    ArrayList<RichWords> chargeParsed = ((VoiceAssistantDWPresenter)presenter).analyze(item, STEP_CHARGE);
                    boolean shouldShowChargeWarning = presenter.shouldShowWarning();
                    boolean canContinueCharge = presenter.canContinue();
                    String errorCodeCharge = presenter.warningWithErrorCode();
                    String chargeFeedback = getString(R.string.NFC_DW_VOICE_CONTROL_FEEDBACK_WRONG_CHARGE);
                    views.get(STEP_CHARGE).updateWithResult(chargeParsed, shouldShowChargeWarning, canContinueCharge, errorCodeCharge, chargeFeedback);
                    break;

                case 2:
                    ArrayList<RichWords> dirtParsed = ((VoiceAssistantDWPresenter)presenter).analyze(item, STEP_DIRT);
                    boolean shouldShowDirtWarning = presenter.shouldShowWarning();
                    boolean canContinueDirt = presenter.canContinue();
                    String errorCodeDirt = presenter.warningWithErrorCode();
                    String dirtFeedback = getString(R.string.NFC_DW_VOICE_CONTROL_FEEDBACK_WRONG_DIRT);
                    views.get(STEP_DIRT).updateWithResult(dirtParsed, shouldShowDirtWarning, canContinueDirt, errorCodeDirt, dirtFeedback);
                    break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intentData);
        }
    }


    private NFCVoiceControlStepView getMaterial() {
        // updateStatus refreshes the view against the current step and returns it, so every redraw
        // reflects the latest progress.
        return views.get(STEP_MATERIAL).updateStatus(step);
    }

    private NFCVoiceControlStepView getCharge() {
        return views.get(STEP_CHARGE).updateStatus(step);
    }

    private NFCVoiceControlStepView getDirt() {
        return views.get(STEP_DIRT).updateStatus(step);
    }
    @Override
    public void onTappedButton(View sender) {
        // Only the program button is handled; without NFC enabled the user is sent to the
        // disabled-NFC dialog and nothing else happens.
        if(sender == selectedProgramButton0) {
            if (!NFCUtility.isNFCEnable(this)) {
                NFCDisabledDialog disabledDialog = new NFCDisabledDialog();
                disabledDialog.show(getSupportFragmentManager(), "NFCDisabledDialog");
                return;
            }

            // Any pending result data and both return flags are cleared, so an earlier store or
            // start result is not handled again.
            data = null;
            mReturningWithResultCandyProgram = false;
            mReturningWithResultStorable = false;

            if(presenter.programFound == null) return;
            // The storable type is tested first, so a program that matches it goes to the
            // store/start dialog even if it is also a CandyProgram; a programFound of neither type
            // is ignored.
            if(presenter.programFound instanceof CandyDishWasherNFCStorableProgram){
                willStoreOrLaunchDW((CandyDishWasherNFCStorableProgram)presenter.programFound);
            }else if(presenter.programFound instanceof CandyProgram){
                launchCandyProgram(((CandyProgram)presenter.programFound));
            }
        }
    }

    /**
     * Opens the store/start dialog with request code 8; the user's choice comes back as an Intent
     * handled by handleStoreStart.
     */
    private void willStoreOrLaunchDW(CandyDishWasherNFCStorableProgram program){
        Intent startIntent = new Intent(getApplicationContext(), NFCStoreStartDWProgramActivity.class);
        startIntent.putExtra("PROGRAM", program);
        startActivityForResult(startIntent, 8);
        overridePendingTransition(0, 0);
    }

    @Override
    protected Class getStartingActivity(){
        // launchCandyProgram uses this class as the start screen for programs that are not
        // storable.
        return NFCStartProgramDWActivity.class;
    }

    @Override
    public void handleStoreStart(Intent confirm) {
        // START_NOW starts at once, START_DELAY starts after DELAY_TIME, and STORE only transfers
        // the program; a missing START_TYPE or any other value does nothing.
        if (confirm.hasExtra("START_TYPE")) {
            String startType = confirm.getStringExtra("START_TYPE");
            CandyDishWasherNFCStorableProgram program = (CandyDishWasherNFCStorableProgram) confirm.getSerializableExtra("PROGRAM");
            if (startType.equals("START_NOW")) {
                willStoreAndStartDW(program, 0, true, confirm);

            } else if (startType.equals("START_DELAY")) {
                // A missing DELAY_TIME gives 0, which willStoreAndStartDW treats as an immediate
                // start.
                int delay = confirm.getIntExtra("DELAY_TIME", 0);
                willStoreAndStartDW(program, delay, true, confirm);
            } else if (startType.equals("STORE")) {
                willStoreDW(program, confirm);
            }
        }
    }

    /**
     * Storing alone is the same command with startNow false and no delay.
     */
    private void willStoreDW(CandyDishWasherNFCStorableProgram program, Intent confirm) {
        willStoreAndStartDW(program, 0, false, confirm);
    }

    /**
     * Holds the program name between sending the store command and its success callback, where a
     * start-now store records it as the last transferred program.
     */
    private String willStoreName;
    private void willStoreAndStartDW(CandyDishWasherNFCStorableProgram prog, int delay, boolean startAnywayNfcTime, Intent confirm) {

        willStoreName = null;
        String sywancMessage="";
        String title="";

        // init runs before any setter, so the setters apply on top of the command's initial state.
        CandyNFCCommandMessage_DW_10_STORE_PROGRAM_CYCLE storeCommand = new CandyNFCCommandMessage_DW_10_STORE_PROGRAM_CYCLE();
        storeCommand.init();
        // The branch picks the text for the final result dialog: a delayed start, an immediate
        // start or a plain store.
        if (startAnywayNfcTime) {
            if(delay > 0) {

                //Avvio ritardato programmato alle
                String dh = confirm.getStringExtra("DELAY_TIME_HUMANREADABLE");
                // The human-readable delay from the dialog fills the message's placeholder, for
                // example a start time given as a display string.
                sywancMessage = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_DELAY_START_AT_CONFIRM_MESSAGE, new String[]{dh});
                title = getString(R.string.NFC_GEN_START_DELAY);

            }else{

                sywancMessage = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_WASH_STARTED_ENJOY, new String[0]);
                title = getString(R.string.NFC_GEN_READY_TO_START);

                // For an immediate start the generic message is replaced by one matching washer's
                // interface type, compared without regard to case; if washer is null or the type
                // is neither value, the generic text stays.
                if(washer!=null) {
                    if(washer.interfaceType.equalsIgnoreCase("1d")){
                        sywancMessage = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_JUST_STARTED_1D, new String[0]);
                    }
                    else if(washer.interfaceType.equalsIgnoreCase("2d")){
                        sywancMessage = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_JUST_STARTED_2D, new String[0]);
                    }
                }
            }
        } else {

            // Store-only runs reuse the transfer title, so the result dialog says the program was
            // stored rather than started.
            sywancMessage = CandyStringUtility.internationalize(getContext(), R.string.NFC_PROGRAM_IS_STORED, new String[0]);
            title = getString(R.string.NFC_PROGRAM_TRANSFERT_PROGRAM);
        }

        // The tag carries the message and title with the command, and NFCOperationResultDialog
        // shows them after success.
        CandyNFCCallInfo tag = NFCUtility.tagWith(prog,getContext(),sywancMessage,title);

        storeCommand.setCycleName(prog.cycleName);
        willStoreName = prog.name;
        // The option bits are computed from the program's own settings, not from anything passed
        // into this method.
        storeCommand.setOption(CandyNFCDishWasher.calculateOptions(prog));

        // A zero or negative delay is sent as 0. A positive value is narrowed to a byte, so for
        // example a delay of 3 is sent as 3.
        if(delay>0)
            storeCommand.setDelay((byte) delay);
        else
            storeCommand.setDelay((byte) 0);

        // This flag is read back in onNFCCommandSuccess to decide whether a start command must
        // follow the store.
        storeCommand.startNow(startAnywayNfcTime);
        storeCommand.setTag(tag);

        // In demo mode outside kiosk, the result dialog appears at once and no tag is contacted.
        if(isDemo && !CandyApplication.isKiosk){

            // NFC DEMO
            NFCOperationResultDialog.instanceWith(tag).show(getSupportFragmentManager(), "");
            return;

        }
else {

               // The placing instruction is a string resource id that becomes the message shown
               // while the user holds the phone to the appliance.
               int msGetTag = dishwasher.getPlacingInstruction();
               // The image resource is looked up by the lowercased program name.
               int resourceId = CandyUIUtility.getResourceIdWithString(prog.name.toLowerCase(), getContext(), "");

               NFCLibrary.sendCommandOnTag(storeCommand, getWaitForStart(tag.progName, tag.operation, CandyStringUtility.internationalize(getContext(), msGetTag, new String[]{""}), resourceId));
       }
    }
    /**
     * Builds the callback NFCLibrary runs once the tag is reached. It shows the wait dialog, then
     * after 500 ms on a Timer thread it sends whatever command STDriver holds, using the kiosk
     * path in kiosk mode. The activity receives the success or failure callbacks.
     */
    protected Runnable getWaitForStart(final String progName, final String operation, final String messageTag, final int tagResourceId) {

        return new Runnable() {
           @Override
           public void run() {
               showWaitNFCDialog();

               // send the command read from the tag after a short delay
               new Timer().schedule(new TimerTask() {

                  @Override
                  public void run() {
                      // The command is taken from STDriver at the moment the timer fires, not from
                      // the captured arguments.
                      CandyNFCCommandMessageBase command = STDriver.getCommand();
                      if (CandyApplication.isKiosk) {
                          NFCLibrary.sendCommandKiosk(command, "", VoiceAssistantDWActivity.this);
                      } else {
                          NFCLibrary.sendCommand(command, VoiceAssistantDWActivity.this);
                      }
                  }
              }, 500);
           }
       };
    }

    private Context getContext(){
        return getApplicationContext();
    }

    protected int getApplianceSynchIcon(){
        return R.drawable.phone_dishwasher_img;
    }
    @Override
    public void showWaitNFCDialog() {
        // The new dialog is kept in the shared dialog field, and its responder is set to this
        // activity so that its events come back here.
        dialog = new NFCCareWaitNFCDialog();
        dialog.responder = this;
        dialog.show(getSupportFragmentManager(), "");

    }

    @Override
    public void onNFCCommandFailure(Exception error, CandyNFCCommandMessageBase command) {
        // A failure only hides the progress UI; no error dialog is shown from here.
        onHideProgress();
    }

    @Override
    public void onNFCCommandSuccess(byte[] data, CandyNFCCommandMessageBase command) {


            // A store command is handled by checking whether a start must follow; otherwise it
            // ends with the stored-program dialog.
            if (command instanceof CandyNFCCommandMessage_DW_10_STORE_PROGRAM_CYCLE) {

                CandyNFCCallInfo tag = null;
                try {

                    CandyNFCCommandMessage_DW_10_STORE_PROGRAM_CYCLE command_StoreProgram = (CandyNFCCommandMessage_DW_10_STORE_PROGRAM_CYCLE) command;
                    tag = (CandyNFCCallInfo) command_StoreProgram.getTag();
                    // Any exception, such as a missing or wrongly typed tag, is swallowed here, so
                    // a failed save does not stop the start or dialog that follows.
                    Persistence.setNFCExtraInfo(DWStatisticsResponse.LAST_STORED_PROG, tag.progName, getContext());
                } catch (Exception e) {

                }

                final CandyNFCCommandMessage_DW_10_STORE_PROGRAM_CYCLE x = (CandyNFCCommandMessage_DW_10_STORE_PROGRAM_CYCLE) command;
                // For a store with startNow set, the last transferred name is saved and
                // willStoreName is cleared before the start command is chained.
                if (x.isStartNow()) {


                    CandyNFCDishWasher.setLastTransferedProg(willStoreName, getContext());
                    willStoreName = null;

                    try {
                        // The calling thread blocks for 5000 ms before the start command is built
                        // and sent after the store.
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The start command is derived from the store command and carries over its
                    // tag, so the same result dialog text is shown after the start.
                    CandyNFCCommandMessage_DW_11_START_PROGRAM_CYCLE startCommand = CandyNFCCommandMessage_DW_11_START_PROGRAM_CYCLE.fromStore(x);
                    startCommand.setTag((CandyNFCCallInfo) command.getTag());
                    // isDownload marks this start as chained from a store, so its own success
                    // branch skips saving a last launched program.
                    startCommand.isDownload = true;

                    NFCLibrary.sendCommandOnTagNoWait(startCommand, getWaitForStartAfterStore());
                    // The early return skips onHideProgress; the chained start's success or
                    // failure callback hides it later.
                    return;
                }

                CandyNFCCallInfo infoCall = (CandyNFCCallInfo) command.getTag();
                try {

                    // Store-only success saves the name under its own key; as above, failures in
                    // saving are ignored.
                    Persistence.setNFCExtraInfo("nfc.last.stored", infoCall.progName,getContext());
                }catch(Exception e){

                }
                NFCOperationResultDialog.instanceWith(infoCall).show(getSupportFragmentManager(), "");


            } else if (command instanceof CandyNFCCommandMessage_DW_11_START_PROGRAM_CYCLE) {
                CandyNFCCommandMessage_DW_11_START_PROGRAM_CYCLE x = (CandyNFCCommandMessage_DW_11_START_PROGRAM_CYCLE) command;
                // Only starts not chained from a store record their cycle name, converted to a
                // string, as the last launched program.
                if(!x.isDownload)
                    CandyNFCDishWasher.setLastLaunchedFlangiaProgram(""+x.getCycleName(),getContext());

                if(command.getTag()!=null && command.getTag() instanceof CandyNFCCallInfo) {

                    NFCOperationResultDialog.instanceWith((CandyNFCCallInfo) command.getTag()).show(getSupportFragmentManager(), "");
                }

            }

        // Reached for any command except a store that chains a start.
        onHideProgress();
    }

    /**
     * Works like getWaitForStart but opens no wait dialog before sending STDriver's command after
     * 500 ms.
     */
    protected Runnable getWaitForStartAfterStore() {

        return new Runnable() {
            @Override
            public void run() {
                // send the command read from the tag after a short delay
                new Timer().schedule(new TimerTask() {

                    @Override
                    public void run() {
                        CandyNFCCommandMessageBase command = STDriver.getCommand();
                        if (CandyApplication.isKiosk) {
                            NFCLibrary.sendCommandKiosk(command, "", VoiceAssistantDWActivity.this);
                        } else {
                            NFCLibrary.sendCommand(command, VoiceAssistantDWActivity.this);
                        }
                    }
                }, 500);


            }
        };
    }
    @Override
    public void launchCandyProgram(CandyProgram program) {

        Intent startIntent = new Intent(getApplicationContext(), getStartingActivity());
        startIntent.putExtra("PROGRAM", program);
        // program must be a dishwasher NFC program, because its duration is read through this
        // cast; any other CandyProgram throws ClassCastException.
        CandyDishwasherNFCProgram prg = (CandyDishwasherNFCProgram) program;
        startIntent.putExtra("DURATION", prg.duration);
        // Request code 2; the start screen's choice comes back through handleStartCandyProgram.
        startActivityForResult(startIntent, 2);
        overridePendingTransition(0, 0);
    }

    @Override
    public void handleStartCandyProgram(Intent data){


        // Without START_TYPE nothing is sent. START_NOW leaves the delay at 0, and START_DELAY
        // takes DELAY_TIME, which defaults to 0 when it is missing.
        if (data.hasExtra("START_TYPE")) {
            String startType = data.getStringExtra("START_TYPE");

            String confirmMessage = "";
            String confirmTitle = "";
            byte delay = 0;
            int delayTime = 0;
            if (startType.equals("START_NOW")) {
                delay = 0;


            } else if (startType.equals("START_DELAY")) {
                String delayType = data.getStringExtra("DELAY_TYPE");
                boolean finishAt = "DELAY_TYPE_FINISHAT".equals(delayType);
                delayTime = data.getIntExtra("DELAY_TIME", 0);
                // The cast keeps the int's low eight bits, so a DELAY_TIME of 4 becomes a delay
                // byte of 4.
                delay = (byte) delayTime;
            }
            CandyProgram program = (CandyProgram) data.getSerializableExtra("PROGRAM");

            // For a positive delay the text depends on DELAY_TYPE: start-at and finish-at each
            // fill in the human-readable time, and any other type leaves message and title empty.
            // For example, START_DELAY with DELAY_TIME 4 and DELAY_TYPE_STARTAT gives the start-at
            // message.
            if(delayTime>0){
                String dh = data.getStringExtra("DELAY_TIME_HUMANREADABLE");
                String startType2 = data.getStringExtra("DELAY_TYPE");
                if("DELAY_TYPE_STARTAT".equals(startType2)){

                    confirmMessage = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_DELAY_START_AT_CONFIRM_MESSAGE, new String[]{dh});
                    confirmTitle = getString(R.string.NFC_GEN_START_DELAY);

                }else if("DELAY_TYPE_FINISHAT".equals(startType2)){

                    confirmMessage = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_DELAY_FINISH_AT_CONFIRM_MESSAGE, new String[]{dh});
                    confirmTitle = getString(R.string.NFC_GEN_START_DELAY);


                }
            }else{

                confirmMessage = CandyStringUtility.internationalize(getContext(), R.string.NFC_GEN_WASH_STARTED_ENJOY, new String[0]);
                confirmTitle = getString(R.string.NFC_GEN_READY_TO_START);

            }
            CandyDishwasherNFCProgram prg = (CandyDishwasherNFCProgram) program;
            CandyNFCCallInfo tag = NFCUtility.tagWith(program, getContext(), confirmMessage, confirmTitle);
            // Options come only from the OPTIONS extra, and 0 when it is missing, unlike the store
            // path, which computes them from the program.
            int options = (data.hasExtra("OPTIONS")) ? data.getIntExtra("OPTIONS", 0) : 0;
            final CandyNFCCommandMessage_DW_11_START_PROGRAM_CYCLE command = getStartCommand(prg, options, delay);

            command.debugLog();
            command.setTag(tag);

            // Demo mode outside kiosk feeds the command straight into onNFCCommandSuccess with
            // null data; that method never reads data, so the normal result dialog appears.
            if(isDemo && !CandyApplication.isKiosk){

                //DEMO NFC
                onNFCCommandSuccess(null, command);
                return;
            }else {

                int msGetTag = dishwasher.getPlacingInstruction();
                int resourceId = CandyUIUtility.getResourceIdWithString(prg.name.toLowerCase(), getContext(), "");

                NFCLibrary.sendCommandOnTag(command, getWaitForStart(tag.progName, tag.operation, CandyStringUtility.internationalize(getContext(), msGetTag, new String[]{""}), resourceId));
        }
        }

    }
    /**
     * Builds a start command for the program's cycle name and the given option bits. The delay is
     * set only when it is positive, so zero or negative values leave whatever init set.
     */
    public CandyNFCCommandMessage_DW_11_START_PROGRAM_CYCLE getStartCommand(CandyDishwasherNFCProgram prg, int option, int delay){


        CandyNFCCommandMessage_DW_11_START_PROGRAM_CYCLE startCycleCommand = new CandyNFCCommandMessage_DW_11_START_PROGRAM_CYCLE();
        startCycleCommand.init();
        startCycleCommand.setCycleName(prg.cycleName);
        startCycleCommand.setOption(option);

        if (delay > 0) {
            startCycleCommand.setDelay((byte) delay);
        }
        return startCycleCommand;
    }

    @Override
    protected boolean getSkipSuper(){
        return true;
    }
}
