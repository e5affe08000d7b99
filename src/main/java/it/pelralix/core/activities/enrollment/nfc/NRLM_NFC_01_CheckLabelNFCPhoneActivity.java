/*
 * Phone screen that asks whether the appliance carries an NFC label, with its text and image
 * chosen by the stored temporary appliance type. Yes hands off to the presenter, and the screen
 * changes only in the four responder callbacks: no NFC opens a device-specific NFC-needed screen,
 * NFC disabled opens the enable-NFC screen, next step opens the touch-appliance screen, and quit
 * opens code registration. No follows the same local-network rule as the tablet variant and reuses
 * its static exit helper. Every transition finishes this activity.
 */
package it.pelralix.core.activities.enrollment.nfc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.activities.enrollment.NRLM_01_03_RegisterApplianceCodeActivity;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.presenters.enrollment.nfc.NRLM_NFC_01_CheckLabelNFCPresenter;

public class NRLM_NFC_01_CheckLabelNFCPhoneActivity extends CandyActivity implements View.OnClickListener,
        NRLM_NFC_01_CheckLabelNFCPresenter.CheckLabelNFCPPresenterResponder {

    private View buttonYesLabel, buttonNoLabel;
    private TextView txtPleaseCheck;
    private TextView txtWasher;
    private NRLM_NFC_01_CheckLabelNFCPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nrlm_nfc_01_checklabelactivity);
        // This activity is passed to the presenter as its responder; the presenter is released in
        // onDestroy.
        presenter = NRLM_NFC_01_CheckLabelNFCPresenter.getInstance(this);
        initUI();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    private void initUI() {

        CandyUIUtility.loadBG(R.id.bgimage, this);

        CandyUIUtility.initQuitButton(this);

        NFCUIUtility.initApplianceNFCHeader(this);

        txtPleaseCheck = WidgetLib.getAsTextView(R.id.txtPleaseCheck, this);

        // The placeholder in the body string is filled with the appliance wording chosen from the
        // enrollment type.
        txtPleaseCheck
                .setText(
                        CandyStringUtility.internationalize(
                                this,
                                R.string.NFC_ENR_CHECK_NFC_LABEL_BODY,
                                new String[] {getString(getApplianceWithYour())}
                        )
                );
        CandyUIUtility.setFont(txtPleaseCheck, this);

        buttonYesLabel = findViewById(R.id.nrlm_nfc_01_01_yes_button);
        buttonYesLabel.setOnClickListener(this);

        buttonNoLabel = findViewById(R.id.nrlm_nfc_01_01_no_button);
        buttonNoLabel.setOnClickListener(this);

        CandyUIUtility.setFont(WidgetLib.getAsTextView(R.id.nrlm_nfc_01_01_yes_button_text, this), this);
        CandyUIUtility.setFont(WidgetLib.getAsTextView(R.id.nrlm_nfc_01_01_no_button_text, this), this);

        ImageView labelPlace = (ImageView) findViewById(R.id.label_place);

        int placeImageResID = getCheckLabelImage();

        Picasso.with(this).load(placeImageResID).noFade().into(labelPlace);

    }

    /**
     * Returns a string resource: "fridge" in any case, such as "FRIDGE", gives the RF wording; any
     * other type, or null, gives the washer wording.
     */
    private int getApplianceWithYour() {


        String applianceType = CandyDataManager.getEnrollmentTempType(this);

        if (applianceType != null && applianceType.equalsIgnoreCase("fridge")) {
            return R.string.NFC_GEN_RF_WITH_YOUR;
        } else if (applianceType != null && applianceType.equalsIgnoreCase("fridge")) {
            return R.string.NFC_GEN_WASHER_WITH_YOUR;
        } else {
            return R.string.NFC_GEN_WASHER_WITH_YOUR;
        }
    }


    /**
     * Same type rule as the wording: a fridge gets the RF label image, and any other type or null
     * gets the washer image.
     */
    private int getCheckLabelImage() {

        String applianceType = CandyDataManager.getEnrollmentTempType(this);

        if (applianceType != null && applianceType.equalsIgnoreCase("fridge")) {
            return R.drawable.nrlm_rf_nfc_label;
        } else if (applianceType != null && applianceType.equalsIgnoreCase("fridge")) {
            return R.drawable.nrlm_nfc_label;
        } else {
            return R.drawable.nrlm_nfc_label;
        }
    }

    @Override
    public void onClick(View v) {

        if (v == buttonYesLabel) {
            proceedNRLMNFC();
        } else if (v == buttonNoLabel) {
            // Without a local network, the user gets the shared warning and is sent home.
            if (!CandyNetworkUtility.isLocalNetwork(this)) {
                NRLM_NFC_01_CheckLabelNFCActivity.quitOnCannotEnrollOutdoor(this);
                return;
            }

            willQuitNRLMNFC();
        }

    }


    private void willQuitNRLMNFC() {

        Intent intent = new Intent(getApplicationContext(), NRLM_01_03_RegisterApplianceCodeActivity.class);
        startActivity(intent);
        // Called right after startActivity so the switch happens without animation.
        overridePendingTransition(0,0);
        finish();
    }

    private void proceedNRLMNFC() {
        // Nothing navigates here; the next screen comes only from whichever responder callback the
        // presenter invokes.
        presenter.proceedNRLMNFC();
    }

    @Override
    public void NoNFCFound() {

        // Utility.detectPhone picks one of the two NFC-needed activity classes according to the
        // device.
        startActivity(
                new Intent(
                        getApplicationContext(),
                        Utility.detectPhone(
                                NRLM_NFC_NFCPhoneNeededActivity.class,
                                NRLM_NFC_NFCPhoneNeededActivityPhone.class,
                                this
                        )
                )
        );

        finish();

    }

    @Override
    public void NFCNotEnabled() {

        // Goes to the screen that waits for NFC to be switched on.
        Intent intent = new Intent(getApplicationContext(), NRLM_NFC_02_PleaseEnableNFCPhoneActivity.class);
        startActivity(intent);
        finish();

    }

    @Override
    public void moveToNextStep() {

        // NFC is usable, so the flow moves on to touching the appliance.
        Intent intent = new Intent(getApplicationContext(), NRLM_NFC_03_TouchAppliancePhoneActivity.class);
        startActivity(intent);
        finish();

    }

    @Override
    public void willQuit() {

        // Same destination as the No button, but reached without the local-network check.
        Intent intent = new Intent(getApplicationContext(), NRLM_01_03_RegisterApplianceCodeActivity.class);
        startActivity(intent);
        finish();
    }

}
