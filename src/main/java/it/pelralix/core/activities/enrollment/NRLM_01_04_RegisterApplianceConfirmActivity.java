/*
 * Confirmation screen of appliance enrollment: it shows the type, model and serial that earlier
 * enrollment steps put in the temporary CandyDataManager store, and a confirm tap decides how
 * enrollment goes on. The tap may first ask for location permission on wifi-type links and then
 * checks the network. For a Zelig washer it runs a subscription check with retries. It then opens
 * the congratulations screen or, for NFC links, creates the appliance online through
 * NFC_OnlineApplianceCreator. That creator reports back through the listener methods at the end.
 * These change or hide the one shared progress dialog, chain push setup for washer types and
 * finish through closeNFC.
 */
package it.pelralix.core.activities.enrollment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TableRow;
import android.widget.TextView;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import it.pelralix.core.R;
import it.pelralix.core.activities.CandyActivity;
import it.pelralix.core.activities.enrollment.nfc.NRLM_NFC_01_CheckLabelNFCActivity;
import it.pelralix.core.classes.CandyAnalyticsManager;
import it.pelralix.core.classes.FirebaseAnalyticsManager;
import it.pelralix.core.classes.NFCUIUtility;
import it.pelralix.core.classes.utilities.CandyNetworkUtility;
import it.pelralix.core.classes.utilities.CandyStringUtility;
import it.pelralix.core.classes.utilities.CandyUIUtility;
import it.pelralix.core.classes.utilities.Utility;
import it.pelralix.core.datamanager.CandyDataManager;
import it.pelralix.core.dg.service.DGService;
import it.pelralix.core.dg.ui.DGActivity;
import it.pelralix.core.home.ui.HomeActivity;
import it.pelralix.core.models.appliances.CandyAppliance;
import it.pelralix.core.models.appliances.CandyApplianceFactory;
import it.pelralix.core.models.appliances.CandyWasher;
import it.pelralix.core.newnfc.activities.NFCAutoCleanActivity;
import it.pelralix.core.newnfc.activities.NFCCleanFilterActivity;
import it.pelralix.core.persistence.Persistence;
import it.pelralix.core.presenters.enrollment.nfc.NFC_OnlineApplianceCreator;
import it.pelralix.core.washer.zelig.helpers.CNYThrowable;
import it.pelralix.core.washer.zelig.helpers.ZeligHelper;
import it.pelralix.core.washer.zelig.helpers.ZeligSubscriptionStatus;

import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Acts as the click listener for the confirm and back buttons, and as the listener that
 * NFC_OnlineApplianceCreator calls during online creation.
 */
public class NRLM_01_04_RegisterApplianceConfirmActivity extends CandyActivity implements View.OnClickListener, NFC_OnlineApplianceCreator.NFC_OnlineApplianceCreatorInterface {

    /**
     * Localized form of applianceType, shown with a capital first letter in the appliance label.
     */
    private String locApplianceType;

    private String applianceType;

    private String applianceModel;

    private String applianceSerial;

    private String applianceDate;

    private ImageButton buttonConfirm;
    private TextView buttonConfirmText;

    /**
     * Interface name from the temporary store. It picks Zelig handling in onClick and the extra
     * info saved in loadTMPValues, and is passed to the NFC creator.
     */
    private String interfaceType;

    private Button buttonBack;
    private TextView buttonBackText;

    private TextView lblRegistration;

    private TextView lblAppliance;
    private TextView lblApplianceValue;

    private TextView lblModello;
    private TextView lblModelloValue;

    private TextView lblSerial;
    private TextView lblSerialValue;

    private TextView lblDate;
    private TextView lblDateValue;

    private TableRow drsTableRow;
    private TextView lblAmazonDRS;
    private TextView lblAmazonDescription;

    /**
     * Read in onCreate from the same store as applianceType and applianceSerial. These copies feed
     * analytics, NFC creation and the DG check.
     */
    private String type;
    private String serial;
    private String connectionType;
    /**
     * One wait dialog shared across steps. Later steps dismiss, hide or relabel it through this
     * field, and createApplianceNFC replaces it with a new one.
     */
    private ProgressDialog progress;

