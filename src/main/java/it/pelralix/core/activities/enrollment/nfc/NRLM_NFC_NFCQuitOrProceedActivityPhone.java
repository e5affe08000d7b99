/*
 * Phone variant of the quit-or-proceed screen. initUI is replaced with the phone background, quit
 * button and NFC header. onClick redirects only the No answer to the phone serial-number screen
 * and leaves Yes to the parent.
 */
package it.pelralix.core.activities.enrollment.nfc;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.presenters.enrollment.nfc.NRLM_NFC_PhoneNeededPresenter;

public class NRLM_NFC_NFCQuitOrProceedActivityPhone extends NRLM_NFC_NFCQuitOrProceedActivity implements View.OnClickListener, NRLM_NFC_PhoneNeededPresenter.NRLM_NFC_PhoneNeededPresenterResponder {


    @Override
    protected void initUI() {

        CandyUIUtility.loadBG(R.id.bgimage, this);
        CandyUIUtility.initQuitButton(this);
        NFCUIUtility.initApplianceNFCHeader(this);
        CandyUIUtility.setFont(WidgetLib.getAsTextView(R.id.quittheregistration, this), this);
        CandyUIUtility.setFont(WidgetLib.getAsTextView(R.id.pleaselogin, this), this);
        CandyUIUtility.setFont(WidgetLib.getAsTextView(R.id.proceedingwithout, this), this);

        buttonYes = findViewById(R.id.quit_process_yes_button);
        buttonYes.setOnClickListener(this);
        CandyUIUtility.setFont(WidgetLib.getAsTextView(R.id.quit_process_yes_button_text, this), this);

        buttonNo = findViewById(R.id.quit_process_no_button);
        buttonNo.setOnClickListener(this);
        TextView t = WidgetLib.getAsTextView(R.id.quit_process_no_button_text, this);
        CandyUIUtility.setFont(t, this);
        t.setText(getString(R.string.NFC_ENR_QUIT_NO) + "*");

    }

    @Override
    public void onClick(View v) {
        // No must be checked first. Falling through to super would otherwise start the tablet
        // serial-number screen.
        if (v == buttonNo) {
            startActivity(new Intent(getApplicationContext(), NRLM_NFC_03_EnterSerialNumberNFCActivityPhone.class));
            overridePendingTransition(0, 0);
        } else {
            // Every other view, Yes included, goes to the parent, which quits enrollment on Yes
            // and ignores the rest.
            super.onClick(v);
        }
    }
}
