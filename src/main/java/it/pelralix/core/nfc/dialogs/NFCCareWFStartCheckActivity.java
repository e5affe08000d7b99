/*
 * Offers three choices before a care check-up: start it, view the last report, or cancel. onCreate
 * sets the layout and then initUI, which fonts the two titles and the instruction, fills the
 * instruction with a localized description and binds three icon buttons with this activity as
 * their delegate. onTappedButton finishes with RESULT_OK and an ACTION extra of START_CHECK or
 * GRAB_REPORT, or with RESULT_CANCELED and no intent.
 */
package it.pelralix.core.nfc.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyCompactActivity;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;

public class NFCCareWFStartCheckActivity extends CandyCompactActivity implements CandyButtonWithIcon.CandyButtonDelegate {
    private CandyButtonWithIcon buttonStart;
    private CandyButtonWithIcon buttonCancel;
    private CandyButtonWithIcon buttonViewReport;
    /**
     * Public so a caller can compare the returned ACTION extra against these values.
     */
    public static final String START_CHECK = "START_CHECK";
    public static final String GRAB_REPORT = "GRAB_REPORT";

    /**
     * Keys handed to CandyUIUtility.updateWithRes for the instruction and the two titles.
     */
    public static final String MESS = "param.message";
    public static final String PARAM_TITLE_1= "param.title.1";
    public static final String PARAM_TITLE_2= "param.title.2";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_care_readyfs);
        this.initUI();
    }

    private void initUI() {
        TextView title1 = (TextView)findViewById(R.id.dialog_wait_nfc_prog_title1);
        CandyUIUtility.setFontNFC(title1,this);
        CandyUIUtility.updateWithRes(title1, PARAM_TITLE_1, this);

        TextView title2 = (TextView)findViewById(R.id.dialog_wait_nfc_prog_title2);
        CandyUIUtility.setFontBoldNFC(title2,this);
        CandyUIUtility.updateWithRes(title2, PARAM_TITLE_2, this);

        TextView instruction =(TextView)  findViewById(R.id.smartcheck_instruction);
        String message01 = CandyStringUtility.internationalize(this, R.string.NFC_CARE_CHECK_UP_DESCRIPTION, new String[]{""});
        // updateWithRes runs after setText, so any text it sets for the MESS key replaces this
        // localized default.
        instruction.setText(message01);
        CandyUIUtility.setFontNFC(instruction,this);
        CandyUIUtility.updateWithRes(instruction,MESS, this);

        //buttons
        buttonStart = (CandyButtonWithIcon) findViewById(R.id.care_readyfs_start);
        // init gives each button its icon, its label and this activity as delegate, which is how
        // taps reach onTappedButton.
        buttonStart.init(R.drawable.program_start,this.getString(R.string.NFC_GEN_START), this);
        CandyUIUtility.setFontNFC(buttonStart.getTextView(),this);

        buttonCancel = (CandyButtonWithIcon) findViewById(R.id.care_readyfs_cancel);
        buttonCancel.init(R.drawable.program_remove,this.getString(R.string.NFC_GEN_CANCEL), this);
        CandyUIUtility.setFontNFC(buttonCancel.getTextView(),this);

        buttonViewReport = (CandyButtonWithIcon) findViewById(R.id.care_readyfs_report);
        buttonViewReport.init(R.drawable.program_report, this.getString(R.string.NFC_CARE_LAST_REPORT), this);
        CandyUIUtility.setFontNFC(buttonViewReport.getTextView(),this);

    }

    @Override
    public void onTappedButton(View view) {
        // Buttons are matched by identity against the fields set in initUI; a view that is none of
        // them is ignored and the activity stays open.
        if (view == buttonStart) {
            this.finishWith(START_CHECK);
        } else if (view == buttonViewReport) {
            this.finishWith(GRAB_REPORT);
        } else if (view == buttonCancel) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Stores the action under the ACTION key with RESULT_OK and closes; the caller receives it as
     * its activity result.
     */
    private void finishWith(String action) {
        Intent intent = new Intent();
        intent.putExtra("ACTION", action);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

}
