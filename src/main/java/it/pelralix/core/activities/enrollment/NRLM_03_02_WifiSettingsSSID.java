/*
 * Collects the Wi-Fi network name, password and security type during appliance enrollment, sends
 * them to the appliance, then polls until the phone is back on that network. initUI either fills
 * an editable field from the enrollment SSID or, on a repeat enrollment, locks the fields to the
 * saved default network and password. Pressing next validates the form, sets security to 2 for WEP
 * or 3 for WPA, and goes through sendData to trySendData. Success returns through
 * onConfigurationSuccessful, which saves the values and starts a five-second polling timer that
 * leads to the success page on a match or the fallback page after too many misses. A separate
 * enrollment timer runs from onResume to onStop.
 */
package it.pelralix.core.activities.enrollment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandySecurityUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.interfaces.CandyConfigurationInterface;
import it.pelralix.core.interfaces.CandyEnrollmentInterface;
import it.pelralix.core.shared.utils.CNYLog;
import it.pelralix.core.washer.axibianca.model.Washer;

import java.nio.charset.StandardCharsets;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Enrollment step:
 *
 *  choose the network + insert its password.
 */
public class NRLM_03_02_WifiSettingsSSID extends CandyActivity implements View.OnClickListener,
        TextView.OnEditorActionListener, CandyConfigurationInterface, CandyEnrollmentInterface {

    protected TextView lblConnection;

    private View cardNetwork;

    private TextView lblNetworkTitle;
    private TextView lblNetwork;
    private EditText txtInputNetwork;

    private TextView lblNetworkPass;

    private TextView lblNetworkChars;
    private TextView lblPasswordChars;

    private RadioButton radioWEP;
    private RadioButton radioWPA;

    private EditText txtNetworkPass;

    private TextView txtLabelPassword;

    private ImageButton buttonChangeNetwork;
    private TextView lblChangeNetwork;
    private ImageButton buttonNext;
    private TextView lblNext;

    private Button buttonPassTelecom;

    private Button needHelpButton;

    private TextView txtTimer;

    private Button clsButton;

    private String ssid;
    private String password;
    /**
     * Security code used for configuration and saving: onClick sets 2 for WEP and 3 for WPA, and
     * initUI treats a saved 2 as WEP and any other value as WPA.
     */
    private int security;
    /**
     * Key produced by calculateEncriptionKey in trySendData, sent with the configuration and later
     * saved by saveSecurityValues; it is distinct from the same-named local in trySendData.
     */
    protected String enrollmentKey;
    protected ProgressDialog pd;

    private Timer enrollmentTimer;

    /**
     * Number of mismatched network checks allowed before polling gives up; onCreate lowers it to 1
     * in demo mode.
     */
    public int MAX_TRY = 6;

    /**
     * Count of mismatched checks, reset to 0 in saveSecurityValues and incremented on the timer
     * thread by NetworkCheckerTaskTimer.
     */
    private int tryNumber;

    /**
     * Null whenever no polling is running; created lazily by startCheckForCorrectNetwork and
     * cleared by stopCheckForCorrectNetwork.
     */
    private Timer networkCheckerTimer;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nrlm_03_02_wifisetting_withssid);
        initUI();

        if (CandyApplication.isDemo(this)) {
            // Set before any check runs, so in demo polling gives up on the second miss, about ten
            // seconds after it starts.
            MAX_TRY = 1;
        }

        //lock orientation (if not phone)
        if(!Utility.isPhone(this)){
            // Non-phone devices are held in landscape for this screen.
            NRLM_03_02_WifiSettingsSSID.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override protected void onStart() {
        super.onStart();
        logPage();
    }

    protected void logPage() {
        CandyAnalyticsManager.getInstance().logPage("enrollment_configure__wifi");
    }

    protected void initUI() {
        // The appliance type, localized and capitalized, becomes the placeholder argument of the
        // screen heading.
        String[] values = {CandyStringUtility.firstLetterUppercase(CandyStringUtility.localizeAppliance(CandyDataManager.getEnrollmentTempType(NRLM_03_02_WifiSettingsSSID.this), NRLM_03_02_WifiSettingsSSID.this))};
        lblConnection = (TextView) findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_lbl_appliance_registration);
        lblConnection.setText(CandyStringUtility.internationalize(NRLM_03_02_WifiSettingsSSID.this, R.string.ENR_3_03_CONFIGURE_WIFI, values));

        lblNetworkTitle = (TextView) findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_lbl_ntw);
        lblNetwork = (TextView) findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_txt_ntw);

        txtInputNetwork = (EditText) findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_txt_ntwssid);
        txtInputNetwork.setOnEditorActionListener(this);

        cardNetwork = findViewById(R.id.cardNetwork);

        needHelpButton = (Button) findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_need_help_button);
        needHelpButton.setText(R.string.GEN_NEED_HELP);
        needHelpButton.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        needHelpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CandyUIUtility.showNaivePopup(getString(R.string.GEN_WARNING), getString(R.string.ENR_HELP_ALERT_WIFI_PASSWORD), getString(R.string.GEN_OK), NRLM_03_02_WifiSettingsSSID.this);
            }
        });

        lblNetworkPass = (TextView) findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_lbl_ntwpass);

        txtNetworkPass = (EditText) findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_txt_ntwpass);
        txtNetworkPass.setOnEditorActionListener(this);

        txtLabelPassword = (TextView) findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_txt_ntwpass_lbl);

        buttonChangeNetwork = (ImageButton) findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_imagebutton_changenetwork);
        buttonChangeNetwork.setOnClickListener(this);
        lblChangeNetwork = (TextView) findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_lbl_changenetwork);

        buttonNext = (ImageButton) findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_imagebutton_next);
        buttonNext.setOnClickListener(this);
        lblNext = (TextView) findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_lbl_next);

        buttonPassTelecom = (Button) findViewById(R.id.debug_telecom_passwd);
        buttonPassTelecom.setOnClickListener(this);

        radioWEP = (RadioButton) findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_wep_option);
        radioWPA = (RadioButton) findViewById(R.id.activity_nrlm_03_02_wifisettings_withssid_wpa_option);

        CandyUIUtility.initNavigation(2, this);

        // timer
        txtTimer = (TextView) findViewById(R.id.enrollment_timer);

        clsButton = (Button) findViewById(R.id.close_button_bar);
        clsButton.setOnClickListener(this);

        CandyUIUtility.initQuitButton(this);

        //if first enrollment or not
        if (!Utility.ifNotFirstEnrollment(this)){
            // First enrollment: the SSID from the enrollment data fills both the read-only label
            // and the editable field with double quotes stripped, and the change-network label is
            // shown.
            ssid = CandyDataManager.getEnrollmentSSID(NRLM_03_02_WifiSettingsSSID.this);

            txtInputNetwork.setText(CandyStringUtility.stripDoubleQuote(ssid));
            lblNetwork.setText(CandyStringUtility.stripDoubleQuote(ssid));

            lblChangeNetwork.setVisibility(View.VISIBLE);

        }
        else {
            //if not first time use the default network
            ssid = CandyDataManager.getDefaultSSID(this);
            // Repeat enrollment: the saved default network is shown and the controls below are
            // locked.
            lblNetwork.setText(CandyStringUtility.stripDoubleQuote(ssid));
            txtInputNetwork.setText(CandyStringUtility.stripDoubleQuote(ssid));

            {
                //lock fields
                lblNetwork.setBackgroundColor(Color.TRANSPARENT);
                // The input field is hidden rather than cleared, so onClick still reads the
                // default SSID from it.
                txtInputNetwork.setBackgroundColor(Color.TRANSPARENT);
                txtInputNetwork.setVisibility(View.INVISIBLE);
                buttonChangeNetwork.setVisibility(View.INVISIBLE);
                lblChangeNetwork.setVisibility(View.INVISIBLE);
                cardNetwork.setBackground(null);
            }

            // Both radios are disabled after the selection so the saved security type cannot be
            // changed here.
            security = CandyDataManager.getDefaultSecurity(this);
            if (security == 2) {
                radioWEP.setSelected(true);
            } else {
                radioWPA.setSelected(true);
            }

            radioWEP.setEnabled(false);
            radioWPA.setEnabled(false);

            password = CandyDataManager.getSsidPassword(NRLM_03_02_WifiSettingsSSID.this);

            // Only a nonempty saved password swaps the field for a label; the hidden field keeps
            // the text so onClick reads it unchanged.
            if (password != null && !password.isEmpty()) {
                txtNetworkPass.setText(password);

                //show the saved password as a label
                txtNetworkPass.setVisibility(View.GONE);
                txtNetworkPass.setBackgroundColor(Color.TRANSPARENT);
                txtNetworkPass.setEnabled(false);

                txtLabelPassword.setText(password);
                txtLabelPassword.setVisibility(View.VISIBLE);

                txtLabelPassword.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        // Hidden in both branches, so the button is never visible to the user.
        buttonPassTelecom.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onStop() {
        // Pairs with startEnrollTime in onResume, so each resume starts a fresh timer and each
        // stop ends it.
        stopEnrollTimer();

        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();

        startEnrollTime();

        FirebaseAnalyticsManager.INSTANCE.logPage(NRLM_03_02_WifiSettingsSSID.this, "enrollment_configure_wifi", CandyDataManager.getEnrollmentTempSerial(this));
    }

    private boolean hasSsidValidChars(final String ssid) {
        // Rejects '$', '&' and any character outside US-ASCII, e.g. "Home-5G" passes, "Home&Co"
        // and "Café" fail. An empty string passes, so emptiness is caught separately by
        // checkStringMandatory in formValid.
        return !ssid.contains("$") && !ssid.contains("&") && StandardCharsets.US_ASCII.newEncoder().canEncode(ssid);
    }

    protected void startEnrollTime() {
        enrollmentTimer = Utility.startEnrollmentTimer(this, this, txtTimer);
    }

    protected void stopEnrollTimer() {
        Utility.stopEnrollmentTimer(enrollmentTimer);
    }

    @Override
    public void onClick(View view) {

        if(view == buttonNext) {

            // formValid marks the failing fields with errors; nothing is sent while it returns
            // false.
            if (!formValid()) return;

            // If neither radio is checked, security keeps its earlier value: 0 on first enrollment
            // or the default loaded in initUI.
            if (radioWEP.isChecked()) {
                security = 2;
            } else if (radioWPA.isChecked()) {
                security = 3;
            }

            password = txtNetworkPass.getText().toString();
            ssid = txtInputNetwork.getText().toString();
            // The character check is repeated on the quote-stripped values; if it fails, sendData
            // is not called and no error is set on a field.
            final boolean isValidSsid = hasSsidValidChars(CandyStringUtility.stripDoubleQuote(ssid));
            final boolean isValidPassword = hasSsidValidChars(CandyStringUtility.stripDoubleQuote(password));

            if (isValidPassword && isValidSsid) {
                sendData();
            }
        }
        else if(view == buttonChangeNetwork) {
            // Swaps the read-only label for the editable field so the user can type another
            // network.
            lblNetwork.setVisibility(View.GONE);
            txtInputNetwork.setVisibility(View.VISIBLE);
        }
        else if(view == buttonPassTelecom) {

            txtNetworkPass.setText("YOUR_PASSWORD");
        }
        else if(view == clsButton) {
            // Asks the user to confirm leaving the enrollment.
            CandyUIUtility.askForQuitEnrollment(this);
        }
    }

    protected void sendData() {

        // The appliance is always configured at its access point's address.
        trySendData(ssid, password, security, NRLM_03_01_CheckNetwork.applianceApAddress());

        // Logged after trySendData returns, including when it returned early without sending.
        CNYLog.d("[enrollment]", "Enrolling Inserting Password");
    }

    private boolean formValid() {
        // Every check runs instead of stopping at the first failure so each field gets an error; a
        // later check on the same field replaces an earlier error, e.g. an overlong SSID
        // containing '$' shows only the invalid-character message.
        boolean isValid = true;

        if (!CandyStringUtility.checkStringMandatory(txtInputNetwork.getText().toString())) {
            txtInputNetwork.setError(getText(R.string.ERROR_SSID_MISSING));
            isValid=false;
        }

        // Length limits are shared with the NRLM_03_03_WifiSettingsnossid screen so both
        // enrollment paths enforce the same maximums.
        if (!CandyStringUtility.checkStringMaxLength(txtInputNetwork, NRLM_03_03_WifiSettingsnossid.MAX_SSID_LEN)) {
            txtInputNetwork.setError(CandyStringUtility.internationalize(this, R.string.ERROR_SSID_NAME_MAX_LENGTH_IS, new String[]{""+ NRLM_03_03_WifiSettingsnossid.MAX_SSID_LEN}));
            isValid=false;
        }

        if (!CandyStringUtility.checkStringMandatory(txtNetworkPass.getText().toString())) {
            txtNetworkPass.setError(getText(R.string.ERROR_PASSWORD_MISSING));
            isValid=false;
        }

        if (!CandyStringUtility.checkStringMaxLength(txtNetworkPass, NRLM_03_03_WifiSettingsnossid.MAX_PASS_LEN)) {
            txtNetworkPass.setError(CandyStringUtility.internationalize(this, R.string.ERROR_PASSWORD_MAX_LENGTH_IS, new String[]{""+ NRLM_03_03_WifiSettingsnossid.MAX_PASS_LEN}));
            isValid=false;
        }

        if (!hasSsidValidChars(txtInputNetwork.getText().toString())) {
            txtInputNetwork.setError(getText(R.string.ERROR_SSID_INVALID_CHARACTER));
            isValid=false;
        }

        if (!hasSsidValidChars(txtNetworkPass.getText().toString())) {
            txtNetworkPass.setError(getText(R.string.ERROR_PASSWORD_INVALID_CHARACTER));
            isValid=false;
        }

        return isValid;
    }

    @Override
    public boolean onEditorAction(TextView textView, int keyCode, KeyEvent event) {

        if (textView == txtNetworkPass) {
            // GO on the password field only hides the soft keyboard.
            if (keyCode == EditorInfo.IME_ACTION_GO) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
            }
        }

        if (textView == txtInputNetwork) {
            if (keyCode == EditorInfo.IME_ACTION_GO) {
                // The warning label is toggled only when it has been assigned; it appears when the
                // typed SSID fails hasSsidValidChars.
                if (lblNetworkChars != null) {
                    final String SSID = txtInputNetwork.getText().toString();
                    lblNetworkChars.setVisibility(hasSsidValidChars(CandyStringUtility.stripDoubleQuote(SSID)) ? View.GONE : View.VISIBLE);
                }
            }
        }

        // Returning false leaves the action unconsumed, so the platform's default handling still
        // runs.
        return false;
    }

    protected void trySendData(final String ssid, final String password, final int security, final String ipAddress) {

        // demo mode
        if (CandyApplication.runIfDemo(new Runnable() {
            @Override
            public void run() {
                startCheckForCorrectNetwork();
            }
        }, this)) {
            return;
        }

        final String type = CandyDataManager.getEnrollmentTempInterface(this);
        final String connectionType = CandyDataManager.getEnrollmentTempConnectionType(this);

        // The flag is false for the six listed washer types and true otherwise; it chooses how
        // cleanSSID and cleanPassword treat the values. NetworkCheckerTaskTimer repeats the same
        // computation, and the two must stay identical so the later comparison cleans both names
        // the same way.
        final boolean cleanSsid =   !Washer.getType(type, connectionType).equals(Washer.WasherType.BIANCA) &&
                !Washer.getType(type, connectionType).equals(Washer.WasherType.HWASH700) &&
                !Washer.getType(type, connectionType).equals(Washer.WasherType.RED_DEVIL_AXI) &&
                !Washer.getType(type, connectionType).equals(Washer.WasherType.RED_DEVIL_AXI_AD) &&
                !Washer.getType(type, connectionType).equals(Washer.WasherType.RED_DEVIL_TFT) &&
                !Washer.getType(type, connectionType).equals(Washer.WasherType.RED_DEVIL_TFT_AD);


        // Cleans the ssid field rather than the parameter; sendData passes that same field, so
        // both hold the same value.
        final String correctSSid = CandyStringUtility.cleanSSID(this.ssid, cleanSsid);
        this.password = CandyStringUtility.cleanPassword(password, cleanSsid);
        // The random key stored in the field is the one sent and saved; the local key derived from
        // the current network only gates whether sending proceeds.
        this.enrollmentKey = CandySecurityUtility.calculateEncriptionKey();
        this.security = security;

        final String currentSSid = CandyNetworkUtility.getSSID(this);
        String enrollmentKey = CandySecurityUtility.calculateEncriptionKeyForConf(currentSSid, this);

        // A null or empty derived key means the phone is not on the expected appliance network;
        // the popup names that network from the appliance type and no progress dialog is shown.
        if (enrollmentKey == null || enrollmentKey.length() == 0) {
            String serial = CandyDataManager.getEnrollmentTempType(this);
            serial = CandyNetworkUtility.getPseudoNetworkName(serial, false);

            final String message = CandyStringUtility.internationalize(this, R.string.GEN_ENR_EXPECTED_NETWORK, new String[] {serial});
            CandyUIUtility.showNaivePopup(CandyStringUtility.internationalize(this, R.string.GEN_ERROR, new String[] {}), message, CandyStringUtility.internationalize(this, R.string.GEN_OK, new String[]{}), this);
            return;
        }

        //show wait dialog
        pd = CandyUIUtility.showWaitProgress(NRLM_03_02_WifiSettingsSSID.this, getString(R.string.GEN_WAIT));
        // The dialog stays up until the failure callback, timer expiry, or one of the page moves
        // hides it.
        pd.show();

        //send configuration
        ConnectionManager.configureAppliance(correctSSid, this.password, this.security, ipAddress, this.enrollmentKey,  this, NRLM_03_02_WifiSettingsSSID.this);
    }

    @Override
    public void onConfigurationFailure(Throwable t) {

        // On failure the cause text is shown and the dialog hidden; polling is not started, so the
        // user can press next again.
        CandyUIUtility.showNaivePopup("ERROR", "Could not complete sending settings\n" + "Cause " + t.getMessage(), "Ok", this);
        CandyUIUtility.hideWaitProgress(NRLM_03_02_WifiSettingsSSID.this, pd);
    }

    @Override
    public void onConfigurationSuccessful(String data) {

        // Success does not move pages directly; it saves values and starts polling for the network
        // switch.
        saveSecurityValues();
    }

    public void saveSecurityValues() {
        // Values are saved both as enrollment values and as defaults; the defaults are what initUI
        // loads on later enrollments.
        Utility.saveEnrollmentValues(ssid, password, security, enrollmentKey, this);
        Utility.saveDefaultValues(ssid, password, security, this);

        // Resetting the counter before polling lets a repeated success start with the full MAX_TRY
        // allowance.
        tryNumber = 0;
        startCheckForCorrectNetwork();
    }

    /**
     * Runs on the Timer's own thread, not the UI thread, which is why the page-move methods post
     * the dialog dismissal with runOnUiThread.
     */
    class NetworkCheckerTaskTimer extends TimerTask {
        @Override
        public void run() {

            CNYLog.d("TESTINGCHECK", "checking network");

            final String type = CandyDataManager.getEnrollmentTempInterface(NRLM_03_02_WifiSettingsSSID.this);
            final String connectionType = CandyDataManager.getEnrollmentTempConnectionType(NRLM_03_02_WifiSettingsSSID.this);

            final boolean cleanSsid =   !Washer.getType(type, connectionType).equals(Washer.WasherType.BIANCA) &&
                    !Washer.getType(type, connectionType).equals(Washer.WasherType.HWASH700) &&
                    !Washer.getType(type, connectionType).equals(Washer.WasherType.RED_DEVIL_AXI) &&
                    !Washer.getType(type, connectionType).equals(Washer.WasherType.RED_DEVIL_AXI_AD) &&
                    !Washer.getType(type, connectionType).equals(Washer.WasherType.RED_DEVIL_TFT) &&
                    !Washer.getType(type, connectionType).equals(Washer.WasherType.RED_DEVIL_TFT_AD);

            // Both the chosen and the current network names pass through cleanSSID with the same
            // flag, so they are compared after the same transformation.
            final String SSID = CandyStringUtility.cleanSSID(ssid, cleanSsid);

            final String currentSSID = CandyStringUtility.cleanSSID(CandyNetworkUtility.getSSID
                    (NRLM_03_02_WifiSettingsSSID.this), cleanSsid);

            // A match stops polling and goes to the success page. Each miss increments tryNumber:
            // with MAX_TRY 6, misses 1 to 6 keep polling and the seventh, about 35 seconds after
            // the start, stops and goes to the fallback page.
            if (currentSSID.equals(SSID)) {
                stopCheckForCorrectNetwork();
                moveToStartPage();
            } else {
                NRLM_03_02_WifiSettingsSSID.this.tryNumber++;
                if (tryNumber > MAX_TRY) {

                    stopCheckForCorrectNetwork();
                    moveToNormalPage();
                }
            }
        }
    }

    private void startCheckForCorrectNetwork() {

        if (this.networkCheckerTimer == null) {
            // Non-daemon timer named "ssidsanity"; because a cancelled Timer cannot take new
            // tasks, stopCheckForCorrectNetwork nulls the field so the next start builds a new
            // one.
            this.networkCheckerTimer = new Timer("ssidsanity", false);
        }
        // The first check runs five seconds after scheduling and then every five seconds.
        this.networkCheckerTimer.scheduleAtFixedRate(new NetworkCheckerTaskTimer(), 5 * 1000, 5 * 1000);
    }

    private void stopCheckForCorrectNetwork() {
        if (this.networkCheckerTimer != null) {
            // Cancelling prevents further runs; a check already in progress finishes.
            this.networkCheckerTimer.cancel();
            this.networkCheckerTimer = null;
        }
    }

    private void moveToNormalPage() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //stop dialog
                CandyUIUtility.hideWaitProgress(NRLM_03_02_WifiSettingsSSID.this, pd);
            }
        });

        // Failure route: the WillSwitchWifiToHome screen, phone or tablet variant chosen by
        // detectPhone, replaces this activity.
        startActivity(new Intent(getApplicationContext(), Utility.detectPhone(NRLM_03_05_WillSwitchWifiToHomeActivity.class, NRLM_03_05_WillSwitchWifiToHomeActivityPhone.class, this)));
        finish();
        // Zero animations make the switch to the next step instant.
        overridePendingTransition(0, 0);

        CNYLog.d("[enrollment]", "Enrollment Password Ended With Failure");
    }

    private void moveToStartPage() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //stop dialog
                CandyUIUtility.hideWaitProgress(NRLM_03_02_WifiSettingsSSID.this, pd);
            }
        });

        // Success route: the home-network check screen, phone or tablet variant chosen by
        // detectPhone.
        startActivity(new Intent(getApplicationContext(), Utility.detectPhone(NRLM_04_01_CheckNetworkHomeActivity.class, NRLM_04_01_CheckNetworkHomeActivityPhone.class, this)));

        finish();
        overridePendingTransition(0, 0);

        CNYLog.d("[enrollment]", "Enrollment Password Ended With Success");
    }

    @Override
    public void onTimerExpired() {
        // Enrollment timer expiry dismisses and clears any progress dialog on the UI thread before
        // showing the expired-enrollment message.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //stop progress dialog
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                    pd = null;
                }
                //show timer expired dialog
                Utility.showExpiredEnrollment(NRLM_03_02_WifiSettingsSSID.this);
            }

        });
    }
}
