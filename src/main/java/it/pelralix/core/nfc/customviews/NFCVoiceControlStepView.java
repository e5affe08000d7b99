/*
 * Shows one step of a voice-driven choice: headers and an example phrase, a mic area for starting
 * to listen, and a result area with the heard words, an optional warning and confirm/repeat
 * buttons. The host calls init to give the step its index, type and delegate. It then drives the
 * step with updateStatus (which step is active), updateWithResult (what was heard) and willRepeat.
 * Taps on the mic, confirm and repeat go to the delegate together with the index and type from
 * init; before init the delegate is null and taps do nothing.
 */
package it.pelralix.core.nfc.customviews;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.nfc.classes.UILib;
import it.pelralix.core.voicecontrol.models.RichWords;

import java.util.List;

public class NFCVoiceControlStepView extends RelativeLayout implements View.OnClickListener, CandyButtonWithIcon.CandyButtonDelegate {

    /**
     * Step type codes reported back to the delegate; the names in each pair share one value (0 to
     * 3), and DRY_LEVEL is 5.
     */
    public static final int FABRIC_CLOTHES = 0;
    public static final int MATERIAL = 0;

    public static final int COLOR = 1;
    public static final int CHARGE  = 1;

    public static final int DIRT = 2;
    public static final int SOIL = 2;

    public static final int DRY = 3;
    public static final int TIME = 3;


    public static final int DRY_LEVEL = 5;


    public interface VoiceControlStepDelegate {
        public void onRepeatTouched(NFCVoiceControlStepView view, int index, int type);
        public void onConfirmTouched(NFCVoiceControlStepView view, int index, int type);
        public void onTouchedMic(NFCVoiceControlStepView view, int index, int type);

    }

    private Context ctx;

    private View micContainer;
    private View resultContainer;
    private View warningContainer;

    private TextView txtHeader1;
    private TextView txtHeader2;
    private TextView txtEG;
    private TextView txtResult;
    private TextView warningText;

    private View mic;

    private CandyButtonWithIcon buttonConfirm;
    private CandyButtonWithIcon buttonRepeat;

    /**
     * Listener for the three taps; null until init.
     */
    private VoiceControlStepDelegate delegate;
    private String text;
    private int index;
    private int type;

    private String ttt;

    /**
     * Last list given to updateWithResult; updateStatus uses it to rewrite the second header once
     * this step is no longer active.
     */
    private List<RichWords> heardRichWord;


    public NFCVoiceControlStepView(Context context) {
        super(context);
        this.ctx = context;
        initUI();
    }

