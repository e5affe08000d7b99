/*
 * Phone-layout form of the post-pairing promo question. It reuses the layout and presenter of
 * NRLM_NFC_04_AskForRegisterActivity but adds a quit button, a close button and the appliance
 * header from the pairing screen. Proceed sends the stored serial to the presenter's promo check,
 * which replies through onNoPromo or goCheckDNG to open the phone no-promo or promo chooser
 * screen. Not now goes home, and close asks before quitting enrollment.
 */
package it.pelralix.core.activities.enrollment.nfc;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.presenters.enrollment.nfc.NRLM_NFC_04_AskRegisterPresenter;

public class NRLM_NFC_04_AskForRegisterPhoneActivity extends CandyActivity implements View.OnClickListener, NRLM_NFC_04_AskRegisterPresenter.AskForRegisterPresenterInterface {
    protected View buttonProceed;
    protected View buttonNotNow;
    protected Button closeBtn;
    private NRLM_NFC_04_AskRegisterPresenter presenter;
    protected String serial;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nrlm_nfc_04_askforregisteractivity);

        // Taken directly from getInstance, with no overridable hook as the other ask-for-register
        // screen has.
        presenter = NRLM_NFC_04_AskRegisterPresenter.getInstance(this);

        // Clearing fullscreen lets the status bar show; afterwards only non-phones get a fixed
        // landscape orientation, while phones keep the default.
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (!Utility.isPhone(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        serial = CandyDataManager.getEnrollmentTempSerial(this);
        initUI();
    }

    protected void initUI() {
        CandyUIUtility.initQuitButton(this);
        NFCUIUtility.initApplianceNFCHeader(this);


        TextView title1 = WidgetLib.getAsTextView(R.id.ask_title1, this);
        // An empty argument array means nothing is substituted into this title.
        title1.setText(
                CandyStringUtility.internationalize(this, R.string.ENR_THANKS_FOR_PAIR_PROMOTION, new String[0])
        );

        closeBtn = (Button) this.findViewById(R.id.close_button_bar);

        closeBtn.setOnClickListener(this);


        TextView title2 = WidgetLib.getAsTextView(R.id.ask_title2, this);


        buttonProceed = findViewById(R.id.nrlm_nfc_04_askregister_proceed);
        buttonProceed.setOnClickListener(this);

        TextView proceedTxt = WidgetLib.getAsTextView(R.id.nrlm_nfc_01_01_yes_button_text, this);


        buttonNotNow = findViewById(R.id.nrlm_nfc_04_askregister_notnow);
        buttonNotNow.setOnClickListener(this);
        TextView notNowTxt = WidgetLib.getAsTextView(R.id.nrlm_nfc_01_01_notNow_button_text, this);
        // OR-ing keeps the text's existing paint flags and adds the underline.
        notNowTxt.setPaintFlags(notNowTxt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onClick(View v) {

        if (v == buttonProceed) {
            presenter.checkForPromo(serial);
        } else if (v == buttonNotNow) {
            NFCUIUtility.goHome(this);

        } else if (v == closeBtn) {
            // The close button does not leave directly; it asks the user to confirm quitting
            // enrollment.
            CandyUIUtility.askForQuitEnrollment(this);
        }


    }


    @Override
    public void onNoPromo(boolean hasBeenPaired) {
        Intent nextIntent = new Intent(getApplicationContext(), NRLM_NFC_09_NoPromoActivity.class);
        if (hasBeenPaired) {
            nextIntent.putExtra("PANEL", "true");
        }
        startActivity(nextIntent);
        overridePendingTransition(0, 0);
    }

    @Override
    public Context interfaceContext() {
        return getBaseContext();
    }

    @Override
    public void goCheckDNG() {

        Intent toGo = new Intent(getApplicationContext(), NRLM_NFC_07_PromoChooserPhoneActivity.class);
        startActivity(toGo);

    }
}
