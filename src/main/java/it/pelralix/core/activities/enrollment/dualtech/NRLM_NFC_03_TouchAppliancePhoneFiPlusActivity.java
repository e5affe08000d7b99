/*
 * NFC enrollment screen variant that adds a test button and ignores repeated NFC reads. When an
 * NFC intent arrives, a wait dialog is shown and the presenter checks the serial. onSerialFound
 * then sets disableNFC so that further intents are dropped, switches to the wait view and starts
 * pairing, and onPaired hides the dialog. The confirm button saves the serial and moves on to the
 * SSID screen, and the troubles button switches to manual code entry.
 */
package it.pelralix.core.activities.enrollment.dualtech;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.enrollment.NRLM_01_03_RegisterApplianceCodeActivity;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_03_TouchAppliancePhoneActivity;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.presenters.enrollment.nfc.NRLM_NFC_03_ToutchAppliancePresenter;

public class NRLM_NFC_03_TouchAppliancePhoneFiPlusActivity extends NRLM_NFC_03_TouchAppliancePhoneActivity implements View.OnClickListener, NRLM_NFC_03_ToutchAppliancePresenter.NRLM_NFC_03_TouchAppliancePhoneInterface, TextWatcher {

    /**
     * Written in onSerialFound and read in onNewIntent, and volatile so that the write is seen by
     * later reads without other synchronization.
     */
    private volatile boolean disableNFC;
    private Handler handler = new Handler();
    private Button debugTapped;
    private ProgressDialog pd;

    @Override
    protected void initUI() {
        super.initUI();

        debugTapped = WidgetLib.getAsButton(R.id.tapped,this,this);
        debugTapped.setOnClickListener(this);
    }

    @Override
    protected int getLayout(){
        return R.layout.activity_nrlm_nfc_03_touchapplianceactivitydt;
    }

    @Override
    public void onClick(View v) {
        if (v == buttonConfirm) {
            // The serial is saved before navigating, and finish() removes this screen from the
            // back stack so the user cannot return to the NFC step.
            presenter.saveSerialForEnrollment();
            startActivity(new Intent(getApplicationContext(),NRLM_NFC_04_SSIDPhoneActivity.class));
            overridePendingTransition(0, 0);
            this.finish();
         } else if (v == debugTapped){
            // Avvio il pairing con un seriale di prova
            infoView.setVisibility(View.GONE);
            waitView.setVisibility(View.VISIBLE);
            successView.setVisibility(View.GONE);
            failView.setVisibility(View.GONE);

            // The serial depends on the brand, with one value when isCandy is true and another
            // otherwise. Pairing then starts as in onSerialFound, but without setting disableNFC.
            String serial = "3110099217411111";
            if (!CandyApplication.isCandy(CandyApplication.getBrand(this))){
                // Brand diverso da Candy
                serial = "3100719455550001";
            }
            presenter.startPairing(serial);

        } else if (v == buttonTroubles){
            startActivity(new Intent(getApplicationContext(),NRLM_01_03_RegisterApplianceCodeActivity.class));
            overridePendingTransition(0, 0);
            this.finish();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onSerialFound(final String serial) {
        // Lo disabilito subito per evitare eventi successivi alla lettura corretta.
        disableNFC = true;

        infoView.setVisibility(View.GONE);
        waitView.setVisibility(View.VISIBLE);
        successView.setVisibility(View.GONE);
        failView.setVisibility(View.GONE);
        presenter.startPairing(serial);
    }

    @Override
    public void onPaired(String newEnrolledSerial,String switchAppliancePairingString) {
        super.onPaired(newEnrolledSerial,switchAppliancePairingString);
        // pd is assigned only in onNewIntent, so it holds the dialog from the latest NFC read.
        CandyUIUtility.hideWaitProgress(this,pd);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Once a serial has been accepted, later tag intents return here before the base class
        // sees them.
        if (disableNFC) return;

        super.onNewIntent(intent);

        // Mostro l'attesa e verifico il seriale letto
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pd = CandyUIUtility.showWaitProgress(NRLM_NFC_03_TouchAppliancePhoneFiPlusActivity.this,R.string.GEN_WAIT);
                pd.show();
                presenter.checkSerial();
            }
        });
    }
}
