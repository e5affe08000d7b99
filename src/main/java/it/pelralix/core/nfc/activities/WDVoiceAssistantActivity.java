package it.pelralix.core.nfc.activities;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;

import java.util.ArrayList;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.databinding.ActivityNfcWdVoiceAssistantBinding;
import it.pelralix.core.nfc.customviews.NFCVoiceControlStepView;
import it.pelralix.core.nfc.presenters.VoiceAssistantPresenter;
import it.pelralix.core.nfc.presenters.WDVoiceAssistantPresenter;
import it.pelralix.core.voicecontrol.models.RichWords;

/**
 * Voice assistant of the washer-dryer. The user first says what to do: wash (1), dry (2) or wash
 * and dry (3). Washing asks fabric, colours and soil; drying asks fabric and the dry level; wash
 * and dry asks all four. Then the suggested program is shown as on the washer.
 */
public class WDVoiceAssistantActivity extends VoiceAssistantActivity {

    public static final int STEP_DRY = 4;

    private ActivityNfcWdVoiceAssistantBinding binding;
    /**
     * 0 until the user picks wash, dry or wash and dry; the steps are only built after that.
     */
    private int mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNfcWdVoiceAssistantBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.voiceWashButton.setOnClickListener(v -> chooseMode(1));
        binding.voiceDryButton.setOnClickListener(v -> chooseMode(2));
        binding.voiceWashDryButton.setOnClickListener(v -> chooseMode(3));
        binding.voiceControlClose.setOnClickListener(v -> finish());
        binding.voicePreselectContainer.setVisibility(View.VISIBLE);
        binding.voicecontainer.setVisibility(View.GONE);
    }

    private void chooseMode(int mode) {
        this.mode = mode;
        binding.voicePreselectContainer.setVisibility(View.GONE);
        binding.voicecontainer.setVisibility(View.VISIBLE);
        // Same setup as VoiceAssistantActivity.onStart, which skips it while no mode is chosen.
        initUI();
        getApplianceModel();
        presenter = getVoiceAssistantPresenter();
        initBaseViews();
        step = STEP_CLOTHES_FABRIC;
        updateView();
        if (presenter.shouldShowDisclaimer()) {
            showDisclaimer();
        }
    }

    @Override
    protected boolean getSkipSuper() {
        return mode == 0;
    }

    @Override
    protected void getApplianceModel() {
        washer = Utility.getSharedDataManager(this).getWasherDryerNFC();
    }

    @Override
    public VoiceAssistantPresenter getVoiceAssistantPresenter() {
        WDVoiceAssistantPresenter wdPresenter = new WDVoiceAssistantPresenter(this);
        wdPresenter.setMode(mode);
        return wdPresenter;
    }

    @Override
    protected void initBaseViews() {
        super.initBaseViews();
        NFCVoiceControlStepView dryView = new NFCVoiceControlStepView(getApplicationContext());
        dryView.init(STEP_DRY, 3, getString(R.string.NFC_CREATE_PROGRAM_SELECT_DRY), getString(R.string.NFC_VOICE_CONTROL_WHICH_DRY), "", this);
        views.add(dryView);
    }

    /**
     * The steps asked in this mode, in order.
     */
    private int[] getSteps() {
        switch (mode) {
            case 2:
                return new int[]{STEP_CLOTHES_FABRIC, STEP_DRY};
            case 3:
                return new int[]{STEP_CLOTHES_FABRIC, STEP_COLOURS, STEP_SOIL, STEP_DRY};
            default:
                return new int[]{STEP_CLOTHES_FABRIC, STEP_COLOURS, STEP_SOIL};
        }
    }

    private NFCVoiceControlStepView viewForStep(int s) {
        return s == STEP_DRY ? views.get(3) : views.get(s);
    }

    @Override
    protected void nextStep() {
        int[] steps = getSteps();
        for (int i = 0; i < steps.length; i++) {
            if (steps[i] == step) {
                step = i + 1 < steps.length ? steps[i + 1] : STEP_FINISH;
                return;
            }
        }
        step = STEP_FINISH;
    }

    @Override
    protected void updateView() {
        if (views == null || views.size() == 0) {
            return;
        }
        sectionContainer.removeAllViews();
        incomingSectionContainer.removeAllViews();
        boolean reached = false;
        for (int s : getSteps()) {
            NFCVoiceControlStepView v = viewForStep(s).updateStatus(step);
            if (reached) {
                putSectionIncoming(v);
            } else {
                putSection(v);
            }
            if (s == step) {
                reached = true;
            }
        }
        if (step == STEP_FINISH) {
            presenter.getSuggestedProgram();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == VOICE_RECOGNITION_ACTIVITY && resultCode == RESULT_OK && step == STEP_DRY) {
            String result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0);
            ArrayList<RichWords> entry = presenter.analyze(result, STEP_DRY);
            viewForStep(STEP_DRY).updateWithResult(entry, presenter.shouldShowWarning(), presenter.canContinue(),
                    presenter.warningWithErrorCode(), getString(R.string.NFC_VOICE_CONTROL_FEEDBACK_WRONG_FABRICS));
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
