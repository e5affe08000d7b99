/*
 * Tablet screen that asks whether the appliance carries an NFC label. Yes opens the
 * NFC-phone-needed screen. No opens manual code registration, but only on a local network; off it,
 * a warning popup clears the temporary enrollment data and returns to Home. Every navigation here
 * is done by the activity itself and finishes it, so Back does not return to this screen.
 */
package it.pelralix.core.activities.enrollment.nfc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyFragmentActivity;
import it.pelralix.core.activities.enrollment.NRLM_01_03_RegisterApplianceCodeActivity;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.home.ui.HomeActivity;
import it.pelralix.core.presenters.enrollment.nfc.NRLM_NFC_01_CheckLabelNFCPresenter;

public class NRLM_NFC_01_CheckLabelNFCActivity extends CandyFragmentActivity implements View.OnClickListener, NRLM_NFC_01_CheckLabelNFCPresenter.CheckLabelNFCPPresenterResponder {

    private View buttonYesLabel, buttonNoLabel;
    private TextView txtPleaseCheck;
    private TextView txtWasher;
    private NRLM_NFC_01_CheckLabelNFCPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nrlm_nfc_01_checklabelactivity);
        // Released in onDestroy.
        presenter = NRLM_NFC_01_CheckLabelNFCPresenter.getInstance(this);
        initUI();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Guards against destruction before the presenter was assigned.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    private void initUI() {

        NFCUIUtility.initTabletEnrollAppliances(this);

        txtPleaseCheck = WidgetLib.getAsTextView(R.id.txtPleaseCheck, this);

        // The body text always gets the washer wording here; the phone variant chooses it by
        // appliance type.
        txtPleaseCheck.setText(CandyStringUtility.internationalize(this, R.string.NFC_ENR_CHECK_NFC_LABEL_BODY, new String[]{getString(R.string.NFC_GEN_WASHER_WITH_YOUR)}));
        CandyUIUtility.setFont(txtPleaseCheck, this);

        buttonYesLabel = findViewById(R.id.nrlm_nfc_01_01_yes_button);
        buttonYesLabel.setOnClickListener(this);

        buttonNoLabel = findViewById(R.id.nrlm_nfc_01_01_no_button);
        buttonNoLabel.setOnClickListener(this);

        CandyUIUtility.setFont(WidgetLib.getAsTextView(R.id.nrlm_nfc_01_01_yes_button_text, this), this);
        CandyUIUtility.setFont(WidgetLib.getAsTextView(R.id.nrlm_nfc_01_01_no_button_text, this), this);

        ImageView labelPlace = (ImageView) findViewById(R.id.label_place);

        int placeImageResID = R.drawable.nrlm_nfc_label;

        // Loads a packaged drawable; noFade shows it without a fade-in animation.
        Picasso.with(this).load(placeImageResID).noFade().into(labelPlace);

    }

    @Override
    public void onClick(View v) {

        if (v == buttonYesLabel) {
            proceedNRLMNFC();
        } else if (v == buttonNoLabel) {

            // Registering by code requires a local network; otherwise the user is warned and sent
            // home instead.
            if (!CandyNetworkUtility.isLocalNetwork(this)) {
                quitOnCannotEnrollOutdoor(this);
                return;
            }

            willQuitNRLMNFC();
        }

    }

    /**
     * Static and public so that the phone variant shares the same exit. The popup needs a live
     * activity, and the Runnable runs when OK is tapped.
     */
    public static void quitOnCannotEnrollOutdoor(final Activity act) {

        final String texto = act.getString(R.string.CANT_ENROLL_OUTDOOR);
        final String titulo = act.getString(R.string.GEN_WARNING);
        final String botao = act.getString(R.string.GEN_OK);

        CandyUIUtility.showNaivePopup(titulo, texto, botao, act, new Runnable() {
            @Override
            public void run() {

                // Clears the temporary data first so that the next enrollment starts from nothing.
                CandyDataManager.clearEnrollmentTempData(act);
                Intent intent = new Intent(act.getApplicationContext(), HomeActivity.class);

                // setFlags replaces any existing flags with CLEAR_TASK alone.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

                act.startActivity(intent);
                act.finish();
                // Called after finish to suppress the transition animation.
                act.overridePendingTransition(0, 0);
            }
        });
    }


    @Override
    public void NoNFCFound() {

    }

    @Override
    public void NFCNotEnabled() {

    }

    @Override
    public void moveToNextStep() {

    }

    @Override
    public void willQuit() {

    }

    private void willQuitNRLMNFC() {

        // Manual code entry replaces this screen.
        Intent intent = new Intent(getApplicationContext(), NRLM_01_03_RegisterApplianceCodeActivity.class);

        startActivity(intent);
        finish();
    }

    private void proceedNRLMNFC() {

        // Always goes to the NFC-phone-needed screen; no NFC check is made here.
        Intent intent = new Intent(getApplicationContext(), NRLM_NFC_NFCPhoneNeededActivity.class);

        startActivity(intent);
        finish();
    }
}
