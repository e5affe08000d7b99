/*
 * Tablet screen that asks whether the user can install the app on an NFC-capable phone. onCreate
 * sets the layout, obtains the presenter and then calls the overridable initUI, which binds the
 * two answer buttons. Yes opens the quit-or-proceed screen. No opens serial-number entry with a
 * "go_manual" extra. The presenter is released in onDestroy.
 */
package it.pelralix.core.activities.enrollment.nfc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyFragmentActivity;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.presenters.enrollment.nfc.NRLM_NFC_PhoneNeededPresenter;

public class NRLM_NFC_NFCPhoneNeededActivity extends CandyFragmentActivity implements View.OnClickListener, NRLM_NFC_PhoneNeededPresenter.NRLM_NFC_PhoneNeededPresenterResponder {

    /**
     * Set in onCreate; only used here to be released again in onDestroy.
     */
    private NRLM_NFC_PhoneNeededPresenter presenter;
    /**
     * Protected so the phone subclass's initUI can assign both buttons and onClick can still match
     * them by reference.
     */
    protected View buttonYes;
    protected View buttonNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUI, since every findViewById there depends on it.
        setContentView(R.layout.activity_nrlm_nfc_01_nfcphoneneeded);

        presenter = NRLM_NFC_PhoneNeededPresenter.getInstance(this);

        initUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because onDestroy can run even if onCreate never reached the presenter
        // assignment.
        if (presenter != null) presenter.onDestroy();
    }

    /**
     * Overridable hook called once from onCreate; the phone subclass replaces it entirely.
     */
    protected void initUI() {

        NFCUIUtility.initTabletEnrollAppliances(this);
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
        // Views are matched by identity, so a click on any other view does nothing.
        if (v == buttonYes) {
            startActivity(new Intent(getApplicationContext(), NRLM_NFC_NFCQuitOrProceedActivity.class));
            // Passing 0 and 0 turns off the transition animation for the screen just started.
            overridePendingTransition(0, 0);
        } else if (v == buttonNo) {
            Intent i = new Intent(getApplicationContext(), it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_03_EnterSerialNumberNFCActivity.class);
            // The extra is the string "true", not a boolean, so the receiver must read it as a
            // string.
            i.putExtra("go_manual", "true");
            startActivity(i);
            overridePendingTransition(0, 0);
        }

    }
}