    /**
     * Stays null until createApplianceNFC runs, and closeNFC skips the DG check while it is null.
     */
    private NFC_OnlineApplianceCreator nfcCreator;


    // ------------------------------------------------------------------------
    // Activity Setup
    // ------------------------------------------------------------------------

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_nrlm_01_04_registerappliance_confirm);

        // Read before loadTMPValues and initUI, so both sets of fields are filled before the
        // labels are set.
        this.serial = CandyDataManager.getEnrollmentTempSerial(this);
        this.type = CandyDataManager.getEnrollmentTempType(this);
        this.connectionType = CandyDataManager.getEnrollmentTempConnectionType(this);

        loadTMPValues();

        initUI();
    }

    // ------------------------------------------------------------------------
    // Load Data
    // ------------------------------------------------------------------------

    private void loadTMPValues () {
        this.applianceType = CandyDataManager.getEnrollmentTempType(this);
        this.locApplianceType = CandyStringUtility.localizeAppliance(this.applianceType, this);

        this.applianceModel = CandyDataManager.getEnrollmentTempModel(this);
        this.applianceSerial = CandyDataManager.getEnrollmentTempSerial(this);
        this.applianceDate = CandyDataManager.getEnrollmentTempDate(this);
        this.interfaceType = CandyDataManager.getEnrollmentTempInterface(this);
        // Only when the lowercased interface name contains "bianca" or starts with "rapido" are
        // serial and model also saved under the enroll.dg keys. For example "Rapido-X" matches
        // while "xrapido" does not.
        if (interfaceType != null && (interfaceType.toLowerCase().contains("bianca") || interfaceType.toLowerCase().startsWith("rapido"))) {
            Persistence.setExtraInfo("enroll.dg.serial", applianceSerial, getApplicationContext());
            Persistence.setExtraInfo("enroll.dg.model", applianceModel, getApplicationContext());
        }

    }

    // ------------------------------------------------------------------------
    // UI
    // ------------------------------------------------------------------------

    private void initUI () {

        Utility.isPhone(this);

        // Clears the fullscreen flag so the system status bar shows on this screen.
        getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.lblAmazonDRS = findViewById(R.id.amazon_drs_textview);
        this.lblAmazonDescription = findViewById(R.id.amazon_drs_description_textview);
        this.drsTableRow = findViewById(R.id.container_drs_button);
        // The appliance object is built only to ask whether it supports DRS. A null result from
        // the factory hides the row, the same as an unsupported appliance.
        CandyAppliance drs_analize = CandyApplianceFactory.applianceForType(CandyDataManager.getEnrollmentTempType(this), CandyDataManager.getEnrollmentTempConnectionType(this), CandyDataManager.getEnrollmentTempModel(this), CandyDataManager.getEnrollmentTempInterface(this), this);
        if (drs_analize == null || !drs_analize.supportsAmazonDRS()) {
            this.drsTableRow.setVisibility(View.GONE);
        }

        this.lblRegistration = (TextView) findViewById(R.id.activity_nrlm_04_register_applianceconfirm_lbl_appliance_registration);

        this.lblAppliance = (TextView) findViewById(R.id.activity_nrlm_04_register_applianceconfirm_lbl_appliance);
        this.lblApplianceValue = (TextView) findViewById(R.id.activity_nrlm_04_register_applianceconfirm_lbl_appliance_value);
        this.lblApplianceValue.setText(CandyStringUtility.firstLetterUppercase(this.locApplianceType));

        this.lblModello = (TextView) findViewById(R.id.activity_nrlm_04_register_applianceconfirm_lbl_model);
        this.lblModelloValue = (TextView) findViewById(R.id.activity_nrlm_04_register_applianceconfirm_lbl_model_value);
        this.lblModelloValue.setText(this.applianceModel);

        this.lblSerial = (TextView) findViewById(R.id.activity_nrlm_04_register_applianceconfirm_lbl_serial);
        this.lblSerialValue = (TextView) findViewById(R.id.activity_nrlm_04_register_applianceconfirm_lbl_serial_value);
        CharSequence sequence = CandyStringUtility.formatApplianceSerial(this.applianceSerial);
        this.lblSerialValue.setText(sequence);

        this.buttonConfirm = findViewById(R.id.activity_nrlm_04_register_applianceconfirm_imagebutton_confirm);
        this.buttonConfirm.setOnClickListener(this);

        this.buttonConfirmText = findViewById(R.id.activity_nrlm_04_register_applianceconfirm_lbl_confirm);

        this.buttonBack = (Button) findViewById(R.id.close_button_bar);
        this.buttonBack.setOnClickListener(this);

        CandyUIUtility.initNavigation(0, this);

        CandyUIUtility.initQuitButton(this);

    }

    /**
     * Returns true only for "hold", "nfc", "none" or an empty value, ignoring case. Null and any
     * other value, such as "wifi", return false, so those links need the local network to go on.
     */
    private boolean canEnrollOutdoor(String cnnType) {
        if (cnnType != null && cnnType.equalsIgnoreCase("hold"))
            return true;
        else if (cnnType != null && cnnType.equalsIgnoreCase("nfc"))
            return true;
        else if (cnnType != null && cnnType.equalsIgnoreCase(""))
            return true;
        else if (cnnType != null && cnnType.equalsIgnoreCase("none"))
            return true;

        return false;
    }

    // ------------------------------------------------------------------------
    // Events
    // ------------------------------------------------------------------------

    @Override public void onClick(View v) {

        if (v == this.buttonConfirm) {
            String current_con_type = CandyDataManager.getEnrollmentTempConnectionType(this);
            // This match is case-sensitive, so only the exact lowercase "wifi", "dual" and
            // "wifible" ask for location permission first.
            if (current_con_type != null && (current_con_type.equals("wifi") || current_con_type.equals("dual") || current_con_type.equals("wifible"))) {
                // Without permission, the permission screen opens for a result and the tap ends
                // here; nothing below runs until confirm is tapped again.
                if (!LocationPermissionActivity.Companion.requestLocationPermissions(this)) {
                    Intent myIntent = LocationPermissionActivity.Companion.getIntent(this, true);
                    startActivityForResult(myIntent, LocationPermissionActivity.Companion.getLOCATION_REQUEST_CODE());
                    return;
                }
            }
            // Example: with no local network, a "wifi" link shows the cannot-enroll pop-up while
            // an "nfc" link goes on.
            if (!CandyNetworkUtility.isLocalNetwork(this)
                    && !canEnrollOutdoor(CandyDataManager.getEnrollmentTempConnectionType(this))) {
                // pop-up cannot continue enrollment
                NRLM_NFC_01_CheckLabelNFCActivity.quitOnCannotEnrollOutdoor(this);
            } else {
                // Kept in the field because the subscription check, the next-page step and the
                // failure paths dismiss it later.
                this.progress = CandyUIUtility.showWaitProgress(this, R.string.GEN_LOADING);
                this.progress.show();

                CandyAppliance appliance = CandyApplianceFactory.applianceForType(CandyDataManager.getEnrollmentTempType(this), CandyDataManager.getEnrollmentTempConnectionType(this), CandyDataManager.getEnrollmentTempModel(this), CandyDataManager.getEnrollmentTempInterface(this), this);
                // A Zelig washer must pass the subscription check before moving on, and the retry
                // count starts at 0.
                if (appliance != null && appliance instanceof CandyWasher && CandyWasher.isZelig(CandyDataManager.getEnrollmentTempInterface(this))) {
                    checkIsSubscribed(this.applianceSerial, 0);
                }
                else
                    continueToNextPage();
            }
        } else if (v == this.buttonBack) {
            CandyUIUtility.askForQuitEnrollment(this);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Logs the page with the serial on every resume, not only the first time it is shown.
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "enrollment_confirm_serial_number", this.serial);
    }

    private void continueToNextPage() {
        // NFC links still need online creation, which keeps this screen open. Other links go
        // straight to the congratulations screen and close this one with no transition animation.
        if (CandyDataManager.getEnrollmentTempConnectionType(this).equalsIgnoreCase("nfc")){
            this.createApplianceNFC();
        } else {
            this.progress.dismiss();
            Intent myInt = new Intent(this, Utility.detectPhone(NRLM_01_05_Congrats.class, NRLM_01_05_Congrats.class, this));
            startActivity(myInt);
            finish();
            overridePendingTransition(0, 0);
        }
    }

    private void promptLogout() {
        // This activity is not finished, so going back from the profile-not-found screen returns
        // here.
        this.progress.dismiss();
        Intent myInt = new Intent(this, EnrollmentProfileNotFoundActivity.class);
        startActivity(myInt);
        overridePendingTransition(0, 0);
    }

    private void checkIsSubscribed(String applianceSerial, final int time) {
        ZeligHelper.Companion.isSubscribed(this, applianceSerial)
                .subscribe(new SingleObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(String response_data) {
                        // The result may arrive off the UI thread, so it is handled on the UI
                        // thread before any dialog or screen is touched.
                        NRLM_01_04_RegisterApplianceConfirmActivity.this.runOnUiThread(() -> {
                            ZeligSubscriptionStatus status = ZeligHelper.Companion.getSubsctiptionStatusFromData(response_data);
                            // NoSubscription asks for a new login, Undefined and Error retry, and
                            // any other status goes on with enrollment.
                            if (status == ZeligSubscriptionStatus.NoSubscription)
                                promptLogout();
                            else if (status == ZeligSubscriptionStatus.Undefined || status == ZeligSubscriptionStatus.Error) {
                                // retry every 6 seconds, up to 10 times
                                if (time < 10) {
                                    // The first call has time 0 and each retry adds one. So an
                                    // Undefined result at time 10 gives up after 11 requests and
                                    // about 60 seconds of waiting.
                                    Timer sincro = new Timer();
                                    // A new Timer is made per retry. Its task runs on the timer's
                                    // own thread, hence the hop back to the UI thread before the
                                    // next check.
                                    sincro.schedule(new TimerTask() {
                                        @Override
                                        public void run() {
                                            NRLM_01_04_RegisterApplianceConfirmActivity.this.runOnUiThread(() -> checkIsSubscribed(applianceSerial, time + 1));
                                        }
                                    }, 6000);
                                } else
                                    promptLogout();
                            } else
                                continueToNextPage();
                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A CNYThrowable with code 403 is treated like a missing
                                // subscription. Other codes and any other error show the failure
                                // pop-up.
                                if (e != null && e instanceof CNYThrowable) {
                                    CNYThrowable c_ex = (CNYThrowable) e;
                                    if (c_ex.getErrorCcode() == 403)
                                        promptLogout();
                                    else
                                        showFailure();
                                } else
                                    showFailure();
                            }
                        });
                    }
                });
    }

    private void showFailure() {
        // runOnUiThread runs at once when already on the UI thread, so this works from both UI and
        // background callers.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progress.dismiss();
                String title = getString(R.string.GEN_WARNING);
                String message = getString(R.string.ENR_ZELIG_PROBLEM_LOGIN);
                String button = getString(R.string.GEN_OK);
                Runnable runnable = () -> {
                    // Accepting the pop-up drops the half-done enrollment data, opens HomeActivity
                    // and finishes this screen.
                    CandyDataManager.clearEnrollmentTempData(NRLM_01_04_RegisterApplianceConfirmActivity.this);
                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(0, 0);
                };
                CandyUIUtility.showNaivePopup(title, message, button, NRLM_01_04_RegisterApplianceConfirmActivity.this, runnable);
            }
        });
    }

    // ------------------------------------------------------------------------
    // Start Appliance Creation
    // ------------------------------------------------------------------------

    private void createApplianceNFC() {
        // A fresh dialog with the wait text, which startedCreation and startedUpdate later
        // relabel.
        this.progress = CandyUIUtility.showWaitProgress(this, R.string.GEN_WAIT);
        this.progress.show();
        // The creator reports through this activity's listener methods below. serial and type come
        // from onCreate, and interfaceType comes from loadTMPValues.
        nfcCreator = new NFC_OnlineApplianceCreator(this);
        nfcCreator.createApplianceOnLine(serial, type, interfaceType);
    }


    void closeNFC(){
        // Hidden only if still showing, since onCreationFailed has already hidden it before its
        // pop-up leads here.
        if (progress != null && progress.isShowing()){
            CandyUIUtility.hideWaitProgress(this, progress);
        }
        CandyAnalyticsManager.getInstance().logPage("enrolled");
        // Home navigation is asked for before the DG check, so the DG screen, when shown, is
        // started after it.
        NFCUIUtility.goHome(this);
        if (this.nfcCreator == null){
            return;
        }
        // A null or empty serial skips the DG check. The type passed is the creator's own type
        // field, not this activity's type.
        if (serial != null && !serial.equals("")) {
            DGService.shouldDGActivityShowAndSave(this, nfcCreator.type, serial, new DGService.DGListInterface() {
                @Override
                public void onSuccess(final String data) {
                    DGActivity.show(it.pelralix.core.activities.enrollment.NRLM_01_04_RegisterApplianceConfirmActivity.this, serial);
                }

                @Override
                public void onFailure() {
                }
            });
        }
    }

    @Override public void onApplianceSaved(){
        String uid = CandyDataManager.getEnrollmentTempUID(this);
        // Without a connection type or a temporary UID, no push setup is tried and the flow closes
        // at once.
        if (connectionType == null || uid == null){
            closeNFC();
            return;
        }
        boolean saveCache = false;
        // Only washer types, compared ignoring case, start the push chain. For example, type
        // "Washer" with connection "NFC" runs filter-clean, then auto-clean, then closeNFC, while
        // "oven" closes at once.
        if ("washer".equalsIgnoreCase(type) || "washer_dryer".equalsIgnoreCase(type) || "washer_dryer".equalsIgnoreCase(type) || "washer-nfc".equalsIgnoreCase(type) )
            saveCache = true;
        if (connectionType.equalsIgnoreCase("nfc") && saveCache){
            enablePushFilterClean(uid);
        } else {
            closeNFC();
        }
    }

    void enablePushFilterClean(final String uid){
        // All three callbacks, including the error one, go on to the auto-clean step, so a failure
        // here never stops the chain.
        NFCCleanFilterActivity.setPush(uid, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                enablePushAutoClean(uid);
                return null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                enablePushAutoClean(uid);
                return null;
            }
        }, new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                enablePushAutoClean(uid);
                return null;
            }
        });
    }

    void enablePushAutoClean(final String uid){
        // Every outcome of the auto-clean push setup ends in closeNFC, the single exit of the
        // chain.
        NFCAutoCleanActivity.setPush(uid, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                closeNFC();
                return null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                closeNFC();
                return null;
            }
        }, new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable throwable) {
                closeNFC();
                return null;
            }
        });
    }

    @Override public void onCreationFailed(String errorTitle, String errMessage){
        // The pop-up's OK clears the temporary enrollment data, then closes through closeNFC,
        // which also goes home.
        Runnable runnable = () -> {
            CandyDataManager.clearEnrollmentTempData(this);
            closeNFC();
        };
        CandyUIUtility.hideWaitProgress(this, progress);
        CandyUIUtility.showNaivePopup(errorTitle, errMessage, getString(R.string.GEN_OK), this, runnable);
    }

    @Override public void startedCreation(){
        // Logs the NFC completion page with the serial, then relabels the dialog for online
        // creation.
        FirebaseAnalyticsManager.INSTANCE.logPage(this, "enrollment_nfc_completetion", this.serial);
        CandyUIUtility.updateWaitProgress(getString(R.string.CREATING_APPLIANCE_ONLINE), progress,this);
    }

    @Override public void onUpdateFail(String errorTitle, String errMessage){
        // Unlike onCreationFailed, this pop-up has no action, so the user stays on this screen
        // with the temporary data kept.
        CandyUIUtility.hideWaitProgress(this, progress);
        CandyUIUtility.showNaivePopup(errorTitle, errMessage, getString(R.string.GEN_OK), this);
    }

    @Override public void startedUpdate(){
        // Relabels the same dialog while an already saved appliance is being updated.
        CandyUIUtility.updateWaitProgress(getString(R.string.UPDATING_SAVED_APPLIANCE), progress,this);
    }

}
