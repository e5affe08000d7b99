/*
 * Phone variant of the NFC-phone-needed screen. It inherits the layout, presenter handling and
 * lifecycle, and replaces only initUI and onClick. The screen gets a background, a quit button and
 * an NFC header, and both answers lead to the phone versions of the next screens.
 */
package it.pelralix.core.activities.enrollment.nfc;

import android.content.Intent;
import android.view.View;

import it.pelralix.core.R;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.presenters.enrollment.nfc.NRLM_NFC_PhoneNeededPresenter;

public class NRLM_NFC_NFCPhoneNeededActivityPhone extends NRLM_NFC_NFCPhoneNeededActivity implements View.OnClickListener, NRLM_NFC_PhoneNeededPresenter.NRLM_NFC_PhoneNeededPresenterResponder {

    @Override
    protected void initUI() {

        CandyUIUtility.loadBG(R.id.bgimage, this);
        CandyUIUtility.initQuitButton(this);
        NFCUIUtility.initApplianceNFCHeader(this);

        CandyUIUtility.setFont(WidgetLib.getAsTextView(R.id.txttotakeadvantage, this), this);
        CandyUIUtility.setFont(WidgetLib.getAsTextView(R.id.canyoudownoad, this), this);
        CandyUIUtility.setFont(WidgetLib.getAsTextView(R.id.proceedingwithout, this), this);

        buttonYes = findViewById(R.id.can_download_on_androidphone_yes);
        buttonYes.setOnClickListener(this);
        CandyUIUtility.setFont(WidgetLib.getAsTextView(R.id.can_download_on_androidphone_yes_text, this), this);

        buttonNo = findViewById(R.id.can_download_on_androidphone_no);
        buttonNo.setOnClickListener(this);
        CandyUIUtility.setFont(WidgetLib.getAsTextView(R.id.can_download_on_androidphone_no_text, this), this);
    }

    @Override
    public void onClick(View v) {
        if (v == buttonYes) {
            startActivity(new Intent(getApplicationContext(), NRLM_NFC_NFCQuitOrProceedActivityPhone.class));
            overridePendingTransition(0, 0);
        } else if (v == buttonNo) {
            Intent i = new Intent(getApplicationContext(), it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_03_EnterSerialNumberNFCActivityPhone.class);
            i.putExtra("go_manual", "true");
            startActivity(i);
            overridePendingTransition(0, 0);
        }
    }
}
