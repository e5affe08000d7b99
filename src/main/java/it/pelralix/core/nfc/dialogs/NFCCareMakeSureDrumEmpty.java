/*
 * Asks the user to confirm the drum is empty before a check-up. onCreate sets the layout and then
 * calls initUI, which fills a localized instruction and binds the confirm and cancel buttons to
 * this activity. Confirm finishes with RESULT_OK and an ACTION extra of START_CHECK; cancel
 * finishes with RESULT_CANCELED and no intent, so a caller must check the result code before
 * reading the extra.
 */
package it.pelralix.core.nfc.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;

public class NFCCareMakeSureDrumEmpty extends CandyCompactActivity implements View.OnClickListener {
    private Button buttonCancel;
    private Button buttonConfirm;

    /**
     * Value put in the ACTION extra on confirm; it matches the string of the public START_CHECK in
     * NFCCareWFStartCheckActivity.
     */
    private static final String START_CHECK = "START_CHECK";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_care_suredrumempty);
        // initUI must run after setContentView, because every findViewById in it searches the
        // layout set there.
        initUI();
    }

    private void initUI() {
        TextView textView = (TextView) findViewById(R.id.makesure_emtpy_instruction);
        // The template is filled with a single empty-string argument.
        String message01 = CandyStringUtility.internationalize(this, R.string.NFC_CARE_CHECK_UP_EMPTY_DRUM_CHECK, new String[]{""});
        textView.setText(message01);
        CandyUIUtility.setFontNFC(textView,this);

        //buttons
        buttonConfirm = (Button) findViewById(R.id.makesure_emtpy_confirm);
        CandyUIUtility.setFontNFC(buttonConfirm,this);
        buttonConfirm.setOnClickListener(this);

        buttonCancel = (Button) findViewById(R.id.makesure_emtpy_cancel);
        CandyUIUtility.setFontNFC(buttonCancel,this);
        buttonCancel.setOnClickListener(this);
    }

    private void finishWith(String action) {
        Intent intent = new Intent();
        intent.putExtra("ACTION", action);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Buttons are matched by identity against the fields set in initUI; any other view leaves
        // the activity open.
        if (view==buttonConfirm) {
            this.finishWith(START_CHECK);
        } else if (view == buttonCancel) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

}
