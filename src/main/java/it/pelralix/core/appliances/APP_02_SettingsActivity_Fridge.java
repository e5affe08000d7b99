/*
 * Shows the settings screen of one enrolled appliance, built from a string map passed in the
 * launching intent, and lets the user open help pages, restart an interrupted enrollment or remove
 * the appliance. Removal runs as a chain of steps. The confirm button shows a wait dialog, and
 * after 500 ms a timer thread calls startErasure, which moves back to the UI thread for the demo,
 * network and token checks. The server is then asked to remove the appliance, and on success a
 * second timer runs startErasureLocal, which clears stored data and returns to the UI thread to
 * open the home screen. The wait dialog field pg is shared across these steps and is dismissed at
 * the end or on failure.
 */
package it.pelralix.core.appliances;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import it.pelralix.core.CandyApplication;
import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.activities.appliances.washer.WSHR_00_ShowSelectedWasher;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_04_AskForRegisterActivity;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_04_AskForRegisterPhoneActivity;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_06_EnterPurchaseDateActivity;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_06_EnterPurchaseDatePhoneActivity;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.CandyConstants;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.connectionmanager.ConnectionManager;
import it.pelralix.core.datamanager.CandyCacheDataManager;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.home.ui.HomeActivity;
import it.pelralix.core.persistence.Persistence;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class APP_02_SettingsActivity_Fridge extends CandyActivity implements View.OnClickListener
{
    /**
     * Intent extra key under which the caller stores the appliance map; onCreate reads it with
     * getSerializable and casts it, so the value must be a HashMap of strings.
     */
    public static final String SETTINGS_APPLIANCE_KEY = "SETTINGS_APPLIANCE_KEY";
    /**
     * Only the presence of this extra matters: onCreate sets useDNG when the key exists, whatever
     * its value, and useDNG decides whether the restart-enrollment button is shown.
     */
    public static final String DNG = "dng";

    /**
     * Appliance fields keyed by "id", "type", "model", "serial" and "date"; set once in onCreate
     * and read by onStart and initUI.
     */
    HashMap<String,String> applianceInfo = null;

    private ImageButton imageButtonBack;
    private ImageButton imgBtnHelpOnLine;
    private ImageButton imgBtnManual;
    private ImageButton imgBtnEnergy;
    private ImageButton imgBtnFaq;
    private ImageButton imgBtnSupport;
    private ImageButton imageButtonRemove;
    private ImageButton imageButtonConfirm;
    private ImageButton imageButtonCancel;
    /**
     * Remove confirmation overlay, shown and hidden by onClick and brought to front so it draws
     * above the rest of the layout.
     */
    private View popupRemoveContainer;
    private Button buttonClose;
    private TextView txtRemove;
    private TextView txtConfirm;
    private TextView txtCancel;
    private TextView txtClose;
    private TextView txtCloseTitle;
    private TextView txtCloseText;

    /**
     * Assigned only when useDNG is set; otherwise it stays null.
     */
    private View buttonRestartDNG;
    private View buttonsContainer;



    private TextView lblTitle ;
    private TextView lblModel ;
    private TextView lblSerial ;
    private TextView lblDate ;
    private TextView lblFaq ;
    private TextView lblHelpOnLine ;
    private TextView lblEnergy ;
    private TextView lblManual ;
    private TextView lblSupport ;
    private View imgBtnBack;

    private String model;
    private String serial;
    private String date;
    private String type;
    /**
     * Server id of the appliance, used both for the remote removal call and for each local cleanup
     * step.
     */
    private String applianceId;
    private boolean useDNG;
    /**
     * Wait dialog created by the confirm button and shared by the erasure steps; finishedErasure
     * and cannotRemoveAppliance dismiss it and reset it to null.
     */
    private ProgressDialog pg;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Tablets are locked to landscape and phones to portrait.
        boolean isPhone = Utility.isPhone(this);

        if(!isPhone)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_app_02_settings_fridge);

        Bundle bundle = getIntent().getExtras();

        applianceInfo =(HashMap<String,String>) bundle.getSerializable(APP_02_SettingsActivity_Fridge.SETTINGS_APPLIANCE_KEY);
        // getExtras can return null, so the DNG flag checks the bundle before looking for the key.
        useDNG =bundle != null && bundle.containsKey(APP_02_SettingsActivity_Fridge.DNG);

        // initUI reads applianceInfo, so it must run after the map is loaded.
        initUI();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // The page name is the appliance type plus "_settings" and is logged with a leading
        // underscore, so type "fridge" is logged as "_fridge_settings".
        String type = applianceInfo.get("type") + "_settings";
        CandyAnalyticsManager.getInstance().logPage("_" + type);
    }

    protected void initUI()
    {
        // Copies the map fields into members; a missing key leaves the member null.
        applianceId = applianceInfo.get("id");
        this.type = applianceInfo.get("type");
        this.model = applianceInfo.get("model");
        this.serial = applianceInfo.get("serial");
        this.date = applianceInfo.get("date");

        // Dashes in the date become backslashes for display, so "a-b-c" is shown as "a\b\c".
        if(this.date != null)
            this.date = this.date .replace("-","\\");

        /**
         * Setting testi
         */
        lblTitle = (TextView) findViewById(R.id.activity_appliance_settings_lbl_title);
        lblTitle.setText(CandyStringUtility.internationalize(this, R.string.AS_APPLIANCE_SETTING, CandyStringUtility.localizeAppliance(type, this)));

        lblModel = (TextView) findViewById(R.id.activity_appliance_settings_data_lbl_model);
        lblModel.setText(CandyStringUtility.internationalize(this, R.string.AS_MODEL, model));

        lblSerial = (TextView) findViewById(R.id.activity_appliance_settings_data_lbl_serial);
        lblSerial.setText(CandyStringUtility.internationalize(this, R.string.AS_SERIAL_NUMBER, this.serial));

        lblDate = (TextView) findViewById(R.id.activity_appliance_settings_data_lbl_purchase);
        lblDate.setText(CandyStringUtility.internationalize(this, R.string.AS_PURCHASE_DATE, this.date));

        // Hides the date row when the stored value is empty or the literal text "null". INVISIBLE
        // keeps its space in the layout. A date that is itself null leaves the row visible.
        if(this.date != null && (this.date.equals("") || this.date.equals("null"))) {
            lblDate.setVisibility(View.INVISIBLE);
        }

        imgBtnManual = (ImageButton) findViewById(R.id.activity_appliance_settings_imagebutton_manual);
        imgBtnManual.setOnClickListener(this);
        lblManual = (TextView) findViewById(R.id.activity_appliance_settings_lbl_manual);

        imgBtnHelpOnLine = (ImageButton) findViewById(R.id.activity_appliance_settings_imagebutton_helponline);
        // Help-online is wired with a lambda rather than the shared onClick.
        imgBtnHelpOnLine.setOnClickListener((View v) -> onHOLPressed());
        lblHelpOnLine = (TextView) findViewById(R.id.activity_appliance_settings_lbl_helponline);


        imgBtnBack = findViewById(R.id.activity_app_02_settings_imagebutton_back);
        imgBtnBack.setOnClickListener(this);

        imageButtonConfirm = (ImageButton) findViewById(R.id.activity_app_02_settings_remove_imagebutton_confirm);
        // Confirming removal shows the wait dialog, then starts the erasure from a timer thread
        // after 500 ms; startErasure moves the work back to the UI thread.
        imageButtonConfirm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                pg = CandyUIUtility.showWaitProgress(APP_02_SettingsActivity_Fridge.this, "Cleaning...");
                pg.show();
                (new Timer()).schedule(new TimerTask(){
                    @Override
                    public void run() {
                        APP_02_SettingsActivity_Fridge.this.startErasure();
                    }
                }, 500);

            }
        });

        txtConfirm = (TextView) findViewById(R.id.activity_app_02_settings_remove_txt_confirm);

        imageButtonCancel = (ImageButton) findViewById(R.id.activity_app_02_settings_remove_imagebutton_cancel);
        imageButtonCancel.setOnClickListener(this);
        txtCancel = (TextView) findViewById(R.id.activity_app_02_settings_remove_text_txt_cancel);

        txtCloseText = (TextView) findViewById(R.id.activity_app_02_settings_remove_text);

        // NFC washers get a different removal message body; equals is called on this.type, so the
        // map must carry a "type" entry.
        if(this.type.equals("washer-nfc"))
            txtCloseText.setText(CandyStringUtility.internationalize(this, R.string.NFC_REMOVE_FROM_SERVER_BODY));
        else
            txtCloseText.setText(CandyStringUtility.internationalize(this, R.string.REMOVE_FROM_SERVER_BODY));

        txtCloseTitle = (TextView) findViewById(R.id.activity_app_02_settings_remove_title);


        imageButtonRemove = (ImageButton) findViewById(R.id.activity_appliance_settings_imagebutton_remove);
        imageButtonRemove.setOnClickListener(this);
        txtRemove = (TextView) findViewById(R.id.activity_appliance_settings_txt_remove);


        popupRemoveContainer = findViewById(R.id.activity_app_02_settings_remove_popup);
        popupRemoveContainer.bringToFront();



        // The restart-enrollment section and its button are shown only when the DNG extra was
        // present; its click is handled in onClick.
        if(useDNG)
        {
            findViewById(R.id.restart_dng).setVisibility(View.VISIBLE);
            buttonRestartDNG = findViewById(R.id.restart_dng_button);
            buttonRestartDNG.setOnClickListener(this);
            buttonRestartDNG.setVisibility(View.VISIBLE);
            TextView txtRestartDNG = (TextView) findViewById(R.id.restart_dng_text);


        }

    }

    private void onHOLPressed()
    {
            // detectPhone chooses between the two help activity classes for this device; the
            // serial and type go along as extras.
            Intent intent = new Intent(getApplicationContext(), Utility.detectPhone(APP_HelpOnLineActivity.class, APP_HelpOnLinePhoneActivity.class, this));

            intent.putExtra("serial", this.serial);
            intent.putExtra("type", type);
            startActivity(intent);
            overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View v)
    {
        // The brand flag chooses which URL set the FAQ, manual and support branches open in the
        // browser.
        boolean isCandy = CandyApplication.isCandy(CandyApplication.getBrand(this));

        // Views are matched by identity against the stored fields.
        if(v == imageButtonBack)
        {
            this.finish();
            overridePendingTransition (0, 0);
        }
        else if(v == imgBtnBack)
        {
            this.finish();
            overridePendingTransition (0, 0);
        }
        else if(v == imageButtonCancel)
        {
            popupRemoveContainer.setVisibility(View.GONE);
        }
        else if(v == imageButtonRemove)
        {
            // In demo mode removal is refused with a popup and the overlay stays hidden.
            if(CandyApplication.isDemo(this))
            {
                CandyUIUtility.showNaivePopup(R.string.app_name, R.string.NOT_REMOVABLE_APPLIANCES_DEMO, R.string.GEN_OK, this);
                return;
            }

            popupRemoveContainer.bringToFront();
            popupRemoveContainer.setVisibility(View.VISIBLE);
        }
        else if(v == buttonClose)
        {
            popupRemoveContainer.setVisibility(View.GONE);
        }
        else if(v == imgBtnFaq)
        {
            String currentLanguage = Utility.getLang(getApplicationContext());
            String faqUrl;

            if(isCandy)
                faqUrl = CandyConstants.getFAQSimplyfi(currentLanguage);
            else
                faqUrl = CandyConstants.getFAQWizard(currentLanguage);

            Utility.showOnBrowser(faqUrl, this);
        }
        else if(v == imgBtnManual)
        {
            String currentLanguage = Utility.getLang(getApplicationContext());
            String manualUrl;

            if(isCandy)
                manualUrl = CandyConstants.getManualSimplyfi(currentLanguage);
            else
                manualUrl = CandyConstants.getManualWizard(currentLanguage);

            Utility.showOnBrowser(manualUrl, this);
        }
        else if(v == imgBtnSupport)
        {
            String currentLanguage = Utility.getLang(getApplicationContext());
            String supportUrl;

            if(isCandy)
                supportUrl = CandyConstants.getSupportSimplyfi(currentLanguage);
            else
                supportUrl = CandyConstants.getSupportWizard(currentLanguage);

            Utility.showOnBrowser(supportUrl, this);
        }
        else if(v == buttonRestartDNG)
        {
            // NFC washers are enrolled under the plain washer type, so "washer-nfc" becomes
            // "washer"; other types pass through unchanged.
            String type = this.type;

            if(type != null && type.equals("washer-nfc"))
            {
                type = "washer";
            }

            CandyDataManager.setEnrollmentTempType(type, this);

            // A stored enrollment date decides where enrollment resumes: without it the flow goes
            // to the purchase-date step, with it to the register question.
            String lastStepDate = Persistence.getNFCExtraInfo("enroll.dg.date",getApplicationContext());

            if(lastStepDate == null)
            {
                String savedSerial = Persistence.getNFCExtraInfo("enroll.dg.serial",getApplicationContext());

                // The stored serial and model are filled from this appliance only when absent, so
                // values saved by an earlier enrollment step are kept.
                if(savedSerial == null)
                {
                    Persistence.setNFCExtraInfo("enroll.dg.serial", this.serial, getApplicationContext());
                }

                String savedModel = Persistence.getNFCExtraInfo("enroll.dg.model",getApplicationContext());

                if(savedModel == null)
                {
                    Persistence.setNFCExtraInfo("enroll.dg.model", this.model, getApplicationContext());
                }

                Intent i = new Intent(getApplicationContext(), Utility.detectPhone(NRLM_NFC_06_EnterPurchaseDateActivity.class, NRLM_NFC_06_EnterPurchaseDatePhoneActivity.class, this));

                // CLEAR_TASK is set on the enrollment intent, and finish closes this screen once
                // the new one has been started.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The emergency extra is passed as the string "true".
                i.putExtra("emergency", "true");
                startActivity(i);
                overridePendingTransition(0, 0);
                finish();
            }
            else
            {
                Intent i = new Intent(getApplicationContext(), Utility.detectPhone(NRLM_NFC_04_AskForRegisterActivity.class, NRLM_NFC_04_AskForRegisterPhoneActivity.class, this));

                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                overridePendingTransition(0, 0);
                finish();
            }
        }
    }



    /**
     * ---------------------------------------
     * 										 |
     * 			  Procedura di erasure		 |
     * 										 |
     * ---------------------------------------*/

    private void startErasure()
    {

        // Called from the timer thread, so the checks are posted to the UI thread, where they can
        // hide the dialog and show popups.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                APP_02_SettingsActivity_Fridge.this.__startErasurePreCheck();
            }
        });

    }

    private void __startErasurePreCheck()
    {
        // When runIfDemo returns true the method stops here; the Runnable it is given calls
        // finishedErasure directly, bypassing both server and local removal.
        if (CandyApplication.runIfDemo(new Runnable() {@Override public void run() {APP_02_SettingsActivity_Fridge.this.finishedErasure();}}, this))
            return;

        // Without internet the wait dialog is hidden and nothing is removed.
        if (!CandyNetworkUtility.isInternetAvailable(this, true))
        {
            CandyUIUtility.hideWaitProgress(this,pg);

            return;
        }

        // The token check continues to the server removal on success and to the unauthorized
        // handler otherwise.
        CandyNetworkUtility.checkToken(this, new Runnable() {
            @Override
            public void run() {
                APP_02_SettingsActivity_Fridge.this.__startErasure();
            }
        }, new Runnable() {
            @Override
            public void run() {
                CandyNetworkUtility.handleUnauthorized(APP_02_SettingsActivity_Fridge.this);
            }
        });
    }

    private void __startErasure()
    {
        // Server removal comes first. Local data is cleared only from the success callback, 200 ms
        // later on a timer thread. The failure callback leaves local data untouched.
        ConnectionManager.removeApplianceFromServer(this.applianceId, this, new Runnable() {
            @Override
            public void run() {
                (new Timer()).schedule(new TimerTask()
                {
                    @Override
                    public void run()
                    {
                        APP_02_SettingsActivity_Fridge.this.startErasureLocal();
                    }
                }, 200);
            }
        }, new Runnable() {
            @Override
            public void run() {
                APP_02_SettingsActivity_Fridge.this.cannotRemoveAppliance();
            }
        });
    }

    protected void cannotRemoveAppliance()
    {
        // The error popup is shown only while the wait dialog is still visible; if the dialog is
        // already gone the failure produces no message.
        if(pg != null && pg.isShowing())
        {
            pg.dismiss();
            pg = null;

            CandyUIUtility.showNaivePopup("Error", "Impossible to remove appliance from server", "OK", this);
            return;
        }
    }
    private void startErasureLocal()
    {
        // Runs on a timer thread, so this and the storage calls below run off the UI thread; the
        // washer-specific cleanup applies only to the plain "washer" type.
        if(this.type != null && this.type.equals("washer"))
        {
            WSHR_00_ShowSelectedWasher.clearNoMore(this);
        }

        //	rimuovi gli elettrodomestici
        Persistence.removeAppliancesWithID(this.applianceId, this);

        //	rimuovi i programmi dell'elettrodomestico
        Persistence.removeProgramsForAppliance(this.applianceId, this);

        //	rimuovi gli elettrodomestici dalla cache
        CandyDataManager.getInstance().removeConfiguredAppliance(this.applianceId);


        //	se non c'è nessun elettrodomestico allora ripristino i programmi di default
        if (CandyDataManager.getInstance().howMuchAppliances() == 0)
        {
            //	ripristina i programmi di default
            CandyCacheDataManager.getInstance(getApplicationContext()).initDefaultInfo();
        }

        //	rimuovi l'inventario frigo
        Persistence.removeRFAllInventory(this);

        //	rimuovi la grocery list
        Persistence.removeAllGroceryList(this);

        // By this point the appliance records, its programs and its cache entry are gone, defaults
        // are restored when no appliance is left, and the fridge inventory and grocery list are
        // cleared for any type. Finishing must run on the UI thread because it dismisses the
        // dialog and starts an activity.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                APP_02_SettingsActivity_Fridge.this.finishedErasure();
            }
        });
    }

    protected void finishedErasure()
    {
        // Reached after local removal or through the demo callback; pg is dismissed without a null
        // check, so the wait dialog must still be set.
        pg.dismiss();
        pg = null;

        // This flag tells the home screen to rebuild its shelf. Home is then started with
        // CLEAR_TASK and this screen finishes.
        Utility.getApplication(this).homeShouldUpdateShelf = true;

        Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        this.finish();

        overridePendingTransition(0, 0);
    }





    /**
     * Back closes the screen without a transition animation, the same as the back image button.
     */
    @Override
    public void onBackPressed()
    {
        this.finish();
        overridePendingTransition (0, 0);
        return;
    }


}
