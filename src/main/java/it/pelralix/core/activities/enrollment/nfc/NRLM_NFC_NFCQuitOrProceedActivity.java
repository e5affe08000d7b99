/*
 * Tablet screen asking whether to quit the registration. Yes hands off to Utility.quitEnrollment.
 * No opens serial-number entry, and unlike the phone-needed screen it adds no "go_manual" extra.
 * The presenter is obtained before initUI and released in onDestroy, the same pattern as the
 * phone-needed screen.
 */
package it.pelralix.core.activities.enrollment.nfc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyFragmentActivity;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.presenters.enrollment.nfc.NRLM_NFC_PhoneNeededPresenter;

public class NRLM_NFC_NFCQuitOrProceedActivity extends CandyFragmentActivity implements View.OnClickListener, NRLM_NFC_PhoneNeededPresenter.NRLM_NFC_PhoneNeededPresenterResponder {

    /**
     * Only released in onDestroy; no other member uses it.
     */
    private NRLM_NFC_PhoneNeededPresenter presenter;
    /**
     * Protected so the phone subclass can assign the buttons in its own initUI while the inherited
     * onClick still matches them.
     */
    protected View buttonYes;
    protected View buttonNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nrlm_nfc_01_nfcquitorproceed);
        presenter = NRLM_NFC_PhoneNeededPresenter.getInstance(this);
        initUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null check covers a destroy that happens before the presenter was assigned.
        if (presenter != null) presenter.onDestroy();
    }

    protected void initUI() {

        NFCUIUtility.initTabletEnrollAppliances(this);
        CandyUIUtility.setFont(WidgetLib.getAsTextView(R.id.quittheregistration, this), this);
        CandyUIUtility.setFont(WidgetLib.getAsTextView(R.id.pleaselogin, this), this);
        CandyUIUtility.setFont(WidgetLib.getAsTextView(R.id.proceedingwithout, this), this);

        buttonYes = findViewById(R.id.quit_process_yes_button);
        buttonYes.setOnClickListener(this);
        CandyUIUtility.setFont(WidgetLib.getAsTextView(R.id.quit_process_yes_button_text, this), this);

        buttonNo = findViewById(R.id.quit_process_no_button);
        buttonNo.setOnClickListener(this);
        // Kept as a local because its text is replaced after the font is applied.
        TextView t = WidgetLib.getAsTextView(R.id.quit_process_no_button_text, this);
        CandyUIUtility.setFont(t, this);
        // The layout text is overwritten with the resource string plus a literal "*".
        t.setText(getString(R.string.NFC_ENR_QUIT_NO) + "*");

    }

    @Override
    public void onClick(View v) {
        if (v == buttonYes) {
            // The quit path is the same for tablet and phone, which is why the phone subclass
            // delegates this case to super.
            Utility.quitEnrollment(this);
        } else if (v == buttonNo) {
            startActivity(new Intent(getApplicationContext(), NRLM_NFC_03_EnterSerialNumberNFCActivity.class));
            overridePendingTransition(0, 0);
        }
    }
}
