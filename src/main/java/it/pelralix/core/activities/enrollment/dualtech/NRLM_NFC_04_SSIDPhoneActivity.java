/*
 * Collects the Wi-Fi network name, password and security type for a dual-tech enrollment and
 * stores them for the next step. On a repeat enrollment the saved default network is shown
 * read-only. On a first enrollment the SSID is prefilled from the saved enrollment SSID or from
 * the current network. Confirm reads the fields and asks the presenter to validate them.
 * onInputValid then computes an encryption key, persists all values and opens the reset screen,
 * while onInputNotValid marks the field that failed.
 */
package it.pelralix.core.activities.enrollment.dualtech;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandySecurityUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.presenters.enrollment.dualtech.NRLM_SSIDPhoneDTPresenter;

public class NRLM_NFC_04_SSIDPhoneActivity extends CandyActivity implements View.OnClickListener {

    /**
     * Field identifiers passed to onInputNotValid to choose which EditText shows the error.
     */
    public static final int SSID = 1;
    public static final int PASS = 2;

    private EditText txtInputSSID;
    private EditText txtInputPassword;

    private RadioButton radioWEP;
    private RadioButton radioWPA;

    private View networkCard;
    private View passwordCard;

    private ImageButton buttonConfirm;
    private ImageButton closeButton;

    private Button needHelpButton;
    private Button passButton;

    private NRLM_SSIDPhoneDTPresenter presenter;

    private String ssid;
    private String password;
    /**
     * Security code in which 2 means WEP and 3 means WPA, matching both the prefill in initUI and
     * the radio mapping in onClick.
     */
    private int security;

    private String[] phone_txts;
    private String[] phone_imgs;




    /******************
     * UI MANAGEMENT
     ******************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Phones are locked to portrait and other devices to landscape before the layout is
        // inflated.
        if (Utility.isPhone(this)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        setContentView(R.layout.activity_nrlm_ssid_phone);

        presenter = NRLM_SSIDPhoneDTPresenter.getInstance(this);

        initUI();

    }

    private void initUI() {

        CandyUIUtility.loadBG(R.id.bgimage, this);

        CandyUIUtility.hideQUitButton(this);

        NFCUIUtility.initApplianceNFCHeader(this);

        txtInputSSID = (EditText)findViewById(R.id.txt_network_ssid);
        closeButton = (ImageButton)findViewById(R.id.activity_nrlm_ssid_imagebutton_next);
        closeButton.setOnClickListener(this);
        txtInputPassword = (EditText)findViewById(R.id.txt_network_password);
        radioWEP = (RadioButton)findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_wep_option);
        radioWPA = (RadioButton)findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_wpa_option);

        passwordCard = findViewById(R.id.passwordCard);
        networkCard = findViewById(R.id.networkCard);
        passButton = (Button)findViewById(R.id.debug_telecom_passwd);
        passButton.setOnClickListener(this);

        // The password fill button is hidden at start, so its branch in onClick runs only if
        // something makes it visible.
        passButton.setVisibility(View.GONE);

//      Button CONFIRM event handler
        buttonConfirm = (ImageButton)findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_imagebutton_next);
        buttonConfirm.setOnClickListener(this);

        needHelpButton = (Button)findViewById(R.id.activity_nrlm_03_03_wifisetting_need_help_button);
        needHelpButton.setText(R.string.GEN_NEED_HELP);
        needHelpButton.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        needHelpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CandyUIUtility.showNaivePopup(getString(R.string.GEN_WARNING),getString(R.string.ENR_HELP_ALERT_WIFI_PASSWORD), getString(R.string.GEN_OK),NRLM_NFC_04_SSIDPhoneActivity.this);
            }
        });


        // On a repeat enrollment all three values come from stored defaults and the inputs are
        // disabled, so the user only confirms them.
        if (Utility.ifNotFirstEnrollment(this)) {

            // Sempre prendere l'ssid di default.
            ssid = CandyDataManager.getDefaultSSID(this);

            txtInputSSID.setText(CandyStringUtility.stripDoubleQuote(ssid));
            txtInputSSID.setBackground(null);
            txtInputSSID.setEnabled(false);
            networkCard.setBackground(null);

            // Security
            security = CandyDataManager.getDefaultSecurity(this);
            // Any stored value other than 2, such as 3, selects WPA.
            if (security == 2) radioWEP.setSelected(true); else radioWPA.setSelected(true);

            radioWEP.setEnabled(false);
            radioWPA.setEnabled(false);

            password = CandyDataManager.getSsidPassword(this);
            // The password stays editable when the stored password is null or empty, so the user
            // can type it.
            if (password != null && !password.isEmpty()) {
                if (txtInputPassword != null) {
                    txtInputPassword.setText(password);
                    txtInputPassword.setBackground(null);
                    txtInputPassword.setEnabled(false);
                    passwordCard.setBackground(null);
                }
            }

        } else {

            // Recupero l'ssid salvato per l'enrollment, altrimenti quello della rete corrente
            ssid = CandyDataManager.getEnrollmentSSID(this);
            // The SSID falls back from the saved enrollment SSID to the current network's SSID,
            // and then to an empty string when that is null or empty, so setText below never
            // receives null.
            if (ssid == null)  {
                ssid = CandyNetworkUtility.getSSID(this);
            }
            if (TextUtils.isEmpty(ssid)) {
                ssid = "";
            }

            // Surrounding double quotes are stripped only for display, and the ssid field keeps
            // the raw value until onClick rereads the text box.
            txtInputSSID.setText(CandyStringUtility.stripDoubleQuote(ssid));

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        if (v == passButton) {
            txtInputPassword.setText("pippo54");
        } else if (v == buttonConfirm){

            // The values are reread from the widgets, so edits made after initUI are what get
            // validated. The screen advances only when onInputValid is called.
            ssid = txtInputSSID.getText().toString();
            password = txtInputPassword.getText().toString();
            // If neither radio is checked, security keeps its earlier value: the stored default on
            // a repeat enrollment, and otherwise 0 unless an earlier confirm set it.
            if (radioWEP.isChecked()) {
                security = 2;
            } else if (radioWPA.isChecked()) {
                security = 3;
            }

            // Valido SSID e password
            presenter.validateInput(ssid, password);

        } else if (v == closeButton) {

            CandyUIUtility.askForQuitEnrollment(this);

        }
    }


    /**
     * The key is computed on each valid confirm and is persisted together with the network data
     * before the reset screen starts.
     */
    public void onInputValid() {
        // Dati validi: calcolo la chiave di criptaggio, salvo i dati e passo all'activity successiva.
        String enrollmentEncriptionKey = CandySecurityUtility.calculateEncriptionKey();

        CandyDataManager.setEnrollmentSSID(ssid, this);
        CandyDataManager.setEnrollmentPassword(password, this);
        CandyDataManager.setEnrollmentSecurity(security,this);

        CandyDataManager.setEnrollmentEncriptionKey(enrollmentEncriptionKey, this);

        startActivity(new Intent(getApplicationContext(),NRLM_NFC_06_ResetDTActivity.class));
        // finish() keeps back navigation from returning to this screen, and the zero transition
        // suppresses the animation.
        this.finish();
        overridePendingTransition(0, 0);

    }

    public void onInputNotValid(int fieldNumber, String reason) {
        // Field numbers other than SSID and PASS are ignored, and no error is shown for them.
        switch (fieldNumber) {
            case SSID:
                txtInputSSID.setError(reason);
                break;
            case PASS:
                txtInputPassword.setError(reason);
                break;
        }
    }

}
