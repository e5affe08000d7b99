/*
 * Asks the user to start or cancel an automatic clean. onCreate sets the layout and calls initUI,
 * which fonts the titles, binds the start and cancel icon buttons with this activity as delegate
 * and fills the description text. onTappedButton returns RESULT_OK with ACTION set to START_CLEAN,
 * or RESULT_CANCELED without an intent.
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
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.nfc.customviews.CandyButtonWithIcon;

public class NFCCareWFStartCleanActivity extends CandyCompactActivity implements CandyButtonWithIcon.CandyButtonDelegate {


    public static final String START_CLEAN = "START_CLEAN";

    /**
     * Key passed to updateWithRes for the description text.
     */
    public static final String MESS = "MESS";
    private CandyButtonWithIcon buttonStart;
    private CandyButtonWithIcon buttonCancel;
    private CandyButtonWithIcon buttonViewReport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_care_readyfclean);
        this.initUI();
    }

    private void initUI() {
        TextView title1 = (TextView) findViewById(R.id.dialog_wait_nfc_prog_title1);
        CandyUIUtility.setFontNFC(title1,this);

        TextView title2 = (TextView) findViewById(R.id.dialog_wait_nfc_prog_title2);
        CandyUIUtility.setFontBoldNFC(title2,this);

        //buttons
        buttonStart = (CandyButtonWithIcon) findViewById(R.id.care_readyfs_start);
        buttonStart.init(R.drawable.program_start,this.getString(R.string.NFC_GEN_START), this);
        CandyUIUtility.setFontNFC(buttonStart.getTextView(),this);

        buttonCancel = (CandyButtonWithIcon) findViewById(R.id.care_readyfs_cancel);
        buttonCancel.init(R.drawable.program_remove,this.getString(R.string.NFC_GEN_CANCEL), this);
        CandyUIUtility.setFontNFC(buttonCancel.getTextView(),this);


        TextView mess = WidgetLib.getAsTextView(R.id.nfc_autoclean_text, this);
        // The template gets an empty argument array; updateWithRes runs afterwards, so any text it
        // sets under MESS replaces this default.
        String message01 = CandyStringUtility.internationalize(this, R.string.NFC_CARE_AUTO_CLEAN_DESCRIPTION, new String[]{});
        mess.setText(message01);
        CandyUIUtility.setFontNFC(mess,this);
        CandyUIUtility.updateWithRes(mess,MESS, this);
    }

    /**
     * Same result contract as the check-up activity: the action string travels under the ACTION
     * key with RESULT_OK.
     */
    private void finishWith(String action) {
        Intent intent = new Intent();
        intent.putExtra("ACTION", action);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onTappedButton(View view) {
        // Only start and cancel are handled; any other view leaves the activity open.
        if (view == buttonStart) {
            this.finishWith(START_CLEAN);
        } else if (view == buttonCancel) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

}
