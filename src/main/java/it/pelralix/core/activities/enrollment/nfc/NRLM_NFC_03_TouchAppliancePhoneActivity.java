/*
 * Drives the NFC pairing step of appliance enrollment. The user either taps the appliance, which
 * reaches the running activity through onNewIntent, or types a 16-character code split over three
 * fields. Both paths end in presenter.startPairing, and the presenter answers through the callback
 * methods, each of which switches which of the info, wait, manual, success and fail panels is
 * visible. Confirming a successful pair starts online creation behind a progress dialog kept in
 * pd; later callbacks update or hide that dialog, then either move on to the registration question
 * or show an error popup. On each start it checks that NFC is on when the stored connection type
 * needs it.
 */
package it.pelralix.core.activities.enrollment.nfc;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.activities.enrollment.NRLM_02_01_MakeSureWifiOnActivity;
import it.pelralix.core.activities.enrollment.NRLM_02_01_MakeSureWifiOnActivityPhone;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.presenters.enrollment.nfc.NRLM_NFC_03_ToutchAppliancePresenter;

public class NRLM_NFC_03_TouchAppliancePhoneActivity extends CandyActivity implements
        View.OnClickListener, NRLM_NFC_03_ToutchAppliancePresenter.NRLM_NFC_03_TouchAppliancePhoneInterface,
        TextWatcher {



    /**
     * The panel fields below are switched between GONE and VISIBLE so that, after each click or
     * callback, one main panel is showing; this one holds the tap prompt shown first.
     */
    protected View infoView;
    protected TextView txtTap;
    protected View successView;
    protected View manualView;
    protected TextView txtSuccess;
    protected TextView txtModel;
    protected TextView txtSerial;
    protected View failView;
    protected TextView txtWait;
    protected View waitView;
    protected View buttonConfirm;
    protected TextView txtConfirm;
    /**
     * Created on confirm or on a new intent, and shared by the callbacks that change its message
     * or dismiss it.
     */
    private ProgressDialog pd;
    protected NRLM_NFC_03_ToutchAppliancePresenter presenter;
    private View buttonRestart;
    private TextView txtRestart;
    private TextView textTitle;
    private Button debugTapped;
    protected Button buttonTroubles;
    private View troubleLayer;
    private EditText codePart1;
    private EditText codePart2;
    private EditText codePart3;
    private View proceedButton;
    /**
     * Set in onCreate from the starting intent; when true, initUI opens manual code entry at once.
     */
    private boolean goManual;
    /**
     * Intent extra key; only its presence is checked, never its value.
     */
    public static final String GO_MANUAL ="go_manual";


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check guards the case where presenter was never assigned.
        if (presenter != null)
            presenter.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is fixed before the layout is inflated: portrait on phones, landscape on
        // anything else.
        if (Utility.isPhone(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(getLayout());
        // Obtained before initUI so the handlers wired there find it already set.
        presenter = NRLM_NFC_03_ToutchAppliancePresenter.getInstance(this);
        goManual = false;
        // Presence alone counts, so an extra carrying false still turns manual mode on.
        if(getIntent().hasExtra(GO_MANUAL)){
            goManual=true;
        }
        initUI();
    }

    protected int getLayout() {
        return R.layout.activity_nrlm_nfc_03_touchapplianceactivity;
    }

    /**
     * Acts only when the stored connection type is nfc or dual, compared case-insensitively, and
     * NFC is off. It then shows a warning whose OK opens the wireless settings screen. For dual
     * the popup adds a second button that skips to the Wi-Fi flow; for nfc there is no skip.
     */
    private void checkNFC() {
        String tempConnectionType = CandyDataManager.getEnrollmentTempConnectionType(this);
        if (tempConnectionType.equalsIgnoreCase("nfc") || tempConnectionType.equalsIgnoreCase("dual")) {
            if (Utility.isNFCEnabled())
                return;
            else {
                String WARNING = getString(R.string.GEN_WARNING);
                String msgs = getString(R.string.GEN_ENABLE_NFC);
                String ok = getString(R.string.GEN_OK);
                String proceedButton = getString(R.string.CNY_PROCEEDWIFI);
                final NRLM_NFC_03_TouchAppliancePhoneActivity act = this;
                Runnable continueOperation = new Runnable() {
                    @Override
                    public void run() {
                        act.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    }
                };
                Runnable skipOperation = new Runnable() {
                    @Override
                    public void run() {
                        skipToWiFi();
                    }
                };
                if (tempConnectionType.equalsIgnoreCase("dual")) {
                    CandyUIUtility.showNaivePopup(WARNING, msgs, ok, proceedButton, this, continueOperation, skipOperation);
                } else {
                    CandyUIUtility.showNaivePopup(WARNING, msgs, ok, this, continueOperation);
                }
            }
        } else {
            return;
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checking here rather than in onCreate brings the warning back each time the user returns
        // from settings with NFC still off.
        checkNFC();
    }

    /**
     * Binds every panel and control, sets fonts and listeners, and loads the label image for the
     * current appliance type.
     */
    protected void initUI() {

        CandyUIUtility.loadBG(R.id.bgimage, this);
        CandyUIUtility.initQuitButton(this);

        NFCUIUtility.initApplianceNFCHeader(this);

        infoView = findViewById(R.id.nrlm_nfc_03_touch_activity_infolayer);
        txtTap = (TextView) findViewById(R.id.pleasetap);
        CandyUIUtility.setFont(txtTap, this);
        int stringResource = getPleaseTapResource();
        txtTap.setText(stringResource);


        waitView = findViewById(R.id.nrlm_nfc_03_touch_activity_waitpanel);
        txtWait = WidgetLib.getAsTextView(R.id.pleasewait, this);
        CandyUIUtility.setFont(txtWait, this);

        successView = findViewById(R.id.nrlm_nfc_03_touch_activity_successpanell);
        txtSuccess = WidgetLib.getAsTextView(R.id.nrlm_nfc_03_touch_activity_success_title, this);
        CandyUIUtility.setFont(txtSuccess, this);

        txtModel = WidgetLib.getAsTextView(R.id.nrlm_nfc_03_touch_activity_success_appl_model, this);
        CandyUIUtility.setFont(txtModel, this);
        txtSerial = WidgetLib.getAsTextView(R.id.nrlm_nfc_03_touch_activity_success_appl_serial, this);
        CandyUIUtility.setFont(txtSerial, this);

        buttonConfirm = findViewById(R.id.nrlm_nfc_03_touch_activity_success_confirm);
        buttonConfirm.setOnClickListener(this);
        txtConfirm = WidgetLib.getAsTextView(R.id.nrlm_nfc_01_01_yes_button_text, this);
        CandyUIUtility.setFont(txtConfirm, this);

        failView = findViewById(R.id.nrlm_nfc_03_touch_activity_failpanell);
        buttonRestart = findViewById(R.id.nrlm_nfc_03_touch_activity_fail_restart);
        buttonRestart.setOnClickListener(this);
        txtRestart = WidgetLib.getAsTextView(R.id.nrlm_nfc_01_01_restart_button_text, this);
        CandyUIUtility.setFont(txtRestart, this);
        textTitle = WidgetLib.getAsTextView(R.id.nrlm_nfc_03_touch_activity_fail_title, this);
        CandyUIUtility.setFont(textTitle, this);

        debugTapped = WidgetLib.getAsButton(R.id.tapped, this, this);

        buttonTroubles = (Button) findViewById(R.id.button_trouble_connecting);
        buttonTroubles.setOnClickListener(this);
        CandyUIUtility.setFont(buttonTroubles, this);

        troubleLayer = findViewById(R.id.trouble_layer);
        String tempApplianceType = CandyDataManager.getEnrollmentTempType(this);
        ImageView labelPlace = (ImageView) findViewById(R.id.label_place);
        // noFade makes Picasso show the chosen drawable without its fade-in animation.
        Picasso.with(this).load(getImageResource(tempApplianceType)).noFade().into(labelPlace);

        manualView = findViewById(R.id.manual_panel);
        TextView insertNumber = (TextView) findViewById(R.id.pleaseenternum);
        CandyUIUtility.setFont(insertNumber, this);
        codePart1 = (EditText) findViewById(R.id.code_part_1);
        codePart1.addTextChangedListener(this);
        CandyUIUtility.setFont(codePart1, this);
        codePart2 = (EditText) findViewById(R.id.code_part_2);
        codePart2.addTextChangedListener(this);
        CandyUIUtility.setFont(codePart2, this);
        codePart3 = (EditText) findViewById(R.id.code_part_3);
        codePart3.addTextChangedListener(this);
        CandyUIUtility.setFont(codePart3, this);
        proceedButton = findViewById(R.id.proceed_button);
        proceedButton.setOnClickListener(this);
        CandyUIUtility.setFont((TextView) findViewById(R.id.proceed_button_text), this);
        // Must stay last: the simulated click hides the trouble and info layers and shows the
        // manual panel, so those views have to be bound first.
        if(goManual){
            buttonTroubles.callOnClick();
        }

    }

    private int getPleaseTapResource() {
        String typeStr = CandyDataManager.getEnrollmentTempType(getApplicationContext());

        if (typeStr.equalsIgnoreCase("fridge"))
            return R.string.NFC_ENR_PUT_PHONE;
        else
            return R.string.NFC_ENR_PUT_PHONE;
    }

    /**
     * Null-safe. Dishwasher and fridge, matched case-insensitively, get their own images; a null
     * or any other type, such as washer, gets the generic label.
     */
    protected int getImageResource(String type) {
        if (type != null && type.equalsIgnoreCase("dishwasher"))
            return R.drawable.nfc_label_2_dw;
        else if (type != null && type.equalsIgnoreCase("fridge"))
            return R.drawable.nfc_rf_label_2;
        else
            return R.drawable.nfc_label_2;
    }

    /**
     * Routes clicks by comparing identity with the stored views: confirm starts online creation,
     * restart returns to the tap prompt, troubles opens manual entry, and proceed starts pairing
     * with the typed code.
     */
    @Override
    public void onClick(View v) {
        if (v == buttonConfirm) {
            // Kept in pd so startedCreation, startedUpdate and the result callbacks can reach the
            // same dialog.
            pd = CandyUIUtility.showWaitProgress(this, R.string.CREATING_APPLIANCE_ONLINE);
            pd.show();
            presenter.createApplianceOnLine();
        } else if (v == buttonRestart) {
            // Presenter state is reset first, then the panels go back to the initial tap layout
            // with the trouble link showing again.
            presenter.reset();
            // reset data
            manualView.setVisibility(View.GONE);
            infoView.setVisibility(View.VISIBLE);
            waitView.setVisibility(View.GONE);
            failView.setVisibility(View.GONE);
            successView.setVisibility(View.GONE);
            troubleLayer.setVisibility(View.VISIBLE);
        } else if (v == buttonTroubles) {
            troubleLayer.setVisibility(View.GONE);
            manualView.setVisibility(View.VISIBLE);
            infoView.setVisibility(View.GONE);
        } else if (v == proceedButton) {
            manualView.setVisibility(View.GONE);
            waitView.setVisibility(View.VISIBLE);
            failView.setVisibility(View.GONE);
            successView.setVisibility(View.GONE);
            // The result arrives later through onPaired or onNotPaired while the wait panel shows.
            presenter.startPairing(concatCode());
        }

        // Checked outside the chain above; this button simulates a tap.
        if (v == debugTapped)
            onTagtapped();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shared by all three code fields. Focus moves forward once a field is full: part 1 at 8
     * characters, part 2 at 4. After every edit the joined code is measured.
     */
    @Override
    public void afterTextChanged(Editable s) {

        if (codePart1 != null && codePart1.hasFocus()) {
            String codepart1p = codePart1.getText().toString();
            if (codepart1p != null && codepart1p.length() == 8) {

                if (codePart2 != null) {
                    codePart2.requestFocus();
                }

            }
        } else if (codePart2.hasFocus()) {
            String codepart2p = codePart2.getText().toString();
            if (codepart2p != null && codepart2p.length() == 4) {

                if (codePart3 != null) {
                    codePart3.requestFocus();
                }

            }
        }


        // Example: parts of 8, 4 and 4 characters join to 16, so the keyboard closes and proceed
        // appears; 8, 4 and 3 join to 15 and nothing changes.
        if (shouldValidateCode()) {
            CandyUIUtility.hideKeyboard(this);
            proceedButton.setVisibility(View.VISIBLE);
        }
    }

    private boolean shouldValidateCode() {
        return concatCode().length() == 16;
    }

    /**
     * Each part is trimmed and null text counts as empty, so spaces never count toward the 16
     * characters.
     */
    private String concatCode() {
        String cp1 = (codePart1.getText() == null) ? "" : codePart1.getText().toString().trim();
        String cp2 = (codePart2.getText() == null) ? "" : codePart2.getText().toString().trim();
        String cp3 = (codePart3.getText() == null) ? "" : codePart3.getText().toString().trim();
        return cp1 + cp2 + cp3;

    }

    /**
     * Mimics a tap: shows the wait panel and starts pairing with a fixed serial picked by
     * CandyApplication.isCandy for the current brand.
     */
    private void onTagtapped() {

        infoView.setVisibility(View.GONE);
        waitView.setVisibility(View.VISIBLE);
        successView.setVisibility(View.GONE);
        failView.setVisibility(View.GONE);


        String serial = null;
        boolean isCandy = CandyApplication.isCandy(CandyApplication.getBrand(this));
        if (isCandy)
            serial = "4000000415151515";
        else
            serial = "3100719455550001";

        presenter.startPairing(serial);
    }


    /**
     * Fills in model and serial and leaves only the success panel, whose confirm button continues.
     */
    @Override
    public void onPaired(String model, String serial) {
        txtModel.setText(model);
        txtSerial.setText(serial);

        infoView.setVisibility(View.GONE);
        waitView.setVisibility(View.GONE);
        failView.setVisibility(View.GONE);
        manualView.setVisibility(View.GONE);
        successView.setVisibility(View.VISIBLE);


    }

    /**
     * Only the fail panel stays, offering restart.
     */
    @Override
    public void onNotPaired() {
        infoView.setVisibility(View.GONE);
        waitView.setVisibility(View.GONE);
        successView.setVisibility(View.GONE);
        manualView.setVisibility(View.GONE);
        failView.setVisibility(View.VISIBLE);
    }

    /**
     * Reached after online creation succeeds. The dialog is hidden only if it still shows, and
     * finish removes this screen so back does not return to pairing.
     */
    @Override
    public void onApplianceSaved() {

        if (pd != null && pd.isShowing())
            CandyUIUtility.hideWaitProgress(this, pd);

        Intent nextIntent = new Intent(getApplicationContext(), NRLM_NFC_04_AskForRegisterPhoneActivity.class);
        startActivity(nextIntent);
        finish();


    }

    /**
     * Hides the dialog and shows the presenter's title and message in an OK popup; the panels are
     * left as they were, so the success panel still offers confirm.
     */
    @Override
    public void onCreationFailed(String title, String message) {

        CandyUIUtility.hideWaitProgress(this, pd);

        CandyUIUtility.showNaivePopup(title, message, this.getString(R.string.GEN_OK), this);
    }


    /**
     * Swaps the open dialog's message when the presenter moves to updating an appliance already
     * saved.
     */
    @Override
    public void startedUpdate() {
        CandyUIUtility.updateWaitProgress(getString(R.string.UPDATING_SAVED_APPLIANCE), pd, this);
    }

    @Override
    public void startedCreation() {
        CandyUIUtility.updateWaitProgress(getString(R.string.CREATING_APPLIANCE_ONLINE), pd, this);
    }

    @Override
    public void onUpdateFail(String error, String description) {

        CandyUIUtility.hideWaitProgress(this, pd);

        CandyUIUtility.showNaivePopup(error, description, this.getString(R.string.GEN_OK), this);

    }


    /**
     * Each new intent delivered to the running activity posts work to the UI thread. That work
     * shows a wait dialog and asks the presenter to check for a serial, answered by onSerialFound
     * or onSerialNotFound.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pd = CandyUIUtility.showWaitProgress(NRLM_NFC_03_TouchAppliancePhoneActivity.this, R.string.GEN_WAIT);
                pd.show();
                presenter.checkSerial();
            }
        });

    }


    /**
     * Hides the check dialog and goes straight into pairing with the serial found, whatever panel
     * was showing before.
     */
    @Override
    public void onSerialFound(String serial) {

        CandyUIUtility.hideWaitProgress(this, pd);

        infoView.setVisibility(View.GONE);
        waitView.setVisibility(View.VISIBLE);
        successView.setVisibility(View.GONE);
        failView.setVisibility(View.GONE);
        manualView.setVisibility(View.GONE);
        presenter.startPairing(serial);

    }

    /**
     * Only the dialog is hidden; the panels stay as they were so the user can try again or enter
     * the code.
     */
    @Override
    public void onSerialNotFound() {
        CandyUIUtility.hideWaitProgress(this, pd);
    }


    /**
     * Leaves NFC enrollment for the Wi-Fi step, choosing between the two Wi-Fi screens through
     * Utility.detectPhone. The transition animation is turned off and this screen is finished.
     */
    public void skipToWiFi() {

        Class toGo = Utility.detectPhone(NRLM_02_01_MakeSureWifiOnActivity.class, NRLM_02_01_MakeSureWifiOnActivityPhone.class, this);
        Intent intent = new Intent(getApplicationContext(), toGo);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
        return;

    }
}
