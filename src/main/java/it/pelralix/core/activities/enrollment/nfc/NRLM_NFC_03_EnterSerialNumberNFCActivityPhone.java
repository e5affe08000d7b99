/*
 * A phone variant of the serial entry screen. It keeps the parent's lifecycle, layout, text
 * handling, click handling and presenter callbacks, and changes only how the views are set up and
 * which screen follows a save. Its initUI runs from the parent's onCreate after the shared layout
 * is set, so that layout must hold every id looked up here.
 */
package it.pelralix.core.activities.enrollment.nfc;

import android.content.Intent;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.presenters.enrollment.nfc.NRLM_NFC_03_ToutchAppliancePresenter;

public class NRLM_NFC_03_EnterSerialNumberNFCActivityPhone extends NRLM_NFC_03_EnterSerialNumberNFCActivity
        implements View.OnClickListener,
        NRLM_NFC_03_ToutchAppliancePresenter.NRLM_NFC_03_TouchAppliancePhoneInterface, TextWatcher {

    /**
     * Replaces the parent's setup. The background image, quit button and appliance header take the
     * place of the tablet setup call. The panel, field and button wiring below repeats the
     * parent's, with this activity as text watcher and click listener, so the inherited handlers
     * run.
     */
    @Override
    protected void initUI() {
        CandyUIUtility.loadBG(R.id.bgimage, this);
        CandyUIUtility.initQuitButton(this);
        NFCUIUtility.initApplianceNFCHeader(this);

        // Every field assigned here is read by inherited methods such as onClick, onPaired and
        // afterTextChanged, so none of them may be left unset.
        manualView = findViewById(R.id.manual_panel);
        TextView instructionText = (TextView) findViewById(R.id.pleaseenternum);
        CandyUIUtility.setFont(instructionText, this);

        codePart1 = (EditText) findViewById(R.id.code_part_1);
        codePart1.addTextChangedListener(this);
        CandyUIUtility.setFont(codePart1, this);

        codePart2 = (EditText) findViewById(R.id.code_part_2);
        codePart2.addTextChangedListener(this);
        CandyUIUtility.setFont(codePart2, this);

        codePart3 = (EditText) findViewById(R.id.code_part_3);
        codePart3.addTextChangedListener(this);
        CandyUIUtility.setFont(codePart3, this);

        proceedButton = findViewById(R.id.proceed_button);
        proceedButton.setOnClickListener(this);
        CandyUIUtility.setFont((TextView) findViewById(R.id.proceed_button_text), this);

        waitView = findViewById(R.id.nrlm_nfc_03_touch_activity_waitpanel);
        txtWait = WidgetLib.getAsTextView(R.id.pleasewait, this);
        CandyUIUtility.setFont(txtWait, this);

        successView = findViewById(R.id.nrlm_nfc_03_touch_activity_successpanell);
        txtSuccess = WidgetLib.getAsTextView(R.id.nrlm_nfc_03_touch_activity_success_title, this);
        CandyUIUtility.setFont(txtSuccess, this);
        txtModel = WidgetLib.getAsTextView(R.id.nrlm_nfc_03_touch_activity_success_appl_model, this);
        CandyUIUtility.setFont(txtModel, this);
        txtSerial = WidgetLib.getAsTextView(R.id.nrlm_nfc_03_touch_activity_success_appl_serial, this);
        CandyUIUtility.setFont(txtSerial, this);
        buttonConfirm = findViewById(R.id.nrlm_nfc_03_touch_activity_success_confirm);
        buttonConfirm.setOnClickListener(this);
        txtConfirm = WidgetLib.getAsTextView(R.id.nrlm_nfc_01_01_yes_button_text, this);
        CandyUIUtility.setFont(txtConfirm, this);

        failView = findViewById(R.id.nrlm_nfc_03_touch_activity_failpanell);
        buttonRestart = findViewById(R.id.nrlm_nfc_03_touch_activity_fail_restart);
        buttonRestart.setOnClickListener(this);
        CandyUIUtility.setFont((TextView) findViewById(R.id.nrlm_nfc_01_01_restart_button_text), this);
        textTitle = WidgetLib.getAsTextView(R.id.nrlm_nfc_03_touch_activity_fail_title, this);
        CandyUIUtility.setFont(textTitle, this);
        ((Button) findViewById(R.id.tapped)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same fixed-code fill as the parent, through the inherited debugTapped, which
                // also brings up the proceed button.
                debugTapped();
            }
        });
    }

	/**
	 * The same save handling as the parent, except that it continues to the phone version of the
	 * register question and then finishes this screen.
	 */
	@Override
	public void onApplianceSaved() {
		Intent intent = new Intent(getApplicationContext(), NRLM_NFC_04_AskForRegisterPhoneActivity.class);
		startActivity(intent);
		finish();
	}
}
