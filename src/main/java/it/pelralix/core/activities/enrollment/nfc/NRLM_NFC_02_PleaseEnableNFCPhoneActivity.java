/*
 * Asks the user to turn NFC on and offers a button that opens the system NFC settings. Each time
 * the screen resumes, including on return from settings, presenter.checkNFC is asked, and a true
 * answer moves on to the touch-appliance screen and finishes this one. If opening the settings
 * throws, a popup describing NFC being off is shown instead.
 */
package it.pelralix.core.activities.enrollment.nfc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.classes.nfc.NFCUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.WidgetLib;
import it.pelralix.core.presenters.enrollment.nfc.NRLM_NFC_02_PleaseEnablelNFCPresenter;

public class NRLM_NFC_02_PleaseEnableNFCPhoneActivity extends CandyActivity implements View.OnClickListener {

    private TextView txtPlease;
    private Button buttonSettings;
    private NRLM_NFC_02_PleaseEnablelNFCPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nrlm_nfc_02_pleasenablenfcactivity);

        // Released in onDestroy.
        presenter = NRLM_NFC_02_PleaseEnablelNFCPresenter.getInstance(this);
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

        txtPlease = WidgetLib.getAsTextView(R.id.plase_enable_nfc, this);
        CandyUIUtility.setFont(txtPlease, this);

        // The third argument is this activity, so its onClick receives the button's clicks.
        buttonSettings = WidgetLib.getAsButton(R.id.nrlm_nfc_02_NFC_settings, this, this);
        CandyUIUtility.setFont(buttonSettings, this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so when NFC is already enabled this screen is
        // left at once.
        if (presenter.checkNFC()) {
            //nova activity ja abre
            Intent intent = new Intent(getApplicationContext(), NRLM_NFC_03_TouchAppliancePhoneActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {

        if (v == buttonSettings) {
            // Any exception while opening settings, not just a specific one, falls back to the
            // popup.
            try {
                NFCUtility.startNfcSettingsActivity(this);

            } catch (Exception e) {
                onNoNFCSettings();
            }

        }

    }

    private void onNoNFCSettings() {

        // The popup is given the application context rather than this activity.
        CandyUIUtility
                .showNaivePopup(
                        getString(R.string.app_name),
                        getString(R.string.NFC_GEN_OFF_DESCRIPTION),
                        getString(R.string.GEN_OK),
                        getApplicationContext()
                );
    }
}