    public NFCVoiceControlStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.ctx = context;
        initUI();

    }

    /**
     * Inflates the step layout into this view, looks up its parts and sets fonts. Both buttons
     * take this view as their CandyButtonDelegate, so their taps arrive in onTappedButton rather
     * than in onClick.
     */
    private void initUI() {

        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li = (LayoutInflater)ctx.getSystemService(infService);
        li.inflate(R.layout.cell_voicecontrol_step, this);

        txtHeader1 = UILib.getTex(R.id.cell_voicecontrol_step_header_1, this);CandyUIUtility.setFontBoldNFC(txtHeader1,ctx);
        txtHeader2 = UILib.getTex(R.id.cell_voicecontrol_step_header_2, this);CandyUIUtility.setFontBoldNFC(txtHeader2,ctx);

        micContainer = this.findViewById(R.id.cell_voice_control_mic_container);
        mic = UILib.setOnClickListener(R.id.cell_voice_control_mic, this, this);
        txtEG = UILib.getTex(R.id.cell_voicecontrol_text_eg, this);CandyUIUtility.setFontNFC(txtEG,ctx);


        resultContainer = this.findViewById(R.id.cell_voice_control_result_container);
        txtResult = UILib.getTex(R.id.cell_voice_control_result_text, this);CandyUIUtility.setFontNFC(txtResult,ctx);

        warningContainer = this.findViewById(R.id.cell_voice_control_warning_container);
        warningText = UILib.getTex(R.id.cell_voice_control_warning_text, this);

        CandyUIUtility.setFontNFC(txtResult, ctx);

        buttonConfirm = UILib.getButtonWithIcon(R.id.cell_voice_control_button_confirm, this);
        buttonConfirm.init(R.drawable.small_check, this.getContext().getString(R.string.GEN_CONFIRM), this);
        CandyUIUtility.setFontNFC(buttonConfirm.getTextView(), ctx);

        buttonRepeat = UILib.getButtonWithIcon(R.id.cell_voice_control_button_repeat, this)
                .init(R.drawable.small_mic, this.getContext().getString(R.string.NFC_VOICE_CONTROL_REPEAT), this);
        CandyUIUtility.setFontNFC(buttonRepeat.getTextView(), ctx);

    }


    /**
     * Index and type stored here are the values sent back with every tap.
     */
    public void init(int index, int type, String header1, String header2, String eg, NFCVoiceControlStepView.VoiceControlStepDelegate d) {
        this.index = index;
        this.type = type;
        txtHeader1.setText(header1);
        txtHeader2.setText(header2);
        txtEG.setText(eg);

        this.ttt = header2;

        delegate = d;

    }




    /**
     * Builds the heard text as a comma-separated list with recognized words underlined: 'cotton'
     * (recognized) and 'blue' (not) give 'cotton, blue' with only 'cotton' underlined. If any word
     * was recognized, the result is shown with Confirm, plus warnMessage when hasWarning, in which
     * case Confirm is hidden unless hasRepeat. If none was, which includes an empty list, Confirm
     * is hidden and errMessaage is shown as the warning. The mic area is hidden in both cases.
     */
    public void updateWithResult( List<RichWords> responsetList,  boolean  hasWarning, boolean  hasRepeat, String warnMessage, String errMessaage) {

        this.heardRichWord = responsetList;

        SpannableStringBuilder textToUse = new SpannableStringBuilder();
        boolean recognized = false;
        int wordIndex = 0;

        for(RichWords r : responsetList) {
            String word = r.word;

            boolean isLast = wordIndex == responsetList.size()-1;
            wordIndex++;

            if(r.recognized) {
                // Offset taken before appending, so the underline span covers exactly this word.
                int endIndex = textToUse.length();
                textToUse.append(word);

                textToUse.setSpan(new UnderlineSpan(), endIndex, textToUse.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                recognized = true;

            } else {

                textToUse.append(word);

            }

            if(!isLast) {
                textToUse.append(", ");
            }

        }


        if(recognized) {
            buttonConfirm.setVisibility(VISIBLE);
            micContainer.setVisibility(GONE);
            resultContainer.setVisibility(VISIBLE);
            txtResult.setText(textToUse);

            if(hasWarning) {
                this.warningText.setText(warnMessage);
                warningContainer.setVisibility(VISIBLE);

                if(!hasRepeat) {
                    buttonConfirm.setVisibility(INVISIBLE);
                }

            } else {
                warningContainer.setVisibility(GONE);
            }

        } else {
            buttonConfirm.setVisibility(INVISIBLE);
            micContainer.setVisibility(GONE);
            resultContainer.setVisibility(VISIBLE);
            txtResult.setText(textToUse);
            warningText.setText(errMessaage);
            warningContainer.setVisibility(VISIBLE);
        }


    }

    /**
     * Shows the mic area again for another attempt and hides the result; the delegate is not
     * notified.
     */
    public void willRepeat() {
        micContainer.setVisibility(VISIBLE);
        resultContainer.setVisibility(GONE);
    }

    @Override
    public void onClick(View view) {

        // Only mic taps arrive here; the buttons report through onTappedButton.
        if(view == mic) {
            if(delegate!=null) {
                delegate.onTouchedMic(this, index, type);
            }
        }

    }

    @Override
    public void onTappedButton(View view) {
        if(view == buttonRepeat)
        {
                if(delegate!=null) {
                    delegate.onRepeatTouched(this, index, type);
                }
        }
        else if(view == buttonConfirm)
        {
                if(delegate!=null) {
                    delegate.onConfirmTouched(this, index, type);
                }
        }

    }

    /**
     * Treats status as the index of the active step. The matching step shows its mic; every other
     * step hides both areas and, if something was heard, replaces its second header with the
     * recognized words. Returns this so calls can be chained.
     */
    public NFCVoiceControlStepView updateStatus(int status) {

        if(index == status) {
            micContainer.setVisibility(VISIBLE);
            resultContainer.setVisibility(GONE);

        } else {
            micContainer.setVisibility(GONE);
            resultContainer.setVisibility(GONE);

            if(this.heardRichWord!=null && !this.heardRichWord.isEmpty()) {
                String subHeader = getSubHeader(heardRichWord);
                txtHeader2.setText(subHeader);
            }

        }

        return this;
    }

    /**
     * Joins only recognized words with ', '. The first pass counts them so the separator is left
     * off after the last one: 'cotton' (recognized), 'blue' (not), 'wool' (recognized) give
     * 'cotton, wool'. With none recognized the result is an empty string.
     */
    private String getSubHeader(List<RichWords> responsetList) {

        int counter = 0;
        for(RichWords r : responsetList) {
             if(r.recognized) {
                   counter++;
             }
        }

        StringBuilder builder = new StringBuilder();
        int localCount = 0;
        for(RichWords r : responsetList) {

            boolean isLast = (localCount==counter-1);
            if(r.recognized) {
                builder.append(r.word);
                if(!isLast) {
                    builder.append(", ");
                }

                localCount++;
            }
        }

        return builder.toString();
    }
}
