/*
 * Shows the home screen for the NFC fridge held by the shared data manager, with buttons that open
 * web pages (how-to site, manual, tips), go back, or open settings. onCreate loads the fridge
 * before initUI attaches every button to onClick, which acts according to the view that was
 * clicked. For settings, the fridge's settings map is passed as a serializable extra to the phone
 * or tablet settings activity chosen by Utility.detectPhone.
 */
package it.pelralix.core.nfc.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyFragmentActivity;
import it.pelralix.core.appliances.APP_02_SettingsActivity;
import it.pelralix.core.appliances.APP_02_SettingsActivityPhone;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.CandyUserData;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.models.appliances.CandyFridgeNFC;

import java.util.HashMap;

public class FRDG_NFC_00_ShowSelectedFridge extends CandyFragmentActivity implements View.OnClickListener {
    /**
     * Loaded in onCreate; every web link and the settings map come from it, so onClick needs it
     * set.
     */
    protected CandyFridgeNFC fridge;
    protected ImageButton imageButtonTips;//My favourites
    protected ImageButton imageButtonManual;//QuickStart
    protected ImageButton imageButtonFaq;//à la carte
    private ImageButton imageButtonBack;
    protected ImageButton imageButtonSettings;
    private ImageButton imageButtonSettingsAlt;
    protected Button buttonSettings;
    private View viewSettingContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fridge_nfc_00_status);
        // Assigned before initUI, so an override of initUI in a subclass already sees the fridge.
        this.fridge = Utility.getSharedDataManager(this).getFridgeNFC();
        initUI();
    }

    protected void initUI() {
        this.imageButtonTips = (ImageButton) findViewById(R.id.activity_show_selected_appliance_imagebutton_myfavourites);
        this.imageButtonTips.setOnClickListener(this);

        this.imageButtonManual = (ImageButton) findViewById(R.id.activity_show_selected_appliance_imagebutton_quickstart);
        this.imageButtonManual.setOnClickListener(this);

        this.imageButtonFaq = (ImageButton) findViewById(R.id.activity_show_selected_appliance_imagebutton_alacarte);
        this.imageButtonFaq.setOnClickListener(this);

        CandyUIUtility.setFont((TextView) findViewById(R.id.activity_show_selected_appliance_text_myfavourites), this);
        CandyUIUtility.setFont((TextView) findViewById(R.id.activity_show_selected_appliance_text_alacarte), this);
        CandyUIUtility.setFont((TextView) findViewById(R.id.activity_show_selected_appliance_text_quickstart), this);

        this.imageButtonBack = (ImageButton) findViewById(R.id.activity_show_selected_washer_imagebutton_back);
        this.imageButtonBack.setOnClickListener(this);
        CandyUIUtility.setFont((TextView) findViewById(R.id.activity_show_selected_washer_text_back), this);
        this.imageButtonSettings = (ImageButton) findViewById(R.id.activity_show_selected_washer_imagebutton_settings);
        this.imageButtonSettings.setOnClickListener(this);
        this.viewSettingContainer = findViewById(R.id.activity_washer_00_settings_container);
        this.buttonSettings = (Button) findViewById(R.id.activity_show_selected_washer_button_settings);
        CandyUIUtility.setFont((TextView) this.buttonSettings, this);
        this.buttonSettings.setText(R.string.GEN_FRIDGE);
    }

    @Override
    public void onClick(View v) {
        // The brand is looked up on every click and used by the how-to and tips links.
        String brand = CandyApplication.getBrand(this);
        if (v == imageButtonFaq) {
            Utility.showOnBrowser(Utility.supportHowToSite(brand, true, fridge.productType), this);
        } else if (v == imageButtonManual) {
            CandyUserData ud = CandyDataManager.loadUserData(this);
            String country = null;
            if ((ud != null) && (!TextUtils.isEmpty(ud.getCountry()))) {
                country = ud.getCountry();
            }
            // The manual link is built from the fridge's interface type, connectivity and product
            // type.
            Utility.showOnBrowser(Utility.getManualUrl(this.fridge.interfaceType, this.fridge.connectivity, this.fridge.productType), this);
        } else if (v == imageButtonTips) {
            Utility.showOnBrowser(getTipsUrl(brand), this);
        } else if (v == imageButtonBack) {
            finish();
            // Passing zeros to overridePendingTransition after finish turns off the exit
            // animation, as is also done when the settings screen is opened.
            overridePendingTransition(0, 0);
        } else if ((v == imageButtonSettings) || (v == buttonSettings)) {
            HashMap<String, String> settingsinfo = fridge.getSettingsInfo();

            Bundle extras = new Bundle();
            // The map goes under the key SETTINGS_APPLIANCE_KEY, which the settings activity has
            // to read using that same key.
            extras.putSerializable("SETTINGS_APPLIANCE_KEY", settingsinfo);

            // detectPhone picks one of the two settings activity classes for this device.
            Intent intent = new Intent(getApplicationContext(), Utility.detectPhone(APP_02_SettingsActivity.class, APP_02_SettingsActivityPhone.class, this));
            intent.putExtras(extras);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Static so other code can get the fridge tips link without an instance; it passes the call on
     * to CandyFridgeNFC.
     */
    public static String getTipsUrl(String brand) {
        return CandyFridgeNFC.getTipsUrl(brand);
    }

    @Override
    public void onBackPressed() {
        // The system back button only finishes, without the zero-duration transition used by the
        // on-screen back button.
        finish();
    }


}
