/*
 * Phone confirmation step of NFC enrollment. It shows the same appliance serial and model from
 * Persistence and the same stored user profile as the tablet screen. The country code is mapped to
 * a name through the registration screen's country model, and initField strips label asterisks and
 * empties null values. Unlike the tablet screen, it gets a presenter in onCreate and releases it
 * in onDestroy, and it sets up the screen through the background, quit-button and appliance header
 * helpers. Confirming opens the phone privacy screen. The home and close buttons ask before
 * editing personal data or quitting enrollment.
 */
package it.pelralix.core.activities.enrollment.nfc;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.activities.outofthebox.OOTB_02_RegisterActivity;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.CandyUserData;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.presenters.enrollment.nfc.NRLM_NFC_08_ConfirmDataPresenter;

import java.util.ArrayList;

/**
 * Shows the appliance and user data for confirmation during enrollment
 */
public class NRLM_NFC_08_ConfirmDataPhoneActivity extends CandyActivity implements View.OnClickListener {

    private View confirmButton, homeButton;
    private Button closeBtn;

    /**
     * Rows of code in column 0 and display name in column 1. initUI fills it first, before
     * countryFromCode reads it.
     */
    private ArrayList<String[]> countryModel;
    private NRLM_NFC_08_ConfirmDataPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nrlm_nfc_07_confirmdataactivity);
        // Devices that Utility does not report as phones are locked to landscape.
        if (!Utility.isPhone(this))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Obtained before initUI and released in onDestroy.
        presenter = NRLM_NFC_08_ConfirmDataPresenter.getInstance(this);
        initUI();
    }


    /**
     * On Click Listener for View object
     */
    @Override
    public void onClick(View v) {
        if (v == homeButton) {
            String title = getString(R.string.NFC_EDIT_PERSONAL_DATA_ALERT_TITLE);
            String text = getString(R.string.NFC_EDIT_PERSONAL_DATA_ALERT_BODY);
            // The popup takes two Runnables: OK opens the personal data editor for this activity,
            // and Cancel does nothing further.
            CandyUIUtility.showNaivePopup(title, text, getString(R.string.GEN_OK), getString(R.string.GEN_CANCEL), this,
                    // tap on ok
                    new Runnable() {
                        @Override
                        public void run() {
                            NFCUIUtility.editPersonalData(NRLM_NFC_08_ConfirmDataPhoneActivity.this);
                        }
                    },

                    // tap on cancel
                    new Runnable() {
                        @Override
                        public void run() {
                        }
                    });

        } else if (v == confirmButton) {
            // Leads to the phone privacy screen. finish keeps Back from returning to this
            // confirmation.
            Intent i = new Intent(getApplicationContext(), NRLM_NFC_08_DNGPrivacyPhoneActivity.class);
            startActivity(i);
            finish();
        } else if (v == closeBtn) {
            CandyUIUtility.askForQuitEnrollment(this);
        }
    }

    /**
     * Initialize UI for Activity
     */
    private void initUI() {

        // countries model
        countryModel = OOTB_02_RegisterActivity.prepareCountryModel(this);

        // Background, quit button and header come from shared helpers instead of the tablet header
        // call.
        CandyUIUtility.loadBG(R.id.bgimage, this);
        CandyUIUtility.hideQUitButton(this);
        NFCUIUtility.initApplianceNFCHeader(this);
        TextView title = (TextView) findViewById(R.id.promotitle);

        // serial and model
        String serial = Persistence.getExtraInfo("enroll.dg.serial", getApplicationContext());
        // Values read under the enroll.dg keys. A null result shows as an empty field.
        initField(R.id.serial_label, R.id.serial_value, serial);
        String model = Persistence.getExtraInfo("enroll.dg.model", getApplicationContext());
        initField(R.id.model_label, R.id.model_value, model);

        closeBtn = (Button) findViewById(R.id.close_button_bar);
        closeBtn.setOnClickListener(this);


        // load userdata
        CandyUserData userData = CandyDataManager.loadUserData(getApplicationContext());
        //Name Label and Textbox
        initField(R.id.name_label, R.id.name_value, userData.getFirstName());
        //Last Name Label and Textbox
        initField(R.id.surname_label, R.id.surname_value, userData.getLastName());
        //Email Label and Textbox
        initField(R.id.mail_label, R.id.mail_value, userData.getEmail());
        //Country Label and Textbox
        String country = countryFromCode(userData.getCountry());
        // A null country name, when the code is absent, blank, too long or unknown, leaves the
        // country field empty.
        initField(R.id.country_label, R.id.country_value, country);
        //City Label and Textbox
        initField(R.id.city_label, R.id.city_value, userData.getCity());
        //Address Label and Textbox
        initField(R.id.address_label, R.id.address_value, userData.getAddress());
        //Phone prefix and Phone Value
        initField(R.id.mobile_label, R.id.mobile_value, userData.getPhone());

        // button confirm
        confirmButton = findViewById(R.id.confirmdata_proceed_button);
        confirmButton.setOnClickListener(this);
        TextView confirmButtonText = (TextView) findViewById(R.id.confirmdata_proceed_button_text);

        // button go to edit personal data
        homeButton = findViewById(R.id.confirmdata_home_button);
        homeButton.setOnClickListener(this);
        TextView homeButtonText = (TextView) findViewById(R.id.confirmdata_home_button_text);

    }

    /**
     * Initialize single UI element
     */
    private void initField(int labeResourceId, int valueResourceId, String value) {

        // label: strip the required-field asterisk
        TextView label = (TextView) findViewById(labeResourceId);
        // All asterisks are stripped from the label, so "Email *" becomes "Email ".
        String labelString = (String) label.getText();
        if (labelString != null && labelString.contains("*"))
            label.setText(labelString.replace("*", ""));
        TextView valueText = (TextView) findViewById(valueResourceId);
        // null becomes an empty string, so a missing profile field clears the value view.
        valueText.setText(value == null ? "" : value);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is null only if onCreate never reached getInstance.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    private String countryFromCode(String country) {
        String returnString = null;
        // The lookup runs only for codes of one or two characters after trimming. Matching ignores
        // case, so "fr" finds a row coded "FR", and the first matching row's name is returned.
        if (country != null && country.trim().length() != 0 && country.trim().length() <= 2) {
            for (String[] s : countryModel)
                if (s[0].equalsIgnoreCase(country))
                    return s[1];
        }
        // Reached only when no row matched or the code was rejected, and always yields null.
        return returnString;
    }

}
